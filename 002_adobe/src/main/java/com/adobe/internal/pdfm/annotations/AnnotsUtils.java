package com.adobe.internal.pdfm.annotations;

import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotation;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationIterator;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationList;
import com.adobe.logging.MsgUtil;
import com.adobe.service.pdfm.client.PDFMMsgSet;

/**
 * Utility class for working with Annotations Service
 */
public final class AnnotsUtils
{
	
	private AnnotsUtils() {
		// prevent instantiation
	}

	/**
	 * Utility method to determine if the passed in Annots list
	 * contains Annotations of the passed in type.
	 * @param type
	 * @param annotsList
	 * @return boolean indicating if an annotation of the type was found.
	 */
	public static boolean findTypeInAnnotsList(String type, PDFAnnotationList annotsList)
    	throws PDFMException
	{
    	try {
           	boolean includesAnnotsOfValueType = false;
           	if(annotsList != null)
       		{

       			// A null list yields false rather than throwing.
       			for(PDFAnnotationIterator  annotIterator = annotsList.iterator();
       				annotIterator.hasNext();)
       			{
       				PDFAnnotation pdfAnnotation = annotIterator.next();
       				
       				// The annotation Subtype name is compared exactly with the given type.
       				String annotType = pdfAnnotation.getSubtype().asString();
       				if(annotType != null)
       				{
       					if(annotType.equals(type))	
       					{
       						includesAnnotsOfValueType = true;
       						break;
       					}
       				}
       			}
       		} 
    		return includesAnnotsOfValueType;
    	}
    	catch(PDFException pdfe) {
    		// Wraps the toolkit failure and keeps the cause.
    		throw new AnnotationsException(
    				MsgUtil.getMsg(PDFMMsgSet.PDFM_S01014_ANNOTS_TYPE_SEARCH_FAILURE),
    				pdfe
    		);
    	}
	}

}
