// Stand-in for the PDF toolkit library (services.pdfa2.error), written for this project from its callers: the
// PDF/A-2 errors found on one object, as error code objects (services.pdfa2.error.codes).
package com.adobe.internal.pdftoolkit.services.pdfa2.error;

import java.util.ArrayList;
import java.util.List;

public class PDFA2ErrorSet<T>
{
    private final List<T> errorCodes = new ArrayList<T>();

    public List<T> getErrorCodes()
    {
        return errorCodes;
    }

    public void addErrorCode(T errorCode)
    {
        errorCodes.add(errorCode);
    }

    public boolean isEmpty()
    {
        return errorCodes.isEmpty();
    }
}
