/*
 * Turns a password encryption profile from the DDX model into an Encryptor. identify registers the
 * profile by name. validate copies the open password and permission children into fields, reports
 * invalid combinations and normalizes the encryption level. prepare then builds a
 * FileAttachmentEncryptor or a PermissionEncryptor from those fields, and getEncryptor returns it.
 * prepare must follow validate, because the fields keep their defaults (level 5, All, no
 * passwords) until setupMemberVariables runs there.
 */
package com.adobe.internal.ddxm.ddx.security;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.PasswordEncryptionProfileType;
import com.adobe.internal.pdftoolkit.services.security.StandardEncryptionPermissions;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.util.Iterator;
import java.util.List;

/**
 * Named profile describing password based encryption and permissions,
 * from which the matching Encryptor is built.
 */
public class PasswordEncryptionProfile extends PasswordEncryptionProfileType
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(PasswordEncryptionProfile.class);

	/**
	 * getCompatibilityLevelAsInt maps these names to PermissionEncryptor levels. Any unmatched
	 * name, Acrobat5 included, gives 5.
	 */
	public static final String ACROBAT_3 = "Acrobat3";
	public static final String ACROBAT_5 = "Acrobat5";
	public static final String ACROBAT_6 = "Acrobat6";
	public static final String ACROBAT_7 = "Acrobat7";
	public static final String ACROBAT_9 = "Acrobat9";
	public static final String ACROBAT_X = "AcrobatX";
	/**
	 * Values compared against encryptionLevel; validate also rejects None as a profile name.
	 */
	public static final String ENCRYPT_ALL = "All";
	public static final String ENCRYPT_NOT_METADATA = "NotMetadata";
	public static final String ENCRYPT_ONLY_FILE_ATTACHMENTS = "OnlyFileAttachments";
	public static final String NO_ENCRYPTION = "None";

	/**
	 * Defaults apply until validate overwrites these fields; makeEncryptor reads the fields, not
	 * the model.
	 */
	private String masterPassword = null;
	private String openPassword = null;
	private int compatibilityLevel = 5;
	private String encryptionLevel = ENCRYPT_ALL;
	private String copyPermission = "Yes";
	private String editPermission = "NotExtract";
	private String printPermission = "HighResolution";
	private String screenReadingPermission = "Yes";
	private Encryptor encryptor = null;

	/**
	 * Accepts only printable ASCII, from space to tilde, and stops at the first other character.
	 * For example "pass word" passes, while a tab or any accented letter fails. An empty string is
	 * legal; null must be filtered by the caller, since length() would throw.
	 */
	public static boolean passwordIsLegal(String password)
	{
		boolean isLegal = true;
		int len = password.length();
		for (int i = 0; isLegal && i < len; i++)
		{
			char c = password.charAt(i);
			if (c < ' ' || c > '~')
			{
				isLegal = false;
			}
		}
		return isLegal;
	}

	public void identify(Node parent, DDX ddx, String xmlName)
	{
		super.identify(parent, ddx, xmlName);
		String name = getName();
		if (getDdx().getProfileManager().getPasswordEncryptionProfile(name) != null)
		{
			String errorName = "null";
			if (name != null)
			{
				errorName = "\"" + name + "\"";
			}
			ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S08016_PASSWORD_ENCRYPTION_DUPLICATE_PROFILE, errorName), LOGGER);
		}
		getDdx().getProfileManager().addPasswordEncryptionProfile(name, this);
	}

	public void validate()
	{
		super.validate();
		List children = getChildren();
		// With no children, nothing else is checked and the fields keep their defaults.
		if (children.size() <= 0)
		{
			getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S08002_MUST_SPECIFY_OPEN_PASSWORD_OR_PERMISSIONS), LOGGER);
		}
		else
		{
			setupMemberVariables();
			String name = getName();
			if (name.equals(NO_ENCRYPTION))
			{
				getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S08003_NAME_BESIDES_NONE), LOGGER);
			}

			if (masterPassword == null && openPassword == null)
			{
				getDdx().logInvalidMessage(
						MsgUtil.getMsg(DDXMMsgSet.DDXM_S08005_MUST_SPECIFY_ONE_OR_TWO_DIFFERENT_PASSWORDS), LOGGER);
			}
			else
			{
				// Either password may be null here; only the ones that are present are checked for
				// printable ASCII.
				if (!passwordIsNullOrLegal(masterPassword) || !passwordIsNullOrLegal(openPassword))
				{
					getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S08004_ILLEGAL_PASSWORD), LOGGER);
				}
				// At least one password is non-null in this branch, so this matches only when both
				// are set and identical.
				if (equal(masterPassword, openPassword))
				{
					getDdx().logInvalidMessage(
							MsgUtil.getMsg(DDXMMsgSet.DDXM_S08005_MUST_SPECIFY_ONE_OR_TWO_DIFFERENT_PASSWORDS), LOGGER);
				}
			}

			// set encryption level to "All" for compatibility levels 3 and 5,
			// and for level 6 when only file attachments were requested
			if ((compatibilityLevel == 3) || (compatibilityLevel == 5))
			{
				// Levels 3 and 5 drop both NotMetadata and OnlyFileAttachments, so
				// OnlyFileAttachments survives only for levels 7, 9 and 10.
				encryptionLevel = ENCRYPT_ALL;
			}
			else if ((compatibilityLevel == 6) && (equal(encryptionLevel,
					ENCRYPT_ONLY_FILE_ATTACHMENTS)))
			{
				encryptionLevel = ENCRYPT_ALL;
			}

			// if encryption level is OnlyFileAttachments, then we can't set a Master password
			if (equal(encryptionLevel, ENCRYPT_ONLY_FILE_ATTACHMENTS))
			{
				// Example: Acrobat7 with open password "a" and master "b" keeps "a" and clears
				// "b", so makeEncryptor builds a FileAttachmentEncryptor with "a" alone.
				if (openPassword == null)
				{
					getDdx().logInvalidMessage(
							MsgUtil.getMsg(DDXMMsgSet.DDXM_S08007_SPECIFY_OPENPW_ONLY_FOR_FILE_ATTACHMENTS), LOGGER);
				}
				else
				{
					masterPassword = null;
				}
			}
		}

	}

	public void prepare(Context context)
	{
		// Reads the fields as validate left them and builds a new Encryptor on every call.
		this.encryptor = makeEncryptor();
	}

	public List getChildren()
	{
		// The children are the model's open-password-or-permissions list, which
		// setupMemberVariables scans for OpenPassword and Perms entries.
		return super.getOpenPasswordOrPermissions();
	}

	public void setChildren(List children)
	{
		// Clears the existing list first, so the new children replace it rather than being
		// appended.
		super.unsetOpenPasswordOrPermissions();
		super.getOpenPasswordOrPermissions().addAll(children);
	}

	private boolean passwordIsNullOrLegal(String password)
	{
		boolean isNullOrLegal = false;
		if (password == null)
		{
			isNullOrLegal = true;
		}
		else
		{
			isNullOrLegal = PasswordEncryptionProfile.passwordIsLegal(password);
		}
		return isNullOrLegal;
	}

	/**
	 * Null-safe string equality: two nulls are equal, and a null never equals a non-null.
	 */
	private boolean equal(String s1, String s2)
	{
		boolean same = false;
		if (s1 == null)
		{
			if (s2 == null)
			{
				same = true;
			}
		}
		else
		{
			same = s1.equals(s2);
		}
		return same;
	}

	private Encryptor makeEncryptor()
	{
		Encryptor e = null;
		// Attachment-only encryption ignores the permission fields and any master password.
		if (equal(encryptionLevel, ENCRYPT_ONLY_FILE_ATTACHMENTS))
		{
			e = new FileAttachmentEncryptor(openPassword, compatibilityLevel, getDdx().getEnvironment().isFipsCompliant());
		}
		else
		{
			// construct a granular permissions object
			StandardEncryptionPermissions perm = StandardEncryptionPermissions.newInstanceNone();

			// Starts from no permissions. Level 3 then gets fill, extract, assemble and
			// high-resolution printing as a baseline, and every later step only adds rights.
			if (compatibilityLevel == PermissionEncryptor.ACROBAT_3)
			{
				// baseline permissions for Acrobat 3
				perm.allowFill(true);
				perm.allowExtract(true);
				perm.allowAssemble(true);
				perm.allowPrintHigh(true);
				perm.allowPrintLow(false);
			}

			// copy accessibility
			if (equal(screenReadingPermission, Perms.SCREEN_READING_YES))
			{
				perm.allowExtract(true);
				if (compatibilityLevel == PermissionEncryptor.ACROBAT_3)
				{
					perm.allowCopy(true);
				}
			}
			else
			{
				// Turning screen reading off also forces copying off, overriding a copy value of
				// Yes, by overwriting the field itself.
				copyPermission = "No";
			}

			// copy
			if (equal(copyPermission, Perms.COPY_YES))
			{
				perm.allowCopy(true);
			}

			// print
			if (printPermission.equals(Perms.PRINT_HIGH))
			{
				// High resolution also grants low. Any other print value, such as No, adds
				// nothing, though level 3 keeps its baseline high-resolution grant.
				perm.allowPrintLow(true);
				perm.allowPrintHigh(true);
			}
			else if (printPermission.equals(Perms.PRINT_LOW))
			{
				perm.allowPrintLow(true);
			}

			// edit
			if (editPermission.equals(Perms.EDIT_ALL)
					|| editPermission.equals(Perms.EDIT_NOT_EXTRACT))
			{
				// The deprecated All is treated exactly like NotExtract.
				perm.allowModify(true);
				perm.allowAdd(true);
				perm.allowFill(true);
			}
			else if (editPermission.equals(Perms.EDIT_COMMENTS_FORM_FILLIN_SIGN))
			{
				perm.allowAdd(true);
				perm.allowFill(true);
			}
			else if (editPermission.equals(Perms.EDIT_FORM_FILLIN_SIGN))
			{
				// Only at level 3 do form filling and document assembly also grant modify.
				if (compatibilityLevel == PermissionEncryptor.ACROBAT_3)
				{
					perm.allowModify(true);
				}
				perm.allowFill(true);
			}
			else if (editPermission.equals(Perms.EDIT_DOC_ASSEMBLY))
			{
				if (compatibilityLevel == PermissionEncryptor.ACROBAT_3)
				{
					perm.allowModify(true);
				}
				perm.allowAssemble(true);
			}

			// Metadata stays encrypted for every level except NotMetadata; for example, Acrobat7
			// with NotMetadata passes false.
			boolean encryptMetaData = !(equal(encryptionLevel, PasswordEncryptionProfile.ENCRYPT_NOT_METADATA));
			e = new PermissionEncryptor(masterPassword, openPassword, compatibilityLevel, encryptMetaData, perm, getDdx().getEnvironment().isFipsCompliant());
		}
		return e;
	}

	private void setupMemberVariables()
	{
		// encryptionLevel read here may still be changed afterwards by validate.
		compatibilityLevel = getCompatibilityLevelAsInt(getCompatibilityLevel());
		encryptionLevel = getEncryptionLevel();
		Iterator iter = getChildren().iterator();
		while (iter.hasNext())
		{
			// Children are converted before the type checks. If several children of one kind
			// occur, the last one wins.
			Object obj = Node.convertChild(iter.next());
			if (obj instanceof OpenPassword)
			{
				OpenPassword pw = (OpenPassword) obj;
				openPassword = pw.getValue();
			}
			else if (obj instanceof Perms)
			{
				Perms perms = (Perms) obj;
				copyPermission = perms.getCopy();
				screenReadingPermission = perms.getScreenReading();
				// An explicit copy value of Yes forces screen reading on; this mirrors
				// makeEncryptor, where screen reading off forces copy off.
				if (perms.isSetCopy() && copyPermission.equals(Perms.COPY_YES))
				{
					screenReadingPermission = Perms.SCREEN_READING_YES;
				}
				editPermission = perms.getEdit();
				
				// The Perms node is rewritten to NotExtract, but editPermission already holds All;
				// makeEncryptor grants the same rights for both.
				if (perms.isSetEdit() && editPermission.equals(Perms.EDIT_ALL)) {
				    LOGGER.warning(MsgUtil.getMsg(DDXMMsgSet.DDXM_W08001_ALL_EDIT_PERMISSION_DEPRECATED));
				    
				    // The deprecated "All" edit setting is replaced by "NotExtract".
				    perms.setEdit(Perms.EDIT_NOT_EXTRACT);
				}
				
				printPermission = perms.getPrint();
				// The master password comes only from Perms, and only when it is set; otherwise it
				// stays null.
				if (perms.isSetMasterPassword())
				{
					masterPassword = perms.getMasterPassword();
				}
			}
		}
	}

	private int getCompatibilityLevelAsInt(String compatLevel)
	{
		if (compatLevel.equals(PasswordEncryptionProfile.ACROBAT_3))
		{
			return PermissionEncryptor.ACROBAT_3;
		}
		else if (compatLevel.equals(PasswordEncryptionProfile.ACROBAT_6))
		{
			return PermissionEncryptor.ACROBAT_6;
		}
		else if (compatLevel.equals(PasswordEncryptionProfile.ACROBAT_7))
		{
            return PermissionEncryptor.ACROBAT_7;
        }
		else if (compatLevel.equals(PasswordEncryptionProfile.ACROBAT_9))
        {
            return PermissionEncryptor.ACROBAT_9;
        }
		else if (compatLevel.equals(PasswordEncryptionProfile.ACROBAT_X))
        {
            return PermissionEncryptor.ACROBAT_X;
        }
		else
		{
			return PermissionEncryptor.ACROBAT_5;
		}
	}

	public Encryptor getEncryptor()
	{
		return encryptor;
	}
}
