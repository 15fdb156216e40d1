/*
 * Holds the target locale string of a DDX document and passes it to the processing context.
 * validate may first replace the string with the value resolved through the collateral manager's
 * external data services. prepare then builds a ULocale from whatever string is held and sets it
 * as the context's target locale, so validate must run before prepare for the resolved value to
 * take effect.
 */
package com.adobe.internal.ddxm.ddx;

import com.adobe.agl.util.ULocale;
import com.adobe.internal.ddxm.model.TargetLocaleType;
import com.adobe.internal.pdfm.util.ExternalDataException;
import com.adobe.internal.pdfm.util.ExternalDataUtil;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.util.logging.Level;

public class TargetLocale extends TargetLocaleType {
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(TargetLocale.class);

    public static final ULocale DEFAULT_TARGET_LOCALE = ULocale.ENGLISH;

    public void validate() {
        String targetLocale = null;

        try {
            // Start with the string name of the locale
            targetLocale = (String) ExternalDataUtil.getTypedObject(this.getLocale(), String.class, this.getDdx()
                .getCollateralManager().getExternalDataServices());
            // A null or empty result keeps the original value, as does an ExternalDataException
            // from the lookup.
            if (targetLocale != null && targetLocale.length() != 0) {
                if (LOGGER.isLoggable(Level.FINER))
                    LOGGER.finer("TargetLocale locale=\"" + this.getLocale() + "\" resolved to \"" + targetLocale + "\".");
                setLocale(targetLocale);
            }
        } catch (ExternalDataException e) {
            // the locale didn't resolve; keep it as it is.
        }
    }
    
    public void prepare(Context context) {
        super.prepare(context);
        
        ULocale locale = new ULocale(getLocale());
        context.setTargetLocale(locale);
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("{TargetLocale");
        buf.append(" locale=").append(getLocale());
        buf.append("}");
        return buf.toString();
    }
}
