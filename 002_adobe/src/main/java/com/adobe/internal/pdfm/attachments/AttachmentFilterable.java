package com.adobe.internal.pdfm.attachments;

import com.adobe.internal.pdfm.filters.FilterDate;
import com.adobe.internal.pdfm.filters.FilterFilename;
import com.adobe.internal.pdfm.filters.FilterKey;
import com.adobe.internal.pdfm.filters.FilterString;
import com.adobe.internal.pdfm.filters.FilterValue;
import com.adobe.internal.pdfm.filters.Filterable;
import com.adobe.internal.pdftoolkit.core.types.ASDate;
import com.adobe.internal.pdftoolkit.pdf.document.PDFTree;

/**
 * This class exposes one embedded-file tree entry to the filter framework, so attachments can be
 * matched by modification date or filename.
 */
public class AttachmentFilterable implements Filterable {
  private PDFTree.Entry mEmbeddedFileEntry;

  public AttachmentFilterable(PDFTree.Entry ef) {
    mEmbeddedFileEntry = ef;
  }

  /**
   * Return filterable value represented by passed filterKey. If this object is not able to deliver
   * value for the corresponding key then a FilterString of "&lt;null&gt;" will be returned.
   * 
   * @param filterKey
   * @return FilterValue object
   */
  @Override
  public FilterValue getFilterableValue(FilterKey filterKey) {
    // Any key other than "ModificationDate" or "filename" gets the literal string "<null>" rather
    // than null, so callers never have to null-check the result.
    FilterValue result = new FilterString("<null>");

    String key = filterKey.getFilterKey();
    if ("ModificationDate".equals(key)) {
      // Key matching is exact and case-sensitive, so "modificationdate" falls through to "<null>".
      result = new FilterDate(getModDate());
    }
    else if ("filename".equals(key)) {
      result = new FilterFilename(getFilenameBytes());
    }

    return result;
  }

  /**
   * This currently returns null, so a "filename" filter gets a FilterFilename built from null.
   */
  private byte[] getFilenameBytes() {
    return null;
  }

  /**
   * This currently returns null, so a "ModificationDate" filter gets a FilterDate built from null.
   */
  private ASDate getModDate() {
    return null;
  }

  /**
   * Set the value for the filterKey passed. Currently does nothing.
   * 
   * @param filterKey
   * @param value
   */
  public void setFilterValue(FilterKey filterKey, Object value) {}
}
