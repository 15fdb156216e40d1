/*
 * Strips thumbnail images from a PDF held by a PDFMDocHandle. The one-argument removeThumbnails
 * clears every page, then each embedded-file specification in the catalog's name dictionary, then
 * each portfolio folder; the PageSet overload clears only the pages in the set's ranges. Both
 * acquire the PDF, check THUMBNAIL_DELETE permission, hand per-page work to removeThumbnail with a
 * zero-based index, wrap toolkit PDFException failures in ThumbnailServiceException, and release
 * the PDF in a finally block.
 */
package com.adobe.internal.pdfm.thumbnails;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.packages.PortfolioFolderService;
import com.adobe.internal.pdfm.util.PDFMPermissionsManager;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
import com.adobe.internal.pdftoolkit.pdf.document.PDFCatalog;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFFileSpecification;
import com.adobe.internal.pdftoolkit.pdf.document.PDFNamedEmbeddedFiles;
import com.adobe.internal.pdftoolkit.pdf.document.PDFTree;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionFolder;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPageTree;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * PDF/M Thumbnail Service API.
 * 
 */
public class ThumbnailService {

	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ThumbnailService.class);
	private static final String CLASS_NAME = "ThumbnailService";

	public void removeThumbnails(PDFMDocHandle docHandle) throws PDFMException, IOException {
		final String methodName = "removeThumbnails(PDFMDocHandle)";
		LOGGER.entering(CLASS_NAME, methodName, docHandle);
		PDFDocument pdf = null;
		PDFNamedEmbeddedFiles namedFiles = null;
		PDFCatalog catalog = null;
		try {
			// Acquired before the permission check, so a refused permission still reaches the
			// finally block that releases the PDF; release happens only when acquisition returned
			// a document.
			pdf = docHandle.acquirePDF();

			final PDFMPermissionsManager pm = new PDFMPermissionsManager(docHandle);
			pm.assertPermitted(ObjectOperations.THUMBNAIL_DELETE);

			PDFPageTree pageTree = pdf.requirePages();
			final int numPages = pageTree.getNumPages();
			// Page indices here are zero-based, so a 3-page document visits 0, 1 and 2; a page the
			// tree cannot return aborts the whole removal with ThumbnailServiceException.
			for (int i = 0; i < numPages; i++) {
				removeThumbnail(pageTree, i);
			}

			// Remove thumbnail from attachment
			catalog = pdf.requireCatalog();
			// Documents without a name dictionary or without embedded files skip this step, and
			// entries whose value is null are passed over.
			if (catalog.getNameDictionary() != null) {
				namedFiles = catalog.getNameDictionary().getNamedEmbeddedFiles();

				if (namedFiles != null) {
					PDFTree.Entry ef;
					PDFFileSpecification fileSpec;
					for (final Iterator filesIter = namedFiles.iterator(); filesIter.hasNext();) {

						ef = (PDFTree.Entry) filesIter.next();

						if (ef.getValue() != null) {
							fileSpec = (PDFFileSpecification) ef.getValue();
							if (fileSpec.hasThumbnail()) {
								fileSpec.setThumbnail(null);
							}
						}
					}
				}
			}
			
			// remove thumbnails from folders
			PortfolioFolderService folderSvc = null;
			// The folder service is closed in its own finally block, so it is released even if
			// clearing a folder's thumbnail fails, before the outer finally releases the PDF.
			try {
				folderSvc = PortfolioFolderService.newInstance(docHandle);
				final Iterator<PDFCollectionFolder> itr = folderSvc.getFolderIterator();
				while (itr.hasNext()) {
					final PDFCollectionFolder folder = (PDFCollectionFolder) itr.next();
					folder.setThumb(null);
				}

			} finally {
				if (folderSvc!= null) {
					folderSvc.close();
				}
			}
			
		} catch (PDFException e) {
			throw new ThumbnailServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR, methodName), e);
		} finally {
			if (pdf != null) {
				docHandle.releasePDF();
			}
			LOGGER.exiting(CLASS_NAME, methodName);
		}
	}

	public void removeThumbnails(PDFMDocHandle docHandle, PageSet pageSet) throws PDFMException, IOException {
		final String methodName = "removeThumbnails(PDFMDocHandle, PageSet)";
		LOGGER.entering(CLASS_NAME, methodName, docHandle);
		// Both null checks return before anything is acquired, so no PDF is locked and nothing is
		// changed.
		if (pageSet == null) {
			// nothing to do
			return;
		}

		if (docHandle == null) {
			return;
		}

		PDFDocument doc = null;
		try {
			doc = docHandle.acquirePDF();

			final PDFMPermissionsManager pm = new PDFMPermissionsManager(docHandle);
			pm.assertPermitted(ObjectOperations.THUMBNAIL_DELETE);

			// The page set is bound to this document before its range iterator is requested.
			pageSet.setDocument(doc);
			final ListIterator iter = pageSet.getPageRangeIterator();
			final PDFPageTree pageTree = doc.requirePages();
			while (iter.hasNext()) {
				final PageRange range = (PageRange) iter.next();
				// Ranges are one-based and inclusive: a range 2..4 removes thumbnails at indices
				// 1, 2 and 3.
				for (int i = range.getStartPage(); i <= range.getEndPage(); ++i) {
					removeThumbnail(pageTree, i - 1); // Internally, pages
														// start at zero
				}
			}
		} catch (PDFException e) {
			throw new ThumbnailServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR, methodName), e);
		} finally {
			if (doc != null) {
				docHandle.releasePDF();
			}
			LOGGER.exiting(CLASS_NAME, methodName);
		}
	}

	// Internally, pages start at zero
	private void removeThumbnail(PDFPageTree pageTree, final int index) throws PDFMException, PDFException {
		// When the tree returns no page for the index, the zero-based index is reported in the
		// exception message.
		final PDFPage pdfPage = pageTree.getPage(index);
		if (pdfPage == null) {
			final String msg = "removeThumbnail: page " + index + " does not exist";
			throw new ThumbnailServiceException(msg);
		}
		// Pages without a thumbnail are left untouched, so repeating the call changes nothing
		// further.
		if (pdfPage.getThumbnail() != null) {
			pdfPage.removeThumbnail();
		}
	}
}
