package com.lanvadex.ia.action;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.Properties;

import org.apache.tools.ant.DefaultLogger;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;

/**
 * Custom code action that runs an ANT script of the installer's resources. The properties of a
 * properties file, also from the resources, are handed to the script after their installer
 * variables are substituted. Subclasses set the script in configureCustomAction() and run it
 * with ExecuteANTScript.
 */
public abstract class ExecuteANTScriptAction extends CustomCodeAction
{
    /**
     * Stays null until set. doSubstitute then returns text unchanged, and getResourceFile needs it
     * set.
     */
    protected InstallerProxy ip = null;
    protected String ANTMessage = "";
    protected String ANTScriptLocation = "";
    protected String ANTScriptProperties = "";
    protected boolean DoOnInstall = true;

    /**
     * Reads the script settings from the installer variables $ANT_MESSAGE$,
     * $ANT_SCRIPT_LOCATION$, $ANT_SCRIPT_PROPERTIES$ and $ANT_DO_ON_INSTALL$ (true unless "false").
     */
    public void configureCustomAction()
    {
        ANTMessage = doSubstitute("$ANT_MESSAGE$");
        ANTScriptLocation = doSubstitute("$ANT_SCRIPT_LOCATION$");
        ANTScriptProperties = doSubstitute("$ANT_SCRIPT_PROPERTIES$");
        // Any value other than "false", in any case, keeps install-time running on.
        DoOnInstall = !doSubstitute("$ANT_DO_ON_INSTALL$").equalsIgnoreCase("false");
    }

    /**
     * Runs the default target of the script, with the properties of the properties file
     * (none if its name is empty).
     */
    protected void ExecuteANTScript(String propertiesName, String scriptName) throws Exception
    {
        File script = getResourceFile(scriptName);

        Project project = new Project();
        DefaultLogger logger = new DefaultLogger();
        logger.setOutputPrintStream(IASys.out);
        logger.setErrorPrintStream(IASys.err);
        // Verbose and debug messages of the script are not shown.
        logger.setMessageOutputLevel(Project.MSG_INFO);
        project.addBuildListener(logger);
        project.init();

        if (propertiesName != null && !propertiesName.equals(""))
        {
            Properties props = new Properties();
            InputStream in = new FileInputStream(getResourceFile(propertiesName));
            try
            {
                props.load(in);
            }
            finally
            {
                // Closed even when load fails.
                in.close();
            }
            for (Iterator it = props.stringPropertyNames().iterator(); it.hasNext();)
            {
                String name = (String) it.next();
                // Only the values are substituted, not the names. As user properties they cannot
                // be reassigned by the script's own property tasks.
                project.setUserProperty(name, doSubstitute(props.getProperty(name)));
            }
        }

        // Set as a user property so the script sees its own path in ant.file and cannot change it.
        project.setUserProperty("ant.file", script.getAbsolutePath());
        ProjectHelper.configureProject(project, script);
        project.executeTarget(project.getDefaultTarget());
    }

    private File getResourceFile(String name) throws Exception
    {
        URL url = ip.getResource(name);
        if (url == null)
            throw new FileNotFoundException(name);
        // A file: resource is used where it lies. Any other URL is first saved to a file by the
        // proxy.
        if (url.getProtocol().equals("file"))
            return new File(url.toURI());
        return ip.saveURLContentToFile(url);
    }

    protected void logError(CustomError customError, String message)
    {
        customError.appendError(message, 96);
        // The log entry carries the same substituted status message shown during install.
        customError.setLogDescription(doSubstitute(ANTMessage));
        customError.log();
    }

    /** Substitutes the installer variables; before install has set the proxy, the text as it is. */
    protected String doSubstitute(String text)
    {
        if (ip == null)
            return text;
        return ip.substitute(text);
    }

    /** The scripts run at install time only. */
    public void uninstall(UninstallerProxy up)
    {
    }

    public String getInstallStatusMessage()
    {
        return doSubstitute(ANTMessage);
    }

    public String getUninstallStatusMessage()
    {
        // Empty because nothing runs at uninstall.
        return "";
    }
}
