/*
 * Declares a single method that returns an untyped list of keys.
 */
package com.adobe.internal.pdfm.pdfa2;

import java.util.ArrayList;

public interface PDFA2ErrorKeys
{
    public ArrayList getKeys();
}
