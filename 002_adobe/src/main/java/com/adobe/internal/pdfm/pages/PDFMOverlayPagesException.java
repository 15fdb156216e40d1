package com.adobe.internal.pdfm.pages;

import com.adobe.internal.pdfm.util.exceptions.PDFMException;

/**
 * Exception object to represent all the exception cases for an overlay/underlay
 * operation.
 * 
 */
public class PDFMOverlayPagesException extends PDFMException {
  /**
   * Fixed serialization id. Changing it breaks deserialization of previously serialized instances.
   */
  static final long serialVersionUID = 1L;

/**
   * default constructor
   */
  public PDFMOverlayPagesException() {
  }

  /**
   * constructor with a message
   * 
   * @param msg
   *            exception message
   */
  public PDFMOverlayPagesException(String msg) {
    super(msg);
  }

  /**
   * Constructor to throw an exception imbued with an exception and a message
   * 
   * @param msg
   *            exception message
   * @param cause
   *            internal cause
   */
  public PDFMOverlayPagesException(String msg, Throwable cause) {
    super(msg, cause);
  }

  /**
   * Constructor to throw an exception imbued with an exception
   * 
   * @param cause
   *            internal cause
   */
  public PDFMOverlayPagesException(Throwable cause) {
    super(cause);
  }
}
