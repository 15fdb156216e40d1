/*
 * Parses and compares rtmp and rtmpt URIs split into protocol, host, port and application, and
 * prints byte buffers as hex with a text column. parseURI peels off each part in turn using split,
 * which keeps the delimiter at the front of the second half.
 */
package com.lanvadex.fcs.util;

public class Util
{
    public static class URI implements Cloneable
	{
    	public String proto = null;
    	public String host = null;
    	public int port = -1;
    	public String app = null;
    	
		public String toString() 
		{
    		String s = proto+":";
    		s += host == null ? "" : "//"+host;
    		s += port == -1 ? "" : ":"+port;
    		s += "/"+app;
    		return s;
    	}
    	
    	/**
    	 * Two fields match when both are null or both are equal strings. The port must match
    	 * exactly.
    	 */
    	public boolean equals(Object o) 
    	{
    		if (!(o instanceof URI)) {
    			return false;
    		}
    		
    		URI u = (URI)o;

    		if (proto != null && u.proto != null) {
    			if (!proto.equals(u.proto))
        			return false;
    		} else if (proto != null || u.proto != null) {
    			return false;
    		}

    		return equalsIgnoreProto(u);
    	}
    	
    	public boolean equalsIgnoreProto(URI u) 
    	{
    		if (host != null && u.host != null) {
    			if (!host.equals(u.host))
        			return false;
    		} else if (host != null || u.host != null) {
    			return false;
    		}
    		
    		if (port != u.port)
    			return false;

    		if (app != null && u.app != null) {
    			if (!app.equals(u.app))
        			return false;
    		} else if (app != null || u.app != null) {
    			return false;
    		}
    		
    		return true;
    	}
	}
    
    public static URI parseURI(String uri) 
    {
		String s[];
		
    	s = split(uri, ":");
    	if (s == null)
    		return null;
    	
    	if (s[0].equals("rtmp") || 
    		s[0].equals("rtmpt")) {

    		URI uriComponents = new URI();

    		uriComponents.proto = s[0];
    		uri = s[1].substring(1);

    		if (uri.startsWith("//")) {
    			// The host is taken up to the colon only when no slash comes before it. Otherwise
    			// the host ends at the first slash and the port stays -1.
    			if ((s = split(uri, ":")) != null && s[0].indexOf('/', 2) < 0) {
    				uriComponents.host = s[0].substring(2);    			
    				uri = s[1];
    			}
    			else if ((s = split(uri.substring(2), "/")) != null) {
    				uriComponents.host = s[0];    			
    				uri = s[1];
    			}
    		}
    		
    		if (uri.startsWith(":")) {
    			if ((s = split(uri.substring(1), "/")) != null) {
    				try {
    					// A port that is not a number leaves the port at -1, but parsing
    					// continues.
    					uriComponents.port = Integer.parseInt(s[0]);
    				}
    				catch(NumberFormatException e) {
    				}
    				uri = s[1];
    			}
    		}
    		
    		if (!uri.startsWith("/")) {
    			return null;
    		}
    		uriComponents.app = uri.substring(1);
    		return uriComponents;
    	}
    	
    	return null;
    }
    
	/**
	 * Example: split("a:b", ":") gives {"a", ":b"}, and the result is null when the delimiter is
	 * absent.
	 */
	public static String[] split(String s, String delim) 
	{
		int i = s.indexOf(delim);
		
		if (i < 0)
			return null;
		
		String[] splits = new String[2];
		splits[0] = s.substring(0, i);
		splits[1] = s.substring(i);
		return splits;
	}
	
    public static void dump(byte[] b, int size)
    {
    	int BYTES_PER_LINE = 16;
    	StringBuffer buf = new StringBuffer(2 * b.length);

    	for(int i = 0; i < size; i++) 
    	{
    		String v = Integer.toString(((int)b[i]) & 0xFF, 16);
    		if(v.length() < 2) {
    			v = "0"+v;
    		}
    		buf.append(v+" ");
    		
    		// After every 16th byte, and after the last byte, pads short lines so the text column
    		// lines up, then appends that line's printable text.
    		if(i > 0 && ((i % BYTES_PER_LINE) == BYTES_PER_LINE - 1 || i == size - 1)) {
    			int offset = (i / BYTES_PER_LINE) * BYTES_PER_LINE;
    			if(offset >= 0) {
    				for(int skip = 0; skip < BYTES_PER_LINE - (i % BYTES_PER_LINE); skip++) {
    					buf.append("   ");
    				}
    				buf.append(" |"+toText(b, offset, i - offset + 1)+"\n");
    			}
    		}
    	}
    	System.out.println(buf);
    }

    /**
     * Letters, digits, '$' and '_' are kept; every other byte shows as '.', and any conversion
     * error shows as '?'.
     */
    public static String toText(byte[] b, int offset, int len) 
    {
    	StringBuffer buf = new StringBuffer(len);
    	for(int i = offset; i < offset + len; i++) {
    		char c = '.';
    		try {
    			char[] ca = new String(b, i, 1, "US-ASCII").toCharArray();
    			if(Character.isJavaIdentifierStart(ca[0]) || 
    				Character.isDigit(ca[0])) {
    				c = ca[0];
    			}
    		}
    		catch(Exception e) {
    			c = '?';
    		}
    		buf.append(c);
  		}
		return buf.toString();
    }
}
