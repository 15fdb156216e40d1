package com.adobe.internal.ddxm.ddx.packages;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.model.FieldSchemaType;
import com.adobe.internal.pdfm.packages.PackageUtil;
import com.adobe.internal.pdfm.packages.SchemaField;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionFieldType;

/**
 * A field schema validates and stores the fields that appear in the schema as XML attributes.
 *  A schema specifies the descriptive data for each of the entries in the collection
 */
public class FieldSchema extends FieldSchemaType
{
    @Override
	public void prepare(Context context)
    {
        super.prepare(context);
        if (getParent() instanceof Schema)
        {
            Schema schema = (Schema) getParent();
            // The declared type string is mapped to a collection field type before the field is
            // built.
            PDFCollectionFieldType fieldType = PackageUtil.getPDFCollectionFieldType(getType());
            SchemaField field = new SchemaField(getName(), fieldType, this.isVisible(), this.isEditable());
            // Fields go to the parent Schema in prepare order; outside a Schema the node adds
            // nothing.
            schema.getSchemaFields().add(field);
        }
    }
}
