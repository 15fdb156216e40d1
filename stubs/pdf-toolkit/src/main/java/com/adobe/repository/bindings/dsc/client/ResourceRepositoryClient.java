// Stand-in for the application server's resource repository client, written for this project from its callers.
// No repository service runs beside this code, so each read reports that with a RepositoryException,
// which the callers log as a resource not found.
package com.adobe.repository.bindings.dsc.client;

import com.adobe.idp.dsc.clientsdk.ServiceClientFactory;
import com.adobe.repository.RepositoryException;
import com.adobe.repository.RepositoryLoadProfile;
import com.adobe.repository.infomodel.bean.Resource;

public class ResourceRepositoryClient
{
    private RepositoryLoadProfile loadProfile;

    public ResourceRepositoryClient(ServiceClientFactory factory)
    {
    }

    public void setLoadProfile(RepositoryLoadProfile loadProfile)
    {
        this.loadProfile = loadProfile;
    }

    public Resource readResource(String path) throws RepositoryException
    {
        throw new RepositoryException("the repository service is not available in this stand-in; cannot read " + path);
    }
}
