/*
 * Holds an 11-byte header, four extended timestamp bytes, a message source callback and scheduling
 * counters. The header has a 24-bit delta at offset 0, a 24-bit length at offset 3, the type id at
 * offset 6 and a 32-bit little-endian stream id at offsets 7 to 10.
 */
package com.lanvadex.fcs.shared;

import java.util.Arrays;

public class TChunkContext extends ChunkCommon {
	public void Release() {
	}

	public void SetCallbacks(TGetMsgProc fpFunc, Object fpContext) {
		fGetMsg = fpFunc;
		fGetMsgContext = fpContext;
	}

	/**
	 * The callback may update stream id and time through one-element arrays that are copied back;
	 * a null result sets fbWasEmptyOnRequest under the object lock, which the synchronized reset
	 * and read share.
	 */
	public TCMessage GetNextMessage() {
		int[] nStreamId = { fOutStreamId };
		long[] uMsgTime = { fOutMsgTime };
		TCMessage pNewMsg = fGetMsg.getMessage(fGetMsgContext, fQueueID, nStreamId, uMsgTime);
		fOutStreamId = nStreamId[0];
		fOutMsgTime = uMsgTime[0];
		if (pNewMsg == null) {
			synchronized (this) {
				fbWasEmptyOnRequest = true;
			}
		}
		return pNewMsg;
	}

	public float ScheduleStatus(int uInboundWeight) {
		int nWeight = uInboundWeight;
		// Divides the count by priority over weight: count 6, priority 2, weight 4 gives 6 / 0.5 =
		// 12.
		return fCount / ((float) fPriority / nWeight);
	}

	public synchronized void ResetEmptyOnRequest() {
		fbWasEmptyOnRequest = false;
	}

	public synchronized boolean WasEmptyOnRequest() {
		return fbWasEmptyOnRequest;
	}

	public boolean HasExtendedTimestamp() {
		return Get3ByteInt(fHeader, 0) == MAX_3BYTE_INT;
	}

	int GetHeaderSize(int nCsid) {
		// Ids not listed give 0.
		switch (nCsid) {
		case CONTROL_0:
			return 11;
		case CONTROL_1:
			return 7;
		case CONTROL_2:
			return 3;
		}
		return 0;
	}

	int GetMsgDelta() {
		int nMsgDelta = Get3ByteInt(fHeader, 0);
		// The extended bytes are big-endian, unlike the stream id.
		if (nMsgDelta == MAX_3BYTE_INT)
			nMsgDelta = fExtendedTimestamp[0] << 24 & 0xFF000000 | fExtendedTimestamp[1] << 16 & 0x00FF0000
					| fExtendedTimestamp[2] << 8 & 0x0000FF00 | fExtendedTimestamp[3] << 0 & 0x000000FF;
		return nMsgDelta;
	}

	int GetMsgLen() {
		return Get3ByteInt(fHeader, 3);
	}

	byte GetMsgTypeId() {
		return fHeader[6];
	}

	int GetMsgStreamId() {
		return fHeader[7] << 0 & 0x000000FF | fHeader[8] << 8 & 0x0000FF00 | fHeader[9] << 16 & 0x00FF0000
				| fHeader[10] << 24 & 0xFF000000;
	}

	void SetMsgDelta(int nDelta) {
		// The test is strict, so a delta equal to MAX_3BYTE_INT also goes to the extended bytes,
		// and the header then holds MAX_3BYTE_INT as a flag.
		if (nDelta < MAX_3BYTE_INT) {
			Set3ByteInt(fHeader, 0, nDelta);
			Arrays.fill(fExtendedTimestamp, (byte) 0);
		} else {
			Set3ByteInt(fHeader, 0, MAX_3BYTE_INT);
			fExtendedTimestamp[0] = (byte) (nDelta >> 24);
			fExtendedTimestamp[1] = (byte) (nDelta >> 16);
			fExtendedTimestamp[2] = (byte) (nDelta >> 8);
			fExtendedTimestamp[3] = (byte) (nDelta);
		}
	}

	void SetMsgLen(int nLen) {
		Set3ByteInt(fHeader, 3, nLen);
	}

	void SetMsgTypeId(byte nId) {
		fHeader[6] = nId;
	}

	void SetMsgStreamId(int nId) {
		fHeader[7] = (byte) (nId >> 0);
		fHeader[8] = (byte) (nId >> 8);
		fHeader[9] = (byte) (nId >> 16);
		fHeader[10] = (byte) (nId >> 24);
	}

	TChunkContext fpNext = null;

	TGetMsgProc fGetMsg = null;

	Object fGetMsgContext = null;

	int fQueueID = 0;

	int fPriority = 1;

	int fCount = 0;

	boolean fbEmpty = false;

	boolean fbUnregister = false;

	boolean fbWasEmptyOnRequest = false;

	TCMessage fpMsg = null;

	int fOutStreamId = 0;

	long fOutMsgTime = 0;

	int fMsgInset = 0;

	int fChunkStreamId = 0;

	long fMsgTime = 0;

	byte[] fHeader = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	byte[] fExtendedTimestamp = { 0, 0, 0, 0 };
}
