// Stand-in for the date format of the outside globalization library com.adobe.agl, written for this
// project from its callers; it hands on to ICU4J's com.ibm.icu.text.DateFormat.
package com.adobe.agl.text;

import java.util.Date;

public abstract class DateFormat
{
    private final com.ibm.icu.text.DateFormat icuFormat;

    protected DateFormat(com.ibm.icu.text.DateFormat icuFormat)
    {
        this.icuFormat = icuFormat;
    }

    public final String format(Date date)
    {
        return icuFormat.format(date);
    }
}
