package com.adobe.internal.pdfm.util;

import com.adobe.logging.AdobeLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

/**
 * Class used to validate characters against XML "well-formedness" rules.
 * Illegal XML characters are removed in place and each removal is logged.
 */
public class IllegalXMLCharRemover {

  // ----------------------------------------------------------------------
  //    Fields
  // ----------------------------------------------------------------------

  private AdobeLogger mLogger = null;

  // ----------------------------------------------------------------------
  //    Constructor
  // ----------------------------------------------------------------------

  public IllegalXMLCharRemover(AdobeLogger logger) {
    mLogger = logger;
  }

  // ----------------------------------------------------------------------
  //    Public methods
  // ----------------------------------------------------------------------

  public int removeIllegalXML(char[] chars) {
    int result = removeIllegalXML(chars, 0, chars.length);
    return result;
  }

  public int removeIllegalXML(char[] chars, int offset, int length) {
    int result = 0;
    int newOffset = offset;
    int stop = offset + length;
    for (int i=offset; (result == 0) && (i < stop); ++i) {
      char c = chars[i];
      if (c >= '\u0020') {
        if (c < '\uD800') {
          chars[newOffset++] = c;
          continue;
        }
        if (c >= '\uE000') {
          if (c <= '\uFFFD') {
            chars[newOffset++] = c;
          } else {
            charRemoved(i, c);
          }
          continue;
        }
        ++i;
        if (i >= stop) {
          illegalUTF16Sequence(i);
          charRemoved(i - 1, c);
          continue;
        }
        char c2 = chars[i];
        if (((c & 0xFC00) == 0xD800) && ((c2 & 0xFC00) == 0xDC00)) {
          // Decode the surrogate pair into its code point.
          int uc = (((c & 0x3C0) >> 6) + 1) << 16;
          uc |= ((c & 0x3F) << 10);
          uc |= (c2 & 0x3FF);
          if ((uc >= 0x10000) && (uc <= 0x10FFFF)) {
            chars[newOffset++] = c;
            chars[newOffset++] = c2;
            continue;
          }
          charRemoved(i-1, c);
          charRemoved(i, c2);
        } else {
          illegalUTF16Sequence(i-1);
          charRemoved(i-1, c);
          --i;
        }
      } else if ((c == '\u0009') || (c == '\n') || (c == '\r')) {
        chars[newOffset++] = c;
      } else {
        charRemoved(i, c);
      }
    }
    if (result == 0) result = newOffset - offset;
    return result;
  }

  // ----------------------------------------------------------------------
  //    Protected methods
  // ----------------------------------------------------------------------

  protected void charRemoved(int offset, char c) {
    if (c != '\u0000') {  // removed null characters are not logged
      mLogger.log(PDFMMsgSet.PDFM_W00002_ILLEGAL_XML_CHAR_REMOVED_WARNING,
                  "U+"+Integer.toHexString((int)c).toUpperCase());
    }
  }

  protected void illegalUTF16Sequence(int offset) {
    // Hook for subclasses
  }

}
