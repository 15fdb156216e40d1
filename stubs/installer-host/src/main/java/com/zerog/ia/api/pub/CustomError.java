/*
 * Stand-in for the installer framework (com.zerog.*): the installer's error log; log() writes the
 * collected entry to the error stream and keeps it.
 */
package com.zerog.ia.api.pub;

import java.util.ArrayList;
import java.util.List;

public class CustomError
{
    private final StringBuilder errors = new StringBuilder();
    private String description = "";
    private String remedialText = "";
    private final List<String> logged = new ArrayList<String>();

    public void appendError(String message, int severity)
    {
        errors.append("  [").append(severity).append("] ").append(message).append('\n');
    }

    public void setLogDescription(String description)
    {
        this.description = description;
    }

    public void setRemedialText(String remedialText)
    {
        this.remedialText = remedialText;
    }

    public void log()
    {
        String entry = "Custom error: " + description + "\n" + errors
                + (remedialText == null || remedialText.length() == 0 ? "" : "  " + remedialText + "\n");
        IASys.err.print(entry);
        logged.add(entry);
        errors.setLength(0);
        description = "";
        remedialText = "";
    }

    /** The entries logged so far. */
    public List<String> getLogged()
    {
        return logged;
    }
}
