package com.adobe.internal.pdfm.pdfa2;

import com.adobe.internal.pdfm.pdfa.PDFAValidationOptions;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFContents;
import com.adobe.internal.pdftoolkit.pdf.document.PDFResources;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFExtGState;
import com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces.PDFColorSpace;
import com.adobe.internal.pdftoolkit.pdf.graphics.font.PDFFont;
import com.adobe.internal.pdftoolkit.pdf.graphics.patterns.PDFPatternTiling;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObject;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotation;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFField;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFBookmark;
import com.adobe.internal.pdftoolkit.pdf.interchange.prepress.PDFOutputIntent;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetAnnotation;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetBookmark;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetCatalog;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetColorSpace;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetContent;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetExtGState;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetField;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetFileStructure;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetFont;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetMetadata;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetOutputIntent;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetPage;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetPattern;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetXObject;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAInvalidNamespaceUsage;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFASaveTypes;
import com.adobe.internal.pdftoolkit.services.pdfa2.EmbeddedFilePDFA1ValidationHandler;
import com.adobe.internal.pdftoolkit.xml.XMLElement;
import com.adobe.internal.xmp.options.PropertyOptions;

import java.util.Collection;
import java.util.Map;

/**
 * Validation handler for PDF/A-1 files embedded in a PDF/A-2 document. It stops at the first
 * error: any error callback sets errorsFound, and from then on every callback returns false. Only
 * whether an error occurred is recorded, never which one. One instance holds state, so a new
 * instance is needed per embedded file.
 */
public class PDFA2EmbeddedFilePDFA1ValidationHandler
		implements EmbeddedFilePDFA1ValidationHandler {

    /**
     * Latches to true and is never reset. After the first error, every begin, end and error
     * callback tells the engine to stop.
     */
    private boolean errorsFound = false;

    /**
     * The PDF/A-2 options for the enclosing validation. They are read only when building the
     * PDF/A-1 options.
     */
    private PDFAValidationOptions validateOptions;

    public PDFA2EmbeddedFilePDFA1ValidationHandler(PDFAValidationOptions validateOptions) {
        this.validateOptions=validateOptions;
    }

    /**
     * This method allows the handler to indicate whether or not any 
     * errors were found. 
     * 
     * @return true if errors were found.
     */
    public boolean errorsFound(){
    	return errorsFound;
    }
    
    
    /**
     * Builds fresh PDF/A-1 options on each call, mapping the PDF/A-2 settings across. XFA
     * detection is always on. Unused resources are validated unless the PDF/A-2 options ignore
     * them. A certified document is flagged unless certification signatures are allowed.
     */
    public  com.adobe.internal.pdftoolkit.services.pdfa.PDFAValidationOptions getEmbeddedFilePDFA1ValidationOptions(){
    	com.adobe.internal.pdftoolkit.services.pdfa.PDFAValidationOptions pdfa1ValidateOptions=new com.adobe.internal.pdftoolkit.services.pdfa.PDFAValidationOptions();
    	pdfa1ValidateOptions.detectXFA(true);
    	pdfa1ValidateOptions.validateUnusedResources(!validateOptions.isIgnoreUnusedResource());
    	pdfa1ValidateOptions.detectCertifiedDocument(!validateOptions.isAllowCertificationSignatures());
    	return pdfa1ValidateOptions;
    }
    
    /**
     * This method allows the handler to indicate whether or not the callback
     * will allow a document scan to begin. If the handler returns false
     * document scans will be skipped.
     * 
     * @return true if the callback allows a document scan to begin.
     */
    public boolean beginDocumentScan() {
        // True only while no error has been recorded. On a fresh instance this lets the scan
        // start.
        return !errorsFound;
    }

    /**
     * Methods under "File Structure Scan". The following methods can be
     * called multiple times in the order given if the document being
     * validated has multiple file structure validation errors.
     */

    /**
     * This method allows the handler to indicate whether or not the callback
     * will allow an file structure scan to begin. If the handler returns false
     * file structure scans will be skipped.
     * 
     * @return true if the callback allows a document scan to begin.
     */
    public boolean beginFileStructureScan() {
        return !errorsFound;
    }
   /**
     * This method allows the handler to take action when a file structure 
     * validation error is found. For fixable errors, the handler should
     * take action to fix these errors (like reconstruct the xref table).
     * If an error is not fixable the handler should take appropriate actions
     * that enables the document to continue to be saved. (like ignoring 
     * errors while reading the xref table and attempting lazy loading of
     * the document).  
     * 
     * @param errors PDFAErrorSetFileStructure 
     * @return true if the document is to continue being read. A return value
     * of false indicates that the read operation should cancel. An unfixed
     * file structure error that prevents the document from being read would
     * result in this method returning false.
     */   
    public boolean fileStructureError(PDFAErrorSetFileStructure errors) {
        // The flag is set before the return, so this and every other error callback always returns
        // false. The errors argument itself is not examined.
        errorsFound = true;
        return !errorsFound;
    }    
    
    /**
     * This method allows the handler to indicate which type of saves are  
     * recommended for a given read context. In cases where unfixed file 
     * structure errors are present (document level permission errors should  
     * not be construed as file structure errors) it may be necessary to 
     * indicate specific saving options (like save to brand new xref).
     * 
     * This method is called irrespective of whether or not file structure
     * errors are found. If no file structure errors were found, this method 
     * may be called with an empty set of applicable save types.
     * 
     * @param supportedSaveTypes of type PDFASaveTypes
     * @return true if validation needs to continue.
     */
    
    public boolean endFileStructureScan(PDFASaveTypes supportedSaveTypes) {
        // The supported save types are not consulted. The result depends only on the latched flag.
        return !errorsFound;
    }
    
    /**
     * Methods under "Catalog Scan". The following methods are called once for
     * every pdf file being scanned. The behavior of Catalog scan is different
     * from other top level scans. Catalog scan is performed when the engine
     * opens a pdf file.
     */

    /**
     * This method allows the handler to take action when errors are found in the 
     * document catalog. For fixable errors, the handler should take action 
     * to fix these errors during conversion.
     * 
     * @param catalogErrors The errors found.
     * @return true if validation needs to continue.
     */
    public boolean catalogError(PDFAErrorSetCatalog catalogErrors) {
        // Any catalog error, fixable or not, ends validation of the embedded file.
        errorsFound = true;
        return !errorsFound;
    }

    /**
     * This method allows the handler to take action when errors are found in
     * bookmark objects. For fixable errors, the handler should take
     * action to fix these errors during conversion.
     * 
     * @param bookmark The bookmark in which an error is found.
     * @return true if validation needs to continue.
     */
    public boolean bookmarkError(PDFBookmark bookmark, PDFAErrorSetBookmark bookmarkErrors) {
        errorsFound = true;
        return !errorsFound;
    }


    /**
     * Method that notifies the handler that the OutputIntents are about to be scanned.
     * 
     * @return true if import needs to continue.
     */
    public boolean beginOutputIntentScan(){
    	return !errorsFound;
    }
    
    /**
     * This method allows the handler to take action when errors are found in
     * output intents. For fixable errors, the handler should take
     * action to fix these errors during conversion.
     * 
     * @param outputIntent The output intent in which an error is found.
     * @return true if validation needs to continue.
     */
    public boolean outputIntentsError(PDFOutputIntent outputIntent, PDFAErrorSetOutputIntent outputIntErrors) {
        errorsFound = true;
        return !errorsFound;
    }

    /**
     * Method that notifies the handler that the OutputIntents scanning is completed.
     * 
     * @return true if import needs to continue.
     */
    public boolean endOutputIntentScan(){
    	return !errorsFound;
    }

    /**
     * Methods under "Doc Metadata Scan". The following methods are called once
     * by the engine to validate document level metadata.
     */

    /**
     * This method is called to indicate that the doc metadata is about to be scanned.
     * 
     * @return true if the validation can continue
     */
    public boolean beginDocMetadataScan() {
   	
        return !errorsFound;
    }    
    
    /**
     * This method allows the handler to take action when an urecognized
     * namespace is found in a schema which specifies a property which is
     * not of data type structure. 
     * 
     * @param invalidUsage The invalid usages.
     * @return true if validation needs to continue.
     */
    public boolean invalidNamespaceUsage(Collection<PDFAInvalidNamespaceUsage> invalidUsage){
    	// Any invalid namespace usage counts as an error and stops the scan, even for an empty
    	// collection.
    	errorsFound = true;
    	
    	return !errorsFound;
    }

    /**
     * This method allows the handler to take action when errors are found in
     * the document metadata. For fixable errors, the handler should attempt 
     * to fix these errors during conversion.
     * 
     * @param docMetadataErrors The errors found.
     * 
     * @return true if validation needs to continue.
     */
    public boolean docMetadataError(PDFAErrorSetMetadata docMetadataErrors) {
        errorsFound = true;
        return !errorsFound;
    }

    /**
     * This method is called to indicate that the doc metadata scan is complete.
     * 
     * @return true if import needs to continue.
     */
    public boolean endDocMetadataScan() {
        return !errorsFound;
    }       
    
    /**
     * Methods under "Form Field Tree Scan".
     */

    /**
     * This method is called to indicate that the form field tree scan is about to begin.
     * 
     * @return true if the validation can continue
     */
    public boolean beginFormFieldTreeScan() {
        return !errorsFound;
    }

    /**
     * This method is called to indicate that the scan of a form field in the form field tree
     * is about to begin.
     * 
     * @return true if the scan of the form field can continue.
     */
    public boolean beginFormFieldScan(PDFField field) {
        // The field argument is ignored. Scanning continues only while no error has been latched.
        return !errorsFound;
    }
    
    /**
     * This method is called to indicate that the scan of form field scan has completed.
     * 
     * @return true if the validation can continue
     */
    public boolean endFormFieldScan() {
        return !errorsFound;
    }    

    /**
     * This method is called to indicate that the form field tree scan is over.
     * 
     * @return true if the validation can continue
     */
    public boolean endFormFieldTreeScan() {
        return !errorsFound;
    }
    
    /**
     * This method allows the handler to take action when errors are found in
     * form fields.  For fixable errors, the handler should take
     * action to fix these errors during validation.
     * 
     * @param formFieldErrors The errors associated with the form 
     * field currently being validated.
     * 
     * @return true if validation needs to continue.
     */
    public boolean formFieldError(PDFAErrorSetField formFieldErrors) {
        errorsFound = true;
        return !errorsFound;
    }   

    /**
     * Methods under "Page Tree Scan".
     */

    /**
     * This method is called to indicate that the page tree scan is about to begin.
     * 
     * @return true if the validation can continue
     */
    public boolean beginPageTreeScan() {
        return !errorsFound;
    }    
        
    /**
     * This method is called to indicate that the scan of a page within a tree
     * is about to begin.
     * 
     * @return true if the scan of the page can continue.
     */
    public boolean beginPageScan(PDFPage pdfPage, int pageIndex) {
        // Page and index are ignored. A page is scanned only if no earlier error occurred.
        return !errorsFound;
    }

    /**
     * This method allows the handler to take action when errors are found in
     * pages.  For fixable errors, the handler should take
     * action to fix these errors during validation.
     * 
     * @param pageErrors The errors associated with the page
     * currently being validated.
     * 
     * @return true if validation needs to continue.
     */
    public boolean pageError(PDFAErrorSetPage pageErrors) {
        errorsFound = true;
        return !errorsFound;
    }

    /**
     * This method is called to indicate that the scan of annotations within
     * the the page has begun.
     * 
     * @return true if the scan of the page can continue.
     */
    public boolean beginAnnotationsScan() {
        return !errorsFound;
    }
    
    /**
     * This method is called to indicate that the scan of an annotation
     * is about to begin.
     * 
     * @return true if the scan of the page can continue.
     */
    public boolean beginAnnotationScan(PDFAnnotation annotation) {
        return !errorsFound;
    }    

    /**
     * This method allows the handler to take action when errors are found in
     * annotations.  For fixable errors, the handler should take
     * action to fix these errors during validation.
     * 
     * @param annotationErrors PDFAErrorSetAnnotation The errors associated
     * with the annotation currently being validated.
     * 
     * @return true if validation needs to continue.
     */
    public boolean annotationError(PDFAErrorSetAnnotation annotationErrors) {
        errorsFound = true;
        return !errorsFound;
    }    

    /**
     * This method is called to indicate that the scan of an annotation has
     * completed.
     * 
     * @return true if the scan of the page can continue.
     */
    public boolean endAnnotationScan() {
        return !errorsFound;
    }

    /**
     * This method is called to indicate that the scan of annotations within
     * the the page has ended.
     * 
     * @return true if the scan of the page can continue.
     */
    public boolean endAnnotationsScan() {
        return !errorsFound;
    }
    
    /**
     * This method is called to indicate that the scan of a page within a tree
     * has completed.
     * 
     * @return true if the scan of the page can continue.
     */
    public boolean endPageScan() {
        return !errorsFound;
    }

    /**
     * This method is called to indicate that the page tree scan has ended.
     * 
     * @return true if the scan validation can continue.
     */
    public boolean endPageTreeScan() {
        return !errorsFound;
    }

    /**
     * This method is called to indicate that the content scan has begun.
     * Note that in case of form/pattern streams, this call indicates that that
     * the resource dictionary of the FormXObject is about to be scanned. This
     * call is followed by beginColorSpaceScan etc. At the end of the color space 
     * scan etc, this call is followed by the beginContentScan().
     * In the absence of form/pattern streams, this call would simply be followed
     * by the beginContentScan().
     * 
     * @param contents the PDFContent object which is being processed.
     * @param resources the PDFResources dictionary of the content/form XObject.
     * @return true if the scan validation can continue.
     */
    public boolean beginContentScan(PDFContents contents, PDFResources resources) {
        // Continuation depends only on the flag. The contents and resources are not looked at.
        return !errorsFound;
    }

    /**
     * This method is called to indicate that the scan of the colour spaces within the Resource
     * dictionary is about to begin.
     *  
     * @return true if import needs to continue.
     */
    public boolean beginColorSpaceScan(ASName name, PDFColorSpace colorSpace) {
        return !errorsFound;
    }   
       
    /**
     * This callback allows the handler to indicate whether action is to be taken
     * on the colorSpace object being scanned. Note that the callback can come 
     * from invalid entries in the Color Space Dictionary or Content. 
      * @param colorSpaceErrors PDFAErrorSetColorSpace The errors associated
     * with the colorSpaceObject which is being scanned.  
     * 
     * @return true if the scan can continue, else false.
     */
  
    public boolean colorSpaceError(PDFAErrorSetColorSpace colorSpaceErrors){
        errorsFound = true;
        return !errorsFound;
    }
    
    /**
     * This method is called to indicate that the scan of Color Spaces within the Resource
     * dictionary has ended.
     *  
     * @return true if import needs to continue.
     */
    public boolean endColorSpaceScan() {
        return !errorsFound;
    }   
    
    /**
     * This method is called to indicate that the scan of Fonts within the Resource
     * dictionary has begun.
     *  
     * @param pdfFont the font about to be scanned
     * @return true if import needs to continue.
     */
    public boolean beginFontScan(ASName name, PDFFont pdfFont) {
        return !errorsFound;
    }

    /**
     * This callback allows the handler to take action when errors are found
     * in a font resource and to indicate whether or not further inspection
     * is to continue.
     * 
     * @param fontErrors PDFAErrorSetFont The errors associated
     * with the font resource which is being scanned.
     *  
     * @return true if the scan validation can continue.
     */
  
    public boolean fontError(PDFAErrorSetFont fontErrors) {
        errorsFound = true;
        return !errorsFound;
    }
    
    /**
     * This method is called to indicate that the scan of Fonts within the Resource
     * dictionary has ended.
     * 
     * @return true if import needs to continue.
     */
    public boolean endFontScan() {
        return !errorsFound;
    }
    
    /**
     * This method is called to indicate that the scan of XObjects within the Resource
     * Dictionary has started.
     * 
     * @return true if import needs to continue.
     */
    public boolean beginXObjectScan(ASName name, PDFXObject pdfXObject){
    	return !errorsFound;
    }
    
    /**
     * This callback allows the handler to take action when errors are found
     * in an XObject and to indicate whether or not further inspection is
     * to continue.
     * 
     * @param xObjectErrors PDFAErrorSetXObject The errors associated
     * with the XObject currently being validated.
     * 
     * @return true if the scan validation can continue.
     */
    public boolean xObjectError(PDFAErrorSetXObject xObjectErrors) {
        errorsFound = true;
        return !errorsFound;
    }
    
    /**
     * This method is called to indicate that the scan of XObjects within the Resource
     * Dictionary has ended.
     * 
     * @return true if import needs to continue.
     */
    public boolean endXObjectScan(){
    	return !errorsFound;
    }
    
    /**
     * This method is called to indicate that the scan of Patterns within the Resource
     * Dictionary has started.
     * 
     * @return true if import needs to continue.
     */
    public boolean beginPatternScan(ASName name, PDFPatternTiling pdfPatternTiling)
    {
    	return !errorsFound;
    }
    
    /**
     * This callback method allows the handler to indicate whether or not further
     * inspection is to continue.
     * 
     * @param patternErrors PDFAErrorSetPattern The errors associated
     * with the pattern which is being processed/scanned.
     * 
     * @return true if the scan validation can continue.
     */
    public boolean patternError(PDFAErrorSetPattern patternErrors) {
        errorsFound = true;
        return !errorsFound;
    }
    
    /**
     * This method is called to indicate that the scan of Patterns within the Resource
     * Dictionary has ended.
     * 
     * @return true if import needs to continue.
     */
    public boolean endPatternScan() {
        return !errorsFound;
    }
    
    /**
     * This method is called to indicate that the content scan has ended.
     * This method should NOT be called when in form or pattern streams unlike beginContentScan.
     * endContentScan is called at the end of the colorSpace/XObject/Pattern scans.
     * 
     * @return true if the scan validation can continue.
     */
    public boolean endContentScan() {
        return !errorsFound;
    }
    
    /**
     * This callback allows the content scanner to indicate whether or not 
     * further inspection is to continue. 
     * 
     * @param contentError ASName error associated with the content, 
     * PDFAErrorSetContent contains the set of errors code from the content scan
     * 
     * @return true if the scan can continue, else false.
     */
  
    public boolean contentError(ASName operatorName, PDFAErrorSetContent contentError){
      	// Every content error stops the scan, whatever operator is named.
      	errorsFound = true;
    	return !errorsFound;
    }
    
    /**
     * This callback allows the extgstate scanner to indicate whether or not 
     * further inspection is to continue. 
     * @param extGstate for which the scan was performed
     * @param errors in ExtGstate
     * @return true if the scan can continue, else false.
     */
  
    public boolean extGStateError(PDFExtGState extGstate, PDFAErrorSetExtGState errors){
    	errorsFound = true;
    	return !errorsFound;
    }
    
    /**
     * This method is called to indicate that the document scan is about to complete.
     * @param errorsFound true if errors were found during the scan
     * @return true if import needs to continue.
     */
    public boolean endDocumentScan(boolean errorsFound) {
        // The parameter shadows the field, so this result comes from the engine's argument and not
        // from the errors latched by this handler. The field is left unchanged.
        return !errorsFound;
    }

	@Override
	public boolean invalidTypeUsage(Map<XMLElement, PropertyOptions> invalidUsage) {
		// Like the other error callbacks, any invalid type usage latches the error flag and halts
		// the scan, even when the map is empty.
		errorsFound = true;
		
    	return !errorsFound;
	}
}
