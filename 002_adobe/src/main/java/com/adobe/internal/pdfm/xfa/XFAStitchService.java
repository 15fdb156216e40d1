package com.adobe.internal.pdfm.xfa;

import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.util.ASMProtocol;
import com.adobe.internal.pdfm.util.ApplicationProtocol;
import com.adobe.internal.pdfm.util.ContentSpaceProtocol;
import com.adobe.internal.pdfm.util.FileUtil;
import com.adobe.internal.pdfm.util.FragmentsThreadLocal;
import com.adobe.internal.pdfm.util.RepositoryProtocol;
import com.adobe.internal.pdfm.util.Util;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;
import com.adobe.xfa.AppModel;
import com.adobe.xfa.Attribute;
import com.adobe.xfa.Document;
import com.adobe.xfa.Element;
import com.adobe.xfa.Model;
import com.adobe.xfa.Node;
import com.adobe.xfa.NodeList;
import com.adobe.xfa.StringAttr;
import com.adobe.xfa.TextNode;
import com.adobe.xfa.XFA;
import com.adobe.xfa.configuration.ConfigurationModelFactory;
import com.adobe.xfa.connectionset.ConnectionSetModelFactory;
import com.adobe.xfa.connectionset.WSDLConnection;
import com.adobe.xfa.content.TextValue;
import com.adobe.xfa.data.DataModelFactory;
import com.adobe.xfa.localeset.LocaleSetModelFactory;
import com.adobe.xfa.service.href.HrefService;
import com.adobe.xfa.template.TemplateModel;
import com.adobe.xfa.template.TemplateModelFactory;
import com.adobe.xfa.ut.ExFull;
import com.adobe.xfa.ut.Resolver;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * XFA stitching service.
 */
public final class XFAStitchService {

	/**
	 * Marker for patent identification.
	 */
	static final String Adobe_patent_B1081 = "AdobePatentID=\"B1081\"";
	private static final AdobeLogger LOGGER = PDFMLogger
	.getAdobeLogger(XFAStitchService.class);
	private static final String STITCH_POINT_NAME = "insertionPoint";
	private static final String UNIQUE_APPEND_STITCH_NAME = "tempZXCVSFGXZCVADFZXCVDAppendInsertPt";
	private static final String PLACEHOLDER_CONTENT_NAME = "insertionPointPlaceholder";
	/**
	 * Names carrying this prefix are treated as renamed points. restoreInsertionPoints strips it,
	 * and removal matches it.
	 */
	public static final String INSERTION_POINT_UNIQUE_PREFIX = "tempPrefix0234u109437501lkhf943q043-"; // it is super unlikely that any non-ingestion system authored insertion points contains this prefix

	// intentionally non-public.  Can't be instantiated.
	private XFAStitchService() {

	}
	
	/**
	 *  Register any and all required Protocols for stitching
	 */
	static {
	    // Registration happens at class load, so the custom schemes resolve before any stitch.
	    // registerProtocols repeats the same registration on demand.
	    Resolver.setProtocol(new RepositoryProtocol());
	    Resolver.setProtocol(new ApplicationProtocol());
	    Resolver.setProtocol(new ASMProtocol());
	    Resolver.setProtocol(new ContentSpaceProtocol());		
	}

	
    /*
    This routine is used to register the Protocols used in the XFAStitchService
    (e.g. rpo:, aop:, asm:, and csp:).
    */
   public static void registerProtocols() {
	    Resolver.setProtocol(new RepositoryProtocol());
	    Resolver.setProtocol(new ApplicationProtocol());
	    Resolver.setProtocol(new ASMProtocol());
	    Resolver.setProtocol(new ContentSpaceProtocol());		
	   
   }
   
   /**
    * Removes insertion points from an XDP document.
    * This is provided to support batch processing.
    * Each matching insertion point is removed together with its enclosing subform.
    * Insertion points carrying the unique prefix are matched as well.
    * 
    * @param targetDocHandle The target document to be processed.
    * @param insertionPoints A list of insertion points to remove.
    * @throws XFAServiceException If an error occurs during the processing.
    */
   public static XDPDocHandle removeInsertionPoints(XDPDocHandle targetDocHandle, List<String> insertionPoints ) throws XFAServiceException {
       Document targetDocument = null;
       try {
           targetDocument = targetDocHandle.acquireXDP();
           List<TextValue> insertionPointsToRemove = new ArrayList<TextValue>();
           getRemoveInsertionPointsList(insertionPoints, (Element)targetDocument, STITCH_POINT_NAME, insertionPointsToRemove );
           for (TextValue insertionPoint : insertionPointsToRemove)
           {
               // remove the textValue and the <insertionPoint> <subform> wrapper
               // this is like the stitch where we insert a new subform, and remove after processing.
               insertionPoint.getXFAParent().getXFAParent().remove();
           }
       } catch (DocumentException e) {
           throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S28001_XFA_ASSEMBLY_UNABLE_TO_PROCESS_DOCUMENT, targetDocHandle), e);
       }
       catch (IOException e) {
           throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S28001_XFA_ASSEMBLY_UNABLE_TO_PROCESS_DOCUMENT, targetDocHandle), e);
       } finally {
           try {
               targetDocHandle.releaseXDP();
           } catch (DocumentException e) {
               throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_I28002_XFA_ASSEMBLY_UNABLE_TO_RELEASE_DOCUMENT, targetDocHandle), e);
           }
           catch (IOException e) {
               throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_I28002_XFA_ASSEMBLY_UNABLE_TO_RELEASE_DOCUMENT, targetDocHandle), e);
           }
       }

       return targetDocHandle;
   }

   /**
    * Renames insertion points with a specific prefix.
    * This is provided to support batch processing.
    * Only insertion points whose names match one of the given insertions are prefixed.
    * 
    * @param targetDocHandle The target document to be processed.
    * @param insertionList.   The list of insertions points from the fragment handles.
    * @throws XFAServiceException If an error occurs during the processing.
    */
   public static XDPDocHandle prefixInsertionPoints(XDPDocHandle targetDocHandle, List<TemplateModel.Insertion> insertionList) throws XFAServiceException {
       Document targetDocument = null;
       try {
           targetDocument = targetDocHandle.acquireXDP();

           List<String> insertionPointsToRemove = new ArrayList<String>();
           for (TemplateModel.Insertion insertion : insertionList)
           {
               insertionPointsToRemove.add(insertion.getKey());
           }
           prefixInsertionPoints((Element)targetDocument, insertionPointsToRemove );
       } catch (DocumentException e) {
           throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S28001_XFA_ASSEMBLY_UNABLE_TO_PROCESS_DOCUMENT, targetDocHandle), e);
       }
       catch (IOException e) {
           throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S28001_XFA_ASSEMBLY_UNABLE_TO_PROCESS_DOCUMENT, targetDocHandle), e);
       } finally {
           try {
               targetDocHandle.releaseXDP();
           } catch (DocumentException e) {
               throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_I28002_XFA_ASSEMBLY_UNABLE_TO_RELEASE_DOCUMENT, targetDocHandle), e);
           }
           catch (IOException e) {
               throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_I28002_XFA_ASSEMBLY_UNABLE_TO_RELEASE_DOCUMENT, targetDocHandle), e);
           }
       }

       return targetDocHandle;
   }

   /**
    * Removes the unique prefix from any and all insertion points existing on the xdp.
    * This is provided to support batch processing.
    * Insertion points without the prefix are left alone.
    * 
    * @param targetDocHandle The target document to be processed.
    * @throws XFAServiceException If an error occurs during the processing.
    */
   public static XDPDocHandle restoreInsertionPoints(XDPDocHandle targetDocHandle) throws XFAServiceException {
       Document targetDocument = null;
       try {
           targetDocument = targetDocHandle.acquireXDP();
           restoreInsertionPoints((Element)targetDocument);
       } catch (DocumentException e) {
           throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S28001_XFA_ASSEMBLY_UNABLE_TO_PROCESS_DOCUMENT, targetDocHandle), e);
       }
       catch (IOException e) {
           throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S28001_XFA_ASSEMBLY_UNABLE_TO_PROCESS_DOCUMENT, targetDocHandle), e);
       } finally {
           try {
               targetDocHandle.releaseXDP();
           } catch (DocumentException e) {
               throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_I28002_XFA_ASSEMBLY_UNABLE_TO_RELEASE_DOCUMENT, targetDocHandle), e);
           }
           catch (IOException e) {
               throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_I28002_XFA_ASSEMBLY_UNABLE_TO_RELEASE_DOCUMENT, targetDocHandle), e);
           }
       }

       return targetDocHandle;
   }

	/**
	 * Finds the insertion points in the <code>insertionPoints</code> list
	 * parameter based on the given <code>doc</code> handle.
	 * 
	 * @param doc
	 *            an xdp document handle to inspect
	 * @param insertionPoints
	 *            the found insertion points
	 * @throws XFAServiceException
	 *             if it is unable to load or process the document
	 */
	public static void findInsertionPoints(XDPDocHandle doc, List<String> insertionPoints) throws XFAServiceException {
		
		try {
			Node node = doc.acquireXDP().getDocumentElement();
			findInsertionPoints(node, insertionPoints);
		} catch (DocumentException e) {
			throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S28001_XFA_ASSEMBLY_UNABLE_TO_PROCESS_DOCUMENT, doc), e);
		} catch (IOException e) {
			throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S28001_XFA_ASSEMBLY_UNABLE_TO_PROCESS_DOCUMENT, doc), e);
		} finally {
             try {
				doc.releaseXDP();
			} catch (DocumentException e) {
				throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_I28002_XFA_ASSEMBLY_UNABLE_TO_RELEASE_DOCUMENT, doc), e);
			}
           catch (IOException e) {
               throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_I28002_XFA_ASSEMBLY_UNABLE_TO_RELEASE_DOCUMENT, doc), e);
           }
        }
	}

	/** Recursively searches for insertion points. */
	public static void findInsertionPoints(Node node, List<String> insertionPoints){
		if (node instanceof Element) {
			Element element = (Element) node;
			if(STITCH_POINT_NAME.equals(element.getName())) {
				TextNode textNode = element.getText(false, false, false);
				if (textNode == null) {
					// An empty name is recorded for an unnamed point. That name never resolves
					// when looked up. The point's children are not searched.
					insertionPoints.add(""); // it is possible that we have an unnamed stitch point, so just add an empty insertion point name (that is never valid when looked up).
					LOGGER.info("Target Document has unnamed stitch point.");
					return;
				} else {
					// 2 checks follow:
					// 1) if the insertionPoint element has a parent with the name of extras then it should be a stitch point.
					// 2) if the extras element has a parent then it should be a valid stitch point.
					// Stitch points failing either check are ignored, and their children are not searched.
					if(element.getXMLParent() != null && "extras".equals(element.getXMLParent().getXMLName())) {
						if (element.getXMLParent().getXMLParent() != null) {
							insertionPoints.add(textNode.getText());
						} else {
							LOGGER.info("Target Document has stitch point without a target grandparent that is ignored.");
							return;
						}
					} else {
						LOGGER.info("Target Document has stitch point without an <extras> parent that is ignored.");
						return;
					}
				}
			}
			for (Node child = node.getFirstXMLChild(); child != null; child = child.getNextXMLSibling()) {
				findInsertionPoints(child, insertionPoints);
			}
		}
	}

	/**
	 * Return a list of TextValue nodes for which the textValue node's "value" matches one of the pieces of data in the removalList.
	 * 
	 * @param removalList
	 * @param element
	 */
	private static void getRemoveInsertionPointsList(List<String> removalList, Element element, String insertionIndicator, List<TextValue> insertionPointsToRemove) {
		if  (element.getClassTag() == XFA.EXTRASTAG) {
			// Loop over the text nodes at this level
			for (Node child = element.getFirstXMLChild(); child != null; child = child.getNextXMLSibling()) {
				if (child instanceof TextValue) {
					TextValue textValue = (TextValue)child;
                    if(textValue.getName().equals(insertionIndicator)) {
                        for(String removalElement:removalList){
                            // Both the plain name and the prefixed name match. This lets removal
                            // work before or after prefixInsertionPoints has renamed the point.
                            if (removalElement.equals(textValue.getValue()) || (INSERTION_POINT_UNIQUE_PREFIX + removalElement).equals(textValue.getValue()) ) {
                                insertionPointsToRemove.add(textValue);
                            }
                        }
					}
				}
			}
		}

		// traverse the children elements to the leaves
		for (Node child = element.getFirstXMLChild(); child != null; child = child.getNextXMLSibling()) {
			if (child instanceof Element) {
				getRemoveInsertionPointsList(removalList, (Element)child, insertionIndicator, insertionPointsToRemove);
			}
		}
	}
	
	/**
	 * Prefix the insertion point leaf name with a unique string.
	 * This is used to support batch processing.
	 * 
	 * @param element
	 */
	private static void prefixInsertionPoints(Element element, List<String> insertionPointsToPrefixList) {
		if  (element.getClassTag() == XFA.EXTRASTAG) {
			// Loop over the text nodes at this level
			for (Node child = element.getFirstXMLChild(); child != null; child = child.getNextXMLSibling()) {
				if (child instanceof TextValue) {
					TextValue textValue = (TextValue)child;
					if(textValue.getName().equals(STITCH_POINT_NAME)) {
						for(String prefixElement:insertionPointsToPrefixList){
							if (prefixElement.equals(textValue.getValue())) {
								String curVal = textValue.getValue();
								// The prefix is prepended once per matching list entry. A name
								// listed twice would be prefixed twice.
								textValue.setValue(INSERTION_POINT_UNIQUE_PREFIX + curVal);
							}
						}
					}
				}
			}
		}
		
		// traverse the children elements to the leaves
		for (Node child = element.getFirstXMLChild(); child != null; child = child.getNextXMLSibling()) {
			if (child instanceof Element) {
				prefixInsertionPoints((Element)child, insertionPointsToPrefixList);
			}
		}
	}	

	/**
	 * Remove the unique prefix from the leaf node to maintain # of levels = 1
	 * This is used to support batch processing.
	 * 
	 * @param element
	 */
	private static void restoreInsertionPoints(Element element) {
		if  (element.getClassTag() == XFA.EXTRASTAG) {
			// Loop over the text nodes at this level
			for (Node child = element.getFirstXMLChild(); child != null; child = child.getNextXMLSibling()) {
				if (child instanceof TextValue) {
					TextValue textValue = (TextValue)child;
					if(textValue.getName().equals(STITCH_POINT_NAME)) {
						String curVal = textValue.getValue();
						if(curVal.startsWith(INSERTION_POINT_UNIQUE_PREFIX)) {
						    // Strips exactly one leading prefix. For example, prefix + "body"
						    // becomes "body". Values without the prefix are left unchanged.
						    String newVal = curVal.substring(INSERTION_POINT_UNIQUE_PREFIX.length()); 
							textValue.setValue(newVal);
						}
					}
				}
			}
		}
		// traverse the children elements to the leaves
		for (Node child = element.getFirstXMLChild(); child != null; child = child.getNextXMLSibling()) {
			if (child instanceof Element) {
				restoreInsertionPoints((Element)child);
			}
		}
	}	

	/**
	 * Stitch XFA.
	 *
	 * @param targetDocument the target XDP document handle
	 * @param xfaStitchList  a list of XFA fragments to stitch
	 * @param aggregate indicates whether we are doing a full stitch in preparation for aggregating PDFs;
	 *      if false, the used insertion points are prefixed after stitching.
	 * @throws XFAServiceException if unable to complete the operation
	 */
	public static void stitch(XDPDocHandle targetDocument, ArrayList<XFAStitchInfo> xfaStitchList, boolean aggregate) throws XFAServiceException {
		try {
			targetDocument.acquireXDP();
		} catch (DocumentException e) {
			throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S28001_XFA_ASSEMBLY_UNABLE_TO_PROCESS_DOCUMENT, targetDocument), e);
		} catch (IOException e) {
			throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S28001_XFA_ASSEMBLY_UNABLE_TO_PROCESS_DOCUMENT, targetDocument), e);
		}

		List<TemplateModel.Insertion> insertionList = new ArrayList<TemplateModel.Insertion>();
		String fragmentDocURL = null;
		String fragmentURL = null;
		Iterator<XFAStitchInfo> xfaStitchListItr = xfaStitchList.iterator();
		String baseURL = null;
		Map<String, Handle> fragmentsMap = new HashMap<String, Handle>();
		List<XDPDocHandle> acquiredFragments = new ArrayList<XDPDocHandle>();
		String targetDocName = null;
		try {
			targetDocName = targetDocument.getName();
			// check if it is a URL
			if (targetDocument.getBaseURL()!=null) {
				baseURL = targetDocument.getBaseURL();
			} else if (isURLFileName(targetDocName)) {
				// Uses the text before the last "/" as the base. For example, "x/y/z.xdp" gives
				// "x/y".
				baseURL = targetDocName.substring(0, targetDocName.lastIndexOf("/"));
			}
			if (baseURL != null && !"".equals(baseURL))
				baseURL = Util.encodeURL(baseURL);
			// the distinct fragment handles, used for connection-set processing
			HashSet <XDPDocHandle> srcFragmentSet = new HashSet<XDPDocHandle>();
			while (xfaStitchListItr.hasNext()) {
				XFAStitchInfo fragmentCollateral = xfaStitchListItr.next();
				String fragmentFileName = null;
				try {
					// acquire the fragment; all fragments are released once stitching is done.
					XDPDocHandle fragmentHandle = fragmentCollateral.getFragmentHandle();
                    //record the fragment handle for later connection-set processing
					srcFragmentSet.add(fragmentHandle);
					fragmentHandle.acquireXDP();
					acquiredFragments.add(fragmentHandle);
					fragmentFileName = fragmentCollateral.getFragmentHandle().getName();
					fragmentURL = fragmentCollateral.getFragmentHandle().getBaseURL();					
					
					// The fragment is referenced by its own URL only if it has not already been
					// stitched, it is named by a URL or has a base URL, and asset resolution is
					// NONE. Otherwise it is reached through the asm protocol under its safe name.
					if (!fragmentCollateral.getFragmentHandle().isStitched() &&
					        (isURLFileName(fragmentFileName) || fragmentURL != null) && 
					        fragmentCollateral.getFragmentHandle().getResolveAssetsType() == ResolveAssetsType.NONE)
					{	   	
						if(isURLFileName(fragmentFileName))
						{	    		
							fragmentDocURL = fragmentFileName;
						}
						else
						{
							fragmentDocURL = fragmentURL;
						}
					}
					else {
					    // use the asm protocol to resolve the fragment by its safe name
						StringBuffer customeASMUrl = new StringBuffer("asm:///");
	                    // Adjust the XFA fragment's name to have the same safe name as would have been calculated in the assembler.
                        // (Keep all safe name generated names in one method.)
	                    String safeName = FileUtil.safeName(fragmentFileName);
						customeASMUrl.append(safeName);
						// The safe name is the key the asm protocol uses to look up this handle,
						// through the map published below.
						fragmentsMap.put(safeName, fragmentCollateral.getFragmentHandle());
						
						fragmentDocURL = customeASMUrl.toString();
					}
					
					// encode URLs so splice insertions can resolve them
					if (fragmentDocURL != null && !"".equals(fragmentDocURL))
						fragmentDocURL = Util.encodeURL(fragmentDocURL);
					if (fragmentURL != null && !"".equals(fragmentURL))
						fragmentURL = Util.encodeURL(fragmentURL);
					Boolean isValidFrag = true;
					String fragmentSOM = null;
					try {
					    fragmentSOM = getFragmentSOM(fragmentCollateral.getFragmentHandle().getXDPDocument(),
			                    fragmentCollateral.getFragmentName());
					} catch (XFAServiceException e){
					    // A required fragment that cannot be resolved aborts the whole stitch. An
					    // optional one is left out of the insertion list and gets no further
					    // notice.
					    if (fragmentCollateral.isRequired()) {
					        throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S28003_REQUIRED_XFA_FRAGMENT_UNABLE_TO_ASSEMBLE, fragmentCollateral.getFragmentHandle().getFragment(), fragmentCollateral.getFragmentHandle().getDisplayName()),e);

					    } else {
					        isValidFrag = false;
					    }
					}
					
					if (isValidFrag) {
						fragmentSOM = fragmentDocURL + "#" +"som($xfa" + 
						                   fragmentSOM.substring("xfa[0]".length()) +")";						
						insertionList.add(new TemplateModel.Insertion(
								fragmentCollateral.getInsertionPointName(), fragmentSOM));
					}
						
				} catch (DocumentException e) {
					try{
						if (acquiredFragments.remove(fragmentCollateral.getFragmentHandle()))
							fragmentCollateral.getFragmentHandle().releaseXDP();
					} catch (DocumentException f) {
						// Throw the original
					} catch (IOException f) {
						// Throw the original				    		
					}
					throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S28001_XFA_ASSEMBLY_UNABLE_TO_PROCESS_DOCUMENT, fragmentCollateral.getFragmentHandle()), e);
				} catch (IOException e) {
					try{
						if (acquiredFragments.remove(fragmentCollateral.getFragmentHandle()))
							fragmentCollateral.getFragmentHandle().releaseXDP();
					} catch (DocumentException f) {
						// Throw the original
					} catch (IOException f) {
						// Throw the original				    		
					}
					throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S28001_XFA_ASSEMBLY_UNABLE_TO_PROCESS_DOCUMENT, fragmentCollateral.getFragmentHandle()), e);
				}
			} // end while - list of stitches

			if (!fragmentsMap.isEmpty()) {
			 // The map is published on the current thread only for the splice. The finally block
			 // always clears it, including on failure.
			 FragmentsThreadLocal.setFragmentsMap(fragmentsMap);
			}	 
			     
			// invoke splice on the target
			if (!insertionList.isEmpty()) {
				Document doc = targetDocument.getXDPDocument();
				AppModel appModel = doc.getAppModel();
				HrefService hrefService = new HrefService((Node) null, 0);
				if (baseURL != null) {
					hrefService.setBaseUrl(baseURL);
				}
				appModel.setHrefHandler(hrefService);
				// External prototypes must resolve here so that fragment references go through the
				// href service with the base URL.
				appModel.setResolveAllExternalProtos(true);
                // get the template model
				TemplateModel templateModel = TemplateModel.getTemplateModel(appModel, false);
				
                List<TemplateModel.Insertion> unusedInsertions = null;
                try {
                    boolean removeInsertionPoints = false;
                    // Insertion points are kept during the splice. Points that are no longer
                    // wanted are prefixed or removed by separate calls afterwards.
                    unusedInsertions = templateModel.splice(insertionList, removeInsertionPoints);
                } 
                catch(ExFull ex) {
                    LOGGER.info("XFA Splice Exception " + ex.toString());
                    throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S28008_XFA_ASSEMBLY_UNABLE_TO_STITCH_FRAGMENT), ex);
                }
				
                // Every splice error is resolved and logged, and only the first goes into the
                // thrown message. The list is cleared first, so the errors do not carry over into
                // later use of this app model.
                List<ExFull> errs = (List<ExFull>) appModel.getErrorList();
				if (errs.size() > 0) {
					ExFull ex = null;
					for (int i = 0; i < errs.size(); i++) {
						ex =  errs.get(i);
						ex.resolve();
						LOGGER.info(ex.toString());
					}
					appModel.clearErrorList();
					throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S28008_XFA_ASSEMBLY_UNABLE_TO_STITCH_FRAGMENT) + ": " + errs.get(0));
				}
				for(XDPDocHandle handle:srcFragmentSet){
					//connection set stitch
					stitchConnectionSets(targetDocument, handle);
				}
				//mark this document is stitched
				targetDocument.setStitched(true);
                // write out a warning in log file if there are unused stitches
                if (unusedInsertions  != null) {
                    for (TemplateModel.Insertion insertion : unusedInsertions) {
                        LOGGER.warning(MsgUtil.getMsg(PDFMMsgSet.PDFM_W28010_XFA_ASSEMBLY_UNUSED_INSERTIONS, insertion.getKey(), insertion.getReference()));
                    }
                }
				//too late to remove, the insertion points are treated as unused insertions in splice phase.
				if (!aggregate) {
					prefixInsertionPoints(targetDocument, insertionList);
				}
			}
		} catch (DocumentException e) {
			throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S28001_XFA_ASSEMBLY_UNABLE_TO_PROCESS_DOCUMENT, targetDocument), e);
		} catch (IOException e) {
			throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S28001_XFA_ASSEMBLY_UNABLE_TO_PROCESS_DOCUMENT, targetDocument), e);
		} finally {
			FragmentsThreadLocal.clear();
			// Every acquired fragment is released here, whether the stitch succeeded or failed.
			// A release failure replaces any exception already in flight.
			for (XDPDocHandle acquiredFragment : acquiredFragments) {
				try{
					acquiredFragment.releaseXDP();
				} catch (DocumentException f) {
					throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_I28002_XFA_ASSEMBLY_UNABLE_TO_RELEASE_DOCUMENT, acquiredFragment), f);
				} catch (IOException f) {
					throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_I28002_XFA_ASSEMBLY_UNABLE_TO_RELEASE_DOCUMENT, acquiredFragment), f);
				}
			}
			try{			
				targetDocument.releaseXDP();
			} catch (DocumentException f) {
				throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_I28002_XFA_ASSEMBLY_UNABLE_TO_RELEASE_DOCUMENT, targetDocument), f);
			} catch (IOException f) {
				throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_I28002_XFA_ASSEMBLY_UNABLE_TO_RELEASE_DOCUMENT, targetDocument), f);
			}
		}
	}

	public static boolean isURLFileName(String fileName) {
		if (fileName == null) {
			return false;
		}
		try {
			new URL(fileName);
			return true;
		}
		catch (MalformedURLException e) {
			// The repository, application and content-space schemes are not known to java.net.URL.
			// They are accepted by prefix instead.
			return (fileName.startsWith(ApplicationProtocol.PROTOCOL + ":") || fileName.startsWith(RepositoryProtocol.PROTOCOL + ":")
					|| fileName.startsWith(ContentSpaceProtocol.PROTOCOL + ":"));
		}
	}
	/**
	 * Stitch an xdp document handle onto another xdp document handle.  This calls stitch()
	 * 
	 * @param targetHandle The target XDP document
	 * @param fragmentHandle the source handle to stitch into the target
	 * @param after stitch after or before the existing target document
	 * @throws XFAServiceException if unable to stitch 
	 * @see #stitch(XDPDocHandle, ArrayList, boolean)
	 */
	public static XDPDocHandle stitch(XDPDocHandle targetHandle, XDPDocHandle fragmentHandle, boolean after) throws XFAServiceException {

		// When inserting before and no fragment name is given, the target is first stitched after
		// the fragment's content.
		if (!after && (fragmentHandle.getFragment() == null || fragmentHandle.getFragment().length() == 0)) {
			stitch(fragmentHandle, targetHandle, true);
		}
		Document targetDocument;
		try {
			targetDocument = targetHandle.acquireXDP();
		} catch (DocumentException e) {
			throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S28001_XFA_ASSEMBLY_UNABLE_TO_PROCESS_DOCUMENT, targetHandle), e);
		}
		catch (IOException e) {
			throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S28001_XFA_ASSEMBLY_UNABLE_TO_PROCESS_DOCUMENT, targetHandle), e);
		}
		try {
			// Resolves the first unnamed subform anywhere in the document. The placeholder is
			// placed relative to it.
			String subformName = "$xfa..#subform[0]";

			NodeList targetNodes = targetDocument.resolveNodes(subformName, true, false, false);
			Node targetNode = (Node)targetNodes.item(0);
			Element insertionSubform = null;
			insertionSubform = (Element)((Element)targetNode).getModel().createElement("subform");

			Element extrasElement = (Element)((Element)targetNode).getModel().createElement("extras");
			Element textElement = (Element)((Element)targetNode).getModel().createElement("text");
			textElement.setName(STITCH_POINT_NAME);
			//Create a unique name to use as an insertion point for the case of "append" workflow
			
			((Element)targetNode).getModel().createTextNode(textElement, null,UNIQUE_APPEND_STITCH_NAME);
			extrasElement.appendChild(textElement);			
	
			insertionSubform.appendChild(extrasElement);
			
			//append to the end(i.e. insert placeholder at the end with a break) or insert at the beginning
			if(after){
				Element breakBefore = (Element)((Element)targetNode).getModel().createElement("breakBefore");
				breakBefore.setAttribute(new StringAttr("targetType", "pageArea"), XFA.TARGETTYPETAG);
				insertionSubform.appendChild(breakBefore);
				((Element)targetNode).appendChild(insertionSubform, false);	
			}else if(fragmentHandle.getFragment() != null && fragmentHandle.getFragment().length() != 0){
				//insert the placeholder in front of the first child
				Node firstChild = targetNode.getFirstXFAChild();
				((Element)targetNode).insertChild(insertionSubform, firstChild,false);
			}else{
			  //replace the target subform with the placeholder at the end of its parent
			  Node parent = ((Element)targetNode).getXFAParent();
			  ((Element)parent).removeChild(targetNode);
			  ((Element)parent).appendChild(insertionSubform, false);
			}
			
			boolean isRequired = true;
			XFAStitchInfo stitchInfo = new XFAStitchInfo(UNIQUE_APPEND_STITCH_NAME, fragmentHandle, fragmentHandle.getFragment(), isRequired);
        	ArrayList<XFAStitchInfo> stitchList = new ArrayList<XFAStitchInfo>();
        	stitchList.add(stitchInfo);
			// aggregate is false, so the placeholder's name is prefixed after the splice. The
			// removal below still finds it because removal also matches the prefixed form.
			stitch(targetHandle, stitchList, false);
			
			//remove the insertion point.
			List<String> cleanupInsertPoint = new ArrayList<String>();
			cleanupInsertPoint.add(UNIQUE_APPEND_STITCH_NAME);
            removeInsertionPoints(targetHandle, cleanupInsertPoint);
		}
		finally {
			try {
				targetHandle.releaseXDP();
			} catch (DocumentException e) {
				throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_I28002_XFA_ASSEMBLY_UNABLE_TO_RELEASE_DOCUMENT, targetDocument), e);
			}
            catch (IOException e) {
                throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_I28002_XFA_ASSEMBLY_UNABLE_TO_RELEASE_DOCUMENT, targetDocument), e);
            }
        }
		return targetHandle;
	}

	/**
	 * get som
	 * 
	 * @param fragmentName
	 * @return the SOM expression of the fragment
	 */
	private static String getFragmentSOM(Document fragment, String fragmentName) throws XFAServiceException {
		// With no fragment name, the first unnamed subform of the template is used.
		if (fragmentName == null) {
			return "xfa[0].template[0].#subform[0]";
		}
		if(fragmentName.contains("..")) {
			LOGGER.log(PDFMMsgSet.PDFM_W28009_XFA_FRAGMENT_NAME_INVALID, fragmentName);
			throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_W28009_XFA_FRAGMENT_NAME_INVALID, fragmentName));
		}		
		if(fragmentName.contains(".")) {
			// Each single dot in a fragment path becomes a descendant step, so "a.b" is resolved
			// as "$template..a..b". Input that already holds ".." was rejected just above, so
			// doubling never sees an existing "..".
			fragmentName = fragmentName.replace(".", "..");
		}
		String somFragmentName = "$template.." + fragmentName;
		NodeList nodes = fragment.resolveNodes(somFragmentName, true, false, false);
		
        LOGGER.info("fragment name=" + fragmentName);

        if (nodes.length() == 0) {
			LOGGER.log(PDFMMsgSet.PDFM_W28004_XFA_FRAGMENT_NOT_FOUND, fragmentName);
			throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_W28004_XFA_FRAGMENT_NOT_FOUND, fragmentName));
		}
		
		// Several matches only log a warning, and the first match is used.
		if(nodes.length() > 1) {
			LOGGER.log(PDFMMsgSet.PDFM_W28005_MULTIPLE_XFA_FRAGMENTS_FOUND, fragmentName);
		}
		
        Object node = nodes.item(0);
        
        if(!(node instanceof Element)) {
			LOGGER.log(PDFMMsgSet.PDFM_S28006_FRAGMENT_NOT_VALID_ELEMENT, fragmentName);
			throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S28006_FRAGMENT_NOT_VALID_ELEMENT, fragmentName));
        }
        
        String somExpression = ((Element)node).getSOMExpression();
        // A match without a SOM expression cannot be referenced from the target, so it is treated
        // as invalid.
        if(somExpression == null) {
			LOGGER.log(PDFMMsgSet.PDFM_S28006_FRAGMENT_NOT_VALID_ELEMENT, fragmentName);
			throw new XFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S28006_FRAGMENT_NOT_VALID_ELEMENT, fragmentName));
        	
        }
        return somExpression;
        
	}

	/**
	 * Loads a XFA document.
	 * 
	 * @param inputStream
	 *            the xfa document stream to load
	 * @return the loaded xfa document
	 */
	public static Document loadXFADocument(InputStream inputStream) {
		// Only these model factories are registered, so other packets are not built as typed
		// models. External prototypes are left unresolved at load and are resolved later during
		// stitching.
		AppModel appModel = new AppModel(null);
		Document document = new Document(appModel);
		appModel.addFactory(new TemplateModelFactory());
		appModel.addFactory(new DataModelFactory());
		appModel.addFactory(new ConfigurationModelFactory());
		appModel.addFactory(new LocaleSetModelFactory());
		appModel.addFactory(new ConnectionSetModelFactory());
		appModel.setResolveAllExternalProtos(false);
		document.load(inputStream, null, false);

		return document;
	}

	/**
	 * Finds the nodes in the node tree that match the filter.
	 * 
	 * @param node
	 *            the parent node to search
	 * @param filter
	 *            the node filter to match the nodes
	 * @param recursive
	 *            indicates whether find must be recursive
	 * @param childList
	 *            the matching node list
	 * @see com.adobe.internal.pdfm.xfa.XFAStitchService#removeNodes(Node,
	 *      XFANodeFilter, boolean)
	 */
	public static void findNodes(Node node, XFANodeFilter filter, boolean recursive,
			List<Node> childList) {
		if (node instanceof Element) {
			for (Element child = ((Element)node).getFirstXMLChildElement(); child != null; child = ((Element)child)
			.getNextXMLSiblingElement()) {
				// The filter is applied to child elements only, never to the starting node itself.
				if (filter.isMatching(child)) {
					childList.add((Node)child);
				}
				if (recursive) {
					findNodes((Node)child, filter, recursive, childList);
				}
			}
		}
	}

	private static Element getFirstNode(Document doc, String nodeName) {

		Element returnValue = null;
		if (doc != null) {
			Element xfaNode = doc.getDocumentElement();
			for (Element child = ((Element)xfaNode).getFirstXMLChildElement(); child != null; child = ((Element)child)
					.getNextXMLSiblingElement()) {
				String name = child.getName();
				if (name.equals(nodeName)) {
					returnValue = child;
					break;
				}
			}
		}
		return returnValue;
	}

    private static void stitchConnectionSets(XDPDocHandle targetHandle, XDPDocHandle srcHandle) throws DocumentException, IOException {
		Document srcDoc = null;
		Document targetDoc = null;
		try {
			srcDoc = srcHandle.acquireXDP();
			targetDoc = targetHandle.acquireXDP();
			
			Element srcConnectionSet =  getFirstNode(srcDoc, "connectionSet");
			Element targetConnectionSet =  getFirstNode(targetDoc, "connectionSet");
			try {
			    if (srcConnectionSet != null && targetConnectionSet== null) {
			        // When only the source has a connectionSet, a new one is created under the
			        // target root so that connections can be copied into it.
			        Model model = new ConnectionSetModelFactory().createDOM( (Element)targetDoc.getFirstXMLChildElement());
                    targetConnectionSet =  (Element)(Node)model;
			    }

			    if (targetConnectionSet != null && srcConnectionSet != null) {
			        Model srcModel = srcConnectionSet.getModel();
			        Model targetModel = targetConnectionSet.getModel();
	
			        for (Node srcNode = srcModel.getFirstXFAChild(); srcNode != null;srcNode = srcNode.getNextXFASibling()) {
			            // Only WSDL connections are merged. A connection whose class tag and name
			            // already exist in the target is not copied, which keeps the first
			            // definition.
			            if (!(srcNode instanceof WSDLConnection)) {
			                continue;
			            }
			
			            boolean bInsert = true;
			            for (Node targetNode = targetModel.getFirstXFAChild(); targetNode != null;targetNode = targetNode.getNextXFASibling()) {
			                if (srcNode.getClassTag() == targetNode.getClassTag() && srcNode.getName().equals(targetNode.getName())) {
			                    bInsert = false;
			                    break;
			                }
			            }
			
			            if (bInsert) {
			                srcNode.clone(targetModel);
			            }
			        }
			    }
			    
			} catch(ClassCastException cce) {
			    //nothing for now
			}
			
			//data description
			Element srcDataModel =  getFirstNode(srcDoc, "datasets");
			Element targetDataModel =  getFirstNode(targetDoc, "datasets");

            if (targetDataModel == null && srcDataModel != null) {
                // If the target has no datasets, the source datasets are cloned whole, not just
                // their data descriptions.
                srcDataModel.clone((Element)targetDoc.getFirstXMLChildElement());
            } else if (targetDataModel != null && srcDataModel != null) {
    			for (Element srcNode = (Element)srcDataModel.getFirstXMLChildElement(); srcNode != null;srcNode = (Element)srcNode.getNextXMLSiblingElement()) {
    			    String nodeClassName = srcNode.getClassName();
    				if (!"dataDescription".equals(nodeClassName)){
    					continue;
    				}
    				
    				boolean bInsert = true;
    				for (Element targetNode = (Element)targetDataModel.getFirstXMLChildElement(); targetNode != null;targetNode = (Element)targetNode.getNextXMLSiblingElement()) {
    					if ("dataDescription".equals(targetNode.getClassName())) {
    						
    						Attribute targetName = targetNode.getAttributeByName("name", false);
    						Attribute srcName = srcNode.getAttributeByName("name", false);
    						// A data description without a name is never counted as a duplicate,
    						// so an unnamed source description is always copied.
    						if(targetName == null || srcName == null) {
    							continue;
    						}
    						if (targetName.getAttrValue().equals(srcName.getAttrValue())) {
							
                            // Skip copying this node to the targetDataModel, because a data description
                            // with the same name already exists in that model.
    							bInsert = false;
    							break;
    						}
    					}
    				}
    				
    				if (bInsert) {
    					srcNode.clone(targetDataModel);
    				}
                }
            }
		} finally{
			// Only handles that were actually acquired are released. This keeps the acquire and
			// release counts balanced when the second acquire fails.
			if(targetDoc != null)
				targetHandle.releaseXDP();
			if(srcDoc != null)
				srcHandle.releaseXDP();
		}
	}
	
	/**
	 * Finds nodes in the node tree and removes them.
	 * 
	 * @param parentNode
	 *            the parent node to search
	 * @param filter
	 *            the node filter to match the node to remove
	 * @param recursive
	 *            indicates whether remove must be recursive
	 * @see com.adobe.internal.pdfm.xfa.XFAStitchService#findNodes(Node,
	 *      XFANodeFilter, boolean, List)
	 */
	public static void removeNodes(Node parentNode, XFANodeFilter filter, boolean recursive) {
		// Matches are gathered first and removed afterwards, so the tree is not changed while
		// findNodes walks it.
		LinkedList<Node> childList = new LinkedList<Node>();
		findNodes(parentNode, filter, recursive, childList);
		for (Iterator<Node> iter = childList.iterator(); iter.hasNext();) {
			Node child = (Node)iter.next();
			child.remove();
		}
	}

	/**
	 * Finds nodes in the node tree and hides them.
	 * 
	 * @param parentNode
	 *            the parent node to search
	 * @param filter
	 *            the node filter to match the node to hide
	 * @param recursive
	 *            indicates whether hide must be recursive
	 * @see com.adobe.internal.pdfm.xfa.XFAStitchService#findNodes(Node,
	 *      XFANodeFilter, boolean, List)
	 */
	public static void hideNodes(Node parentNode, XFANodeFilter filter, boolean recursive) {
		LinkedList<Node> childList = new LinkedList<Node>();
		findNodes(parentNode, filter, recursive, childList);
		for (Iterator<Node> iter = childList.iterator(); iter.hasNext();) {
			Node child = (Node)iter.next();
			if(child instanceof Element)
				// set the presence attribute to the hidden value
				((Element)child).setAttribute(1076494338, XFA.PRESENCETAG);
		}
	}
}
