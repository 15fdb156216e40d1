package coldfusion.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class IPAddressUtils
{
	/**
	 * True for "localhost" and for a loopback address given as an address: an IPv4 127.x.x.x
	 * literal, or an IPv6 literal such as ::1. Host names are never looked up.
	 */
	public static boolean isLocalHost(String ip)
	{
		// A null address is never local.
		if (ip == null) return false;
		if (ip.equalsIgnoreCase("localhost")) return true;
		if (ip.matches("127(\\.(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)){3}")) return true;
		// Only an IPv6 literal goes on: getByName parses it without a lookup.
		if (!ip.matches("\\[?[0-9A-Fa-f]*:[0-9A-Fa-f:.]*(%\\w+)?\\]?")) return false;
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
