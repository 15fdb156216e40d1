// Stand-in for the PDF toolkit library (services.pdfa2), written for this project from its callers: which saves
// keep a document's file structure PDF/A-conformant.
package com.adobe.internal.pdftoolkit.services.pdfa2;

public enum PDFA2SaveTypes
{
    /** The file structure conforms: any save (incremental, full or linear) keeps it so. */
    INCREMENTAL_OR_FULL_OR_LINEARSAVE,
    /** Only a full or linear save gives a conformant file structure. */
    FULL_OR_LINEARSAVE,
    /** A full or linear save fixes part of the file structure violations. */
    PARTIALLYFIXABLE_BY_FULL_OR_LINEARSAVE
}
