// Stand-in for the XMP toolkit (com.adobe.internal.xmp), written for this project from its callers.
package com.adobe.internal.xmp;

import java.util.Calendar;

/** A date and time as XMP writes it (ISO 8601). */
public interface XMPDateTime
{
    Calendar getCalendar();

    /** The date as ISO 8601, e.g. 2020-01-02T03:04:05.678+01:00. */
    String getISO8601String();
}
