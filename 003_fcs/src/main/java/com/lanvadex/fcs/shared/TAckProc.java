package com.lanvadex.fcs.shared;

/**
 * Callback for handshake, acknowledgement and user control events of the chunk input stream.
 */
public interface TAckProc {
	public void onAck(Object context, int event, Object data, Object arg);
}
