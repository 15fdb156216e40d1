/*
 * Signals that a named input is not a PDF and keeps the detected FileType, which callers read back
 * through getFileType; the localized message is filled with the document name and that type's
 * content type.
 */
package com.adobe.internal.pdfm;

import com.adobe.internal.pdfm.util.FileType;
import com.adobe.logging.MsgUtil;
import com.adobe.service.pdfm.client.PDFMMsgSet;

public class NotAPDFException extends DocumentException
{
  private static final long serialVersionUID = 1L;
  /**
   * Each constructor replaces this default once the super call returns.
   */
  private FileType fileType = FileType.OCTET_STREAM;

  public NotAPDFException(String name, FileType fileType)
  {
    super(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00025_NOT_A_PDF, name, fileType.getContentType()));
    this.fileType = fileType;
  }

  public NotAPDFException(String name, Throwable cause, FileType fileType)
  {
    super(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00025_NOT_A_PDF, name, fileType.getContentType()), cause);
    this.fileType = fileType;
  }

  public FileType getFileType()
  {
    return this.fileType;
  }
}
