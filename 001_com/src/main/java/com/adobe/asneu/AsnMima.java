/*
 * Masks and unmasks strings of up to 24 decimal digits in place, choosing for each position a row
 * of a fixed digit permutation table through a position lookup; doDecrypt searches the same row
 * that doEncrypt indexes. descramble runs a digit buffer through a fixed chain of in-place steps:
 * neighbour differencing, seeded per-position substitution lookups, a recursive position
 * permutation and anchored rotations. getCrc16 computes a 16-bit CRC over the low byte of each
 * character with polynomial 0x8408 and returns it byte-swapped, and atoul parses a bounded decimal
 * range. The class keeps only constant tables, and every method works on the arguments passed to
 * it.
 */
package com.adobe.asneu;

/*
** This class deals with A1 Files Masking Task
** Each function works only with RAM data
**
** Input and output of data is passed through arrays of chars
* */


class AsnMima {
    // --- Masking ---

    public AsnMima() {
    }

    // number of rows in digitPermutations
    private static final int g_kRowCount = 8;

    /**
     * Equals Lookup's length of 24, so every position allowed through the length check has a row
     * index.
     */
    private static final int g_kMaxCharCount = 3 * g_kRowCount;

    /**
     * Each row holds every digit 0 to 9 once, so masking is one-to-one within a row and
     * doDecrypt's search always finds a match.
     */
    private static final short[][] digitPermutations = {
            // The next two variables are used in Encryption and Decryption functions
            {5, 9, 1, 0, 4, 8, 2, 3, 6, 7},
            {1, 7, 9, 2, 5, 0, 4, 6, 3, 8},
            {4, 0, 2, 6, 1, 5, 3, 7, 8, 9},
            {2, 6, 0, 4, 3, 9, 1, 5, 7, 8},
            {9, 8, 7, 3, 0, 2, 6, 1, 4, 5},
            {7, 1, 6, 9, 2, 3, 5, 8, 0, 4},
            {0, 2, 5, 1, 9, 7, 8, 4, 6, 3},
            {2, 3, 4, 5, 8, 6, 9, 0, 7, 1}
    };

    // row of digitPermutations used for each character position
    private static final short[] Lookup = {
            0, 1, 2, 3, 4, 5, 6, 7,
            7, 6, 5, 4, 3, 2, 1, 0,
            1, 3, 5, 7, 0, 2, 4, 6
    };

    /*-----------------------------------------------------------------------------------------------------------*/
    /*-----------------------------Encryption ---------------------------Masking-------------------------------------*/
    static void doEncrypt(
            char[] data)

            throws AsnException {
        // A null array is rejected with code 18 before anything is changed.
        if (data == null) {
            throw new AsnException(18);
        }
        int multiplicand;
        int digitOriginal, digitEncrypted;
        int totalCharLength = data.length;

        // An empty array passes and is returned unchanged, while more than 24 characters is
        // rejected with code 18.
        if ((0 > totalCharLength) || (g_kMaxCharCount < totalCharLength)) {
            throw new AsnException(18);
        }
        for (int counter = 0; counter < totalCharLength; counter++) {
            // A non-digit throws partway through the loop, so the positions before it are already
            // masked when the exception leaves.
            if ((data[counter] < '0') || (data[counter] > '9')) {
                throw new AsnException(18);
            }

            digitOriginal = data[counter] - '0';
            multiplicand = Lookup[counter];
            // Example: at position 0, Lookup[0] is 0, so '3' takes row 0, index 3, which is 0, and
            // becomes '0'.
            digitEncrypted = digitPermutations[multiplicand][digitOriginal];
            data[counter] = (char) (digitEncrypted + '0');
        }
    }

    /*-----------------------------------------------------------------------------------------------------------*/
    /*-----------------------------Decryption --------------------------UnMasking-------------------------------------*/
    /*-----------------------------------------------------------------------------------------------------------*/


    static void doDecrypt(
            char[] data)
            throws AsnException {
        if (data == null) {
            throw new AsnException(18);
        }

        int multiplicand;
        int digitOriginal, digitEncrypted;
        int totalCharLength = data.length;

        if ((0 > totalCharLength) || (g_kMaxCharCount < totalCharLength)) {
            throw new AsnException(18);
        }
        // As in doEncrypt, a non-digit throws after earlier positions have already been unmasked.
        for (int counter = 0; counter < totalCharLength; counter++) {
            if ((data[counter] < '0') || (data[counter] > '9')) {
                throw new AsnException(18);
            }

            digitEncrypted = data[counter] - '0';

            multiplicand = Lookup[counter];

            // Finds the index in the row whose value is the masked digit; for '0' at position 0,
            // row 0 holds 0 at index 3, giving '3' back.
            for (int i = 0; i < 10; i++) {
                if (digitEncrypted == digitPermutations[multiplicand][i]) {
                    digitOriginal = i;
                    data[counter] = (char) (digitOriginal + '0');
                    break;
                }
            }
        }
    }

    /*----------------------------------------------------------------*/

    private static final int POLY = 0X8408;

    /**
     * A null or empty string returns 0 without running the register.
     */
    static int getCrc16(String source) {
        if (source == null || source.length() == 0) return 0;

        int crcReg = 0xffff;
        int curVal = 0;
        int len = source.length();

        for (int i = 0; i < len; i++) {
            // Only the low 8 bits of each char are used, so characters that share a low byte hash
            // alike.
            curVal = source.charAt(i) & 0xff;

            for (int j = 0; j < 8; j++) {
                // Bits are taken least significant first; when the register's low bit differs from
                // the data bit, the shifted register is XORed with POLY.
                if (((crcReg & 0x0001) ^ (curVal & 0x0001)) != 0)
                    crcReg = (crcReg >> 1) ^ POLY;
                else
                    crcReg >>= 1;
                curVal >>= 1;
            }
        }

        // XOR with all ones inverts the register, and the mask keeps 16 bits.
        crcReg ^= 0xffffffff;
        crcReg &= 0xffff;
        // Swaps the two bytes, so 0x1234 is returned as 0x3412.
        crcReg = ((crcReg >> 8) & 0xff) | ((crcReg << 8) & 0xff00);

        return crcReg;
    }

    /*------------------------------------------------*/
    /*------------------------------------------------*/
    /*------------------------------------------------*/
    /*------------------------------------------------*/

    static int descramble(char[] buf) {
        int ret = 0;

        // Step order is differencing, substitution, permutation, rotations, substitution,
        // rotations, differencing; reordering gives a different result, and the first nonzero step
        // code is returned.
        xorCharAllRev(buf);

        substCharAllRev(buf);
        ret = moveCharRevAll(buf);
        if (ret != 0) return ret;

        ret = rotateRevAll(buf);
        if (ret != 0) return ret;

        substCharAllRev(buf);
        ret = rotateRevAll(buf);

        if (ret != 0) return ret;

        xorCharAllRev(buf);
        return ret;
    }

    /*------------------------------------------------*/

    // maps position k to its target position among the positions 0..n
    private static int PermFactorial(int k, int n) {
        // Each call raises k by one and lowers n by one, and hitting n exactly restarts k at 0
        // with n one smaller; recursion ends once k passes n. For n = 3, k values 0, 1, 2, 3 give
        // 2, 1, 3, 0.
        if (k > n) return k;
        if (k == n) return PermFactorial(0, n - 1);
        return PermFactorial(k + 1, n - 1);
    }

    private static int moveCharRevAll(char[] buf) {
        int len = buf.length;

        int anchor = len - 1;

        char[] tmp = new char[len];

        for (int k = 0; k < len; k++) {
            // With four characters, "1234" is spread into tmp as "4213" using the targets above.
            tmp[PermFactorial(k, anchor)] = buf[k];
        }
        for (int k = 0; k < len; k++) {
            buf[k] = tmp[k];
        }
        return 0;
    }

    //////////////////////////////////////////////////////////////////////////////////////
    // seeds for the substitution tables
    private static long[] prime = {5915587277L, 1500450271L, 3267000013L, 5754853343L, 4093082899L,
            9576890767L, 3628273133L, 2860486313L, 5463458053L, 3367900313L};

    private static void makeSubstTable(int i, int[] buf) {
        int len = buf.length;
        for (int k = 0; k < len; k++) {
            buf[k] = k;
        }
        long p = prime[i % 10];
        for (int k = 0; k < len; k++) {
            int tmp;
            // The divisor k * len + i + 1 is at least 1, and tmp falls in 0..len-1, so the swaps
            // keep buf a permutation that depends only on i.
            tmp = (int) (p % (k * len + i + 1));
            tmp %= len;
            p += tmp;
            int swap = buf[k];
            buf[k] = buf[tmp];
            buf[tmp] = swap;
        }
    }

    private static void substCharAllRev(char[] buf) {
        int len = buf.length;
        // The table is rebuilt for each position with that position as its seed.
        int[] tab = new int[10];
        for (int i = 0; i < len; i++) {
            makeSubstTable(i, tab);
            int k = buf[i] - '0';
            int j;
            // The index j holding the digit becomes the new digit; a character outside '0'..'9' is
            // never found and leaves j at 10.
            for (j = 0; j < 10 && tab[j] != k; j++) {
            }
            buf[i] = (char) (j + '0');
        }
    }


    private static void xorCharAllRev(char[] buf) {
        int len = buf.length;
        // Left to right, each digit becomes its difference from the still-unchanged right
        // neighbour, mod 10; "37" becomes "67", and the last digit is left as it is.
        for (int i = 0; i <= len - 2; i++) {
            int x = buf[i] - '0';
            int y = buf[i + 1] - '0';
            int tmp = x - y + ((x - y < 0) ? 10 : 0);
            buf[i] = (char) (tmp + '0');
        }
    }

    private static int rotate(char[] buf, int n, int anchor) {
        int len = buf.length;
        if (anchor == -1) {
            if (len <= 1) return 0;

            char[] tmp = new char[len];

            // Brings n into 0..len-1, so -1 with five characters becomes 4.
            n %= len;
            n += (n >= 0) ? 0 : len;

            for (int i = 0; i < len; i++) {
                int pos = (i + n) % len;
                tmp[pos] = buf[i];
            }
            for (int i = 0; i < len; i++) {
                buf[i] = tmp[i];
            }
        } else {
            if (len <= 2) return 0;
            // Returns 18 when the anchor lies outside the buffer; buffers of two or fewer
            // characters are left untouched.
            if (anchor >= len) return 18;

            char[] tmp = new char[len - 1];
            n %= len - 1;
            n += (n >= 0) ? 0 : len - 1;

            int j = n;
            // Every character but the anchor is placed from offset n with wrap-around; "12345"
            // with anchor 2 and n = 1 gives tmp "5124".
            for (int i = 0; i < len; i++) {
                if (i != anchor) {
                    tmp[j++] = buf[i];
                    if (j >= len - 1) {
                        j = 0;
                    }
                }
            }

            // Writes tmp back around the anchor, so the example ends as "51324" with the anchor's
            // '3' kept.
            for (int i = 0; i < anchor; i++) {
                buf[i] = tmp[i];
            }

            for (int i = 0; i < len - anchor - 1; i++) {
                buf[anchor + 1 + i] = tmp[anchor + i];
            }
        }

        return 0;
    }


    private static int rotateRevAll(char[] buf) {
        int len = buf.length;
        // From the last position down, each position rotates the others by minus its digit plus
        // its index, leaving itself fixed; digit 3 at index 4 gives a shift of -7.
        for (int i = len; --i >= 0; ) {
            int k = buf[i] - '0';
            int amp = i;
            int n = k + amp;
            int ret = rotate(buf, -n, i);
            if (ret != 0) return ret;
        }

        return 0;
    }


    /**
     * Same value as Long.MAX_VALUE; atoul also returns it on error, so a range parsing to exactly
     * this value reads as an error.
     */
    public static final long LONG_MAX = 9223372036854775807L;

    /*-----------------------------------------------------------------------------------------------------------*/
    /*-----------------------------------------------------------------------------------------------------------*/
    //-----------------------------------------------------------------------------------------------------------//
    /////////////////////////////////////////
    //Supporting Function
    //Parses the decimal digits in [nFr, nTo) into a long, LONG_MAX on error
    static long atoul(
            char[] s, //i.e. "12345"
            int nFr, int nTo) {
        long k = 0;

        int len = nTo;
        int i = nFr;

        // An empty range returns 0, and the first non-digit returns LONG_MAX.
        for (; i < len; i++) {
            if (s[i] < '0' || s[i] > '9') {
                return LONG_MAX;
            }
            if (k > LONG_MAX / 10) {
                return LONG_MAX;
            }
            k *= 10;
            k += s[i] - '0';
        }
        return k;
    } /* atoul */

    ///////////////////Supporting Function
    //Parses the decimal digits in [nFr, nTo) into a long, LONG_MAX on error
    static long atoul(
            String s, //i.e. "12345"
            int nFr, int nTo) {
        // Copies the string to a char array, so indices refer to the string's characters.
        return atoul(s.toCharArray(), nFr, nTo);
    } /* atoul */
}
