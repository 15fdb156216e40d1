package com.adobe.internal.pdfm.util;

import com.adobe.logging.MsgUtil;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.util.Iterator;
import java.util.List;

/**
 * Resolves a name through a list of external data services. The first service that handles the
 * name gives the answer; a name that no service handles, or that its service cannot read, throws
 * ExternalDataException, so that callers keep the name as a literal value.
 */
public final class ExternalDataUtil {

    private ExternalDataUtil() {
    }

    public static Object getObject(String name, List<ExternalDataService> services)
            throws ExternalDataException {
        // This form leaves subfolders out.
        return getObject(name, services, false);
    }

    public static Object getObject(String name, List<ExternalDataService> services,
            boolean includeSubFolders) throws ExternalDataException {
        // A null name skips every service and throws not-found.
        if (name != null) {
            Iterator<ExternalDataService> itr = services.iterator();
            while (itr.hasNext()) {
                ExternalDataResult result = itr.next().read(name, includeSubFolders);
                // Service order decides the answer. A null result counts as not handled, and a
                // handled read that failed ends the search without trying later services.
                if (result != null && result.isHandled()) {
                    if (result.isSuccessful()) {
                        return result.getObject();
                    }
                    break;
                }
            }
        }
        throw new ExternalDataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00028_EXTERNAL_DATA_NOT_FOUND, name));
    }

    /**
     * Resolves the name and returns the object when it is of the given type; an object of another
     * type is not data of the kind asked for.
     */
    public static Object getTypedObject(String name, Class<?> type, List<ExternalDataService> services)
            throws ExternalDataException {
        Object value = getObject(name, services);
        // isInstance is false for null, so a null object from a service is reported as the wrong
        // type.
        if (type.isInstance(value)) {
            return value;
        }
        throw new ExternalDataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00029_EXTERNAL_DATA_WRONG_TYPE, name, type.getName()));
    }
}
