/*
 * Stand-in for the installer framework (com.zerog.*): what every proxy the host hands a
 * plug-in does (installer, uninstaller, console and panel proxies alike), over the shared
 * state of the run.
 */
package com.zerog.ia.host;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Locale;

public abstract class HostProxy
{
    protected final Installation installation;

    protected HostProxy(Installation installation)
    {
        this.installation = installation;
    }

    public Installation getInstallation()
    {
        return installation;
    }

    /** The variable's value (name with or without $...$), or null if it is unset. */
    public Object getVariable(String name)
    {
        return installation.getVariable(name);
    }

    /** Sets the variable and returns its previous value. */
    public Object setVariable(String name, Object value)
    {
        return installation.setVariable(name, value);
    }

    public String substitute(String text)
    {
        return installation.substitute(text);
    }

    public String getValue(String key)
    {
        return installation.getValue(key);
    }

    public String getValue(String key, Locale locale)
    {
        return installation.getValue(key, locale);
    }

    public URL getResource(String name)
    {
        return installation.getResource(name);
    }

    public File saveURLContentToFile(URL url) throws IOException
    {
        return installation.saveURLContentToFile(url);
    }

    public Object getService(Class type)
    {
        return installation.getService(type);
    }

    public void abortInstallation(int exitCode)
    {
        installation.abortInstallation(exitCode);
    }
}
