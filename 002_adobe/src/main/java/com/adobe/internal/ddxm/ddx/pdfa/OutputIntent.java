/*
 * Holds an output intent element whose color space name PDFAProfile matches against the conversion
 * color spaces; it adds only a readable toString.
 */
package com.adobe.internal.ddxm.ddx.pdfa;

import com.adobe.internal.ddxm.model.OutputIntentType;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

/**
 * OutputIntent Node
 */
public class OutputIntent extends OutputIntentType
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(OutputIntent.class);

    public OutputIntent()
    {
        super();
    }

    @Override
    public String toString()
    {
        return "{OutputIntent colorSpace=" + getColorSpace() + "}";
    }
}
