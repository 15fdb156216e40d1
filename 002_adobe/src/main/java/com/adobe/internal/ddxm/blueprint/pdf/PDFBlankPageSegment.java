/*
 * Segment for a blank-page node. It adds no documents, page range or page labels itself. Instead
 * it sets the blank-page flag in the task mask, which is what lets the owning PDFBluePrint queue
 * AddBlankPage and AddForceEven tasks.
 */
package com.adobe.internal.ddxm.blueprint.pdf;

import com.adobe.internal.ddxm.ddx.pdf.BlankPage;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.assembly.ComponentDocument;

import java.io.IOException;
import java.util.List;

public class PDFBlankPageSegment extends PDFSegment {
	private PDFMDocHandle handle = null;
	private BlankPage blankPage;

	public PDFBlankPageSegment(BlankPage blankpage) {
		super(blankpage);
		this.blankPage = blankpage;
	}

	/**
	 * Read directly from the node on each call, so changes to the node are seen.
	 */
	public boolean isForceEven() {
		return blankPage.isForceEven();
	}

	public void addDocumentsForAssembly(List<ComponentDocument> assemblyList) {
	}

	public int initPageRange() {
		return 0;
	}

	public boolean initSourceHasPageLabels() {
		return false;
	}

	public void initPDFProperties() {
	}

	public void initTaskMask(PDFBluePrint.TaskMask taskMask) {
		// The superclass runs first; because TaskMask setters OR their argument, this then makes
		// blankPage true whatever any other segment set.
		super.initTaskMask(taskMask);
		taskMask.setBlankPage(true);
	}

	public void release() throws DocumentException, IOException {
		// The PDF is released only if a handle is held.
		if (handle != null) {
			handle.releasePDF();
		}
	}

	public String toString() {
		return "BlankPageSegment" + " page range=" + getPageRange()
				+ " context=" + getContext();
	}

	public boolean isBaseDocument() {
		return false;
	}

}
