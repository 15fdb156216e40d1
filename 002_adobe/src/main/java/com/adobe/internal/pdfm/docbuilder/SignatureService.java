package com.adobe.internal.pdfm.docbuilder;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.docbuilder.signature.PDFSignatureVerification;
import com.adobe.internal.pdfm.docbuilder.signature.SignatureField;
import com.adobe.internal.pdfm.util.BoundingBox;

import java.util.List;

/**
 * Reading methods take a HandleHolder, while methods that change the document take a PDFMDocHandle
 * and return a new handle holding the result.
 */
public interface SignatureService {

    /**
     * Any Signatures found within this document will be loaded into 
     * SignatureField Objects.
     * 
     * @param document the document to process.
     * @return a list of SignatureField Objects found within the source 
     * document.
     * 
     * @throws DocBuilderException
     */
    public List<SignatureField> getSignatureFields(HandleHolder document) throws DocBuilderException;

    /**
     * Create a new Signature field in the document.
     * 
     * @param srcFile the document to process.
     * @param name The name of the newly created signature field. 
     * @param page the page to place the field on.
     * @param box the bounding box that defines the location of the signature field.
     * @return the new document is returned.
     * @throws DocBuilderException
     */
    public PDFMDocHandle addSignatureField(PDFMDocHandle srcFile, String name, 
    		int page, BoundingBox box) throws DocBuilderException;

    /**
     * Verifies the named signature in the document.
     * 
     * @param document the document to process.
     * @param signatureName the name of the signature to examine.
     * @return the verification result.
     * @throws DocBuilderException
     */
    public PDFSignatureVerification verify(HandleHolder document, String signatureName) throws DocBuilderException;

    /**
     * Sign the given document.
     * 
     * @param srcFile the document to process
     * @param signatureName The signature field name to sign.
     * @param certifyingSignatureName the name of the certifying signature.
     * @return the signed document.
     * @throws DocBuilderException
     */
    public PDFMDocHandle sign(PDFMDocHandle srcFile, String signatureName, String certifyingSignatureName) 
    	throws DocBuilderException;
    
    /**
     * Perform certification of the given document.
     * 
     * @param srcFile the document to process.
     * @param signatureFieldName The signatureFieldName to certify.
     * @param certifyingSignatureName the field that is used to hold the certification.
     * @return the certified document.
     * @throws DocBuilderException
     */
    public PDFMDocHandle certify(PDFMDocHandle srcFile, String signatureFieldName, 
    		String certifyingSignatureName) throws DocBuilderException;

}
