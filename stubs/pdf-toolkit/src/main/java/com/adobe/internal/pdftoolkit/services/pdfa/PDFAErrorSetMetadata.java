// Stand-in for the PDF toolkit library (services.pdfa), written for this project from its callers: the PDF/A-1
// violations found on the document metadata.
package com.adobe.internal.pdftoolkit.services.pdfa;

public class PDFAErrorSetMetadata extends PDFAErrorFlags
{
    public boolean catalogMissingMetadata()
    {
        return has("catalogMissingMetadata");
    }

    public boolean elementUsedNotDefined()
    {
        return has("elementUsedNotDefined");
    }

    public boolean invalidPrefix()
    {
        return has("invalidPrefix");
    }

    public boolean invalidXMPHeader()
    {
        return has("invalidXMPHeader");
    }

    public boolean malformedMetadataXML()
    {
        return has("malformedMetadataXML");
    }

    public boolean metadataUsesFilter()
    {
        return has("metadataUsesFilter");
    }

    public boolean missingExtensionSchema()
    {
        return has("missingExtensionSchema");
    }

    public boolean pdfGeneralFailure()
    {
        return has("pdfGeneralFailure");
    }

    public boolean pdfaConformanceScanMismatch()
    {
        return has("pdfaConformanceScanMismatch");
    }

    public boolean pdfaInfoNotPresent()
    {
        return has("pdfaInfoNotPresent");
    }

    public boolean pdfaVersionScanMismatch()
    {
        return has("pdfaVersionScanMismatch");
    }

    public boolean schemaUsageNotValid()
    {
        return has("schemaUsageNotValid");
    }

    public boolean xmpAndDocInfoAuthorMismatch()
    {
        return has("xmpAndDocInfoAuthorMismatch");
    }

    public boolean xmpAndDocInfoCreationDateMismatch()
    {
        return has("xmpAndDocInfoCreationDateMismatch");
    }

    public boolean xmpAndDocInfoCreatorMismatch()
    {
        return has("xmpAndDocInfoCreatorMismatch");
    }

    public boolean xmpAndDocInfoKeywordsMismatch()
    {
        return has("xmpAndDocInfoKeywordsMismatch");
    }

    public boolean xmpAndDocInfoModDateMismatch()
    {
        return has("xmpAndDocInfoModDateMismatch");
    }

    public boolean xmpAndDocInfoProducerMismatch()
    {
        return has("xmpAndDocInfoProducerMismatch");
    }

    public boolean xmpAndDocInfoSubjectMismatch()
    {
        return has("xmpAndDocInfoSubjectMismatch");
    }

    public boolean xmpAndDocInfoTitleMismatch()
    {
        return has("xmpAndDocInfoTitleMismatch");
    }
}
