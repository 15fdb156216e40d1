package com.adobe.internal.ddxm.ddx;

import com.adobe.agl.util.ULocale;
import com.adobe.internal.ddxm.ddx.content.HeaderFooter;
import com.adobe.internal.ddxm.ddx.content.Margins;
import com.adobe.internal.ddxm.ddx.content.PageContent;
import com.adobe.internal.ddxm.ddx.content.PageRotation;
import com.adobe.internal.ddxm.ddx.content.PageSize;
import com.adobe.internal.ddxm.ddx.content.PrepressMargins;
import com.adobe.internal.ddxm.ddx.content.Transform;
import com.adobe.internal.ddxm.ddx.content.WatermarkOrBackground;
import com.adobe.internal.ddxm.ddx.docbuilder.ReaderRights;
import com.adobe.internal.ddxm.ddx.metadata.Author;
import com.adobe.internal.ddxm.ddx.metadata.Subject;
import com.adobe.internal.ddxm.ddx.metadata.Title;
import com.adobe.internal.ddxm.ddx.pages.Overlay;
import com.adobe.internal.ddxm.ddx.pages.PageLabel;
import com.adobe.internal.ddxm.ddx.pdf.FileSize;
import com.adobe.internal.ddxm.ddx.xfa.XDPContent;
import com.adobe.internal.ddxm.model.XDPResolveAssetsType;
import com.adobe.internal.ddxm.util.LocaleUtil;
import com.adobe.internal.pdfm.ProcessorSettings;
import com.adobe.internal.pdfm.content.BatesStamp;
import com.adobe.internal.pdfm.util.Alternation;
import com.adobe.internal.pdfm.util.FilenameEncodings;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Collected page and document settings for a DDX node; clone gives each child its own copy so its
 * changes stay out of the parent.
 */
public class Context implements Cloneable {

    /**
     * Every setter and add method bumps this, even when it sets a default, false or null value, so
     * a value set once and then undone still counts.
     */
    private int numProperties = 0; // to allow quick indication whether all the contexts are not default

    private boolean preparedTOC = false;

    /** The PageSize represents the pagesize of this context or document. */
    private PageSize pageSize;

    /** The ArtBox represents the ArtBox (default and margins) of this context or document. */
    private Map<Alternation, PrepressMargins> artBox = new HashMap<Alternation, PrepressMargins>();
    /** The BleedBox represents the BleedBox (default and margins) of this context or document. */
    private Map<Alternation, PrepressMargins> bleedBox = new HashMap<Alternation, PrepressMargins>();
    /** The TrimBox represents the TrimBox (default and margins) of this context or document. */
    private Map<Alternation, PrepressMargins> trimBox = new HashMap<Alternation, PrepressMargins>();

    /** The PageLabel represents the PageLabel of this context or document. */
    private PageLabel pageLabel;

    /**
     * The PageRotation represents the PageRotation of this context or document.
     */
    private PageRotation rotation;
    
    /** The Transform of this context or document. */
    private Transform transform;

    /**
     * The list of Overlays for the respective context or complete document.
     */
    private List<Overlay> overlays = new LinkedList<Overlay>();
    
    /**
     * The Margins used for the Context of this node or for the entire document.
     */
    private Map<Alternation, Margins> margins = new HashMap<Alternation, Margins>();

    /**
     * The Headers used for the Context of this node or for the entire document,
     * keyed by alternation.
     */
    private Map<Alternation, HeaderFooter> headers = new HashMap<Alternation, HeaderFooter>();
    
    /**
     * The Footers used for the Context of this node or for the entire document.
     */
    private Map<Alternation, HeaderFooter> footers = new HashMap<Alternation, HeaderFooter>();

    /** The Watermarks used for the Context of this node or for the entire document. */
    private Map<Alternation, WatermarkOrBackground> watermarks = new HashMap<Alternation, WatermarkOrBackground>();

    /** The Backgrounds used for the Context of this node or for the entire document. */
    private Map<Alternation, WatermarkOrBackground> backgrounds = new HashMap<Alternation, WatermarkOrBackground>();

    /** The list of PageContent used for this document or document section. */
    private List<PageContent> pagecontent = new LinkedList<PageContent>();

    /** The list of XDPContent used for this document or document section. */
    private List<XDPContent> xdpContent = new LinkedList<XDPContent>();

    /**
     * Stays "None" unless a caller sets it; clone copies it as is.
     */
    private String aggregateXDPContent = "None";

    private boolean stripXFA = false;
    private boolean flattenXFAForm = false;
    private boolean flattenForms = false;
    private boolean stripJavaScripts = false;
    private boolean stripPageLabel = false;
    private boolean stripBackgrounds = false;
    private boolean stripFooters = false;
    private boolean stripHeaders = false;
    private boolean stripWatermarks = false;

    private Alternation alternationNoHeaders = null;
    private Alternation alternationNoFooters = null;
    private Alternation alternationNoWatermarks = null;
    private Alternation alternationNoBackgrounds = null;
    
    /** Author of the document or document section. */
    private Author author;

    /** Subject of the document or document section. */
    private Subject subject;

    /** Title of the document or document section. */
    private Title title;

    /**
     * Null means not set; getTargetLocale then falls back to the default and isSetTargetLocale
     * reports false.
     */
    @XmlTransient
    private ULocale targetLocale = null;
    
    /**
     * Each clone gets its own copy through clone(), so encodings changed in one context stay out
     * of the others.
     */
    private FilenameEncodings filenameEncodings = new FilenameEncodings();
    private boolean replaceEncodings = true;

    private Map<String, BatesStamp> batesStamps = new HashMap<String, BatesStamp>();

    private com.adobe.internal.pdfm.docbuilder.output.XFAConversionSettings xfaConversionSettings = 
        new com.adobe.internal.pdfm.docbuilder.output.XFAConversionSettings();

    private com.adobe.internal.pdfm.docbuilder.pdfgenerator.PDFGenerationSettings pdfGenerationSettings = 
        new com.adobe.internal.pdfm.docbuilder.pdfgenerator.PDFGenerationSettings();

    private ProcessorSettings processorSettings = new ProcessorSettings();

    private FileSize fileSize = null;
    
    private ReaderRights readerRights = null;

    private XDPResolveAssetsType resolveAssets = XDPResolveAssetsType.NONE;
    
    /**
     * Default constructor.
     */
    public Context() {
    }

    /**
     * Clones this context in its current state.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // The shallow super.clone shares every field; the collections below are copied so the
        // clone can add or put without changing this context.
        Context clonedContext = (Context) super.clone();

        // Only the containers are new; the Margins, HeaderFooter and other values in them are
        // still shared by both contexts.
        clonedContext.margins = new HashMap<Alternation, Margins>(this.getMargins());
        clonedContext.artBox = new HashMap<Alternation, PrepressMargins>(this.getArtBox());
        clonedContext.bleedBox = new HashMap<Alternation, PrepressMargins>(this.getBleedBox());
        clonedContext.trimBox = new HashMap<Alternation, PrepressMargins>(this.getTrimBox());
        clonedContext.headers = new HashMap<Alternation, HeaderFooter>(this.getHeaders());
        clonedContext.footers = new HashMap<Alternation, HeaderFooter>(this.getFooters());
        clonedContext.watermarks = new HashMap<Alternation, WatermarkOrBackground>(this.getWatermarks());
        clonedContext.backgrounds = new HashMap<Alternation, WatermarkOrBackground>(this.getBackgrounds());
        clonedContext.pagecontent = new LinkedList<PageContent>(this.getPagecontent());
        clonedContext.xdpContent = new LinkedList<XDPContent>(this.getXdpContent());
        clonedContext.aggregateXDPContent = this.getAggregateXDPContent();
        
        // batesStamps is not copied here, so a clone shares the same map with this context.
        clonedContext.overlays = new LinkedList<Overlay>(this.getOverlays());
        clonedContext.filenameEncodings = (FilenameEncodings) this.getFilenameEncodings().clone();
        // A clone always starts with replaceEncodings true, whatever this context holds.
        clonedContext.setReplaceEncodings(true);

        return clonedContext;
    }

    /**
     * Returns the Context settings of this context.
     */
    @Override
    public String toString() {

        // Flatten takes priority: if both flags are set, only "flatten" is shown.
        String noxfa = isFlattenXFAForm() ? "flatten" : ( isStripXFA() ? "strip" : "false");

        return new StringBuilder().append("{Context pageLabel=")
                                  .append(getPageLabel())
                                  .append(" hdr=")
                                  .append(getHeaders())
                                  .append(" ftrs=")
                                  .append(getFooters())
                                  .append(" wm(None)=")
                                  .append(getWatermark(Alternation.NONE))
                                  .append(" wm(EvenPages)=")
                                  .append(getWatermark(Alternation.EVEN))
                                  .append(" wm(OddPages)=")
                                  .append(getWatermark(Alternation.ODD))
                                  .append(" bg(None)=")
                                  .append(getBackground(Alternation.NONE))
                                  .append(" bg(EvenPages)=")
                                  .append(getBackground(Alternation.EVEN))
                                  .append(" bg(OddPages)=")
                                  .append(getBackground(Alternation.ODD))
                                  .append(" pc(")
                                  .append(getPagecontent().size())
                                  .append(")=")
                                  .append(" overlay(")
                                  .append(getOverlays().size())
                                  .append(")=")
                                  .append(" NoXFA=")
                                  .append(noxfa)
                                  .append(" NoForms=")
                                  .append(isFlattenForms())
                                  .append(" NoHdr=")
                                  .append(isStripHeaders())
                                  .append(" NoJavaScripts=")
                                  .append(isStripJavaScripts())
                                  .append(" NoFtr=")
                                  .append(isStripFooters())
                                  .append(" NoWm=")
                                  .append(isStripWatermarks())
                                  .append(" NoBg=")
                                  .append(isStripBackgrounds())
                                  .append(" NoLabel=")
                                  .append(isStripPageLabel())
                                  .append(" TableOfContents=")
                                  .append(this.isPreparedTOC())
								  .append(getFileSize() != null ? getFileSize().toString() : "")
                                  .append("}")
                                  .toString();
   
    }

    /**
     * Indicates that this input PDF has been prepared for the table of contents feature.
     */
    public void setPreparedTOC() {
        this.preparedTOC = true;
    }
    
    /**
     * Indicates whether this input PDF has been prepared for the table of contents feature.
     */
    public boolean isPreparedTOC() {
        return this.preparedTOC;
    }
    
    /**
     * Returns the PageSize.
     */
    public PageSize getPageSize() {
        return pageSize;
    }

    /**
     * Set the PageSize.
     */
    public void setPageSize(PageSize pageSize) {
        // Setting a value twice counts twice; callers only test whether the count is above zero.
        numProperties++;
        this.pageSize = pageSize;
    }

    /**
     * Returns the PageLabel.
     */
    public PageLabel getPageLabel() {
        return pageLabel;
    }

    /**
     * Sets the PageLabel.
     */
    public void setPageLabel(PageLabel pageLabel) {
        numProperties++;
        this.pageLabel = pageLabel;
    }

    /**
     * Returns the Footers.
     */
    public Map<Alternation, HeaderFooter> getFooters() {
        return footers;
    }

    /**
     * Returns the Headers.
     */
    public Map<Alternation, HeaderFooter> getHeaders() {
        return headers;
    }

    /**
     * Returns the Backgrounds.
     */
    public Map<Alternation, WatermarkOrBackground> getBackgrounds() {
        return backgrounds;
    }

    /**
     * Returns the Watermarks.
     */
    public Map<Alternation, WatermarkOrBackground> getWatermarks() {
        return watermarks;
    }

    /**
     * @param alternation specify the alternation type of this watermark
     * @return the Watermark
     */
    public WatermarkOrBackground getWatermark(Alternation alternation) {
        return this.watermarks.get(alternation);
    }

    /**
     * @param watermark
     * @param alternation specify the alternation type of this watermark
     */
    public void setWatermark(WatermarkOrBackground watermark, Alternation alternation) {
        // A null watermark still counts and still puts a key, so the map size grows too.
        numProperties++;
        this.watermarks.put(alternation, watermark);
    }

    /**
     * @param alternation specify the alternation type of this background
     * @return the Background
     */
    public WatermarkOrBackground getBackground(Alternation alternation) {
        return this.backgrounds.get(alternation);
    }

    /**
     * @param background
     * @param alternation specify the alternation type of this background
     */
    public void setBackground(WatermarkOrBackground background, Alternation alternation) {
        numProperties++;
        this.backgrounds.put(alternation, background);
    }

    /**
     * Returns the Margins.
     */
    public Map<Alternation, Margins> getMargins() {
        return margins;
    }

    /**
     * Returns the ArtBox Margins.
     */
    public Map<Alternation, PrepressMargins> getArtBox() {
        return artBox;
    }

    /**
     * Returns the BleedBox Margins.
     */
    public Map<Alternation, PrepressMargins> getBleedBox() {
        return bleedBox;
    }

    /**
     * Returns the TrimBox Margins.
     */
    public Map<Alternation, PrepressMargins> getTrimBox() {
        return trimBox;
    }

    /**
     * Returns the PageRotation.
     */
    public PageRotation getRotation() {
        return rotation;
    }

    /**
     * Set the Rotation.
     */
    public void setRotation(PageRotation rotation) {
        numProperties++;
        this.rotation = rotation;
    }
    
    /**
     * Returns the Transform.
     */
    public Transform getTransform() {
        return transform;
    }

    /**
     * Set the transform.
     */
    public void setTransform(Transform transform) {
        numProperties++;
        this.transform = transform;
    }
    
    /**
     * Returns the PageContents.
     */
    public List<PageContent> getPagecontent() {
        return this.pagecontent;
    }

    public void addPagecontent(PageContent pc) {
        numProperties++;
        this.pagecontent.add(pc);
    }
    
    /**
     * Returns the Overlays.
     */
    public List<Overlay> getOverlays() {
        return this.overlays;
    }

    /**
     * Set an overlay
     */
    public void addOverlay(Overlay overlay) {
        numProperties++;
        this.overlays.add(overlay);
    }

    /**
     * Indicates whether replaceencoding are performed or not.
     */
    public boolean isReplaceEncodings() {
        return replaceEncodings;
    }

    /**
     * Indicates whether replaceencodings should be performed.
     * @param replaceEncodings
     */
    public void setReplaceEncodings(boolean replaceEncodings) {
        this.replaceEncodings = replaceEncodings;
    }

    /**
     * Returns if this document has no page labels.
     */
    public boolean isStripPageLabel() {
        return stripPageLabel;
    }

    /**
     * Set whether the page labels of this document should be stripped or not.
     */
    public void setStripPageLabel(boolean stripPageLabel) {
        numProperties++;
        this.stripPageLabel = stripPageLabel;
    }

    /**
     * Returns if the backgrounds of this document should be removed.
     */
    public boolean isStripBackgrounds() {
        return stripBackgrounds;
    }

    /**
     * Set whether the backgrounds of this document should be removed.
     */
    public void setStripBackgrounds(boolean stripBackgrounds) {
        numProperties++;
        this.stripBackgrounds = stripBackgrounds;
    }

    /**
     * Returns whether the footers of this document should be stripped.
     */
    public boolean isStripFooters() {
        return stripFooters;
    }

    /**
     * Set whether the footer of this document should be removed.
     */
    public void setStripFooters(boolean stripFooters) {
        numProperties++;
        this.stripFooters = stripFooters;
    }

    /**
     * Returns whether the headers of this document should be stripped.
     */
    public boolean isStripHeaders() {
        return stripHeaders;
    }

    /**
     * Set whether the headers of this document should be removed.
     */
    public void setStripHeaders(boolean stripHeaders) {
        numProperties++;
        this.stripHeaders = stripHeaders;
    }

    /**
     * Returns whether the watermarks of this document should be stripped.
     */
    public boolean isStripWatermarks() {
        return stripWatermarks;
    }

    /**
     * Set whether the watermarks of this document should be removed.
     */
    public void setStripWatermarks(boolean stripWatermarks) {
        numProperties++;
        this.stripWatermarks = stripWatermarks;
    }

    /**
     * Returns whether the XFA of this document should be stripped.
     */
    public boolean isStripXFA() {
        return stripXFA;
    }

    /**
     * Set if the XFA of this document should be stripped.
     */
    public void setStripXFA(boolean stripXFA) {
        numProperties++;
        this.stripXFA = stripXFA;
    }

    /**
     * Returns whether the XFA should be flattened.
     */
    public boolean isFlattenXFAForm() {
        return flattenXFAForm;
    }

    /**
     * Set if the XFA of this document should be flattened.
     */
    public void setFlattenXFAForm(boolean flattenXFAForm) {
        numProperties++;
        this.flattenXFAForm = flattenXFAForm;
    }

    /**
     * Returns whether the Forms should be flattened.
     */
    public boolean isFlattenForms() {
        return flattenForms;
    }

    /**
     * Set if the acroforms of this document should be flattened.
     */
    public void setFlattenForms(boolean flattenForms) {
        numProperties++;
        this.flattenForms = flattenForms;
    }
    
    /**
     * Returns whether the JavaScript should be stripped from this document.
     */
    public boolean isStripJavaScripts() {
        return stripJavaScripts;
    }

    /**
     * Set if the JavaScript of this document should be removed.
     */
    public void setStripJavaScripts(boolean stripJavaScripts) {
        numProperties++;
        this.stripJavaScripts = stripJavaScripts;
    }

    /**
     * @return Returns the alternationNoBackgrounds.
     */
    public Alternation getAlternationNoBackgrounds() {
        return alternationNoBackgrounds;
    }

    /**
     * @param alternationNoBackgrounds The alternationNoBackgrounds to set.
     */
    public void setAlternationNoBackgrounds(Alternation alternationNoBackgrounds) {
        numProperties++;
        this.alternationNoBackgrounds = alternationNoBackgrounds;
    }

    /**
     * @return Returns the alternationNoFooters.
     */
    public Alternation getAlternationNoFooters() {
        return alternationNoFooters;
    }

    /**
     * @param alternationNoFooters The alternationNoFooters to set.
     */
    public void setAlternationNoFooters(Alternation alternationNoFooters) {
        numProperties++;
        this.alternationNoFooters = alternationNoFooters;
    }

    /**
     * @return Returns the alternationNoHeaders.
     */
    public Alternation getAlternationNoHeaders() {
        return alternationNoHeaders;
    }

    /**
     * @param alternationNoHeaders The alternationNoHeaders to set.
     */
    public void setAlternationNoHeaders(Alternation alternationNoHeaders) {
        numProperties++;
        this.alternationNoHeaders = alternationNoHeaders;
    }

    /**
     * @return Returns the alternationNoWatermarks.
     */
    public Alternation getAlternationNoWatermarks() {
        return alternationNoWatermarks;
    }

    /**
     * @param alternationNoWatermarks The alternationNoWatermarks to set.
     */
    public void setAlternationNoWatermarks(Alternation alternationNoWatermarks) {
        numProperties++;
        this.alternationNoWatermarks = alternationNoWatermarks;
    }

    /**
     * Returns the Author metadata value.
     */
    public Author getAuthor() {
        return this.author;
    }

    /**
     * Sets the author metadata value.
     */
    public void setAuthor(Author author) {
        numProperties++;
        this.author = author;
    }

    /**
     * Returns the subject metadata value.
     */
    public Subject getSubject() {
        return this.subject;
    }

    /**
     * Sets the subject metadata value.
     */
    public void setSubject(Subject subject) {
        numProperties++;
        this.subject = subject;
    }

    /**
     * Returns the title metadata value.
     */
    public Title getTitle() {
        return this.title;
    }

    /**
     * Sets the title metadata value.
     */
    public void setTitle(Title title) {
        numProperties++;
        this.title = title;
    }

    /**
     * Returns the target locale that contains the Language and Country settings.
     * 
     * @return a targetLocale
     */
    public ULocale getTargetLocale() {
        // Never returns null; the default is used until a locale is set.
        if (this.targetLocale == null) {
            return TargetLocale.DEFAULT_TARGET_LOCALE;
        }

        return this.targetLocale;
    }
    
    public boolean isSetTargetLocale() {
        if (this.targetLocale == null) {
            return false;
        }
        else {
            return true;            
        }

    }
    
    /**
     * Sets the target locale, which specifies the Language and the Country.
     * 
     * @param targetLocale
     */
    public void setTargetLocale(ULocale targetLocale) {
        // The locale is normalised by LocaleUtil.fixLocale before it is stored.
        this.targetLocale = LocaleUtil.fixLocale(targetLocale);
    }

    public void setTargetLocale(Locale locale) {
        setTargetLocale(ULocale.forLocale(locale));
    }
    
    /**
     * Gets the filename encodings object.
     * @return filenameEncodings object
     */
    public FilenameEncodings getFilenameEncodings() {
        return filenameEncodings;
    }
    
    /**
     * Set all filenameencodings in one setting.
     * 
     * @param encodings
     */
    public void setFilenameEncoding(FilenameEncodings encodings) {
        // Unlike most setters this does not bump numProperties, so it does not change
        // isSetContext.
        this.filenameEncodings = encodings;
    }

    /**
     * Calculates if a context was explicitly set in the document node (and also its children).
     * The counter always gets incremented with a set context.
     * 
     * @return if a context was specified with this document (and children), before applied to the actual document.
     */
    public boolean isSetContext() {
        // The map-based settings are counted by their size, because they are filled through the
        // returned maps and not through a counted setter. Watermark and background puts are
        // already counted by numProperties. Example: no setter called and one header put gives 0 +
        // 1 > 0, so the result is true.
        return (numProperties 
                    + getHeaders().size()
                    + getFooters().size()
                    + getArtBox().size()
                    + getTrimBox().size()
                    + getBleedBox().size()
                    + getMargins().size()) > 0;
    }

    /**
     * The live map is returned; callers add stamps to it directly.
     */
    public Map<String, BatesStamp> getBatesStamps() {
        return this.batesStamps;
    }

    public com.adobe.internal.pdfm.docbuilder.pdfgenerator.PDFGenerationSettings getPDFGenerationSettings() {
        return pdfGenerationSettings;
    }

    public void setPDFGenerationSettings(com.adobe.internal.pdfm.docbuilder.pdfgenerator.PDFGenerationSettings settings) {
        this.pdfGenerationSettings = settings;
    }

    /**
     * Settings usable for the conversion from XFA to PDF.
     * @param settings
     */
    public void setXFAConversionSettings(com.adobe.internal.pdfm.docbuilder.output.XFAConversionSettings settings) {
        this.xfaConversionSettings = settings;
    }

    public com.adobe.internal.pdfm.docbuilder.output.XFAConversionSettings getXFAConversionSettings() {
        return xfaConversionSettings;
    }

    public ProcessorSettings getProcessorSettings() {
        return processorSettings;
    }

    public FileSize getFileSize() {
        return fileSize;
    }
    
    public void setFileSize(FileSize fileSize) {
        this.fileSize = fileSize; 
    }
    
    public ReaderRights getReaderRights() {
        return this.readerRights;
    }
    
    public void setReaderRights(ReaderRights readerRights) {
        this.readerRights = readerRights; 
    }

	/**
	 * Counts toward isSetContext, like addPagecontent.
	 */
	public void addXDPContent(XDPContent xdp) {
		numProperties++;
		this.xdpContent.add(xdp);
	}

	
	public List<XDPContent> getXdpContent() {
		return xdpContent;
	}

    /**
     * @return Returns aggregateXDPContent
     */ 
    public final String getAggregateXDPContent() {
        return aggregateXDPContent;
    }

    /**
     *  @param aggregateXDPContent
     */
    public final void setAggregateXDPContent(String aggregateXDPContent) {
        this.aggregateXDPContent = aggregateXDPContent;
    }
    
    public XDPResolveAssetsType getResolveAssets() {
        return resolveAssets;
    }

    public void setResolveAssets(XDPResolveAssetsType resolveAssets) {
        this.resolveAssets = resolveAssets;
    }
    
    
}
