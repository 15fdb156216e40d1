package com.adobe.internal.pdfm.packages;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFCatalog;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionField;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionFieldType;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionNameIterator;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionSchema;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFPortableCollection;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * Describes one column of a portable collection schema, looked up by its display name when no key
 * is known yet.
 */
public class SchemaField
{
    private static final AdobeLogger LOGGER = PDFMLogger
            .getAdobeLogger(PackageService.class);
    private static final String CLASS_NAME = "SchemaField";

    private ASName                 fieldKey;       // The field key
    private String                 displayName;    // Name displayed to users
    private PDFCollectionFieldType type;           // The field type
    private boolean                visible = true; // Whether this field is visible to users
    private boolean                editable = false;
    /*
     * Constructors for the SchemaField instance
     */
    public SchemaField(ASName key, String uiName, PDFCollectionFieldType type, boolean visible, boolean editable)
    {
        this.fieldKey = key;
        this.displayName = uiName;
        this.type = type;
        this.visible = visible;
        this.editable = editable;
    }
    
    public SchemaField(String uiName, PDFCollectionFieldType type, boolean visible, boolean editable)
    {
        this.fieldKey = null;
        this.displayName = uiName;
        this.type = type;
        this.visible = visible;
        this.editable = editable;
    }
    
    public SchemaField(String uiName)
    {
        this.fieldKey = null;
        this.displayName = uiName;
        this.type = null;
        this.visible = true;
        this.editable = true;
    }
    
    public SchemaField(String uiName, PDFCollectionFieldType type)
    {
        this.fieldKey = null;
        this.displayName = uiName;
        this.type = type;
        this.visible = true;
        this.editable = true;
    }
    
    /**
     * Convenience method for getting the field key.  If there is no key mapped to
     * this field, then scan through the supplied schema to find the the field.  
     * 
     * @param docHandle The handle to the PDF document, which might conatain the Schema.
     * @return The key to the field, or null if there is not corresponding key.
     */
    public ASName getFieldKey(PDFMDocHandle docHandle) throws PDFMException, IOException
    {
        final String methodName = "getFieldKey";
        LOGGER.entering(CLASS_NAME, methodName);
        
        PDFDocument doc = null;
        try
        {
            // Once a key is set it is never searched again, even if the document's schema changes
            // later.
            if (fieldKey == null)
            {
                doc = docHandle.acquirePDF();
                PDFCatalog catalog = doc.requireCatalog();
                PDFPortableCollection collection = catalog.getCollection();
                if (collection == null)
                {
                    return null; // There is no schema, so there can't be a key
                }
                
                PDFCollectionSchema schema = collection.getSchema();

                // The result is not used here; the call stores any match in fieldKey, which is
                // returned below.
                getFieldKey(schema);
            }
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
        }
        finally
        {
            // The PDF is released only if it was acquired, so a known key returns without touching
            // the document.
            if (doc != null)
                docHandle.releasePDF();
            LOGGER.exiting(CLASS_NAME, methodName);
        }
        return fieldKey;
    }

    /**
     * Convenience method for getting the field key.  If there is no key mapped to
     * this field, then scan through the supplied schema to find the the field.
     *  
     * @param schema The Schema in which to search to find the key.  Can be null.
     * @return The key to the field, or null if there is not corresponding key.
     */
    public ASName getFieldKey(PDFCollectionSchema schema) throws PDFMException, IOException
    {
        final String methodName = "getFieldKey";
        LOGGER.entering(CLASS_NAME, methodName);
        
        try
        {
            if (fieldKey == null)
            {                
                // Without a schema the key stays null and null is returned.
                if (schema == null) { return fieldKey; }
                
                PDFCollectionNameIterator iter = schema.getKeyIterator();
                // The schema dictionary's Type entry is not a field, so it is skipped before
                // reading a field from it.
                String typeKey = "Type";
                while (iter.hasNext())
                {
                    ASName key = iter.nextKey();
                    if (typeKey.equals(key.asString()))
                        continue; // Skip over the type key
                    PDFCollectionField field = schema.get(key);
                    String uiname = field.getName();
                    // A null field name here would throw, and a null displayName never matches.
                    if (uiname.equals(this.displayName))
                    {
                        // With no type given, the first name match fixes both the key and the
                        // type.
                        if (type == null)
                        {
                            fieldKey = key;
                            type = field.getFieldType();
                        }
                        else
                        {
                            // With a type given, only a field of that type is taken, and each
                            // later match overwrites the key, so the last one wins.
                            if (type == field.getFieldType())
                                fieldKey = key;
                        }
                    }
                }
            }
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
        }
        finally
        {
            LOGGER.exiting(CLASS_NAME, methodName);
        }
        return fieldKey;
    }
    
    /*
     * Basic getters and setters for SchemaField
     */
    
    /**
     * @return Returns the editable.
     */
    public boolean isEditable()
    {
        return editable;
    }

    /**
     * @param editable The editable to set.
     */
    public void setEditable(boolean editable)
    {
        this.editable = editable;
    }

    public ASName getFieldKey()
    {
        return fieldKey;
    }
    public void setFieldKey(ASName key)
    {
        this.fieldKey = key;
    }
    public boolean isVisible()
    {
        return visible;
    }
    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }
    public String getDisplayName()
    {
        return displayName;
    }
    public void setDisplayName(String display)
    {
        this.displayName = display;
    }
    public PDFCollectionFieldType getType()
    {
        return type;
    }
    public void setType(PDFCollectionFieldType type)
    {
        this.type = type;
    }
    
    /**
     * Two SchemaField's are equal if all their members are the same 
     * @param o is the object being compared against
     * @return Whether the two objects are the same
     */
    public boolean equals(Object o)
    {
        if (o == null) { return false; }
        if (o == this) { return true; }
        if (!(o instanceof SchemaField)) { return false; }
        SchemaField other = (SchemaField)o;
        
        // Every member is compared, so the same display name with and without a resolved key is
        // not equal.
        if (!memberEquals(this.fieldKey, other.fieldKey)) { return false; }
        if (!memberEquals(this.displayName, other.displayName)) { return false; }
        if (!memberEquals(this.type, other.type)) { return false; }
        if (this.visible != other.visible) { return false; }        
        if (this.editable != other.editable) { return false; }

        return true;
    }
    
    /**
     * Objects equal if both members are null, or if o1.equals(o2) returns true.
     * This is a convenient wrapper to allow checking member equality when members may be null.
     */
    private static boolean memberEquals(Object o1, Object o2)
    {
        // Two nulls count as equal; a null and a non-null never do.
        if (o1 == null)
        {
            if (o2 != null) { return false; }
        }
        else
        {
            if (!o1.equals(o2)) { return false; }
        }
        return true;
    }
    
    public int hashCode()
    {
        int hashval = 19;
        hashval = (hashval * 31) + (fieldKey == null ? 0 : fieldKey.hashCode());
        hashval = (hashval * 31) + (displayName == null ? 0 : displayName.hashCode());
        // The type is hashed through its string form so the hash stays consistent with equals.
        hashval = (hashval * 31) + (type == null ? 0 : type.toString().hashCode());
        // Visible and editable add 0 when true and 1 when false; this only needs to be consistent
        // with equals.
        hashval = (hashval * 31) + (visible ? 0 : 1);
        hashval = (hashval * 31) + (editable ? 0 : 1);
        return hashval;
    }

    /** 
     * Searches a list of SchemaField objects for the field with the supplied
     * displayName.  Note that this class is primarily a display representation,
     * so the UI name is the best thing to compare on.
     * 
     * @param schemaList The List to search through
     * @param displayName The name to look for
     * @return The SchemaField instance with the displayName, or NULL if not found
     */
    public static SchemaField findFieldInSchemaList(List<SchemaField> schemaList, String displayName)
    {
        if (schemaList == null) return null;
        
        Iterator<SchemaField> itr = schemaList.iterator();
        while (itr.hasNext())
        {
            SchemaField field = itr.next();
            // Matching is by display name only; displayName must not be null, or this throws. The
            // first match is returned.
            if (displayName.equals(field.displayName))
            {
                return field;
            }
        }
        return null;
    }

}
