// Stand-in for the PDF toolkit library (services.pdfa2.error.codes), written for this project from its callers:
// a PDF/A-2 error code marker class (the base of the Pattern error codes).
package com.adobe.internal.pdftoolkit.services.pdfa2.error.codes;

public abstract class PDFA2AbstractPatternErrorCode
{
}
