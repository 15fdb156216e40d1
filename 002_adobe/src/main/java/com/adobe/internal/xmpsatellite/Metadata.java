package com.adobe.internal.xmpsatellite;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidDocumentException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidParameterException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFSecurityException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFUnableToCompleteOperationException;
import com.adobe.internal.pdftoolkit.exceptions.PDFInvalidXMLException;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * Interface to all methods needed to get/set metadata in PDF
 * 
 * To get PDF metadata call MetadataFactory.getMetadataFromDoc(PDFDocument) to
 * get the default implementation
 * 
 */
public interface Metadata
{
    /**
     * Updates or adds metadata information into PDF.
     * 
     * @throws PDFInvalidXMLException
     */
    void commit() throws PDFInvalidXMLException, PDFIOException,
            PDFInvalidDocumentException, PDFSecurityException,
            PDFUnableToCompleteOperationException;

    /**
     * Imports XMP data
     * 
     * @param xmpStream
     *            The input stream to read xmp data from.
     * @throws PDFInvalidXMLException
     *             If the XML data is invalid.
     */
    void importXMP(InputStream xmpStream) throws PDFInvalidXMLException,
            PDFIOException, PDFInvalidDocumentException, PDFSecurityException,
            PDFUnableToCompleteOperationException,
            PDFInvalidParameterException;

    /**
     * This method exports metadata information.
     * 
     * @throws PDFUnableToCompleteOperationException
     *             if export fails.
     */
    void exportXMP(OutputStream xmpStream)
            throws PDFUnableToCompleteOperationException,
            PDFInvalidDocumentException, PDFIOException, PDFSecurityException;

    /**
     * This method updates the IDs.
     * 
     * @throws PDFUnableToCompleteOperationException
     *             If the update operation fails.
     * @throws PDFInvalidXMLException
     *             If metadata does not conforms to XMP specification.
     */
    void updateIDs(Random random)
            throws PDFUnableToCompleteOperationException,
            PDFInvalidXMLException, PDFIOException,
            PDFInvalidDocumentException, PDFSecurityException;

    /**
     * This method sets the keywords.
     * 
     * @param keywords
     *            This List contains the keywords as entered by the user
     *            seperated by commas wherever required.
     * @throws PDFIOException
     *             I/O exception.
     * @throws PDFInvalidXMLException
     *             If the XMP Metadata is not valid, then this exception is
     *             thrown.
     */
    void setKeywords(List keywords) throws PDFInvalidXMLException,
            PDFIOException, PDFInvalidDocumentException,
            PDFSecurityException, PDFUnableToCompleteOperationException;

    /**
     * Used for setting Keywords.
     * 
     * @param keywords
     *            - Keywords that are to be configured.
     */
    void setKeywords(String keywords) throws PDFInvalidXMLException,
            PDFIOException, PDFInvalidDocumentException,
            PDFSecurityException, PDFUnableToCompleteOperationException;

    /**
     * Retrieves the Keywords.
     * 
     * @return A list consisting of the keywords associated to the document.
     */
    List getKeywordsAsList()
            throws PDFUnableToCompleteOperationException;

    /**
     * Retrieves the keywords associated to the document.
     * 
     * @return A string retrieved from the keywords
     */
    String getKeywordsAsString() throws PDFInvalidDocumentException,
            PDFIOException, PDFSecurityException,
            PDFUnableToCompleteOperationException;

    /**
     * Associates a new keyword to the Document.
     * 
     * @param keyword
     *            The keyword to configure.
     */
    void addKeyword(String keyword)
            throws PDFInvalidDocumentException, PDFIOException,
            PDFSecurityException, PDFInvalidXMLException,
            PDFUnableToCompleteOperationException;

    /**
     * Removes the keywords from the document.
     */
    void removeKeywords()    throws PDFInvalidDocumentException,PDFIOException, PDFSecurityException,
            PDFInvalidXMLException, PDFUnableToCompleteOperationException;

    /**
     * Removes a given keyword from the XMP.
     * 
     * @param keyword
     *            Keyword to be removed from the XMP.
     * @throws PDFUnableToCompleteOperationException
     *             If the requested operation can't be executed by the
     *             implementation.
     * @throws PDFInvalidXMLException
     *             If the metadata vioaltes the XMP specification.
     */
    void removeKeyword(String keyword)
            throws PDFUnableToCompleteOperationException,
            PDFInvalidXMLException, PDFIOException,
            PDFInvalidDocumentException, PDFSecurityException;

    /**
     * Returns the current Author associated with the document.
     * 
     * @return Author of the document.
     */
    String getAuthor() throws PDFUnableToCompleteOperationException;

    /**
     * Returns the list containing the Authors associated with the document.
     * 
     * @return contains the list of all authors.
     */
    List getAuthors() throws PDFUnableToCompleteOperationException;

    /**
     * This method sets the default author of the document.
     * 
     * @param author
     *            Name of the author for the document.
     */
    void setAuthor(String author) throws PDFInvalidDocumentException,
            PDFIOException, PDFSecurityException, PDFInvalidXMLException,
            PDFUnableToCompleteOperationException, PDFException;

    /**
     * Adds autor to the document metadata.
     * 
     * @param author
     *            Name of the Author to add.
     * @throws PDFUnableToCompleteOperationException
     */
    void addAuthor(String author)
            throws PDFUnableToCompleteOperationException,
            PDFInvalidDocumentException, PDFIOException,
            PDFSecurityException, PDFInvalidXMLException;

    /**
     * Removes the Author from the metadata details.
     */
    void removeAuthors()
            throws PDFInvalidDocumentException, PDFIOException,
            PDFSecurityException, PDFInvalidXMLException,
            PDFUnableToCompleteOperationException;

    /**
     * This setter method sets the Subject configured for the document
     * 
     * @param subject
     *            Subject that is to be configured for the document.
     */
    void setSubject(String subject)
            throws PDFUnableToCompleteOperationException,
            PDFInvalidDocumentException, PDFIOException,
            PDFSecurityException, PDFInvalidXMLException;

    /**
     * This method returns the Subject configured for the document.
     * 
     * @return Subject configured to the document.
     */
    String getSubject() throws PDFUnableToCompleteOperationException;

    /**
     * This method removes the Subject from the configured metadata.
     */
    void removeSubject()    throws PDFInvalidDocumentException,PDFIOException, PDFSecurityException,
            PDFInvalidXMLException, PDFUnableToCompleteOperationException;

    /**
     * This method sets the Title for the document.
     * 
     * @param title
     *            Title that is to be configured for the document.
     */
    void setTitle(String title)
            throws PDFUnableToCompleteOperationException,
            PDFInvalidDocumentException, PDFIOException,
            PDFSecurityException, PDFInvalidXMLException;

    /**
     * This method returns the Title configured for the document.
     * 
     * @return Title configured to the document.
     */
    String getTitle() throws PDFUnableToCompleteOperationException;

    /**
     * This method removes the Title from the configured metadata.
     */
    void removeTitle() throws PDFInvalidDocumentException,
            PDFIOException, PDFSecurityException, PDFInvalidXMLException,
            PDFUnableToCompleteOperationException;

    /**
     * This setter method sets the Producer configured for the document.
     * 
     * @param producer
     *            Producer that is to be configured for the document.
     */
    void setProducer(String producer)
            throws PDFUnableToCompleteOperationException,
            PDFInvalidDocumentException, PDFIOException,
            PDFSecurityException, PDFInvalidXMLException;

    /**
     * This method returns the Producer configured for the document.
     * 
     * @return Producer configured to the document.
     */
    String getProducer() throws PDFUnableToCompleteOperationException;

    /**
     * This method removes the Producer from the configured metadata.
     */
    void removeProducer()
    	throws PDFInvalidDocumentException,PDFIOException,PDFSecurityException,PDFInvalidXMLException, PDFUnableToCompleteOperationException;

    /**
     * This setter method sets the Creator configured for this document.
     * 
     * @param creator
     *            Creator that is to be configured for this document.
     */
    void setCreator(String creator)
            throws PDFUnableToCompleteOperationException,
            PDFInvalidDocumentException, PDFIOException,
            PDFSecurityException, PDFInvalidXMLException;

    /**
     * This method returns the Creator configured for the document.
     * 
     * @return Creator configured to the document.
     */
    String getCreator() throws PDFUnableToCompleteOperationException;

    /**
     * This method removes the Creator from the configured metadata.
     */
    void removeCreator() throws PDFInvalidDocumentException,PDFIOException, PDFSecurityException,
            PDFInvalidXMLException, PDFUnableToCompleteOperationException;

    /**
     * This method returns the creation date.
     * 
     * @return The creation date for the document
     */
    Calendar getCreationDate()
            throws PDFUnableToCompleteOperationException;

    /**
     * This method sets the creation date for the document.
     * 
     * @param date
     *            CreationDate that is to be configured for the document.
     */
    void setCreationDate(Calendar date)
            throws PDFUnableToCompleteOperationException,
            PDFInvalidDocumentException, PDFIOException,
            PDFSecurityException, PDFInvalidXMLException;

    /**
     * This method returns the last modification date.
     * 
     * @return The mod date for the document
     */
    Calendar getModDate() throws PDFUnableToCompleteOperationException;

    /**
     * This method sets the mod date for the document.
     * 
     * @param date
     *            ModDate that is to be configured for the document.
     */
    void setModDate(Calendar date)
            throws PDFUnableToCompleteOperationException,
            PDFInvalidDocumentException, PDFIOException,
            PDFSecurityException, PDFInvalidXMLException;

    /**
     * This method returns the trap status as "True", if the document has been
     * trapped. Else "False" is being returned. If the trap status is "Unknown",
     * then null is being returned.
     * 
     * @return The final trap status retrieved from the document.
     */
    String getTrapped() throws PDFUnableToCompleteOperationException;

    /**
     * This method sets the trap status of the document.
     * 
     */
    void setTrapped(String trapped)
            throws PDFUnableToCompleteOperationException,
            PDFInvalidDocumentException, PDFIOException,
            PDFSecurityException, PDFInvalidXMLException;

    /**
     * This method returns the names of the custom properties present in the
     * current document.
     * 
     * @return Names of the custom properties present in the current document
     * @throws PDFUnableToCompleteOperationException
     *             if cannot perform the requested task.
     */
    List getCustomPropertyNames()
            throws PDFUnableToCompleteOperationException;

    /**
     * This method takes the name of the custom property as input and returns
     * its value.
     * 
     * @param customPropertyName
     *            Name of the custom property.
     * @return The value of the property.
     * @throws PDFUnableToCompleteOperationException
     *             If the requested operation cannot be executed by the
     *             implementation.
     */
    String getCustomProperty(String customPropertyName)
            throws PDFUnableToCompleteOperationException;

    /**
     * This method adds the custom property with specified name and Value to
     * DocumentInfoDictionary(DID) of a current document.
     * 
     * @param Name
     *            Name of the custom property
     * @param Value
     *            Value of the custom property
     * 
     * @throws PDFUnableToCompleteOperationException
     *             If the requested operation cannot be executed by the
     *             implementation.
     */
    void addCustomProperty(String Name, String Value)
            throws PDFUnableToCompleteOperationException,
            PDFInvalidDocumentException, PDFIOException,
            PDFSecurityException, PDFInvalidXMLException;

    /**
     * This method removes the Custom property with specified Name from
     * DocumentInfoDictionary(DID).
     * 
     * @param customPropertyName
     *            Name of the custom property.
     */
    void removeCustomProperty(String customPropertyName);

}
