// Stand-in for the application server's resource repository, written for this project from its callers.
package com.adobe.repository.infomodel.bean;

import java.util.Date;

public class Resource
{
    private final int objectType;
    private final ResourceContent content;
    private final Date updateTime;

    public Resource(int objectType, ResourceContent content, Date updateTime)
    {
        this.objectType = objectType;
        this.content = content;
        this.updateTime = updateTime;
    }

    public int getObjectType()
    {
        return objectType;
    }

    public ResourceContent getContent()
    {
        return content;
    }

    public Date getUpdateTime()
    {
        return updateTime;
    }
}
