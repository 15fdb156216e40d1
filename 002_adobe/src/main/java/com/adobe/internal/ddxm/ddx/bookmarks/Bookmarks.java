package com.adobe.internal.ddxm.ddx.bookmarks;

import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.blueprint.bookmarks.BookmarksBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.ResultNode;
import com.adobe.internal.ddxm.ddx.SourceNode;
import com.adobe.internal.ddxm.ddx.pdf.PDFGroup;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.model.BookmarksType;
import com.adobe.internal.ddxm.util.ValidateBaseDocument;
import com.adobe.internal.pdfm.CollateralNotFoundException;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.annotation.XmlTransient;

/**
 *  A <b>Bookmarks</b> node modifies the navigational bookmarks of a PDF.
 *
 *  <p>The example below imports bookmarks from the specified file into the PDF:</p>
 *
 *  <pre>
 *  &lt;PDF&gt;
 *    &lt;PDFSource source="doc1.pdf"/&gt;
 *
 *   &lt;Bookmarks source="bm.xfdf"/&gt;
 *
 *  &lt;/PDF&gt;
 *  </pre>
 *
 *  <p>The example below exports bookmarks to the specified file, and then imports bookmarks from
 *  previously exported bookmarks:</p>
 *
 *  <pre>
 *  &lt;PDF&gt;
 *    &lt;PDFSource source="doc1.pdf"/&gt;
 *
 *   &lt;Bookmarks return="true" result="copy-of-bm.xfdf"&gt;
 *     &lt;PDF/&gt;
 *   &lt;/Bookmarks&gt;
 *
 *   &lt;Bookmarks source="copy-of-bm.xfdf"/&gt;
 *
 *  &lt;/PDF&gt;
 *  </pre>
 *
 */
public class Bookmarks extends BookmarksType implements ResultNode, SourceNode, BluePrintNode
{

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(Bookmarks.class);

    @XmlTransient
    private InputStreamHandle doc;

    /**
     * At most one of import, replace and export becomes true, and filter is set only when neither
     * source nor result is present, so filter never coexists with the other three.
     */
    private boolean bkmarksAsImport = false;
    private boolean bkmarksAsReplace = false;
    private boolean bkmarksAsFilter = false;
    private boolean bkmarksAsExport = false;
    /**
     * True only when the filter case also has a PDF source or group somewhere below it, possibly
     * through nested Bookmarks.
     */
    private boolean implicitExportImportScenario;

    @XmlTransient
    private BluePrint bluePrint;


    /**
     * Validates this node and its child nodes.
     */
    @Override
    public void validate()
    {
        super.validate();

        // Check if both source and result attributes are filled at the same time
        if (getSource() != null && getResult() != null)
        {
            getDdx().logInvalidMessage(
                    MsgUtil.getMsg(DDXMMsgSet.DDXM_S04001_SOURCE_AND_RESULT_ERROR, getSource(), getResult()),
                    LOGGER);
        }

        // Check if source attribute and child nodes are filled at the same time
        if (getSource() != null && getChildren() != null && (!getChildren().isEmpty()))
        {
            getDdx().logInvalidMessage(
                    MsgUtil.getMsg(DDXMMsgSet.DDXM_S04002_SOURCE_AND_CHILDREN_ERROR,
                                    getSource()),
                    LOGGER);
        }

        /**
         * Check if the source resolves to more than one input document.
         */
        if (getSource() != null && getDdx().getCollateralManager().countInputDocuments(getSource()) > 1)
        {
            getDdx().logInvalidMessage(
                    MsgUtil.getMsg(DDXMMsgSet.DDXM_S00013_MULTIPLE_INPUTS_FOUND,
                            getSource(), "<Bookmarks>"),
                    LOGGER);
        }

        // Assigning filter as true if there is no source/result parameter, this case is applicable for implicit scenario
        if (getSource() == null && getResult() == null)
        {
            // No source and no result means the bookmarks come from child content, which is only
            // valid when a PDF is found below this node.
            bkmarksAsFilter = true;
        }

        // Check if bookmarks is import, replace or export
        if (getSource() != null)
        {
            // A source under PDFSource replaces that document's bookmarks; anywhere else it is
            // treated as an import.
            if (getParent() instanceof PDFSource)
            {
                bkmarksAsReplace = true;
            }
            else
            {
                bkmarksAsImport = true;
            }
        }
        else if (getResult() != null)
        {
            // "Export" scenario is applicable if result attribute is present without source attribute
            bkmarksAsExport = true;
        }

        if (bkmarksAsFilter == true)
        {
            if(childrenContainPDF()) // Implicit Export and Import scenario
            {
                implicitExportImportScenario = true;
            }
            else
            {
                getDdx().logInvalidMessage(
                        MsgUtil.getMsg(DDXMMsgSet.DDXM_S04003_BOOKMARKS_FILTER_ERROR),
                        LOGGER);
            }
        }


        /**
         * Notes a result that is not returned as a transient result.
         */
        if (isSetResult() && !isReturn())
        {
            // A result that is not returned must still be registered so a later source can refer
            // to it by name.
            getDdx().noteTransientResultDefined(getResult());
        }

        /**
         * Notes whether the source refers to a transient result.
         */
        if (isSetSource())
        {
            getDdx().noteIfSourceUsesTransientResult(getSource());
        }

        /*
         * Validates the base document settings of the result.
         */
        if(this.getResult() != null)
        {
            // Only results carry base document settings, so import-only nodes skip this check.
            ValidateBaseDocument.validate(this, false);
        }
    }

    /**
     * Registers output document returned from this node to the collateral manager
     */
    @Override
    public void addResults() throws DocumentException, IOException
    {
        if (isReturn())
        {
            // doc must have been set through setDocument before this runs; a null doc throws here.
            // Returned results are also recorded as successful docs and blocks.
            getDdx().getCollateralManager().getReturnableResults().put(this.getResult(), doc.acquireDocument());
            getDdx().addSuccessfulDoc(this.getResult());
            getDdx().addSuccessfulBlock(this.getResult());
        }
        else
        {
            getDdx().getCollateralManager().getTransientResults().put(this.getResult(), doc.acquireDocument());
        }
    }

    @Override
    public void discardResults()
    {
        try
        {
            // doc stays null when the node produced nothing, so cleanup is skipped. Failures are
            // only logged so that cleanup of other nodes can continue.
            if (doc != null)
            {
                doc.discard();
            }
        }
        catch (DocumentException e)
        {
            LOGGER.log(e, DDXMMsgSet.DDXM_S00017_CLEANUP_ERROR, this.getResult());
        }
        catch (IOException e)
        {
            LOGGER.log(e, DDXMMsgSet.DDXM_S00017_CLEANUP_ERROR, this.getResult());
        }
    }

    @Override
    public void prepare(Context context)
    {
        // Creates the blueprint for this node
        new BookmarksBluePrint(this);
        super.prepare(context);
    }


    /**
     * Returns input document
     */
    public InputStreamHandle getDocument() throws CollateralNotFoundException, IOException
    {
        // Only import and replace nodes pull a stream from the collateral manager; otherwise the
        // value set by setDocument is returned, which may be null.
        if (bkmarksAsImport || bkmarksAsReplace)
        {
            doc = getDdx().getCollateralManager().getInputStreamHandle(this.getSource());
        }
        return doc;
    }


    /**
     * Sets result document
     */
    public void setDocument(InputStreamHandle document)
    {
        this.doc = document;
    }

    @Override
    public String toString()
    {
        String source = "null";
        String result = "null";
        if (getSource() != null)
            source = getSource();
        if (getResult() != null)
            result = getResult();
        return "{" + "Bookmarks" + " source=" + source + " result=" + result + "}";
    }

    @Override
    public List getChildren()
    {
        return getPDFOrBookmarksOrPDFGroup();
    }

    @Override
    public void setChildren(List bluePrintChildren)
    {
        // Clears the children first, so repeated calls replace the list instead of appending to
        // it.
        unsetPDFOrBookmarksOrPDFGroup();
        getPDFOrBookmarksOrPDFGroup().addAll(bluePrintChildren);
    }

    public boolean isBkmarksAsExport()
    {
        return bkmarksAsExport;
    }

    public boolean isBkmarksAsFilter()
    {
        return bkmarksAsFilter;
    }

    public boolean isBkmarksAsImport()
    {
        return bkmarksAsImport;
    }

    public boolean isBkmarksAsReplace()
    {
        return bkmarksAsReplace;
    }

    public boolean isImplicitExportImportScenario()
    {
        return implicitExportImportScenario;
    }

    public boolean childrenContainPDF()
    {
        boolean hasPDFAsChild = false;

        // The flag stays true once any child, directly or through a nested Bookmarks, contains a
        // PDF, so a later child without a PDF does not clear it.
        for (Iterator kidsIt = getChildren().iterator(); kidsIt.hasNext();)
        {
            Node child = (Node) kidsIt.next();
            if (child instanceof PDFSource || child instanceof PDFGroup)
            {
                hasPDFAsChild = true;
            }
            else if (child instanceof Bookmarks)
            {
                Bookmarks childBkmark = (Bookmarks) child;
                hasPDFAsChild = childBkmark.childrenContainPDF() || hasPDFAsChild;
            }
        }
        return hasPDFAsChild;
    }


    @Override
    public Context getContext()
    {
        return super.getContext();
    }

    @Override
    public BluePrint getBluePrint()
    {
        return bluePrint;
    }

    @Override
    public void setBluePrint(BluePrint blueprint)
    {
        this.bluePrint = blueprint;
    }
}
