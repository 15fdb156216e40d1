/*
 * Builds the blueprint for an XDP result and decides which insertion points it removes. The
 * inherited build adds the assembly task, one segment per XDPSource child, at most one content
 * task and the depose post task, and this class appends a restore post task.
 * getInsertionPointRemovalList reads the node's remove and retain types and takes names either
 * from the held XDP handle or from the node's own lists.
 */
package com.adobe.internal.ddxm.blueprint.xdp;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.xfa.XDPResult;
import com.adobe.internal.ddxm.task.xfa.RestoreInsertionPoints;
import com.adobe.internal.pdfm.xfa.XDPDocHandle;
import com.adobe.internal.pdfm.xfa.XFAServiceException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Blueprint given to IM node via Task to perform XDP merge.
 */
public class XDPResultBluePrint extends XDPBluePrint
{
    private static final long serialVersionUID = 1L;

    public XDPResultBluePrint(Node node)
    {
        super(node);

        // Unlike a source blueprint, a result always goes through assembly; this runs after build
        // has already been called by the superclass constructor.
        setAssemblyRequired(true);
     }

    public void prepare()
    {
    }
    
    /**
     * Called from the XDPBluePrint constructor before this class's constructor body runs, so it
     * must not depend on anything set there; the restore task lands after the depose task in the
     * post-task list.
     */
    protected void build(Node node)
    {
        super.build(node);
        getPostTasks().add(new RestoreInsertionPoints(this));
    }

    public List<String> getInsertionPointRemovalList() throws XFAServiceException
    {
        // The node must be an XDPResult, or the cast throws ClassCastException.
        XDPResult xdpResult = (XDPResult) getNode();

        // Stays empty when the remove type is NONE, or when no remove type matches and the retain
        // type is ALL.
        List<String> insertionPoints = new ArrayList<String>();
        XDPDocHandle xdpHandle = getXDPDocHandle();

        XDPResult.InsertionPointType retainType = xdpResult.getRetainInsertionPointType();
        XDPResult.InsertionPointType removeType = xdpResult.getRemoveInsertionPointType();
        
        // Remove type NONE removes nothing, ALL removes every name found in the XDP, and LIST
        // removes the node's explicit removal list; for any other remove type, the retain type
        // decides.
        switch (removeType)
        {
            case NONE :
                switch (retainType)
                {
                    case NONE :
                    case LIST :
                    case ALL :
                    default :
                        break;
                }
                break;
            case ALL :
                switch (retainType)
                {
                    case NONE :
                    case LIST :
                    case ALL :
                    default :
                        insertionPoints = xdpHandle.findInsertionPoints();
                        /* TODO: a. Remove all IPs prefixed by WTGT_PI_. */
                        break;
                }
                break;
            case LIST :
                /**
                 * Retain type is not applicable here; the explicitly listed insertion points are removed.
                 */
                switch (retainType)
                {
                    case NONE :
                    case LIST :
                    case ALL :
                    default :
                        insertionPoints = xdpResult.getInsertionPointsForRemoval();
                        break;
                }
                break;
            default :
                switch (retainType)
                {
                    case LIST :
                        // Starts from every insertion point found in the XDP, then drops the ones
                        // to keep; for example, found [a, b, c] with retain list [b] yields [a,
                        // c].
                        insertionPoints = xdpHandle.findInsertionPoints();
                        /*
                         * TODO: add Ips that are already restored for a different source or component to remove list.
                         */
                        List<String> retainList = xdpResult.getInsertionPointsForRetaining();
                        for (Iterator retainItr = retainList.iterator(); retainItr.hasNext();)
                        {
                            String retainName = (String) retainItr.next();
                            try
                            {
                                // remove drops only the first matching entry, and a name that is
                                // not present leaves the list unchanged.
                                insertionPoints.remove(retainName);
                            }
                            catch (NoSuchElementException e)
                            {
                            }
                            
                            try
                            {
                                // Each retained name is also kept in its form with this fixed
                                // prefix, so the prefixed copy is not removed either.
                                insertionPoints.remove("tempPrefix0234u109437501lkhf943q043-" + retainName);
                            }
                            catch (NoSuchElementException e)
                            {
                            }
                        }
                        break;
                    case ALL :
                        // Retaining everything leaves the removal list empty.
                        break;
                    default :
                        // Any other retain type removes every insertion point found.
                        insertionPoints = xdpHandle.findInsertionPoints();
                        /* TODO: a. Remove all IPs prefixed by WTGT_PI_. */
                        break;
                }

                break;
        }
        
        return insertionPoints;
    }

    public String toString()
    {
        return "{" + getClass().getName() + " size=" + size() + "}";
    }
}
