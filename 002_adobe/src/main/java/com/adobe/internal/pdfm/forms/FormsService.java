package com.adobe.internal.pdfm.forms;

import com.adobe.agl.util.ULocale;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.assembly.AssemblyException;
import com.adobe.internal.pdfm.assembly.ComponentDocument;
import com.adobe.internal.pdfm.docbuilder.DocBuilderException;
import com.adobe.internal.pdfm.docbuilder.DocumentServiceFactory;
import com.adobe.internal.pdfm.docbuilder.NoServiceException;
import com.adobe.internal.pdfm.docbuilder.OutputService;
import com.adobe.internal.pdfm.docbuilder.Settings;
import com.adobe.internal.pdfm.docbuilder.output.XFAConversionSettings;
import com.adobe.internal.pdfm.io.Store;
import com.adobe.internal.pdfm.signatures.SignatureService;
import com.adobe.internal.pdfm.util.FontSetBuilder;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.pdf.document.PDFCatalog;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFNameDictionary;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFFieldButton;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFInteractiveForm;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFNamedJavaScripts;
import com.adobe.internal.pdftoolkit.services.ap.AppearanceService;
import com.adobe.internal.pdftoolkit.services.ap.extension.APExtensionException;
import com.adobe.internal.pdftoolkit.services.ap.extension.APExtensionOptions;
import com.adobe.internal.pdftoolkit.services.ap.extension.ButtonApProvider;
import com.adobe.internal.pdftoolkit.services.ap.spi.APContext;
import com.adobe.internal.pdftoolkit.services.ap.spi.APResources;
import com.adobe.internal.pdftoolkit.services.formflattener.FormFlattener;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class FormsService
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(FormsService.class);

    /**
     * Method that flattens a PDF document containing form elements
     * 
     * If anyForm is false and the document is not an XFA document, nothing is done. Otherwise the form fields are
     * flattened, signatures are removed, the XFA version check script is removed and the interactive form is
     * removed from the catalog.
     * 
     * @param handle
     *            PDFMDocHandle that wraps the input PDFDocument
     * @param anyForm
     *            - flatten any form, not only XFA documents
     * @throws PDFMException
     */
    public void flattenDocument(PDFMDocHandle handle, boolean anyForm) throws PDFMException, IOException
    {
        final String methodName = "flattenDocument";
        LOGGER.entering(getClass().getName(), methodName);
        // The PDF is acquired once here and released in the finally block, on every path,
        // including exceptions.
        final PDFDocument pdf = handle.acquirePDF();
        try
        {
            // A non-XFA document is left untouched unless anyForm is set.
            if (anyForm || FormUtils.isXFADoc(pdf))
            {
                final PDFInteractiveForm iform = pdf.getInteractiveForm();
                if (iform != null)
                {
                    // FontSet has to be used only as a fallback, in case no fonts are found or affiliated 
                    // with the form.
                    APResources apResources = new APResources(FontSetBuilder.getPdfFontSet(), Locale.ROOT, null);
                    final APContext apContext = new APContext(apResources, true, null);
                    // Field appearances are burned into the page content first. Only after that
                    // are the signatures removed.
                    FormFlattener.flattenDocument(apContext, pdf, null);

                    SignatureService sigSvc = new SignatureService();
                    // The signature service works through the handle while this method still holds
                    // its acquired PDF.
                    sigSvc.removeAllSignatures(handle);
                }
                // This runs even when there is no interactive form, so the XFA version-check
                // script is removed from any document that reaches this branch.
                removeJavaScriptForXFAVersionCheck(pdf);
                if (pdf.getInteractiveForm() != null)
                {
                    // The form dictionary is dropped only after flattening, so the flattener still
                    // sees the fields.
                    pdf.requireCatalog().setInteractiveForm(null);
                }
            }
        }
        catch (PDFException e)
        {
            throw new FormsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S09001_FORMS_FLATTEN_FAILED), e);
        }
        finally
        {
            handle.releasePDF();
            LOGGER.exiting(getClass().getName(), methodName);
        }
    }

    private void removeJavaScriptForXFAVersionCheck(PDFDocument pdf) throws PDFException
    {
        PDFCatalog catalog = pdf.requireCatalog();
        if (catalog == null)
        {
            return;
        }
        PDFNameDictionary nameDictionary = catalog.getNameDictionary();
        if (nameDictionary == null)
        {
            return;
        }
        PDFNamedJavaScripts namedJavaScripts = nameDictionary.getNamedJavaScripts();
        if (namedJavaScripts != null)
        {
            // The key is only recorded inside the loop and is removed after the loop ends, so the
            // name tree is not changed while its key iterator is in use. Only the first matching
            // entry is removed.
            Iterator iterator = namedJavaScripts.keyIterator();
            ASString key = null;
            while (iterator.hasNext())
            {
                ASString candidate = (ASString) iterator.next();
                // The comparison is exact and case-sensitive against the full name of the script.
                if (candidate.toString().compareTo("!ADBE::0200_VersChkCode_XFACheck") == 0)
                {
                    key = candidate;
                    break;
                }
            }

            if (key != null)
            {
                namedJavaScripts.removeEntry(key);
            }
        }
    }

    /**
     * Method to strip XFA elements and replace them with acroform elements if an XFA form is present in the document
     * 
     * If the PDFDocument isn't an XFA document, no action is taken.
     * 
     * Renders the document through the DocBuilder forms service and sets the rendered document on the component
     * document. If no forms service is available, the XFA is removed from the original document.
     * 
     * @param cd
     *            ComponentDocument to strip XFA from
     * @param settings
     *            settings providing the XFA conversion settings
     * @param convertedList
     *            - stores conversion work files
     * @throws PDFMException
     * @throws IOException
     */

    public void stripXFA(ComponentDocument cd, Settings settings, List<Store> convertedList)
            throws PDFMException, IOException
    {
        final String methodName = "stripXFA";
        LOGGER.entering(getClass().getName(), methodName);
        // A document without XFA returns right after this check, and the outer finally releases
        // the acquired PDF.
        final PDFMDocHandle original = cd.getDocHandle();
        PDFMDocHandle handle = null;
        PDFDocument originalPdf = null;
        PDFDocument pdf = null;
        PDFInteractiveForm iform = null;
        try
        {
            // proceed only if XFA present
            originalPdf = original.acquirePDF();
            iform = originalPdf.getInteractiveForm();
            if (iform == null || !iform.hasXFA())
            {
                return;
            }

            // The original is released before rendering, so the forms service can acquire it
            // itself. Setting originalPdf to null keeps the outer finally from releasing it a
            // second time.
            originalPdf = null;
            original.releasePDF();

            iform = null;
            try
            {
                XFAConversionSettings renderSettings = new XFAConversionSettings(settings
                        .getXFAConversionSettings());
                // Forcing this setting will ensure that the rendered document will be in PDF format with
                // flattened AcroForms
                renderSettings.setRenderAtClient(Boolean.FALSE.toString());

                com.adobe.internal.pdfm.docbuilder.FormsService formsService = DocumentServiceFactory.getInstance()
                        .getFormsService();
                // On success, the component document is switched to the rendered handle. Any XFA
                // that remains in the rendered form is stripped in the finally below.
                handle = formsService.renderPDFForm(original, null, renderSettings);
                // The renderer may already have released the original. The handle is released here
                // only if it is still held.
                if (!original.isReleased())
                {
                    original.releasePDF();
                }
                cd.setDocHandle(handle);
                cd.acquirePDF(settings, convertedList);
                pdf = cd.getPDF();
                iform = pdf.getInteractiveForm();
            }
            catch (NoServiceException nse)
            {
                // No DocBuilder available. Just remove any XFA found.
                originalPdf = original.acquirePDF();
                iform = originalPdf.getInteractiveForm();
            }
            finally
            {
                // This runs on every path out of the inner try. When iform is null, for example
                // after an exception before it was set, nothing is removed.
                if (iform != null && iform.hasXFA())
                {
                    iform.removeXFA();
                }
            }
        }
        catch (PDFException e)
        {
            throw new FormsException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S09002_STRIPXFA_FLATTEN_FAILED, original.getDisplayName()), e);
        }
        finally
        {
            if (originalPdf != null)
            {
                original.releasePDF();
            }
            LOGGER.exiting(getClass().getName(), methodName);
        }
    }

    /**
     * Method to flatten Dynamic XFA forms by rendering them through the DocBuilder output service.
     */
    public void flattenDynamicXFA(ComponentDocument cd, Settings settings, List<Store> convertedList)
            throws PDFMException, IOException
    {
        PDFMDocHandle original = cd.getDocHandle();
        try
        {
            // render using docbuilder
            OutputService outputService = DocumentServiceFactory.getInstance().getOutputService();
            XFAConversionSettings flattenSettings = new XFAConversionSettings(settings
                    .getXFAConversionSettings());
            // Forcing this setting will ensure that the rendered document will be in PDF format with flattened
            // AcroForms
            flattenSettings.setRenderAtClient(Boolean.FALSE.toString());
            // Rendering to PDF replaces the component's document. Anything that was derived from
            // the old document, such as the page set, may no longer match it.
            PDFMDocHandle handle = outputService.generatePDFOutput(original, null, flattenSettings);
            if (!original.isReleased())
            {
                original.releasePDF();
            }
            cd.setDocHandle(handle);
            cd.acquirePDF(settings, convertedList);
            // reset the PageSet if asked for all pages.
            if (cd.getPageSet().isRequestedAllPages())
            {
                // A request for all pages is rebuilt as "1-last" against the rendered document,
                // because rendering a dynamic form can change the page count. Explicit page ranges
                // are kept as they are.
                PageSet resetPageSet = new PageSet("1-last");
                resetPageSet.setDocument(cd.getPDF());
                cd.setPageSet(resetPageSet);
            }
        }
        catch (NoServiceException e)
        {
            // A missing output service and a failed render are reported as two different assembly
            // errors, each naming the document.
            throw new AssemblyException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S02014_FLATTEN_DYNAMIC_XFA_FORM, original.getDisplayName()), e);
        }
        catch (DocBuilderException e)
        {
            throw new AssemblyException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S02015_FLATTEN_DYNAMIC_XFA_FAILED, original.getDisplayName()), e);
        }
    }

    public void generateAppearances(PDFMDocHandle handle, ULocale locale) throws IOException, PDFMException {
        PDFDocument pdf = handle.acquirePDF();
        try {
            PDFInteractiveForm iform = pdf.getInteractiveForm();
            // Appearances are generated only when the form asks for them through NeedAppearances
            // and has no XFA.
            if (iform != null && iform.getNeedAppearances() && !iform.hasXFA()) {
                APResources apResources = new APResources(FontSetBuilder.getPdfFontSet(),
                        locale.toLocale(), new HashMap<>());
                APExtensionOptions extensionOptions = APExtensionOptions.newInstance();
                // button provider that generates no appearances
                extensionOptions.registerButtonApProvider(new ButtonApProvider() {
                    @Override
                    public void generateAppearance(PDFFieldButton field) throws APExtensionException {
                    }
                });
                APContext apContext = new APContext(apResources, true, extensionOptions);
                AppearanceService.generateAppearances(pdf, apContext, null);
            }
        }
        catch (PDFException e) {
            throw new FormsException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S09004_GENERATE_APPEARANCES_FAILED, handle.getDisplayName()), e);
        }
        finally {
            // The release in finally pairs with the acquire at the start of the method, on every
            // path.
            handle.releasePDF();
        }
    }
}
