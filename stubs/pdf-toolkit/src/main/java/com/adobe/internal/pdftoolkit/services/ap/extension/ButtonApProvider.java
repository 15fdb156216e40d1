/*
 * Stand-in for the PDF library's button appearance provider, written for this project:
 * the appearance service hands each button field to a registered provider instead of building
 * the button's appearance itself.
 */
package com.adobe.internal.pdftoolkit.services.ap.extension;

import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFFieldButton;

public interface ButtonApProvider
{
	void generateAppearance(PDFFieldButton field) throws APExtensionException;
}
