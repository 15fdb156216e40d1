package com.adobe.internal.pdfm.xfa;

import com.adobe.xfa.Element;
import com.adobe.xfa.Node;
import com.adobe.xfa.XFA;

import java.util.ArrayList;

/**
 * Class is used to filter XFANodes (Elements) by their name and type.
 * <p>
 * The property 'nameFilter' is used to filter nodes by their name.
 * Nodes with names equal to nameFilter are considered matching (all nodes with any name are
 * considered matching if 'nameFilter' is null or it's value is empty string).
 * <p>
 * The property 'typeFilter' is used to filter nodes by their type.
 * Nodes of types equal to typeFilter value are considered matching (all nodes with any type are
 * considered to be matches if 'typeFilter' is null).
 * 
 * 
 */
public class XFANodeFilter {
	
	/**
	 * These must match the first word of a field's templateDesigner processing instruction.
	 */
	private static final String HHTP_SUBMIT_BUTTON = "isHttpSubmitObject";
	private static final String EMAIL_SUBMIT_BUTTON = "isEmailSubmitObject";
	
	private String nameFilter = null;
	private XFANodeType typeFilter = XFANodeType.ALL;
	
	/**
	 * The only constructor for XFANodeFilter.
	 * 
	 * @param _nameFilter name filter
	 * @param _typeFilter type filter
	 */
	public XFANodeFilter(String _nameFilter, XFANodeType _typeFilter) {
		// A null name is stored as "", and the name check treats "" as "match any name".
		nameFilter = (_nameFilter == null) ? "" : _nameFilter;
		typeFilter = (_typeFilter == null) ? XFANodeType.ALL : _typeFilter;
	}
	
	/**
	 * Checks if the element matches the filter's properties.
	 * @param element an XMLDocument element in the form model
	 * @return <code>true</code> if the element matches, <code>false</code> otherwise 
	 */
	public boolean isMatching(Element element) {
		return (isNameMaching(element) && isTypeMaching(element)) ? true : false;
	}
	
	/**
	 * Checks if name of the element matches the filter's nameFilter.
	 * @param element an XMLDocument element in the form model
	 * @return <code>true</code> if name matches, <code>false</code> otherwise 
	 */
	private boolean isNameMaching(Element element) {
		boolean result = false;
		if (nameFilter.length() == 0) {
			result = true;
		}
		else if (nameFilter.equals(element.getName())) {
			result = true;
		}
		return result;
	}

	/**
	 * Checks if type of the element matches the filter's typeFilter.
	 * @param element an XMLDocument element in the form model
	 * @return <code>true</code> if type matches, <code>false</code> otherwise 
	 */
	private boolean isTypeMaching(Element element) {
		boolean result = false;
		
		switch (typeFilter) {

			case ALL : {
				result = true;
				break;
			}
			
			case SUBFORM : {
				if (element.getClassTag() == XFA.SUBFORMTAG) {
					result = true;
				}
				break;
			}
			
			case BUTTON:
			case SUBMITBUTTON:
			case HTTPSUBMITBUTTON:
			case EMAILSUBMITBUTTON: {
				if (element.getClassTag() == XFA.FIELDTAG) {
					// Only the first ui child is checked. A field without one never matches a
					// button type.
					Node uiNode = element.getNode(XFA.UITAG, 0);
					if (uiNode != null) {
						Node child = uiNode.getFirstXFAChild();
						while (child != null) {
							if (XFA.BUTTONTAG == child.getClassTag()) {
								if (typeFilter == XFANodeType.BUTTON) {
									// if we are looking for a BUTTON then everything matches
									result = true;
									// This break and the ones below leave only the child loop; the
									// switch break follows after it.
									break;
								}
								XFANodeType btnType = XFANodeType.BUTTON; 
								
								// retrieve templateDesigner string
								ArrayList<String> piList = new ArrayList<String>();
								piList.clear();
							    element.getPI("templateDesigner", piList, false);
							    
							    // analyze found PIs
							    if (piList.size() > 0) {
							        String pi = piList.get(0);
							        // Only the first PI is read, split on single spaces.
							        // "isHttpSubmitObject true" gives an HTTP submit button. Any
							        // other value leaves the type as BUTTON.
							        String tags[] = pi.split(" ");
								    if (tags.length > 1) {
								    	if (tags[0].equals(HHTP_SUBMIT_BUTTON) && tags[1].equals("true")) {
								    		btnType = XFANodeType.HTTPSUBMITBUTTON;
								    	}
								    	else if (tags[0].equals(EMAIL_SUBMIT_BUTTON) && tags[1].equals("true")) {
								    		btnType = XFANodeType.EMAILSUBMITBUTTON;
								    	}
								    }
							    	
							    }
								
							    if (typeFilter == XFANodeType.SUBMITBUTTON &&
							    	(btnType == XFANodeType.HTTPSUBMITBUTTON || btnType == XFANodeType.EMAILSUBMITBUTTON)) {
							    	// if we are looking for a SUBMITBUTTON and btnType
							    	// is either HTTPSUBMITBUTTON or EMAILSUBMITBUTTON then everything matches
							    	result = true;
									break;
								}
								
								if (typeFilter == btnType) {
									result = true;
								}
								
								// Only the first button child is examined. The loop stops here
								// whether or not it matched.
								break;
							}
							child = child.getNextXFASibling();
						}
					}
				}
				break;
			}

			default : {
				// we are unable to handle nodes of any other types
				// so all nodes of the other types are excluded
				result = false;
				break;
			}
			
		}
		return result;
	}

}
