package com.lanvadex.fcs.shared;

/**
 * Write callback of the chunk output stream: takes up to len bytes of buf from off and returns the
 * count taken.
 */
public interface TWriteProc {
	public int doWrite(Object context, byte[] buf, int off, int len);
}
