/*
 * Turns one PDFSource of the DDX into component documents for assembly, then summarises them. If
 * the source's BluePrint is already assembled, its doc handle becomes a single component.
 * Otherwise each ordered input document becomes a component carrying the source's page set,
 * security key, TOC, bookmark, layer and alias settings. initPageRange, initSourceHasPageLabels
 * and initPDFProperties all read the components kept in getComponents(), so they must run after
 * addDocumentsForAssembly.
 */
package com.adobe.internal.ddxm.blueprint.pdf;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.pdf.LinkAlias;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.ddx.security.PasswordAccessProfile;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.PasswordSecurityKey;
import com.adobe.internal.pdfm.assembly.AssemblyIncludeOptions;
import com.adobe.internal.pdfm.assembly.ComponentDocument;
import com.adobe.internal.pdfm.util.PDFProperties;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdfm.util.PageSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class PDFSourceSegment extends PDFSegment {

	private PDFSource pdfSource;
	
	public PDFSourceSegment( PDFSource pdfSource ) {
		super(pdfSource);
		this.pdfSource = pdfSource;
	}
	
    @Override
    public void addDocumentsForAssembly( List<ComponentDocument> components ) 
            throws DDXMException, IOException
    {
		boolean firstPDF= true;

		try
		{	
	        // An assembled BluePrint already holds a complete document, so only its handle is
	        // wrapped and no page selection is applied.
	        if( pdfSource.getBluePrint().isAssembled() )
	        {

	            PDFMDocHandle handle = ((PDFBluePrint)pdfSource.getBluePrint()).getDocHandle();

	            // turns on mode to ignore existing signatures in the base document
	            // when we assemble this file into another.
	            handle.setUnsignCertifyingSig(pdfSource.getUnsignCertifyingSig());
	            
	            ComponentDocument component = new ComponentDocument(handle);
                component.setBaseDocument(isBaseDocument());
                component.setStripXFA(getContext().isStripXFA());
                component.setFlattenXFAForm(getContext().isFlattenXFAForm());
                component.setFlattenForm(getContext().isFlattenForms());
                component.setAssembled(true);
                
                AssemblyIncludeOptions includeOptions = component.getOptions();
                includeOptions.setIncludeDocAttachments(true);
                components.add(component);
                
                getComponents().add(component);
	        } else
			{		    
		        // This is a raw iterator; each element is cast to a PDFMDocHandle.
		        Iterator iter = pdfSource.getOrderedInputDocs().iterator();
		        
		        while (iter.hasNext()) 
		        {
		        	PDFMDocHandle handle = (PDFMDocHandle)iter.next();
					
		        	// turns on mode to ignore existing signatures in the base document
		        	// when we assemble this file into another.
		        	handle.setUnsignCertifyingSig(pdfSource.getUnsignCertifyingSig());
	                
					// copy the PageSet that comes from the ddx expression
					// PageSet is mutable so clone it.
					PageSet pageSet = new PageSet(pdfSource.getPages());
	                // Each input document gets its own copy of the page set, and the source is
	                // pointed at the newest copy before that document's component is built.
	                pdfSource.setPageSet(pageSet);
	                
		            // When an access profile is named, the password profile is looked up through
		            // the DDX profile manager, and its password becomes the handle's security key.
		            if ( pdfSource.isSetAccess() )
		            {		                
		                String profileName = pdfSource.getAccess();
		            	
		            	DDX ddx = getNode().getDdx();

		            	PasswordAccessProfile profile = ddx.getProfileManager()
		            									   .getPasswordAccessProfile( profileName );
		            	handle.setSecurityKey(new PasswordSecurityKey( profile.getPassword().toCharArray()));
		            }
		            
		            // The component receives the copied page set together with the source's own
		            // pages value.
		            ComponentDocument component = new ComponentDocument(handle, pageSet, pdfSource.getPages() );
		            component.setComponentRequired( pdfSource.isRequired() );
		        	// Only the first input document can carry the base flag, and only when the
		        	// source is a base document. For three inputs of a base source, the flags are
		        	// true, false, false.
		        	if( firstPDF )
		        	{
		        		component.setBaseDocument( isBaseDocument() );
		        		firstPDF = false;
		        	} else
		        		component.setBaseDocument( false );
		        	

			    	component.setIncludeInTOC( pdfSource.isIncludeInTOC() );
		        	component.setBookmarkTitle( pdfSource.getBookmarkTitle() );
		        	
		        	component.setTopLevelLayerLabel( pdfSource.getLayerLabel() );
	                
	                component.setStripXFA(getContext().isStripXFA());
	                component.setFlattenXFAForm(getContext().isFlattenXFAForm());
	                component.setFlattenForm(getContext().isFlattenForms());
	                
				    // This is null when the source has no LinkAlias children.
				    component.setAliases(getLinkAliasList());
	                
	                AssemblyIncludeOptions includeOptions = component.getOptions();
	                
	                // Document JavaScript is kept unless the context asks to strip it.
	                includeOptions.setIncludeDocJS( !getContext().isStripJavaScripts() );
	                
	                // Attachments are included for every input of a base-document source, even
	                // later inputs whose base flag was cleared above.
	                if( isBaseDocument() )
	                	includeOptions.setIncludeDocAttachments( true );
	                else
	                	includeOptions.setIncludeDocAttachments( false );
	                
	            	components.add(component);
	            	getComponents().add(component);
		        }
			}
        
		} catch ( PDFMException pe )
		{
		    // PDF library failures are wrapped, so callers see only DDXMException or IOException.
		    throw new DDXMException(pe);
		}
    }
	
    @Override
    public String toString(){
    	return "SourceSegment "+pdfSource +" "+super.toString();
    }

	/**
	 *  numPages = last page - first page + 1
	 */
	@Override
	public int initPageRange() throws PDFMException 
	{		
        int pMin = Integer.MAX_VALUE;
        int pMax = Integer.MIN_VALUE;
        // With no components, for example before addDocumentsForAssembly, the range is cleared and
        // zero pages are reported.
        if( getComponents().size() <= 0 )
        {
        	setPageRange(null);
            return 0;
        }
        
        Iterator<ComponentDocument> itr = getComponents().iterator();
        while(itr.hasNext())
        {
            ComponentDocument component = itr.next();
            // The range runs from the lowest start to the highest end among the result ranges. For
            // example, inputs placed at pages 1–3 and 8–9 give 1–9.
            PageRange pageRange = component.getResultPageRange();
            if( pageRange != null )
            {
                if( pageRange.getStartPage() < pMin )
                    pMin = pageRange.getStartPage();
                if( pageRange.getEndPage() > pMax )
                    pMax = pageRange.getEndPage();
            }
        }
        
        // If both sentinels are unchanged, no component had a result range.
        if( pMin == Integer.MAX_VALUE && pMax == Integer.MIN_VALUE )
        {
        	setPageRange(null);
            return 0;
        }
        
        setPageRange( new PageRange( pMin, pMax ) );
        
        return getPageRange() == null ? 0 : getPageRange().size();
	}
	
	/**
	 * Determine if pdf source has page labels. 
	 * True if any component pdf has page labels.
	 */
	@Override
	public boolean initSourceHasPageLabels()
	{    	    
    	// by default set having page labels to false.  
		// this will change if any component pdf has page labels.
		setSourceHasPageLabels( false );

		// The loop stops at the first component with page labels; an empty component list leaves
		// the flag false.
		Iterator<ComponentDocument> itr = getComponents().iterator();
		while(itr.hasNext()) 
		{
			ComponentDocument component = itr.next();
			if( component.isHasPageLabels() )
			{
				            	
				setSourceHasPageLabels( true );
				break;
			}
	    }

		return isSourceHasPageLabels();		
	}
	
    @Override
	public void initPDFProperties()
	{    	    
    	// merged pdf properties of all component documents
    	PDFProperties properties = new PDFProperties();
		
    	// Every component's properties are merged into a fresh object, so a segment with no
    	// components ends up with an empty PDFProperties.
    	Iterator<ComponentDocument> itr = getComponents().iterator();
		while(itr.hasNext()) 
		{
			ComponentDocument component = itr.next();
			PDFProperties componentProperties = component.getPDFProperties();			
			properties.merge( componentProperties );			
	    }
				
		setPDFProperties( properties );		
	}

    @Override
	public void release() throws DocumentException, IOException {
		// Only the handle of an assembled BluePrint is released here; handles of the ordered input
		// documents are left alone.
		if( pdfSource.getBluePrint().isAssembled() )
		{
		    PDFMDocHandle handle = ((PDFBluePrint)pdfSource.getBluePrint()).getDocHandle();
			if( handle != null )
		    	handle.releasePDF();
		}	
	}

    @Override
    public boolean isBaseDocument(){
    	// Base-document status comes from the PDFSource node, not from a field of this segment.
    	return pdfSource.isBaseDocument();
    }
    

	private List<String> getLinkAliasList()
	{
	    List<String> aliases = new LinkedList<String>();
		// Each child is passed through Node.convertChild before the LinkAlias type test.
		Iterator itr = pdfSource.getChildren().iterator();
		while(itr.hasNext())
		{
            Object child = Node.convertChild(itr.next());
            if ( child instanceof LinkAlias ) 
            {
                LinkAlias linkAlias = (LinkAlias) child;
                String aliasStr = linkAlias.getAliasString();
                if (aliases == null) {
                    aliases = new LinkedList<String>();
                }
                aliases.add(aliasStr);
            }		    
		}
	    
	    // An empty alias list is returned as null.
	    return (aliases.size() > 0 ? aliases : null);
	}

	public PDFSource getPDFSource() {
		return pdfSource;
	}

}
