// Stand-in for the application server's application manager, written for this project from its callers.
package com.adobe.idp.applicationmanager.application;

public class ApplicationId
{
    private final String applicationName;

    public ApplicationId(String applicationName)
    {
        this.applicationName = applicationName;
    }

    public String getApplicationName()
    {
        return applicationName;
    }
}
