// Stand-in for the application server's application manager, written for this project from its callers.
package com.adobe.idp.applicationmanager.application;

public class Application
{
    private final ApplicationId applicationId;

    public Application(ApplicationId applicationId)
    {
        this.applicationId = applicationId;
    }

    public ApplicationId getApplicationId()
    {
        return applicationId;
    }
}
