package com.adobe.internal.pdfm.assembly;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.graphics.optionalcontent.PDFOCConfig;
import com.adobe.internal.pdftoolkit.pdf.graphics.optionalcontent.PDFOCGroup;
import com.adobe.internal.pdftoolkit.pdf.graphics.optionalcontent.PDFOCOrderLabel;
import com.adobe.internal.pdftoolkit.pdf.graphics.optionalcontent.PDFOCOrderList;
import com.adobe.internal.pdftoolkit.pdf.graphics.optionalcontent.PDFOCProperties;
import com.adobe.internal.pdftoolkit.services.manipulations.PMMService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * MergeLayersService merges all layers that have the same name and are part of
 * the same nesting level into a single layer based on their fully qualified
 * path name. This operation DOES NOT remove empty layers.
 * 
 * When a common layer name is detected, MergeLayersService will keep the first
 * named layer found in a forward traversal of the layer tree and remove all
 * duplicates with that name. All content tagged with the duplicate layers is
 * re-tagged with the first named layer found.
 */
public class MergeLayersService
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(MergeLayersService.class);

    private static final String CLASS_NAME = "MergeLayersImpl";
    private static final String SEPARATOR = "]$&[#?."; // almost
                                                       // impossible
                                                       // for a user
                                                       // to enter
                                                       // in a UI

    public void mergeLayers(PDFMDocHandle docHandle) throws PDFMException, IOException
    {
        final String methodName = "mergeLayers(PDFMDocHandle)";
        LOGGER.entering(CLASS_NAME, methodName);

        PDFDocument doc = docHandle.acquirePDF();
        try {

            PDFOCProperties docLayers = doc.requireCatalog().getOCProperties();
            if (docLayers == null) {
                return; // no layer info in doc
            }

            PDFOCConfig config = docLayers.getDefaultOCConfigDict();
            if (config == null) {
                return; // no layer info in doc
            }

            PDFOCOrderList order = config.getOrderList();
            if (order == null) {
                return; // no layer info in doc
            }

            // map from fully qualified layer names to specific instances
            String nameQualifier = "";
            Map<Object, PDFOCGroup> nameLayerMap = new HashMap<Object, PDFOCGroup>();
            Map<PDFOCGroup, Object> replaceLayerMap = new HashMap<PDFOCGroup, Object>();
            findLayersUsingFullyQualNames(order, nameQualifier, nameLayerMap, replaceLayerMap);

            // replaceDocumentOCGs runs only when a duplicate was found, which leaves documents
            // without duplicates untouched.
            if (replaceLayerMap.size() > 0) {
                PMMService.replaceDocumentOCGs(doc, replaceLayerMap);
            }

            // The order tree is collapsed after content has been retagged, so duplicate groups are
            // dropped from the order only once nothing points to them.
            collapseOrderArray(order);

        } catch (PDFException e) {
            throw new PDFMException(
                    MsgUtil.getMsg(PDFMMsgSet.PDFM_S00015_OPERATION_FAILED, methodName, docHandle.getDisplayName()), e);
        } finally {
            // releasePDF runs on every path, including the early returns when the document has no
            // optional content properties, configuration or order list.
            docHandle.releasePDF();
            LOGGER.exiting(CLASS_NAME, methodName);
        }

    }

    private void findLayersUsingFullyQualNames(PDFOCOrderList order, String inNameQualifier,
            Map<Object, PDFOCGroup> nameLayerMap, Map<PDFOCGroup, Object> replaceLayerMap) throws PDFException

    {
        String nameQualifier = inNameQualifier;
        if (order == null) {
            return;
        }
        Iterator iter = order.iterator();
        if (iter == null) {
            return;
        }
        Object obj = null;
        while (iter.hasNext()) {
            obj = iter.next();
            if (obj == null) {
                continue;
            }
            if (obj instanceof PDFOCOrderLabel) {
                PDFOCOrderLabel label = (PDFOCOrderLabel) obj;
                // nameQualifier is never reset inside this loop, so a label affects every later
                // sibling group and nested list, not only the items that follow it directly.
                nameQualifier += label.getLabel() + SEPARATOR;
            } else if (obj instanceof PDFOCGroup) {

                PDFOCGroup ocg = (PDFOCGroup) obj;

                String layerName = nameQualifier + ocg.getName();
                // The first group met in forward order keeps its key; any later group with the
                // same key maps to that first one for retagging.
                if (nameLayerMap.containsKey(layerName)) {
                    Object o = nameLayerMap.get(layerName);
                    replaceLayerMap.put(ocg, o);

                } else { // not been seen before
                    nameLayerMap.put(layerName, ocg);
                }
            } // end of else if (obj instanceof PDFOCGroup)
            else if (obj instanceof PDFOCOrderList) {
                PDFOCOrderList newOrder = (PDFOCOrderList) obj;
                // A nested list adds a bare SEPARATOR, so "x" one level down keys differently from
                // "x" at this level and the two are never merged.
                findLayersUsingFullyQualNames(newOrder, nameQualifier + SEPARATOR, nameLayerMap, replaceLayerMap);
            }

        } // end of while (iter.hasNext()) {

    }

    // search top level of order list for duplicates and collapse order
    // array
    private void collapseOrderArray(PDFOCOrderList order) throws PDFException
    {
        if (order == null) {
            return;
        }
        Iterator iter1 = order.iterator();
        if (iter1 == null) {
            return;
        }

        // Group names are compared here only within this one list, with no label prefix, unlike
        // the fully qualified keys used for retagging.
        Set<Object> layerNames = new HashSet<Object>();
        Object obj1 = null;
        HashSet<Object> toRemove = new HashSet<Object>();
        while (iter1.hasNext()) {
            obj1 = iter1.next();
            if (obj1 == null) {
                continue;
            } else if (toRemove.contains(obj1)) {
                continue; // item already removed from this loop
            } else if (obj1 instanceof PDFOCOrderList) {
                PDFOCOrderList order1 = (PDFOCOrderList) obj1;

                String label1 = order1.getLabel() == null ? "" : order1.getLabel().getLabel();
                Object obj2 = null;
                // A second iterator starts just past obj1, so only later lists with an equal label
                // are folded into order1. The loop at 164 assumes obj1 is still in the order.
                Iterator iter2 = order.iterator();
                obj2 = iter2.next();
                while (obj2 != obj1) {
                    obj2 = iter2.next();
                }
                while (iter2.hasNext()) {
                    obj2 = iter2.next();
                    if (toRemove.contains(obj2)) {
                        continue; // already removed
                    }
                    if (obj2 instanceof PDFOCOrderList) { // merge with
                                                          // order1(obj1)
                        PDFOCOrderList order2 = (PDFOCOrderList) obj2;
                        String label2 = order2.getLabel() == null ? "" : order2.getLabel().getLabel();
                        if ((label1.compareTo(label2) == 0)) {
                            // The label is removed before order2 is nested in order1, so the
                            // folded list does not show its shared label a second time.
                            order2.removeLabel();
                            order1.addOrderList(order2);
                            toRemove.add(obj2);
                        }
                    }
                } // end of while iter2
                // now recursively merge duplicates with order1 if found at
                // inner levels
                collapseOrderArray(order1);
            } // end of else if (obj1 instanceof PDFOCOrderList)
            else if (obj1 instanceof PDFOCGroup) {
                PDFOCGroup ocg = (PDFOCGroup) obj1;
                String name = ocg.getName();

                if (layerNames.contains(name)) { // names have to match
                    toRemove.add(obj1);
                } else {
                    layerNames.add(name);
                }
            } // end of else if (obj1 instanceof PDFOCGroup)

        } // end of while iter1
        // Items are removed only after iteration ends, so order is never changed while iter1 or
        // iter2 walks it. toRemove also lets both loops skip items already merged.
        Iterator remIter = toRemove.iterator();
        Object remObj = null;
        while (remIter.hasNext()) {
            remObj = remIter.next();
            order.remove(remObj);
        }

    }

}
