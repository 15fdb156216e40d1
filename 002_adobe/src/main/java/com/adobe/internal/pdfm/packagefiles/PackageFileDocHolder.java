/*
 * Pairs a package file's details with its document handle so the two travel together as one
 * mutable object.
 */
package com.adobe.internal.pdfm.packagefiles;

import com.adobe.internal.pdfm.PDFMDocHandle;

public class PackageFileDocHolder {

	private PackageFileDetails packageFileDetails = null;
	private PDFMDocHandle packageFileDoc = null;

	/**
	 * Leaves both fields null until the setters are called, so callers must set them before
	 * reading.
	 */
	public PackageFileDocHolder() {
	}
	
	/**
	 * Stores both references as given, with no null checks.
	 */
	public PackageFileDocHolder(	PackageFileDetails packageFileDetails,
								PDFMDocHandle packageFileDoc ) {
		this.packageFileDetails = packageFileDetails;
		this.packageFileDoc = packageFileDoc;
	}
	
	public PackageFileDetails getPackageFileDetails() {
		return packageFileDetails;
	}
	public void setPackageFileDetails(PackageFileDetails packageFileDetails) {
		this.packageFileDetails = packageFileDetails;
	}
	public PDFMDocHandle getPackageFileDoc() {
		return packageFileDoc;
	}
	public void setPackageFileDoc(PDFMDocHandle packageFileDoc) {
		this.packageFileDoc = packageFileDoc;
	}
	
}
