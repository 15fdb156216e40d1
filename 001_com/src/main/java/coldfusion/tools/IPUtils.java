package coldfusion.tools;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

public class IPUtils
{
	/**
	 * Every address of every network interface of this machine that is up, loopback included. When
	 * the interfaces cannot be listed the result is empty.
	 */
	public static InetAddress[] getAllLocalIPs()
	{
		ArrayList out = new ArrayList();
		try
		{
			Enumeration nics = NetworkInterface.getNetworkInterfaces();
			// getNetworkInterfaces may return null when the machine has no interface.
			while (nics != null && nics.hasMoreElements())
			{
				NetworkInterface nic = (NetworkInterface) nics.nextElement();
				// isUp can throw SocketException. That ends the whole scan, and the addresses
				// gathered so far are still returned.
				if (!nic.isUp()) continue;
				Enumeration addrs = nic.getInetAddresses();
				while (addrs.hasMoreElements())
				{
					out.add(addrs.nextElement());
				}
			}
		}
		catch (SocketException e)
		{
		}
		InetAddress[] result = new InetAddress[out.size()];
		out.toArray(result);
		return result;
	}
}
