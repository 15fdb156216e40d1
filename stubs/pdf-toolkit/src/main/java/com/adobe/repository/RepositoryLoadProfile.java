// Stand-in for the application server's resource repository, written for this project from its callers:
// which attributes of a resource a read loads.
package com.adobe.repository;

import java.util.BitSet;

public class RepositoryLoadProfile
{
    private final boolean loadAll;
    private final BitSet projected = new BitSet();

    public RepositoryLoadProfile(boolean loadAll)
    {
        this.loadAll = loadAll;
    }

    public void project(int attribute)
    {
        projected.set(attribute);
    }
}
