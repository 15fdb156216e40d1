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
 * Coalesces optional-content layers whose qualified names match: page references to later
 * duplicates are redirected to the first occurrence, then the default configuration's order array
 * is pruned of the duplicates.
 */
public class MergeLayersImpl implements MergeLayers {

  private static final AdobeLogger logger = PDFMLogger.getAdobeLogger(MergeLayers.class);

  private static final String sClassName = "MergeLayersImpl";
  /**
   * Joins qualifier segments so that a layer named "A" under label "L" yields "L" + SEPARATOR +
   * "A"; a layer name that itself contains this sequence can collide with a nested path.
   */
  private final String SEPARATOR = "]$&[#?.";

  /**
   * Coalesce all layers that have the same name into one, using paths names.
   *
   * For any layer, the whole name including the names of all parents are checked. If the qualified
   * names are the same, the layers are deemed redundant. For example, two layers both qualified as
   * "Layer 1]$&[#?.Sublayer 1" would be deemed redundant, while "Layer 1]$&[#?.Sublayer 2"
   * and "Layer 2]$&[#?.Sublayer 2" would not.
   *
   * @param doc the document whose layers are merged
   * @throws PDFMException
   * @throws IOException
   */
  public void mergeLayers(PDFMDocHandle doc) throws PDFMException, IOException {
    final String methodName = "mergeLayers(PDFMDocHandle)";
    logger.entering(sClassName, methodName);
    // Every path out of the try, including the early returns, reaches the finally, so the handle
    // acquired here is always released.
    PDFDocument pdoc = doc.acquirePDF();
    try {
      // A document without optional content properties, a default configuration or an order array
      // has nothing to merge and is left untouched.
      PDFOCProperties pdfOCProperties = PDFOCProperties.getOCProperties(pdoc);
      if (pdfOCProperties == null)
        return;
      PDFOCConfig dOCConfig = pdfOCProperties.getDefaultOCConfigDict();
      if (dOCConfig == null)
        return;
      PDFOCOrderList orderList = dOCConfig.getOrderList();
      if (orderList == null)
        return;

      // Recursively walk order list, building up a map of qualified names for layers,
      // along with a map of duplicated (cloned) layers -> original layer objects.
      // Labels and nested order lists encountered at a level are used to qualify
      // deeper levels.
      String nameQualifier = "";
      // Both maps are raw and filled by the walk: qualified name to first layer, and duplicate
      // layer to that first layer.
      Map nameLayerMap = new HashMap();
      Map replaceLayerMap = new HashMap();
      findLayersUsingFullyQualNames(orderList, nameQualifier, nameLayerMap,
          replaceLayerMap);

      // Replace page-usage of redundant layers with the
      // name to which they are being coalesced.
      int replaceEntryCount = replaceLayerMap.size();
      // Page content is only rewritten when at least one duplicate was found.
      if (replaceEntryCount > 0)
        PMMService.replaceDocumentOCGs(pdoc, replaceLayerMap);

      // Remove redundant layers from the order structure
      collapseOrderArray(orderList);
    } catch (PDFException pdfe) {
      throw new PDFMException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00015_OPERATION_FAILED, methodName,
          doc.getName()), pdfe);
    } finally {
      doc.releasePDF();
      logger.exiting(sClassName, methodName);
    }
  }

  /**
   * Recursively create list of qualified layer names.
   *
   * @param order a PDFOCOrderList where all labels of parents will be prepended to child names
   * @param nameQualifier the qualifier prepended to the names at this level
   * @param rNameLayerMap a Map of qualified names to layer objects, filled in-place
   * @param rNameReplaceMap a Map of PDFOCGroup clones to the originals that already exist in the order
   *        list, filled in-place
   */
  private void findLayersUsingFullyQualNames(PDFOCOrderList order,
      String nameQualifier, Map rNameLayerMap, Map rNameReplaceMap)
      throws PDFException {
    if (order == null)
      return;
    Iterator iter = order.iterator();
    if (iter == null)
      return;

    // Traverse ORDER array
    while (iter.hasNext()) {
      // The qualifier is mutated as the level is walked, so labels affect every entry after them
      // at this level, not just the next one.
      Object obj = iter.next();
      if (obj == null)
        continue;
      // To accommodate nested LABELs, the order list may start with some
      // layers, then a label, then more layers, followed by a nested OrderList.
      // Construct any prefix as a qualifier, until reaching an order list.

      if (obj instanceof PDFOCOrderLabel) {
        // Get layer label text, append to qualification string.
        PDFOCOrderLabel orderLabel = (PDFOCOrderLabel) obj;
        // Labels accumulate: two labels "A" then "B" at one level give "A" + SEPARATOR + "B" +
        // SEPARATOR for later entries.
        nameQualifier = nameQualifier + orderLabel.getLabel() + SEPARATOR;
      } else if (obj instanceof PDFOCGroup) {
        // Check PDFOCGroup object name and the qualifier.
        // Building a list of duplicated (clone) layers -> original layers, so that
        // document references to the former may all be replaced with references to the latter.
        PDFOCGroup ocg = (PDFOCGroup) obj;
        String name = nameQualifier + ocg.getName();
        // First occurrence wins; a later layer with the same qualified name maps to the earlier
        // object, never the reverse.
        if (rNameLayerMap.containsKey(name)) {
          Object value = rNameLayerMap.get(name);
          rNameReplaceMap.put(obj, value);
        } else {
          rNameLayerMap.put(name, obj);
        }
      } else if (obj instanceof PDFOCOrderList) {
        // Nested order list: extend the qualifier and recurse
        PDFOCOrderList childOrder = (PDFOCOrderList) obj;
        // The extended qualifier applies only inside the nested list, so a layer after it is
        // qualified the same as one before it.
        findLayersUsingFullyQualNames(childOrder, nameQualifier + SEPARATOR, rNameLayerMap,
            rNameReplaceMap);
      }
    }
  }

  /**
   * Using fully qualified layer names, clean-up composite (embedded and non-embedded) LABELED array
   * structures.
   *
   * @param order list of PDFOCGroup objects and embedded PDFOCOrderList objects
   * @throws PDFException
   */
  private void collapseOrderArray(PDFOCOrderList order) throws PDFException {
    if (order == null)
      return;
    Iterator iter;
    iter = order.iterator();
    if (iter == null)
      return;

    // Hash for look up of existing layers at this level
    Set layerHash = new HashSet();

    // Potential list of layers for removal
    HashSet removeList = new HashSet();

    // <PDFOCOrderList containing PDFOCGroup,
    // [<--cxt--PDFOCOrderList containing PDFOCGroup,
    // <--cxt-- PDFOCOrderList containing PDFOCGroup, ...],>]
    String name;
    // Duplicates are collected in removeList and removed after the loop, so the order list is not
    // modified while being iterated.
    while (iter.hasNext()) {
      Object obj = iter.next();
      if (obj == null)
        continue;
      // Skips nested lists already merged into an earlier list with the same label.
      if (removeList.contains(obj))
        continue;

      if (obj instanceof PDFOCOrderList) {
        // check the PDFOCOrderList label against subsequent ORDER ENTRIES.

        // Get item label or empty string
        PDFOCOrderList order1 = (PDFOCOrderList) obj;
        String label1 = (order1.getLabel() == null) ? "" : order1.getLabel()
            .getLabel();

        // Iterate through iterator to search objects following initial order...
        // Restart from same location...
        Iterator suffixIter = order.iterator();
        // A second iterator is advanced to the current entry by identity, so only lists after it
        // are compared; this assumes obj is still present in the list.
        Object nextObj = suffixIter.next();
        while (nextObj != obj)
          nextObj = suffixIter.next();
        // The while loop leaves nextObj checked and equal to the first order
        // list encountered in outer while loop. So go to the next...
        while (suffixIter.hasNext()) {
          nextObj = suffixIter.next();
          if (removeList.contains(nextObj)) {
            continue;
          }
          if (nextObj instanceof PDFOCOrderList) {
            // Next found order list
            // Get item label or empty string
            PDFOCOrderList order2 = (PDFOCOrderList) nextObj;
            String label2 = (order2.getLabel() == null) ? "" : order2
                .getLabel().getLabel();
            // Lists without a label compare as "", so all unlabelled nested lists at one level are
            // merged together.
            if (label1.compareTo(label2) == 0) {
              // Label duplicates a previous order list . Nest this
              // order list into that one.
              order2.removeLabel();
              // The later list, minus its label, becomes a child of the earlier one and is marked
              // for removal at this level.
              order1.addOrderList(order2);
              removeList.add(nextObj);
            }
          }
        }
        // recurse PDFOCOrderList
        collapseOrderArray(order1);
      } else if (obj instanceof PDFOCGroup) {
        // check the PDFOCGroup name against previous ORDER ENTRIES at this level.
        PDFOCGroup ocg = (PDFOCGroup) obj;
        name = ocg.getName();
        // if duplicated remove this ORDER ENTRY.
        if (layerHash.contains(name)) {
          removeList.add(obj);
        } else {
          layerHash.add(name);
        }
      }
    }
    // Remove duplicate layers from the order list
    Iterator removeIter = removeList.iterator();
    Object nextObj;
    while (removeIter.hasNext()) {
      nextObj = removeIter.next();
      order.remove(nextObj);
    }
  }
}
