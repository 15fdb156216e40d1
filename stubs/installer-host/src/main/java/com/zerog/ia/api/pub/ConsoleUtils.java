/*
 * Stand-in for the installer framework (com.zerog.*): the console service of console screens.
 * It prints to IASys.out (wrapped to the console's width) and reads the user's answers a line
 * at a time from standard input, or from the reader it is given. Typing "back" at a prompt goes
 * back to the previous screen; the end of the input stops the console run.
 */
package com.zerog.ia.api.pub;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Vector;

public class ConsoleUtils
{
    static final int WIDTH = 79;
    static final String BACK = "back";

    /** The console input ended while a screen was waiting for an answer. */
    public static class InputEndedException extends RuntimeException
    {
        public InputEndedException()
        {
            super("console input ended");
        }
    }

    private BufferedReader in;

    /** Reads the answers from standard input. */
    public ConsoleUtils()
    {
        this(new InputStreamReader(System.in));
    }

    public ConsoleUtils(Reader answers)
    {
        in = (answers instanceof BufferedReader) ? (BufferedReader) answers : new BufferedReader(answers);
    }

    public void wprintln(String text) throws PreviousRequestException
    {
        wprintlnWithBreaks(text);
    }

    /** Prints the text, keeping its line breaks and wrapping longer lines at word boundaries. */
    public void wprintlnWithBreaks(String text) throws PreviousRequestException
    {
        if (text == null)
            text = "";
        String[] lines = text.split("\r?\n", -1);
        for (int i = 0; i < lines.length; i++)
        {
            String line = lines[i];
            while (line.length() > WIDTH)
            {
                int cut = line.lastIndexOf(' ', WIDTH);
                if (cut <= 0)
                    cut = WIDTH;
                IASys.out.println(line.substring(0, cut));
                line = line.substring(cut).trim();
            }
            IASys.out.println(line);
        }
    }

    public String promptAndGetValue(String prompt) throws PreviousRequestException
    {
        return promptAndGetValue(prompt, true);
    }

    /**
     * Prints the prompt and returns the line typed (without its line end). With allowBack,
     * "back" goes to the previous screen instead.
     */
    public String promptAndGetValue(String prompt, boolean allowBack) throws PreviousRequestException
    {
        IASys.out.print(prompt + (prompt.endsWith(":") || prompt.endsWith(" ") ? " " : ": "));
        IASys.out.flush();
        String answer = readLine();
        if (allowBack && answer.trim().equalsIgnoreCase(BACK))
            throw new PreviousRequestException();
        return answer;
    }

    public void enterToContinue() throws PreviousRequestException
    {
        enterToContinue("PRESS <ENTER> TO CONTINUE:");
    }

    public void enterToContinue(String message) throws PreviousRequestException
    {
        promptAndGetValue(message, true);
    }

    /**
     * Lists the choices numbered from 1, the default marked "->", and returns the index
     * (from 0) of the one chosen; an empty answer takes the default, anything else not in the
     * list asks again.
     */
    public int createChoiceListAndGetValue(String prompt, Vector choices, int defaultChoice)
        throws PreviousRequestException
    {
        for (int i = 0; i < choices.size(); i++)
            IASys.out.println((i == defaultChoice ? "  ->" : "    ") + (i + 1) + "- " + choices.get(i));
        IASys.out.println();
        while (true)
        {
            String answer = promptAndGetValue(prompt + " (DEFAULT: " + (defaultChoice + 1) + ")").trim();
            if (answer.length() == 0 && defaultChoice >= 0 && defaultChoice < choices.size())
                return defaultChoice;
            try
            {
                int n = Integer.parseInt(answer);
                if (n >= 1 && n <= choices.size())
                    return n - 1;
            }
            catch (NumberFormatException e)
            {
            }
        }
    }

    private String readLine()
    {
        String line;
        try
        {
            line = in.readLine();
        }
        catch (IOException e)
        {
            line = null;
        }
        if (line == null)
        {
            IASys.out.println();
            throw new InputEndedException();
        }
        if (System.console() == null)
            IASys.out.println(); // the answer was not typed at a terminal, so no line end was echoed
        return line;
    }
}
