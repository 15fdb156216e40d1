package com.adobe.internal.ddxm.util;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.ResultNode;
import com.adobe.internal.ddxm.ddx.pdf.PDFGroup;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.ddx.xfa.XDPSource;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;

/**
 * ValidateBaseDocument provides PDF source validation functions that can
 * be applied to different types of PDF sources.
 */
public final class ValidateBaseDocument {

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ValidateBaseDocument.class);

    private ValidateBaseDocument () {
    }

    /**
     * Examines a PDF result to find the base document and mark it as such. If no source
     * is marked as base document, the sources whose source attribute matches the result
     * name are marked; otherwise the first PDF source (and its additional fragments) is
     * marked as the base document.
     * <p>
     * Conflicting base documents under one result are logged as invalid.
     * </p>
     *
     * @param result Tree object containing a result
     * @param unsignCert <code>true</code> if the baseDocument's certification signature
     *        should be unsigned.
     * @return true if the result has a base document, false otherwise
     */
    public static boolean validate(ResultNode result, boolean unsignCert) {
        Node node = (Node) result;
        LinkedList<PDFSource> nameMatches = new LinkedList<PDFSource>();
        LinkedList<PDFSource> markedAsBase = new LinkedList<PDFSource>();
        LinkedList<PDFSource> firstSource = new LinkedList<PDFSource>();
        PDFSource src = null;
        boolean valid = true;
        boolean setFirstAsRequired = true;
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.finer("result block name (" + result.getResult() + ")");
        }

        // The three lists are filled in one tree walk; the branches below prefer an explicit base
        // document, then sources named after the result, then the first source.
        findBaseDocument(node, result.getResult(), nameMatches, markedAsBase, firstSource);

        // if there are no marked as base
        if (markedAsBase.size() == 0) {
            // if sources are named after the result
            if (nameMatches.size() > 0) {
                Iterator<PDFSource> itr = nameMatches.iterator();
                while (itr.hasNext()) {
                    src = itr.next();
                    src.setBaseDocument(true);
                    // All the baseDocument flags must be set to the same value
                    src.setUnsignCertifyingSig(unsignCert);
                    if (src.isRequired()) {
                        setFirstAsRequired = false;
                    }
                    if (LOGGER.isLoggable(Level.FINER)) {
                        LOGGER.finer("source attribute matches result (" + src.getSource() + ")");
                    }
                }
                // Only when none of the chosen sources is already required does the first one get
                // marked required, so at least one base fragment is always required.
                if (setFirstAsRequired) {
                    // required was not set on the baseDocument, set required on first PDF source.
                    LOGGER.log(DDXMMsgSet.DDXM_W14007_SET_BASE_DOCUMENT_REQUIRED);
                    nameMatches.get(0).setRequired(true);
                }
            } else if (firstSource.size() > 0) {
                Iterator<PDFSource> itr = firstSource.iterator();
                while (itr.hasNext()) {
                    src = itr.next();
                    src.setBaseDocument(true);
                    // All the baseDocument flags must be set to the same value
                    src.setUnsignCertifyingSig(unsignCert);
                    if (src.isRequired()) {
                        setFirstAsRequired = false;
                    }
                    if (LOGGER.isLoggable(Level.FINER)) {
                        LOGGER.finer("default to first PDF source ("
                            + src.getSourceOrSourceMatch() + ") as baseDocument");
                    }
                }
                if (setFirstAsRequired) {
                    // required was not set on the baseDocument, set required on first PDF source.
                    LOGGER.log(DDXMMsgSet.DDXM_W14007_SET_BASE_DOCUMENT_REQUIRED);
                    firstSource.get(0).setRequired(true);
                }
            } else {
                // No PDF source was found under this result.
                if (LOGGER.isLoggable(Level.FINER)) {
                    // This logs at FINE but is guarded by FINER, so it only appears when FINER is
                    // enabled.
                    LOGGER.fine("Result " + result.getResult() + " does not have a base document.");
                }
                valid = false;
            }
        } else {
            // Sources already marked as base keep their flag; only the unsign setting is applied
            // so every fragment of the base document agrees.
            Iterator<PDFSource> itr = markedAsBase.iterator();
            while (itr.hasNext()) {
                src = itr.next();
                // All the baseDocument flags must be set to the same value
                src.setUnsignCertifyingSig(unsignCert);
                if (LOGGER.isLoggable(Level.FINER)) {
                    LOGGER.finer("marked as base (" + src.getSourceOrSourceMatch() + ")");
                }
            }
        }
        return valid;
    }

    /*
     * Iterates through the children of node looking for PDFSources. Check to see if
     * the currentSource is marked to be the base document and that there is only
     * one base document. Also keeps an eye on the first source. If no source can
     * be labelled the base document, the first source will be used.
     */
    private static void findBaseDocument(
            Node node,
            String resultName,
            List<PDFSource> nameMatches,
            List<PDFSource> markedAsBase,
            List<PDFSource> firstSource) {

        PDFSource curSource;
        String curSourceName;

        Iterator<Object> itr = node.getChildren().iterator();
        while (itr.hasNext()) {
            Object o = Node.convertChild(itr.next());
            if (o instanceof PDFSource) {
                curSource =  (PDFSource) o;
                curSourceName = curSource.getSourceOrSourceMatch();
                // Only the first marked name is kept; later marked sources with another name are
                // logged as conflicts and left out of markedAsBase, while same-named ones are
                // added as further fragments.
                if (curSource.isBaseDocument()) {
                    // validate no more than one base document exists
                    String otherSourceName = null;
                    if (markedAsBase.size() > 0) {
                        otherSourceName =
                            markedAsBase.iterator().next().getSourceOrSourceMatch();
                    }
                    if (otherSourceName == null) {
                        markedAsBase.add(curSource);
                    } else if (!otherSourceName.equals(curSourceName)) {
                      // More than one base document has been found.
                      node.getDdx().logInvalidMessage(
                      MsgUtil.getMsg(DDXMMsgSet.DDXM_S14008_CONFLICTING_BASE_DOCUMENTS,
                            curSourceName, otherSourceName), LOGGER);
                    } else {
                        // Found an additional base document fragment.
                        markedAsBase.add(curSource);
                    }
                }
                // The first source seen decides the name; later sources with that same name are
                // collected as fragments of it, even across nested groups.
                if (firstSource.size() == 0) {
                    firstSource.add(curSource);
                } else if (firstSource.iterator().next().getSourceOrSourceMatch().equals(curSourceName)) {
                    // Found an additional fragment for the first PDF source
                    firstSource.add(curSource);
                }
                // A source matches only when its source attribute is set and equals the result
                // name exactly; sourceMatch patterns never count here.
                if (curSource.isSetSource()
                    && resultName.equals(curSource.getSource())) {
                    nameMatches.add(curSource);
                }
            } else if (o instanceof PDFGroup) {
                PDFGroup group = (PDFGroup) o;
                // Groups are searched depth first, so "first source" means first in document order
                // across nested groups.
                findBaseDocument(group, resultName, nameMatches, markedAsBase,
                    firstSource);
            }
        }
    }
    /*
     * Examines an XDP Result to verify the base document is marked. If not, the
     * base document defaults to the first XDP source without a fragment included
     * under the result, requested or not. If there are further sources with the same
     * name as the first source, they are marked as base-document as well.
     * For XDP, If the base document is marked, it MUST be marked without fragments.
     *
     * @param result Tree object containing a result
     */
    public static boolean validateXDPBase(
            Node result,
            boolean unsignCert) {

        Node node = result;
        LinkedList<XDPSource> markedAsBase = new LinkedList<XDPSource>();
        LinkedList<XDPSource> firstSource = new LinkedList<XDPSource>();
        XDPSource src = null;
        boolean valid = true;

        // Unlike validate, there is no name-match step here: either a marked base is used or the
        // first unfragmented XDP source is.
        findXDPBaseDocument(node, markedAsBase, firstSource);

        // if there are no marked as base
        if (markedAsBase.size() == 0) {
            if (firstSource.size() > 0) {
                boolean setFirstAsRequired = true;
                Iterator<XDPSource> itr = firstSource.iterator();
                while (itr.hasNext()) {
                    src = itr.next();
                    src.setBaseDocument(true);
                    if (src.isRequired()) {
                        setFirstAsRequired = false;
                    }
                    if (LOGGER.isLoggable(Level.FINER)) {
                        LOGGER.finer("default to first PDF source ("
                            + src.getSourceOrSourceMatch() + ") as baseDocument");
                    }
                }
                if (setFirstAsRequired) {
                    // required was not set on the baseDocument, set
                    // required on first PDF source.
                    LOGGER.log(DDXMMsgSet.DDXM_W14007_SET_BASE_DOCUMENT_REQUIRED);
                    firstSource.get(0).setRequired(true);
                }
            } else {
                // No usable first source means every XDP source had a fragment, or there were
                // none, so the base document cannot be chosen.
                node.getDdx().logInvalidMessage(
                    MsgUtil.getMsg(DDXMMsgSet.DDXM_S14022_FRAGMENT_BASE_DOCUMENT), LOGGER);
                valid = false;
            }
        } else {
            Iterator<XDPSource> itr = markedAsBase.iterator();
            while (itr.hasNext()) {
                src = itr.next();
                if (LOGGER.isLoggable(Level.FINER)) {
                    LOGGER.finer("marked as base (" + src.getSourceOrSourceMatch() + ")");
                }
            }
        }
        return valid;
    }

    /*
     * Iterates through the children of node looking for XDPSources. Check to see if
     * the currentSource is marked to be the base document and that there is only
     * one base document. Also keeps an eye on the first source. If no source can
     * be labelled the base document, the first source will be used.
     */
    private static void findXDPBaseDocument(
            Node node,
            List<XDPSource> markedAsBase,
            List<XDPSource> firstSource) {

        XDPSource curSource;
        String curSourceName;

        Iterator<Object> itr = node.getChildren().iterator();
        while (itr.hasNext()) {
            Object o = Node.convertChild(itr.next());
            if (o instanceof XDPSource) {
                curSource = (XDPSource) o;
                curSourceName = curSource.getSourceOrSourceMatch();
                if (curSource.isBaseDocument()) {
                    // validate no more than one base document exists
                    String otherSourceName = null;

                    // A marked XDP base with a non-empty fragment is logged as invalid but is
                    // still collected below.
                    if ((curSource.getFragment() != null)
                         && (curSource.getFragment().length() != 0)) {
                        node.getDdx().logInvalidMessage(
                          MsgUtil.getMsg(DDXMMsgSet.DDXM_S14022_FRAGMENT_BASE_DOCUMENT), LOGGER);
                    }
                    if (markedAsBase.size() > 0) {
                        otherSourceName =  markedAsBase.iterator().next().getSourceOrSourceMatch();
                    }
                    if (otherSourceName == null) {
                        markedAsBase.add(curSource);
                    } else if (!otherSourceName.equals(curSourceName)) {
                      // More than one base document has been found.
                      node.getDdx().logInvalidMessage(
                      MsgUtil.getMsg(DDXMMsgSet.DDXM_S14008_CONFLICTING_BASE_DOCUMENTS,
                            curSourceName, otherSourceName), LOGGER);
                    } else {
                        // Found an additional base document with the same name.
                        markedAsBase.add(curSource);
                    }
                }
                // Fragmented sources are skipped only while no first source is chosen; once
                // chosen, later same-named sources are added whatever their fragment.
                if (firstSource.size() == 0) {
                    // Don't add fragmented xdp
                    if ((curSource.getFragment() != null)
                            && (curSource.getFragment().length() != 0)) {
                        // This skips the name-match check too, so a leading fragmented source is
                        // never considered for the first source.
                        continue;
                    }
                    firstSource.add(curSource);
                } else if (firstSource.iterator().next().getSourceOrSourceMatch().equals(curSourceName)) {
                    // Found an additional fragment for the first PDF source
                    firstSource.add(curSource);
                }
            }
        }
    }
}
