/*
 * Prepares a reader-rights element during document building. When a credential alias is set, the
 * alias is looked up through the collateral manager's external data services. A non-empty string
 * result replaces the alias. The element is then registered on the context as its reader-rights
 * settings.
 */
package com.adobe.internal.ddxm.ddx.docbuilder;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.model.ReaderRightsType;
import com.adobe.internal.pdfm.util.ExternalDataException;
import com.adobe.internal.pdfm.util.ExternalDataUtil;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.util.logging.Level;

public class ReaderRights extends ReaderRightsType
{
	private final static AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ReaderRights.class);

	public ReaderRights()
	{
	}

	@Override
	public void prepare(Context context)
	{
		super.prepare(context);

		if (isSetCredentialAlias())
		{
			try {
				String attrString = (String) ExternalDataUtil.getTypedObject(
						getCredentialAlias(), 
						String.class, 
						getDdx()
							.getCollateralManager()
							.getExternalDataServices()
						);

				// A null or empty result leaves the alias as written, so only a real resolution
				// overwrites it.
				if (attrString != null && attrString.length() != 0)
				{
					if(LOGGER.isLoggable(Level.FINER))
					{
						LOGGER.finer(
								"ReaderRights" +
								" credentialAlias=\"" + 
								getCredentialAlias() +
								"\" resolved to" +
								" \"" + 
								attrString +
								"\".");
					}
					setCredentialAlias(attrString );
				}

			} catch (ExternalDataException e) {
				// An unresolved alias is kept as it is.
			}
		}
		// Registration happens whether or not an alias was set or resolved.
		context.setReaderRights(this);
	}

	public String toString()
	{
		return "{ReaderRights}";
	}

}
