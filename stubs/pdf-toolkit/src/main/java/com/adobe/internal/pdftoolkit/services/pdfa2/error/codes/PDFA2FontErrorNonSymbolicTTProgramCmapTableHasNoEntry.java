// Stand-in for the PDF toolkit library (services.pdfa2.error.codes), written for this project from its callers:
// a PDF/A-2 error code marker class (one Font error).
package com.adobe.internal.pdftoolkit.services.pdfa2.error.codes;

public class PDFA2FontErrorNonSymbolicTTProgramCmapTableHasNoEntry extends PDFA2AbstractFontErrorCode
{
}
