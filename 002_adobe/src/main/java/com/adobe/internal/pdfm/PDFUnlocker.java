package com.adobe.internal.pdfm;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.services.security.SecurityKeyPassword;
import com.adobe.internal.pdftoolkit.services.security.SecurityProviders;
import com.adobe.logging.MsgUtil;
import com.adobe.service.pdfm.client.PDFMMsgSet;
import com.rsa.jsafe.provider.JsafeJCE;

import java.security.Security;

/**
 * A little class that provides a simple public way of unlocking PDFs,
 * and storing the authentication status.
 */
public class PDFUnlocker {
    /**
     * Returned by howUnlocked; USER and OWNER share values with ABSENT and PRESENT but are kept in
     * a separate field, so the two sets never mix.
     */
    public static final int USER = 1;
    public static final int OWNER = 2;
    
    /**
     * Tri-state used by the set-once setters: UNKNOWN means not yet decided, and any field still
     * UNKNOWN after doUnlock makes it throw.
     */
    private static final int UNKNOWN = 0;
    private static final int ABSENT = 1;
    private static final int PRESENT = 2;

    private int mHowUnlocked = UNKNOWN;
    private int mUser = UNKNOWN;
    private int mOwner = UNKNOWN;
    /**
     * Set to true by the constructor, so the first query triggers doUnlock; cleared only after an
     * unlock that did not throw.
     */
    private boolean mLocked = false;
    private PDFDocument mPDF = null;
    private byte[] mPassword = null;

    public PDFUnlocker(PDFDocument pdf, byte[] password) {
        mPDF = pdf;
        mPassword = password;
        mLocked = true;
    }

    /**
     * Makes sure that the PDF is unlocked. It is only necessary to call this method
     * if you want to make sure that the PDF was unlocked BEFORE any of the others. 
     * @throws PDFException
     * @throws SecurityConfigurationException
     */
    public void unlock() throws PDFException, SecurityConfigurationException {
        // If doUnlock throws, mLocked stays true and the next call tries again.
        if (mLocked) {
            doUnlock();
            mLocked = false;
        }
    }
    
    /**
     * Returns one of the following values, indicating how the PDF was unlocked:
     *   PDFUnlocker.USER
     *   PDFUnlocker.OWNER
     * @return as above
     * @throws PDFException
     * @throws SecurityConfigurationException
     */
    public int howUnlocked()
            throws PDFException, SecurityConfigurationException
    {
        // Unlocks lazily so a caller may ask any question first without calling unlock.
        unlock();
        return mHowUnlocked;
    }
    
    /**
     * Returns true if the PDF has a user password.
     * @return as above
     * @throws PDFException
     * @throws SecurityConfigurationException
     */
    public boolean hasUserPassword()
            throws PDFException, SecurityConfigurationException
    {
        unlock();
        return mUser == PRESENT;
    }

    /**
     * Returns true if the PDF has an owner password.
     * @return as above
     * @throws PDFException
     * @throws SecurityConfigurationException
     */
    public boolean hasOwnerPassword()
            throws PDFException, SecurityConfigurationException
    {
        unlock();
        return mOwner == PRESENT;
    }
    
    /**
     * Public and unguarded: calling it again after success reruns the unlock with a password array
     * that has already been zeroed.
     */
    public void doUnlock()
            throws PDFException, SecurityConfigurationException
    {
        //  we need at least one provider for each of the categories
        JsafeJCE jsafeJCE = (JsafeJCE)Security.getProvider("JsafeJCE");
        // Registers the provider once per JVM; later calls reuse the registered instance.
        if (jsafeJCE == null) {
            jsafeJCE = new JsafeJCE();
            Security.addProvider(jsafeJCE);
        }

        SecurityProviders providers = 
              SecurityProviders.newInstancePassword (jsafeJCE, jsafeJCE, jsafeJCE, 
                                                     jsafeJCE, jsafeJCE, jsafeJCE, jsafeJCE);

        SecurityKeyPassword skp = SecurityKeyPassword
              .newInstance(mPDF, mPassword, providers);

        // Throws on a wrong password, before any status is set and before the password is zeroed.
        mPDF.unlock(skp);
        mLocked = false;

        // The PDF was unlocked successfully by either the user or owner password.
        // Error out if can't figure out which one.
        byte[] userPW = skp.getUserPassword();
        byte[] ownerPW = skp.getOwnerPassword();

        // A null user password from the key means the document has none.
        if (userPW == null) {
            // the document has no user password
            setUser(ABSENT);
        } else {
            setUser(PRESENT);
        }
        // no owner password returned: the document has one, and it was
        // opened with the user password
        if (ownerPW == null) {
            setOwner(PRESENT);
            setHowUnlocked(USER);
        } else {
            if (ownerPW.length == 0) {
                // the document has no owner password
                setOwner(ABSENT);
                setHowUnlocked(USER);
            } else {
                // the document must have been opened by the owner password
                setOwner(PRESENT);
                setHowUnlocked(OWNER);
            }
        }
        
        // Guards against any branch above that leaves a field undecided.
        if (mUser == UNKNOWN || mOwner == UNKNOWN || mHowUnlocked == UNKNOWN) {
            String msg = MsgUtil.getMsg(PDFMMsgSet.PDFM_S08001_CANNOT_DETERMINE_UNLOCK_METHOD);
            throw new SecurityConfigurationException(msg);
        }
        
        //
        // Zero out the password, as soon as it is not needed.
        //
        if (mPassword != null) {
            // Clears the caller's array in place, so the caller loses its copy too.
            for (int i=0; i<mPassword.length; i++) {
                mPassword[i] = 0;
            }
        }
    }

    /**
     * Setters that allow us to enforce that once the status is enabled, it can't change.
     * @param status
     * @throws SecurityConfigurationException
     */
    private void setUser(int status) throws SecurityConfigurationException {
        // A repeated call with the same status is allowed; a differing one throws.
        if (mUser == UNKNOWN) {
            mUser = status;
        } else if (mUser != status) {
            String msg = MsgUtil.getMsg(PDFMMsgSet.PDFM_S08001_CANNOT_DETERMINE_UNLOCK_METHOD);
            throw new SecurityConfigurationException(msg);
        }
    }

    private void setOwner(int status) throws SecurityConfigurationException {
        if (mOwner == UNKNOWN) {
            mOwner = status;
        } else if (mOwner != status) {
            String msg = MsgUtil.getMsg(PDFMMsgSet.PDFM_S08001_CANNOT_DETERMINE_UNLOCK_METHOD);
            throw new SecurityConfigurationException(msg);
        }
    }

    private void setHowUnlocked(int status) throws SecurityConfigurationException {
        if (mHowUnlocked == UNKNOWN) {
            mHowUnlocked = status;
        } else if (mHowUnlocked != status) {
            String msg = MsgUtil.getMsg(PDFMMsgSet.PDFM_S08001_CANNOT_DETERMINE_UNLOCK_METHOD);
            throw new SecurityConfigurationException(msg);
        }
    }

}
