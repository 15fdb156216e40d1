// Stand-in for the calendar class of the outside globalization library com.adobe.agl, written for this
// project from its callers, which only hold it as a field type.
package com.adobe.agl.util;

public abstract class Calendar
{
    protected Calendar()
    {
    }
}
