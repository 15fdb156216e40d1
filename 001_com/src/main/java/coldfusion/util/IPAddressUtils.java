package coldfusion.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class IPAddressUtils
{
	/**
	 * True for "localhost" and for any loopback address, in IPv4 or IPv6 form.
	 */
	public static boolean isLocalHost(String ip)
	{
		if (ip == null) return false;
		if (ip.equalsIgnoreCase("localhost")) return true;
		try
		{
			return InetAddress.getByName(ip).isLoopbackAddress();
		}
		catch (UnknownHostException e)
		{
			return false;
		}
	}
}
