/*
 * Stand-in for the installer framework (com.zerog.*): a folder the installer names by a
 * variable (USER_MAGIC_FOLDER_n); its text is its path.
 */
package com.zerog.ia.installer.util.magicfolders;

public class MagicFolder
{
    private final String path;

    public MagicFolder(String path)
    {
        this.path = path;
    }

    public String getPath()
    {
        return path;
    }

    public String toString()
    {
        return path;
    }
}
