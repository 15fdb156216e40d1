package coldfusion.license;

import coldfusion.Version;
import coldfusion.log.CFLogs;
import coldfusion.server.LicenseService;
import coldfusion.server.ServiceFactory;
import coldfusion.tools.IPUtils;
import coldfusion.util.IPAddressUtils;
import coldfusion.util.RB;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Answers multicast discovery requests with this server's license details. startListeners opens
 * one socket on each non-loopback local address, joins the group and starts one thread per socket.
 * Each thread blocks in receive and decodes the framed datagram into a comma-separated command. On
 * "Send me info,<port>" it connects back over TCP to the sender and writes tagged, length-prefixed
 * fields. stopListening clears a volatile flag, and the thread leaves the group and closes its
 * socket when the loop ends.
 */
class MulticastListener extends Thread implements LicenseListener
{
	private static final String encoding = "UTF-8";

	private volatile boolean running;
	MulticastSocket socket;
	DatagramPacket packet;
	InetAddress group;

	MulticastListener(MulticastSocket socket,DatagramPacket packet,InetAddress group) 
	{
		super("MulticastListener");
		running = true;
		this.socket = socket;
		this.packet = packet;		
		this.group = group;
	}

	/**
	 * Expects the bytes 0, 1, 2, then a length byte, then that many bytes of text. For example
	 * {0,1,2,5,'h','e','l','l','o'} gives "hello". A negative length byte or one past the buffer
	 * end throws, which is caught and yields null. The text is decoded with the platform charset,
	 * not the UTF-8 used for replies.
	 */
	public static String decodeMessage(byte msg[]) 
	{
		try 
		{
			//Parse data
			if (msg.length > 4 && msg[0] == 0 && msg[1] == 1 && msg[2] == 2)
				return new String(msg, 4, msg[3]);
			
			CFLogs.SERVER_LOG.debug(RB.getString(MulticastListener.class,"LicenseAuditService.message.message-error"));
			return null;
		}
		catch (Throwable t)
		{
			CFLogs.SERVER_LOG.debug(RB.getString(MulticastListener.class,"LicenseAuditService.message.message-error"));
            return null;
		}
	}
	
	public void run()
	{
		try
		{	
			while(running) 
			{
				try
				{
					// Blocks until a datagram arrives, so a stop request takes effect only after
					// the next packet.
					socket.receive(packet);
					
					// Rechecked after receive so that a packet arriving after stopListening gets
					// no reply.
					if (running) 
					{
						String msg = decodeMessage(packet.getData());
						if (msg == null) continue;
						
						//Parse data
						StringTokenizer st = new StringTokenizer(msg,",");
						int count = 0;
						String command = "";
						int replyportno = 0;
						
						// The first token is the command and the second the reply port; later
						// tokens are ignored. A port that is not a number blanks the command, so
						// no reply is sent. A missing port leaves it at 0.
						while(st.hasMoreTokens()) 
						{
							String temp = st.nextToken();
							
							if(count == 0 ) 
							{
								command = temp;
							} 
							else if(count == 1) 
							{
								try 
								{
									replyportno = Integer.parseInt(temp.trim());
								} 
								catch(NumberFormatException ne) 
								{
									command = "";
									break;
								}
							} 
							count++;
						}
						
						// If there is a request for server info
						if(command.equalsIgnoreCase("Send me info"))
						{
							// Open socket connetion to the return server(requestor)
							Socket replySocket = new Socket(packet.getAddress(), replyportno);

							LicenseService licService = ServiceFactory.getLicenseService();

							BufferedOutputStream boStream = new BufferedOutputStream(replySocket.getOutputStream());

							// Gather all data that requires to be transmitted
							// Host Name
							String hostname = InetAddress.getLocalHost().getHostName();

							// License Key MD5 Digest
							String digest  = licService.getLicenseKey();

							// Sends an MD5 digest of the key rather than the key itself; the
							// algorithm name is what can raise NoSuchAlgorithmException.
							String md5digest = LicenseDigest.digest2(digest, "MD5");

							// EditionType
							String editionType = licService.getEdition();

							String volume = Boolean.toString(licService.isVolume());

							// Build Info
							String build = Version.getBuild();

							// Write to Stream with markers
							boStream.write(0);
							boStream.write(1);
							boStream.write(16); // host name
							byte b1[] = hostname.getBytes(encoding);
							boStream.write(b1.length);
							boStream.write(b1);
							boStream.write(17); // key digest
							byte b2[] = md5digest.getBytes(encoding);
							boStream.write(b2.length);
							boStream.write(b2);
							boStream.write(18); // edition
							byte b3[] = editionType.getBytes(encoding);
							boStream.write(b3.length);
							boStream.write(b3);
							boStream.write(19); // build
							byte b5[] = build.getBytes(encoding);
							boStream.write(b5.length);
							boStream.write(b5);
							boStream.write(20); // volume
							byte b6[] = volume.getBytes(encoding);
							boStream.write(b6.length);
							boStream.write(b6);

							boStream.flush();
							
							// Close stream
							boStream.close();
						}
					}
				}	 
				catch (IOException e)
				{
					CFLogs.SERVER_LOG.debug("Error while trying to receive message: "+e.toString(),e);
				}
				catch (NoSuchAlgorithmException ne)
				{
					CFLogs.SERVER_LOG.debug(RB.getString(this, "LicenseAuditService.message.md5-error"));
				}
				catch (Throwable t) {}
			}
		}
		finally
		{
			if (socket != null)
			{
				try
				{
					// Runs however the loop ends, releasing group membership before closing the
					// socket.
					socket.leaveGroup(group);
					socket.close();
				}
				catch (IOException e)
				{	
					CFLogs.SERVER_LOG.debug(RB.getString(this, "LicenseAuditService.message.socket-error"));
				}
			}
		}

	}
	
	void stopListening() 
	{
		running = false;
	}
	
	/**
	 * A bad group host gives an empty array; a non-numeric port throws NumberFormatException to
	 * the caller. A failure on one interface is logged and skipped, so the others still get
	 * listeners.
	 */
	public static MulticastListener[] startListeners(String host,String strport) 
	{
		ArrayList out = new ArrayList(5);
        try 
		{
			InetAddress group = InetAddress.getByName(host);
			
			int port = Integer.parseInt(strport);

			InetAddress addrs[] = IPUtils.getAllLocalIPs();

			for (int i=0;i<addrs.length;i++)
			{
				try
				{
					// Loopback addresses are skipped, so at most one listener starts per
					// non-loopback address.
					if (IPAddressUtils.isLocalHost(addrs[i].getHostAddress())) continue;

					MulticastSocket socket = new MulticastSocket(port);

					socket.setInterface(addrs[i]);

					socket.joinGroup(group);

					CFLogs.SERVER_LOG.debug("Starting listener with interface "+addrs[i]);

					// Each listener gets its own buffer and packet, since they receive at the same
					// time.
					byte[] buff = new byte[8912];

					DatagramPacket packet = new DatagramPacket(buff, buff.length);

					MulticastListener listener = new MulticastListener(socket,packet,group);

					listener.start();

					out.add(listener);
				}
				catch (UnknownHostException e)
				{
					CFLogs.SERVER_LOG.debug(RB.getString(MulticastListener.class,"LicenseAuditService.message.host-error"));
				}		
				catch (IOException e)
				{
					CFLogs.SERVER_LOG.debug("Error while trying to connect: "+e.toString(),e);
				}
			}
		}
		catch (UnknownHostException e)
		{
			CFLogs.SERVER_LOG.debug(RB.getString(MulticastListener.class,"LicenseAuditService.message.host-error"));
		}		

		MulticastListener l[] = new MulticastListener[out.size()];
		out.toArray(l);
		return l;
	}
}
