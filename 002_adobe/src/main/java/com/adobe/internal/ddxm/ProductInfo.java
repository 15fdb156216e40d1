/*
 * Serves product, specification and implementation metadata as static string lookups in a resource
 * bundle named after this class. The bundle is loaded once, when the class initializes.
 */
package com.adobe.internal.ddxm;

import java.util.ResourceBundle;

public final class ProductInfo {

	private static final ResourceBundle RESOURCES;
    static {
        // Because the bundle loads in the static block, a missing bundle fails class
        // initialization on first use, not on each getter call.
        RESOURCES = ResourceBundle.getBundle(ProductInfo.class.getName());
    }
	/**
	 * The private constructor keeps the class static-only.
	 */
	private ProductInfo() {
	}
	
	public static String getProductName() {
		// ResourceBundle.getString throws MissingResourceException for an absent key, and every
		// getter below behaves the same way.
		return RESOURCES.getString("product.name");
	}
	
	public static String getProductVersion() {
		return RESOURCES.getString("product.version");
	}
	
	public static String getSpecificationTitle() {
		return RESOURCES.getString("specification.title");
	}
	
	public static String getSpecificationVersion() {
		return RESOURCES.getString("specification.version");
	}
	
	public static String getSpecificationVendor() {
		return RESOURCES.getString("specification.vendor");
	}
	
	public static String getSpecificationVendorId() {
		return RESOURCES.getString("specification.vendor.id");
	}
	
	public static String getImplementationTitle() {
		return RESOURCES.getString("implementation.title");
	}
	
	public static String getImplementationVersion() {
		return RESOURCES.getString("implementation.version");
	}
	
	public static String getImplementationVendor() {
		return RESOURCES.getString("implementation.vendor");
	}
	
	public static String getImplementationVendorId() {
		return RESOURCES.getString("implementation.vendor.id");
	}

	public static String getAIPASAuditId() {
		return RESOURCES.getString("aipas.audit.id");
	}

}
