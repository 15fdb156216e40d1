/*
 * A mutable record of one installer product entry. A reader fills its public fields, and copy()
 * moves them from one record to another one field at a time. The class does no checks and derives
 * no values.
 */
package com.adobe.asneu;

/**
 * One installer product record of a ".sif" file, as AsnSif reads it.
 */
public class AsnInstallerProductInfo
{
	/**
	 * Every field stays at Java's default of zero until a reader or copy() sets it.
	 */
	public int installerScenarioKey;
	public int structureSize;
	public short productIdentifier;
	public int productRevision;
	/**
	 * Each control value sits next to its bitmap as a separate field. Nothing in this class ties
	 * the two together, so a reader must set both of them.
	 */
	public short productPlatformsControlValue;
	public long productPlatformsBitmap;
	public short productLocalesControlValue;
	public long productLocalesBitmap;
	public short defaultProductLocaleControlValue;
	public long defaultProductLocaleBitmap;
	public int seatNumber;
	public short productAttributesControlValue;
	public long productAttributesBitmap;
	public short deliveryMethodsControlValue;
	public long deliveryMethodsBitmap;
	public short expirationType;
	public int expirationValue;
	public short customerAttributesControlValue;
	public long customerAttributesBitmap;
	public short customerIdentifier;
	public short oemIdentifier;
	public short oemRelease;

	/**
	 * The empty constructor gives an all-zero record, ready for a reader to fill or for copy() to
	 * overwrite.
	 */
	public AsnInstallerProductInfo()
	{
	}

	/**
	 * Copies every field of src into this record.
	 */
	public void copy(AsnInstallerProductInfo src)
	{
		// All twenty-two fields are assigned here. Any field added to the class must also be added
		// to this list, or a copy will keep the target's old value for it. A null src throws
		// NullPointerException at this first line, before any field has changed.
		installerScenarioKey = src.installerScenarioKey;
		structureSize = src.structureSize;
		productIdentifier = src.productIdentifier;
		productRevision = src.productRevision;
		productPlatformsControlValue = src.productPlatformsControlValue;
		productPlatformsBitmap = src.productPlatformsBitmap;
		productLocalesControlValue = src.productLocalesControlValue;
		productLocalesBitmap = src.productLocalesBitmap;
		defaultProductLocaleControlValue = src.defaultProductLocaleControlValue;
		defaultProductLocaleBitmap = src.defaultProductLocaleBitmap;
		seatNumber = src.seatNumber;
		productAttributesControlValue = src.productAttributesControlValue;
		productAttributesBitmap = src.productAttributesBitmap;
		deliveryMethodsControlValue = src.deliveryMethodsControlValue;
		deliveryMethodsBitmap = src.deliveryMethodsBitmap;
		expirationType = src.expirationType;
		expirationValue = src.expirationValue;
		customerAttributesControlValue = src.customerAttributesControlValue;
		customerAttributesBitmap = src.customerAttributesBitmap;
		customerIdentifier = src.customerIdentifier;
		oemIdentifier = src.oemIdentifier;
		oemRelease = src.oemRelease;
	}
}
