/*
 * Tests MulticastListener's request decoding, and its reply to an audit request over a real socket
 * pair bound only to loopback. A request is a four-byte header followed by a text body naming the
 * port to reply to. The reply sent back over TCP is checked field by field: host name, digest of
 * the serial, edition, build and a flag.
 */
package coldfusion.license;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.DataInputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.MessageDigest;

import org.junit.Test;

import coldfusion.Version;

public class MulticastListenerTest
{
    private static final String GROUP = "239.255.42.99";

    /**
     * Byte 0 stays 0, bytes 1 and 2 are the marker 1 and 2, and byte 3 holds the body length. The
     * length fits in one byte, so the body must be no longer than 255 bytes.
     */
    private static byte[] request(String text) throws Exception
    {
        byte[] body = text.getBytes("UTF-8");
        byte[] msg = new byte[4 + body.length];
        msg[1] = 1;
        msg[2] = 2;
        msg[3] = (byte) body.length;
        System.arraycopy(body, 0, msg, 4, body.length);
        return msg;
    }

    @Test
    public void decodeMessageReadsOnlyMarkedRequests() throws Exception
    {
        assertEquals("Send me info,4000", MulticastListener.decodeMessage(request("Send me info,4000")));
        // The listener must reject three inputs: a wrong marker byte, a length of 9 with only one
        // body byte, and a message shorter than the header.
        assertNull(MulticastListener.decodeMessage(new byte[] {0, 1, 3, 1, 65}));
        assertNull(MulticastListener.decodeMessage(new byte[] {0, 1, 2, 9, 65}));
        assertNull(MulticastListener.decodeMessage(new byte[] {0, 1, 2}));
    }

    /**
     * The listener as startListeners builds it, bound on loopback only and joined to no group, so the
     * request and the reply stay on this machine.
     */
    @Test(timeout = 20000)
    public void auditRequestGetsReplyOnThisMachine() throws Exception
    {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // The socket is bound to an ephemeral loopback port and never joined to the group, so the
        // request is sent straight to that port.
        MulticastSocket socket = new MulticastSocket(new InetSocketAddress(loopback, 0));
        MulticastListener listener = new MulticastListener(socket, new DatagramPacket(new byte[8912], 8912),
            InetAddress.getByName(GROUP));
        listener.start();
        ServerSocket replies = new ServerSocket(0, 1, loopback);
        // The 5-second accept timeout makes a listener that never replies fail the test, instead
        // of letting it run until the 20-second test timeout.
        replies.setSoTimeout(5000);
        DatagramSocket sender = new DatagramSocket(0, loopback);
        try
        {
            // The request body carries the port of the reply server socket, which is where the
            // listener connects back.
            byte[] msg = request("Send me info," + replies.getLocalPort());
            sender.send(new DatagramPacket(msg, msg.length, loopback, socket.getLocalPort()));
            Socket reply = replies.accept();
            DataInputStream in = new DataInputStream(reply.getInputStream());
            // The reply starts with the bytes 0 and 1, followed by tagged fields 16 to 20 in that
            // order.
            assertEquals(0, in.read());
            assertEquals(1, in.read());
            assertEquals(InetAddress.getLocalHost().getHostName(), field(in, 16));
            // With no serial set, field 17 is expected to be the MD5 digest of an empty serial.
            // Both sides turn that digest into a String the same way.
            String digest = new String(MessageDigest.getInstance("MD5").digest("".getBytes()));
            assertArrayEquals(digest.getBytes("UTF-8"), field(in, 17).getBytes("UTF-8"));
            assertEquals("developer", field(in, 18));
            assertEquals(Version.getBuild(), field(in, 19));
            assertEquals("false", field(in, 20));
            // The stream must end after field 20.
            assertEquals(-1, in.read());
            reply.close();
        }
        finally
        {
            sender.close();
            replies.close();
            // Calling stopListening and then closing the socket unblocks a pending receive, and
            // the join waits at most 2 seconds for the thread to end.
            listener.stopListening();
            socket.close();
            listener.join(2000);
        }
    }

    private static String field(DataInputStream in, int tag) throws Exception
    {
        // Each field is one tag byte, then one length byte, then that many bytes of UTF-8.
        assertEquals(tag, in.read());
        byte[] b = new byte[in.read()];
        in.readFully(b);
        return new String(b, "UTF-8");
    }
}
