package com.adobe.internal.pdfm.packages;

import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.util.FileUtil;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionFieldType;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionSchema;
import com.adobe.logging.MsgUtil;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.util.ArrayList;

/**
 * Static utility methods specific to PDF Collections
 */
public final class PackageUtil {

  public static final int MAX_FILENAME_LENGTH = 255;
  
  private PackageUtil() {
  }
  
	/**
	 * Convert a Unix-style relative file path starting with '/'
	 * to an array pieces that make up the path.
	 * 
	 * @param path is the Unix-style file path
	 * @return the non-empty, trimmed pieces of the file path
	 * @throws PDFMException If any of the tokens in the path is
	 *         not a valid UCF file name
	 */
  public static String[] pathToArray (String path) throws PDFMException {
    if (path == null)
      return null;
    
    // replace \\ with / before looking for \
    String normalizedPath = path.replace("\\\\", "/");
    // Covers single backslashes left after the double-backslash pass.
    normalizedPath = normalizedPath.replace('\\', '/');
    String[] initAri = normalizedPath.split("/");
    ArrayList<String> pathAri = new ArrayList<String>();
    StringBuffer invalidnames = new StringBuffer();

    for (int ndx = 0; ndx < initAri.length; ndx++) {
      if (initAri[ndx] != null) {
        String str = initAri[ndx].trim();
        
        // Skip empty strings, but process non-empty strings
        if (str.length() > 0) {
          // Valid and invalid pieces are both kept so that every bad name is gathered before one
          // exception is thrown for the whole path.
          pathAri.add(str);
          if (!FileUtil.isValidUCFFileName(str)) {
            if (invalidnames.length() > 0)
              invalidnames.append(", ");
            invalidnames.append("\"");
            invalidnames.append(str);
            invalidnames.append("\"");
          }
        }
      }
    }
    
    if (invalidnames.length() > 0) {
      throw new PackageException (MsgUtil.getMsg(PDFMMsgSet.PDFM_S22024_INVALID_FILE_NAME, path, invalidnames.toString()));
    }
    
    return pathAri.toArray(new String [pathAri.size()]);
  }
  
	/**
	 * Convert an array representing a file to its path, starting from
	 * root and separating with /
	 * 
	 * @param ari is an array representing the series of folders down
   *        to the file, terminated with the filename.
	 * @return the Unix-style file path of the file represented by
	 *         the input array, with leading and intermediate /s
	 * @throws PDFMException If any of the tokens in the path is
	 *         not a valid UCF file name
	 */
	public static String arrayToPath(String[] ari) throws PDFMException {
		StringBuffer path = new StringBuffer();
    StringBuffer invalidnames = new StringBuffer();

		for (int ndx = 0; ndx < ari.length; ndx++) {
			if (ari[ndx] != null) {
	        String str = ari[ndx].trim();
			  
	        // Skip empty strings, but process non-empty strings
	        if (str.length() > 0) {
	          path.append("/");
	          path.append(ari[ndx]);
	          if (!FileUtil.isValidUCFFileName(ari[ndx])) {
	            if (invalidnames.length() > 0)
	              invalidnames.append(", ");
	            invalidnames.append("\"");
	            invalidnames.append(ari[ndx]);
	            invalidnames.append("\"");
	          }
	        }
			}
		}
    
    if (invalidnames.length() > 0) {
      // The message reports the path built so far, not the input array.
      throw new PackageException (MsgUtil.getMsg(PDFMMsgSet.PDFM_S22024_INVALID_FILE_NAME, path, invalidnames.toString()));
    }

		return path.toString();
	}

	
  /**
   * Generate a unique field key (for use as schema field name) 
   * based upon the specified schema. The current implementation
   * returns "field<num>" where num is the lowest
   * unused integer.
   * 
   * @param schema    The PDFCollectionSchema[] to be searched
   * @return a unique ASName for use as a schema field key
   */
   public static ASName generateUniqueFieldKey(PDFCollectionSchema[] schema) {
     String prefix = "field";
     boolean found = false;
     int i = 0;
     String key = prefix + i;

     if (schema != null) {
       do {
         key = prefix + i;
         int j;
         for (j = 0; j < schema.length; j++) {
           // A null entry in the schema array throws here.
           if (schema[j].get(ASName.create(key)) != null) {
             found = true;
             break;
           }
         }
         // The key is free only when the loop passed every schema without a break.
         found = (j == schema.length) ? false : true;
         // i moves past the current key on every pass, while key keeps the last value tried, which
         // is the free one.
         i++;
       } while (found);
     }
     return ASName.create(key);
   }

   /**
    * Return the PDFCollectionFieldType that corresponds to
    * the field type name. The pre-defined file name, description,
    * modification date and creation date types are also recognized
    * with a "_" prefix.
    * 
    * @param typeName the field type name
    * @return The PDFCollectionFieldType that corresponds
    *         to the field type name
    * @throws RuntimeException when the name isn't recognized,
    *         representing a program error because invalid data should
    *         not have been passed here
    */
   public static PDFCollectionFieldType getPDFCollectionFieldType(String typeName) {
     PDFCollectionFieldType result = null;
     
     if ("Text".equals(typeName)) result = PDFCollectionFieldType.text;
     else if ("Date".equals(typeName)) result = PDFCollectionFieldType.date;
     else if ("Number".equals(typeName)) result = PDFCollectionFieldType.number;
     else if ("Filename".equals(typeName) || "_Filename".equals(typeName)) result = PDFCollectionFieldType.file;
     else if ("Description".equals(typeName) || "_Description".equals(typeName)) result = PDFCollectionFieldType.Desc;
     else if ("ModificationDate".equals(typeName) || "_ModificationDate".equals(typeName)) result = PDFCollectionFieldType.ModDate;
     else if ("CreationDate".equals(typeName) || "_CreationDate".equals(typeName)) result = PDFCollectionFieldType.CreationDate;
     else if ("Size".equals(typeName)) result = PDFCollectionFieldType.size;
     else if ("CompressedSize".equals(typeName)) result = PDFCollectionFieldType.compressedSize;
     else {
       throw new RuntimeException("Unknown field type \"" + typeName + "\" should not have passed schema validation.");
     }

     return result;
   }
   
   /**
    * Return the field type name that corresponds to the
    * PDFCollectionFieldType argument, without any "_" prefix
    * 
    * @param type the PDFCollectionFieldType
    * @return The subtype string that corresponds to this type
    * @throws RuntimeException when the name isn't recognized,
    *         representing a program error because invalid data should
    *         not have been passed here
    */
   public static String getFieldTypeString(PDFCollectionFieldType type) {
     String typeStr = null;

     // A null type throws a NullPointerException rather than the RuntimeException below.
     if (type.equal(PDFCollectionFieldType.text)) typeStr = "Text";
     else if (type.equal(PDFCollectionFieldType.date)) typeStr = "Date";
     else if (type.equal(PDFCollectionFieldType.number)) typeStr = "Number";
     else if (type.equal(PDFCollectionFieldType.file)) typeStr = "Filename";
     else if (type.equal(PDFCollectionFieldType.Desc)) typeStr = "Description";
     else if (type.equal(PDFCollectionFieldType.ModDate)) typeStr = "ModificationDate";
     else if (type.equal(PDFCollectionFieldType.CreationDate)) typeStr = "CreationDate";
     else if (type.equal(PDFCollectionFieldType.size)) typeStr = "Size";
     else if (type.equal(PDFCollectionFieldType.compressedSize)) typeStr = "CompressedSize";
     else {
       throw new RuntimeException("Unknown field type \"" + type.toString() + "\" should not have passed schema validation.");
     }

     return typeStr;
   }
   
}
