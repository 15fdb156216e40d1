/*
 * Singly linked list node that wraps one TCMessage. Release clears both the payload and the next
 * link, so the node no longer references either one.
 */
package com.lanvadex.fcs.shared;

public class TMsgList
{

    public TMsgList(TCMessage tcmessage)
    {
        fpNext = null;
        fpMsg = null;
        fpMsg = tcmessage;
    }

    public void Release()
    {
        fpMsg = null;
        fpNext = null;
    }

    public TMsgList fpNext;
    public TCMessage fpMsg;
}
