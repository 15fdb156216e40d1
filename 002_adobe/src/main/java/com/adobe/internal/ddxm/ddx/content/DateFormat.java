/*
 * Maps each DDX date-part element name to its SimpleDateFormat pattern letters and appends them to
 * a pattern being built, as DatePattern.install does for its DateFormat children.
 */
package com.adobe.internal.ddxm.ddx.content;

import com.adobe.internal.ddxm.model.DateFormatType;

import java.util.HashMap;
import java.util.Map;

/** 
 * Implement the <code>DateFormat</code> element from DDXM. 
 *
 */

public class DateFormat extends DateFormatType {
    /**
     * Keys are element names; for example a DatePattern with children Year, text "-" and
     * MonthNumber01 yields yyyy'-'MM.
     */
    private static final Map<String,String> PATTERNS = new HashMap<String,String>();
    
    static {
        PATTERNS.put("Hour", "h");
        PATTERNS.put("Hour01", "hh");
        PATTERNS.put("Hour24", "HH");
        PATTERNS.put("Minute", "m");
        PATTERNS.put("Minute00", "mm");
        PATTERNS.put("Second", "s");
        PATTERNS.put("Second00", "ss");
        PATTERNS.put("AmPm", "a");
        PATTERNS.put("DayNumber", "d");
        PATTERNS.put("DayNumber01", "dd");
        PATTERNS.put("DayName", "EEEE");
        PATTERNS.put("ShortDayName", "E");
        PATTERNS.put("MonthNumber", "M");
        PATTERNS.put("MonthNumber01", "MM");
        PATTERNS.put("MonthName", "MMMM");
        PATTERNS.put("ShortMonthName", "MMM");
        PATTERNS.put("ShortYear", "yy");
        PATTERNS.put("Year", "yyyy");
        PATTERNS.put("UTCOffset", "Z");
        PATTERNS.put("ShortTimeZone", "z");
        PATTERNS.put("TimeZone", "zzzz");
        PATTERNS.put("Era", "G");
        // Space yields a character reference rather than pattern letters.
        PATTERNS.put("Space", "&#160;");
    }
    
    public void appendPattern(StringBuffer buffer) {
        // An element name with no entry appends nothing, so it drops out of the pattern.
        String s = PATTERNS.get(getDDXElementName());
        
        if (s != null)
            buffer.append(s);
    }
}
