/*
 * Bundles one set of assembly services for a single assembly run: the constructor creates every
 * service up front, gives several of them the context itself so they can reach their siblings
 * through its getters, and keeps an optional list of converted stores.
 */
package com.adobe.internal.pdfm;

import com.adobe.internal.pdfm.assembly.DocAssembler;
import com.adobe.internal.pdfm.assembly.PageAssembler;
import com.adobe.internal.pdfm.attachments.FileAttachmentsHandler;
import com.adobe.internal.pdfm.embeddedfiles.EmbeddedFilesHandler;
import com.adobe.internal.pdfm.io.Store;
import com.adobe.internal.pdfm.packagefiles.PackageFilesService;
import com.adobe.internal.pdfm.packages.PackageService;
import com.adobe.internal.pdfm.signatures.SignatureService;

import java.util.List;

public class AssemblyContext {
	private DocAssembler docAssembler = null;
	private PageAssembler pageAssembler = null;
	private PackageService packageService = null;
	private PackageFilesService packageFilesService = null;
    private EmbeddedFilesHandler embeddedFilesHandler = null;
    private SignatureService signatureService = null;
    /**
     * Null when built through the no-argument constructor; the caller's list is kept by reference,
     * not copied.
     */
    private	List<Store> convertedList = null;

	public AssemblyContext() {
	    this(null);
	}

	public AssemblyContext(List<Store> converted) {
		// The context is handed out here before the later fields are assigned, so anything the
		// assembler reads from it during construction still sees those fields as null.
		docAssembler = new DocAssembler(this);
		pageAssembler = new PageAssembler();
		packageService = new PackageService(this);
		packageFilesService = new PackageFilesService(this);
		signatureService = new SignatureService();
		embeddedFilesHandler = new FileAttachmentsHandler(this);
		convertedList = converted;
	}

	public DocAssembler getDocAssembler() {
		return docAssembler;
	}

	public PageAssembler getPageAssembler() {
		return pageAssembler;
	}

	public PackageFilesService getPackageFilesService() {
		return packageFilesService;
	}

	public PackageService getPackageService() {
		return packageService;
	}

	public EmbeddedFilesHandler getEmbeddedFilesHandler() {
		return embeddedFilesHandler;
	}

	public SignatureService getSignatureService() {
		return signatureService;
	}

	public List<Store> getConvertedList() {
	    return convertedList;
	}
}
