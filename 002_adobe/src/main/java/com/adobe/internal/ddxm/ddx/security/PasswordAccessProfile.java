/*
 * Registers a named password access profile with the DDX profile manager during identification,
 * then checks during validation that it carries a password. Problems are reported through the DDX
 * invalid-message log rather than thrown.
 */
package com.adobe.internal.ddxm.ddx.security;

import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.PasswordAccessProfileType;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.Msg1;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

/**
 * Named profile holding a password used to access encrypted documents.
 */
public class PasswordAccessProfile extends PasswordAccessProfileType
{
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(PasswordAccessProfile.class);
    
	public void identify(Node parent, DDX ddx, String xmlName)
	{
		super.identify(parent, ddx, xmlName);
		String name = getName();
		// A name that is already registered is reported as a duplicate, quoted in the message or
		// shown as null, but the registration below still goes ahead.
		if (getDdx().getProfileManager().getPasswordAccessProfile(name) != null)
		{
		    Msg1 msg1 = DDXMMsgSet.DDXM_S08014_PASSWORD_ACCESS_DUPLICATE_PROFILE;
		    String errorName = "null";
		    if (name != null)
			{
			    errorName = "\"" + name + "\"";
			}
		    ddx.logInvalidMessage(MsgUtil.getMsg(msg1, errorName), LOGGER);
		}
		getDdx().getProfileManager().addPasswordAccessProfile(name, this);
	}

	public void validate()
	{
		super.validate();
		if (!isSetPassword()) {
		    getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S08001_MUST_SPECIFY_ACCESS_PASSWORD), LOGGER);
		}
	}
}
