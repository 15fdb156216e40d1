/*
 * Draws DDX page content elements (with any Bates stamps) onto the pages of a blueprint's output
 * PDF. execute acquires the output document and fills a BuiltInKeyContext with the DDX start time,
 * the result handle and, for a ContextNode, its author, subject and title. It then builds maps of
 * content to pages, pages to margins and page labels, and calls PageContentService.apply once per
 * distinct content. Each content instance comes from one PageContent element and carries its own
 * alternation. Entries without actual content are skipped when applying. The PDF is released, and
 * any leftover graphics cache cleared, in the finally block.
 */
package com.adobe.internal.ddxm.task.content;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFSegment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFSourceSegment;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextNode;
import com.adobe.internal.ddxm.ddx.content.Margins;
import com.adobe.internal.ddxm.ddx.content.PageContent;
import com.adobe.internal.ddxm.ddx.content.PageContentContent;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.ProcessorSettings;
import com.adobe.internal.pdfm.content.BatesStamp;
import com.adobe.internal.pdfm.content.BuiltInKeyContext;
import com.adobe.internal.pdfm.content.GraphicXOCache;
import com.adobe.internal.pdfm.content.HFWBContentMap;
import com.adobe.internal.pdfm.content.PageContentService;
import com.adobe.internal.pdfm.util.PageMap;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;

public class ApplyPageContent extends BluePrintTask
{
	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ApplyPageContent.class);

    /**
     * Constructs a <code>ApplyPageContent</code> for the given
     * blueprint.
     *
     * @param blueprint The blueprint where this <code>ApplyPageContent</code> is defined.
     */
	public ApplyPageContent(PDFBluePrint blueprint)
	{
		super(blueprint);
	}

	public void execute() throws DDXMException, PDFMException, IOException
	{
		if (LOGGER.isLoggable(Level.FINER))       
			LOGGER.finer(toString());

		BluePrintNode bpNode = (BluePrintNode)getNode(); //node where this BluePrint was created
		// The output handle comes from the task's blueprint, while page labels below are read from
		// the node's blueprint.
		PDFMDocHandle docHandle = ((PDFBluePrint)getBluePrint()).getDocHandle(); //output doc
		
		Map<PageContentContent, PageSet> pagecontentMap = null;
		GraphicXOCache hfwbGraphicCache = null;
		try
		{
			// Acquiring inside the try pairs it with the releasePDF in finally, so the document is
			// released even if map building or apply throws.
			PDFDocument pdf = docHandle.acquirePDF();
			BuiltInKeyContext builtInKeyContext = new BuiltInKeyContext();
			builtInKeyContext.setDateTime(getNode().getDdx().getStartTime());
			builtInKeyContext.setResult(docHandle);
			ProcessorSettings processorSettings = null;
			
			// Without a ContextNode, processorSettings stays null and the result metadata keys
			// stay unset.
			if (getNode() instanceof ContextNode)
			{
				Context nodeContext = ((ContextNode)getNode()).getContext();
				
				// Each metadata element is optional and is unwrapped only when present.
				builtInKeyContext.setResultAuthor(nodeContext.getAuthor()==null ? null : nodeContext.getAuthor().getValue());
				builtInKeyContext.setResultSubject(nodeContext.getSubject()==null ? null : nodeContext.getSubject().getValue());
				builtInKeyContext.setResultTitle(nodeContext.getTitle()==null ? null : nodeContext.getTitle().getValue());
				processorSettings = nodeContext.getProcessorSettings();
			}
			
			//page segments, based on odd/even
			pagecontentMap = buildPagecontentContentMap(builtInKeyContext);
			Map pageMarginsMap = buildPageMarginsMap();
			Map pageLabelsMap = ContentTaskUtil.buildPageLabelsMap((PDFBluePrint)bpNode.getBluePrint());
			PageContentService service = new PageContentService(docHandle, processorSettings);
						
			// LinkedHashMap iteration applies contents in the order they were first met across the
			// segments.
			Iterator itr = pagecontentMap.entrySet().iterator();
			while(itr.hasNext())
			{
				Map.Entry mapEntry = (Map.Entry) itr.next();
				PageContentContent pagecontentContent = (PageContentContent) mapEntry.getKey();
				PageSet pageSet = (PageSet) mapEntry.getValue();
				// Page sets are built without a document and must be bound to the output PDF
				// before apply.
				pageSet.setDocument(pdf);
				
				// A content with no actual content keeps its map entry but gets no cache and no
				// apply call.
				if(pagecontentContent.getActualContent() != null)
				{					
					if (LOGGER.isLoggable(Level.FINER))
						LOGGER.finer("apply new pagecontent: " + pagecontentContent + " on " + pageSet);
					
					// Create a graphics cache for the media boxes associated to align the form XObjects
					HFWBContentMap contentMap = pagecontentContent.getContentMap();					
					// A new cache is built per applied entry and cleared right after, so only one
					// exists at a time.
					hfwbGraphicCache = ContentTaskUtil.buildGraphicsCache(pdf,getNode().getDdx(), contentMap);	

					service.apply(
						pageSet, 
						contentMap, 
						getNode().getDdx().getEnvironment().getDefaultStyle(),
						pageMarginsMap, 
						pageLabelsMap,
						hfwbGraphicCache);
						
					if(hfwbGraphicCache != null)
					{
						hfwbGraphicCache.clear();
						hfwbGraphicCache = null;
					}
				}
			}
		}
		finally
		{
			docHandle.releasePDF();
			// Clears a cache left over when apply threw before the in-loop clear.
			if(hfwbGraphicCache != null)
			{
				hfwbGraphicCache.clear();
				hfwbGraphicCache = null;
			}
		}
	}

    /**
     * Builds a map which associates each <code>PageContentContent</code> with
     * the <code>PageSet</code> on which it is to be applied.
     *
     * @param builtInKeyContext the context used to resolve built-in keys
     */
	private Map<PageContentContent, PageSet> buildPagecontentContentMap(BuiltInKeyContext builtInKeyContext) throws DDXMException, PDFMException, IOException
	{
		// Merging equal contents into one entry relies on PageContentContent's equals and
		// hashCode. If two segments produce equal content, the second segment's matching pages are
		// added to the first one's PageSet.
		Map<PageContentContent, PageSet> pagecontentMap = new LinkedHashMap<PageContentContent, PageSet>();
	
		Iterator itr = getBluePrint().iterator();
		while (itr.hasNext())
		{
			PDFSegment segment = (PDFSegment)itr.next();
			
			//skip segments without a page range
			if (segment.getPageRange() == null) continue;	
			
			Context segmentContext = segment.getContext();
			if (segment instanceof PDFSourceSegment)
			{
				// Only the first ordered input document feeds the source keys; a null one skips
				// the whole segment. The source is not reset, so later non-source segments keep
				// the last source set.
				PDFMDocHandle pdfDoc = (PDFMDocHandle)((PDFSourceSegment)segment).getPDFSource().getOrderedInputDocs().get(0);
				if (pdfDoc == null) continue;
				builtInKeyContext.setSource(pdfDoc);
			}			

			/* 
			 * Build pagecontentContent map.
			 */			
			Iterator<PageContent> pitr = segmentContext.getPagecontent().iterator();
			while (pitr.hasNext())
			{
				PageContent pagecontent = pitr.next();
				
				// A null result means this element yields nothing to apply and is ignored.
				PageContentContent pcContent = PageContentContent.newInstance(
						pagecontent,
						builtInKeyContext,
						segmentContext.getBatesStamps(), 
						segmentContext.getTargetLocale());
				
				// If there is page content, add it for the matching pages
				if(pcContent != null)
				{					
					// The alternation comes from the content instance itself rather than a fixed
					// even/odd pair, so each element chooses its own pages within the segment's
					// range.
					PageSet addPageSet = PageSet.getAlternationPageSet(segment.getPageRange(), pcContent.getAlternation());
					// This continue only moves on to the segment's next PageContent element, not
					// to the next segment.
					if (addPageSet.size() == 0) continue;
					
					PageSet existingPageSet = pagecontentMap.get(pcContent);
							
					// there isn't the content yet
					if(existingPageSet == null)
					{
						pagecontentMap.put(pcContent, addPageSet);
					}
					else
					{
						existingPageSet.add(addPageSet);
					}
					
					// Each Bates stamp of this content is given the pages it covers.
					if(pcContent.getBatesStamps() != null)
					{
						Iterator bitr = pcContent.getBatesStamps().values().iterator();
						while (bitr.hasNext())
						{
							BatesStamp stamp = (BatesStamp) bitr.next();
							stamp.addPageSet(addPageSet);
						}
					}
				}
			}
		}
		
		return pagecontentMap;
	}
	
    /**
     * Builds a map that associates PageMargins with page sets for each context in the
     * blueprint.
     */
	private Map buildPageMarginsMap() throws PDFMException
	{
		// Segments without a page range are ignored. A context with margins adds one entry per
		// Margins value, restricted to that value's alternation of the segment's pages. Otherwise
		// the whole range gets Margins.DEFAULT_PAGE_MARGINS.
		PageMap map = new PageMap();
	
		Iterator segmentItr = getBluePrint().iterator();
		while (segmentItr.hasNext())
		{
			PDFSegment segment = (PDFSegment)segmentItr.next();
			if (segment.getPageRange() == null) continue;	
			
			Context context = segment.getContext();
			if (context.getMargins() != null)
			{
				Iterator marginItr = context.getMargins().values().iterator();
				while(marginItr.hasNext())
				{
					Margins margins = (Margins)marginItr.next();
					PageSet pageSet = PageSet.getAlternationPageSet(segment.getPageRange(), margins.getAlternationObject());
					map.put(pageSet, margins.getPageMargins());
				}
			}
			else
			{
				map.put(segment.getPageRange(), Margins.DEFAULT_PAGE_MARGINS);
			}
		}
		
		return map;
	}

	/**
	 * Adds the blueprint to the inherited description for FINER logging.
	 */
	public String toString()
	{
		return "{" + super.toString() + 
			" blueprint=" + getBluePrint() + 
			"}";
	}
}
