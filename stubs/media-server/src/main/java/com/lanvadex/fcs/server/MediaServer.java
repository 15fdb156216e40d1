/*
 * Stand-in for the media server that 003_fcs's programs talk to; it is not that server. It listens
 * on loopback only, speaks the chunked protocol through 003_fcs's own classes, and serves the
 * applications the programs in com.lanvadex.fcs.test use.
 */
package com.lanvadex.fcs.server;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Listens on the main port (1935) and on the admin port (1111), both on loopback, and holds what
 * connections share: shared objects, live streams and the service registry.
 */
public class MediaServer
{
    int _port;
    int _adminPort;
    File _mediaDir;
    String _adminUser;
    String _adminPassword;

    ServerSocket _server = null;
    ServerSocket _adminServer = null;
    volatile boolean _stopped = false;

    int _nextClientId = 1;
    List<ServerConnection> _connections = new LinkedList<ServerConnection>();
    Map<String, ServerSharedObject> _sharedObjects = new HashMap<String, ServerSharedObject>();
    Map<String, ServerConnection.NetStreamState> _publishers = new HashMap<String, ServerConnection.NetStreamState>();
    List<ServerConnection> _providers = new LinkedList<ServerConnection>();

    public MediaServer(int port, int adminPort, File mediaDir)
    {
        _port = port;
        _adminPort = adminPort;
        _mediaDir = mediaDir;
        _adminUser = System.getProperty("fcs.adminUser", "admin");
        _adminPassword = System.getProperty("fcs.adminPassword", "admin");
    }

    /**
     * Binds both ports; a port of 0 takes a free one, which getPort and getAdminPort then report.
     */
    public void start() throws IOException
    {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        _server = new ServerSocket(_port, 50, loopback);
        _adminServer = new ServerSocket(_adminPort, 50, loopback);
        _port = _server.getLocalPort();
        _adminPort = _adminServer.getLocalPort();
        startAcceptor(_server, false);
        startAcceptor(_adminServer, true);
        log("listening on " + loopback.getHostAddress() + ":" + _port + " and admin port " + _adminPort
            + ", media in " + _mediaDir.getAbsolutePath());
    }

    public int getPort()
    {
        return _port;
    }

    public int getAdminPort()
    {
        return _adminPort;
    }

    public void stop()
    {
        _stopped = true;
        try
        {
            if (_server != null) _server.close();
            if (_adminServer != null) _adminServer.close();
        }
        catch (IOException e)
        {
        }
        List<ServerConnection> open;
        synchronized (this)
        {
            open = new ArrayList<ServerConnection>(_connections);
        }
        for (ServerConnection c : open)
        {
            c.close();
        }
    }

    private void startAcceptor(final ServerSocket server, final boolean admin)
    {
        Thread t = new Thread("media-server accept " + server.getLocalPort())
        {
            public void run()
            {
                while (!_stopped)
                {
                    try
                    {
                        Socket socket = server.accept();
                        ServerConnection c;
                        synchronized (MediaServer.this)
                        {
                            c = new ServerConnection(MediaServer.this, socket, admin, _nextClientId++);
                            _connections.add(c);
                        }
                        c.start();
                    }
                    catch (IOException e)
                    {
                        if (!_stopped) log("accept failed: " + e);
                    }
                }
            }
        };
        t.setDaemon(true);
        t.start();
    }

    synchronized void removeConnection(ServerConnection c)
    {
        _connections.remove(c);
        _providers.remove(c);
        for (ServerSharedObject so : _sharedObjects.values())
        {
            so.release(c);
        }
        _publishers.values().removeIf(s -> s.owner() == c);
        for (ServerConnection.NetStreamState publisher : _publishers.values())
        {
            publisher._subscribers.removeIf(s -> s.owner() == c);
        }
    }

    synchronized ServerSharedObject getSharedObject(String app, String name)
    {
        String key = app + "/" + name;
        ServerSharedObject so = _sharedObjects.get(key);
        if (so == null)
        {
            _sharedObjects.put(key, so = new ServerSharedObject(name));
        }
        return so;
    }

    /**
     * Returns false when another stream already publishes the name.
     */
    synchronized boolean publish(String app, ServerConnection.NetStreamState stream)
    {
        String key = app + "/" + stream._name;
        if (_publishers.containsKey(key)) return false;
        _publishers.put(key, stream);
        return true;
    }

    synchronized void unpublish(String app, ServerConnection.NetStreamState stream)
    {
        _publishers.remove(app + "/" + stream._name, stream);
    }

    /**
     * Adds the stream to the subscribers of a live stream of that name, if one is published.
     */
    synchronized boolean subscribe(String app, ServerConnection.NetStreamState stream)
    {
        ServerConnection.NetStreamState publisher = _publishers.get(app + "/" + stream._name);
        if (publisher == null) return false;
        publisher._subscribers.add(stream);
        return true;
    }

    synchronized void unsubscribe(ServerConnection.NetStreamState stream)
    {
        for (ServerConnection.NetStreamState publisher : _publishers.values())
        {
            publisher._subscribers.remove(stream);
        }
    }

    /**
     * The first registry connection becomes the provider; later ones are requests it serves.
     * Returns the provider to ask, or null when the caller has become the provider.
     */
    synchronized ServerConnection registerService(ServerConnection c)
    {
        for (ServerConnection p : _providers)
        {
            if (p != c) return p;
        }
        _providers.add(c);
        return null;
    }

    static void log(String s)
    {
        System.out.println("[media-server] " + s);
    }

    /**
     * Arguments: [port [adminPort [mediaDir]]]; without them the system properties fcs.port,
     * fcs.adminPort and fcs.media apply, else 1935, 1111 and stubs/media-server/media.
     */
    public static void main(String[] args) throws Exception
    {
        int port = Integer.getInteger("fcs.port", 1935).intValue();
        int adminPort = Integer.getInteger("fcs.adminPort", 1111).intValue();
        String media = System.getProperty("fcs.media", "stubs/media-server/media");
        if (args.length > 0) port = Integer.parseInt(args[0]);
        if (args.length > 1) adminPort = Integer.parseInt(args[1]);
        if (args.length > 2) media = args[2];

        MediaServer server = new MediaServer(port, adminPort, new File(media));
        server.start();
        synchronized (server)
        {
            while (true) server.wait();
        }
    }
}
