/*
 * Holds version details of the client as public fields that stay unset until fillIt copies them
 * from the class constants.
 */
package com.adobe.asneu;

/**
 * A class for version information of the ASNEU client.
 * It is a container for the information normally contained inside
 * a VersionInfo section of a native Win32 PE executable file.
 */

public class AsnVersionInfo
{
	public String productName;
	public int[] productVersion;
	public String productVersionString;
	public String originalFileName;
	public String internalName;
	public int[] fileVersion;
	public int fileBuildType;
	public String fileVersionString;
	public String locale;
	public String companyName;
	public String description;
	public String copyright;

	void fillIt()
	{
		productName = asn_productName;
		// Each call allocates new arrays; only element 0 comes from ProductVMajor and the rest are
		// fixed, so productVersion and fileVersion read 1, 6, 0, 1.
		productVersion = new int[ 4 ];
		productVersion[ 0 ] = ProductVMajor;
		productVersion[ 1 ] = 6;
		productVersion[ 2 ] = 0;
		productVersion[ 3 ] = 1;
		productVersionString = ProductVString;
		originalFileName = asn_originalFileName;
		internalName = asn_internalName;
		fileVersion = new int[ 4 ];
		fileVersion[ 0 ] = ProductVMajor;
		fileVersion[ 1 ] = 6;
		fileVersion[ 2 ] = 0;
		fileVersion[ 3 ] = 1;
		fileBuildType = ProductVBuildType;
		fileVersionString = ProductVString;
		locale = asn_locale;
		companyName = asn_companyName;
		description = asn_description;
		copyright = asn_copyright;
	}

	static final String asn_productName = "ASNEU";
	static final String asn_originalFileName = "ASNEU";
	static final String asn_internalName = "ASNEU";
	static final String asn_locale = "en-US";
	static final String asn_companyName = "Sample Vendor Corp.";
	static final String asn_description = "ASN for End users, Java version";
	static final String asn_copyright 
		= "(c)2001 Sample Vendor Corp. All rights reserved.";

	static final int ProductVMajor = 1;
	static final int ProductVMinor = 96;
	static final int ProductVBuildNumber = 1; // Build Number
	static final int ProductVFull = 90113;
	static final int ProductVBuildType = 0x80;
	static final String ProductVStringBase = "1.60x1";
	static final String ProductVStringBuildMode = "Release";
	static final String ProductVStringEdition = "EndUser";
	/**
	 * Joins base, edition and build mode with comma and space, giving "1.60x1, EndUser, Release".
	 */
	static final String ProductVString
		= ProductVStringBase + ", " + ProductVStringEdition + ", " + ProductVStringBuildMode;

}
