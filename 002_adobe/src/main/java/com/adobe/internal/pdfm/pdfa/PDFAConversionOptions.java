package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.livecycle.SinceLC;
import com.adobe.logging.MsgUtil;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.awt.color.ICC_Profile;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

/**
 * Stores information about options for PDF/A verification or conversion.
 * 
 */
public class PDFAConversionOptions {

    /**
     * When doing a detailed pdfa verification, then a report can be generated. This enum controls the result level of the
     * detailed report.
     * 
     */
    public enum ResultLevel
    {

        /**
         * The toString text, not the constant name, is the external form of each level: PASS_FAIL
         * prints as "PassFail". Renaming a constant leaves the text unchanged, but editing the
         * text changes what callers see.
         */
        PASS_FAIL {
            public String toString() {
                return "PassFail";
            }
        },
        SUMMARY {
            public String toString() {
                return "Summary";
            }
        },
        DETAILED {
            public String toString() {
                return "Detailed";
            }
        };
    }

    /**
     * Represents the compliance level.
     * 
     */
    public enum Compliance
    {

        /**
         * toString gives the label that PDFAConversionXMLReport writes as its compliance
         * attribute; for example, PDFA_2B is reported as "PDF/A-2b". Editing these strings changes
         * the report output.
         */
        PDFA_1B {
            public String toString() {
                return "PDF/A-1b";
            }
        },
        PDFA_2B {
            public String toString() {
                return "PDF/A-2b";
            }
        },
        PDFA_3B {
            public String toString() {
                return "PDF/A-3b";
            }
        };
    }

    /**
     * Controls whether digital signatures are archived.
     * 
     */
    public enum Signatures
    {

        ARCHIVE_AS_NEEDED {
            public String toString() {
                return "ArchiveAsNeeded";
            }
        },
        /*
         * Always archive.
         */
        ARCHIVE_ALWAYS {
            // The text form reverses the word order of the constant name: ARCHIVE_ALWAYS prints as
            // "AlwaysArchive", not "ArchiveAlways".
            public String toString() {
                return "AlwaysArchive";
            }
        };
    }

    /**
     * Controls whether only the visible content or all the optional content should be considered.
     * 
     */
    public enum OptionalContent
    {

        /**
         * There is no toString override, so these print as their constant names, "VISIBLE" and
         * "ALL".
         */
        VISIBLE, ALL
    }

    /**
     * Color space used to select the output intent.
     * 
     */
    public enum ColorSpace
    {

        /**
         * Each constant maps to its own profile resource and condition string in
         * initializeOutputIntent. Switching to another constant through setColorSpace discards the
         * output intent that was already loaded.
         */
        S_RGB {
            public String toString() {
                return "sRGB";
            }
        },
        COATED_FOGRA27 {
            public String toString() {
                return "CoatedFOGRA27";
            }
        },
        JAPAN_COLOR_COATED {
            public String toString() {
                return "JapanColorCoated";
            }
        },
        SWOP {
            public String toString() {
                return "SWOP";
            }
        };
    }

    // start options
    private String logLevel = Level.INFO.toString();

    /**
     * Compliance for pdfa processing
     * 
     * PDFA_1B
     */
    private Compliance compliance = Compliance.PDFA_1B;

    /**
     * The result level of a detailed verification report.
     */
    private ResultLevel resultLevel = ResultLevel.PASS_FAIL;

    /**
     * Defaults to Signatures.ARCHIVE_AS_NEEDED
     */
    private Signatures signatures = Signatures.ARCHIVE_AS_NEEDED;

    /**
     * Defaults to OptionalContent.VISIBLE
     */
    private OptionalContent optionalContent = OptionalContent.VISIBLE;

    /**
     * The metadata schema extensions to be added to the document.
     */
    private List<InputStreamHandle> metadataSchemaExtensions = new ArrayList<InputStreamHandle>();

    /**
     * Verifies that the pdf is compliant
     */
    private boolean verify = true;

    /**
     * Whether invalid XMP properties should be removed. Default value is false.
     */
    private boolean removeInvalidXMPProperties = false;

    /**
     * The color space used to select the output intent
     */
    private ColorSpace colorSpace = ColorSpace.S_RGB;

    /**
     * The list of Filters with their initialization params to replace the LZWDecode filter.
     * 
     */
    private List lzwReplacementFilterList;

    /**
     * The list of Filters with their initialization params to replace the JPXDecode filter.
     * 
     */
    private List jpxReplacementFilterList;

    /**
     * The substitute filter list for non-standard filters.
     * 
     */
    private List defaultSubstituteFilterList;

    /**
     * The fields from here through removeRequirementsEntry have no initializer. Their effective
     * defaults come only from the constructor, so a new flag needs a matching line there or it
     * starts as false.
     */
    private boolean updatePDFAMetadataOnPartialConversion;
    private boolean overrideAnnotationFlags;
    private boolean removeHiddenAnnots;
    private boolean removeNoViewAnnots;
    private boolean removeInvisibleNonStandardAnnots;
    private boolean removeOptionalContent;
    private boolean removePostScriptXObjects;
    private boolean removeReferenceXObjects;
    private boolean removeIllegalAnnotations;
    private boolean removeIllegalActions;
    private boolean removeIllegalAdditionalActions;
    private boolean removeNonNormalAnnotAppearances;
    private boolean removeXFA;
    private boolean removeJavaScriptNameTree;
    private boolean removeEmbeddedFilesNameTree;
    private boolean removeIllegalInterpolation;
    private boolean removeImageAlternates;
    private boolean removeXObjectOPI;
    private boolean removeFormXObjectPS;
    private boolean removeTransferFunctions;
    private boolean shouldEmbedFonts;

    /**
     * Lazy-load guard for the three output-intent values and the three ICC profiles below. While
     * it is false, every getter for them loads all of them from class-path resources before
     * returning.
     */
    private boolean outputIntentInitialized;
    private ICC_Profile outputIntentColorProfile;
    private String outputIntentCondition;
    private String outputIntentRegistryName;
    private boolean overWritePDFAOutputIntent;

    /**
     * These three are loaded in the same pass as the output intent but do not depend on
     * colorSpace: they are always the sRGB, SWOP and BlackWhite resources.
     */
    private ICC_Profile iccRGBProfile;
    private ICC_Profile iccCMYKProfile;
    private ICC_Profile iccGrayProfile;

    private boolean removeToggleNoViewAnnots;
    private boolean removeNonPrintableAnnots;
    private boolean removeTextAnnotsWithZoom;
    private boolean removeTextAnnotsWithRotate;
    private boolean removeExtGStateHTPKey;
    private boolean removeASKeyFromOCConfigDict;
    private boolean removeAlternatePresentations;
    private boolean removeStreamObjectDLKey;
    private boolean removeOrderKeyFromOptionalContentConfig;
    private boolean removePresStepsFromPage;

    private boolean removeRequirementsEntry;

    /**
     * Creates PDFAConversionOptions with default settings
     */
    public PDFAConversionOptions() {
        // set the default values
        setUpdatePDFAMetadataOnPartialConversion(false);
        // Every removal or override flag defaults to true, except
        // updatePDFAMetadataOnPartialConversion just above and removeXFA below, which default to
        // false.
        setOverrideAnnotationFlags(true);
        setRemoveHiddenAnnots(true);
        setRemoveNoViewAnnots(true);
        setRemoveInvisibleNonStandardAnnots(true);
        setRemoveOptionalContent(true);
        setRemovePostScriptXObjects(true);
        setRemoveReferenceXObjects(true);
        setRemoveIllegalAnnotations(true);
        setRemoveIllegalActions(true);
        setRemoveIllegalAdditionalActions(true);
        setRemoveNonNormalAnnotAppearances(true);
        // XFA is kept by default, unlike the other content that these options can remove.
        setRemoveXFA(false);
        setRemoveJavaScriptNameTree(true);
        setRemoveEmbeddedFilesNameTree(true);
        setRemoveIllegalInterpolation(true);
        setRemoveImageAlternates(true);
        setRemoveXObjectOPI(true);
        setRemoveFormXObjectPS(true);
        setRemoveTransferFunctions(true);
        setShouldEmbedFonts(true);
        setRemoveToggleNoViewAnnots(true);
        setRemoveNonPrintableAnnots(true);
        setRemoveTextAnnotsWithZoom(true);
        setRemoveTextAnnotsWithRotate(true);
        setRemoveExtGStateHTPKey(true);
        setRemoveASKeyFromOCConfigDict(true);
        setRemoveAlternatePresentations(true);
        setRemoveStreamObjectDLKey(true);
        setRemoveOrderKeyFromOptionalContentConfig(true);
        setRemovePresStepsFromPage(true);
        setRemoveRequirementsEntry(true);

        // Nothing is loaded at construction, so the constructor never throws. The first getter
        // that needs the output intent or an ICC profile triggers the load instead.
        outputIntentInitialized = false;

        // Assigned directly rather than through its setter; the value is the same as the field
        // initializer.
        removeInvalidXMPProperties = false;
        setOverWritePDFAOutputIntent(true);
    }

    /**
     * Returns the result level when detailed reports are available
     * 
     * @return resultLevel
     */
    public ResultLevel getResultLevel() {
        return resultLevel;
    }

    /**
     * Sets the result level when detailed reports are requested
     * 
     * @param resultLevel
     */
    public void setResultLevel(ResultLevel resultLevel) {
        // Any value, including null, is stored as given; none of the enum setters in this class
        // validate their argument.
        this.resultLevel = resultLevel;
    }

    /**
     * Returns the list of filters that will be used to replace any LZWDecode streams in the Document.
     * 
     * @return the LZWReplacementFilterList
     */
    public List getLZWReplacementFilterList() {
        // Null until setLZWReplacementFilterList is called. The field has no initializer and the
        // constructor does not set it.
        return lzwReplacementFilterList;
    }

    /**
     * Sets the list of filters that will be used to replace any LZWDecode streams in the Document. This should
     * always NOT contain these filters LZWDecode,LZW.
     * 
     * @param lzwReplacementFilterList
     */
    public void setLZWReplacementFilterList(List lzwReplacementFilterList) {
        // The caller's list is stored by reference, so later changes to it are seen here. It is a
        // raw List, so element types are not checked at this point.
        this.lzwReplacementFilterList = lzwReplacementFilterList;
    }

    /**
     * Returns the list of Filters that will be used to replace any JPXDecode Filter encountered in the Document.
     * 
     * @return the jpxDecodeReplacementFilterList
     */
    public List getJPXDecodeReplacementFilterList() {
        // Null until set, like the LZW list.
        return jpxReplacementFilterList;
    }

    /**
     * Sets the list of Filters to replace any JPXDecode streams encountered in the Document. This should never
     * contain the JPXDecode filter
     * 
     * @param jpxReplacementFilterList
     */
    public void setJPXDecodeReplacementFilterList(List jpxReplacementFilterList) {
        // Stored by reference, with no check that the list excludes JPXDecode.
        this.jpxReplacementFilterList = jpxReplacementFilterList;
    }

    /**
     * The list of Filters used to replace Non-Standard Filters encountered in the Document.
     * 
     * @return the defaultSubstituteFilterList
     */
    public List getDefaultSubstituteFilterList() {
        // Null until set, like the other filter lists.
        return defaultSubstituteFilterList;
    }

    /**
     * Sets the default list of Filters used to replace Non-Standard Filters encountered in the Document.
     * 
     * @param filterList
     */
    public void setDefaultSubstituteFilterList(List filterList) {
        // Stored by reference; a later change to the caller's list is visible through the getter.
        this.defaultSubstituteFilterList = filterList;
    }

    /**
     * Returns whether embedded files name tree of the root catalog should be removed.
     * 
     * @return true if embedded files name tree of the root catalog should be removed, false otherwise.
     */
    public boolean isRemoveEmbeddedFilesNameTree() {
        return removeEmbeddedFilesNameTree;
    }

    /**
     * Sets whether embedded files name tree of the root catalog should be removed. See isRemoveEmbeddedFilesNameTree() notes.
     * 
     * @param removeEmbeddedFilesNameTree
     */
    public void setRemoveEmbeddedFilesNameTree(boolean removeEmbeddedFilesNameTree) {
        this.removeEmbeddedFilesNameTree = removeEmbeddedFilesNameTree;
    }

    /**
     * Returns whether Form XObjects containing PostScript content must be removed.
     * 
     * @return true if Form XObjects containing PostScript content must be removed, false otherwise.
     */
    public boolean isRemoveFormXObjectPS() {
        return removeFormXObjectPS;
    }

    /**
     * Sets whether Form XObjects containing PostScript content must be removed. See isRemoveFormXObjectPS() notes.
     * 
     * @param removeFormXObjectPS
     */
    public void setRemoveFormXObjectPS(boolean removeFormXObjectPS) {
        this.removeFormXObjectPS = removeFormXObjectPS;
    }

    /**
     * Returns whether illegal actions must be removed.
     * 
     * @return true if illegal actions must be removed, false otherwise.
     */
    public boolean isRemoveIllegalActions() {
        return removeIllegalActions;
    }

    /**
     * Sets whether illegal actions must be removed. See isRemoveIllegalActions() notes.
     * 
     * @param removeIllegalActions
     */
    public void setRemoveIllegalActions(boolean removeIllegalActions) {
        this.removeIllegalActions = removeIllegalActions;
    }

    /**
     * Returns whether illegal additional actions must be removed.
     * 
     * @return true if illegal additional actions must be removed, false otherwise.
     */
    public boolean isRemoveIllegalAdditionalActions() {
        return removeIllegalAdditionalActions;
    }

    /**
     * Sets whether illegal additional actions must be removed. See isRemoveIllegalAdditionalActions() notes.
     * 
     * @param removeIllegalAdditionalActions
     */
    public void setRemoveIllegalAdditionalActions(boolean removeIllegalAdditionalActions) {
        this.removeIllegalAdditionalActions = removeIllegalAdditionalActions;
    }

    /**
     * Returns whether prohibited annotations must be removed.
     * 
     * @return true if prohibited annotations must be removed, false otherwise.
     */
    public boolean isRemoveIllegalAnnotations() {
        return removeIllegalAnnotations;
    }

    /**
     * Sets whether prohibited annotations must be removed. See isRemoveIllegalAnnotations() notes.
     * 
     * @param removeIllegalAnnotations
     */
    public void setRemoveIllegalAnnotations(boolean removeIllegalAnnotations) {
        this.removeIllegalAnnotations = removeIllegalAnnotations;
    }

    /**
     * Returns whether illegal interpolation in images must be removed.
     * 
     * @return true if illegal interpolations for a document must be removed and false otherwise.
     */
    public boolean isRemoveIllegalInterpolation() {
        return removeIllegalInterpolation;
    }

    /**
     * Sets whether illegal interpolation must be removed. See isRemoveIllegalInterpolation() notes.
     * 
     * @param removeIllegalInterpolation
     */
    public void setRemoveIllegalInterpolation(boolean removeIllegalInterpolation) {
        this.removeIllegalInterpolation = removeIllegalInterpolation;
    }

    /**
     * Returns whether alternate image definitions must be removed.
     * 
     * @return true if alternate images must be removed, false otherwise.
     */
    public boolean isRemoveImageAlternates() {
        return removeImageAlternates;
    }

    /**
     * Sets whether alternate image definitions must be removed. See isRemoveImageAlternates() notes.
     * 
     * @param removeImageAlternates
     */
    public void setRemoveImageAlternates(boolean removeImageAlternates) {
        this.removeImageAlternates = removeImageAlternates;
    }

    /**
     * Returns whether JavaScript name tree must be removed.
     * 
     * @return true if JavaScript name tree must be removed, false otherwise.
     */
    public boolean isRemoveJavaScriptNameTree() {
        return removeJavaScriptNameTree;
    }

    /**
     * Sets whether JavaScript name tree must be removed. See isRemoveJavaScriptNameTree() notes.
     * 
     * @param removeJavaScriptNameTree
     */
    public void setRemoveJavaScriptNameTree(boolean removeJavaScriptNameTree) {
        this.removeJavaScriptNameTree = removeJavaScriptNameTree;
    }

    /**
     * Returns whether non-Normal annotation appearances must be removed.
     * 
     * @return true if non-Normal annotation appearances must be removed, false otherwise.
     */
    public boolean isRemoveNonNormalAnnotAppearances() {
        return removeNonNormalAnnotAppearances;
    }

    /**
     * Sets whether non-Normal annotation appearances must be removed from the document. See
     * isRemoveNonNormalAnnotAppearances() notes.
     * 
     * @param removeNonNormalAnnotAppearances
     */
    public void setRemoveNonNormalAnnotAppearances(boolean removeNonNormalAnnotAppearances) {
        this.removeNonNormalAnnotAppearances = removeNonNormalAnnotAppearances;
    }

    /**
     * Returns whether OptionalContent in the document catalog must be removed.
     * 
     * @return true if optional content must be removed, false otherwise.
     */
    public boolean isRemoveOptionalContent() {
        return removeOptionalContent;
    }

    /**
     * Sets whether OptionalContent in the document catalog must be removed. See isRemoveOptionalContent notes.
     * 
     * @param removeOptionalContent
     */
    public void setRemoveOptionalContent(boolean removeOptionalContent) {
        this.removeOptionalContent = removeOptionalContent;
    }

    /**
     * Returns whether Transfer Functions must be removed from the document.
     * 
     * @return true if Transfer Functions must be removed, false otherwise.
     */
    public boolean isRemoveTransferFunctions() {
        return removeTransferFunctions;
    }

    /**
     * Sets whether Transfer Functions must be removed. See isRemoveTransferFunctions() notes.
     * 
     * @param removeTransferFunctions
     */
    public void setRemoveTransferFunctions(boolean removeTransferFunctions) {
        this.removeTransferFunctions = removeTransferFunctions;
    }

    /**
     * Returns whether XFA must be removed from the document.
     * 
     * @return true if XFA must be removed, false otherwise.
     */
    public boolean isRemoveXFA() {
        return removeXFA;
    }

    /**
     * Sets whether XFA must be removed. See isRemoveXFA() notes.
     * 
     * @param removeXFA
     */
    public void setRemoveXFA(boolean removeXFA) {
        this.removeXFA = removeXFA;
    }

    /**
     * Returns whether OPI encapsulations in XObjects must be removed.
     * 
     * @return true if OPI encapsulations must be removed, false otherwise.
     */
    public boolean isRemoveXObjectOPI() {
        return removeXObjectOPI;
    }

    /**
     * Sets whether OPI encapsulations in XObjects must be removed. See isRemoveXObjectOPI() notes.
     * 
     * @param removeXObjectOPI
     */
    public void setRemoveXObjectOPI(boolean removeXObjectOPI) {
        this.removeXObjectOPI = removeXObjectOPI;
    }

    /**
     * Returns whether non-embedded fonts should be embedded.
     * 
     * @return true if fonts should be embedded, false otherwise.
     */
    public boolean isShouldEmbedFonts() {
        return shouldEmbedFonts;
    }

    /**
     * Sets whether non-embedded font must be embedded. See isShouldEmbedFonts notes.
     * 
     * @param shouldEmbedFonts
     */
    public void setShouldEmbedFonts(boolean shouldEmbedFonts) {
        this.shouldEmbedFonts = shouldEmbedFonts;
    }

    /**
     * Sets the log level.
     * 
     * @param logLevel - text
     */
    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }

    /**
     * Returns the compliance level
     * 
     * @return compliance
     */
    public Compliance getCompliance() {
        return compliance;
    }

    /**
     * Sets the compliance level the file should meet
     * 
     * @param compliance
     */
    public void setCompliance(Compliance compliance) {
        this.compliance = compliance;
    }

    /**
     * Returns the signature handling option for the document
     * 
     * @return signatures
     */
    public Signatures getSignatures() {
        return signatures;
    }

    /**
     * How to handle Signatures: ARCHIVE_AS_NEEDED or ARCHIVE_ALWAYS
     * 
     * @param signatures
     */
    public void setSignatures(Signatures signatures) {
        this.signatures = signatures;
    }

    /**
     * Returns the optional content option for a document
     * 
     * @return optionalContent
     */
    public OptionalContent getOptionalContent() {
        return optionalContent;
    }

    /**
     * How to handle Optional Content
     * 
     * @param optionalContent - The value of the optional content represents either the visible or then all the content.
     */
    public void setOptionalContent(OptionalContent optionalContent) {
        this.optionalContent = optionalContent;
    }

    /**
     * Returns whether to verify the document for compliance
     * 
     * @return verify
     */
    public boolean isVerify() {
        return verify;
    }

    /**
     * Verify the document for compliance
     * 
     * @param verify
     */
    public void setVerify(boolean verify) {
        this.verify = verify;
    }

    /**
     * Returns the color space used to select the output intent.
     * 
     * @return colorSpace
     */
    public ColorSpace getColorSpace() {
        return colorSpace;
    }

    /**
     * <P>
     * Sets the color space. Two settings depend on this value:
     * <UL>
     * <LI>The output Intent Condition</LI>
     * <LI>The outputIntent ColorProfile</LI>
     * </UL>
     * </P>
     * Default value : sRGB
     * 
     * @param colorSpace
     */
    public void setColorSpace(ColorSpace colorSpace) {
        // If there is a change do it
        if (this.colorSpace != colorSpace) {
            // This will force the re-initialization of the outputIntent
            outputIntentInitialized = false;
        }
        // The flag is reset only when the value actually differs, and != is enough for enum
        // constants. Setting the same color space again keeps the profiles already loaded.
        this.colorSpace = colorSpace;
    }

    /**
     * This method returns the ICC_Profile for CMYK
     * 
     * @return ICC_Profile
     * @throws PDFAServiceException
     */
    public ICC_Profile getIccCMYKProfile() throws PDFAServiceException {
        // Initialize Output Intent to set appropriate iccRGBProfile , iccCMYKProfile & iccGrayProfile
        if (!this.outputIntentInitialized) {
            // The first call to any of the six lazy getters loads all of them at once. Profiles
            // returned by different getters therefore come from the same load and the same color
            // space. PDFAServiceException can only arise from that load.
            initializeOutputIntent();
        }
        return iccCMYKProfile;
    }

    /**
     * This method returns the ICC_Profile for Gray
     * 
     * @return ICC_Profile
     * @throws PDFAServiceException
     */
    public ICC_Profile getIccGrayProfile() throws PDFAServiceException {
        // Initialize Output Intent to set appropriate iccRGBProfile , iccCMYKProfile & iccGrayProfile
        if (!this.outputIntentInitialized) {
            // Same lazy load as getIccCMYKProfile; the gray profile does not vary with colorSpace.
            initializeOutputIntent();
        }
        return iccGrayProfile;
    }

    /**
     * This method returns the ICC_Profile for RGB
     * 
     * @return ICC_Profile
     * @throws PDFAServiceException
     */
    public ICC_Profile getIccRGBProfile() throws PDFAServiceException {
        // Initialize Output Intent to set appropriate iccRGBProfile , iccCMYKProfile & iccGrayProfile
        if (!this.outputIntentInitialized) {
            // Same lazy load; the RGB profile is always sRGB, whatever colorSpace is.
            initializeOutputIntent();
        }
        return iccRGBProfile;
    }

    /**
     * Returns the output intent color profile for the current color space.
     */
    public ICC_Profile getOutputIntentColorProfile() throws PDFAServiceException {
        if (!this.outputIntentInitialized) {
            // A failed load leaves the flag false, so the next call retries the whole load rather
            // than returning half-set values.
            initializeOutputIntent();
        }
        return outputIntentColorProfile;
    }

    /**
     * Returns the output intent condition for the current color space.
     */
    public String getOutputIntentCondition() throws PDFAServiceException {
        if (!this.outputIntentInitialized) {
            // The condition text depends on colorSpace; for example, COATED_FOGRA27 gives "Europe
            // ISO Coated FOGRA27".
            initializeOutputIntent();
        }
        return outputIntentCondition;
    }

    /**
     * Returns the output intent registry name.
     */
    public String getOutputIntentRegistryName() throws PDFAServiceException {
        if (!this.outputIntentInitialized) {
            // All four color spaces set the same registry name, but the load still runs first so
            // that the value is never returned unset.
            initializeOutputIntent();
        }
        return outputIntentRegistryName;
    }

    /**
     * Returns whether the existing PDF/A outputIntent is replaced with the default one.
     */
    public boolean isOverWritePDFAOutputIntent() {
        return overWritePDFAOutputIntent;
    }

    /**
     * @param overWritePDFAOutputIntent - Replace the existing PDF/A outputIntent with the default one.
     */
    public void setOverWritePDFAOutputIntent(boolean overWritePDFAOutputIntent) {
        this.overWritePDFAOutputIntent = overWritePDFAOutputIntent;
    }

    /* This method will initialize the Output Intent based on the colorSpace value */
    private void initializeOutputIntent() throws PDFAServiceException {

        // Only IOException is wrapped in PDFAServiceException. Any other exception raised while
        // building a profile propagates unchanged. In both cases the flag stays false.
        try {
            // Create the Standard OUTPUT intent for the color profile
            switch (colorSpace) {
                // S_RGB shares the default branch, so a constant with no case of its own falls
                // back to sRGB. A null colorSpace makes the switch itself throw
                // NullPointerException before any case runs.
                case S_RGB:
                default:
                    // Each branch sets the condition before reading the profile. If the read
                    // fails, the error message below therefore names this color space's condition.
                    outputIntentCondition = "sRGB IEC61966-2.1";
                    outputIntentRegistryName = "http://www.color.org";
                    outputIntentColorProfile = ICC_Profile.getInstance(PDFAConversionOptions.class
                            .getResourceAsStream("sRGB_Color_Space_Profile_icm.resource"));
                    break;

                case COATED_FOGRA27:
                    outputIntentCondition = "Europe ISO Coated FOGRA27";
                    outputIntentRegistryName = "http://www.color.org";
                    outputIntentColorProfile = ICC_Profile.getInstance(PDFAConversionOptions.class
                            .getResourceAsStream("CoatedFOGRA27_icc.resource"));
                    break;

                case JAPAN_COLOR_COATED:
                    outputIntentCondition = "Japan Color 2001 Coated";
                    outputIntentRegistryName = "http://www.color.org";
                    outputIntentColorProfile = ICC_Profile.getInstance(PDFAConversionOptions.class
                            .getResourceAsStream("JapanColor2001Coated_icc.resource"));
                    break;

                case SWOP:
                    outputIntentCondition = "U.S. Web Coated(SWOP)v2";
                    outputIntentRegistryName = "http://www.color.org";
                    outputIntentColorProfile = ICC_Profile.getInstance(PDFAConversionOptions.class
                            .getResourceAsStream("USWebCoatedSWOP_icc.resource"));
                    break;

            }

            // These three are re-read on every load, including each reload after a color-space
            // change, even though their resources never vary.
            iccRGBProfile = ICC_Profile.getInstance(PDFAConversionOptions.class
                    .getResourceAsStream("sRGB_Color_Space_Profile_icm.resource"));
            iccCMYKProfile = ICC_Profile.getInstance(PDFAConversionOptions.class
                    .getResourceAsStream("USWebCoatedSWOP_icc.resource"));
            iccGrayProfile = ICC_Profile.getInstance(PDFAConversionOptions.class
                    .getResourceAsStream("BlackWhitev2_icc.resource"));

        } catch (IOException e) {
            // The message uses the condition set by the switch, even when the failing read was one
            // of the three shared profiles after it.
            throw new PDFAServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S27006_PDFA_CONVERSION_COLOR_PROFILE_FAILED_INITIALIZATION, outputIntentCondition), e);
        }

        // The method should not be called again unless changed
        outputIntentInitialized = true;
    }

    /**
     * Returns whether or not the hidden annotations in a document must be removed.
     * 
     * @return true if hidden annotations must be removed, false otherwise.
     */
    public boolean isRemoveHiddenAnnots() {
        return removeHiddenAnnots;
    }

    /**
     * Sets whether to remove hidden annotations. see also isRemoveHiddenAnnots().
     * 
     * @param removeHiddenAnnots
     */
    public void setRemoveHiddenAnnots(boolean removeHiddenAnnots) {
        this.removeHiddenAnnots = removeHiddenAnnots;
    }

    /**
     * Returns whether or not NoView annotations must be removed.
     * 
     * @return true if NoView annotations must be removed, false otherwise.
     */
    public boolean isRemoveNoViewAnnots() {
        return removeNoViewAnnots;
    }

    /**
     * Sets whether to remove NoView annotations. see also isRemoveNoViewAnnots().
     * 
     * @param removeNoViewAnnots
     */
    public void setRemoveNoViewAnnots(boolean removeNoViewAnnots) {
        this.removeNoViewAnnots = removeNoViewAnnots;
    }

    /**
     * Returns whether invisible non-standard annotations must be removed.
     * 
     * @return true if such invisible annotations must be removed and false otherwise.
     */
    public boolean isRemoveInvisibleNonStandardAnnots() {
        return removeInvisibleNonStandardAnnots;
    }

    /**
     * Sets whether invisible non-standard annotations must be removed. see also isRemoveInvisibleNonStandardAnnots().
     * 
     * @param removeInvisibleNonStandardAnnots
     */
    public void setRemoveInvisibleNonStandardAnnots(boolean removeInvisibleNonStandardAnnots) {
        this.removeInvisibleNonStandardAnnots = removeInvisibleNonStandardAnnots;
    }

    /**
     * Returns whether PostScript XObjects must be removed.
     * 
     * @return true if PostScript XObjects must be removed, false otherwise.
     */
    public boolean isRemovePostScriptXObjects() {
        return removePostScriptXObjects;
    }

    /**
     * Sets whether PostScript XObjects must be removed. See isRemovePostScriptXObjects() notes.
     * 
     * @param removePostScriptXObjects
     */
    public void setRemovePostScriptXObjects(boolean removePostScriptXObjects) {
        this.removePostScriptXObjects = removePostScriptXObjects;
    }

    /**
     * Returns whether ReferenceXObjects must be removed.
     * 
     * @return true if any ReferenceXObject must be removed from the document, false otherwise.
     */
    public boolean isRemoveReferenceXObjects() {
        return removeReferenceXObjects;
    }

    /**
     * Sets whether ReferenceXObjects must be removed.
     * 
     * @param removeReferenceXObjects
     */
    public void setRemoveReferenceXObjects(boolean removeReferenceXObjects) {
        this.removeReferenceXObjects = removeReferenceXObjects;
    }

    /**
     * Returns whether the PDF/A metadata is updated on a partial conversion.
     * 
     * @return updatePDFAMetadataOnPartialConversion
     */
    public boolean isUpdatePDFAMetadataOnPartialConversion() {
        return updatePDFAMetadataOnPartialConversion;
    }

    /**
     * 
     * @param updatePDFAMetadataOnPartialConversion
     */
    public void setUpdatePDFAMetadataOnPartialConversion(boolean updatePDFAMetadataOnPartialConversion) {
        this.updatePDFAMetadataOnPartialConversion = updatePDFAMetadataOnPartialConversion;
    }

    /**
     * Returns whether annotation flags should be overridden.
     * 
     * @return true if overrideAnnotationFlags
     */
    public boolean isOverrideAnnotationFlags() {
        return overrideAnnotationFlags;
    }

    /**
     * Sets whether annotation flags should be overridden.
     * 
     * @param overrideAnnotationFlags
     */
    public void setOverrideAnnotationFlags(boolean overrideAnnotationFlags) {
        this.overrideAnnotationFlags = overrideAnnotationFlags;
    }

    /**
     * isRemoveToggleNoViewAnnots
     * 
     * @return boolean
     */
    public boolean isRemoveToggleNoViewAnnots() {
        return removeToggleNoViewAnnots;
    }

    /**
     * setRemoveToggleNoViewAnnots
     * 
     * @param removeToggleNoViewAnnots
     */
    public void setRemoveToggleNoViewAnnots(boolean removeToggleNoViewAnnots) {
        this.removeToggleNoViewAnnots = removeToggleNoViewAnnots;
    }

    /**
     * Returns whether to remove non-printable annotations.
     * 
     * @return true if non-printable annotations must be removed and false otherwise.
     */
    public boolean isRemoveNonPrintableAnnots() {
        return removeNonPrintableAnnots;
    }

    /**
     * Sets whether to remove non-printable annotations.
     * 
     * @param removeNonPrintableAnnots
     */
    public void setRemoveNonPrintableAnnots(boolean removeNonPrintableAnnots) {
        this.removeNonPrintableAnnots = removeNonPrintableAnnots;
    }

    /**
     * Returns whether Text annotations with zoom must be removed.
     * 
     * @return true if text annotations with zoom must be removed.
     */
    public boolean isRemoveTextAnnotsWithZoom() {
        return removeTextAnnotsWithZoom;
    }

    /**
     * Sets whether Text Annotations with zoom will be removed.
     * 
     * @param removeTextAnnotsWithZoom
     */
    public void setRemoveTextAnnotsWithZoom(boolean removeTextAnnotsWithZoom) {
        this.removeTextAnnotsWithZoom = removeTextAnnotsWithZoom;
    }

    /**
     * Returns whether Text Annotations with rotate must be removed.
     * 
     * @return true if text annotations with rotate must be removed.
     */
    public boolean isRemoveTextAnnotsWithRotate() {
        return removeTextAnnotsWithRotate;
    }

    /**
     * Sets whether Text Annotations with rotate will be removed.
     * 
     * @param removeTextAnnotsWithRotate
     */
    public void setRemoveTextAnnotsWithRotate(boolean removeTextAnnotsWithRotate) {
        this.removeTextAnnotsWithRotate = removeTextAnnotsWithRotate;
    }

    /**
     * Returns whether the HalfTonePhase key must be removed from ExtGState objects.
     * 
     * @return true if the HalfTonePhase key must be removed.
     */
    public boolean isRemoveExtGStateHTPKey() {
        return removeExtGStateHTPKey;
    }

    /**
     * Sets whether the HalfTonePhase key will be removed from ExtGState Objects.
     * 
     * @param removeExtGStateHTPKey
     */
    public void setRemoveExtGStateHTPKey(boolean removeExtGStateHTPKey) {
        this.removeExtGStateHTPKey = removeExtGStateHTPKey;
    }

    /**
     * Returns whether the AS key must be removed from OCConfig Dictionaries.
     * 
     * @return true if the AS key must be removed.
     */
    public boolean isRemoveASKeyFromOCConfigDict() {
        return removeASKeyFromOCConfigDict;
    }

    /**
     * Sets whether the AS key will be removed from OCConfig Dictionaries.
     * 
     * @param removeASKeyFromOCConfigDict
     */
    public void setRemoveASKeyFromOCConfigDict(boolean removeASKeyFromOCConfigDict) {
        this.removeASKeyFromOCConfigDict = removeASKeyFromOCConfigDict;
    }

    /**
     * Returns whether AlternatePresentations must be removed.
     * 
     * @return true if AlternatePresentations must be removed.
     */
    public boolean isRemoveAlternatePresentations() {
        return removeAlternatePresentations;
    }

    /**
     * Sets whether AlternatePresentations must be removed.
     * 
     * @param removeAlternatePresentations
     */
    public void setRemoveAlternatePresentations(boolean removeAlternatePresentations) {
        this.removeAlternatePresentations = removeAlternatePresentations;
    }

    /**
     * Returns whether the DL key must be removed from stream objects.
     * 
     * @return true if the DL key must be removed.
     */
    public boolean isRemoveStreamObjectDLKey() {
        return removeStreamObjectDLKey;
    }

    /**
     * Sets whether the DL key will be removed from stream objects.
     * 
     * @param removeStreamObjectDLKey
     */
    public void setRemoveStreamObjectDLKey(boolean removeStreamObjectDLKey) {
        this.removeStreamObjectDLKey = removeStreamObjectDLKey;
    }

    /**
     * Returns whether the Order key must be removed from optional content configuration dictionaries.
     * 
     * @return true if the Order key must be removed.
     */
    public boolean isRemoveOrderKeyFromOptionalContentConfig() {
        return removeOrderKeyFromOptionalContentConfig;
    }

    /**
     * Sets whether the Order key under optional content configuration dictionaries should be removed.
     * 
     * @param removeOrderKeyFromOptionalContentConfig
     */
    public void setRemoveOrderKeyFromOptionalContentConfig(boolean removeOrderKeyFromOptionalContentConfig) {
        this.removeOrderKeyFromOptionalContentConfig = removeOrderKeyFromOptionalContentConfig;
    }

    /**
     * Returns whether presentation steps must be removed from pages.
     * 
     * @return true if presentation steps must be removed.
     */
    public boolean isRemovePresStepsFromPage() {
        return removePresStepsFromPage;
    }

    /**
     * Sets whether presentation steps should be removed from pages.
     * 
     * @param removePresStepsFromPage
     */
    public void setRemovePresStepsFromPage(boolean removePresStepsFromPage) {
        this.removePresStepsFromPage = removePresStepsFromPage;
    }

    /**
     * isRemoveRequirementsEntry.
     * 
     * @return boolean
     */
    public boolean isRemoveRequirementsEntry() {
        return removeRequirementsEntry;
    }

    /**
     * setRemoveRequirementsEntry.
     * 
     * @param removeRequirementsEntry
     */
    public void setRemoveRequirementsEntry(boolean removeRequirementsEntry) {
        this.removeRequirementsEntry = removeRequirementsEntry;
    }

    /**
     * Gets the metadata schema extensions to be added to pdf document
     * 
     * @return metadataSchemaExtensions
     */
    public final List<InputStreamHandle> getMetadataSchemaExtensions() {
        // Returns the live list, not a copy, so callers can add extensions through it. It defaults
        // to an empty list, but setMetadataSchemaExtensions can replace it with null.
        return metadataSchemaExtensions;
    }

    /**
     * Sets the metadata schema extensions to be added into XMP
     * 
     * @param extensions
     */
    public final void setMetadataSchemaExtensions(List<InputStreamHandle> extensions) {
        // The caller's list, or null, replaces the default empty list by reference.
        this.metadataSchemaExtensions = extensions;
    }

    /**
     * 
     * @param removeInvalidXMPProperties
     */
    @SinceLC("9.0.0.3")
    public void setRemoveInvalidXMPProperties(boolean removeInvalidXMPProperties) {
        // Defaults to false, set both by the field initializer and by the constructor.
        this.removeInvalidXMPProperties = removeInvalidXMPProperties;
    }

    /**
     * @return removeInvalidXMPProperties
     */
    @SinceLC("9.0.0.3")
    public boolean isRemoveInvalidXMPProperties() {
        return this.removeInvalidXMPProperties;
    }
}
