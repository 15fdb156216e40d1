// Stand-in for the PDF toolkit library (services.xfa), written for this project from its callers: how the XFA of a
// document is taken into the form engine.
package com.adobe.internal.pdftoolkit.services.xfa;

public class XFAProcessingOptions
{
    private final boolean layout;
    private final boolean mergeData;

    /** layout: lay the form out; mergeData: merge the datasets into the form (the stand-in engine does neither). */
    public XFAProcessingOptions(boolean layout, boolean mergeData)
    {
        this.layout = layout;
        this.mergeData = mergeData;
    }
}
