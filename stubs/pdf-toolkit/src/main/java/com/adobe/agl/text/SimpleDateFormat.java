// Stand-in for the pattern date format of the outside globalization library com.adobe.agl, written for
// this project from its callers; it hands on to ICU4J's com.ibm.icu.text.SimpleDateFormat, which
// throws IllegalArgumentException for a malformed pattern.
package com.adobe.agl.text;

import java.util.Date;
import java.util.Locale;

public class SimpleDateFormat extends DateFormat
{
    public SimpleDateFormat(String pattern)
    {
        super(checked(new com.ibm.icu.text.SimpleDateFormat(pattern)));
    }

    public SimpleDateFormat(String pattern, Locale locale)
    {
        super(checked(new com.ibm.icu.text.SimpleDateFormat(pattern, locale)));
    }

    /** ICU checks the pattern letters only when it formats: one format here rejects a malformed pattern. */
    private static com.ibm.icu.text.SimpleDateFormat checked(com.ibm.icu.text.SimpleDateFormat format)
    {
        format.format(new Date(0));
        return format;
    }
}
