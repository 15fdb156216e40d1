// Stand-in for the PDF toolkit library (services.rcg), written for this project from its callers.
// What happens to text bigger than its box: it runs over (Auto) or its fonts shrink until it fits.
package com.adobe.internal.pdftoolkit.services.rcg;

public enum RCGOverflowMode
{
    Auto, ShrinkToFit
}
