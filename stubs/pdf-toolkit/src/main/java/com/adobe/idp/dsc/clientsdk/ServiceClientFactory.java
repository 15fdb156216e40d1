// Stand-in for the application server's service client factory, written for this project from its callers.
// No service container runs beside this code: the clients made from this factory report that their service
// is not available (each with the checked exception its callers handle).
package com.adobe.idp.dsc.clientsdk;

public class ServiceClientFactory
{
    private ServiceClientFactory()
    {
    }

    public static ServiceClientFactory createInstance()
    {
        return new ServiceClientFactory();
    }
}
