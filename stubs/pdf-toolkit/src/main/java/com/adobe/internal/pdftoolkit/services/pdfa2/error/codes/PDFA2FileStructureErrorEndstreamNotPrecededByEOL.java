/*
 * Stand-in for the PDF toolkit library that 002_adobe uses, written for this project:
 * a PDF/A-2 error code marker class (one FileStructure error).
 */
package com.adobe.internal.pdftoolkit.services.pdfa2.error.codes;

public class PDFA2FileStructureErrorEndstreamNotPrecededByEOL extends PDFA2AbstractFileStructureErrorCode
{
}
