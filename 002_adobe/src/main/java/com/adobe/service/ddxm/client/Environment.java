/*
 * Holds one job's settings as plain properties whose defaults come from the field initializers:
 * INFO logging, fail on error, English locale, conversion allowed and Acrobat 9 signature
 * compatibility on. getLogLevel and getDefaultLocale are marked @XmlTransient, so JAXB binding
 * skips those two properties. Most setters assign directly. setDefaultStyle ignores null, and both
 * Bates setters keep the first Bates number at 1 or more.
 */
package com.adobe.service.ddxm.client;

import com.adobe.internal.pdfm.io.Store;
import com.adobe.livecycle.SinceLC;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;

import javax.xml.bind.annotation.XmlTransient;

public class Environment implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public enum CompatibilityMode {
		COMPATIBILITY_MODE_NONE, COMPATIBILITY_MODE_LC8_2;
	}
	
	private Level logLevel = Level.INFO; // the default
	private boolean validateOnly = false;
	/**
	 * A CSS-style font declaration used as the default text style.
	 */
	private String defaultStyle = "font:normal normal 12pt 'Minion Pro';";
	private boolean failOnError = true;
	private Locale defaultLocale = Locale.ENGLISH;
	private boolean fipsCompliant = false;
	/**
	 * -1 marks "not set"; the getter reports it as 1.
	 */
	private int firstBatesNumber = -1;
	private boolean allowConversion = true;
	/**
	 * Null until set; the setter stores the given list reference and the getter returns that same
	 * reference.
	 */
	private List<Store> convertedList = null;
	private boolean acrobat9SignatureCompatibilityEnabled = true;
	private boolean takeOwnerShip = false;
	private CompatibilityMode compatibilityMode = CompatibilityMode.COMPATIBILITY_MODE_NONE;

	/** Returns true if PDF signatures are backwards compatible with Acrobat 9  */
	public boolean isAcrobat9SignatureCompatibilityEnabled() {
		return acrobat9SignatureCompatibilityEnabled;
	}

	/**
	 * Enables or disables backwards compatibility for Acrobat 9 PDF signatures
	 * Default is true
	 */
	public void setAcrobat9SignatureCompatibilityEnabled(boolean acrobat9SignatureCompatibilityEnabled) {
		this.acrobat9SignatureCompatibilityEnabled = acrobat9SignatureCompatibilityEnabled;
	}

	public String getDefaultStyle() {
		return defaultStyle;
	}

	public void setDefaultStyle(String defaultStyle) {
		if (defaultStyle != null)
			this.defaultStyle = defaultStyle;
	}

	@XmlTransient
	public Level getLogLevel() {
		return logLevel;
	}

	public void setLogLevel(Level logLevel) {
		this.logLevel = logLevel;
	}

	public boolean isValidateOnly() {
		return this.validateOnly;
	}

	public void setValidateOnly(boolean b) {
		this.validateOnly = b;
	}

	public boolean isFailOnError() {
		return this.failOnError;
	}

	public void setFailOnError(boolean b) {
		this.failOnError = b;
	}

	@XmlTransient
	public Locale getDefaultLocale() {
		return defaultLocale;
	}

	public void setDefaultLocale(Locale defaultLocale) {
		this.defaultLocale = defaultLocale;
	}

	public boolean isFipsCompliant() {
		return fipsCompliant;
	}

	public void setFipsCompliant(boolean fipsCompliant) {
		this.fipsCompliant = fipsCompliant;
	}

	public int getFirstBatesNumber() {
		if(firstBatesNumber < 1)
			return 1;
		return firstBatesNumber;
	}

	/** specify the first (lowest) bates number */
	public void setFirstBatesNumber(int firstBatesNumber) {
		// Passing -1 is ignored, so a set value cannot be cleared back to unset. Other values
		// below 1 become 1, so 0 gives 1 and 5 stays 5.
		if(firstBatesNumber == -1){ // its the default don't change it
			return;
		}
		// If less than one, set to one minimum.
		if (firstBatesNumber < 1)
			this.firstBatesNumber = 1;
		else
			this.firstBatesNumber = firstBatesNumber;
	}

	/** specify the first (lowest) bates number */
	public void setFirstBatesNumber(String firstBatesNumber) {
		// Null or empty input is ignored. "7" gives 7, while "-3" and unparsable text such as
		// "abc" give 1; unlike the int setter, "-1" here becomes 1.
		if ((firstBatesNumber == null) || (firstBatesNumber.length() == 0))
			return;
		try
		{
			// Interpret as a decimal integer.
			this.firstBatesNumber = Integer.parseInt(firstBatesNumber);
			// If less than one, set to one minimum.
			if (this.firstBatesNumber < 1)
				this.firstBatesNumber = 1;
		}
		catch (NumberFormatException nfe)
		{
			// If an invalid integer, fall back to 1.
			this.firstBatesNumber = 1;
		}
	}
	
	public boolean isAllowConversion() {
		return allowConversion;
	}

	public void setAllowConversion(boolean allowConversion) {
		this.allowConversion = allowConversion;
	}

	public List<Store> getConvertedList() {
		return convertedList;
	}

	public void setConvertedList(List<Store> convertedList) {
		this.convertedList = convertedList;
	}

	public boolean isTakeOwnerShip() {
		return takeOwnerShip;
	}

	public void setTakeOwnerShip(boolean takeOwnerShip) {
		this.takeOwnerShip = takeOwnerShip;
	}
	
	/**
	 * Any mode is accepted, null included; the default is COMPATIBILITY_MODE_NONE.
	 */
	@SinceLC("9.0.0.2")
	@Deprecated
	public void setCompatibilityMode(CompatibilityMode mode)
	{
		this.compatibilityMode = mode;
	}
	
	@SinceLC("9.0.0.2")
	@Deprecated
	public CompatibilityMode getCompatibilityMode()
	{
		return this.compatibilityMode;
	}
}
