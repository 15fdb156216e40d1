// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: the engine's
// (unchecked) error, which may carry further errors inserted into it.
package com.adobe.xfa.ut;

import java.util.ArrayList;
import java.util.List;

public class ExFull extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    private final MsgFormat format;
    private final List<ExFull> inserted = new ArrayList<ExFull>();
    private String text;

    public ExFull(MsgFormat format)
    {
        super(format.toString());
        this.format = format;
    }

    public ExFull(String message)
    {
        super(message);
        this.format = null;
    }

    /** Adds another error to this one, at the end (or at the start when atEnd is false). */
    public void insert(ExFull other, boolean atEnd)
    {
        if (atEnd)
            inserted.add(other);
        else
            inserted.add(0, other);
        text = null;
    }

    /** Builds the full message text of this error and the ones inserted into it. */
    public void resolve()
    {
        StringBuilder sb = new StringBuilder(format != null ? format.toString() : super.getMessage());
        for (ExFull other : inserted)
        {
            other.resolve();
            sb.append("; ").append(other.text);
        }
        text = sb.toString();
    }

    @Override
    public String getMessage()
    {
        if (text == null)
            resolve();
        return text;
    }

    @Override
    public String toString()
    {
        return getMessage();
    }
}
