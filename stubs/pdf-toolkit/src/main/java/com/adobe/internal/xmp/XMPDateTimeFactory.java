// Stand-in for the XMP toolkit (com.adobe.internal.xmp), written for this project from its callers.
package com.adobe.internal.xmp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public final class XMPDateTimeFactory
{
    private XMPDateTimeFactory()
    {
    }

    private static final class DateTime implements XMPDateTime
    {
        private final Calendar calendar;

        DateTime(Calendar calendar)
        {
            this.calendar = (Calendar) calendar.clone();
        }

        public Calendar getCalendar()
        {
            return (Calendar) calendar.clone();
        }

        public String getISO8601String()
        {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.ROOT);
            f.setTimeZone(calendar.getTimeZone());
            return f.format(calendar.getTime());
        }

        public String toString()
        {
            return getISO8601String();
        }
    }

    public static XMPDateTime createFromCalendar(Calendar calendar)
    {
        return new DateTime(calendar);
    }

    public static XMPDateTime getCurrentDateTime()
    {
        return new DateTime(new GregorianCalendar());
    }

    /** The same instant in UTC. */
    public static XMPDateTime convertToUTCTime(XMPDateTime dateTime)
    {
        Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(dateTime.getCalendar().getTimeInMillis());
        return new DateTime(utc);
    }
}
