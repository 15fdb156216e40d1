// Stand-in for the PDF toolkit library (services.pdfa), written for this project from its callers: how a conversion
// treats optional content.
package com.adobe.internal.pdftoolkit.services.pdfa;

public enum PDFAOCConversionMode
{
    ConvertOCUsingDefaultConfigIncludingUsageApp,
    MakeAllOptionalContentVisible
}
