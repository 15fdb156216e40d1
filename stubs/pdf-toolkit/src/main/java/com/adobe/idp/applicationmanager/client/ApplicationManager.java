// Stand-in for the application server's application manager client, written for this project from its callers.
// No application manager runs beside this code, so asking it for the applications reports that.
package com.adobe.idp.applicationmanager.client;

import com.adobe.idp.applicationmanager.application.Application;
import com.adobe.idp.applicationmanager.application.ApplicationManagerException;
import com.adobe.idp.dsc.clientsdk.ServiceClientFactory;

import java.util.List;

public class ApplicationManager
{
    public ApplicationManager(ServiceClientFactory factory)
    {
    }

    public List<Application> getApplications() throws ApplicationManagerException
    {
        throw new ApplicationManagerException("the application manager service is not available in this stand-in");
    }
}
