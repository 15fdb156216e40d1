/*
 * Holds the formatting of one Bates number (prefix, digit count, suffix, start, locale) and turns
 * a page number into stamp text. The counting itself lives in BatesStampManager, keyed by the
 * pattern string prefix + digit count + suffix, so that pattern must be registered there through
 * addPattern before addPageSet or getBatesStamp is called. getBatesStamp asks the manager for a
 * page's number and pads it with leading zeros to the digit count, throwing when the number needs
 * more digits than allowed.
 */
package com.adobe.internal.pdfm.content;

import com.adobe.agl.util.ULocale;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.logging.MsgUtil;
import com.adobe.service.pdfm.client.PDFMMsgSet;

public class BatesStamp {

    public static final int  MINIMUM_START_VALUE            = 1;
    public static final int  DEFAULT_BATESNUMBER_START      = 1;

    public static final int  MINIMUM_NUMBEROFDIGITS_VALUE   = 6;
    public static final int  MAXIMUM_NUMBEROFDIGITS_VALUE   = 15;
    public static final int  DEFAULT_BATESNUMBER_NDIGITS    = 6;

    /**
     * Empty by default, so a stamp with no prefix or suffix is just the padded number.
     */
    public static final String DEFAULT_BATESNUMBER_PREFIX   = new String();
    public static final String DEFAULT_BATESNUMBER_SUFFIX   = new String();
    public static final ULocale DEFAULT_TARGET_LOCALE       = ULocale.ENGLISH;
    public static final String BATES_ENTRY                  = "<BatesNumber pattern=\"";
    
    /**
     * Every number this stamp prints comes from this manager, looked up under
     * getBatesPatternStr().
     */
    private BatesStampManager batesStampManager = null;

    private int start               = DEFAULT_BATESNUMBER_START;
    private int ndigits             = DEFAULT_BATESNUMBER_NDIGITS;
    private String prefix           = DEFAULT_BATESNUMBER_PREFIX;
    private String suffix           = DEFAULT_BATESNUMBER_SUFFIX;
    private ULocale locale          = DEFAULT_TARGET_LOCALE;
    private String batesPatternStr  = null;

    
    /**
     * Keeps the no-argument form out of public use; getBatesStamp dereferences the manager, so a
     * stamp needs one.
     */
    private BatesStamp() {
    }    
    
    public BatesStamp(final BatesStampManager batesMgr) {
        batesStampManager = batesMgr;
    }
    
    /**
     * Values are stored as given; a digit count too small for the numbers later reached only shows
     * up in padNumeric, as an exception.
     */
    public BatesStamp(final BatesStampManager batesMgr, int start, final String prefix, final String suffix, final int ndigits, final ULocale locale) {
        batesStampManager = batesMgr;
        this.start = start;
        this.prefix = prefix;
        this.suffix = suffix;
        this.ndigits = ndigits;
        this.locale = locale;
    }
        
    /** add a PageSet to the bates stamp's pattern in the BatesStampManager.
     * @param addPageSet
     * @throws PDFMException
     */
    public void addPageSet(final PageSet addPageSet) throws PDFMException {
        // The manager asserts the pattern is present, so addPattern must have run for this key; a
        // page set added after numbering in the current result block has begun is logged and
        // ignored.
        getBatesStampManager().addPageSet(getBatesPatternStr(), addPageSet);
    }
    
    /**
     * This method formats the Bates number with prefix, suffix and zero padding
     * based on the current page number specified in parameter pageNum
     */
    public String getBatesStamp(final int pageNum) throws PDFMException {
        final StringBuffer stamp = new StringBuffer();
        // The manager returns -1 for a page before the sequence start or one skipped by odd/even
        // alternation, and 8 while a table of contents is being prepared.
        final int numeric = batesStampManager.getNumeric(getBatesPatternStr(), pageNum);

        // A non-positive number yields an empty string, so such pages get no text. With prefix
        // "ABC", 6 digits, suffix "-X" and number 42, the result is "ABC000042-X".
        if (numeric > 0) {
            if (getPrefix() != null)
                stamp.append(getPrefix());
            stamp.append(padNumeric(Integer.valueOf(numeric), getNdigits()));
            if (getSuffix() != null)
                stamp.append(getSuffix());
        }
        return stamp.toString();
    }
    
    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getNdigits() {
        return ndigits;
    }

    public void setNdigits(int ndigits) {
        this.ndigits = ndigits;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    /**
     * Built on the first call and cached, so setters called afterwards do not change the key.
     * Prefix "ABC", 6 digits and suffix "-X" give "ABC6-X".
     */
    public String getBatesPatternStr() {
        if (batesPatternStr == null) {
            StringBuffer pattern = new StringBuffer();
            if (getPrefix() != null) {
                pattern.append(getPrefix());
            }
            pattern.append(getNdigits());
            if (getSuffix() != null) {
                pattern.append(getSuffix());
            }
            batesPatternStr = pattern.toString();
        }
        return batesPatternStr;
    }
    
    /**
     * Gives the same key as the instance method for the same values; a null digit count falls back
     * to 6, so ("A", null, null) gives "A6".
     */
    public static String getBatesPatternStr(final String prefix, final String suffix, final Integer numberOfDigits) {
        StringBuffer pattern = new StringBuffer();
        if (prefix != null) {
            pattern.append(prefix);
        }
        
        // if numberOfDigits still hasn't been defined by now then use default Bates value.
        if (numberOfDigits == null) {
            pattern.append(DEFAULT_BATESNUMBER_NDIGITS);
        } else {
            pattern.append(numberOfDigits);
        }
        
        if (suffix != null) {
            pattern.append(suffix);
        }

        return pattern.toString();
    }

    public BatesStampManager getBatesStampManager() {
        return this.batesStampManager;
    }

    /**
     * Counts digits by dividing by ten until below ten: 42 becomes 4, so two digits. With 6
     * allowed, four zeros are prepended to give "000042"; 1234567 has seven digits and throws
     * rather than being cut.
     */
    private String padNumeric(Integer batesnum, final int numdigits) throws PDFMException {
        StringBuffer numeric = new StringBuffer();
        int num = batesnum;
        final int base = 10;

        int cntDigits = 1;
        int modNum = num;
        while (modNum >= base) {
            modNum /= base;
            cntDigits++;
        }
        // Effectively cntDigits contains the number of digits for the full number.

        // If the entire number with its digits does not fit the max # of digits specified
        // by the ND of the Bates pattern, then throw exception.
        if (cntDigits > numdigits) {
            throw new PDFMException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S26003_INSUFFICIENT_NUMBER_OF_DIGITS, getBatesPatternStr(), Integer.valueOf(cntDigits), Integer.valueOf(numdigits)));
        }
        
        int padNum = numdigits - cntDigits;
        
        // pad the numeric string with leading zeros when its length is less than the Bates num's numdigits (ND).
        while (padNum-- > 0) {
            numeric.append("0");
        }
        
        // add the number to the end of the numeric string of zero's
        numeric.append(batesnum);

        return numeric.toString();
    }
    
    public ULocale getLocale() {
        return locale;
    }

    public void setLocale(ULocale locale) {
        this.locale = locale;
    }

    @Override
    public String toString() {
        return "{pattern=" + getBatesPatternStr() + " start=" + getStart() + " locale=" + getLocale() + "}";
    }

    /**
     * The manager is not compared, so stamps bound to different managers can still be equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BatesStamp)) {
            return false;
        }
        BatesStamp that = (BatesStamp) other;
        if (this.getBatesPatternStr() == null) {
            if (that.getBatesPatternStr() != null) {
                return false;
            }
        } else {
            if (!this.getBatesPatternStr().equals(that.getBatesPatternStr()))
                return false;
        }
        if (this.getStart() != that.getStart()) {
            return false;
        }
        if (this.getNdigits() != that.getNdigits()) {
            return false;
        }
        if (this.getPrefix() == null) {
            if (that.getPrefix() != null) {
                return false;
            }
        } else {
            if (!this.getPrefix().equals(that.getPrefix()))
                return false;
        }
        if (this.getSuffix() == null) {
            if (that.getSuffix() != null) {
                return false;
            }
        } else {
            if (!this.getSuffix().equals(that.getSuffix()))
                return false;
        }
        if (this.getLocale() == null) {
            if (that.getLocale() != null) {
                return false;
            }
        } else {            
            if (!this.getLocale().equals(that.getLocale()))
                return false;
        }

        return true;
    }

    /**
     * Sums the hashes of the same fields equals compares, so equal stamps hash equally.
     */
    @Override
    public int hashCode() {
        int c = 0;

        c += (getBatesPatternStr() == null) ? 0 : getBatesPatternStr().hashCode();
        c += getStart();
        c += getNdigits();
        c += (getPrefix() == null) ? 0 : getPrefix().hashCode();
        c += (getSuffix() == null) ? 0 : getSuffix().hashCode();
        c += (getLocale() == null) ? 0: getLocale().hashCode();

        return c;
    }

}
