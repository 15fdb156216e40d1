/*
 * Stand-in for the installer framework (com.zerog.*): the chosen install bundles and the disk
 * space figures of the install target.
 */
package com.zerog.ia.api.pub;

import com.zerog.ia.host.Installation;

import java.io.File;

public class InstallerResources
{
    private final Installation installation;
    private String chosenInstallBundles = "";
    private long requiredDiskSpace = 0L;

    public InstallerResources(Installation installation)
    {
        this.installation = installation;
    }

    public void setChosenInstallBundles(String bundles)
    {
        chosenInstallBundles = bundles;
    }

    public String getChosenInstallBundles()
    {
        return chosenInstallBundles;
    }

    /** The size of what the installer lays down (the host's setting). */
    public long getRequiredDiskSpace()
    {
        return requiredDiskSpace;
    }

    public void setRequiredDiskSpace(long bytes)
    {
        requiredDiskSpace = bytes;
    }

    /** Free space on the volume of $USER_INSTALL_DIR$ (its nearest existing folder); 0 if unknown. */
    public long getAvailableDiskSpace()
    {
        File f = new File(installation.substitute("$USER_INSTALL_DIR$")).getAbsoluteFile();
        while (f != null && !f.exists())
            f = f.getParentFile();
        return (f == null) ? 0L : f.getUsableSpace();
    }
}
