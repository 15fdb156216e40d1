// Stand-in for the PDF toolkit library (services.pdfa2.error), written for this project from its callers: the XMP
// errors of one metadata stream: its own, and those of each embedded packet by name.
package com.adobe.internal.pdftoolkit.services.pdfa2.error;

import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractXMPErrorCode;

import java.util.LinkedHashMap;
import java.util.Map;

public class PDFA2XMPErrorCollector
{
    private final PDFA2ErrorSet<PDFA2AbstractXMPErrorCode> errorSet = new PDFA2ErrorSet<PDFA2AbstractXMPErrorCode>();
    private final Map<String, PDFA2ErrorSet<PDFA2AbstractXMPErrorCode>> errorMap =
            new LinkedHashMap<String, PDFA2ErrorSet<PDFA2AbstractXMPErrorCode>>();

    public PDFA2ErrorSet<PDFA2AbstractXMPErrorCode> getErrorSet()
    {
        return errorSet;
    }

    public Map<String, PDFA2ErrorSet<PDFA2AbstractXMPErrorCode>> getErrorMap()
    {
        return errorMap;
    }
}
