package com.lanvadex.fcs.shared;

/**
 * Read callback of the chunk input stream: copies up to len bytes into buf at off and returns the
 * count; more[0] tells whether fewer bytes were there than asked for.
 */
public interface TReadProc {
	public int doRead(Object context, byte[] buf, int off, int len, boolean[] more);
}
