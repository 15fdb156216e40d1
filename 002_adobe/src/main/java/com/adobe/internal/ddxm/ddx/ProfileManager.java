package com.adobe.internal.ddxm.ddx;

import com.adobe.internal.ddxm.ddx.pdf.InitialViewProfile;
import com.adobe.internal.ddxm.ddx.pdfa.PDFAProfile;
import com.adobe.internal.ddxm.ddx.security.PasswordAccessProfile;
import com.adobe.internal.ddxm.ddx.security.PasswordEncryptionProfile;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Class to manage all profiles for the PDF.
 * <p>
 */
public class ProfileManager {


    /* ****************************************************************************************
     * instance fields
     * **************************************************************************************** */    
    /** InitialView profiles key by name */
    private Map<String, InitialViewProfile> initialViewProfiles;
    
    /** Password access profiles key by name */
    private Map<String, PasswordAccessProfile> passwordAccessProfiles;

    /** Password encryption profiles key by name */
    private Map<String, PasswordEncryptionProfile> passwordEncryptionProfiles;

    /** PDFA profiles. */
    private Map<String, PDFAProfile> pdfaProfiles;
    
    /** Save options. */
    private Map<String, Object> saveOptions;
    
    
    /* ****************************************************************************************
     * constructors
     * **************************************************************************************** */
    
    /**
     * Constructor.
     */
    public ProfileManager() {
        // Each profile kind has its own map, so the same name may be used for different kinds
        // without clashing.
        initialViewProfiles = new HashMap<String, InitialViewProfile>();
        passwordAccessProfiles = new HashMap<String, PasswordAccessProfile>();
        passwordEncryptionProfiles = new HashMap<String, PasswordEncryptionProfile>();
        pdfaProfiles = new HashMap<String, PDFAProfile>();
        saveOptions = new HashMap<String, Object>();
    }

    /* ****************************************************************************************
     * methods
     * **************************************************************************************** */
    
    /**
     * Retrieve initial view profile by profile name.
     * @param name The profile name.
     * @return The requested initial view profile or <code>null</code>
     */
    public InitialViewProfile getInitialViewProfile(final String name) {
        return this.initialViewProfiles.get(name);
    }
    
    /**
     * Add the initial view profile with the specified name. If the name already
     * exists, the initial view profile will replace the previous entry. Otherwise
     * it will be added to the list.
     * @param name The name of the initial view profile to set.
     * @param profile the initial view profile to add.
     */
    public void addInitialViewProfile(final String name, 
                                      final InitialViewProfile profile) {
        assert profile != null;
        // Keyed by name; a later add with the same name replaces the earlier profile, and a null
        // name is allowed by HashMap.
        this.initialViewProfiles.put(name, profile);
    }
    
    /**
     * Retrieve password access profile by profile name.
     * @param name The profile name.
     * @return The requested password access profile or <code>null</code>
     */
    public PasswordAccessProfile getPasswordAccessProfile(final String name) {
        return this.passwordAccessProfiles.get(name);
    }
    
    /**
     * Add the password access profile with the specified name. If the name already
     * exists, the password access profile will replace the previous entry. 
     * Otherwise, it will be added to the list.
     * @param name The name of the password access profile.
     * @param profile the password access profile to add.
     */
    public void addPasswordAccessProfile(final String name, 
                                         final PasswordAccessProfile profile) {
        // The null check runs only with assertions on; otherwise a null profile is stored and
        // later looks up the same as a missing name.
        assert profile != null;
        this.passwordAccessProfiles.put(name, profile);
    }

    /**
     * Retrieve password encryption profile by profile name.
     * @param name The profile name.
     * @return The requested password encryption profile or <code>null</code>
     */
    public PasswordEncryptionProfile getPasswordEncryptionProfile(final String name) {
        return this.passwordEncryptionProfiles.get(name);
    }


    /**
     * Add the password encryption profile with the specified name. If the name already
     * exists, the password encryption profile will replace the previous entry.
     * Otherwise, it will be added to the list.
     * @param name The name of the password encryption profile.
     * @param profile the password encryption profile to add.
     */
    public void addPasswordEncryptionProfile(String name, PasswordEncryptionProfile profile) {
        assert profile != null;
        this.passwordEncryptionProfiles.put(name, profile);
    }

    /**
     * Returns null when no PDF/A profile was added under this name.
     */
    public PDFAProfile getPDFAProfile(String name) {
        return this.pdfaProfiles.get(name);
    }
    
    /**
     * Replaces any PDF/A profile already stored under the same name.
     */
    public void addPDFAProfile(String name, PDFAProfile profile) {
        assert profile != null;
        this.pdfaProfiles.put(name, profile);
    }

    /**
     * Retrieve save options by the profile name.
     * @param name The profile name.
     * @return The requested save options or <code>null</code>
     */
    public Object getSaveOptions(String name) {
        // Values are untyped; callers must cast to the type they stored.
        return this.saveOptions.get(name);
    }
    
    /**
     * Add the save options with the specified name. If the name already
     * exists, the save options will replace the previous entry. Otherwise
     * it will be added to the list.
     * @param name The profile name.
     * @param profile The profile with the specified name.
     */
    public void addSaveOptions(String name, Object profile) {
        assert profile != null;
        this.saveOptions.put(name, profile);
    }
    
}
