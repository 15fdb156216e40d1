/*
 * Runs an external command given in installer variable CUSTOMCODE_LAUNCH_COMMAND, with its
 * arguments separated by '|'. install splits the line and calls launchCommand, then sleeps for
 * CUSTOMCODE_LAUNCH_COMMAND_SLEEP seconds. launchCommand starts the process and drains its output
 * and error streams through AsyncStreamCapture. It waits for the exit code, writes both outputs to
 * a temporary file, and raises IOException when the exit code is not zero. install turns that into
 * an InstallException, which fails the action.
 */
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

public class LaunchProcess extends CustomCodeAction
{
    /**
     * These hold the results of the latest launch. command holds the arguments after Windows
     * quoting, because launchCommand edits the array in place.
     */
    private String command[];
    private int exitCode;
    private byte outputData[];
    private byte errorData[];

    public LaunchProcess()
    {
    }

    public void install(InstallerProxy proxy)
        throws InstallException
    {
        String commandLine = (String)proxy.getVariable("CUSTOMCODE_LAUNCH_COMMAND");
        commandLine = proxy.substitute(commandLine);
        String sleepSeconds = (String)proxy.getVariable("CUSTOMCODE_LAUNCH_COMMAND_SLEEP");
        // Seconds become milliseconds, so "5" gives 5000. This parse is outside the try, so a
        // missing or non-numeric value throws NumberFormatException directly and not an
        // InstallException.
        long sleepMillis = new Long(sleepSeconds).longValue() * 1000L;
        try
        {
            int separator = 0;
            int start = 0;
            ArrayList arguments = new ArrayList();
            // The command and its arguments are separated by '|'
            separator = commandLine.indexOf("|");
            if(separator == -1)
            {
                arguments.add(commandLine);
            } else
            {
                for(; separator != -1; separator = commandLine.indexOf("|", separator + 1))
                {
                    arguments.add(commandLine.substring(start, separator));
                    start = separator + 1;
                }

                arguments.add(commandLine.substring(start, commandLine.length()));
            }
            command = (String[])arguments.toArray(new String[0]);
            launchCommand(command);
            try
            {
                // The pause starts after the process has already exited, because launchCommand
                // waits for it. An interrupt here is only printed.
                Thread.sleep(sleepMillis);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // A failure to launch, a non-zero exit or a bad command line all end up here. The
            // installer gets the exception text.
            throw new InstallException(e.toString());
        }
    }

    public void uninstall(UninstallerProxy proxy)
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

    /**
     * The argument array is changed in place by quoting. The process output is captured before the
     * exit code is checked, so the temporary file gets written even for a failing command.
     */
    public void launchCommand(String arguments[])
        throws IOException
    {
        try
        {
            for(int i = 0; i < arguments.length; i++)
            {
                String argument = arguments[i];
                // On Windows, arguments containing spaces are wrapped in quotes unless they already
                // start with one.
                if(File.separatorChar == '\\' && !argument.startsWith("\"") && argument.indexOf(' ') != -1)
                    argument = "\"" + argument + "\"";
                // Example on Windows: C:\Program Files\tool.exe becomes "C:\Program
                // Files\tool.exe" wrapped in double quotes.
                arguments[i] = argument;
            }

            Process process = Runtime.getRuntime().exec(arguments);
            // Both streams are drained on their own threads from the start. A child that fills one
            // pipe would otherwise block and waitFor would never return.
            AsyncStreamCapture errorCapture = new AsyncStreamCapture(process.getErrorStream());
            AsyncStreamCapture outputCapture = new AsyncStreamCapture(process.getInputStream());
            try
            {
                exitCode = process.waitFor();
                outputData = outputCapture.getContent();
                errorData = errorCapture.getContent();
                // The file gets the prefix "output" and the default ".tmp" suffix. The two
                // setReadable calls first remove read access for everyone, then give it back to
                // the owner only.
                File file = File.createTempFile("output", null);
                file.setReadable(false, false);
                file.setReadable(true, true);
                PrintWriter writer = new PrintWriter(new BufferedWriter(new FileWriter(file)));
                String output = new String(outputData);
                String errors = new String(errorData);
                writer.println("outputdata: " + output);
                writer.println("errorData: " + errors);
                writer.close();
                // The exit code is checked only after the output file has been written and closed.
                if(exitCode != 0)
                    throw new IOException(arguments[0] + " exited with code " + exitCode);
            }
            catch(InterruptedException e)
            {
                e.printStackTrace();
                throw new IOException(e.toString());
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            throw e;
        }
    }
}
