package com.adobe.internal.ddxm.ddx.comments;

import com.adobe.internal.pdfm.annotations.Annotations;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationList;

/**
 * Shared contract for nodes whose comments pass through annotation filtering.
 */
public interface CommentsNode {

    /**
     * Annotations list containing valid annotations after all comments filter are applied.
     */
    public PDFAnnotationList getAnnotationsList();

    /**
     * Stores the filtered list that getAnnotationsList returns.
     */
    public void setAnnotationsList(PDFAnnotationList annotationsList);

    /**
     * Annotations service used to get the list of valid annotations after applying the filters
     */
    public Annotations getAnnotationsService();

    /**
     * Stores the service that getAnnotationsService returns.
     */
    public void setAnnotationsService(Annotations annotationsService);

}
