/*
 * Key names for environment options, each equal to its own name; trailing comments give each key's
 * value type.
 */
package com.adobe.service.ddxm.client;

public abstract class EnvironmentConstants {
	public static final String FAIL_ON_ERROR = "FAIL_ON_ERROR"; // boolean
	public static final String DEFAULT_FONT_STYLE = "DEFAULT_FONT_STYLE"; // string
	public static final String VALIDATE_ONLY = "VALIDATE_ONLY"; // boolean
	public static final String LOG_LEVEL = "LOG_LEVEL"; // string
}
