/*
 * Writes the text of a PDF to a temporary UTF-8 XML file under a DocText root, streaming SAX
 * events through an identity TransformerHandler. extractDocText acquires the document and checks
 * export permission. It then picks a WordEmitter and a ParagraphEmitter from the withQuads and
 * withParagraphs flags and hands off to emitPageOfParagraphs (reading-order paragraphs) or
 * emitPage (word by word). Both walk pages in order, skip pages with no text and open one Page
 * element per remaining page, while the emitter objects decide whether words come out as spaced
 * plain text or as Word elements with Quad geometry. The flags must be set before extractDocText
 * runs, and the emit methods share the document held in pdfDoc during that call.
 */
package com.adobe.internal.pdfm.wordlister;

import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.util.FontSetBuilder;
import com.adobe.internal.pdfm.util.PDFMPermissionsManager;
import com.adobe.internal.pdfm.util.TempFileManager;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidDocumentException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFSecurityException;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
import com.adobe.internal.pdftoolkit.core.types.ASQuad;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageTree;
import com.adobe.internal.pdftoolkit.services.readingorder.ReadingOrderTextExtractor;
import com.adobe.internal.pdftoolkit.services.textextraction.ParagraphIterator;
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

public class WordLister
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(WordLister.class);

    /**
     * Namespace URI passed to every startElement and addAttribute call, so all elements and
     * attributes the lister writes share this one namespace.
     */
    private static final String DOCTEXTNS = "http://ns.adobe.com/DDX/DocText/1.0/";
    private static final String DOCTEXTELEM = "DocText";

    /**
     * The mode names here double as root element names and as the strings
     * setWithParagraphs(String) and setWithQuads(String) compare against, so renaming one changes
     * both the accepted mode and the output tag.
     */
    private static final String PARAGRAPHSPERPAGEELEM = "ParagraphsPerPage";
    private static final String TEXTPERPAGEELEM = "TextPerPage";
    private static final String WITHQUADSELEM = "WithQuads";

    private static final String WORDELEM = "Word";
    private static final String SENTENCEELEM = "Sentence";
    private static final String PARAGRAPHELEM = "Paragraph";
    private static final String PAGEELEM = "Page";
    private static final String QUADELEM = "Quad";
    private static final String P1ELEM = "P1";
    private static final String P2ELEM = "P2";
    private static final String P3ELEM = "P3";
    private static final String P4ELEM = "P4";

    private static final String PAGENUMATTR = "pageNumber";
    private static final String XATTR = "X";
    private static final String YATTR = "Y";

    /**
     * Set by extractDocText from pdfHandle.acquirePDF and read by emitPage and
     * emitPageOfParagraphs; it stays set after the call returns.
     */
    private PDFDocument pdfDoc = null;

    /**
     * Through the constructor or the String setters at most one of these flags ends up true; the
     * boolean setters can set both, in which case extractDocText takes the quad emitters together
     * with the paragraph path.
     */
    private boolean withQuads = false;
    private boolean withParagraphs = false;

    /**
     * Chosen afresh on every extractDocText call; emitPage uses only the word emitter, while
     * emitPageOfParagraphs uses the paragraph emitter, which may in turn call the word emitter.
     */
    private WordEmitter wordEmitter = null;
    private ParagraphEmitter paragraphEmitter = null;

    public WordLister()
    {
    }

    /**
     * The mode is matched exactly against "WithQuads" and "ParagraphsPerPage"; null or any other
     * string leaves both flags false and yields TextPerPage output.
     */
    public WordLister(String mode)
    {
        setWithQuads(mode);
        setWithParagraphs(mode);
    }

    /**
     * On success the returned file has been detached from tempFileMgr, so the caller is
     * responsible for it; on any exception remove is never reached and the wrapped error is thrown
     * instead.
     */
    public File extractDocText(PDFMDocHandle pdfHandle, TempFileManager tempFileMgr)
        throws WordListerException, DocumentException, IOException
    {
        String methodName = "extractWords";
        LOGGER.entering(getClass().getName(), methodName);

        File file = null;
        OutputStreamWriter writer = null;
        FileOutputStream fos = null;
        try
        {
            // Storing the document before anything else can fail lets the finally block tell
            // whether acquirePDF succeeded and so whether releasePDF is owed.
            setPdfDoc(pdfHandle.acquirePDF());

            // Asserts that the doc has "export" permission.
            PDFMPermissionsManager pm = new PDFMPermissionsManager(pdfHandle);
            pm.assertPermitted(ObjectOperations.DOC_EXPORT);

            file = tempFileMgr.getTempFile("words-");

            // Passing false truncates any existing content rather than appending to it.
            fos = new FileOutputStream(file, false);
            writer = new OutputStreamWriter(fos, "UTF-8");

            StreamResult streamResult = new StreamResult(writer);

            // Set up the document encoding
            SAXTransformerFactory tf = (SAXTransformerFactory)SAXTransformerFactory.newInstance();
            // SAX2.0 ContentHandler.
            TransformerHandler handler = tf.newTransformerHandler();
            // newTransformerHandler with no stylesheet gives an identity transform, so the SAX
            // events sent to handler are serialized unchanged as XML into the writer.
            Transformer serializer = handler.getTransformer();
            serializer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            serializer.setOutputProperty(OutputKeys.INDENT, "yes");
            // The result must be attached before startDocument, which is the first event sent.
            handler.setResult(streamResult);

            // Start the XML Document
            handler.startDocument();

            // DocText Element
            AttributesImpl attrs = new AttributesImpl();
            attrs.clear();

            handler.startElement(DOCTEXTNS, DOCTEXTELEM, DOCTEXTELEM, attrs);

            // emitWords of the pages
            String rootTag = null;
            // withQuads gives EmitQuadWords and EmitLinesOfParagraph under root WithQuads;
            // withParagraphs alone gives plain words and sentences under ParagraphsPerPage;
            // neither flag gives the same plain emitters under TextPerPage. The paragraph emitter
            // chosen here only matters when withParagraphs is true.
            if (isWithQuads())
            {
                setWordEmitter(new EmitQuadWords());
                setParagraphEmitter(new EmitLinesOfParagraph());
                rootTag = WITHQUADSELEM;
            }
            else if (isWithParagraphs())
            {
                setWordEmitter(new EmitPlainWords());
                setParagraphEmitter(new EmitSentencesOfParagraph());
                rootTag = PARAGRAPHSPERPAGEELEM;
            }
            else
            {
                setWordEmitter(new EmitPlainWords());
                setParagraphEmitter(new EmitSentencesOfParagraph());
                rootTag = TEXTPERPAGEELEM;
            }

            // The traversal depends only on withParagraphs, so WithQuads output from the String
            // setters goes through emitPage, writing Word and Quad elements per word.
            if (isWithParagraphs())
                emitPageOfParagraphs(rootTag, handler);
            else
                emitPage(rootTag, handler);

            // End the DocText element
            handler.endElement(DOCTEXTNS, DOCTEXTELEM, DOCTEXTELEM);

            // End the XML document
            handler.endDocument();

            // Detach the file from the temp file manager before returning it
            tempFileMgr.remove(file);

            return file;
        }
        catch (PDFException e)
        {
            // PDF toolkit failures anywhere in extraction map to an internal-error message naming
            // the document.
            throw new WordListerException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S20005_INTERNAL_ERROR,
                pdfHandle.getName()), e);
        }
        catch (TransformerException e)
        {
            throw new WordListerException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S20002_TRANSFORMER_ERROR,
                pdfHandle.getName()), e);
        }
        catch (SAXException e)
        {
            // This also catches the PDF exceptions that EmitQuadWords wraps in SAXException, so
            // quad lookup failures surface as SAX errors.
            throw new WordListerException(
                MsgUtil.getMsg(PDFMMsgSet.PDFM_S20003_SAX_ERROR, pdfHandle.getName()), e);
        }
        catch (PDFMException e)
        {
            // A PDFMException thrown in the try block, such as from assertPermitted when export is
            // not allowed, is reported as a permissions failure.
            throw new WordListerException(MsgUtil.getMsg(
                PDFMMsgSet.PDFM_S20006_WORDLISTER_PERMISSIONS_FAILURE, pdfHandle.getName()), e);
        }
        finally
        {
            // Closing the OutputStreamWriter also closes the FileOutputStream beneath it, so fos
            // needs no separate close.
            if (writer != null)
                writer.close();

            if (getPdfDoc() != null)
                pdfHandle.releasePDF();

            LOGGER.exiting(getClass().getName(), methodName);
        }
    }

    /**
     * Writes the root element, then a Page with pageNumber for each page that has at least one
     * paragraph, then one Paragraph element per paragraph, whose contents the paragraph emitter
     * writes.
     */
    private void emitPageOfParagraphs(String rootTag, TransformerHandler handler)
        throws PDFException, SAXException
    {
        PDFPageTree pageTree = getPdfDoc().requirePages();
        ReadingOrderTextExtractor roExtractor = ReadingOrderTextExtractor.newInstance(getPdfDoc(),
            FontSetBuilder.getPdfFontSet());

        // Start the root element
        AttributesImpl attrs = new AttributesImpl();
        handler.startElement(WordLister.DOCTEXTNS, rootTag, rootTag, attrs);

        for (int i = 0; i < pageTree.size(); i++)
        {
            ParagraphIterator paraIterator = roExtractor.getParagraphIterator(pageTree.getPage(i),
                i);
            // Pages without paragraphs get no Page element at all, so the page numbers in the
            // output can have gaps.
            if (!paraIterator.hasNext())
                continue;

            // PageElement for this page, start the page element
            attrs.addAttribute(WordLister.DOCTEXTNS, PAGENUMATTR, PAGENUMATTR, "Integer", Integer
                .toString(i + 1));
            // pageNumber is 1-based: page index 0 is written as "1".
            handler.startElement(WordLister.DOCTEXTNS, PAGEELEM, PAGEELEM, attrs);
            // The attributes object is reused, so it is cleared right after the Page start tag;
            // otherwise pageNumber would repeat on each Paragraph and stack up on the next page.
            attrs.clear();

            while (paraIterator.hasNext())
            {
                handler.startElement(WordLister.DOCTEXTNS, PARAGRAPHELEM, PARAGRAPHELEM, attrs);

                // Emit words for this page paragraph...
                getParagraphEmitter().emitParagraphs(roExtractor, paraIterator.next(), handler);

                // End the paragraph element
                handler.endElement(WordLister.DOCTEXTNS, PARAGRAPHELEM, PARAGRAPHELEM);

            }

            // Close out the page
            handler.endElement(WordLister.DOCTEXTNS, PAGEELEM, PAGEELEM);
        }

        // Close out the root element
        handler.endElement(WordLister.DOCTEXTNS, rootTag, rootTag);
    }

    /**
     * Writes the root element, then a Page element only for pages with at least one word, each
     * holding the word emitter's output for every word in extraction order.
     */
    private void emitPage(String rootTag, TransformerHandler handler) throws PDFException,
        SAXException
    {
        PDFPageTree pageTree = getPdfDoc().requirePages();
        TextExtractor extractor = TextExtractor.newInstance(getPdfDoc(), FontSetBuilder
            .getPdfFontSet());

        // Start the root element
        AttributesImpl attrs = new AttributesImpl();
        handler.startElement(WordLister.DOCTEXTNS, rootTag, rootTag, attrs);

        for (int i = 0; i < pageTree.size(); i++)
        {
            WordsIterator wordIterator = extractor.getWordsIterator(pageTree.getPage(i), i);
            // firstWord resets per page; EmitPlainWords uses it to put one space between words, so
            // "Hello" then "world" becomes "Hello world" with no leading space.
            boolean firstWord = true;
            if (wordIterator.hasNext())
            {

                // PageElement for this page, start the page element
                attrs.clear();
                // Cleared just before, so each Page carries only its own 1-based pageNumber.
                attrs.addAttribute(WordLister.DOCTEXTNS, PAGENUMATTR, PAGENUMATTR, "Integer", Integer
                    .toString(i + 1));
                handler.startElement(WordLister.DOCTEXTNS, PAGEELEM, PAGEELEM, attrs);

                // Emit words for this page...
                while (wordIterator.hasNext())
                {
                    Word word = wordIterator.next();
                    getWordEmitter().emitWords(word, handler, firstWord);
                    firstWord = false;
                }

                // Close out the page
                handler.endElement(WordLister.DOCTEXTNS, PAGEELEM, PAGEELEM);
            }
        }

        // Close out the root element
        handler.endElement(WordLister.DOCTEXTNS, rootTag, rootTag);
    }

    /**
     * Writes one Quad element per bounding quad of the word, each with four empty children P1 to
     * P4 carrying that corner's X and Y as decimal strings; a null quad list writes nothing.
     */
    private void emitQuads(Word word, TransformerHandler handler) throws SAXException,
        PDFInvalidDocumentException, PDFIOException, PDFSecurityException
    {
        AttributesImpl attrs = new AttributesImpl();

        // For each of the quads, emit the elements
        List quads = word.getBoundingQuads();
        if (quads != null)
        {
            Iterator quadIter = word.getBoundingQuads().iterator();
            while (quadIter.hasNext())
            {
                ASQuad q = (ASQuad)quadIter.next();

                // Clearing here matters from the second quad on: without it the Quad tag would
                // carry the X and Y left over from the previous P4.
                attrs.clear();
                handler.startElement(DOCTEXTNS, QUADELEM, QUADELEM, attrs);

                // Double.toString yields forms such as "72.0", or "1.0E-4" for very small
                // magnitudes.
                attrs.addAttribute(DOCTEXTNS, XATTR, XATTR, "Double", Double.toString(q.p1().x()));
                attrs.addAttribute(DOCTEXTNS, YATTR, YATTR, "Double", Double.toString(q.p1().y()));
                handler.startElement(DOCTEXTNS, P1ELEM, P1ELEM, attrs);
                handler.endElement(DOCTEXTNS, P1ELEM, P1ELEM);

                attrs.clear();
                attrs.addAttribute(DOCTEXTNS, XATTR, XATTR, "Double", Double.toString(q.p2().x()));
                attrs.addAttribute(DOCTEXTNS, YATTR, YATTR, "Double", Double.toString(q.p2().y()));
                handler.startElement(DOCTEXTNS, P2ELEM, P2ELEM, attrs);
                handler.endElement(DOCTEXTNS, P2ELEM, P2ELEM);

                attrs.clear();
                attrs.addAttribute(DOCTEXTNS, XATTR, XATTR, "Double", Double.toString(q.p3().x()));
                attrs.addAttribute(DOCTEXTNS, YATTR, YATTR, "Double", Double.toString(q.p3().y()));
                handler.startElement(DOCTEXTNS, P3ELEM, P3ELEM, attrs);
                handler.endElement(DOCTEXTNS, P3ELEM, P3ELEM);

                attrs.clear();
                attrs.addAttribute(DOCTEXTNS, XATTR, XATTR, "Double", Double.toString(q.p4().x()));
                attrs.addAttribute(DOCTEXTNS, YATTR, YATTR, "Double", Double.toString(q.p4().y()));
                handler.startElement(DOCTEXTNS, P4ELEM, P4ELEM, attrs);
                handler.endElement(DOCTEXTNS, P4ELEM, P4ELEM);

                handler.endElement(DOCTEXTNS, QUADELEM, QUADELEM);
            }
        }
    }

    /**
     * Used when both flags are true: it puts the whole paragraph, across all its lines, into a
     * single Sentence element and passes each non-blank word to the word emitter; roExtractor is
     * not used.
     */
    private class EmitLinesOfParagraph implements ParagraphEmitter
    {
        public EmitLinesOfParagraph()
        {
        }

        public void emitParagraphs(ReadingOrderTextExtractor roExtractor,
            List<List<Word>> paragraph, TransformerHandler handler) throws PDFException,
            SAXException
        {
            List<List<Word>> paras = paragraph;

            // Start the sentence element
            handler.startElement(DOCTEXTNS, SENTENCEELEM, SENTENCEELEM, new AttributesImpl());

            // Emit words for each line of this paragraph...
            for (int ldx = 0; ldx < paras.size(); ldx++)
            {
                List<Word> line = paras.get(ldx);

                // Iterate over the non-blank words of the line; only the
                // first word of the line is flagged as such.
                boolean firstWord = true;
                for (int wdx = 0; wdx < line.size(); wdx++)
                {
                    Word word = line.get(wdx);
                    // Words whose text is empty or only whitespace are skipped, but firstWord
                    // still turns false after index 0, so when a line starts with a blank word no
                    // word on that line is flagged.
                    if (word.toString().trim().length() > 0)
                        getWordEmitter().emitWords(word, handler, firstWord);
                    firstWord = false;
                }
            }

            // End the sentence element
            handler.endElement(DOCTEXTNS, SENTENCEELEM, SENTENCEELEM);
        }
    }

    /**
     * Turns a paragraph, given as lines of words, into sentence strings via buildSentences and
     * writes each as its own Sentence element of plain text; an empty sentence list leaves the
     * Paragraph element empty.
     */
    private class EmitSentencesOfParagraph implements ParagraphEmitter
    {
        public EmitSentencesOfParagraph()
        {
        }

        public void emitParagraphs(ReadingOrderTextExtractor roExtractor,
            List<List<Word>> paragraph, TransformerHandler handler) throws PDFException,
            SAXException
        {
            List<String> sentences = roExtractor.buildSentences(paragraph);
            AttributesImpl attrs = new AttributesImpl();

            // Emit the sentences of this paragraph
            for (int lnx = 0; lnx < sentences.size(); lnx++)
            {
                handler.startElement(DOCTEXTNS, SENTENCEELEM, SENTENCEELEM, attrs);
                String sentence = sentences.get(lnx);
                char[] chars = sentence.toCharArray();
                // The serializer escapes markup characters in character data, so sentences
                // containing "<" or "&" still produce well-formed XML.
                handler.characters(chars, 0, chars.length);
                handler.endElement(DOCTEXTNS, SENTENCEELEM, SENTENCEELEM);
            }

        }
    }

    /**
     * Writes the word's text as character data directly inside the current element, preceded by a
     * single space unless it is the first word.
     */
    private class EmitPlainWords implements WordEmitter
    {
        public EmitPlainWords()
        {
        }

        public void emitWords(Word word, TransformerHandler handler, boolean firstWord)
            throws SAXException
        {
            if (!firstWord)
                handler.characters(" ".toCharArray(), 0, 1);

            char[] chars = word.toString().toCharArray();
            handler.characters(chars, 0, chars.length);
        }

    }

    /**
     * Wraps each word in its own Word element, text first and then its Quad elements; the
     * firstWord flag is ignored because separate elements need no separator.
     */
    private class EmitQuadWords implements WordEmitter
    {
        public EmitQuadWords()
        {
        }

        public void emitWords(Word word, TransformerHandler handler, boolean firstWord)
            throws SAXException
        {
            AttributesImpl attrs = new AttributesImpl();

            handler.startElement(DOCTEXTNS, WORDELEM, WORDELEM, attrs);
            char[] chars = word.toString().toCharArray();
            handler.characters(chars, 0, chars.length);

            // emitWords may only throw SAXException, so the checked PDF exceptions from emitQuads
            // are wrapped to pass through it.
            try
            {
                WordLister.this.emitQuads(word, handler);
            }
            catch (PDFInvalidDocumentException e)
            {
                throw new SAXException(e);
            }
            catch (PDFIOException e)
            {
                throw new SAXException(e);
            }
            catch (PDFSecurityException e)
            {
                throw new SAXException(e);
            }

            handler.endElement(DOCTEXTNS, WORDELEM, WORDELEM);
        }
    }

    /**
     * Writes one word; firstWord is true for the first word of a page or line so implementations
     * can decide on separators.
     */
    private interface WordEmitter
    {
        public void emitWords(Word word, TransformerHandler handler, boolean firstWord)
            throws SAXException;
    }

    /**
     * Writes one paragraph from ReadingOrderTextExtractor, given as a list of lines each holding a
     * list of words; it is called between the Paragraph start and end tags.
     */
    private interface ParagraphEmitter
    {
        public void emitParagraphs(ReadingOrderTextExtractor roExtractor,
            List<List<Word>> paragraph, TransformerHandler handler) throws PDFException,
            SAXException;
    }

    protected WordEmitter getWordEmitter()
    {
        return wordEmitter;
    }

    protected void setWordEmitter(WordEmitter wordEmitter)
    {
        this.wordEmitter = wordEmitter;
    }

    protected ParagraphEmitter getParagraphEmitter()
    {
        return paragraphEmitter;
    }

    protected void setParagraphEmitter(ParagraphEmitter paragraphEmitter)
    {
        this.paragraphEmitter = paragraphEmitter;
    }

    private PDFDocument getPdfDoc()
    {
        return pdfDoc;
    }

    private void setPdfDoc(PDFDocument pdfDoc)
    {
        this.pdfDoc = pdfDoc;
    }

    public boolean isWithQuads()
    {
        return withQuads;
    }

    public void setWithQuads(boolean withQuads)
    {
        this.withQuads = withQuads;
    }

    /**
     * Exact, case-sensitive comparison; null turns quads off rather than throwing.
     */
    public void setWithQuads(String mode)
    {
        if (mode == null)
            withQuads = false;
        else
            withQuads = (mode.equals(WITHQUADSELEM));

    }

    public boolean isWithParagraphs()
    {
        return withParagraphs;
    }

    public void setWithParagraphs(boolean withParagraphs)
    {
        this.withParagraphs = withParagraphs;
    }

    /**
     * Same rule as setWithQuads(String), matching "ParagraphsPerPage" instead.
     */
    public void setWithParagraphs(String mode)
    {
        if (mode == null)
            withParagraphs = false;
        else
            withParagraphs = (mode.equals(PARAGRAPHSPERPAGEELEM));
    }
}
