package com.adobe.internal.pdfm;

import com.adobe.internal.pdfm.annotations.Annotations;
import com.adobe.internal.pdfm.annotations.AnnotationsImpl;
import com.adobe.internal.pdfm.assembly.DocAssembler;
import com.adobe.internal.pdfm.assembly.DocAssemblerImpl;
import com.adobe.internal.pdfm.assembly.DocDisAssembler;
import com.adobe.internal.pdfm.assembly.DocDisAssemblerImpl;
import com.adobe.internal.pdfm.assembly.MergeLayers;
import com.adobe.internal.pdfm.assembly.MergeLayersImpl;
import com.adobe.internal.pdfm.assembly.PageAssembler;
import com.adobe.internal.pdfm.assembly.PageAssemblerImpl;
import com.adobe.internal.pdfm.attachments.Attachments;
import com.adobe.internal.pdfm.attachments.AttachmentsImpl;
import com.adobe.internal.pdfm.bookmarks.BookmarkService;
import com.adobe.internal.pdfm.bookmarks.BookmarkServiceImpl;
import com.adobe.internal.pdfm.content.HFWBService;
import com.adobe.internal.pdfm.content.HFWBServiceImpl;
import com.adobe.internal.pdfm.document.DocPropertyService;
import com.adobe.internal.pdfm.document.DocPropertyServiceImpl;
import com.adobe.internal.pdfm.encryption.EncryptionException;
import com.adobe.internal.pdfm.encryption.EncryptionService;
import com.adobe.internal.pdfm.forms.FormsService;
import com.adobe.internal.pdfm.forms.FormsServiceImpl;
import com.adobe.internal.pdfm.javascript.JavaScriptService;
import com.adobe.internal.pdfm.javascript.JavaScriptServiceImpl;
import com.adobe.internal.pdfm.metadata.Metadata;
import com.adobe.internal.pdfm.metadata.MetadataJavaImpl;
import com.adobe.internal.pdfm.packagefiles.PackageFilesService;
import com.adobe.internal.pdfm.packagefiles.PackageFilesServiceImpl;
import com.adobe.internal.pdfm.packages.PackageService;
import com.adobe.internal.pdfm.packages.PackageServiceImpl;
import com.adobe.internal.pdfm.pagelabeler.PageLabeler;
import com.adobe.internal.pdfm.pagelabeler.PageLabelerImpl;
import com.adobe.internal.pdfm.pages.OverlayPages;
import com.adobe.internal.pdfm.pages.OverlayPagesImpl;
import com.adobe.internal.pdfm.pages.PageService;
import com.adobe.internal.pdfm.pages.PageServiceImpl;
import com.adobe.internal.pdfm.query.DocInfoService;
import com.adobe.internal.pdfm.query.DocInfoServiceImpl;
import com.adobe.internal.pdfm.signatures.SignatureService;
import com.adobe.internal.pdfm.signatures.SignatureServiceImpl;
import com.adobe.internal.pdfm.thumbnails.ThumbnailService;
import com.adobe.internal.pdfm.thumbnails.ThumbnailServiceImpl;
import com.adobe.internal.pdfm.toc.TOCService;
import com.adobe.internal.pdfm.toc.TOCServiceImpl;
import com.adobe.internal.pdfm.util.FontSetBuilder;
import com.adobe.internal.pdfm.util.exceptions.PDFMException;
import com.adobe.internal.pdfm.wordlister.WordLister;
import com.adobe.internal.pdfm.wordlister.WordListerImpl;
import com.adobe.internal.pdftoolkit.core.fontset.PDFFontSet;

import java.io.IOException;

/**
 * Factory class for managing instances of all supported classes from all packages.
 * Each method returns an instance of on PDFM interface.
 * Each method call creates a new instance.
*/
public final class PDFM7Factory {

    /**
     * The private constructor keeps the class from being instantiated, since every member is
     * static.
     */
    private PDFM7Factory() { }; // utility class must not be constructed

    /**
     * Set the font set to be used by PDFFont throughout the Toolkit so the
     * entire Toolkit can share a common set of fonts.
     *
     * @param fontSet The font set for PDFFont to use when finding fonts
     */
    public static void setPdfFontSet(PDFFontSet fontSet) {
        // The font set is held by FontSetBuilder, so a call here changes the fonts for every later
        // caller in the process, not just for objects made by this factory.
        FontSetBuilder.setPdfFontSet(fontSet);
    }

    /**
     * Gets the font set for PDFFont to use when finding fonts
     * @return PDFFontSet The font set for PDFFont to use when finding fonts
     */
    public static PDFFontSet getPdfFontSet() {
        // Returns whatever FontSetBuilder currently holds, which may have been set by any earlier
        // caller of setPdfFontSet.
        return FontSetBuilder.getPdfFontSet();
    }

    /* PDFMAnnotations */

    /**
     * Create and return an instance of interface Annotations
     * @param pdfDocHandle handle of the document whose annotations are managed
     * @return Annotations interface
     */
    public static Annotations getAnnotations(PDFMDocHandle pdfDocHandle) throws EncryptionException, IOException, PDFMException {
        // A new AnnotationsImpl is built on every call, so two callers on the same handle get
        // separate objects over one shared document.
        return new AnnotationsImpl(pdfDocHandle);
    }

    /* PDFMAttachments */

    /**
     * Create and return an instance of interface Attachments
     * @param pdfDocHandle handle in which member pddoc interface is referenced.
     * @return Attachments An Attachments interface
     */
    public static Attachments getAttachments(PDFMDocHandle pdfDocHandle) throws EncryptionException, IOException, PDFMException {
        // A new AttachmentsImpl is built for each call; construction may throw the encryption, I/O
        // or PDFM exceptions declared here.
        return new AttachmentsImpl(pdfDocHandle);
    }

    /**
     * The FIPS flag is fixed when the service is built, so a caller needing the other mode must
     * ask for a new instance.
     */
    public static EncryptionService getEncryptionService(boolean fipsEnabled) {
        // Unlike the other getters, this builds the concrete EncryptionService class directly
        // rather than an Impl behind an interface.
        return new EncryptionService(fipsEnabled);
    }

    /* PDFMFormsService */

    public static FormsService getFormsService() {
        // Takes no document handle; the document is supplied later through the returned service.
        return new FormsServiceImpl();
    }

    /* PageAssembler */

    /**
     * Return a PageAssembler object-- the object
     * currently combines multiple PDF into one
	 * @returns PageAssembler
     */
    public static PageAssembler getPageAssembler() {
        // Each call yields a fresh assembler, so no state is shared between assembly jobs.
        return new PageAssemblerImpl();
    }

    /* DocDisassembler */

    /**
     * Return a DocDisassembler object, you can use it to
     * disassemble a pdf doc into multiple split pdf docs.
     * @returns DocDisassembler
     */
    public static DocDisAssembler getDocDisAssembler () {
        // Each call yields a fresh disassembler with no state carried over from earlier splits.
        return new DocDisAssemblerImpl();
    }

    /* DocAssembler */

    /**
     * Return a DocAssembler object, you can use it to
     * assemble multiple pdf docs into one assembled pdf docs.
     * @returns DocAssembler
     */
    public static DocAssembler getDocAssembler () {
        // Each call yields a fresh assembler, independent of any earlier one.
        return new DocAssemblerImpl();
    }

    /* MergeLayers */

    /**
     * Return a MergeLayers object -- you can use it to
     * flatten transparency by merging all
     * Layers into 1 Layer.
     * 
     * @returns MergeLayers
     */
    public static MergeLayers getMergeLayersService() {
        // Each call yields a fresh instance; nothing is cached between callers.
        return new MergeLayersImpl();
    }

    /* DocInfoService */

    /**
     * Create and return an instance of interface DocInfoService
     * @return DocInfoService A DocInfoService interface
     */
    public static DocInfoService getDocInfoService() {
        // Each call returns a new DocInfoServiceImpl with no state shared with other callers.
        return new DocInfoServiceImpl();
    }

    /* DocPropertyService */

    /**
     * Create and return an instance of interface DocPropertyService
     * @return DocPropertyService A DocPropertyService interface
     */
    public static DocPropertyService getDocPropertyService() {
        // Each call returns a new DocPropertyServiceImpl.
        return new DocPropertyServiceImpl();
    }

    /* PageService */

    /**
     * Create and return an instance of interface PageService
     * @return PageService A PageService interface
     */
    public static PageService getPageService(boolean checkForXFA) {
        // The XFA check flag is fixed at construction and applies to every operation on the
        // returned service.
        return new PageServiceImpl(checkForXFA);
    }

    /* PageLabeler */

    /**
     * Create and return an instance of interface PageLabeler
     * @return PageLabeler A PageLabeler interface
     */
    public static PageLabeler getPageLabeler() {
        // Each call returns a new PageLabelerImpl.
        return new PageLabelerImpl();
    }

    /* SignatureService */

    /**
     * Create and return an instance of interface SignatureService
     * @return SignatureService A SignatureService interface
     */
    public static SignatureService getSignatureService() {
        // Each call returns a new SignatureServiceImpl.
        return new SignatureServiceImpl();
    }

    /* ThumbnailService */

    /**
     * Create and return an instance of interface ThumbnailService
     * @return ThumbnailService A ThumbnailService interface
     */
    public static ThumbnailService getThumbnailService() {
        // Each call returns a new ThumbnailServiceImpl.
        return new ThumbnailServiceImpl();
    }

    /* OverlayPages */

    /**
     * Return an OverlayPages object-- the object overlays background pages
     * onto each page of a PDF document.
     * @param pdfDocHandle PDFMDocHandle represents PDF document on which background
     *                                   pages of other PDF file will be overlaid.
     * @throws PDFMException
     * @throws IOException
     *@returns OverlayPages
     */
    public static OverlayPages getOverlayPages(PDFMDocHandle pdfDocHandle)
                        throws PDFMException, IOException {
        // This form is given only the target document; construction may throw PDFMException or
        // IOException.
        return new OverlayPagesImpl(pdfDocHandle);
    }

    /**
     * Return an OverlayPages object-- the object overlays background pages
     * onto each page of a PDF document.
     * @param pdfDocHandle PDFMDocHandle represents PDF document on which background
     *                                   pages will be overlaid
     * @param srcDocHandle represents PDF document whose pages will be overlaid on the
     * target
     * @throws PDFMException
     * @throws IOException
     *@returns OverlayPages
     */
    public static OverlayPages getOverlayPages(PDFMDocHandle pdfDocHandle, PDFMDocHandle srcDocHandle)
                    throws PDFMException, IOException {
        // This form binds both the target and the source of the overlaid pages at construction.
        return new OverlayPagesImpl(pdfDocHandle,srcDocHandle);
    }

    /* WordLister */

	/**
     * Return a WordLister object-- the object creates a word list from a PDF
     * document.
     * @returns WordLister
     */
    public static WordLister getWordLister() {
        // Each call returns a new WordListerImpl.
        return new WordListerImpl();
    }

    /* BookmarkService */

    /**
     * Create and return an instance of interface BookmarkService
     * @return BookmarkService A BookmarkService interface
     */
    public static BookmarkService getBookmarkService() {
        // Each call returns a new BookmarkServiceImpl.
        return new BookmarkServiceImpl();
    }

    /* HFWBService */

    /**
     * Create and return an instance of interface HFWBService
     * @return HFWBService
     */
    public static HFWBService getHFWBService() {
        // Each call returns a new HFWBServiceImpl.
        return new HFWBServiceImpl();
    }

    /* Metadata */

    /**
     * Returns an instance of com.adobe.internal.pdfm.metadata.Metadata
     *
     * @param pdfDocHandle PDFMDocHandle representing PDF Document
     * @return Metadata can be used to manage XMP Metadata on the PDF document
     */
    public static Metadata getMetadataService(PDFMDocHandle pdfDocHandle) {
        // The handle is bound at construction, so one Metadata instance works on one document
        // only.
        return new MetadataJavaImpl(pdfDocHandle);
    }

    /* TOCService */

    /**
     * Create and return an instance of interface TOCService
     * @return TOCService A TOCService interface
     */
    public static TOCService getTOCService() {
        // Each call returns a new TOCServiceImpl.
        return new TOCServiceImpl();
    }

    /* PackageService */

    /**
     * Create and return an instance of interface PackageService
     * @return PackageService A PackageService interface
     */
    public static PackageService getPackageService() {
        // Each call returns a new PackageServiceImpl.
        return new PackageServiceImpl();
    }

    /* PackageFilesService */

    /**
     * Create and return an instance of interface PackageFilesService
     * @return PackageFilesService A PackageFilesService interface
     */
    public static PackageFilesService getPackageFilesService() {
        // Each call returns a new PackageFilesServiceImpl.
        return new PackageFilesServiceImpl();
    }
    
    /* JavaScriptService */

    /**
     * Create and return an instance of interface JavaScriptService
     * @return JavaScriptService A JavaScriptService interface
     */
    public static JavaScriptService getJavaScriptService(PDFMDocHandle pdfDocHandle) {
        // The handle is bound at construction, so the service works on that one document.
        return new JavaScriptServiceImpl(pdfDocHandle);
    }
}
