/*
 * Signals that a named input is not an XDP and keeps the detected FileType for getFileType; the
 * localized message is built from the name and the type's content type.
 */
package com.adobe.internal.pdfm;

import com.adobe.internal.pdfm.util.FileType;
import com.adobe.logging.MsgUtil;
import com.adobe.service.pdfm.client.PDFMMsgSet;

public class NotAnXDPException extends DocumentException
{
  /**
   * @exclude from public API documentation
   */
  private static final long serialVersionUID = 1L;
  private FileType fileType = FileType.OCTET_STREAM;

  public NotAnXDPException(String name, FileType fileType)
  {
    // A null fileType throws here, because its content type is read before the field is set.
    super(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00026_NOT_AN_XDP, name, fileType.getContentType()));
    this.fileType = fileType;
  }

  public NotAnXDPException(String name, Throwable cause, FileType fileType)
  {
    super(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00026_NOT_AN_XDP, name, fileType.getContentType()), cause);
    this.fileType = fileType;
  }

  public FileType getFileType()
  {
    return this.fileType;
  }
}
