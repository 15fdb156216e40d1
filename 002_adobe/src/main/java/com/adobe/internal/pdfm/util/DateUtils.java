package com.adobe.internal.pdfm.util;

import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.types.ASDate;
import com.adobe.logging.MsgUtil;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The DateUtils class is a set of utility methods for converting between XFA
 * and PDF formats of dates.
 * 
 * 
 */
public class DateUtils {

    final static int MSEC_PER_SEC = 1000;
    final static int SEC_PER_MIN = 60;
    final static int MIN_PER_HOUR = 60;
    
    /**
     * Built once when the class loads. It needs a 4-digit year, two-digit fields, optional
     * fractional seconds and either "Z" or ±HH:MM.
     */
    final static Pattern XS_DATE_TIME_PATTERN = DateUtils.procureDatePattern();
    public final static String DEFAULT_STYLEDTEXT_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ";
    public final static String ISO8601_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Coordinated Universal Time.
     */
    public final static TimeZone UTC = TimeZone.getTimeZone("UTC");
    
    /**
     * Create today's date in PDF regular format as a string
     * 
     * @return <String> current date as a PDF Data String
     */
    public static String currentDateAsPdfDate() {
        ASDate today = new ASDate();
        return today.toString();
    }

    /**
     * Converts a Calendar date to a PDF date string
     * 
     * @param xmlDate
     *            the Calendar date to convert
     * @return a PDF date string
     */
    public static String calendarToPDFDate(Calendar xmlDate) {

        ASDate gibDate = calendarToASDate(xmlDate);
        return gibDate.toString();
    }

    /**
     * Converts a Calendar date to an ASDate
     * 
     * @param calendar
     *            the Calendar date to convert
     * @return an ASDate for the calendar's time and timezone
     */
    public static ASDate calendarToASDate(Calendar calendar) {
        ASDate asDate = new ASDate(calendar.getTime(), calendar.getTimeZone());
        return asDate;
    }

    /**
     * Converts a Calendar date to an ISO date string as per NewXFA
     * 
     * @param calendar
     *            used as intermediate object
     * @return an ISO date string as per NewXFA
     */
    public static String calendarToXMLDate(Calendar calendar) {
        Date date = calendar.getTime();
        TimeZone tz = calendar.getTimeZone();
        String result = dateToXMLDate(date, tz);

        return result;
    }

    /**
     * Converts an ASDate to an ISO Date
     * 
     * @param inASDate
     *            the date to convert
     * @param timeZone
     *            TimeZone used when the ASDate has none; UTC if null
     * @return an ISO date string as per NewXFA, or an empty string if the date is not valid
     */
    public static String asDateToXMLDate(ASDate inASDate, TimeZone timeZone)
            throws PDFException {
        // The result stays an empty string if the ASDate is still not valid after being rebuilt
        // with the resolved timezone.
        String result = "";
        ASDate asDate = inASDate;
        Date date = asDate.toDate();
        TimeZone tz = asDate.getTimeZone();
        if (tz == null) {
            tz = timeZone == null ? UTC : timeZone;
        }
        if (!asDate.isDateValid()) {
            // rebuild the ASDate from its timezone-unaware string, applying the resolved timezone
            asDate = new ASDate( asDate.toStringTimezoneUnaware(), tz);
        }
        if (asDate.isDateValid()) {
            date = asDate.toDate();
            result = dateToXMLDate(date, tz);
        }
        return result;
    }

    /**
     * Converts a java.util.Date to an ISO Date
     * 
     * @param date
     *            used as intermediate object
     * @param tz
     *            TimeZone used in conversion
     * @return an ISO date string as per NewXFA
     */
    static public String dateToXMLDate(Date date, TimeZone tz) {
        SimpleDateFormat sdf = new SimpleDateFormat( ISO8601_PATTERN);
        sdf.setTimeZone(tz);

        StringBuffer sb = new StringBuffer(sdf.format(date));

        final DecimalFormat dd = new DecimalFormat("00");
        // The offset in effect at the date is used, so daylight saving is included. A zero
        // offset writes "Z".
        int offset = tz.getOffset(date.getTime());
        String sign = "+";
        if (offset == 0) {
            sb.append('Z');
        } else {
            if (offset < 0) {
                sign = "-";
                offset = -offset;
            }
            // Example: -19800000 ms becomes 5 hours, with 1800000 ms left over, which is 30
            // minutes, written as "-05:30".
            int div = 60 * 60 * 1000; // 60 min per hour x 60 sec per min x 1000 msec per sec
            int offsetHours = offset / div;
            offset -= (offsetHours * div); // now offset < div
            div = 60 * 1000; // 60 sec per min x 1000 msec per sec
            int offsetMinutes = offset / div;
            sb.append(sign);
            sb.append(dd.format(offsetHours));
            sb.append(':');
            sb.append(dd.format(offsetMinutes));
        }
        return sb.toString();
    }

    /**
     * Converts an ISO Date to a Calendar object
     * 
     * @param xmlDate
     *            the date String to convert
     * @return the converted Calendar date
     */
   static public Calendar xmlDateToCalendar(String xmlDate) throws PDFMException {
        Matcher matcher = XS_DATE_TIME_PATTERN.matcher(xmlDate);
        if (!matcher.matches()) {
            throw new PDFMException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00022_INVALID_DATE, xmlDate));
        }
        String year = matcher.group(1);
        String month = matcher.group(2);
        String day = matcher.group(3);
        String hour = matcher.group(4);
        String minute = matcher.group(5);
        String second = matcher.group(6);
        String fraction = matcher.group(7);
        if (fraction != null) {
            // The fraction is joined to the seconds, so "07" plus ".25" parses as 7.25.
            second += fraction;
        }
        Calendar result = Calendar.getInstance();
        result.clear();

        result.set(Calendar.YEAR, Integer.parseInt(year));
        result.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        result.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
        result.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
        result.set(Calendar.MINUTE, Integer.parseInt(minute));
        // Whole seconds are folded into the milliseconds, and Calendar's lenient mode carries them
        // over. 7.25 s gives 7250 ms.
        int msec = (int) ((MSEC_PER_SEC * Double.parseDouble(second)) + 0.5);
        result.set(Calendar.MILLISECOND, msec);

        TimeZone timeZone = null;
        // The groups follow the order of the parentheses in procureDatePattern. Group 10 is the
        // sign, 11 the hours and 12 the minutes.
        String tz = matcher.group(8);
        if (tz.equals("Z")) {
            timeZone = TimeZone.getTimeZone("UTC");
        } else {
            String tzSign = matcher.group(10);
            int sign = tzSign.equals("-") ? -1 : 1;
            hour = matcher.group(11);
            // Both parts take the sign, so "-05:30" gives -5 hours and -30 minutes, which fits
            // procureTimeZone's same-sign rule.
            int offsetHours = sign * Integer.parseInt(hour);
            minute = matcher.group(12);
            int offsetMinutes = sign * Integer.parseInt(minute);
            timeZone = procureTimeZone(offsetHours, offsetMinutes);
        }
        result.setTimeZone(timeZone);
        return result;
    }

    /**
     * Converts an ISO Date to an ASDate
     * 
     * @param xmlDate
     *            the date String to convert
     * @return an ASDate representation of an ISO Date
     */
    static public ASDate xmlDateToASDate(String xmlDate) throws PDFMException {
        Calendar calendar = xmlDateToCalendar(xmlDate);
        ASDate result = calendarToASDate(calendar);
        return result;
    }

    /**
     * Returns a <tt>TimeZone</tt> object given the hours and minutes offsets
     * from UTC. The offset can be negative to represent Timezones behind UTC
     * time. Hours and minutes must have values with the same signs.
     * 
     * @param offsetHours
     *            hours offset
     * @param offsetMinutes
     *            minutes offset
     * @return a timezone objects for the given offset
     * @throws IllegalArgumentException
     *             if hours and minutes have opposite signs
     */
    static public TimeZone procureTimeZone(int offsetHours, int offsetMinutes) {
        TimeZone result = null;
        // The product is taken as a long so the sign test cannot overflow.
        if ((long) offsetHours * offsetMinutes < 0) {
            throw new IllegalArgumentException(
                    "offset hours and minutes have opposite signs");
        }
        int rawOffset = (offsetHours * MIN_PER_HOUR + offsetMinutes) * SEC_PER_MIN * MSEC_PER_SEC;
        String[] ids = TimeZone.getAvailableIDs(rawOffset);
        if (ids != null && ids.length > 0) {
            // Among zones with the same offset, the shortest ID wins and ties go alphabetically.
            // This makes the choice deterministic.
            Comparator shortestNameToLongestName = new Comparator() {
                public int compare(Object o1, Object o2) {
                    String id1 = (String) o1;
                    String id2 = (String) o2;
                    int len1 = id1.length();
                    int len2 = id2.length();
                    int diff = len1 - len2;
                    if (diff == 0) {
                        diff = id1.compareTo(id2);
                    }
                    return diff;
                }
            };
            Arrays.sort(ids, shortestNameToLongestName);
            result = TimeZone.getTimeZone(ids[0]);
        } else {
            // When no zone ID matches the offset, a clone of the default zone gets the raw offset.
            // Cloning leaves the shared default unchanged.
            result = (TimeZone) TimeZone.getDefault().clone();
            result.setID("unknown");
            result.setRawOffset(rawOffset); // ASDate can handle this
        }
        return result;
    }

    /**
     * A null calendar gives the current date.
     */
    public static String convertPDFCalendarToString(Calendar calDate) {
        String date = null;

        if (calDate != null) {
            date = DateUtils.calendarToPDFDate(calDate);
        } else {
            date = DateUtils.currentDateAsPdfDate();
        }

        return date;
    }

    static private Pattern procureDatePattern() {
        String dd = "(\\d{2})";
        String dddd = "(\\d{4})";

        String year = dddd;
        String month = dd;
        String day = dd;
        String hour = dd;
        String minute = dd;
        String second = dd;
        String fraction = "(\\.\\d+)?";
        String tz = "(Z|(([\\+\\-])"
                + hour + ":" + minute + "))";

        StringBuffer sb = new StringBuffer();
        sb.append(year);
        sb.append('-');
        sb.append(month);
        sb.append('-');
        sb.append(day);
        sb.append('T');
        sb.append(hour);
        sb.append(':');
        sb.append(minute);
        sb.append(':');
        sb.append(second);
        sb.append(fraction);
        sb.append(tz);

        Pattern datePattern = Pattern.compile(sb.toString());

        return datePattern;
    }
}
