package com.lanvadex.fcs.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanvadex.fcs.client.MyNetConnection;
import com.lanvadex.fcs.client.NetConnection;
import com.lanvadex.fcs.client.NetStream;
import com.lanvadex.fcs.client.SharedObject;
import com.lanvadex.fcs.client.SyncNetConnection;
import com.lanvadex.fcs.common.Message;
import com.lanvadex.fcs.common.MessageDispatcher;
import com.lanvadex.fcs.common.OnMessageHandler;
import com.lanvadex.fcs.common.OnRemoteCallHandler;
import com.lanvadex.fcs.common.OnStatusHandler;
import com.lanvadex.fcs.common.OnSyncHandler;
import com.lanvadex.fcs.common.RtmpTransport;
import com.lanvadex.fcs.common.StatusInfo;
import com.lanvadex.fcs.common.SyncInfo;
import com.lanvadex.fcs.shared.Globals;
import com.lanvadex.fcs.shared.TCMessage;
import com.lanvadex.fcs.util.Util;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The client classes against the stand-in, started on free loopback ports for each test.
 */
public class MediaServerTest
{
    MediaServer _server;
    List<NetConnection> _open = new ArrayList<NetConnection>();

    @Before
    public void startServer() throws Exception
    {
        _server = new MediaServer(0, 0, new File("media"));
        _server.start();
    }

    @After
    public void stopServer()
    {
        for (NetConnection nc : _open) nc.close();
        _server.stop();
    }

    String url(String host, String app)
    {
        return "rtmp://" + host + ":" + _server.getPort() + "/" + app;
    }

    <T extends NetConnection> T opened(T nc)
    {
        _open.add(nc);
        return nc;
    }

    SyncNetConnection connect(String app, Object... args) throws Exception
    {
        SyncNetConnection nc = opened(new SyncNetConnection());
        nc.connectWait(url("localhost", app), args);
        return nc;
    }

    /**
     * Records status codes, sync changes, audio times and calls, and waits for one of them.
     */
    public static class Recorder implements OnStatusHandler, OnSyncHandler, OnMessageHandler
    {
        List<String> _events = new ArrayList<String>();

        synchronized void add(String event)
        {
            _events.add(event);
            notifyAll();
        }

        synchronized void await(String event) throws InterruptedException
        {
            long end = System.currentTimeMillis() + 10000;
            while (!_events.contains(event))
            {
                long left = end - System.currentTimeMillis();
                if (left <= 0) fail("no " + event + " in " + _events);
                wait(left);
            }
        }

        synchronized int count(String prefix)
        {
            int n = 0;
            for (String e : _events) if (e.startsWith(prefix)) n++;
            return n;
        }

        public void onStatus(StatusInfo info)
        {
            add(info.getCode());
        }

        public void onSync(List list)
        {
            for (Object o : list) add(((SyncInfo) o).getCode() + " " + ((SyncInfo) o).getName());
        }

        public boolean onMessage(Message message)
        {
            return false;
        }

        public void onUnhandledMessage(Message message)
        {
            if (message.getType() == Globals.kMsgAudio) add("audio " + message.getTime());
        }
    }

    public static class Greeted extends Recorder implements OnRemoteCallHandler
    {
        Map<String, Object> _args = new ConcurrentHashMap<String, Object>();

        public Object GoodMorning(String s)
        {
            _args.put("GoodMorning", s);
            add("GoodMorning");
            return "Top of the morning!";
        }

        public Object GoodEvening(String s)
        {
            _args.put("GoodEvening", s);
            add("GoodEvening");
            return "Goodnight!";
        }

        public Object recvArray(Map map)
        {
            _args.put("map", map);
            add("map");
            return null;
        }

        public Object recvArray(double[] numbers)
        {
            _args.put("numbers", numbers);
            add("numbers");
            return null;
        }

        public Object recvArray(Object[] mixed)
        {
            _args.put("mixed", mixed);
            add("mixed");
            return null;
        }

        public Object onResolve(String method, Object[] args) throws NoSuchMethodException
        {
            throw new NoSuchMethodException(method);
        }
    }

    public static class Foo
    {
        public int a = 23;
        public String b = "aString";
    }

    public static class Player extends Recorder implements OnRemoteCallHandler
    {
        public void foo(String a, String b)
        {
            add("foo " + a + " " + b);
        }

        public Object onResolve(String method, Object[] args) throws NoSuchMethodException
        {
            throw new NoSuchMethodException(method);
        }
    }

    /**
     * Provides a service: on a request it opens a connection to the app the path names, as
     * ServiceTest does.
     */
    public class Provider extends Recorder implements OnRemoteCallHandler
    {
        public String Welcome(String s)
        {
            add("Welcome " + s);
            return "Thank you";
        }

        public Object onRequest(String id, String path) throws Exception
        {
            add("onRequest " + path);
            String[] parts = path.split("/");
            opened(new SyncNetConnection("service")).connectWait(url("localhost", parts[parts.length - 2] + "/" + parts[parts.length - 1]));
            return "sweet!";
        }

        public Object onResolve(String method, Object[] args) throws NoSuchMethodException
        {
            throw new NoSuchMethodException(method);
        }
    }

    /**
     * A provider whose onRequest fails; like ServiceTest it answers methods it lacks with null.
     */
    public static class FailingProvider extends Recorder implements OnRemoteCallHandler
    {
        public Object onRequest(String id, String path)
        {
            add("onRequest " + path);
            throw new IllegalStateException("cannot serve " + path);
        }

        public Object onResolve(String method, Object[] args)
        {
            return null;
        }
    }

    @Test
    public void connectAndCall() throws Exception
    {
        SyncNetConnection nc = connect("hello");
        assertEquals("Hello! You said: how do you do?", nc.callWait("hello", "how do you do?"));
        try
        {
            nc.callWait("noSuchMethod");
            fail();
        }
        catch (SyncNetConnection.RemoteException e)
        {
            assertEquals("NetConnection.Call.Failed", e.statusInfo.getCode());
        }
    }

    @Test(timeout = 20000)
    public void callWaitWithoutAConnectionFails() throws Exception
    {
        MyNetConnection nc = opened(new MyNetConnection());
        for (int i = 0; i < 2; i++)
        {
            try
            {
                nc.callWait("hello", new Object[] { "x" });
                fail();
            }
            catch (MyNetConnection.MyRemoteException e)
            {
                assertTrue(e.getMessage(), e.getMessage().contains("NetConnection.Call.Failed"));
            }
            nc.connectWait(url("localhost", "hello"), new Object[0]);
            assertEquals("Hello! You said: x", nc.callWait("hello", new Object[] { "x" }));
            nc.close();
        }
    }

    @Test
    public void echoOfLongStrings() throws Exception
    {
        SyncNetConnection nc = connect("hello");
        // the last answer is longer than the server sends without the client's acknowledgements
        for (int length : new int[] { 40000, 70000, 3000000 })
        {
            char[] chars = new char[length];
            Arrays.fill(chars, 'e');
            String s = new String(chars);
            assertEquals(s, nc.callWait("Echo", s));
        }
    }

    @Test
    public void serverCallsClientBackWithWhatItSent() throws Exception
    {
        Greeted greeted = new Greeted();
        NetConnection nc = opened(new NetConnection());
        nc.registerSink(greeted);
        nc.connect(url("localhost", "hello"), new Object[] { new Object[] { 1, 2.0, false, "Mixed" }, new Foo(), "Wanna talk?" });
        for (String call : new String[] { "GoodMorning", "GoodEvening", "map", "numbers", "mixed" }) greeted.await(call);

        assertEquals("you said: Wanna talk?", greeted._args.get("GoodMorning"));
        assertEquals("welcome to hello", greeted._args.get("GoodEvening"));
        Map<String, Object> foo = new HashMap<String, Object>();
        foo.put("a", 23.0);
        foo.put("b", "aString");
        assertEquals(foo, greeted._args.get("map"));
        assertArrayEquals(new double[] { 1, 2 }, (double[]) greeted._args.get("numbers"), 0);
        assertArrayEquals(new Object[] { 1.0, 2.0, false, "Mixed" }, (Object[]) greeted._args.get("mixed"));
    }

    @Test
    public void playGivesStatusAndTimedAudio() throws Exception
    {
        SyncNetConnection nc = connect("fcsjtest");
        Player player = new Player();
        NetStream ns = new NetStream(nc);
        ns.registerSink(player);
        ns.play("clip0");
        player.await("NetStream.Play.Stop");
        player.await("audio 1.9");
        player.await("NetStream.Play.Reset");
        player.await("NetStream.Play.Start");
        assertEquals(20, player.count("audio "));

        NetStream missing = new NetStream(nc);
        missing.registerSink(player);
        missing.play("noSuchClip");
        player.await("NetStream.Play.StreamNotFound");
    }

    @Test
    public void publishedDataReachesPlayers() throws Exception
    {
        SyncNetConnection nc = connect("fcsjtest");
        Player publisher = new Player();
        NetStream pub = new NetStream(nc);
        pub.registerSink(publisher);
        pub.publish("live1", "live");
        publisher.await("NetStream.Publish.Start");

        Player player = new Player();
        NetStream live = new NetStream(nc);
        live.registerSink(player);
        live.play("live1");
        player.await("NetStream.Play.Start");

        pub.send("foo", new Object[] { "bar", "baz" });
        player.await("foo bar baz");

        NetStream second = new NetStream(nc);
        second.registerSink(publisher);
        second.publish("live1", "live");
        publisher.await("NetStream.Publish.BadName");
    }

    @Test
    public void sharedObjectSyncsBetweenUsers() throws Exception
    {
        // Two hosts for the same server, so the two users are two SharedObject instances.
        SyncNetConnection nc1 = connect("fcsjtest");
        SyncNetConnection nc2 = opened(new SyncNetConnection());
        nc2.connectWait(url("127.0.0.1", "fcsjtest"));

        SharedObject so1 = SharedObject.getRemote("foo", nc1.getURI(), SharedObject.ON_SERVER_ONLY);
        Recorder sync1 = new Recorder();
        so1.registerSink(sync1);
        so1.connect(nc1);
        sync1.await("clear null");
        so1.setProperty("prop1", "A");
        sync1.await("success prop1");

        SharedObject so2 = SharedObject.getRemote("foo", nc2.getURI(), SharedObject.ON_SERVER_ONLY);
        Recorder sync2 = new Recorder();
        so2.registerSink(sync2);
        so2.connect(nc2);
        sync2.await("change prop1");
        assertEquals("A", so2.getProperty("prop1"));

        so2.setProperty("prop1", "B");
        sync2.await("success prop1");
        sync1.await("change prop1");
        assertEquals("B", so1.getProperty("prop1"));

        so1.setProperty("prop1", null);
        sync2.await("delete prop1");
        assertNull(so2.getProperty("prop1"));
    }

    @Test
    public void sharedObjectStoresTheVersionTheServerGave() throws Exception
    {
        SyncNetConnection nc = connect("fcsjtest");
        final List<SharedObject.Data> stored = new ArrayList<SharedObject.Data>();
        SharedObject so = SharedObject.getRemote("kept", nc.getURI(), new SharedObject.Storage()
        {
            public SharedObject.Data load()
            {
                return null;
            }

            public void store(SharedObject.Data data)
            {
                stored.add(data);
            }

            public void remove()
            {
            }
        });
        Recorder sync = new Recorder();
        so.registerSink(sync);
        so.connect(nc);
        sync.await("clear null");
        so.setProperty("prop1", "A");
        sync.await("success prop1");
        so.close();
        assertEquals(1, stored.size());
        assertEquals(1L, stored.get(0).version);
        assertEquals("A", ((SharedObject.Slot) stored.get(0).slots.get("prop1")).value);
    }

    @Test
    public void registryRequestIsServedByTheProvider() throws Exception
    {
        Provider provider = new Provider();
        SyncNetConnection fooserve = opened(new SyncNetConnection("service"));
        fooserve.registerSink(provider);
        fooserve.connectWait(url("localhost", "registry/fooserve"));
        provider.await("Welcome fooserve provides services");

        opened(new SyncNetConnection("service")).connectWait(url("localhost", "registry/foobar"));
        provider.await("onRequest registry/fooserve/foobar");
        assertEquals("GoodBye, World!", fooserve.callWait("GoodBye", "World"));
    }

    @Test
    public void requestIsRefusedWhenTheProviderFails() throws Exception
    {
        FailingProvider provider = new FailingProvider();
        SyncNetConnection fooserve = opened(new SyncNetConnection("service"));
        fooserve.registerSink(provider);
        fooserve.connectWait(url("localhost", "registry/fooserve"));
        try
        {
            opened(new SyncNetConnection("service")).connectWait(url("localhost", "registry/foobar"));
            fail();
        }
        catch (SyncNetConnection.RemoteException e)
        {
            assertEquals("NetConnection.Connect.Rejected", e.statusInfo.getCode());
        }
        provider.await("onRequest registry/fooserve/foobar");
    }

    @Test
    public void adminStatsAreMeasuredAndCredentialsChecked() throws Exception
    {
        String admin = "rtmp://localhost:" + _server.getAdminPort() + "/admin";
        SyncNetConnection nc = opened(new SyncNetConnection());
        nc.connectWait(admin, "admin", "admin");
        Map stats = (Map) nc.callWait("getIOStats");
        assertEquals(2.0, stats.get("msg_in"));    // connect and this call
        assertEquals(1.0, stats.get("msg_out"));   // the connect result
        assertTrue(((Double) stats.get("bytes_in")).doubleValue() > 1 + 2 * 1536);
        assertTrue(((Double) stats.get("bytes_out")).doubleValue() > 1 + 2 * 1536);

        try
        {
            opened(new SyncNetConnection()).connectWait(admin, "admin", "wrong");
            fail();
        }
        catch (SyncNetConnection.RemoteException e)
        {
            assertEquals("NetConnection.Connect.Rejected", e.statusInfo.getCode());
        }
    }

    @Test
    public void abortClosesTheSocket() throws Exception
    {
        Recorder recorder = new Recorder();
        MessageDispatcher md = new MessageDispatcher();
        md.registerSink(recorder);
        RtmpTransport t = new RtmpTransport();
        t.connect(Util.parseURI(url("localhost", "hello")), new Object[0], md);
        recorder.await("NetConnection.Connect.Success");
        t.abort();
        recorder.await("NetConnection.Connect.Closed");
        for (int i = 0; i < 100 && connections() > 0; i++) Thread.sleep(50);
        assertEquals("the server saw the socket close", 0, connections());
    }

    int connections()
    {
        synchronized (_server)
        {
            return _server._connections.size();
        }
    }

    static void set(Object o, Class c, String field, Object value) throws Exception
    {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(o, value);
    }

    @Test
    public void audioQueuedOnANewStreamWhileTheWriterPollsIsKept() throws Exception
    {
        // A second thread polls each new stream's audio slot as the pool's writer does, while this
        // thread queues the stream's first audio message; every message must come out.
        RtmpTransport t = new RtmpTransport();
        set(t, RtmpTransport.class, "_connected", true);
        final AtomicReference<RtmpTransport.Stream> current = new AtomicReference<RtmpTransport.Stream>();
        final AtomicReference<TCMessage> got = new AtomicReference<TCMessage>();
        Thread writer = new Thread()
        {
            public void run()
            {
                while (!isInterrupted())
                {
                    RtmpTransport.Stream s = current.get();
                    if (s != null && got.get() == null)
                        got.compareAndSet(null, s.getMessage(null, Globals.kMsgSlotAudio, new int[1], new long[1]));
                }
            }
        };
        writer.start();
        try
        {
            for (int i = 0; i < 20000; i++)
            {
                RtmpTransport.Stream s = t.new Stream(new MessageDispatcher());
                set(s, RtmpTransport.Stream.class, "_blocked", false);
                set(s, RtmpTransport.Stream.class, "_id", 1);
                TCMessage m = new TCMessage();
                m.setMsgID(Globals.kMsgAudio);
                got.set(null);
                current.set(s);
                s.queueMessage(m);
                for (long end = System.currentTimeMillis() + 1000; got.get() == null && System.currentTimeMillis() < end;) Thread.yield();
                assertTrue("message " + i + " lost", got.get() == m);
                current.set(null);
            }
        }
        finally
        {
            writer.interrupt();
        }
    }

    @Test
    public void failedConnectLeavesLaterConnectionsWorking() throws Exception
    {
        int closedPort;
        ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closedPort = s.getLocalPort();
        s.close();

        SyncNetConnection failed = opened(new SyncNetConnection());
        try
        {
            failed.connectWait("rtmp://localhost:" + closedPort + "/hello");
            fail();
        }
        catch (SyncNetConnection.RemoteException e)
        {
            assertEquals("NetConnection.Connect.Failed", e.statusInfo.getCode());
        }
        // A call after the failure asks the connector for a write on the dead channel.
        failed.call("hello", null, "x");
        Thread.sleep(200);

        assertEquals("Hello! You said: again", connect("hello").callWait("hello", "again"));
    }
}
