package com.lanvadex.ant.windowsdll;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs a program without a console window.
 */
public class ExecProcess
{
    /**
     * Runs exe with the given argument line (double quotes group words into one argument) in
     * dir, or in the current folder when dir is empty; its output is dropped.
     *
     * @return the exit code; 0 if not waiting for it; -1 if it could not be started
     */
    public static int ExecHiddenProcess(String exe, String dir, String args, boolean wait)
    {
        List command = new ArrayList();
        command.add(exe);
        command.addAll(splitArguments(args));
        ProcessBuilder pb = new ProcessBuilder(command);
        if (dir != null && !dir.equals(""))
            pb.directory(new File(dir));
        // Output is discarded rather than piped, so a chatty child cannot block on a full pipe
        // while we wait for it.
        pb.redirectOutput(ProcessBuilder.Redirect.DISCARD);
        pb.redirectError(ProcessBuilder.Redirect.DISCARD);
        try
        {
            Process process = pb.start();
            // The process keeps running; 0 says only that it started.
            if (!wait)
                return 0;
            return process.waitFor();
        }
        catch (IOException e)
        {
            return -1;
        }
        catch (InterruptedException e)
        {
            // Restores the interrupt flag so the caller still sees it. The child may still be
            // running.
            Thread.currentThread().interrupt();
            return -1;
        }
    }

    /**
     * Quotes toggle grouping and are dropped. A quote alone makes an argument, so "" gives one
     * empty argument, and an unclosed quote runs to the end. Example: a "b c" d gives [a, b c, d].
     * A null line gives no arguments.
     */
    static List splitArguments(String args)
    {
        List result = new ArrayList();
        if (args == null)
            return result;
        StringBuffer current = new StringBuffer();
        boolean quoted = false;
        boolean inArg = false;
        for (int i = 0; i < args.length(); i++)
        {
            char c = args.charAt(i);
            if (c == '"')
            {
                quoted = !quoted;
                inArg = true;
            }
            else if (Character.isWhitespace(c) && !quoted)
            {
                if (inArg)
                    result.add(current.toString());
                current.setLength(0);
                inArg = false;
            }
            else
            {
                current.append(c);
                inArg = true;
            }
        }
        if (inArg)
            result.add(current.toString());
        return result;
    }
}
