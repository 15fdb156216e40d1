// Stand-in for the PDF toolkit library (services.rcg), written for this project from its callers.
// How the text sits vertically in its box.
package com.adobe.internal.pdftoolkit.services.rcg;

public enum RCGAlignment
{
    Top, Bottom
}
