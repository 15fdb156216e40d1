/*
 * Keeps a client-side copy of a named key/value store that is synchronized with a server through
 * container messages on a NetConnection. getRemote keeps one instance per name, remote URI
 * (compared ignoring protocol) and persistence kind in a static map. connect registers a
 * per-connection MessageHandler that finds the instance by name and passes incoming messages to
 * processMessage. Local writes mark slots dirty, and updateServer sends them and marks them
 * waiting; server events (change, success, remove, clear, status, send) return slots to valid and
 * reach registered sinks as sync or status dispatches. _waitForUseSuccess blocks all sends until
 * the use acknowledgment arrives, and _waitingForOnSync lets only one update be outstanding until
 * the next server reply.
 */
package com.lanvadex.fcs.client;

import com.lanvadex.fcs.common.Message;
import com.lanvadex.fcs.common.MessageDispatcher;
import com.lanvadex.fcs.common.OnMessageHandler;
import com.lanvadex.fcs.common.StatusInfo;
import com.lanvadex.fcs.common.SyncInfo;
import com.lanvadex.fcs.shared.Globals;
import com.lanvadex.fcs.shared.TCJavaSerializer;
import com.lanvadex.fcs.shared.TCMessage;
import com.lanvadex.fcs.util.Util;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class SharedObject implements Globals
{
    /**
     * Marks an object as persistent on the server with no local copy: the constructor sets
     * kPersistServer but neither loads from it nor sets kPersistClient, and updateLocal never
     * stores to it.
     */
    public static final Storage ON_SERVER_ONLY = new Storage() {
        public Data load() {
            return null;
        }
        public void store(Data data) {
        }
        public void remove() {
        }
    };

    /**
     * Local persistence hook: load is called once by the constructor, store by updateLocal (from
     * flush, and from close when kPersistClient is set), and remove by the static remove.
     */
    public interface Storage
    {
        public Data load();
        public void store(Data data);
        public void remove();
    }

    /**
     * Snapshot handed to Storage; when built by updateLocal, slots is the live _data map of name
     * to Slot itself.
     */
    public static class Data
    {
        public String name;
        public String path;
        public int magic;
        public long version;
        public Map slots;
        public Data(String name, String path, int magic, long version, Map slots) {
            this.name = name;
            this.path = path;
            this.magic = magic;
            this.version = version;
            this.slots = slots;
        }
    }

    public static synchronized SharedObject getRemote(
            String name, String remotePath, Storage storage)
    {
      return getRemote(name, Util.parseURI(remotePath), storage);
    }

    /**
     * Returns the cached instance for the same name, URI and persistence kind, or builds and
     * caches a new one; returns null for an illegal name or a null URI. The key records only
     * whether storage is non-null, so a later call with a different non-null Storage gets the
     * instance built with the first one.
     */
    public static synchronized SharedObject getRemote(
            String name, Util.URI remotePath, Storage storage)
    {
        if (!isNameLegal(name)) {
            return null;
        }
        Handle handle = new Handle(name, remotePath, storage != null);
        if (!handle.valid()) {
            return null;
        }
        SharedObject so = (SharedObject) _sharedObjects.get(handle);
        if (so != null) {
            return so;
        }
        _sharedObjects.put(handle, so = new SharedObject(name, remotePath, storage));
        return so;
    }

    /**
     * Clears local storage and drops the cached instance, but neither closes its connection nor
     * tells the server.
     */
    public static synchronized boolean remove(
            String name, Util.URI remotePath, Storage storage)
    {
        Handle handle = new Handle(name, remotePath, storage != null);
        if (!handle.valid()) {
            return false;
        }
        SharedObject so = (SharedObject) _sharedObjects.get(handle);
        if (so == null) {
            return false;
        }
        if (so._storage != null) {
            so._storage.remove();
        }
        _sharedObjects.remove(handle);
        return true;
    }

    /**
     * Binds to nc only if its URI matches the remote URI ignoring protocol. An existing connection
     * is closed first, even when the new one is then rejected and false is returned.
     */
    public synchronized boolean connect(NetConnection nc)
    {
        if (nc == null) {
            return false;
        }

        if (_nc != null) {
            close();
        }

        if (!_remoteURI.equalsIgnoreProto(nc.getURI())) {
            return false;
        }

        _nc = nc;

        // One MessageHandler per connection serves every shared object on it; the WeakHashMap lets
        // the entry go once the connection object is no longer strongly referenced.
        MessageHandler msgHndlr = (MessageHandler) _msgHandlers.get(nc);
        if (msgHndlr == null) {
            _msgHandlers.put(nc, msgHndlr = new MessageHandler(nc.getURI()));
        }
        _nc._messageDispatcher.registerContainerSink(msgHndlr);

        // The body is the header (name, version, flags, magic) followed by one event: a type byte
        // and a 4-byte payload length, here zero.
        TCJavaSerializer buffer = new TCJavaSerializer();
        putHeader(buffer);
        buffer.PutByte((byte) kEventUse);
        buffer.PutDWord(0);
        TCMessage msg = new TCMessage();
        msg.setMsgID(kMsgContainer);
        msg.write(buffer.GetBuf(), buffer.GetPos());
        // Set before queueing, so any server event processed ahead of use success is skipped.
        _waitForUseSuccess = true;
        _nc._rtmpStream.queueMessage(msg);

        return true;
    }

    /**
     * Saves locally when client persistence is on. For non-local objects it then sends dirty
     * slots, but only if no use or sync reply is pending, and queues a release event before
     * dropping the connection. The object stays cached and can be connected again.
     */
    public synchronized void close()
    {
        if ((_flags & kPersistClient) != 0) {
            updateLocal();
        }
        if ((_flags & kSharedLocal) == 0) {
            updateServer();
            if (_nc != null) {
                TCJavaSerializer buffer = new TCJavaSerializer();
                putHeader(buffer);
                buffer.PutByte((byte) kEventRelease);
                buffer.PutDWord(0);
                TCMessage msg = new TCMessage();
                msg.setMsgID(kMsgContainer);
                msg.write(buffer.GetBuf(), buffer.GetPos());
                _nc._rtmpStream.queueMessage(msg);
            }
        }
        _waitForUseSuccess = false;
        _nc = null;
    }

    public synchronized int getSize()
    {
        // XXX: unsupported
        return 0;
    }

    /**
     * Writes only to local storage; the server is not contacted.
     */
    public synchronized boolean flush()
    {
        updateLocal();
        return false;
    }

    /**
     * Queues a send event whose payload is the handler name followed by each argument. It needs a
     * connected object, since _nc is dereferenced without a check.
     */
    public boolean send(String handler, Object[] args)
    {
        TCJavaSerializer buffer = new TCJavaSerializer();
        putHeader(buffer);
        buffer.PutByte((byte) kEventSendMsg);

        int sizePos = buffer.GetPos();
        buffer.PutDWord(0);

        buffer.PutVar(handler, false);
        for (int i = 0; i < args.length; i++) {
            buffer.PutVar(args[i], false);
        }

        // Back-patches the payload length: if the DWord sits at 40 and writing ends at 100, the
        // stored size is 100 - 40 - 4 = 56.
        int msgPos = buffer.GetPos();
        buffer.SetPos(sizePos);
        buffer.PutDWord(msgPos - sizePos - 4);
        buffer.SetPos(msgPos);

        TCMessage msg = new TCMessage();
        msg.setMsgID(kMsgContainer);
        msg.write(buffer.GetBuf(), buffer.GetPos());
        _nc._rtmpStream.queueMessage(msg);

        return true;
    }

    public synchronized void setAutoUpdate(boolean on)
    {
        _autoUpdate = on;
    }

    public boolean isAutoUpdate()
    {
        return _autoUpdate;
    }

    /**
     * Sends every slot whose state is exactly kDirty, subject to the same gates as the other
     * sends.
     */
    public synchronized void update()
    {
        updateServer();
    }

    public void registerSink(Object o)
    {
        _md.registerSink(o);
    }

    public void unregisterSink(Object o)
    {
        _md.unregisterSink(o);
    }

    /**
     * Returns null both for an unknown name and for a slot whose value is null, which is a pending
     * delete.
     */
    public synchronized Object getProperty(String name)
    {
        Slot slot = (Slot) _data.get(name);
        if (slot == null) {
            return null;
        }
        return slot.value;
    }

    /**
     * A null value marks the slot for deletion, and putSlot then sends a remove request. With
     * auto-update on, only this slot is sent at once; otherwise it waits for update or close.
     */
    public synchronized void setProperty(String name, Object value)
    {
        Slot slot = (Slot) _data.get(name);
        if (slot == null) {
            _data.put(name, slot = new Slot(kDirty, value));
        }
        // On a slot already waiting for an ack this yields kDirty|kWait (3), which putSlot skips.
        // It is resent after a success reply clears kWait and leaves kDirty.
        slot.state |= kDirty;
        slot.value = value;

        if (_autoUpdate) {
            updateServer(name, slot);
        }
    }

    /**
     * Works like setProperty for each entry, but with auto-update on, all changed slots go in one
     * message; keys must be Strings.
     */
    public synchronized void setProperties(Map map)
    {
        Map changes = new HashMap();
        Set entrySet = map.entrySet();
        for (Iterator i = entrySet.iterator(); i.hasNext();) {
            Map.Entry me = (Map.Entry) i.next();
            String name = (String) me.getKey();
            Slot slot = (Slot) _data.get(name);
            if (slot == null) {
                _data.put(name, slot = new Slot(kDirty, me.getValue()));
            }
            slot.state |= kDirty;
            slot.value = me.getValue();
            changes.put(name, slot);
        }
        if (_autoUpdate) {
            updateServer(changes.entrySet());
        }
    }

    /**
     * Rejects null or empty names, control characters, any character in _illegalChars, a double
     * slash, and a first "../" that is at the start or follows a slash. For example, "a/../b"
     * fails and "a../b" passes.
     */
    static boolean isNameLegal(String name)
    {
        if (name == null || name.length() == 0) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (Character.isISOControl(c)) {
                return false;
            }
            if (_illegalChars.indexOf(c) >= 0) {
                return false;
            }
        }
        if (name.indexOf("//") >= 0) {
            return false;
        }
        int i = name.indexOf("../");
        if (i == 0) {
            return false;
        }
        if (i > 0 && name.charAt(i-1) == '/') {
            return false;
        }
        return true;
    }

    /**
     * The buffer is positioned at the version field after the name; the header fields are read and
     * the version and magic from the server are kept for later messages.
     */
    synchronized boolean processMessage(
            TCMessage msg, TCJavaSerializer buffer, int msgEnd)
    {
        // Messages that arrive after close are ignored.
        if (_nc == null) {
            return false;
        }

        // The version is read as unsigned 32-bit into a long, and the flags DWord is skipped. The
        // magic is kept and echoed back by putHeader in every later message.
        _version = buffer.GetDWord() & 0xffffffffL;
        buffer.GetDWord();
        int magic = buffer.GetDWord();

        _magic = magic;

        // One-element out parameter through which GetVar returns the slot name in the change case.
        String[] slotName = new String[1];
        List stateChanges = new LinkedList();
        boolean serverChanged = false;
        boolean clientChanged = false;

        // Each event is a type byte, a 4-byte size and a payload, read until msgEnd.
        while (buffer.GetPos() < msgEnd) {

            int type = (buffer.GetByte() & 0xFF);
            int size = buffer.GetDWord();

            // Until the initial sync arrives, every other event is skipped
            if (_waitForUseSuccess && type != kEventUseSuccess) {
                buffer.SetPos(buffer.GetPos() + size);
                continue;
            }

            switch (type) {
                // Passes the level and code to sinks as a StatusInfo. It counts as a server reply,
                // so pending dirty slots are sent afterwards.
                case kEventStatus: {
                    serverChanged = true;
                    String level = buffer.GetString(2);
                    String code = buffer.GetString(2);
                    _md.dispatch(new StatusInfo(code, level, null, null));
                    break;
                }

                // Drops every slot, including local changes not yet sent.
                case kEventClear: {
                    _data.clear();
                    clientChanged = true;
                    serverChanged = true;
                    stateChanges.add(new SyncInfoImpl("clear", null, null));
                    _saveNeeded = true;
                    break;
                }
                case kEventSendMsg: {
                    // dispatchSendMsg decodes from a separate view, so the outer position is
                    // advanced past the payload here.
                    dispatchSendMsg(buffer.GetBuf(), buffer.GetPos(), size);
                    buffer.SetPos(buffer.GetPos() + size);
                    break;
                }

                // The server value always wins. If the slot had a local change pending or waiting,
                // the code becomes "reject", the old local value is reported and the slot returns
                // to kValid. Only a waiting slot frees the send gate.
                case kEventChange: {
                    Object value = buffer.GetVar(slotName, true);
                    String name = slotName[0];
                    Slot slot = (Slot) _data.get(name);
                    SyncInfoImpl si = new SyncInfoImpl("change", name, null);
                    if (slot != null) {
                        si._oldValue = slot.value;
                        slot.value = value;
                        if (slot.state != kValid) {
                            si._code = "reject";
                            if ((slot.state & kWait) != 0) {
                                serverChanged = true;
                            }
                            slot.state = kValid;
                        }
                    }
                    else {
                        _data.put(name, slot = new Slot(kValid, value));
                    }
                    stateChanges.add(si);
                    _saveNeeded = true;
                    break;
                }

                // The payload lists acknowledged slot names. A slot exactly in kWait is reported
                // as success and, if it was a delete (null value), removed. kWait is cleared
                // either way, so a slot that was dirtied again becomes plain kDirty and is resent.
                case kEventSuccess: {
                    int startPos = buffer.GetPos();
                    clientChanged = buffer.GetPos() == startPos + size;
                    serverChanged = true;
                    _saveNeeded = true;
                    while (buffer.GetPos() < startPos + size) {
                        String name = buffer.GetString(2);
                        Slot slot = (Slot) _data.get(name);
                        if (slot != null) {
                            assert slot.state != kValid;
                            assert (slot.state & kDirty) == 0;
                            if (slot.state == kWait) {
                                stateChanges.add(new SyncInfoImpl("success", name, null));
                                if (slot.value == null) {
                                    _data.remove(name);
                                }
                            }
                            slot.state &= ~kWait;
                        }
                    }
                    break;
                }
                // Reports the delete and removes the slot from _data.
                case kEventRemove: {
                    // serverChanged is set only if the removed slot was waiting for an ack, which
                    // frees the send gate.
                    String name = buffer.GetString(2);
                    Slot slot = (Slot) _data.get(name);
                    if (slot != null) {
                        stateChanges.add(new SyncInfoImpl("delete", name, slot.value));
                        _data.remove(name);
                        if ((slot.state & kWait) != 0) {
                            serverChanged = true;
                        }
                    }
                    _saveNeeded = true;
                    break;
                }
                // Opens the gate; setting both flags makes sinks get a sync and sends slots that
                // are already dirty.
                case kEventUseSuccess: {
                    _waitForUseSuccess = false;
                    clientChanged = true;
                    serverChanged = true;
                    break;
                }
                // Unknown event types are skipped by their size.
                default: {
                    assert false;
                    buffer.SetPos(buffer.GetPos() + size);
                    break;
                }
            }
        }

        // Sinks get one batched sync per message, even when the list is empty after use success.
        if (!stateChanges.isEmpty() || clientChanged) {
            _md.dispatchSync(stateChanges);
            _saveNeeded = true;
        }

        // Clearing the single outstanding-request flag lets the remaining dirty slots go out now.
        if (serverChanged) {
            _waitingForOnSync = false;
            updateServer(); // will check changes
        }

        return true;
    }

    /**
     * Decodes a method name, then parameters, up to pos + len. Names that are not Strings and
     * names in _illegalNames are not dispatched.
     */
    void dispatchSendMsg(byte[] buf, int pos, int len)
    {
        // Bounded at pos + len, so decoding cannot run into the next event.
        TCJavaSerializer buffer = new TCJavaSerializer(buf, pos + len);
        buffer.SetPos(pos);

        Object methodName = buffer.GetVar(false);
        List paramList = new LinkedList();
        while (buffer.GetPos() < pos + len) {
            paramList.add(buffer.GetVar(false));
        }

        if (methodName == null || !(methodName instanceof String)) {
            return;
        }

        if (_illegalNames.contains(methodName)) {
            return;
        }

        _md.dispatch(_nc._rtmpTransport,(String) methodName, null, paramList.toArray());
    }

    void updateLocal()
    {
        if (_storage != null && _storage != ON_SERVER_ONLY) {
            _storage.store(new Data(_name, _remoteURI.toString(),
                                    _magic, _version, _data));
        }
    }

    /**
     * The version is narrowed to int, so the initial -1 is written as -1; flags tell the server
     * about persistence.
     */
    void putHeader(TCJavaSerializer buffer)
    {
        buffer.PutString(_name);
        buffer.PutDWord((int) _version);
        buffer.PutDWord(_flags);
        buffer.PutDWord(_magic);
    }

    /**
     * Writes nothing and returns false for a null slot or one still waiting for an ack; a dirty
     * slot moves to exactly kWait.
     */
    boolean putSlot(TCJavaSerializer buffer, String slotName, Slot slot)
    {
        if (slot == null) {
            return false;
        }
        if ((slot.state & kWait) != 0) {
            return false;
        }
        if ((slot.state & kDirty) != 0) {
            slot.state = kWait;
        }
        // A null value becomes a remove request carrying only the name; otherwise the name and
        // value are written together.
        int type = slot.value == null
                ? kEventRequestRemove
                : kEventRequestChange;
        buffer.PutByte((byte) type);
        int msgStart = buffer.GetPos();
        buffer.PutDWord(0);
        if (type == kEventRequestRemove) {
            buffer.PutString(slotName);
        }
        else {
            buffer.PutVar(slotName, slot.value, false);
        }
        // Same length back-patch as in send.
        int msgEnd = buffer.GetPos();
        buffer.SetPos(msgStart);
        buffer.PutDWord(msgEnd - msgStart - 4);
        buffer.SetPos(msgEnd);
        return true;
    }

    boolean putSlots(TCJavaSerializer buffer, Collection slots)
    {
        boolean changed = false;
        for (Iterator i = slots.iterator(); i.hasNext();) {
            Map.Entry me = (Map.Entry) i.next();
            if (putSlot(buffer, (String) me.getKey(), (Slot) me.getValue())) {
                changed = true;
            }
        }
        return changed;
    }

    /**
     * The exact kDirty test leaves out slots that are kDirty|kWait until their ack arrives.
     */
    void updateServer()
    {
        List changes = new LinkedList();
        for (Iterator i = _data.entrySet().iterator(); i.hasNext();) {
            Map.Entry me = (Map.Entry) i.next();
            if (((Slot) me.getValue()).state == kDirty) {
                changes.add(me);
            }
        }
        updateServer(changes);
    }

    /**
     * Entries are Map.Entry of name to Slot. Nothing is sent while disconnected, before use
     * success, or while an update awaits its reply, and slots stay dirty for a later call. A
     * message is queued only if at least one slot was written, so a header-only buffer is dropped.
     */
    void updateServer(Collection slots)
    {
        if (_nc == null || _waitForUseSuccess || _waitingForOnSync) {
            return;
        }

        TCJavaSerializer buffer = new TCJavaSerializer();

        putHeader(buffer);
        if (putSlots(buffer, slots)) {
            TCMessage msg = new TCMessage();
            msg.setMsgID(kMsgContainer);
            msg.write(buffer.GetBuf(), buffer.GetPos());
            _waitingForOnSync = true;
            _nc._rtmpStream.queueMessage(msg);
        }
    }

    /**
     * Single-slot form with the same gates, used by setProperty.
     */
    void updateServer(String name, Slot slot)
    {
        if (_nc == null || _waitForUseSuccess || _waitingForOnSync) {
            return;
        }

        TCJavaSerializer buffer = new TCJavaSerializer();
        putHeader(buffer);
        if (putSlot(buffer, name, slot)) {
            TCMessage msg = new TCMessage();
            msg.setMsgID(kMsgContainer);
            msg.write(buffer.GetBuf(), buffer.GetPos());
            _waitingForOnSync = true;
            _nc._rtmpStream.queueMessage(msg);
        }
    }

    /**
     * Restores magic, version and slots from local storage when it has data; otherwise _version
     * stays -1 and _magic 0.
     */
    SharedObject(String name, Util.URI remotePath, Storage storage)
    {
        _name = name;
        _remoteURI = remotePath;
        _storage = storage;
        if (_storage != null) {
            _flags |= kPersistServer;
            if (_storage != ON_SERVER_ONLY) {
                Data data = _storage.load();
                if (data != null) {
                    _magic = data.magic;
                    _version = data.version;
                    _data.putAll(data.slots);
                }
                _flags |= kPersistClient;
            }
        }
    }

    /**
     * Cache key. hashCode uses only the name, which stays consistent with equals because equal
     * handles have equal names.
     */
    static class Handle
    {
        Handle(String name, Util.URI remotePath, boolean persistServer) {
            _name = name;
            _remotePath = remotePath;
            _persistent = persistServer;
        }

        boolean valid() {
            return _name != null && _remotePath != null;
        }

        public int hashCode() {
            return _name.hashCode();
        }

        public boolean equals(Object o) {
            if (!(o instanceof Handle)) {
                return false;
            }
            Handle h2 = (Handle) o;
            return _name.equals(h2._name)
                && _remotePath.equalsIgnoreProto(h2._remotePath)
                && _persistent == h2._persistent;
        }

        public String toString() {
            return new StringBuffer().append("{")
                    .append(_name).append(", ")
                    .append(_remotePath).append(", ")
                    .append(_persistent).append("}")
                    .toString();
        }

        String _name = null;
        Util.URI _remotePath = null;
        boolean _persistent = false;
    }

    /**
     * state is a bit set of kDirty and kWait, and kValid when zero.
     */
    public static class Slot implements Cloneable, Serializable
    {
        public int state = kValid;
        public Object value = null;

        Slot(int s, Object v) {
            state = s;
            value = v;
        }
    }

    /**
     * Codes produced in processMessage are clear, change, reject, success and delete.
     */
    class SyncInfoImpl implements SyncInfo
    {
        public String getCode() {
            return _code;
        }

        public String getName() {
            return _name;
        }

        public Object getOldValue() {
            return _oldValue;
        }

        public SyncInfoImpl(String code, String name, Object oldValue) {
            _code = code;
            _name = name;
            _oldValue = oldValue;
        }

        public String toString() {
            return new StringBuffer().append("{")
                    .append(_code).append(", ")
                    .append(_name).append(", ")
                    .append(_oldValue).append("}")
                    .toString();
        }

        public String _code;
        public String _name;
        public Object _oldValue;
    }

    /**
     * Peeks at the name and flags to find the target object, then rewinds to just after the name
     * so processMessage reads the header from the version on.
     */
    static class MessageHandler implements OnMessageHandler
    {
        public MessageHandler(Util.URI remotePath) {
            _remotePath = remotePath;
        }

        public boolean onMessage(Message msg)
        {
            TCMessage rmsg = (TCMessage) msg;
            TCJavaSerializer buffer =
                    new TCJavaSerializer(rmsg.getMsgBuffer(), rmsg.getMsgLen());
            int msgEnd = buffer.GetPos() + rmsg.getMsgLen();

            String name = buffer.GetString(2);
            int pos = buffer.GetPos();
            buffer.GetDWord();
            int flags = buffer.GetDWord();
            buffer.SetPos(pos);

            // The persistence bit from the server's flags must match the storage != null used by
            // getRemote; otherwise no instance is found and the message is dropped.
            Handle handle = new Handle(name, _remotePath, (flags & kPersistServer) != 0);
            SharedObject so;
            // Locks on the class, like the static synchronized methods that guard _sharedObjects.
            synchronized (SharedObject.class) {
                so = (SharedObject) _sharedObjects.get(handle);
            }
            if (so != null) {
                so.processMessage(rmsg, buffer, msgEnd);
            }

            // Returns true whether or not an instance was found.
            return true;
        }

        public void onUnhandledMessage(Message msg)
        {
            // no-op
        }

        Util.URI _remotePath;
    }

    /**
     * Bits of _flags sent in every header.
     */
    static final int kPersistClient = 1;
    static final int kPersistServer = 2;
    static final int kSharedLocal = 4;

    static final int kUnsupportedVersion = 1;
    static final int kSerializationVersion = 4;

    // The slot is in sync with the server
    static final int kValid = 0;
    // The slot was changed locally and needs to be sent to the server
    static final int kDirty = 1;
    // The slot was sent to the server, waiting for ack.
    static final int kWait = 2;

    // Characters that are not allowed in shared object names.
    static final String _illegalChars = "~&\\;:\"',<>? #";

    /**
     * Method names that dispatchSendMsg refuses to forward to sinks.
     */
    static final Set _illegalNames = new HashSet();
    static {
        _illegalNames.add("connect");
        _illegalNames.add("send");
        _illegalNames.add("flush");
        _illegalNames.add("close");
        _illegalNames.add("getSize");
        _illegalNames.add("setFps");
        _illegalNames.add("onSync");
        _illegalNames.add("onStatus");
        _illegalNames.add("data");
        _illegalNames.add("deleteAll");
        _illegalNames.add("getDiskUsage");
    }

    // The following objects are used to share SharedObjects inside the VM.
    static Map _sharedObjects = new HashMap();
    /**
     * Maps NetConnection to its shared MessageHandler.
     */
    static Map _msgHandlers = new WeakHashMap();

    String _name = null;
    int _flags = 0;
    int _magic = 0;
    /**
     * -1 until storage or a server message supplies a version.
     */
    long _version = -1L;
    Util.URI _remoteURI = null;
    Storage _storage = null;
    NetConnection _nc = null;
    MessageDispatcher _md = new MessageDispatcher();
    Map _data = new HashMap();

    /**
     * Set by connect and cleared by use success or close; while true, sends are suppressed and
     * incoming events are skipped.
     */
    boolean _waitForUseSuccess = false;
    /**
     * True from sending an update until the next server reply that sets serverChanged.
     */
    boolean _waitingForOnSync = false;
    boolean _saveNeeded = false;
    boolean _autoUpdate = true;
}
