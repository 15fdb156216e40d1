package com.adobe.internal.ddxm.ddx.comments;

import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.blueprint.comments.CommentsBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.ResultNode;
import com.adobe.internal.ddxm.ddx.SourceNode;
import com.adobe.internal.ddxm.ddx.pdf.PDFGroup;
import com.adobe.internal.ddxm.ddx.pdf.PDFResult;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.model.CommentsType;
import com.adobe.internal.ddxm.util.ValidateBaseDocument;
import com.adobe.internal.pdfm.CollateralNotFoundException;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.annotations.Annotations;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationList;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.annotation.XmlTransient;

/**
 *  A <b>Comments</b> node import comments from an FDF or XFDF document to a PDF,
 *  or export comments from a PDF to an XFDF document.
 *
 *  <p>The example below imports comments from the specified XFDF document into the PDF:</p>
 *
 *  <pre>
 *  &lt;PDF&gt;
 *    &lt;PDFSource source="doc1.pdf"/&gt;
 *
 *   &lt;Comments source="doc2.xfdf"/&gt;
 *
 *  &lt;/PDF&gt;
 *  </pre>
 *
 *  <p>The example below exports comments to the specified XFDF document, and then imports comments from
 *  previously exported XFDF document:</p>
 *
 *  <pre>
 *  &lt;PDF&gt;
 *    &lt;PDFSource source="doc1.pdf"/&gt;
 *
 *   &lt;Comments return="true" result="comments.xfdf"&gt;
 *     &lt;PDF/&gt;
 *   &lt;/Comments&gt;
 *
 *   &lt;Comments source="comments.xfdf"/&gt;
 *
 *  &lt;/PDF&gt;
 *  </pre>
 */

public class Comments extends CommentsType implements ResultNode,SourceNode, BluePrintNode,
                                                                                    CommentsNode
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(Comments.class);

    /**
     * Annotations list containing valid annotations after all comments filter are applied.
     */
    @XmlTransient
    private PDFAnnotationList annotationsList = null;

    /**
     * Annotations service used for filtering comments data.
     */
    @XmlTransient
    private Annotations annotationsService = null;


    @XmlTransient
    private BluePrint bluePrint;

    @XmlTransient
    private Handle doc;

    private boolean commentsAsFilter = false;
    private boolean commentsAsImport = false;
    private boolean commentsAsExport = false;
    private boolean commentsAsReplace = false;
    /**
     * Set only when the parent is a Comments node with a result that has a PDFSource or PDFGroup
     * among its children.
     */
    private boolean containsPDFAsChild = false;
    private boolean implicitExportImportScenario = false;

    @Override
    public void addResults() throws DocumentException, IOException
    {
        if (isReturn())
        {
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
    public void validate()
    {
        super.validate();

        // Check if both source and result attributes are filled at the same time
        if (getSource() != null && getResult() != null)
        {
            getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S05002_SOURCE_AND_RESULT_ERROR,
                    getSource(), getResult()), LOGGER);
        }

        // Check if source and filter attributes are filled at the same time
        if (getSource() != null && isSetFilter())
        {
            getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S05003_SOURCE_AND_FILTER_ERROR,
                    getSource(), getFilter()), LOGGER);
        }

        // Check if source attribute and child nodes are filled at the same time
        if (getSource() != null && getChildren() != null && (!getChildren().isEmpty()))
        {
            getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S05004_SOURCE_AND_CHILDREN_ERROR,
                    getSource()), LOGGER);
        }

        /**
         * Check if the source resolves to more than one input document.
         */
        if (getSource() != null && getDdx().getCollateralManager().countInputDocuments(getSource()) > 1)
        {
            getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S00013_MULTIPLE_INPUTS_FOUND, getSource(),
                    "<Comments>"), LOGGER);
        }

        /*
         * Determines whether comments are filtered, imported or exported
         */
        if (getFilter() != null && getResult() == null && getSource() == null)
        {
            // Filter mode requires filter to be set with neither source nor result; otherwise
            // source takes precedence over result.
            commentsAsFilter = true;
        }
        else if (getSource() != null)
        {
            commentsAsImport = true;
        }
        else if (getResult() != null)
        {
            commentsAsExport = true;
        }

        // Checking Import scenario where parent node is a Comments with a result field.
        if (this.getParent() instanceof Comments)
        {
            Comments commentsParent = (Comments) this.getParent();
            if (commentsParent.getResult() != null)
            {
                // Children are passed through convertChild before the type test, so wrapped
                // entries such as XML elements are still matched as PDFSource or PDFGroup.
                Iterator itr = this.getParent().getChildren().iterator();
                while (itr.hasNext())
                {
                    Node child = (Node) Node.convertChild(itr.next());
                    if (child instanceof PDFSource || child instanceof PDFGroup)
                    {
                        containsPDFAsChild = true;
                        break;
                    }
                }
            }
        }

        // ***Implicit export scenario when parent is a PDFResult or PDFGroup, and this node is not an import
        // or the parent Comments (with result attribute) contains a PDF as child****
        if (((getParent() instanceof PDFResult || getParent() instanceof PDFGroup) && (commentsAsImport == false
                || containsPDFAsChild == true)))
        {
            // Under PDFResult or PDFGroup this is implicit unless the node is a plain import. A
            // source-bearing child of an exporting Comments node that holds a PDF still counts as
            // implicit.
            implicitExportImportScenario = true;
        }

        //If the parent is a PDFSource and there is an import scenario we have to set replace attribute to true
        if (getParent() instanceof PDFSource && getSource() != null && containsPDFAsChild == false)
        {
            // Replace and import are mutually exclusive; under PDFSource replace wins, except in
            // the exporting-parent case above.
            commentsAsReplace = true;
            commentsAsImport = false;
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
            ValidateBaseDocument.validate(this, false);
        }
    }

    /**
     * Creates the blueprint for this node before preparing it.
     */
    @Override
    public void prepare(Context context)
    {
        new CommentsBluePrint(this);
        super.prepare(context);
    }

    @Override
    public List getChildren()
    {
        return getPDFOrCommentsOrPDFGroup();
    }

    @Override
    public void setChildren(List bluePrintChildren)
    {
        unsetPDFOrCommentsOrPDFGroup();
        getPDFOrCommentsOrPDFGroup().addAll(bluePrintChildren);
    }

    /**
     * Returns input document
     */
    public Handle getDocument() throws CollateralNotFoundException, IOException
    {
        if (commentsAsImport || commentsAsReplace)
        {
            // getFormat() must not be null here, or this call throws. "FDF" is matched by exact
            // case; any other value is read as a plain stream.
            if (getFormat().equals("FDF"))
            {
                doc = getDdx().getCollateralManager().getFDFDocHandle(this.getSource());
            }
            else
            {
                doc = getDdx().getCollateralManager().getInputStreamHandle(this.getSource());
            }
        }
        return doc;
    }

    /**
     * Sets result document
     */
    public void setDocument(Handle document)
    {
        this.doc = document;
    }

    @Override
    public String toString()
    {
        // Only attributes that are present appear; for example, a node with only a source prints
        // as {Comments source=x}.
        return ("" + "{" + "Comments" + (this.getSource() != null ? " source=" + this.getSource() : "")
                + (this.getFilter() != null ? " filter=" + this.getFilter() : "")
                + (this.getResult() != null ? " result=" + this.getResult() : "") + "}");
    }

    public boolean isImplicitExportImportScenario()
    {
        return implicitExportImportScenario;
    }

    /*
     * (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.comments.CommentsNode#getAnnotationsService()
     */
    @Override
    public Annotations getAnnotationsService()
    {
        return annotationsService;
    }

    /*
     * (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.comments.CommentsNode#setAnnotationsService(com.adobe.internal.pdfm.annotations.Annotations)
     */
    @Override
    public void setAnnotationsService(Annotations incomingAnnotations)
    {
        annotationsService = incomingAnnotations;
    }

    /*
     * (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.comments.CommentsNode#getAnnotationsList()
     */
    @Override
    public PDFAnnotationList getAnnotationsList() {
        return annotationsList;
    }

    /*
     * (non-Javadoc)
     * @see com.adobe.internal.ddxm.ddx.comments.CommentsNode#setAnnotationsList(com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationList)
     */
    @Override
    public void setAnnotationsList(PDFAnnotationList incomingAnnotationsList) {
        this.annotationsList = incomingAnnotationsList;
    }

    @Override
    public BluePrint getBluePrint() {
        return bluePrint;
    }

    @Override
    public void setBluePrint(BluePrint blueprint) {
        this.bluePrint = blueprint;
    }

    public boolean isCommentsAsExport() {
        return commentsAsExport;
    }

    public boolean isCommentsAsFilter() {
        return commentsAsFilter;
    }

    public boolean isCommentsAsImport() {
        return commentsAsImport;
    }

    public boolean isCommentsAsReplace() {
        return commentsAsReplace;
    }

    @Override
    public Context getContext() {return super.getContext();}
}
