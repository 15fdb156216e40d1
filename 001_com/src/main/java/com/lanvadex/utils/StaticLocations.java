package com.lanvadex.utils;

import java.io.File;

/**
 * Locations shared by the installer plug-ins.
 */
public class StaticLocations
{
    /**
     * Folder for files the plug-ins extract; the pre-install check points it at the installer's
     * temporary folder.
     */
    public static File TempDirectory = new File(System.getProperty("java.io.tmpdir"));
}
