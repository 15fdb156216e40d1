/*
 * Holds outbound flow-control state for a chunk stream as plain package-access fields with no
 * accessors: the acknowledgement switch and window, the outgoing and last-acknowledged sequence
 * counters, the window timing, the bandwidth and round-trip figures, and a send-state code.
 */
package com.lanvadex.fcs.shared;

public class TChunkOutFlowCtl extends ChunkCommon
{

    /**
     * Starts with acknowledgements enabled, both sequence counters at zero, the window start read
     * from GETTIME(), no ping buffer, client mode on, and the state set to sendVersion rather than
     * waitForClientVer.
     */
    public TChunkOutFlowCtl()
    {
        fboolEnableAck = true;
        fuAckWindow = 250000;
        fuLastAckSeq = 0L;
        fuOutSeq = 0L;
        fboolSendAck = false;
        fuLastWinStart = 0L;
        fuWinLimit = 250000L;
        fuWindowStart = GETTIME();
        fbState = sendVersion;
        fpPingBuffer = null;
        fuPingSize = DYN_ACK_PAYLOAD;
        fbVersion = CHUNK_STREAM_VERSION;
        fbClientMode = true;
        fuDefUpBW = 0x3d090;
        fuDefDownBW = 0x3d090;
        fuMeasuredBW = 0;
        fuUpRTT = 0;
        fuUserUpBWLimit = 0;
        fbOverRide = true;
        fuDownStrmBW = 0;
    }

    /**
     * These are three separate code groups that each start at zero: quality levels, limit kinds,
     * and send states. The same int means different things in each group, and fbState holds one of
     * the last four.
     */
    public static final int qosPoor = 0;
    public static final int qosFair = 1;
    public static final int qosGood = 2;
    public static final int qosBytes = 3;
    public static final int userHard = 0;
    public static final int userSoft = 1;
    public static final int dynSoft = 2;
    public static final int waitForClientVer = 0;
    public static final int sendVersion = 1;
    public static final int sendAck = 2;
    public static final int sendMsg = 3;
    boolean fboolEnableAck;
    int fuAckWindow;
    long fuLastAckSeq;
    long fuOutSeq;
    boolean fboolSendAck;
    long fuLastWinStart;
    long fuWinLimit;
    long fuWindowStart;
    short fbState;
    byte fpPingBuffer[];
    int fuPingSize;
    byte fbVersion;
    boolean fbClientMode;
    int fuDefUpBW;
    int fuDefDownBW;
    int fuMeasuredBW;
    int fuUpRTT;
    int fuUserUpBWLimit;
    boolean fbOverRide;
    int fuDownStrmBW;
}
