/*
 * Builds the blueprint for a single XDP source and decides which of its insertion points to
 * remove. The constructor turns off assembly and adds a segment for the source itself.
 * getInsertionPointRemovalList follows the same remove and retain table as the result blueprint,
 * except that a DEFAULT retain type keeps every insertion point.
 */
package com.adobe.internal.ddxm.blueprint.xdp;

import com.adobe.internal.ddxm.ddx.xfa.XDPSource;
import com.adobe.internal.pdfm.xfa.XDPDocHandle;
import com.adobe.internal.pdfm.xfa.XFAServiceException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Blueprint given to IM node via Task to perform XDP merge.
 */
public class XDPSourceBluePrint extends XDPBluePrint
{
    private static final long serialVersionUID = 1L;

    public XDPSourceBluePrint(XDPSource xdpSource)
    {
        super(xdpSource);
        // Runs after the superclass constructor has already called build, so it overrides the
        // assembly setting that the build step left in place.
        setAssemblyRequired(false);
        // Added in addition to any segments that build created for XDPSource children of this
        // node.
        add(new XDPSourceSegment(xdpSource));
    }

    public List<String> getInsertionPointRemovalList() throws XFAServiceException
    {
        // The node must be an XDPSource, or the cast throws ClassCastException.
        XDPSource xdpSource = (XDPSource) getNode();

        // Returned empty for remove type NONE, and for the retain types ALL and DEFAULT when no
        // remove type matches.
        List<String> insertionPoints = new ArrayList<String>();
        XDPDocHandle xdpHandle = getXDPDocHandle();

        XDPSource.InsertionPointType retainType = xdpSource.getRetainInsertionPointType();
        XDPSource.InsertionPointType removeType = xdpSource.getRemoveInsertionPointType();

        // Remove type NONE keeps everything, ALL lists every name found in the XDP, and LIST uses
        // the source's explicit removal list; for any other remove type, the retain type decides.
        switch (removeType)
        {
            case NONE :
                switch (retainType)
                {
                    case NONE :
                    case LIST :
                    case DEFAULT :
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
                    case DEFAULT :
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
                    case DEFAULT :
                    case ALL :
                    default :
                        insertionPoints = xdpSource.getInsertionPointsForRemoval();
                        break;
                }
                break;
            default :
                switch (retainType)
                {
                    case LIST :
                        // For example, if the XDP holds [a, b, c] and the retain list is [c], the
                        // result is [a, b].
                        insertionPoints = xdpHandle.findInsertionPoints();
                        /*
                         * TODO: add Ips that are already restored for a different source or component to remove list.
                         */
                        List<String> retainList = xdpSource.getInsertionPointsForRetaining();
                        for (Iterator retainItr = retainList.iterator(); retainItr.hasNext();)
                        {
                            String retainName = (String) retainItr.next();
                            try
                            {
                                // Only the first match is removed, and an absent name changes
                                // nothing.
                                insertionPoints.remove(retainName);
                            }
                            catch (NoSuchElementException e)
                            {
                            }

                            try
                            {
                                // The prefixed form of each retained name is kept as well.
                                insertionPoints.remove("tempPrefix0234u109437501lkhf943q043-" + retainName);
                            }
                            catch (NoSuchElementException e)
                            {
                            }
                        }
                        break;
                    case ALL :
                        break;
                    case DEFAULT :
                        // Source documents retain all insertion points by default
                        break;
                    default :
                        // Retain types not handled above remove every insertion point found.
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
        return "{" + getClass().getName() + "size=" + size() + "}";
    }
}
