/*
 * Converts the DDX XFA conversion settings into the docbuilder's settings object during prepare,
 * attaching a handle to the XCI source when one is given, and stores that object on the context.
 */
package com.adobe.internal.ddxm.ddx;

import com.adobe.internal.ddxm.model.XCIType;
import com.adobe.internal.ddxm.model.XFAConversionSettingsType;
import com.adobe.internal.pdfm.Handle;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

public class XFAConversionSettings extends XFAConversionSettingsType {
    /**
     * Set on the first getChildren call so the XCI element is added to the child list only once;
     * if there is no XCI at that first call, one set later is never added.
     */
    private boolean initChildren = false;

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("{PDFGenerationSettings");
        buf.append(" tagged=").append(this.isTagged());
        buf.append(" renderAtClient=").append(this.getRenderAtClient());
        buf.append("}");
        return buf.toString();
    }

    public void prepare(Context context) {
        super.prepare(context);
        com.adobe.internal.pdfm.docbuilder.output.XFAConversionSettings settings = new com.adobe.internal.pdfm.docbuilder.output.XFAConversionSettings();
        try {
            // Copies each bean property found by name on both objects; reflection failures are
            // rethrown unchecked.
            BeanUtils.copyProperties(settings, this);
        } catch (IllegalAccessException cause) {
            throw new RuntimeException(cause);
        } catch (InvocationTargetException cause) {
            throw new RuntimeException(cause);
        }

        try {
            // get the proper handle for the source of the XCI

            XCIType xci = this.getXCI();

            // With no XCI element the handle stays null and the settings receive null; any failure
            // opening the XCI source is rethrown as a RuntimeException.
            Handle handle = null;
            if (xci != null) {
                handle = this.getXCI().getDdx().getCollateralManager().getInputStreamHandle(this.getXCI().getSource());
            }
            settings.setXciDocHandle(handle);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        context.setXFAConversionSettings(settings);
    }
    
    public List<Object> getChildren() {
        if (!initChildren) {
            if (this.getXCI() != null)
                super.getChildren().add(this.getXCI());
            initChildren = true;
        }
        return super.getChildren();
    }
}
