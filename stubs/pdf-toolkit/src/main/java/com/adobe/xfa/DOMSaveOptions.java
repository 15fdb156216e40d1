// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: how a document is
// written. Display format 0 writes the XML as it is held; any other value writes it indented.
package com.adobe.xfa;

public class DOMSaveOptions
{
    private int displayFormat = 0;

    public void setDisplayFormat(int displayFormat)
    {
        this.displayFormat = displayFormat;
    }

    public int getDisplayFormat()
    {
        return displayFormat;
    }
}
