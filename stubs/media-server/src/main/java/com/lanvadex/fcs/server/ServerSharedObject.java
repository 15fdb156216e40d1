/*
 * Stand-in for the media server that 003_fcs's programs talk to; it is not that server. One shared
 * object of an application, kept in memory while the stand-in runs, read and written as the
 * container messages (type 19) 003_fcs's SharedObject sends and reads.
 */
package com.lanvadex.fcs.server;

import com.lanvadex.fcs.shared.Globals;
import com.lanvadex.fcs.shared.TCJavaSerializer;
import com.lanvadex.fcs.shared.TCMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ServerSharedObject
{
    // Events, as SharedObject numbers them
    static final int USE = 1;
    static final int RELEASE = 2;
    static final int REQUEST_CHANGE = 3;
    static final int CHANGE = 4;
    static final int SUCCESS = 5;
    static final int CLEAR = 8;
    static final int REMOVE = 9;
    static final int REQUEST_REMOVE = 10;
    static final int USE_SUCCESS = 11;

    String _name;
    long _version = 0;
    Map<String, Object> _slots = new LinkedHashMap<String, Object>();
    // Each user with the flags it sent, which go back to it in every message.
    Map<ServerConnection, Integer> _users = new LinkedHashMap<ServerConnection, Integer>();

    ServerSharedObject(String name)
    {
        _name = name;
    }

    /**
     * Applies the events of one message from a user: a change or removal is answered with success
     * to the sender and passed on as change or remove to the other users.
     */
    synchronized void process(ServerConnection c, int flags, TCJavaSerializer in, int end)
    {
        List<String> done = new ArrayList<String>();
        Map<String, Object> changed = new LinkedHashMap<String, Object>();
        List<String> removed = new ArrayList<String>();

        while (in.GetPos() < end)
        {
            int type = in.GetByte() & 0xff;
            int size = in.GetDWord();
            int next = in.GetPos() + size;
            switch (type)
            {
            case USE:
                _users.put(c, Integer.valueOf(flags));
                Event use = new Event(flags);
                use.begin(USE_SUCCESS);
                use.end();
                use.begin(CLEAR);
                use.end();
                for (Map.Entry<String, Object> slot : _slots.entrySet())
                {
                    use.change(slot.getKey(), slot.getValue());
                }
                c.queue(use.toMessage());
                MediaServer.log("client " + c._clientId + " uses shared object " + _name + " (" + _slots.size() + " slots)");
                break;
            case RELEASE:
                release(c);
                break;
            case REQUEST_CHANGE:
            {
                String[] slotName = new String[1];
                Object value = in.GetVar(slotName, true);
                _slots.put(slotName[0], value);
                _version++;
                done.add(slotName[0]);
                changed.put(slotName[0], value);
                removed.remove(slotName[0]);
                break;
            }
            case REQUEST_REMOVE:
            {
                String slotName = in.GetString();
                _slots.remove(slotName);
                _version++;
                done.add(slotName);
                changed.remove(slotName);
                removed.add(slotName);
                break;
            }
            default:
                break;
            }
            in.SetPos(next);
        }

        if (done.isEmpty()) return;
        MediaServer.log("shared object " + _name + " version " + _version + ": changed " + changed.keySet() + ", removed " + removed);
        for (Map.Entry<ServerConnection, Integer> user : _users.entrySet())
        {
            Event e = new Event(user.getValue().intValue());
            if (user.getKey() == c)
            {
                for (String slotName : done)
                {
                    e.begin(SUCCESS);
                    e._out.PutString(slotName);
                    e.end();
                }
            }
            else
            {
                for (Map.Entry<String, Object> slot : changed.entrySet())
                {
                    e.change(slot.getKey(), slot.getValue());
                }
                for (String slotName : removed)
                {
                    e.begin(REMOVE);
                    e._out.PutString(slotName);
                    e.end();
                }
            }
            user.getKey().queue(e.toMessage());
        }
    }

    synchronized void release(ServerConnection c)
    {
        _users.remove(c);
    }

    /**
     * One outgoing container message: the header, then events of a type byte, a size and a body.
     */
    class Event
    {
        TCJavaSerializer _out = new TCJavaSerializer();
        int _sizePos;

        Event(int flags)
        {
            _out.PutString(_name);
            _out.PutDWord((int) _version);
            _out.PutDWord(flags);
            _out.PutDWord(0); // magic
        }

        void begin(int type)
        {
            _out.PutByte((byte) type);
            _sizePos = _out.GetPos();
            _out.PutDWord(0);
        }

        void end()
        {
            int pos = _out.GetPos();
            _out.SetPos(_sizePos);
            _out.PutDWord(pos - _sizePos - 4);
            _out.SetPos(pos);
        }

        void change(String slotName, Object value)
        {
            begin(CHANGE);
            _out.PutVar(slotName, value, true);
            end();
        }

        TCMessage toMessage()
        {
            TCMessage m = new TCMessage();
            m.setMsgID(Globals.kMsgContainer);
            m.write(_out.GetBuf(), _out.GetPos());
            return m;
        }
    }
}
