// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: message ids.
package com.adobe.xfa.ut;

public final class ResId
{
    public static final int PROTOCOL_ERR_READ = 1;
    public static final int PROTOCOL_ERR_SYS = 2;

    private ResId()
    {
    }

    /** The message text of an id; %1 stands for the argument. */
    static String getText(int resId)
    {
        switch (resId)
        {
            case PROTOCOL_ERR_READ:
                return "Unable to read from %1";
            case PROTOCOL_ERR_SYS:
                return "System error: %1";
            default:
                return "XFA error " + resId + ": %1";
        }
    }
}
