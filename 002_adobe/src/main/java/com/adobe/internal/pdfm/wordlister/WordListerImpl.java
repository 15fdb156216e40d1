/*
 * Turns the text of a PDF into an XML word list written to a temporary file, using the toolkit's
 * text extractor and a SAX TransformerHandler that writes indented UTF-8. The mode picks one of
 * two layouts: each page's words joined by spaces, or each word followed by the four corner points
 * of its bounding quads. extractWords takes the document from the handle and streams SAX events
 * page by page; its finally block closes the writer and releases the document. A static Class
 * field, filled through loadClass, supplies the logger.
 */
package com.adobe.internal.pdfm.wordlister;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.util.FontSetBuilder;
import com.adobe.internal.pdfm.util.TempFileManager;
import com.adobe.internal.pdfm.util.exceptions.PDFMException;
import com.adobe.internal.pdfm.util.exceptions.PDFMPermissionException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.types.ASQuad;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageTree;
import com.adobe.internal.pdftoolkit.services.textextraction.TextExtractor;
import com.adobe.internal.pdftoolkit.services.textextraction.Word;
import com.adobe.internal.pdftoolkit.services.textextraction.WordsIterator;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Iterator;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Creates an XML document which contains the words of a PDF document
 * This generates element information IN ENGLISH ONLY - there is no 
 * globalization of the output.
 */
public class WordListerImpl implements WordLister {

    /**
     * wordListerImplClass has no initializer, so it is still null when this runs; the ternary
     * calls loadClass and stores the result in the field before the logger is built.
     */
    private static final AdobeLogger logger = PDFMLogger.getAdobeLogger(WordListerImpl.wordListerImplClass == null ? (WordListerImpl.wordListerImplClass = loadClass("com.adobe.internal.pdfm.wordlister.WordListerImpl")) : WordListerImpl.wordListerImplClass);

    // centralized constants
    private static final String WORDNS = "http://ns.adobe.com/DDX/DocText/1.0/";
    /**
     * Each element is started with the same string as local and qualified name, so the output
     * carries no namespace prefix.
     */
    private static final String WORDSELEM = "DocText";
    private static final String TEXTPERPAGEELEM = "TextPerPage";
    /**
     * These two element names double as the only accepted mode strings, matched case-sensitively
     * with equals.
     */
    private static final String WITHQUADSELEM = "WithQuads";
    private static final String WORDELEM = "Word";
    private static final String PAGEELEM = "Page";
    private static final String QUADELEM = "Quad";
    private static final String P1ELEM = "P1";
    private static final String P2ELEM = "P2";
    private static final String P3ELEM = "P3";
    private static final String P4ELEM = "P4";
    /**
     * Attribute names; pageNumber goes on Page, X and Y go on each of P1 to P4.
     */
    private static final String PAGENUMATTR = "pageNumber";
    private static final String XATTR = "X";
    private static final String YATTR = "Y";

    // const for SAX attributes
    private static final String ATTRTYPE = "Double";
    /**
     * Stored as the SAX type of each attribute; XML syntax has no place for attribute types, so
     * only names and values reach the file.
     */
    private static final String PAGENUMTYPE = "Integer";

    /**
     * Package-visible cache of this class's Class object, set while the logger field is
     * initialized.
     */
    static Class wordListerImplClass;

    /**
     * Extract Words
     * Given a PDF, extract the textual words from it.
     * 
     * @param handle
     *            PDFDoc backing the input stream
     * @param mode
     *            the text extraction mode, which is either
     *              "TextPerPage" : Text only for each page, all words for the page are in a string
     *              "WithQuads" :  Words and their bounding quad, one word after the other
     * @param tempFileMgr
     *            The temp file manager from which to request the temp file from.
     * @return - the file which will contain the word list
     */          
    public File extractWords(PDFMDocHandle handle, String mode, TempFileManager tempFileMgr) 
        throws WordListerException, PDFMException, IOException {
        // Used only as the method label in the entering and exiting log calls.
        final String methodName = "extractWords2";
        logger.entering(this.getClass().getName(), methodName);
        // Acquired before the try, so a failure here skips releasePDF; once acquired, the finally
        // block releases it.
        PDFDocument pdfDocument = handle.acquirePDF();
        File file = null;
        OutputStreamWriter writer = null;
        FileOutputStream fos = null;
        try {
            // The file belongs to the manager until the document is complete; any exception leaves
            // it with the manager, because remove is reached only after endDocument.
            file = tempFileMgr.getTempFile("words-");
            // false truncates any existing content instead of appending.
            fos = new FileOutputStream(file, false);
            // The writer's encoding matches the ENCODING output property, so the declared encoding
            // and the written bytes agree.
            writer = new OutputStreamWriter(fos, "UTF-8");
            //Initialize a serializer that will write to the temp file
            StreamResult streamResult = new StreamResult(writer);
            SAXTransformerFactory tf = (SAXTransformerFactory) SAXTransformerFactory.newInstance();
            // With no template, this handler copies the SAX events unchanged to its result.
            TransformerHandler handler = tf.newTransformerHandler();
            Transformer serializer = handler.getTransformer();
            serializer.setOutputProperty(OutputKeys.ENCODING,"UTF-8");
            serializer.setOutputProperty(OutputKeys.INDENT,"yes");
            // The result must be set before startDocument, which is the first event sent.
            handler.setResult(streamResult);
            
            handler.startDocument();
            AttributesImpl attrs = new AttributesImpl();
            // A single AttributesImpl is reused for every element; it is cleared before each
            // startElement because the handler reads whatever it holds at that moment.
            attrs.clear();
            handler.startElement(WORDNS, WORDSELEM, WORDSELEM, attrs);
            //--<DocText>--//
            //get the required info from the PDF
            PDFPageTree pageTree = pdfDocument.requirePages(); 
            // One extractor serves every page of the document and uses the shared font set for
            // decoding glyphs.
            TextExtractor extractor = TextExtractor.newInstance(pdfDocument, FontSetBuilder.getPdfFontSet());
            //check the mode
            if (mode.equals(WITHQUADSELEM)) {
                attrs.clear();
                handler.startElement(WORDNS, WITHQUADSELEM, WITHQUADSELEM, attrs);                
                //iterate over the pages
                for (int i = 0; i < pageTree.size(); i++) {
                    // The zero-based index i selects the page and is also passed to the iterator.
                    WordsIterator wordIterator = extractor.getWordsIterator(pageTree.getPage(i), i);
                    //this is used to write the opening Page tag only if there are words inside 
                    //this chunk on the page
                    boolean firstWord = true;
                    //go through the words in this page and write the word and its quads
                    while (wordIterator.hasNext()) {
                        // Page is opened lazily on the first word, so a page without words writes
                        // nothing and page numbers can skip, for example 1 then 3.
                        if (firstWord == true) {
                            firstWord = false;
                            //--<Page>--//
                            attrs.clear();
                            // pageNumber is one-based: index 0 becomes "1".
                            attrs.addAttribute(WORDNS,PAGENUMATTR,PAGENUMATTR,PAGENUMTYPE, 
                                    new Integer(i + 1).toString());
                            handler.startElement(WORDNS, PAGEELEM, PAGEELEM, attrs);                    
                        }
                        Word word = wordIterator.next();
                        //--<Word>--//
                        attrs.clear();
                        handler.startElement(WORDNS, WORDELEM, WORDELEM, attrs); 
                        //--word--//
                        char[] wordchars = word.toString().toCharArray();
                        // The word text is written as character data inside Word, before any Quad
                        // children.
                        handler.characters(wordchars, 0 , wordchars.length);  
                        //quads
                        List quads = word.getBoundingQuads();
                        // With null quads the Word element holds only its text.
                        if (quads != null) {
                            Iterator quadIter = word.getBoundingQuads().iterator();
                            while (quadIter.hasNext()) {
                                ASQuad q = (ASQuad) quadIter.next();
                                //--<Quad>--//
                                attrs.clear();
                                // Quad contains four empty elements, P1 to P4, whose only content
                                // is their X and Y attributes.
                                handler.startElement(WORDNS, QUADELEM, QUADELEM, attrs); 
                                    //--<P1>--//
                                    attrs.clear();        
                                    //--X--//
                                    attrs.addAttribute(WORDNS,XATTR,XATTR,ATTRTYPE,
                                        new Double(q.p1().x()).toString());
                                    //--Y--//
                                    attrs.addAttribute(WORDNS,YATTR,YATTR,ATTRTYPE,
                                        new Double(q.p1().y()).toString());
                                    // Coordinates are written with Double.toString, so 72 appears
                                    // as "72.0" and very small values use exponent form.
                                    handler.startElement(WORDNS, P1ELEM, P1ELEM, attrs); 
                                    handler.endElement(WORDNS, P1ELEM, P1ELEM); 
                                    //--</P1>--//
                                    attrs.clear();
                                    //--<P2>--//
                                    //--X--//
                                    attrs.addAttribute(WORDNS,XATTR,XATTR,ATTRTYPE,
                                        new Double(q.p2().x()).toString());
                                    //--Y--//
                                    attrs.addAttribute(WORDNS,YATTR,YATTR,ATTRTYPE,
                                        new Double(q.p2().y()).toString());
                                    handler.startElement(WORDNS, P2ELEM, P2ELEM, attrs); 
                                    handler.endElement(WORDNS, P2ELEM, P2ELEM); 
                                    //--</P2>--//
                                    attrs.clear();
                                    //--<P3>--//
                                    //--X--//
                                    attrs.addAttribute(WORDNS,XATTR,XATTR,ATTRTYPE,
                                        new Double(q.p3().x()).toString());
                                    //--Y--//
                                    attrs.addAttribute(WORDNS,YATTR,YATTR,ATTRTYPE,
                                        new Double(q.p3().y()).toString());
                                    handler.startElement(WORDNS, P3ELEM, P3ELEM, attrs); 
                                    handler.endElement(WORDNS, P3ELEM, P3ELEM); 
                                    //--</P3>--//
                                    attrs.clear();
                                    //--<P4>--//
                                    //--X--//
                                    attrs.addAttribute(WORDNS,XATTR,XATTR,ATTRTYPE,
                                        new Double(q.p4().x()).toString());
                                    //--Y--//
                                    attrs.addAttribute(WORDNS,YATTR,YATTR,ATTRTYPE,
                                        new Double(q.p4().y()).toString());
                                    handler.startElement(WORDNS, P4ELEM, P4ELEM, attrs); 
                                    handler.endElement(WORDNS, P4ELEM, P4ELEM); 
                                    //--</P4>--//
                                handler.endElement(WORDNS, QUADELEM, QUADELEM);             
                                //--</Quad>--//
                            }     
                        }
                        // Word closes after all its quads, keeping text and quads of one word
                        // inside one element.
                        handler.endElement(WORDNS, WORDELEM, WORDELEM); 
                        //--</Word>--//
                    }
                    // firstWord is false only if Page was opened for this page, so this closes
                    // exactly what was opened.
                    if (firstWord != true) {
                        handler.endElement(WORDNS, PAGEELEM, PAGEELEM);                 
                    }
                }
                // Closes the mode element after all pages, including documents where no page had
                // words.
                handler.endElement(WORDNS, WITHQUADSELEM, WITHQUADSELEM);
            } else if (mode.equals(TEXTPERPAGEELEM)) {    
                attrs.clear();
                handler.startElement(WORDNS, TEXTPERPAGEELEM, TEXTPERPAGEELEM, attrs);
                //iterate over the pages
                for (int i = 0; i < pageTree.size(); i++) {  
                    WordsIterator wordIterator = extractor.getWordsIterator(pageTree.getPage(i), i);
                    //this is used to write the opening Page tag only if there are words inside 
                    //this chunk on the page
                    boolean firstWord = true;
                    //go through the words in this page and write them separated by spaces
                    while (wordIterator.hasNext()) {
                        // Every word but the first on a page gets a leading space, so words a, b,
                        // c give the text "a b c".
                        if (firstWord == true) {
                            firstWord = false;
                            //--<Page>--//
                            attrs.clear();
                            attrs.addAttribute(WORDNS,PAGENUMATTR,PAGENUMATTR,PAGENUMTYPE,new Integer(i + 1).toString());
                            handler.startElement(WORDNS, PAGEELEM, PAGEELEM, attrs);                    
                        } else {
                            //--space--//                            
                            char[] wordChars = " ".toCharArray();
                            // Writes exactly one character, the space.
                            handler.characters(wordChars, 0 , 1);
                        }
                        Word word = wordIterator.next();
                        //--word--//
                        char[] wordchars = word.toString().toCharArray();
                        // Only text is written in this mode; quads are not read.
                        handler.characters(wordchars, 0 , wordchars.length);                    
                    }
                    if (firstWord != true) {
                        handler.endElement(WORDNS, PAGEELEM, PAGEELEM);                 
                    }
                }
                handler.endElement(WORDNS, TEXTPERPAGEELEM, TEXTPERPAGEELEM);
            } else {
                // Thrown after DocText has already been started, so the file holds a partial
                // document; the finally block still closes the writer.
                throw new WordListerException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S20004_INVALID_MODE, mode));
            }
            //--</DocText>--//
            handler.endElement(WORDNS, WORDSELEM, WORDSELEM);
            // endDocument completes the serialization; remove follows it so the manager keeps the
            // file if this step fails.
            handler.endDocument();
            //the caller takes over the file, so the manager no longer deletes it
            tempFileMgr.remove(file);
        } catch (PDFException e) {
            // Each toolkit and XML failure becomes a WordListerException whose message names the
            // document; an IOException passes through unchanged.
            throw new WordListerException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S20005_INTERNAL_ERROR, handle.getName()), e);
        } catch (TransformerException e) {            
            throw new WordListerException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S20002_TRANSFORMER_ERROR, handle.getName()), e);
        } catch (SAXException e) {
            throw new WordListerException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S20003_SAX_ERROR, handle.getName()), e);
        } catch (PDFMPermissionException e) {
            throw new WordListerException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S20006_WORDLISTER_PERMISSIONS_FAILURE, handle.getName()), e);
        } finally {
            // Closing the OutputStreamWriter also closes the FileOutputStream beneath it.
            if (writer != null) {
                writer.close();
            }
            // Runs after the writer is closed, whether the method returns or throws.
            handle.releasePDF();
            logger.exiting(this.getClass().getName(), methodName);
        }
        // Reached only on success, with the file no longer held by the manager.
        return file;
    }

   /**
    * Resolves the named class; a missing class becomes NoClassDefFoundError with the original
    * exception as cause.
    */
   static Class loadClass(String className) {
       try {
           try {
               // Loads with the caller's class loader and initializes the class if needed.
               return Class.forName(className);
           } catch (ClassNotFoundException e) {
               throw new NoClassDefFoundError().initCause(e);
           }
       } catch (Throwable t) {
           // rethrow never returns; its RuntimeException return type lets this line compile as a
           // throw statement.
           throw rethrow(t);
       }
   }

   //lets a checked exception pass without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {   
       // T is erased, so the cast is unchecked and the original throwable is thrown as it is.
       throw (T)t;
   }

}
