package com.adobe.internal.pdfm.content;

import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.util.Alternation;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;

/**
 * This class is used to manage access to bates numbers, auto-incrementing as needed.  Ranges need to be bookmarked,
 * so that they can be independently numbered of those coming before them. 
 * 
 */
public class BatesStampManager {
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(BatesStampManager.class);
    
    /**
     * Keyed by the pattern string from BatesStamp.getBatesPatternStr, so stamps with the same
     * prefix, digit count and suffix share one number sequence.
     */
    private Map<String, BatesStampInfo> batesPatternTracking = new HashMap<String, BatesStampInfo>();
    private int lastBatesNumber = -1;
    private boolean inPrepareTOCTask = false;

    /** Returns true when there is an existing pattern string in this context
     * @param pattern the pattern string to look for
     * @return
     */
    public boolean hasPattern(final String pattern) {
        return batesPatternTracking.containsKey(pattern);
    }

    /** Adds a bates pattern to the manager equipped to keep track of its numbering 
     * @param pattern   pattern String represents - prefix + #Digits + suffix, format.
     * @param realStart start number (must be >= 1)
     * @param alter     an interface against Alternation to indicate whether or not the
     *                  Bates Stamp numbering will be alternating.
     */
    public void addPattern(final String pattern, final Integer realStart, final Alternation alter) {
        // Re-adding a pattern keeps its first start value and only merges the alternation; the new
        // realStart is ignored. A null realStart fails on unboxing.
        if (!batesPatternTracking.containsKey(pattern)) {
            final BatesStampInfo stampInfo = new BatesStampInfo(pattern, (int)realStart, alter);
            batesPatternTracking.put(pattern, stampInfo);
        } else {
            final BatesStampInfo stampInfo = batesPatternTracking.get(pattern);
            stampInfo.addAlternation(alter);
        }
    }

    /** Add a page set to the specified pattern
     * @param pattern           pattern string that was used when calling addPattern
     * @param addPageSet        the pageSet to associate with this pattern
     * @throws PDFMException 
     */
    public void addPageSet(final String pattern, final PageSet addPageSet) throws PDFMException {
        // Asserts run only when enabled; otherwise a missing pattern fails with a
        // NullPointerException.
        assert(batesPatternTracking.containsKey(pattern)) : "Pattern missing";
        batesPatternTracking.get(pattern).addPageSet(addPageSet);
    }

    /** resets the tracking patterns every time we proceed to a new result block.
     */
    public void endResultBlock() {
        // Records the Bates number on the highest stamped page across all patterns, taking the
        // larger number on ties, then resets every pattern so the next block continues from its
        // last number.
        int lastPage = -1;
        final Iterator itr = batesPatternTracking.values().iterator();
        while (itr.hasNext()) {
            final BatesStampInfo info = (BatesStampInfo)itr.next();
            if (info.getLastNumericPageNum() != -1) {
                if (info.getLastNumericPageNum() > lastPage) {
                    lastPage = info.getLastNumericPageNum();
                    lastBatesNumber = info.getLastNumeric();
                } else if (info.getLastNumericPageNum() == lastPage ) {
                    if (lastBatesNumber < info.getLastNumeric()) {
                        lastBatesNumber = info.getLastNumeric();
                    }
                }
            }
            info.resetForNextResultBlock();
        }
    }

    /** get the numeric for this pattern based on the passed in page number.
     * @param pattern           pattern string that was used when calling addPattern
     * @param pageNum           the page number to get bates number for
     * @throws PDFMException  thrown from the BatesStampInfo.getNumeric if a numeric cannot be calculated out within range.
     */
    public int getNumeric(final String pattern, final int pageNum) throws PDFMException {
        assert(batesPatternTracking.containsKey(pattern)) : "Pattern missing";
        return batesPatternTracking.get(pattern).getNumeric(pageNum);
    }

    public int getLastBatesNumber() {
        return lastBatesNumber;
    }

    public boolean isInPrepareTOCTask() {
        return inPrepareTOCTask;
    }

    public void setInPrepareTOCTask(boolean inPrepareTOCTask) {
        this.inPrepareTOCTask = inPrepareTOCTask;
    }

    /**
     * This inner class keeps track of the starting PageSet, the currentNumeric, and the alternating or no-alternating interface to support
     * the Bates numbering over a specified set of pages.
     *
     */
    private class BatesStampInfo {
        private int startValue;                                    // start a base for which to increment the bates numbers
        private PageSet pageSet;                                   // the page sets added for this pattern in the current result block
        private int lastNumeric;                                   // this is the structure used to keep track of lastNumeric for a particular pattern
        private int lastNumericPageNum;                            // this is the last numeric's page number wwhich will be used to sort last numerics across patterns
        private String pattern;                                    // pattern string used in messages
        private int sequenceFirstPageNum;                          // this is the first page encountered 
        private Alternation alternation;                           // bates stamp can have no alternation, even only, or odd only.

        public BatesStampInfo(final String p, final int start, final Alternation a) {
            startValue = -1;
            pageSet = null;
            lastNumeric = -1;
            lastNumericPageNum = -1;
            pattern = null;
            sequenceFirstPageNum = -1;
            alternation = null;

            pattern = p;
            alternation = a;
            startValue = start;
        }

        public void addAlternation(final Alternation alter) {
            // Merging odd-only with even-only, or anything with NONE, widens to NONE; a NONE
            // alternation stays NONE.
            if (!alternation.equals(alter)) {
                if (alter.equals(Alternation.EVEN) && alternation.equals(Alternation.ODD)) {
                    alternation = Alternation.NONE;
                } else if (alter.equals(Alternation.ODD) && alternation.equals(Alternation.EVEN)) {
                    alternation = Alternation.NONE;
                } else if (alter.equals(Alternation.NONE)) {
                    alternation = Alternation.NONE;
                }
            }
        }

        public void resetForNextResultBlock() {
            sequenceFirstPageNum = -1;
            lastNumericPageNum = -1;
            pageSet = null;
            // For example, a block ending at numeric 15 makes the next block start at 16; a
            // pattern that never stamped keeps its start value.
            if (lastNumeric > -1) {
                startValue = lastNumeric + 1;
            }
        }

        /** add a particular PageSet engine for keeping track of the Bates numbers for this pattern, 
         * while throwing an exception when the page set cannot be added.  
         * 
         * @param addPageSet    a pageSet that is one of those that keep track of this particular pattern
         * @throws PDFMException 
         */
        public void addPageSet(final PageSet addPageSet) throws PDFMException {
            // Once numbering has started in this block the page set is frozen, because
            // sequenceFirstPageNum was derived from it; later additions are ignored and only
            // logged.
            if (getSequenceFirstPageNum() != -1) {
                if (LOGGER.isLoggable(Level.FINER)) {
                    LOGGER.finer(MsgUtil.getMsg(PDFMMsgSet.PDFM_W26001_UNABLE_TO_ADD_PAGESET, pattern));
                }
                return;
            }
            
            if (pageSet == null) {
                pageSet = new PageSet("");
            }
            
            try {
                pageSet.add(addPageSet);
            } catch (PDFMException e) {
                throw new PDFMException(MsgUtil.getMsg(PDFMMsgSet.PDFM_W26001_UNABLE_TO_ADD_PAGESET, pattern), e);
            }
        }

        public int getNumeric(final int pageNum) throws PDFMException {
            int numeric = -1;
            // While the table of contents is being prepared, real page positions are unknown, so a
            // fixed placeholder value is returned and no state is touched.
            if (BatesStampManager.this.isInPrepareTOCTask()) {
                /* we're in the proceess of preparing the TOC, so use a
                 * placeholder numeric of 8.  
                 */
                numeric = 8;
            } else {
                // The first page of the sequence is fixed lazily on the first lookup; if no page
                // set was added it stays -1.
                if (getSequenceFirstPageNum() == -1) {
                    setSequenceFirstPageNum(pageSet, alternation);
                }
                // Pages before the sequence start get -1, which callers treat as no stamp.
                if (pageNum < getSequenceFirstPageNum()) {
                    return -1;
                }
                if (alternation.equals(Alternation.NONE)) {
                    numeric = getNumericNotAlternating(startValue, pageNum, pageSet);
                } else if (alternation.equals(Alternation.ODD)
                        && isEven(pageNum)) {
                    numeric = -1; // CAVEAT: don't set the last numerics for an alternation that can be skipped over
                } else if (alternation.equals(Alternation.EVEN)
                        && isOdd(pageNum)) {
                    numeric = -1; // CAVEAT: don't set the last numerics for an alternation that can be skipped over
                } else {
                    numeric = getNumericAlternating(startValue, pageNum, pageSet, alternation.equals(Alternation.EVEN));
                }
            }
            return numeric;
        }

        private int getNumericNotAlternating(int startVal, int pageNum, final PageSet pgSet) throws PDFMException {
            int numeric = startVal;
            
            // perform range checks here to assert that pageNum is within configured pageSet range
            boolean pageInSet = false;
            final Iterator itr = pgSet.getPageRangeIterator();
            while(itr.hasNext()) {
                final PageRange range = (PageRange)itr.next();
                final int first = range.getStartPage();
                final int last = range.getEndPage();
                if ((pageNum >= first) && (pageNum <= last)) {
                    pageInSet = true;
                    break;
                }
            }
            if (!pageInSet) {
                throw new PDFMException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S26001_INVALID_PAGE_NUMBER, pattern, Integer.valueOf(pageNum)));
            }

            // For example, start 100, sequence beginning at page 3, page 7 gives 104. A negative
            // result means the int addition overflowed.
            numeric = startVal + (pageNum - getSequenceFirstPageNum());
            if (numeric < 0) {
                throw new PDFMException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S26002_NUMERIC_MAX_VALUE_EXCEEDED, pattern, Integer.valueOf(pageNum)));
            }
            
            // Only a later page updates the last numeric, so looking up pages out of order cannot
            // move it back.
            if (pageNum > getLastNumericPageNum()) {
                setLastNumeric(numeric);
                setLastNumericPageNum(pageNum);
            }
            return numeric;
        }

        private int getNumericAlternating(int startVal, int pageNum, final PageSet pgSet, final boolean forEvenPages) throws PDFMException {
            int numeric = startVal;
            
            // perform range checks here to assert that pageNum is within configured pageSet range
            boolean pageInSet = false;
            final Iterator itr = pgSet.getPageRangeIterator();
            while(itr.hasNext()) {
                final PageRange range = (PageRange)itr.next();
                final int first = range.getStartPage();
                final int last = range.getEndPage();
                if ((pageNum >= first) && (pageNum <= last)) {
                    pageInSet = true;
                    break;
                }
            }
            if (!pageInSet) {
                throw new PDFMException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S26001_INVALID_PAGE_NUMBER, pattern, Integer.valueOf(pageNum)));
            }

            // Only every second page is numbered, so the offset is halved; for example, start 1
            // and first odd page 3 give page 7 the number 3.
            numeric = startVal + ((pageNum - getSequenceFirstPageNum())/2);
            if (numeric < 0) {
                throw new PDFMException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S26002_NUMERIC_MAX_VALUE_EXCEEDED, pattern, Integer.valueOf(pageNum)));
            }
            
            if (pageNum > getLastNumericPageNum()) {
                setLastNumeric(numeric);
                setLastNumericPageNum(pageNum);
            }
            return numeric;
        }

        private void setLastNumeric(int numeric) {lastNumeric = numeric;}
        public int getLastNumeric() {return lastNumeric;}
        
        private void setLastNumericPageNum(int pageNum) {lastNumericPageNum = pageNum;}
        public int getLastNumericPageNum() {return lastNumericPageNum;}
        
        /** returns the first valid page number in this collection out of all the page sets
         * that has been encountered thus far.
         * @return  -1 if it's not yet been set, otherwise the lowest valid page number
         */
        public int getSequenceFirstPageNum() {return sequenceFirstPageNum;}
        /**
         * Uses only the first range the iterator returns, moved forward to the next page of the
         * required parity; for example, ODD with a range starting at page 4 begins at page 5.
         */
        private void setSequenceFirstPageNum( final PageSet pgSet, final Alternation alter) {
            if (pgSet == null)
                return;

            final Iterator itr = pgSet.getPageRangeIterator();

            if (itr.hasNext()) {
                final PageRange range = (PageRange)itr.next();
                int first = range.getStartPage();

                // now adjust the sequence page number for alternating page ranges if necessary
                if (alter.equals(Alternation.ODD) && isEven(first)) {
                    first += 1;
                } else if (alter.equals(Alternation.EVEN) && isOdd(first)) {
                    first += 1;
                }
                sequenceFirstPageNum = first;
            }
        }

        private boolean isOdd(int num)  {
            // Java's % keeps the sign of the dividend, so negative odd numbers give -1; the test
            // against zero handles that.
            int result = num % 2;
            return (result != 0);
        }

        private boolean isEven(int num) {
            int result = num % 2;
            return (result == 0);
        }

    }
}
