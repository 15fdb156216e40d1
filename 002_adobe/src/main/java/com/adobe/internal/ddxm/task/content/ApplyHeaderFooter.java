/*
 * Stamps headers, footers and their Bates stamps onto the pages of a blueprint's output PDF.
 * execute acquires the output document and fills a BuiltInKeyContext with the DDX start time, the
 * result handle and, when the node carries a Context, its author, subject and title. It then
 * builds three maps from the blueprint's segments: content to page set, page set to margins, and
 * page labels. HeaderFooterService.apply is called once per distinct content, each time with a
 * graphics cache built for that content. The key context must be filled before the content map is
 * built, because content instances are created against it.
 */
package com.adobe.internal.ddxm.task.content;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFSegment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFSourceSegment;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextNode;
import com.adobe.internal.ddxm.ddx.content.HeaderFooterContent;
import com.adobe.internal.ddxm.ddx.content.Margins;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.ProcessorSettings;
import com.adobe.internal.pdfm.content.BatesStamp;
import com.adobe.internal.pdfm.content.BuiltInKeyContext;
import com.adobe.internal.pdfm.content.GraphicXOCache;
import com.adobe.internal.pdfm.content.HFWBContentMap;
import com.adobe.internal.pdfm.content.HeaderFooterService;
import com.adobe.internal.pdfm.util.Alternation;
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

public class ApplyHeaderFooter extends BluePrintTask
{
	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ApplyHeaderFooter.class);

	public ApplyHeaderFooter(PDFBluePrint blueprint)
	{
		super(blueprint);
	}

	public void execute() throws DDXMException, PDFMException, IOException
	{
		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.finer(toString());

		// Page labels are read from this node's blueprint, while the segments for the content and
		// margins maps come from getBluePrint().
		BluePrintNode bpNode = (BluePrintNode)getNode(); //node where this BluePrint was created
		PDFMDocHandle handle = ((PDFBluePrint)bpNode.getBluePrint()).getDocHandle(); //output doc

		Map<HeaderFooterContent, PageSet> headerFooterMap = null;
		GraphicXOCache hfwbGraphicCache = null;
		try
		{
			// Acquiring inside the try pairs it with the releasePDF in finally, so the document is
			// released even when building a map or applying content throws.
			PDFDocument pdf = handle.acquirePDF();
			BuiltInKeyContext bikContext = new BuiltInKeyContext();
			// All built-in date keys resolve to the one DDX start time, so every page gets the
			// same timestamp.
			bikContext.setDateTime(getNode().getDdx().getStartTime());
			bikContext.setResult(handle);
			ProcessorSettings processorSettings = null;
			
			// When the node is not a ContextNode, processorSettings stays null and the result
			// author, subject and title keys are never set; the service is then created with null
			// settings.
			if (getNode() instanceof ContextNode)
			{
				Context context = ((ContextNode)getNode()).getContext();
				processorSettings = context.getProcessorSettings();
				
				// Author, subject and title are each optional, so each is unwrapped only when
				// present and null is stored otherwise.
				bikContext.setResultAuthor(context.getAuthor()==null ? null : context.getAuthor().getValue());
				bikContext.setResultSubject(context.getSubject()==null ? null : context.getSubject().getValue());
				bikContext.setResultTitle(context.getTitle()==null ? null : context.getTitle().getValue());
			}

			//page segments, based on odd/even
			headerFooterMap = buildHeaderFooterContentMap(bikContext);
			Map marginsMap = buildPageMarginsMap();
			Map labelsMap = ContentTaskUtil.buildPageLabelsMap((PDFBluePrint)bpNode.getBluePrint());
			HeaderFooterService service = new HeaderFooterService(handle, processorSettings);

			// The map is a LinkedHashMap, so contents are applied in the order their first pages
			// were met while walking the segments.
			Iterator itr = headerFooterMap.entrySet().iterator();
			while(itr.hasNext())
			{
				Map.Entry entry = (Map.Entry) itr.next();
				HeaderFooterContent headerFooterContent = (HeaderFooterContent) entry.getKey();
				PageSet pageSet = (PageSet) entry.getValue();
				// Page sets are built from page ranges alone and must be bound to the output
				// document before the service uses them.
				pageSet.setDocument(pdf);

				if (LOGGER.isLoggable(Level.FINER))
					LOGGER.finer("apply hf: " + headerFooterContent + " on " + pageSet);
				
				// Create a graphics cache for the media boxes associated to align the form XObjects
				HFWBContentMap contentMap = headerFooterContent.getContentMap();
				// A new cache is built for each content entry and cleared right after its apply,
				// so caches never pile up across entries.
				hfwbGraphicCache = ContentTaskUtil.buildGraphicsCache(pdf, getNode().getDdx(), contentMap);

				service.apply(
					pageSet, 
					contentMap, 
					getNode().getDdx().getEnvironment().getDefaultStyle(),
					marginsMap, 
					labelsMap,
					hfwbGraphicCache);
				
				if(hfwbGraphicCache != null)
				{
					hfwbGraphicCache.clear();
					hfwbGraphicCache = null;
				}
			}
		}
		finally
		{
			handle.releasePDF();
			// Clears a cache left behind when apply or a later step threw before the in-loop clear
			// ran.
			if(hfwbGraphicCache != null)
			{
				hfwbGraphicCache.clear();
				hfwbGraphicCache = null;
			}
		}
	}

	/**
	 * Builds two content instances per segment, one for EVEN and one for ODD pages, from the
	 * segment context's headers, footers, Bates stamps and target locale. Equal content found in
	 * several segments shares one map entry: if segment B yields even-page content equal to
	 * segment A's, B's even pages are added to A's PageSet. Merging therefore depends on
	 * HeaderFooterContent's equals and hashCode.
	 */
	private Map<HeaderFooterContent, PageSet> buildHeaderFooterContentMap(BuiltInKeyContext builtInKeyContext) throws DDXMException, PDFMException, IOException
	{
		Map<HeaderFooterContent, PageSet> headerFooterMap = new LinkedHashMap();
		Iterator itr = getBluePrint().iterator();
		while (itr.hasNext())
		{
			PDFSegment segment = (PDFSegment)itr.next();

			//skip segments without a page range
			if (segment.getPageRange() == null) continue;

			Context context = segment.getContext();
			if (segment instanceof PDFSourceSegment)
			{
				// Only the first ordered input document feeds the source keys; if it is null, the
				// whole segment is skipped. setSource is never reset, so a segment that is not a
				// PDFSourceSegment keeps the source set by the last source segment.
				PDFMDocHandle pdfDoc = (PDFMDocHandle)((PDFSourceSegment)segment).getPDFSource().getOrderedInputDocs().get(0);
				if (pdfDoc == null) continue;
				builtInKeyContext.setSource(pdfDoc);
			}

			// Build header footer map for both the odd/even pages and 
			// insert header footers into the map based on the page set
			// of odd/even pages from the segment

			if (context.getHeaders().size()<=0 && context.getFooters().size()<=0) continue;

			// Creating a HeaderFooterContent object
			// If the map of (HeaderFooterContent --> PageSet) already contains equal content,
			// the pages are added to the existing page set. Otherwise
			// a new entry is added to the map.
			HeaderFooterContent hfContent = null;

			// newInstance returning null means there is no entry for even pages; the odd pass
			// below still runs.
			hfContent = HeaderFooterContent.newInstance(
				context.getHeaders(), 
				context.getFooters(), 
				Alternation.EVEN, 
				builtInKeyContext, 
				context.getBatesStamps(), 
				context.getTargetLocale());

			// header footer exist. Check if the content is same as existing ones.
			if(hfContent != null)
			{
				PageSet addPageSet = PageSet.getAlternationPageSet(segment.getPageRange(), Alternation.EVEN);
				// An if is used here rather than continue, because continue would also skip the
				// odd-page pass for this segment.
				if (addPageSet.size() != 0)
				{
					PageSet existingPageSet = headerFooterMap.get(hfContent);

					// there isn't the content yet
					if(existingPageSet == null)
					{
						headerFooterMap.put(hfContent, addPageSet);
					}
					else
					{
						existingPageSet.add(addPageSet);
					}

					// Each Bates stamp of this content is told which pages it covers, so its
					// numbering can follow those pages.
					if(hfContent.getBatesStamps() != null)
					{
						Iterator bitr = hfContent.getBatesStamps().values().iterator();
						while (bitr.hasNext())
						{
							BatesStamp stamp = (BatesStamp) bitr.next();
							stamp.addPageSet(addPageSet);
						}
					}
				}
			}

			hfContent = HeaderFooterContent.newInstance(
				context.getHeaders(), 
				context.getFooters(), 
				Alternation.ODD, 
				builtInKeyContext, 
				context.getBatesStamps(), 
				context.getTargetLocale());

			// header footer exist. Check if the content is same as existing ones.
			if(hfContent != null)
			{
				PageSet addPageSet = PageSet.getAlternationPageSet(segment.getPageRange(), Alternation.ODD);
				// Continue is safe here because the odd pass is the last step for the segment.
				if (addPageSet.size() == 0) continue;
				PageSet existingPageSet = headerFooterMap.get(hfContent);

				// there isn't the content yet
				if(existingPageSet == null)
				{
					headerFooterMap.put(hfContent, addPageSet);
				}
				else
				{
					existingPageSet.add(addPageSet);
				}

				if(hfContent.getBatesStamps() != null)
				{
					Iterator bitr = hfContent.getBatesStamps().values().iterator();
					while (bitr.hasNext())
					{
						BatesStamp stamp = (BatesStamp) bitr.next();
						stamp.addPageSet(addPageSet);
					}
				}
			}
		}
		return headerFooterMap;
	}

	/**
	 * Builds the page-set-to-margins map that apply uses to place content. Segments without a page
	 * range contribute nothing. A context with margins adds one entry per Margins value,
	 * restricted to that value's alternation of the segment's pages. A context without margins
	 * maps the whole range to Margins.DEFAULT_PAGE_MARGINS.
	 */
	private Map buildPageMarginsMap() throws PDFMException
	{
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
