/*
 * Stand-in for the PDF toolkit library that 002_adobe uses, written for this project:
 * a PDF/A-2 error code marker class (the base of the Font error codes).
 */
package com.adobe.internal.pdftoolkit.services.pdfa2.error.codes;

public abstract class PDFA2AbstractFontErrorCode
{
}
