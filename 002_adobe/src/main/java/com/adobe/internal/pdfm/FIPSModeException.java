package com.adobe.internal.pdfm;

/**
 * DocumentException raised for conditions tied to FIPS mode; adds no state of its own.
 */
public class FIPSModeException extends DocumentException
{
	static final long serialVersionUID = 1L;

public FIPSModeException()
  {
    super();
  }

  /**
   * @param messageCode code for message localized for display
   */
  public FIPSModeException(String messageCode)
  {
    super(messageCode);
  }

  /**
   * @param messageCode code for message localized for display
   * @param cause one level deeper
   */
  public FIPSModeException(String messageCode, Throwable cause)
  {
    super(messageCode, cause);
  }
  
  /**
   * @param cause one level deeper
   */
  public FIPSModeException(Throwable cause)
  {
    super(cause);
  }

}
