package com.adobe.internal.pdfm.packagefiles;

import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.packages.SchemaField;
import com.adobe.internal.pdfm.util.DateUtils;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionFieldType;
import com.adobe.logging.MsgUtil;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.util.Calendar;

/**
 * Data structure representing portfolio field entries, kept separate from
 * the PackageSchema data structure.
 */
public class PackageFilesField 
{
	/**
	 * Usually just one of the string, number and date values is set, matching the schema type;
	 * convertType moves the value between them.
	 */
	private SchemaField schemaField = null;
	private String stringValue = null;
	private Double numberValue = null;
	private Calendar dateValue = null;
	private String prefix = null;

	// built in key names
	public static final String BI_FILENAME = "_Filename"; 
	public static final String BI_DESCRIPTION = "_Description"; 
	public static final String BI_MODDATE =  "_ModificationDate"; 
	public static final String BI_CREATEDATE = "_CreationDate"; 
	
	/**
	 * PackageFilesField constructor with schema and string value. 
	 * Type of value is normally string but have possibilities to have other type.
	 * @param schemaField schema to use for the field
	 * @param stringValue value to set 
	 */
	public PackageFilesField(SchemaField schemaField, String stringValue) 
	{
		this.schemaField = schemaField;
		this.stringValue = stringValue;
	}
	
	/**
	 * PackageFilesField constructor with key name and string value. 
	 * Type of value is normally string but have possibilities to have other type.
	 * If it is built in fields, it set proper type into schema field.
	 * @param uiName key name to use for the field
	 * @param stringValue value to set 
	 */
	public PackageFilesField(String uiName, String stringValue) 
	{
		// uiName must not be null; the built-in check below calls equals on it.
		this(new SchemaField(uiName), stringValue);
		// special handling for build in schema
		if (uiName.equals(BI_FILENAME))
			schemaField.setType(PDFCollectionFieldType.file);		
		else if (uiName.equals(BI_DESCRIPTION))
			schemaField.setType(PDFCollectionFieldType.Desc);				
	}
	
	/**
	 * PackageFilesField constructor with schema and number value
	 * @param schemaField schema to use for the field
	 * @param numberValue number to set 
	 */	
	public PackageFilesField(SchemaField schemaField, Number numberValue)
	{
		this.schemaField = schemaField;
		// Any Number is stored as a Double, so a Long beyond 2^53 loses precision; a null number
		// throws NullPointerException.
		this.numberValue = numberValue.doubleValue();
	}
	
	/**
	 * PackageFilesField constructor with key name with number value
	 * Sets a number type schema.
	 * @param uiName key name to use for the field
	 * @param value number to set 
	 */	
	public PackageFilesField(String uiName, Number value) 
	{
		// A "_Filename" or "_Description" name gets no special type here; it stays a number field.
		this(new SchemaField(uiName, PDFCollectionFieldType.number), value);
	}

	/**
	 * PackageFilesField constructor with schema and date value.
	 * @param schemaField
	 *            schema to use for the field
	 * @param date
	 *            date to set
	 */
	public PackageFilesField(SchemaField schemaField, Calendar date)
	{
		this.schemaField = schemaField;
		this.dateValue = date;
	}

	/**
	 * PackageFilesField constructor with key name with date value. This sets the
	 * type of the schema to date .
	 * @param uiName
	 *            key name to use for the field
	 * @param date
	 *            date to set
	 */
	public PackageFilesField(String uiName, Calendar date) 
	{
		// "_ModificationDate" and "_CreationDate" get their own built-in date types; any other
		// name stays a plain date field.
		this(new SchemaField(uiName, PDFCollectionFieldType.date), date);
		// special handling for build in schema
		if (uiName.equals(BI_MODDATE))
			schemaField.setType(PDFCollectionFieldType.ModDate);		
		else if (uiName.equals(BI_CREATEDATE))
			schemaField.setType(PDFCollectionFieldType.CreationDate);	
	}

	/**
	 * Constructor with uiName, string representation of value and type.
	 * @param uiName key name to use for the field
	 * @param type	 field type
	 * @param stringValue	String representation of value.
	 * @throws PDFMException if number conversion fails
	 */
	public PackageFilesField(	String uiName,
								PDFCollectionFieldType type,
								String stringValue) throws PDFMException 
	{
		schemaField = new SchemaField(uiName, type);
		// Types are compared by reference; the built-in date types fall through to the string
		// branch and store the text unparsed.
		if (type == PDFCollectionFieldType.number) {
			numberValue = convertToDouble(stringValue);
		}
		else if (type == PDFCollectionFieldType.date)
			dateValue = DateUtils.xmlDateToCalendar(stringValue);
		else
			this.stringValue = stringValue;
	}

	/**
	 * Get search prefix string (dc)
	 * @return	prefix string representing search key category.
	 */
	public String getPrefix()
	{
		return prefix;
	}

	/**
	 * Set search prefix string (dc)
	 * @param prefix	string representing search key category.
	 */
	public void setPrefix(String prefix)
	{
		this.prefix = prefix;
	}

	/**
	 * Converts the stored value to the given field type.
	 * @param type - field type to which the value should be converted,
	 * !!!this must be a valid schema type.
	 * @throws PDFMException for number format problems.
	 */
	public void convertType(PDFCollectionFieldType type) throws PDFMException 
	{
		if (type == PDFCollectionFieldType.number) {
			if (this.stringValue != null) {
				this.numberValue = convertToDouble(this.stringValue);
				// The string is cleared only after a successful parse, so a failed conversion
				// leaves the field unchanged.
				this.stringValue = null;
			}
		}
		else if (type == PDFCollectionFieldType.date) {
			if (this.stringValue != null) {
				this.dateValue = DateUtils.xmlDateToCalendar(this.stringValue);
				this.stringValue = null;
			}
		}
		else {
			if (this.numberValue != null) {
				// Double.toString writes whole numbers with a fraction, so 5 becomes "5.0".
				this.stringValue = this.numberValue.toString();
				this.numberValue = null;
			}
			else if (this.dateValue != null) {
				this.stringValue =
					DateUtils.calendarToXMLDate(this.dateValue);
				this.dateValue = null;
			}
		}
	}

	/**
	 * Returns SchemaField object.
	 * @return SchemaField object.
	 */
	public SchemaField getSchemaField() 
	{
		return schemaField;
	}

	/**
	 * Assigns SchemaField object.
	 * @param schemaField - SchemaField object.
	 */
	public void setSchemaField(SchemaField schemaField) 
	{
		this.schemaField = schemaField;
	}

	/**
	 * Returns string representation of field value
	 * @return string representation of field value
	 */
	public String getStringValue() 
	{
		return stringValue;
	}

	/**
	 * Assigns string value
	 * @param value - string representation of field value
	 */
	public void setStringValue(String value) 
	{
		this.stringValue = value;
	}

	/**
	 * Returns Double object of number value.
	 * @return Double object.
	 */
	public Double getNumberValue()
	{
		return numberValue;
	}

	/**
	 * Sets number value.
	 * @param number - number value.
	 */
	public void setNumberValue(Double number) 
	{
		this.numberValue = number;
	}
	
	/**
	 * Returns Calendar object of date value.
	 * @return Calendar object.
	 */
	public Calendar getDateValue() 
	{
		return dateValue;
	}

	/**
	 * Sets date value.
	 * @param date - Calendar representation.
	 */
	public void setDateValue(Calendar date)
	{
		this.dateValue = date;
	}
	
	/**
	 * Converts string to Double.
	 * @param stringVal - string value.
	 * @return  Double object.
	 * @throws PDFMException if conversion fails
	 */
	private Double convertToDouble(String stringVal) throws PDFMException 
	{
		Double doubleVal = null;
		try {
			doubleVal = new Double(stringVal); 
		} catch (NumberFormatException nfe) {
			// The NumberFormatException is kept as the cause; a null string throws
			// NullPointerException instead and is not wrapped here.
			throw new PDFMException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22017_PKGFILES_NUMBER_CONVERSION_ERROR), nfe);
		}
		return doubleVal;			
	}
	
	/**
	 * Checks if two PackageFilesField objects are equal.
	 * @param o - PackageFilesField object.
	 * @return true if 2 Package Files field object are equivalent
	 */
	public boolean equals(Object o) 
	{
		if (o == null)
			return false;
		if (o == this)
			return true;
		if (!(o instanceof PackageFilesField))
			return false;
		PackageFilesField other = (PackageFilesField) o;
		
		// Every member, prefix included, must match; the values may be null on both sides.
		if (!memberEquals(this.schemaField, other.schemaField))
			return false;
		if (!memberEquals(this.stringValue, other.stringValue))
			return false;
		if (!memberEquals(this.numberValue, other.numberValue))
			return false;
		if (!memberEquals(this.dateValue, other.dateValue))
			return false;
		if (!memberEquals(this.prefix, other.prefix))
			return false;
		
		return true;
	}

	/**
	 * Helper function for equals. Returns true if o1 and o2 are 
	 * equal. Will handle null values
	 * @param o1	first object to compare
	 * @param o2	second object to compare
	 * @return true if o1 and o2 are both null, or o1.equals(o2)
	 */
	private static boolean memberEquals(Object o1, Object o2) 
	{
		if (o1 == null)
		{
			if (o2 != null)
				return false;
		}
		else if (!o1.equals(o2))
			return false;
		return true;
	}

	/**
	 * Helper function to generated a hash code for package files field object
	 * @return hash code on object
	 */
	public int hashCode() 
	{
		// Uses the same members as equals, so equal objects get equal hash codes; a null member is
		// skipped rather than mixed in.
		int hashval = 19;
		if (this.schemaField != null)
			hashval = hashval * 31 + this.schemaField.hashCode();
		if (stringValue != null)
			hashval = hashval * 31 + stringValue.hashCode();

		if (numberValue != null)
			hashval = hashval * 31 + numberValue.hashCode();
		
		if (dateValue != null)
			hashval = hashval * 31 + dateValue.hashCode();
		if (prefix != null)
			hashval = hashval * 31 + prefix.hashCode();
	
		return hashval;
	}
	
	/**
	 * Checks if schema represents one of the built in fields (filename, description, modification date or creation date) 
	 * @param schemaField
	 * @return true if the schema represents one of the built in fields, false otherwise
	 */
	public static boolean isBuiltInKey(SchemaField schemaField){
		// The match is by display name only, so a field named "_Filename" counts as built in
		// whatever its type is.
		boolean isBuiltInKey = false;
		
		// A null display name throws NullPointerException here.
		String pffieldDisplayName= schemaField.getDisplayName();  
		if (pffieldDisplayName.equals(PackageFilesField.BI_FILENAME) ||
				pffieldDisplayName.equals(PackageFilesField.BI_DESCRIPTION) ||
				pffieldDisplayName.equals(PackageFilesField.BI_MODDATE) ||
				pffieldDisplayName.equals(PackageFilesField.BI_CREATEDATE))
			isBuiltInKey = true;
		return isBuiltInKey;
	}
}
