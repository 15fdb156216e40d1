// Stand-in for the PDF toolkit library (pdf.graphics.colorspaces), written for this project from its
// callers: the rendering intents of PDF.
package com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces;

import com.adobe.internal.pdftoolkit.core.types.ASName;

public final class PDFRenderingIntent
{
    public static final PDFRenderingIntent RELATIVE_COLORIMETRIC = new PDFRenderingIntent("RelativeColorimetric");

    private final ASName name;

    private PDFRenderingIntent(String name)
    {
        this.name = ASName.create(name);
    }

    public ASName getValue()
    {
        return name;
    }

    @Override
    public String toString()
    {
        return name.asString();
    }
}
