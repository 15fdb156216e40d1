package com.adobe.internal.pdfm.content;

import com.adobe.agl.util.ULocale;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.pagelabeler.PageLabelRange;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageLabelStyle;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

/**
 *  Utility class for processing, measuring, and applying replace text
 *  properties including replacements of page number, page labels, and 
 *  Bates numbers. 
 */

public final class ReplaceTextUtil
{
    /* Logger for logging */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger (ReplaceTextUtil.class);
        
    /** Private constructor */
    private ReplaceTextUtil()
    {
    }
 
    /**
     *  Checks if a specific HFWB object defines a page number or page label.
     *
     *  @param inputID      Resource key for the HFWB object.
     * 
     *  @param contentMap   Content map which contains the specific object.
     *  
     *  Check if a specific HFWB object defines any page numbers or labels.
     */
    public static boolean hasPageNumberOrLabel( String inputID, HFWBContentMap contentMap)
    {
        String styledtextString = null;

        // A null key or a non-styled-text object counts as having no page number or label.
        if (inputID != null && contentMap.isStyledTextObject(inputID))
            styledtextString = contentMap.getStyledTextString(inputID);
        
        // Plain substring tests. A match anywhere in the styled text counts, including inside
        // attribute values.
        if (styledtextString != null && (styledtextString.indexOf("_PageNumber") != -1 ||
                                         styledtextString.indexOf("_LastPageNumber") != -1 ||
                                         styledtextString.indexOf("_PageLabel") != -1 ||
                                         styledtextString.indexOf("_LastPageLabel") != -1))
        {
           return true;
        }

        return false;
    }
    
    /**
     *  Checks if a specific HFWB object defines a Bates number.
     *
     *  @param contentKey       Resource key for the HFWB object.
     * 
     *  @param contentMap       Content map which contains the specific object.
     *  
     *  Check if a specific HFWB object defines a Bates number.
     */
    public static boolean hasBatesNumber( String contentKey, HFWBContentMap contentMap)
    {
        String styledtextString = null;
        
        // Only the opening of a BatesNumber element with a pattern attribute is recognised. A null
        // key or a non-styled-text object returns false.
        if (contentKey != null && contentMap.isStyledTextObject(contentKey))
            styledtextString = contentMap.getStyledTextString(contentKey);

        if (styledtextString != null)
        {
            int pos = styledtextString.indexOf("<BatesNumber pattern=\"");
            return pos >= 0;
        }
        return false;
    }


    /**
     * Rewrites every occurrence of builtinKey in place. A bare <key/> or <key></key> tag becomes a
     * DerivedFrom span. A span already stamped on an earlier run gets its value replaced, so
     * stamping again updates it. Any other occurrence of the key text is skipped. An unterminated
     * tag throws FormXObjectServiceException.
     */
    public static void replaceBuiltinKeys(   StringBuffer styledText,
                                      String builtinKey,
                                      String actualValue )
    throws PDFMException
        {
        /*
                    Initial:    <span role="DerivedFromxxxxxx"></span>
            Before stamp:       <span role="DerivedFromxxxxxx"><7945</span>
            After stamp:        <span role="DerivedFromxxxxxx">38943</span>
        */

        int keyIndex = 0;
        while( (keyIndex = styledText.indexOf(builtinKey,keyIndex)) != -1 )
        {
            // A key at offset 0 has no preceding '<', so it can never be a tag.
            if( keyIndex > 0 )
            {
                if( styledText.charAt(keyIndex-1) == '<' )
                {
                    // began with <builtinKey>; could be either:
                    //      - <builtinKey></builtinKey>
                    //      - <builtinKey />
                    // this needs to be turned into:
                    //      - <span role="DerivedFromBuiltinKey">#####</span>
                    int endtagStartNdx = styledText.indexOf( ">",  keyIndex + 1);
                    int endtagEndNdx = endtagStartNdx;
                    if( endtagStartNdx == -1 )
                    {
                        // never terminated
                        String msgInvalidSyntax =
                            MsgUtil.getMsg(PDFMMsgSet.PDFM_S06011_INVALID_SYNTAX_FOR_BUILTINKEY);
                        throw new FormXObjectServiceException(msgInvalidSyntax);
                    }
                    // In the self-closing form, moving back one character makes the later replace
                    // overwrite "/>" as well as ">".
                    if( styledText.charAt(endtagStartNdx-1) == '/' )
                    {
                        // this ends as <builtinKey />; start tag includes keyword and terminator
                        endtagStartNdx--;
                    }
                    else
                    {
                        // this ends as <builtinKey></builtinKey>; find closing tag
                        endtagEndNdx = styledText.indexOf( "</" + builtinKey + ">", endtagStartNdx );
                        if( endtagEndNdx == -1 )
                        {
                            // never terminated
                            String msgInvalidSyntax =
                                MsgUtil.getMsg(PDFMMsgSet.PDFM_S06011_INVALID_SYNTAX_FOR_BUILTINKEY);
                            throw new FormXObjectServiceException(msgInvalidSyntax);
                        }
                        endtagEndNdx = styledText.indexOf( ">", endtagEndNdx );
                    }


                    StringBuffer r1 = new StringBuffer(">");
                    r1.append( actualValue );
                    r1.append( "</span>" );
                    // The tail is replaced before the head, so that keyIndex-1 and the head length
                    // are still valid offsets. Example for "<_PageNumber/>" with value 5: first
                    // "/>" becomes ">5</span>", then "<_PageNumber>" becomes "<span
                    // role=\"DerivedFrom_PageNumber\">".
                    styledText.replace( endtagStartNdx, endtagEndNdx+1, r1.toString() );

                    StringBuffer r2 = new StringBuffer( "<span role=\"DerivedFrom" );
                    r2.append( builtinKey );
                    r2.append( "\">" );
                    styledText.replace( (keyIndex-1), endtagStartNdx+1, r2.toString() );

                    // Moves the search past the text just inserted, so the key inside the new role
                    // attribute is not matched again.
                    keyIndex = keyIndex + r1.length() + r2.length() - 2;
                }
                else if( styledText.charAt(keyIndex-1) == 'm' && styledText.charAt(keyIndex + builtinKey.length()) == '"' )
                {
                    // This began with the previous stamping of span role="DerivedFromBuiltinKey"
                    // Should be: <span role="DerivedFrom builtinKey">#####</span>
                    // if it is, replace the value with a new one.
                    int derivedFromNdx = styledText.indexOf( "role=\"DerivedFrom", keyIndex-"role=\"DerivedFrom".length() );
                    if (derivedFromNdx == (keyIndex-"role=\"DerivedFrom".length()))
                    {
                        int endtagStartNdx = styledText.indexOf( ">",  keyIndex + builtinKey.length() + 1);
                        int endtagEndNdx = endtagStartNdx;
                        // replace it
                        endtagEndNdx = styledText.indexOf( "</span>", endtagStartNdx );
                        if( endtagEndNdx == -1 )
                        {
                            // should be there and is not
                            String msgInvalidSyntax =
                                MsgUtil.getMsg(PDFMMsgSet.PDFM_S06011_INVALID_SYNTAX_FOR_BUILTINKEY);
                            throw new FormXObjectServiceException(msgInvalidSyntax);
                        }
                        // Points at the closing '>' of "</span>", so the replace below, which is
                        // end-exclusive, removes the whole old value and its end tag.
                        endtagEndNdx += 6;
                        styledText.replace( endtagStartNdx, endtagEndNdx+1, ">" + actualValue + "</span>" );
                        // Moves the search beyond the rewritten span, so its own key is not
                        // matched again on this pass.
                        keyIndex = endtagStartNdx + actualValue.length() + 31;
                    }
                    else
                        keyIndex += builtinKey.length();
                }
                else
                {
                    keyIndex += builtinKey.length();
                }
            }
            else
            {
                // key at the very start is not a tag; skip it
                keyIndex += builtinKey.length();
            }
        }
    }

    /**
     * Replaces each BatesNumber element, in document order, with a DerivedFromBatesNumber span
     * holding that pattern's stamp for pageNum. Each stamp string is returned in the same order,
     * including null or empty ones.
     */
    public static List replaceBatesNumber( StringBuffer inoutBuffer, Map<String, BatesStamp> inBatesStamps, int pageNum )
    throws PDFMException
    {
        BatesStamp batesStamp = null;
        ArrayList<String> batesNumberStrings = new ArrayList<String>();
        String pattern = null;
        String patternToFind = "<BatesNumber pattern=\"";
        String spanPrefix = "<span role=\"DerivedFromBatesNumber\">";
        String spanSuffix = "</span>";
        
        int elementStart;
        // The search always restarts at 0. This ends because each found element is replaced by
        // text that no longer contains the pattern.
        while ((elementStart = inoutBuffer.indexOf(patternToFind)) >= 0 )
        {
            int elementEnd = inoutBuffer.indexOf( "/>", elementStart );
            elementEnd += 2;

            int start = elementStart + patternToFind.length();
            int end = inoutBuffer.indexOf("\"", start);
            pattern = inoutBuffer.substring(start, end);
            
            batesStamp = inBatesStamps.get(pattern);
            String numeric = batesStamp.getBatesStamp(pageNum);
            StringBuffer replacementText = new StringBuffer();
            batesNumberStrings.add(numeric);
            // A null or empty stamp removes the element entirely instead of leaving an empty span.
            if( numeric != null && numeric.length() != 0 )
            {
                replacementText.append(spanPrefix);
                replacementText.append(numeric);
                replacementText.append(spanSuffix);
            }

            inoutBuffer.replace(elementStart, elementEnd, replacementText.toString());
        }
        if( LOGGER.isLoggable(Level.FINER) )
        {
            LOGGER.finer( "Replaced BatesNumber : " + inoutBuffer.toString() );
        }
        return batesNumberStrings;
    }
    
    /**
     *  Replace PageNumber strings in HFWB object content
     * 
     *  @param inoutBuffer      HFWB object content buffer.
     * 
     *  @param pageNum          Current page number.
     * 
     *  @param lastPageNumber   Last page number.
     * 
     *  @param pageLabelMap     Page labels map.
     * 
     *  Replace _PageNumber, _LastPageNumber, _PageLabel and _LastPageLabel with
     *  the actual computed string values.  This method is called before the stamping
     *  of the HFWB object.
     */
    public static void replacePageNumbers(
        StringBuffer inoutBuffer,
        int pageNum,
        int lastPageNumber,
        Map pageLabelMap,
        ULocale locale )
    throws PDFMException
    {
       // the keywords in the given contentObject are replaced with the
       // relevant page values.

       // --------------------------------------------------------------------
       // Page labels
       // --------------------------------------------------------------------
       replaceBuiltinKeys( inoutBuffer, "_PageLabel",
                           generatePageLabelString(pageNum, pageLabelMap, locale) );
       // Labels are substituted before page numbers. Each key is matched exactly, so "_PageLabel"
       // does not consume "_LastPageLabel".
       replaceBuiltinKeys( inoutBuffer, "_LastPageLabel",
                           generatePageLabelString(lastPageNumber, pageLabelMap, locale) );
       
       // --------------------------------------------------------------------
       // Page numbers
       // --------------------------------------------------------------------
       replaceBuiltinKeys( inoutBuffer, "_PageNumber",
                           generatePageNumberString(pageNum, locale));
       replaceBuiltinKeys( inoutBuffer, "_LastPageNumber",
                           generatePageNumberString(lastPageNumber, locale) );
   }

    /**
     *  Generate page label for the given page number
     * 
     *  @param currentPageNumber  Current page number.
     * 
     *  @param pageLabelMap  Page labels map.
     * 
     *  Builds the page label from the label range containing the page, or
     *  falls back to the page number.  XML special characters are escaped.
     */
   public static String generatePageLabelString ( int currentPageNumber,
                                                  Map pageLabelMap,
                                                  ULocale locale )
   throws PDFMException
   {
       int pageLabelNumber;
       String pageLabelPrefix;
       PageLabelRange pageLabelInfo;
       int pageRangeStart;
       PDFPageLabelStyle pageLabelStyle;
       StringBuffer currentPageLabel = new StringBuffer();

       // Without a label map, the label is just the decimal page number.
       if (pageLabelMap == null)
           // Generate page number as the page label
       {
           currentPageLabel = new StringBuffer(
               generatePageNumberString(currentPageNumber, locale));
       }
       else 
       {
           pageLabelInfo = 
               (PageLabelRange)pageLabelMap.
                   get(new Integer(currentPageNumber));
   
           if (pageLabelInfo != null)
           {
               pageLabelStyle = pageLabelInfo.labelInfo().getStyle();
               pageLabelNumber = pageLabelInfo.labelInfo().getPageLabelNumber();
               pageLabelPrefix = pageLabelInfo.labelInfo().getPrefix();
               pageRangeStart = pageLabelInfo.getPageRange().getStartPage();
   
               if (pageLabelPrefix == null)
                   pageLabelPrefix = "";
   
               // The label number counts on from the start of the range. Example: a range starting
               // at page 5 with label number 1 gives page 7 the number 3, so "iii" in lower-case
               // Roman.
               pageLabelNumber = pageLabelNumber + (currentPageNumber - pageRangeStart);
           
               if (pageLabelStyle != null) {
                   if (pageLabelStyle.equals(PDFPageLabelStyle.Decimal))
                   {
                       currentPageLabel.append(pageLabelPrefix);
                       currentPageLabel.append(pageLabelNumber);
                   }
                   else if (pageLabelStyle.equals(PDFPageLabelStyle.UppercaseRoman))
                   {
                       currentPageLabel.append(pageLabelPrefix);
                       currentPageLabel.append(
                           toLCRomanNumeral(pageLabelNumber).toUpperCase());
                   }
                   else if (pageLabelStyle.equals(PDFPageLabelStyle.LowercaseRoman))
                   {
                       currentPageLabel.append(pageLabelPrefix);
                       currentPageLabel.append(toLCRomanNumeral(pageLabelNumber));
                   }
                   else if (pageLabelStyle.equals(PDFPageLabelStyle.UppercaseLetter))
                   {
                       currentPageLabel.append(pageLabelPrefix);
                       currentPageLabel.append(
                           toLCAlphaNumeralPDF(pageLabelNumber).toUpperCase());
                   }
                   else if (pageLabelStyle.equals(PDFPageLabelStyle.LowercaseLetter))
                   {
                       currentPageLabel.append(pageLabelPrefix);
                       currentPageLabel.append(
                           toLCAlphaNumeralPDF(pageLabelNumber));
                   }
                   else 
                   {
                       // Unsupported page label style
                       String msgInvalidPageLabelStyle =
                           MsgUtil.getMsg(PDFMMsgSet.PDFM_S06010_INVALID_PAGELABEL_SYTLE);
                       throw new FormXObjectServiceException(
                           msgInvalidPageLabelStyle);
                   }
               }
               else  // No label style! So, just remove all page numbers.
               {
                   // Just show the label prefix.
                   currentPageLabel.append(pageLabelPrefix);
               }   
           }
           else
           {   // The current page is not part of any range, so use page number
               // instead as the page label
               currentPageLabel = new StringBuffer(
                   generatePageNumberString(currentPageNumber, locale));
           }
       }

       // Parse the string for XML keywords and escape them so the XMP parser won't flag the
       // element containing this string as dirty XML data
       for ( int i = 0; i < currentPageLabel.length(); i++ )
       {
           if ( currentPageLabel.charAt( i ) == '&' )
           {
               currentPageLabel.replace( i, i+1, "&#x26;" );
               i += 5;
           }
           if ( currentPageLabel.charAt( i ) == '<' )
           {
               currentPageLabel.replace( i, i+1, "&#x3c;" );
               i += 5;
           }
           if ( currentPageLabel.charAt( i ) == '>' )
           {
               currentPageLabel.replace( i, i+1, "&#x3e;" );
               i += 5;
           }
           if ( currentPageLabel.charAt( i ) == '\'' )
           {
               currentPageLabel.replace( i, i+1, "&#x27;" );
               i += 5;
           }
           if ( currentPageLabel.charAt( i ) == '\"' )
           {
               currentPageLabel.replace( i, i+1, "&#x22;" );
               i += 5;
           }
       }
       
       // Return the page label
       return currentPageLabel.toString();
   }
   
    /**
     *  Generate page number for the given page number
     * 
     *  @param currentPageNumber  Current page number.
     * 
     *  @param locale             Locale for the page number.
     * 
     *  Returns the page number as a decimal string.
    */
    public static String generatePageNumberString (
        int currentPageNumber,
        ULocale locale )
    {
        // The result is decimal for every locale; the locale argument is not used.
        String currentPageNumberStr = Integer.toString( currentPageNumber );

        return currentPageNumberStr;
    }

    /**
     *  Format a number as lower case letters (a..z, aa..zz, ...).
     *
     *  @param value                Number to format
     */
    private static String toLCAlphaNumeralPDF ( int value )
    {
       int alphaNum = value;
       StringBuffer result = new StringBuffer("");
       int repeat = 0;
       char charToInsert;
       int charIndex;
       String alphabet = "abcdefghijklmnopqrstuvwxyz";
       alphaNum--;
     
       charIndex = alphaNum % 26;
       charToInsert = alphabet.charAt(charIndex);
       repeat = (alphaNum / 26) + 1;

       while( repeat > 0 )
       {
           result.append(charToInsert);
           repeat--;
       }

       return result.toString();
    }

    /**
     *  Format a number in roman numerals using lower case numerals.
     *
     *  @param value                Number to format
     */
    private static String toLCRomanNumeral( int value ) throws PDFMException
    {
        StringBuffer result = new StringBuffer("");

        // Above 4999 there is no standard numeral, so the input is rejected. 4000 to 4999 use
        // "mmmm".
        if (value > 4999) { // numbers > 4999 are difficult in Roman numeral system.
            String msgRomanNumeralGreaterThan4999 =
                MsgUtil.getMsg(PDFMMsgSet.PDFM_S06012_ROMAN_NUMERAL_GREATER_THAN_4999);
            throw new FormXObjectServiceException(
                msgRomanNumeralGreaterThan4999);
        } else  {

            // Each decimal digit is converted on its own. For example, 1994 gives 1, 9, 9, 4,
            // which becomes "m" + "cm" + "xc" + "iv". A digit of 0 adds nothing.
            int valueNumberOfThousands = value / 1000;           // valueNumberOfThousands = 0,1,2,3, or 4, where 4,000 is 4
            int valueFragmentOfThousands = value % 1000;

            int valueNumberOfHundreds = valueFragmentOfThousands / 100;     // valueNumberOfHundreds = 0,1,2,3, 4, 5, 6, 7, 8 or 9,
            // where 900 = "cm"
            int valueFragmentOfHundreds = valueFragmentOfThousands % 100;

            int valueNumberOfTens = valueFragmentOfHundreds / 10;          // valueNumberOfTens = 0,1,2,3, 4, 5, 6, 7, 8 or 9,
            // where 90 = "xc"
            int valueFragmentOfTens = valueFragmentOfHundreds % 10;

            switch (valueNumberOfThousands)  {
                case 1:
                    result.append("m");
                    break;
                case 2:
                    result.append("mm");
                    break;
                case 3:
                    result.append("mmm");
                    break;
                case 4:
                    result.append("mmmm");
                    break;
                case 0:
                    break;
                default:
                    {
                        String msgRomanNumeralGreaterThan4999 =
                            MsgUtil.getMsg(PDFMMsgSet.PDFM_S06012_ROMAN_NUMERAL_GREATER_THAN_4999);
                        throw new FormXObjectServiceException(
                            msgRomanNumeralGreaterThan4999);
                    }
            }
            switch (valueNumberOfHundreds)  {
                case 1:
                    result.append("c");
                    break;
                case 2:
                    result.append("cc");
                    break;
                case 3:
                    result.append("ccc");
                    break;
                case 4:
                    result.append("cd");
                    break;
                case 5:
                    result.append("d");
                    break;
                case 6:
                    result.append("dc");
                    break;
                case 7:
                    result.append("dcc");
                    break;
                case 8:
                    result.append("dccc");
                    break;
                case 9:
                    result.append("cm");
                    break;
            }
            switch (valueNumberOfTens)  {
                case 1:
                    result.append("x");
                    break;
                case 2:
                    result.append("xx");
                    break;
                case 3:
                    result.append("xxx");
                    break;
                case 4:
                    result.append("xl");
                    break;
                case 5:
                    result.append("l");
                    break;
                case 6:
                    result.append("lx");
                    break;
                case 7:
                    result.append("lxx");
                    break;
                case 8:
                    result.append("lxxx");
                    break;
                case 9:
                    result.append("xc");
                    break;
            }
            switch (valueFragmentOfTens)  {
                case 1:
                    result.append("i");
                    break;
                case 2:
                    result.append("ii");
                    break;
                case 3:
                    result.append("iii");
                    break;
                case 4:
                    result.append("iv");
                    break;
                case 5:
                    result.append("v");
                    break;
                case 6:
                    result.append("vi");
                    break;
                case 7:
                    result.append("vii");
                    break;
                case 8:
                    result.append("viii");
                    break;
                case 9:
                    result.append("ix");
                    break;

            }
        }
        return result.toString();
    }
}
