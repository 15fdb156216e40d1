/*
 * Splits one PDF source into several result documents, one for each bookmark, and publishes them
 * as a named group of DDX results. prepare builds the blueprint, queues a SplitPDFByBookmarks post
 * task and records the target locale. The split documents reach the results map through
 * getResults, which returns the live map. addResults then applies encryption and save mode to each
 * handle, registers the handles with the DDX object, and stores the names sorted by locale under
 * the prefix. discardResults releases the same handles instead. Calls must run in order: prepare
 * before getDocument or addResults, because those read bluePrint and targetLocale.
 */
package com.adobe.internal.ddxm.ddx.pdf;

import com.adobe.agl.text.Collator;
import com.adobe.agl.util.ULocale;
import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFResultBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextCollectorNode;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.ResultNode;
import com.adobe.internal.ddxm.ddx.security.Encryptor;
import com.adobe.internal.ddxm.ddx.security.PasswordEncryptionProfile;
import com.adobe.internal.ddxm.ddx.security.RemoveEncryptor;
import com.adobe.internal.ddxm.model.PDFsFromBookmarksType;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.ddxm.task.pdf.SplitPDFByBookmarks;
import com.adobe.internal.ddxm.task.security.ApplyEncryptionTask;
import com.adobe.internal.ddxm.util.ValidateBaseDocument;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.xml.bind.annotation.XmlTransient;

public class PDFsFromBookmarks extends PDFsFromBookmarksType implements ResultNode, BluePrintNode, ContextCollectorNode
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(PDFsFromBookmarks.class);

    /**
     * Maps each split document name to its handle; it starts empty, and both addResults and
     * discardResults walk whatever entries it holds.
     */
    @XmlTransient private Map<String, PDFMDocHandle> results;
    /**
     * Filled on first use by getDocument from the blueprint's handle unless setDocument supplied
     * one earlier.
     */
    @XmlTransient private PDFMDocHandle document;

    // set once the PDF source has been placed in the children list
    private boolean initChildren;
    @XmlTransient private PDFBluePrint bluePrint;
    /**
     * Set in prepare and read by addResults to build the collator that orders the result names.
     */
    @XmlTransient private ULocale targetLocale;

    /**
     * initChildren starts false, so the first getChildren call without a prior setChildren puts
     * the PDF source into the children list.
     */
    public PDFsFromBookmarks()
    {
        super();
        results = new HashMap<String, PDFMDocHandle>();
        initChildren = false;
    }

    /**
     * After the superclass copy, the clone's children are scanned and each PDFSource found becomes
     * its PDF, so with several the last one wins.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        PDFsFromBookmarks node = (PDFsFromBookmarks) super.clone();
        Iterator itr = node.getChildren().iterator();

        while (itr.hasNext())
        {
            Object child = Node.convertChild(itr.next());

            if (child instanceof PDFSource)
            {
                node.setPDF((PDFSource) child);
            }
        }

        return node;
    }

    /**
     * Encryption forces a full save. With no save attribute the mode becomes "Full", and
     * "Incremental" is logged as a warning and replaced with "Full". So save="Incremental" with
     * encryption="P1" gives "Full".
     */
    @Override
    public void addResults() throws DocumentException, IOException
    {
        Encryptor encryptor = null;

        String saveMode = null;

        if (isSetSave())
        {
            saveMode = getSave();
        }

        // if this results node has encryption, then add result handlers
        // to apply the encryption
        if (isSetEncryption())
        {

            if (saveMode == null)
            {
                saveMode = "Full";
            }
            else if (saveMode.equals("Incremental"))
            {
                LOGGER.log(DDXMMsgSet.DDXM_W14003_CANNOT_INCREMENTAL_SAVE_WITH_ENCRYPTION);

                saveMode = "Full";
            }

            String profileName = getEncryption();

            // The profile name "None" means existing encryption is removed; any other name is
            // looked up in the profile manager, which validate has already checked.
            if (profileName.equals("None"))
            {
                encryptor = new RemoveEncryptor(getDdx().getEnvironment().isFipsCompliant());
            }
            else
            {
                PasswordEncryptionProfile profile = getDdx().getProfileManager().getPasswordEncryptionProfile(
                        profileName);

                encryptor = profile.getEncryptor();
            }
        }

        Iterator<String> itr = results.keySet().iterator();

        while (itr.hasNext())
        {
            String key = itr.next();

            PDFMDocHandle handle = results.get(key);

            if (encryptor != null)
            {
                // Each handle gets its own ApplyEncryptionTask, but all of them share the one
                // encryptor, which runs as a presave step.
                ApplyEncryptionTask applyEncryptionTask = new ApplyEncryptionTask(encryptor);

                handle.addPresaveTask(applyEncryptionTask);
            }

            // Without a save attribute or encryption, saveMode stays null and each handle keeps
            // its own save mode.
            if (saveMode != null)
            {
                handle.setSaveMode(saveMode);
            }

            // Every split document name points back to this node's result name, the prefix, in the
            // parent result map.
            getDdx().getParentResultNameMap().put(key, getResult());
        }

        // add in the handles
        Iterator<Map.Entry<String, PDFMDocHandle>> itr1 = results.entrySet().iterator();

        while (itr1.hasNext())
        {
            Map.Entry<String, PDFMDocHandle> entry = itr1.next();

            // Acquires a document from every handle and exposes it under the same name as a
            // returnable result.
            getDdx().getCollateralManager().getReturnableResults().put(entry.getKey(), entry.getValue().acquireDocument());
        }

        getDdx().getSuccessfulDocsList().addAll(results.keySet());

        getDdx().addSuccessfulBlock(getResult());

        // need to sort these results by name

        LinkedList<String> docnames = new LinkedList<String>();
        docnames.addAll(results.keySet());
        // A locale collator orders names by language rules rather than by char code, so "alpha"
        // need not follow "Zeta" as it would with String.compareTo.
        Collections.sort(docnames, Collator.getInstance(targetLocale));

        getDdx().getMultipleResultsListMap().put(getPrefix(), docnames);
    }

    /**
     * Discards each non-null handle; a failure is logged and the loop continues, so one bad handle
     * does not stop the others being released.
     */
    public void discardResults()
    {
        Iterator<Map.Entry<String, PDFMDocHandle>> itr = results.entrySet().iterator();

        // cleanup the results
        while (itr.hasNext())
        {
            Map.Entry<String, PDFMDocHandle> entry = itr.next();

            try
            {
                if (entry.getValue() != null)
                {
                    entry.getValue().discard();
                }
            }
            catch (DocumentException e)
            {
                LOGGER.log(e, DDXMMsgSet.DDXM_S00017_CLEANUP_ERROR, getResult());
            }
            catch (IOException e)
            {
                LOGGER.log(e, DDXMMsgSet.DDXM_S00017_CLEANUP_ERROR, getResult());
            }
        }
    }

    @Override
    public void prepare(Context context)
    {
        // create the blueprint
        new PDFResultBluePrint(this);

        super.prepare(context);

        // The new blueprint is not assigned here, so bluePrint must be non-null by this call;
        // superclass preparation runs first.
        bluePrint.prepare();

        // mark the base document for splitting
        Task split = new SplitPDFByBookmarks(this);
        // The split itself is queued as a post task instead of running during prepare.
        getPostTasks().add(split);

        // this document will be split into multiple documents - we need to
        // sort them by name
        targetLocale = context.getTargetLocale();
    }

    /**
     * Unknown encryption profile names are reported as invalid; "None" is skipped because it names
     * no profile.
     */
    @Override
    public void validate()
    {
        super.validate();

        // verify any encryption profiles exist and are valid
        if (isSetEncryption())
        {
            String profileName = getEncryption();

            if (!profileName.equals("None"))
            {
                PasswordEncryptionProfile profile = getDdx().getProfileManager().getPasswordEncryptionProfile(
                        profileName);

                if (profile == null)
                {
                    getDdx().logInvalidMessage(
                            MsgUtil.getMsg(DDXMMsgSet.DDXM_S08017_PASSWORD_ENCRYPTION_NO_SUCH_PROFILE, profileName),
                            LOGGER);
                }
            }
        }

        ValidateBaseDocument.validate(this, false);
    }

    @Override
    public String toString()
    {
        return "{PDFsFromBookmarks prefix=" + getPrefix() + "}";
    }

    /**
     * The PDF is cleared first, so a list without a PDFSource leaves no stale PDF. The last
     * PDFSource wins; any other child is cast to Node only to log it at FINER.
     */
    @Override
    public void setChildren(List newChildren)
    {
        // reset the fixed children positions
        setPDF(null);

        // get the fixed children positions
        Iterator itr = newChildren.iterator();

        while (itr.hasNext())
        {
            Object child = itr.next();

            if (child instanceof PDFSource)
            {
                setPDF((PDFSource) child);
            }
            else
            {
                if (LOGGER.isLoggable(Level.FINER))
                {

                    LOGGER.finer("found unexpected child : " + ((Node) child).getDDXElementName());
                }
            }

        }

        super.setChildren(newChildren);

        // Stops getChildren from adding the PDF a second time.
        initChildren = true;
    }

    @Override
    public List getChildren()
    {
        // Runs once only: whatever getPDF returns at this moment is appended to the superclass
        // list.
        if (!initChildren)
        {
            super.getChildren().add(getPDF());
            initChildren = true;
        }

        return super.getChildren();
    }

    public boolean isReturn()
    {
        // Always true: these results are always returned to the caller.
        return true;
    }

    public String getResult()
    {
        // The prefix serves as the result name and also as the key for the sorted name list.
        return getPrefix();
    }

    public Map<String, PDFMDocHandle> getResults()
    {
        return results;
    }

    public PDFMDocHandle getDocument()
    {
        // Needs bluePrint to be set, which prepare arranges.
        if (document == null)
        {
            setDocument(bluePrint.getDocHandle());
        }

        return document;
    }

    public void setDocument(PDFMDocHandle document)
    {
        this.document = document;
    }

    public BluePrint getBluePrint()
    {
        return bluePrint;
    }

    public void setBluePrint(BluePrint blueprint)
    {
        // Any blueprint that is not a PDFBluePrint fails here with ClassCastException.
        this.bluePrint = (PDFBluePrint) blueprint;
    }

    public Context getContext()
    {
        return super.getContext();
    }
}
