// Stand-in for the PDF toolkit library (services.rcg), written for this project from its callers.
// Whether lines wrap at the width of the box.
package com.adobe.internal.pdftoolkit.services.rcg;

public enum RCGWrapOption
{
    Wrap, NoWrap
}
