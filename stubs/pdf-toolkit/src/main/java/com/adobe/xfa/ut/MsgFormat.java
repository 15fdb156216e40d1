// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: a message id with
// its argument.
package com.adobe.xfa.ut;

public class MsgFormat
{
    private final int resId;
    private final String argument;

    public MsgFormat(int resId, String argument)
    {
        this.resId = resId;
        this.argument = argument;
    }

    @Override
    public String toString()
    {
        return ResId.getText(resId).replace("%1", String.valueOf(argument));
    }
}
