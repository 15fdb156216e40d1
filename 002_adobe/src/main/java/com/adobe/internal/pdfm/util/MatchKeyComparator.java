package com.adobe.internal.pdfm.util;

import com.adobe.agl.text.Collator;

import java.util.Comparator;

/**
 * Orders MatchKeys part by part: parts that are both numbers compare as numbers, so that "2"
 * comes before "10"; other parts compare with the collator of the sort locale.
 */
public class MatchKeyComparator implements Comparator<MatchKey> {

    private final Collator collator;

    public MatchKeyComparator(Collator collator) {
        this.collator = collator;
    }

    public int compare(MatchKey key1, MatchKey key2) {
        String[] p1 = key1.getParts();
        String[] p2 = key2.getParts();
        int n = Math.min(p1.length, p2.length);
        for (int i = 0; i < n; i++) {
            int result;
            if (isNumber(p1[i]) && isNumber(p2[i])) {
                // BigInteger keeps digit runs of any length from overflowing. "2" sorts before
                // "10", and "007" equals "7", so the later parts decide.
                result = new java.math.BigInteger(p1[i]).compareTo(new java.math.BigInteger(p2[i]));
            } else {
                result = collator.compare(p1[i], p2[i]);
            }
            if (result != 0) {
                return result;
            }
        }
        // When all shared parts are equal, the key with fewer parts comes first, for example a
        // name that matched no pattern.
        return p1.length - p2.length;
    }

    private static boolean isNumber(String s) {
        // Without UNICODE_CHARACTER_CLASS, \d matches only 0-9, so BigInteger can always parse
        // what passes.
        return s.length() > 0 && s.matches("\\d+");
    }
}
