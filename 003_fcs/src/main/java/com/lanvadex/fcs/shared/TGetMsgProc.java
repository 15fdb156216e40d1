package com.lanvadex.fcs.shared;

/**
 * Callback a chunk context uses to fetch its next message; streamId and time are in/out values.
 */
public interface TGetMsgProc {
	/**
	 * streamId and time are one-slot arrays so values can come back.
	 */
	public TCMessage getMessage(Object context, int bandwidth, int[] streamId, long[] time);
}
