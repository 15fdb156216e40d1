/*
 * Represents an XDP result element: a named output document built by an XDP result blueprint and
 * then stored with the collateral manager as a returnable or transient result. validate checks the
 * name, the base document and the remove/retain insertion point attributes, and prepare creates
 * the blueprint and prepares it. addResults later takes the handle from the blueprint, saves it
 * and registers it. Each insertion point attribute is a comma-separated list that is parsed into a
 * cached list plus an InsertionPointType, and the type getters parse first so the type matches the
 * attribute.
 */
package com.adobe.internal.ddxm.ddx.xfa;

import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.blueprint.xdp.XDPBluePrint;
import com.adobe.internal.ddxm.blueprint.xdp.XDPResultBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextCollectorNode;
import com.adobe.internal.ddxm.ddx.DocNode;
import com.adobe.internal.ddxm.ddx.ResultNode;
import com.adobe.internal.ddxm.model.XDPResultType;
import com.adobe.internal.ddxm.util.ValidateBaseDocument;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.xfa.XDPDocHandle;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;

import javax.xml.bind.annotation.XmlTransient;

public class XDPResult extends XDPResultType
        implements
            DocNode, ResultNode, ContextCollectorNode, BluePrintNode
{
    static final String Adobe_patent_B1081 = "AdobePatentID=\"B1081\"";
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(XDPResult.class);
    @XmlTransient private XDPDocHandle handle = null;

    /**
     * Parsed names from the retain attribute; a non-empty list doubles as the cache that stops
     * later calls from parsing again.
     */
    @XmlTransient private List<String> retainInsertionList = new LinkedList<String>();
    /**
     * DEFAULT means the attribute is absent or has given nothing yet, LIST means explicit names,
     * and ALL and NONE mean the keywords.
     */
    @XmlTransient private InsertionPointType retainInsertionPointType = InsertionPointType.DEFAULT;
    @XmlTransient private InsertionPointType removeInsertionPointType = InsertionPointType.DEFAULT;
    @XmlTransient private List<String> removeInsertionList = new LinkedList<String>();

    public XDPResult()
    {
        // Delegates to the named constructor with a fixed placeholder result name.
        this("defaultresultname");
    }

    /**
     * The insertion categories are: DEFAULT,
     *                               LIST,
     *                               ALL,
     *                               NONE
     */
    public enum InsertionPointType
    {
        DEFAULT, LIST, ALL, NONE
    }

    /*
     * BluePrintNode implementation
     */
    @XmlTransient private  XDPBluePrint bluePrint = null;

    public XDPResult(String result)
    {
        setResult(result);
    }

    /** add returnable or transient result into the model. */
    public void addResults() throws PDFMException, IOException
    {
        // call handle's preparation.
        getDocument();

        // set handle parameters
        handle.setDisplayName(getResult());
        // getDocument above fills handle from the blueprint, so addResults must follow prepare;
        // the handle is saved under the result name with the return flag before it is registered.
        handle.saveXdpResult(getResult(), isReturn());

        // add to collateral manager
        if (isReturn())
        {
            // Returnable results go into the returnable map and are recorded as both a successful
            // document and a successful block; other results only go into the transient map.
            getDdx().getCollateralManager().getReturnableResults().put(getResult(), handle.acquireDocument());
            getDdx().addSuccessfulDoc(getResult());
            getDdx().addSuccessfulBlock(getResult());
        }
        else
        {
            getDdx().getCollateralManager().getTransientResults().put(getResult(), handle.acquireDocument());
        }
    }

    public void discardResults()
    {
        // Cleanup failures of these two kinds are logged with the result name and not rethrown, so
        // discarding one result does not stop the caller.
        try
        {
            if (getDocument() != null)
                getDocument().discard();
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

    public List<Object> install()
    {
        super.install();
        return null;
    }

    /**
     * Validates the result name, the base document and the insertion point attributes,
     * and notes a non-returned result as a transient result.
     */
    public void validate()
    {
        super.validate();
        validateResultName();
        String nodeName = new String("XDP result {" + getResult() + "} : ");
        validateBaseDocument();

        //update transient results definitions
        if (!isReturn())
        {
            getDdx().noteTransientResultDefined(getResult());
        }

        // validate insertion points
        getInsertionPointsForRemoval();
        getInsertionPointsForRetaining();
        if (getRetainInsertionPointType() != InsertionPointType.DEFAULT
                && getRemoveInsertionPointType() != InsertionPointType.DEFAULT)
        {
            LOGGER.log(DDXMMsgSet.DDXM_W24003_REMOVE_RETAIN_INSERTION_POINTS_CONFLICT);
        }
    }

    public void prepare(Context context)
    {
        // The blueprint is not stored here, so it must reach bluePrint through setBluePrint before
        // step 3 uses it.
        new XDPResultBluePrint(this);  //1. create blueprint
        // resolveAssets is put on the passed context before super.prepare and the blueprint's
        // prepare run.
        context.setResolveAssets(getResolveAssets());
        super.prepare(context);  //2. initialize context with the parent
        bluePrint.prepare();  //3. let blueprint prepare
    }

    /** validation for install */
    private void validateBaseDocument()
    {
        ValidateBaseDocument.validateXDPBase(this, false);
    }

    private void validateResultName()
    {
        String name = getResult();
        String reservedResultName = "_numRequestBlocks";
        reservedResultName += "/_successfulBlocksList";
        reservedResultName += "/_failedBlocksList";
        reservedResultName += "/_successfulDocsList";
        reservedResultName += "/_parentResultNameMap";
        reservedResultName += "/_resultlist_";

        // Exact matches on the five reserved names, and any name starting with "_resultlist_" such
        // as "_resultlist_2", are reported through logInvalidMessage rather than thrown.
        if (  name.equals("_numRequestBlocks")
                || name.equals("_successfulBlocksList")
                || name.equals("_failedBlocksList")
                || name.equals("_successfulDocsList")
                || name.equals("_parentResultNameMap")
                || name.startsWith("_resultlist_"))
        {
            getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14009_RESERVED_RESULT_NAME, getResult()), LOGGER);
        }
    }

    /** return insertion points */
    public List<String> getInsertionPointsForRemoval()
    {
        // A non-empty list is returned as already parsed; an attribute holding only keywords
        // leaves it empty, so such a value is parsed again on each call.
        if (!removeInsertionList.isEmpty())
        {
            if (LOGGER.isLoggable(Level.FINER))
            {
                LOGGER.finer("cached removeInsertionPoints = "
                        +  removeInsertionPoints.toString());
            }
            return removeInsertionList;
        }

        boolean findAll = false;
        boolean findNone = false;

        String removes = getRemoveInsertionPoints();
        if (removes == null)
        {
            removeInsertionPointType = InsertionPointType.DEFAULT;
            return removeInsertionList;
        }
        // Spaces are stripped before splitting on commas; for example " a , ,b " becomes "a,,b"
        // and yields [a, b], with the empty piece skipped.
        removes = removes.replace(" ", "");
        int i = removes.indexOf(',');
        while (i >= 0)
        {
            String str = removes.substring(0, i);
            if (str.length() > 0)
            {
                // Keywords match case-insensitively; every other non-empty piece is an insertion
                // point name.
                if (str.toUpperCase().equals("ALL"))
                {
                    findAll = true;
                }
                else if (str.toUpperCase().equals("NONE"))
                {
                    findNone = true;
                }
                else
                {
                    removeInsertionList.add(str);
                }
            }
            removes = removes.substring(i + 1);
            i = removes.indexOf(',');
        }

        // The text after the last comma, or the whole value if there is no comma, is handled like
        // the pieces above.
        if (removes.length() > 0)
        {
            if (removes.toUpperCase().equals("ALL"))
            {
                findAll = true;
            }
            else if (removes.toUpperCase().equals("NONE"))
            {
                findNone = true;
            }
            else
            {
                removeInsertionList.add(removes);
            }
        }

        // ALL wins over NONE when both appear; mixing a keyword with names is reported, so "ALL,a"
        // logs the invalid-value message yet still sets ALL and keeps a in the list.
        if (findAll)
        {
            if (!removeInsertionList.isEmpty())
            {
                getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S24002_REMOVE_INSERTION_POINTS_VALUE_INVALID), LOGGER);
            }
            removeInsertionPointType = InsertionPointType.ALL;
        }
        else if (findNone)
        {
            if (!removeInsertionList.isEmpty())
            {
                getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S24002_REMOVE_INSERTION_POINTS_VALUE_INVALID), LOGGER);
            }
            removeInsertionPointType = InsertionPointType.NONE;
        }
        else if (!removeInsertionList.isEmpty())
        {
            // Names with no keywords give LIST; an empty or comma-only value sets nothing and
            // leaves the type as it was.
            removeInsertionPointType = InsertionPointType.LIST;
        }
        return removeInsertionList;
    }

    public List<String> getInsertionPointsForRetaining()
    {

        // Same parsing and precedence as getInsertionPointsForRemoval, applied to the retain
        // attribute and reporting the retain-specific message.
        if (!retainInsertionList.isEmpty())
        {
            if (LOGGER.isLoggable(Level.FINER))
            {
                LOGGER.finer("cached retainInsertionPoints = "
                        +  retainInsertionPoints.toString());
            }
            return retainInsertionList;
        }

        boolean findAll = false;
        boolean findNone = false;

        String retains = getRetainInsertionPoints();
        if (retains == null)
        {
            retainInsertionPointType = InsertionPointType.DEFAULT;
            return retainInsertionList;
        }
        retains = retains.replace(" ", "");
        int i = retains.indexOf(',');
        while (i >= 0)
        {
            String str = retains.substring(0, i);
            if (str.length() > 0)
            {
                if (str.toUpperCase().equals("ALL"))
                {
                    findAll = true;
                }
                else if (str.toUpperCase().equals("NONE"))
                {
                    findNone = true;
                }
                else
                {
                    retainInsertionList.add(str);
                }

            }
            retains = retains.substring(i + 1);
            i = retains.indexOf(',');
        }
        if (retains.length() > 0)
        {
            if (retains.toUpperCase().equals("ALL"))
            {
                findAll = true;
            }
            else if (retains.toUpperCase().equals("NONE"))
            {
                findNone = true;
            }
            else
            {
                retainInsertionList.add(retains);
            }
        }

        // For example "none,x" sets NONE, logs the invalid-value message and keeps x in the list.
        if (findAll)
        {
            if (!retainInsertionList.isEmpty())
            {
                getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S24001_RETAIN_INSERTION_POINTS_VALUE_INVALID), LOGGER);
            }
            retainInsertionPointType = InsertionPointType.ALL;
        }
        else if (findNone)
        {
            if (!retainInsertionList.isEmpty())
            {
                getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S24001_RETAIN_INSERTION_POINTS_VALUE_INVALID), LOGGER);
            }
            retainInsertionPointType = InsertionPointType.NONE;
        }
        else if (!retainInsertionList.isEmpty())
        {
            retainInsertionPointType = InsertionPointType.LIST;
        }
        return retainInsertionList;
    }

    public java.util.List getChildren()
    {
        return getXDPContentOrXDP();
    }

    public void setChildren(java.util.List children)
    {
        unsetXDPContentOrXDP();
        getXDPContentOrXDP().addAll(children);
    }

    public String toString()
    {
         return "{XDPResult=" + getResult() + "}";
    }

    public String getLocatorID()
    {
        // For result "out" this yields XDP[@result="out"].
        return "XDP[@result=\"" + getResult() + "\"]";
    }

    public void debug(String indent)
    {
        super.debug(indent);
        if (bluePrint != null)
        {
            bluePrint.debug(indent);
        }
    }

    /*idempotent functions*/
    public XDPDocHandle getDocument()
    {
        // Same lazy caching as in XDP: the handle is taken from the blueprint once and then kept,
        // so the blueprint must already be set.
        if (handle == null)
        {
            setDocument(((XDPBluePrint)getBluePrint()).getXDPDocHandle());
        }
        return handle;
    }

    public void setDocument(Object document)
    {
        handle = (XDPDocHandle) document;
    }

    /** Implement  BluePrintNode.getBluePrint(). */
    public BluePrint getBluePrint()
    {
        return bluePrint;
    }

    /**Implement  BluePrintNode.setBluePrint(BluePrint) */
    public void setBluePrint(BluePrint blueprint)
    {
        // A blueprint that is not an XDPBluePrint fails here with a ClassCastException, which
        // keeps the field typed.
        bluePrint = (XDPBluePrint) blueprint;
    }

    public Context getContext()
    {
        return super.getContext();
    }

    public InsertionPointType getRetainInsertionPointType()
    {
        // Parsing first makes the type match the attribute even if validate has not run yet.
        getInsertionPointsForRetaining();
        return retainInsertionPointType;
    }

    public InsertionPointType getRemoveInsertionPointType()
    {
        getInsertionPointsForRemoval();
        return removeInsertionPointType;
    }

}
