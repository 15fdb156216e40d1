// Stand-in for the PDF toolkit library (services.ap.extension), written for this project from its callers.
// The appearance service hands each button field to a registered provider instead of building the button's
// appearance itself.
package com.adobe.internal.pdftoolkit.services.ap.extension;

import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFFieldButton;

public interface ButtonApProvider
{
    void generateAppearance(PDFFieldButton field) throws APExtensionException;
}
