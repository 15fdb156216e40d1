package com.adobe.internal.pdfm.pdfa2;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidDocumentException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFSecurityException;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFFileSpecification;
import com.adobe.internal.pdftoolkit.pdf.document.PDFOpenAction;
import com.adobe.internal.pdftoolkit.pdf.document.PDFStream;
import com.adobe.internal.pdftoolkit.pdf.filters.PDFFilterList;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFExtGState;
import com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces.PDFColorSpace;
import com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces.PDFColorSpaceICCBased;
import com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces.PDFICCProfile;
import com.adobe.internal.pdftoolkit.pdf.graphics.font.PDFFont;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObject;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectForm;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectImage;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectPostScript;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAction;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAdditionalActions;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotation;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAppearance;
import com.adobe.internal.pdftoolkit.pdf.interchange.prepress.PDFOutputIntent;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.services.pdfa2.ColorSpaceContainer;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2ConformanceLevel;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2ConversionHandler;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2DefaultConversionHandler;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2DefaultValidationHandler;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2InvalidNamespaceUsage;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2XMPSchema;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.PDFA2ErrorSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractFileStructureErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractXObjectErrorCode;

import java.awt.color.ICC_Profile;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

/**
 * Default conversion handler that approves every fix it is asked about. Each approval callback
 * returns true whatever its arguments are, so a conversion run with this handler applies every
 * repair the engine offers. The only callback with real logic is getValidICCProfile. Validation
 * callbacks come from the inherited validation handler.
 */
public class PDFA2DefaultConversionhandler extends PDFA2DefaultValidationHandler
		implements PDFA2ConversionHandler {

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed fixable file sructure errors to be fixed. The handler should
     * only return true if it is possible to fix all file structure errors and
     * it allowed the fixes for such errors to be done.
     * 
     * @param validationErrorsFound contains the errors (fixable and unfixable)
     * @param fixableErrors contains the fixable errors whose fixes were allowed
     * @return true if all errors were fixed and fixes were allowed
     */
    public boolean fileStructureErrorsFixed(
            PDFA2ErrorSet<PDFA2AbstractFileStructureErrorCode> validationErrorsFound,
            PDFA2ErrorSet<PDFA2AbstractFileStructureErrorCode> fixableErrors) {
        // Approves unconditionally. Neither error set is inspected, so true is returned even when
        // unfixable errors are present.
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the Open Action to be removed from the catalog.
     * 
     * @param openAction contains the Open Action which was removed
     */
    public boolean openActionRemovedFromCatalog(PDFOpenAction openAction) {
        // Approves removal for any open action, including null.
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed an XFA to be removed.
     * 
     * 
     * @return true if the callback allowed an XFA to be removed.
     */
    public boolean xfaRemoved() {
        // Always true. No argument is given, so the answer cannot depend on the document.
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the JavaScript Name Tree to be removed.
     * 
     * 
     * @return true if the callback allowed the JavaScript Name Tree to be
     *         removed.
     */
    public boolean javaScriptNameTreeRemoved() {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the PDFAIdentification schema in the XMP Metadata to be
     * updated.
     * 
     * @param conformanceLevel the PDF/A conformance level set in the metadata
     * @return true if the callback allowed the PDFAIdentification schema in the
     *         XMP Metadata to be updated
     */
    public boolean pdfaInfoSetInMetadata(PDFA2ConformanceLevel conformanceLevel) {
        // Approved for every conformance level passed in.
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed an OPI dictionary to be removed from an XObject.
     * 
     * 
     * @param xObject contains the XObject object from which the OPI dictionary
     *        was removed.
     * @return true if the callback allowed the OPI dictionary to be removed
     *         from the XObject object.
     */
    public boolean opiRemovedFromXObject(PDFXObject xObject) {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed a PS XObject to be removed from a reference form XObject.
     * 
     * 
     * @param formXObject contains the PDFXObjectForm object from which the PS
     *        XObject was removed.
     * @return true if the callback allowed the PS object to be removed from the
     *         reference form XObject.
     */
    public boolean psRemovedFromXObject(PDFXObjectForm formXObject,
                                        ASName psxname) {
        // The psxname argument is not consulted. Only the approval is reported.
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed alternate images to be removed from image XObject.
     * 
     * 
     * @param xObject contains the PDFXObjectImage object from which the
     *        alternate images were removed.
     * @return true if the callback allowed the alternate images to be removed
     *         from the image XObject.
     */
    public boolean alternatesRemovedFromImage(PDFXObjectImage xObject) {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the repair of an illegal Interpolation value.
     * 
     * @return true if the callback allowed the repair of an illegal Interpolation
     *         value.
     */
    public boolean illegalInterpolationRemoved() {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the value of the RenderingIntent to be modified (replaced)
     * with an alternate value.
     * 
     * @param oldRI contains the old RI value.
     * @param newRI contains the new RI value.
     * @return true if the callback allowed the modification.
     */
    public boolean renderingIntentOverridden(ASName oldRI, ASName newRI) {
        // Accepts any replacement pair, even when the old and new intents are the same name.
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the modification of the filters of the inline image to have
     * only one filter.
     * 
     * 
     * @param filterName parameter of what the filter was changed to.
     * @return true if the callback allowed the modification.
     */
    public boolean inlineImageInvalidFilterReplaced(ASName filterName) {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the removal of the Transfer Function Object from a Graphics
     * State Dictionary.
     * 
     * 
     * @param extGState contains the PDFExtGState object from which the TR
     *        object is to be removed.
     * @param name contains the name of the entry to be removed from the Ext
     *        GState Dictionary
     * @return true if the callback allowed the removal of the transfer function
     *         object.
     */
    public boolean transferFunctionRemoved(PDFExtGState extGState, ASName name) {
        // Approves removal for every entry name, not only a transfer function key.
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the removal of the HTP key from an ExtGState Dictionary.
     * 
     * 
     * @param extGState contains the PDFExtGState object from which the HTP key
     *        is to be removed.
     * @return true if the callback allowed the removal of the HTP key from a
     *         Graphics State Dictionary.
     */
    public boolean extGStateHTPKeyRemoved(PDFExtGState extGState) {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the removal of an illegal annotation.
     * 
     * 
     * @param annotation contains the PDFAnnotation object of the illegal
     *        annotation.
     * @return true if the callback allowed the removal of the illegal
     *         annotation.
     */
    public boolean illegalAnnotationRemoved(PDFAnnotation annotation) {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the removal of an annotation since a value of the Flags key
     * set incorrectly.
     * 
     * 
     * @param annotation contains the PDFAnnotation object from which an entry
     *        was removed.
     * @return true if the callback allowed the removal of the illegal
     *         annotation.
     */
    public boolean annotWithInvalidFlagValueRemoved(PDFAnnotation annotation) {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the Flags key of an Annotation Dictionary to be set.
     * 
     * 
     * @param annotation contains an PDFAnnotation object whose Flag key can be
     *        set
     * @param oldFlags contains the current value of annotation Flags if
     *        present
     * @param newFlags contains the flags which need to be set for the
     *        annotation flag to be compliant
     * @return true if the callback allowed the update of the annotation Flags
     *         key
     */
    public boolean annotationFlagsSet(PDFAnnotation annotation,
                                      int oldFlags,
                                      int newFlags) {
        // Both flag values are ignored, so any new flag combination the engine computes is
        // accepted as is.
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the AP dictionary of the a/n to be created
     * 
     * 
     * @param annotation contains an PDFAnnotation object for which AP needs to
     *        be created
     * @param apToCreate contains the AP that needs to be created
     * @return true if the callback allowed the creation of the annotation AP
     */
    public boolean getAnnotationAppearance(PDFAnnotation annotation,
                                           PDFAppearance apToCreate) {
        // Returns approval only. No appearance is built or filled in here, so apToCreate is left
        // as the engine passed it.
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed normal AP of an Annotation Dictionary to be modfied
     * (including Cross Reference stream object) where each sub dict value of
     * AP is by different content stream object. It can also create a new
     * annotation appearance.
     * 
     * 
     * @param annotation contains an PDFAnnotation object whose normal AP is
     *        modified
     * @return true if the callback allowed the normal AP of the annotation be
     *         modified.
     */
    public boolean annotationAppearanceSet(PDFAnnotation annotation) {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed normal AP of an Annotation Dictionary to be converted to a
     * stream
     * 
     * 
     * @param annotation contains an PDFAnnotation object whose normal AP dict
     *        is converted to a stream
     * @return true if the callback allowed the normal AP dictionary to be
     *         converted to a stream.
     */
    public boolean normalAPDictConvertedToStream(PDFAnnotation annotation) {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed non normal AP of an Annotation Dictionary to be removed
     * 
     * 
     * @param annotation contains an PDFAnnotation object whose non normal AP is
     *        removed
     * @return true if the callback allowed the non normal AP of the annotation
     *         to be removed.
     */
    public boolean nonNormalAnnotAppearanceRemoved(PDFAnnotation annotation,
                                                   ASName apType) {
        // Approved for every appearance type name, not only non-normal ones.
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the PDF A OutputIntent to be added to the catalog.
     * 
     * 
     * @param outputIntent contains the PDFOutputIntent object that is to be
     *        added to the catalog
     */
    public boolean pdfaOutputIntentSet(PDFOutputIntent outputIntent) {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the specified colorSpaceName and colorSpace to be set as
     * default colorSpace.
     * 
     * @param colorSpaceName contains the name of the default color space.
     * @param colorSpace contains the color space to be set as default.
     */
    public boolean defaultColorSpaceSet(ASName colorSpaceName, PDFColorSpace colorSpace) {
        // Any name and color space pairing is accepted. The component counts are not checked
        // against each other.
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the removal of the illegal action.
     * 
     * 
     * @param action containing the PDF action which contains an illegal entry
     * @return true if the callback allowed the removal of the illegal action.
     */
    public boolean illegalActionRemoved(PDFAction action) {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the removal of the illegal Additional Actions Object.
     * 
     * 
     * @param additionalActions containing the additional action which contains
     *        an illegal entry
     * @return true if the callback allowed the removal of the illegal action.
     */
    public boolean illegalAdditionalActionsRemoved(PDFAdditionalActions additionalActions) {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the removal of the referenced form XObject.
     * 
     * 
     * @param name contains the name of the Reference form XObject to be removed
     * @param ref contains the reference form XObject
     * @return true if the callback allowed the removal.
     */
    public boolean referenceXObjectRemoved(ASName name, PDFXObjectForm ref) {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the removal of a PostScript XObject.
     * 
     * 
     * @param name contains the name of the PostScript XObject to be removed
     * @param ref contains the PostScript XObject
     * @return true if the callback allowed the removal.
     */
    public boolean postScriptXObjectRemoved(ASName name, PDFXObjectPostScript ref) {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the removal of the illegal operation instruction from content
     * stream.
     * 
     * 
     * @param operatorName contains the operatorName which is illegal
     * @return true if the callback allowed the removal of the illegal
     *         instruction.
     */
    public boolean illegalInstructionRemoved(ASName operatorName) {
        // Every operator name is approved, so all flagged instructions in content streams are
        // dropped.
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the embedding of a substitute font
     * 
     * 
     * @param pdfFont contains the PDFFont object of the substitute font which
     *        is embedded
     * @return true if the callback allowed the embedding of the substitute
     *         font.
     */
    public boolean fontEmbedded(PDFFont pdfFont) {
        // Approves embedding without looking at which font was substituted.
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the whole True Font to be reembedded
     * 
     * 
     * @param pdfFont contains the PDFFont object of the font which is
     *        replebedded
     * @return true if the callback allowed the repembedding of the true type
     *         font
     */
    public boolean trueTypeFontReEmbedded(PDFFont pdfFont) {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the embedding of CMap Stream contained by a Type 0 CID
     * Encoded CMAP
     * 
     * 
     * @param pdfFont contains the PDFFont object of the substitute font which
     *        is embedded
     * @return true if the callback allowed the embedding of the cmap if CID
     *         Encoded
     */
    public boolean cMapEmbeddedInType0Font(PDFFont pdfFont) {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the repair of the mapping of CID's to GID's
     * 
     * 
     * @param pdfFont contains the PDFFont object of the font whose CIDtoGID map
     *        is updated
     * @return true if the callback allowed the updation of the mapping of cid
     *         to gid
     */
    public boolean CIDToGIDMapUpdatedInType0Font(PDFFont pdfFont) {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the repair of an invalid CID Set.
     * 
     * @param pdfFont contains the PDFFont object. The CID set for this parameter
     * was updated.
     * @return true if the callback allowed the updation of the CIDSet
     */
    public boolean CIDSetUpdatedInType0Font(PDFFont pdfFont) {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the repair of the mode for Bytes to CID in the CMAP
     * 
     * 
     * @param pdfFont contains the PDFFont object of the undelying CICMap in
     *        which the W value was repaired
     * @return true if the callback allowed the updation of the W value
     */
    public boolean wModeUpdatedInType0Font(PDFFont pdfFont) {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the repair of the inconsistent widths and metrics in font.
     * The inconsistent widths is due to a mismatch between the widths of
     * a font as obtained from the glyph representation(ttf,cff) and the
     * widths as indicated by the Font dictionary.
     *
     * @param pdfFont contains the PDFFont object of the font whose widths or
     * metrics mismatched.
     * @return true if the widths were inconsistent and the callback updated
     * the widths of the font.
     */
    public boolean widthsMetricsUpdated(PDFFont pdfFont) {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the repair of a charset of a Subset Type1 Latin Font
     * Embedding
     * 
     * 
     * @param pdfFont contains PDFFont object of Type1 Font whose ChasSet is
     *        modified
     * @return true if the callback allowed the update of the charset
     */
    public boolean charSetUpdatedInType1Font(PDFFont pdfFont) {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the removal of \.notdef glyph from the charset
     * 
     * 
     * @param pdfFont contains the PDFFont object from which the .notdef glyph
     *        will be removed from the set
     * @return true if the callback allowed the removal of the \.notdef glyph
     */
    public boolean notdefGlyphRemoved(PDFFont pdfFont) {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the saving of fixes in an incremental manner. Reasons which
     * might dictate no incremental update are inability to increase the pdf
     * version.
     *
     * @param increaseInPDFVersion true if an increase in the pdf version is required.
     * @param validationErrorsRemainInFile true if file still contains unfixable errors
     */
    public boolean conversionSummary(boolean increaseInPDFVersion,
                                     boolean validationErrorsRemainInFile) {
        // Always approves an incremental save, including when the PDF version must rise or
        // unfixable errors remain in the file.
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the removal of the illegal DL key containing a filter other
     * than one of Flate, LZW or RunLength as the last filter from the Stream
     * Object.
     * 
     * 
     * @param streamObject contains the Stream Object from which the built in
     *        filter (Maybe with DParms) is to be moved to DL key
     * @return true if the callback allowed the removal the DL key.
     */
    public boolean streamObjectDLKeyRemoved(PDFStream streamObject) {
        // Approved for every stream regardless of its filter chain.
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the removal of all placeholder steps in the pres step array,
     * if all steps are placeholders.
     * 
     * 
     * @param pdfpage containing the illegal usage of presentation related steps
     * @return true if the callback allowed the removal of two pres step arrays.
     */
    public boolean presStepsRemoved(PDFPage pdfpage) {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the removal of requirements key in Catalog Dictionary.
     * 
     * @return true if the requirements key has been removed
     */
    public boolean requirementsRemovedFromCatalog() {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the removal of alternate presentations nametree in Names
     * Dictionary.
     * 
     * @return true if alternate presentations has been removed
     */
    public boolean alternatePresentationsRemovedFromNameTree() {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the removal of AS key from Optional Content Configuration
     * Dictionary.
     * 
     * @return true if AS key is removed.
     */
    public boolean asKeyRemovedFromOptionalContentConfig() {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the removal of Order key from Optional Content Configuration
     * Dictionary.
     * 
     * @return true if Order key from is removed.
     */
    public boolean orderKeyRemovedFromOptionalContentConfig() {
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the removal of Embdedded Files from Name Tree in Names
     * Dictionary.
     * 
     * @param filespec the file specification of the removed embedded file
     * @return true if Embdedded Files is removed from Name Tree.
     */
    public boolean embeddedFileRemovedFromNameTree(PDFFileSpecification filespec) {
        // Approves removal of every embedded file spec it is given, so all flagged embedded files
        // are removed.
        return true;
    }

    /**
     * This method allows the handler to change the ColorSpace based on the
     * number of Color Components to be used.
     * 
     * @param numberOfColorComponents contains the numberOfColorComponents that
     *        will be used whereby the suitable ColorSpace has to be supplied.
     * @param colorSpaceContainer whereby it needs a colorSpace that has a
     *        number of Color Components as specified by the parameter.
     */
    public boolean getColorSpaceBasedOnColorComponents(int numberOfColorComponents,
                                                       ColorSpaceContainer colorSpaceContainer) {
        // Returns true but puts no color space into the container. Whatever the container already
        // held is what the engine sees.
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the pdf filter list to be replaced for an image XObject.
     * 
     * @param errorCodes contains XObject error codes
     * @param repairedFilters contains the updated pdf filter list.
     * @return true if the pdf filtetr list was updated.
     */
    public boolean jpxDecodeFilterReplaced(PDFA2ErrorSet<PDFA2AbstractXObjectErrorCode> errorCodes,
                                           PDFFilterList repairedFilters) {
        // Neither the error codes nor the repaired filter list is inspected. Any replacement list
        // is accepted.
        return true;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the PDFA required schemas to be added to XMP metadata.
     *
     * @param invalidNamespaceUsages invalid usages of PDF/A schemas
     * @return true if the PDFA Identification, Extension and Property schemas
     *         were added.
     */
    public boolean schemasForInsertion(Collection<PDFA2InvalidNamespaceUsage> invalidNamespaceUsages,
                                       Collection<PDFA2XMPSchema> schemasForInsertion) {
        // Approves insertion of whatever schema collection the engine supplies, even an empty one.
        return true;
    }

    /** 
     * This method allows the handler to provide a valid ICC profile based on
     * the color space specified by PDFICCProfile
     * @return Corrected ICC profile based on old ICC profile
     */
    public PDFICCProfile getValidICCProfile(PDFICCProfile pdfICCProfile) {
        // Supplies a replacement ICC profile chosen only by component count: 1 gives a gray
        // profile, 3 gives an RGB profile, and any other count gives null. The old profile's data
        // is never reused; only its component count and its owning document are read.
        PDFICCProfile newProfile = null;
        // Stays 0 if reading the count fails, but every failure path returns before the count is
        // used.
        int n = 0;
        try {
            // Any failure while reading the source profile yields null rather than an exception.
            // Callers must therefore treat null as "no replacement available".
            n = pdfICCProfile.getNumberOfComponents();
        }
        catch (PDFIOException e) {
            return null;
        }
        catch (PDFSecurityException e) {
            return null;
        }
        catch (PDFInvalidDocumentException e) {
            return null;
        }
        catch (IOException e) {
            return null;
        }
        if (n == 1) {
            // The resource is looked up relative to the toolkit's PDFA2DefaultConversionHandler
            // class (capital H), not this class. The file therefore has to sit in that class's
            // package.
            InputStream profileStream = PDFA2DefaultConversionHandler.class.getResourceAsStream(
                        "BlackWhite_icc.resource");
            ICC_Profile tempICCProfile = null;
            try {
                // Parses the bundled bytes into an AWT profile first. The PDF profile object is
                // then created in the same document as the profile being replaced, so it can be
                // referenced from there.
                tempICCProfile = ICC_Profile.getInstance(profileStream);
                newProfile = PDFICCProfile.newInstance(
                        pdfICCProfile.getPDFDocument(), tempICCProfile);
            }
            catch (PDFIOException e) {
                return null;
            }
            catch (PDFSecurityException e) {
                return null;
            }
            catch (PDFInvalidDocumentException e) {
                return null;
            }
            catch (IOException e) {
                return null;
            }
        }
        else
            if (n == 3) {
                // Three components get the bundled RGB profile. Loading mirrors the one-component
                // branch, with the same null-on-failure handling.
                InputStream profileStream = PDFA2DefaultConversionHandler.class.getResourceAsStream(
                        "sRGB_v4_icc.resource");
                ICC_Profile tempICCProfile = null;
                try {
                    tempICCProfile = ICC_Profile.getInstance(profileStream);
                    newProfile = PDFICCProfile.newInstance(
                            pdfICCProfile.getPDFDocument(), tempICCProfile);
                }
                catch (PDFIOException e) {
                    return null;
                }
                catch (PDFSecurityException e) {
                    return null;
                }
                catch (PDFInvalidDocumentException e) {
                    return null;
                }
                catch (IOException e) {
                    return null;
                }
            }
            else
                if (n == 4) {
                    newProfile = null;
                }
        // Equivalent to returning newProfile directly. Null means no replacement, for any
        // component count.
        if (newProfile != null)
            return newProfile;
        else
            return null;
    }

    /**
     * This method allows the handler to indicate whether or not the callback
     * has allowed the replacement of ICC based colorSpace Profile
     * 
     * @param alternateColorSpace contains the Alternate colorSpace
     *        corresponding to this ICC based colorSpace whose profile is to be
     *        replaced
     * @return true if the callback has allowed this
     */

    public boolean alternateColorSpaceUsedAsInvalidICCProfileFound(PDFColorSpaceICCBased alternateColorSpace) {
        // Approves falling back to the alternate color space for every ICC-based space passed in.
        return true;
    }
}
