package com.lanvadex.updater.utils;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * Runs a '|'-separated command line from CUSTOMCODE_LAUNCH_COMMAND, then sleeps for
 * CUSTOMCODE_LAUNCH_COMMAND_SLEEP seconds.
 */
public class LaunchProcess extends CustomCodeAction
{
    private String command[];
    private int exitCode;
    private byte outputData[];
    private byte errorData[];

    public LaunchProcess()
    {
    }

    public void install(InstallerProxy installerproxy)
        throws InstallException
    {
        String s = (String)installerproxy.getVariable("CUSTOMCODE_LAUNCH_COMMAND");
        s = installerproxy.substitute(s);
        String s1 = (String)installerproxy.getVariable("CUSTOMCODE_LAUNCH_COMMAND_SLEEP");
        // The sleep value must parse as a whole number; an absent or non-numeric value throws
        // before the command runs.
        long l1 = new Long(s1).longValue() * 1000L;
        try
        {
            int j = 0;
            int i = 0;
            ArrayList arraylist = new ArrayList();
            // The command and its arguments are separated by '|'
            j = s.indexOf("|");
            if(j == -1)
            {
                arraylist.add(s);
            } else
            {
                // Example: "cmd|-a|x y" splits into "cmd", "-a", "x y"; adjacent bars give empty
                // arguments.
                for(; j != -1; j = s.indexOf("|", j + 1))
                {
                    arraylist.add(s.substring(i, j));
                    i = j + 1;
                }

                arraylist.add(s.substring(i, s.length()));
            }
            command = (String[])arraylist.toArray(new String[0]);
            launchCommand(command);
            try
            {
                Thread.sleep(l1);
            }
            catch(Exception exception1)
            {
                exception1.printStackTrace();
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public void uninstall(UninstallerProxy uninstallerproxy)
        throws InstallException
    {
    }

    public String getInstallStatusMessage()
    {
        return "";
    }

    public String getUninstallStatusMessage()
    {
        return "";
    }

    public void launchCommand(String as[])
        throws IOException
    {
        try
        {
            for(int i = 0; i < as.length; i++)
            {
                String s = as[i];
                // On Windows, arguments containing spaces are wrapped in quotes unless they already
                // start with one.
                if(File.separatorChar == '\\' && !s.startsWith("\"") && s.indexOf(' ') != -1)
                    s = "\"" + s + "\"";
                as[i] = s;
            }

            Process process = Runtime.getRuntime().exec(as);
            // Both streams are drained concurrently so the child cannot stall writing output while
            // waitFor blocks.
            AsyncStreamCapture asyncstreamcapture = new AsyncStreamCapture(process.getErrorStream());
            AsyncStreamCapture asyncstreamcapture1 = new AsyncStreamCapture(process.getInputStream());
            try
            {
                exitCode = process.waitFor();
                // getContent waits on each capture's lock until its stream ends, so output is
                // complete here.
                outputData = asyncstreamcapture1.getContent();
                errorData = asyncstreamcapture.getContent();
                File file = File.createTempFile("output", null);
                file.setReadable(false, false);
                file.setReadable(true, true);
                PrintWriter printwriter = new PrintWriter(new BufferedWriter(new FileWriter(file)));
                String s1 = new String(outputData);
                String s2 = new String(errorData);
                printwriter.println("outputdata: " + s1);
                printwriter.println("errorData: " + s2);
                printwriter.close();
            }
            catch(InterruptedException interruptedexception)
            {
                interruptedexception.printStackTrace();
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
