package com.adobe.internal.pdfm.util;

/**
 * The sort key of a name matched by a sourceMatch pattern: the groups the pattern captured, in
 * order, followed by the whole name. A name that was not matched keys on itself alone.
 */
public class MatchKey {

    private final String[] parts;

    public MatchKey(java.util.regex.Matcher m) {
        int count = m.groupCount();
        parts = new String[count + 1];
        for (int i = 1; i <= count; i++) {
            String group = m.group(i);
            // A group that took no part in the match gives null; it is stored as "" so that every
            // part can be compared.
            parts[i - 1] = (group == null) ? "" : group;
        }
        // groupCount() does not count group 0, so the whole match goes in the extra last slot and
        // breaks ties between equal groups.
        parts[count] = m.group();
    }

    public MatchKey(String name) {
        parts = new String[] { name };
    }

    public String[] getParts() {
        return parts;
    }
}
