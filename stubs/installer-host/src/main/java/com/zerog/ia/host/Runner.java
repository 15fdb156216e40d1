/*
 * Stand-in for the installer framework (com.zerog.*): the runner, a small host that drives the
 * plug-ins as the installer would. It loads the installer variables from a properties file,
 * then runs the named plug-in classes in order: a custom action is installed (or, with
 * --uninstall, uninstalled) through the host's proxy; a console screen is shown with its title
 * and reads its answers from standard input ("back" returns to the previous screen). At the
 * end it prints the variables the plug-ins set.
 *
 *   java com.zerog.ia.host.Runner [options] variables.properties class [class ...]
 *     --uninstall            run the actions' uninstall step
 *     --registry=FILE        in-memory Windows registry, one line each: KEY|VALUE_NAME=DATA (or KEY)
 *     --resources=DIR        folder of the installer's resources (default: the variables file's)
 *     --strings=FILE         resource strings (default: installer-strings.properties on the class path)
 *     --required-space=BYTES disk space the install needs
 *     --window               show the panels in a wizard window (WizardFrame), which needs a display
 *
 * In the variables file, USER_MAGIC_FOLDER_* become magic folders, and WEB_SERVER_LIST.n.server,
 * .dir, .bin, .script make the list of web servers (WebServerInfo) in WEB_SERVER_LIST.
 */
package com.zerog.ia.host;

import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;
import com.zerog.ia.api.pub.CustomCodeConsoleProxy;
import com.zerog.ia.api.pub.FatalInstallException;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.PreviousRequestException;
import com.zerog.ia.api.pub.UninstallerProxy;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;
import java.util.TreeMap;

import jrunx.connectorinstaller.WebServerInfo;

public class Runner
{
    public static final String STRINGS = "installer-strings.properties";

    private final Installation installation;
    private final InstallerProxy installerProxy;
    private final UninstallerProxy uninstallerProxy;
    private final CustomCodeConsoleProxy consoleProxy;
    private boolean uninstall = false;
    private boolean inputEnded = false;

    public Runner(Installation installation)
    {
        this.installation = installation;
        installerProxy = new InstallerProxy(installation);
        uninstallerProxy = new UninstallerProxy(installation);
        consoleProxy = new CustomCodeConsoleProxy(installation);
    }

    public Installation getInstallation()
    {
        return installation;
    }

    public void setUninstall(boolean uninstall)
    {
        this.uninstall = uninstall;
    }

    /** Loads the default resource strings from the class path. */
    public void loadDefaultStrings() throws IOException
    {
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(STRINGS);
        if (in != null)
        {
            try
            {
                installation.loadStrings(in);
            }
            finally
            {
                in.close();
            }
        }
    }

    /** Sets the variables of the file (see the class comment for the typed ones). */
    public void loadVariables(Properties vars)
    {
        Map<Integer, WebServerInfo> webServers = new TreeMap<Integer, WebServerInfo>();
        for (String name : vars.stringPropertyNames())
        {
            String value = vars.getProperty(name);
            if (name.startsWith("WEB_SERVER_LIST."))
            {
                String[] parts = name.split("\\.");
                Integer n = Integer.valueOf(parts[1]);
                WebServerInfo info = webServers.get(n);
                if (info == null)
                    webServers.put(n, info = new WebServerInfo());
                if (parts[2].equals("server"))
                    info.setWebServer(value);
                else if (parts[2].equals("dir"))
                    info.setWebServerDirectory(value);
                else if (parts[2].equals("bin"))
                    info.setApacheBinPath(value);
                else if (parts[2].equals("script"))
                    info.setApacheScriptPath(value);
            }
            else if (name.startsWith("USER_MAGIC_FOLDER_"))
                installation.setVariable(name, new MagicFolder(value));
            else
                installation.setVariable(name, value);
        }
        if (!webServers.isEmpty())
            installation.setVariable("WEB_SERVER_LIST", new ArrayList<WebServerInfo>(webServers.values()));
        if (installation.getVariable("INSTALLER_LAUNCH_DIR") == null)
            installation.setVariable("INSTALLER_LAUNCH_DIR", System.getProperty("user.dir"));
    }

    /** Loads the registry file: KEY|VALUE_NAME=DATA lines, or a KEY alone. */
    public void loadRegistry(File file) throws IOException
    {
        BufferedReader in = new BufferedReader(new FileReader(file));
        try
        {
            for (String line = in.readLine(); line != null; line = in.readLine())
            {
                if (line.trim().length() == 0 || line.startsWith("#"))
                    continue;
                int bar = line.indexOf('|');
                String key = (bar < 0) ? line.trim() : line.substring(0, bar).trim();
                Map<String, Object> values = installation.getRegistry().get(key.toLowerCase(Locale.ROOT));
                if (values == null)
                {
                    values = new LinkedHashMap<String, Object>();
                    installation.getRegistry().put(key.toLowerCase(Locale.ROOT), values);
                }
                if (bar >= 0)
                {
                    int eq = line.indexOf('=', bar);
                    values.put(line.substring(bar + 1, eq).trim().toLowerCase(Locale.ROOT), line.substring(eq + 1));
                }
            }
        }
        finally
        {
            in.close();
        }
    }

    /**
     * Runs the plug-ins of the named classes in order; false if the install was aborted or the
     * console input ended.
     */
    public boolean run(List<String> classNames) throws Exception
    {
        CustomCodeConsoleAction.cccp = consoleProxy;
        CustomCodeConsoleAction.consoleProxy = consoleProxy;
        installation.getTempDir();
        if (installation.getVariable("INSTALLER_TEMP_DIR") == null)
            installation.setVariable("INSTALLER_TEMP_DIR", installation.getTempDir().getPath());
        installation.startRecording();

        Object[] steps = new Object[classNames.size()];
        Stack<Integer> shown = new Stack<Integer>();
        int i = 0;
        while (i < steps.length && !installation.isAborted() && !inputEnded)
        {
            if (steps[i] == null)
                steps[i] = Class.forName(classNames.get(i)).getDeclaredConstructor().newInstance();
            if (steps[i] instanceof CustomCodeAction)
            {
                runAction((CustomCodeAction) steps[i]);
                i++;
            }
            else if (showScreen((CustomCodeConsoleAction) steps[i]))
            {
                shown.push(i);
                i++;
            }
            else if (!shown.isEmpty())
                i = shown.pop();
        }
        if (installation.isAborted())
            IASys.out.println("Installation aborted (exit code " + installation.getAbortCode() + ")");
        return !installation.isAborted() && !inputEnded;
    }

    private void runAction(CustomCodeAction action)
    {
        String name = action.getClass().getName();
        try
        {
            String status = uninstall ? action.getUninstallStatusMessage() : action.getInstallStatusMessage();
            if (status != null && status.length() > 0)
                IASys.out.println(status);
            if (uninstall)
                action.uninstall(uninstallerProxy);
            else
                action.install(installerProxy);
        }
        catch (FatalInstallException e)
        {
            IASys.err.println("Fatal install error in " + name + ": " + e.getMessage());
            installation.abortInstallation(1);
        }
        catch (InstallException e)
        {
            IASys.err.println("Install error in " + name + ": " + e.getMessage());
        }
        catch (Throwable t)
        {
            // the host logs a custom action's failure and goes on with the install
            IASys.err.println("Custom action " + name + " failed:");
            t.printStackTrace(IASys.err);
        }
    }

    /** Shows a console screen; false if the user asked to go back. */
    private boolean showScreen(CustomCodeConsoleAction screen)
    {
        IASys.out.println();
        IASys.out.println("===============================================================================");
        String title = screen.getTitle();
        if (title != null && title.length() > 0)
        {
            IASys.out.println(title);
            IASys.out.println("-------------------------------------------------------------------------------");
        }
        IASys.out.println();
        try
        {
            screen.executeConsoleAction();
            return true;
        }
        catch (PreviousRequestException e)
        {
            return false;
        }
        catch (ConsoleUtils.InputEndedException e)
        {
            IASys.err.println("Console input ended: the install stops here.");
            inputEnded = true;
            return true;
        }
    }

    /** Prints the variables the plug-ins set, in the order they were (last) set. */
    public void printResults(PrintStream out)
    {
        out.println();
        out.println("Variables set:");
        for (String name : installation.getNamesSetByPlugins())
            out.println("  " + name + "=" + format(installation.getVariable(name)));
        String bundles = installation.getInstallerResources().getChosenInstallBundles();
        if (bundles.length() > 0)
            out.println("Chosen install bundles: " + bundles);
    }

    private static String format(Object value)
    {
        if (value instanceof List)
        {
            StringBuilder b = new StringBuilder("[");
            for (Object item : (List) value)
            {
                if (b.length() > 1)
                    b.append(", ");
                b.append(format(item));
            }
            return b.append("]").toString();
        }
        if (value instanceof WebServerInfo)
            return ((WebServerInfo) value).getWebServerDisplay() + " (" + ((WebServerInfo) value).formatWebServerDir() + ")";
        return String.valueOf(value);
    }

    public static void main(String[] args) throws Exception
    {
        Installation installation = new Installation();
        Runner runner = new Runner(installation);
        File variablesFile = null;
        File resourceDir = null;
        List<String> classes = new ArrayList<String>();
        boolean stringsGiven = false;
        boolean window = false;
        for (String arg : args)
        {
            if (arg.equals("--uninstall"))
                runner.setUninstall(true);
            else if (arg.equals("--window"))
                window = true;
            else if (arg.startsWith("--registry="))
                runner.loadRegistry(new File(arg.substring(11)));
            else if (arg.startsWith("--resources="))
                resourceDir = new File(arg.substring(12));
            else if (arg.startsWith("--strings="))
            {
                FileInputStream in = new FileInputStream(arg.substring(10));
                try
                {
                    installation.loadStrings(in);
                }
                finally
                {
                    in.close();
                }
                stringsGiven = true;
            }
            else if (arg.startsWith("--required-space="))
                installation.getInstallerResources().setRequiredDiskSpace(Long.parseLong(arg.substring(17)));
            else if (variablesFile == null)
                variablesFile = new File(arg);
            else
                classes.add(arg);
        }
        if (variablesFile == null || classes.isEmpty())
        {
            System.err.println("usage: Runner [--uninstall] [--registry=FILE] [--resources=DIR] [--strings=FILE]"
                    + " [--required-space=BYTES] [--window] variables.properties class [class ...]");
            System.exit(2);
        }
        if (!stringsGiven)
            runner.loadDefaultStrings();
        Properties vars = new Properties();
        FileInputStream in = new FileInputStream(variablesFile);
        try
        {
            vars.load(in);
        }
        finally
        {
            in.close();
        }
        runner.loadVariables(vars);
        installation.setResourceDir(resourceDir != null ? resourceDir : variablesFile.getAbsoluteFile().getParentFile());

        boolean completed = window ? new WizardFrame(runner).run(classes) : runner.run(classes);
        runner.printResults(IASys.out);
        IASys.out.flush();
        System.exit(completed ? 0 : (installation.isAborted() ? installation.getAbortCode() : 1));
    }
}
