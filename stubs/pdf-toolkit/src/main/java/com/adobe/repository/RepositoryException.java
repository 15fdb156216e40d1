// Stand-in for the application server's resource repository, written for this project from its callers.
package com.adobe.repository;

public class RepositoryException extends Exception
{
    private static final long serialVersionUID = 1L;

    public RepositoryException(String message)
    {
        super(message);
    }
}
