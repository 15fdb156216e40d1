/*
 * Holds read and sequence counters, a ping buffer, an acknowledgement window and an enable flag,
 * plus the callback and context that SetCallbacks stores.
 */
package com.lanvadex.fcs.shared;

public class TChunkInFlowCtl implements Globals {

	public void SetCallbacks(TAckProc fpFunc, Object fpContext) {
		this.fpContext = fpContext;
		fpAckNotify = fpFunc;
	}

	long fuReadTime = 0;

	int fuPingSize = 0x00000C00;

	byte fpPingBuffer[] = new byte[0x0C00 / 2];

	Object fpContext = null;

	TAckProc fpAckNotify = null;

	long fuAckWindow = 0x0003D090;

	long fuLastAckSeq = 0;

	long fuInReadSeq = 0;

	boolean fboolEnableAck = true;
}
