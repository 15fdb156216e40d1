/*
 * Holds a FIPS flag fixed at construction and passes it to each new password encryption service
 * created on request.
 */
package com.adobe.internal.pdfm.encryption;

/**
 * Class to instantiate the EncryptionService
 */
public class EncryptionService {

    private boolean fipsEnabled;

    /**
     * Constructor
     * @param fipsEnabled
     */
	public EncryptionService(boolean fipsEnabled) {
	    this.fipsEnabled = fipsEnabled;
    }

	public PasswordEncryptionService getPasswordEncryptionService()
	{
		return new PasswordEncryptionServiceImpl(fipsEnabled);
	}
}
