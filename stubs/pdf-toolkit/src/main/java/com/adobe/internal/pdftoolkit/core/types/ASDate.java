// Stand-in for the PDF toolkit library (core types), written for this project from its callers.
// A PDF date (D:YYYYMMDDHHmmSSOHH'mm'); the time zone is null when the date string had none.
package com.adobe.internal.pdftoolkit.core.types;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ASDate implements Comparable<ASDate>
{
    private static final Pattern PDF_DATE = Pattern.compile(
        "(?:D:)?(\\d{4})(\\d{2})?(\\d{2})?(\\d{2})?(\\d{2})?(\\d{2})?(?:(Z)|([+-])(\\d{2})'?(?:(\\d{2})'?)?)?\\s*");

    private Date date;
    private TimeZone timeZone;
    private String unawareString;

    public ASDate()
    {
        this(new Date(), TimeZone.getDefault());
    }

    public ASDate(Date date)
    {
        this(date, TimeZone.getDefault());
    }

    public ASDate(Date date, TimeZone timeZone)
    {
        this.date = date;
        this.timeZone = timeZone;
        this.unawareString = format(date, timeZone == null ? TimeZone.getDefault() : timeZone);
    }

    public ASDate(String pdfDate)
    {
        this(pdfDate, null);
    }

    /** Parses a PDF date; the given zone applies when the string names none. */
    public ASDate(String pdfDate, TimeZone zone)
    {
        Matcher m = pdfDate == null ? null : PDF_DATE.matcher(pdfDate.trim());
        if (m == null || !m.matches())
        {
            this.unawareString = pdfDate;
            this.timeZone = zone;
            return;
        }
        TimeZone tz = zone;
        if (m.group(7) != null)
            tz = TimeZone.getTimeZone("UTC");
        else if (m.group(8) != null)
        {
            int h = Integer.parseInt(m.group(9));
            int min = m.group(10) == null ? 0 : Integer.parseInt(m.group(10));
            tz = TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", m.group(8), h, min));
        }
        this.timeZone = tz;
        StringBuilder sb = new StringBuilder("D:");
        for (int g = 1; g <= 6; g++)
            sb.append(m.group(g) == null ? (g == 2 || g == 3 ? "01" : "00") : m.group(g));
        this.unawareString = sb.toString();
        if (tz != null)
        {
            Calendar cal = new GregorianCalendar(tz);
            cal.clear();
            cal.setLenient(false);
            try
            {
                cal.set(Integer.parseInt(m.group(1)), num(m.group(2), 1) - 1, num(m.group(3), 1),
                    num(m.group(4), 0), num(m.group(5), 0), num(m.group(6), 0));
                this.date = cal.getTime();
            }
            catch (IllegalArgumentException e)
            {
                this.date = null;
            }
        }
    }

    private static int num(String s, int dflt)
    {
        return s == null ? dflt : Integer.parseInt(s);
    }

    private static String format(Date date, TimeZone tz)
    {
        Calendar cal = new GregorianCalendar(tz);
        cal.setTime(date);
        return String.format("D:%04d%02d%02d%02d%02d%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
            cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE),
            cal.get(Calendar.SECOND));
    }

    /** True when the date and its time zone are known. */
    public boolean isDateValid()
    {
        return date != null && timeZone != null;
    }

    public Date toDate()
    {
        return date;
    }

    public TimeZone getTimeZone()
    {
        return timeZone;
    }

    public String toStringTimezoneUnaware()
    {
        return unawareString;
    }

    public String toString()
    {
        if (date == null || timeZone == null)
            return unawareString;
        int offset = timeZone.getOffset(date.getTime()) / 60000;
        if (offset == 0)
            return unawareString + "Z";
        char sign = offset < 0 ? '-' : '+';
        offset = Math.abs(offset);
        return String.format("%s%c%02d'%02d'", unawareString, sign, offset / 60, offset % 60);
    }

    public int compareTo(ASDate other)
    {
        if (date != null && other.date != null)
            return date.compareTo(other.date);
        return String.valueOf(unawareString).compareTo(String.valueOf(other.unawareString));
    }

    public boolean equals(Object o)
    {
        return o instanceof ASDate && compareTo((ASDate) o) == 0;
    }

    public int hashCode()
    {
        return date != null ? date.hashCode() : String.valueOf(unawareString).hashCode();
    }
}
