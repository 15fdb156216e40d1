package com.adobe.internal.pdfm;

/**
 * Checked base exception for this package; the message argument is a localized message code.
 */
public class PDFMException extends Exception
{
  private static final long serialVersionUID = 1L;

  public PDFMException()
  {
    super();
  }

  /**
   * @param messageCode code for message localized for display
   */
  public PDFMException(String messageCode)
  {
    super(messageCode);
  }

  /**
   * @param messageCode code for message localized for display
   * @param cause one level deeper
   */
  public PDFMException(String messageCode, Throwable cause)
  {
    super(messageCode, cause);
  }

  /**
   * @param cause one level deeper
   */
  public PDFMException(Throwable cause)
  {
    super(cause);
  }

}
