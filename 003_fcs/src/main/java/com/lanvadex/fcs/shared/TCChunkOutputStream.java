package com.lanvadex.fcs.shared;

import java.util.Arrays;

/**
 * Splits queued messages into chunks and writes them through the write callback, choosing among
 * registered contexts by priority and keeping handshake and flow-control state. Chunk stream 2
 * carries protocol and user control messages and is served from this object's own queues.
 */
public class TCChunkOutputStream extends ChunkCommon implements TGetMsgProc {
    TChunkContext fpContexts = null;	/* list of streams to schedule */
    TChunkContext fpActive = null;	/* active stream **/
    TWriteProc fWrite = null;		/* Write callback */
    Object fWriteContext = null;		/* Connection handle */
    byte fScheduleHistory[] = new byte[100];


	/* state for selecting context */
    int fScheduleIndex;
    int fPriorityTotal = 0;		/* total priorities */

    /* output stream state */
    TChunkIOState fState = new TChunkIOState();	

    /* For saving control messages */
    TMsgList fpProtocolQueue = null;	/* protocol controlled messages */
    TMsgList fpUserCtlMsgQueue = null;	/* user control messages */
    boolean fbSentVersionByte = false;
    byte fConnectBlock[] = null;	/* unsent part of the client handshake block */
    int fConnectInset = 0;

    int fTimeBasis = 0;

    TChunkOutFlowCtl fAckState = new TChunkOutFlowCtl();


    public TCChunkOutputStream() {
	super();
	// Stage 2 is the control-byte stage of the chunk writer.
	fState.fStage = 2;
	ClearSchedule();

	/* For control messages */
	TChunkContext ctx = new TChunkContext();
	ctx.fChunkStreamId = ID_PROTOCOL_MSG;

	// This object supplies the messages for chunk stream 2 from its protocol and user-control
	// queues.
	ctx.SetCallbacks(this,this);
	this.Register(ctx, PRIORITY_PROTOCOL, 0);
    }

    public void Release() {
	HandleUnregistration();
	// only the protocol stream is expected to remain in the list
	assert( fpContexts.fChunkStreamId == ID_PROTOCOL_MSG );
	assert( fpContexts.fpNext == null );
	fpContexts.Release();
	fpContexts = null;

	Reset();
    }

    /**
     * Protocol messages always take precedence; a user control message is returned only when the
     * protocol queue is empty. Returns null when both are empty, leaving the out arrays untouched.
     */
    public synchronized TCMessage getMessage(Object context, int bandwidth, int[] streamId, long[] time) {
	TCMessage pMsg = null;
	if ( fpProtocolQueue != null ) {
	    pMsg = fpProtocolQueue.fpMsg;
	    TMsgList pMsgItem = fpProtocolQueue;
	    fpProtocolQueue = fpProtocolQueue.fpNext;
	    pMsgItem.Release();
	    streamId[0] = pMsg.getStreamID();
	    time[0] = pMsg.getMsgTime();
	}

	if ( ( pMsg == null ) && ( fpUserCtlMsgQueue != null ) ) {
	    pMsg = fpUserCtlMsgQueue.fpMsg;
	    TMsgList pMsgItem = fpUserCtlMsgQueue;
	    fpUserCtlMsgQueue = fpUserCtlMsgQueue.fpNext;
	    pMsgItem.Release();
	    streamId[0] = pMsg.getStreamID();
	    time[0] = pMsg.getMsgTime();
        }
	   
	return pMsg;
    }

    public void SetTimeBasis( int timeBasis ) {
	fTimeBasis = timeBasis;
    }

    /************************************************************************
     *
     * Callback setup. Callbacks must be set before calling Write Message.
     *  @param aWrite Write callback
     *	@param aWriteContext handle passed in Write callback
     *
     ************************************************************************/
    public void SetCallbacks( TWriteProc aWrite, Object aWriteContext ) {
	this.fWrite = aWrite;
	this.fWriteContext = aWriteContext;
    }

    /************************************************************************
     *
     * WriteMessage - use this messages to update the output buffer.
     *  Writes pending handshake data or the next part of the active chunk
     *  (control byte, header, extended timestamp, chunk data).
     *  pboolWritten[0] is set when any bytes were written.
     *  Returns the user message whose last byte was just written, else null.
     *
     ************************************************************************/
    public synchronized TCMessage WriteMessage(boolean[] pboolWritten) {
	TCMessage retval = null;
	pboolWritten[0] = false;
	int[] pnoffset = new int[1];
	int[] pnlen = new int[1];

	// Until the handshake reaches state 3 only handshake bytes are written and no chunk data is
	// produced.
	if ( fAckState.fbState != TChunkOutFlowCtl.sendMsg ) {
	    if (fAckState.fbState == TChunkOutFlowCtl.sendVersion) {
	        pboolWritten[0] = DoConnectAck(fAckState.fbVersion);
	        if (pboolWritten[0]) {
	            fAckState.fbState = TChunkOutFlowCtl.sendAck;
	        }
	    }
	    else if ( (fAckState.fbState == TChunkOutFlowCtl.sendAck) && (fAckState.fpPingBuffer != null) ) {
		// The ping buffer is always 1536 bytes and fuPingSize counts what is still unsent, so the
		// offset resumes where a partial write stopped.
		pnoffset[0] = DYN_ACK_PAYLOAD - fAckState.fuPingSize;
		pnlen[0] = fAckState.fuPingSize;

		boolean allWritten = Write(fAckState.fpPingBuffer, pnoffset, pnlen, pboolWritten);
		fAckState.fuPingSize = pnlen[0];
		if (allWritten) {
		    fAckState.fpPingBuffer = null;
		    fAckState.fbState = TChunkOutFlowCtl.sendMsg;
		}
	    }
	    return retval;
	}
	/* When the flow control ( via AOK) is enabled, output is paused
	 * while the bytes sent run more than 10 windows beyond the limit,
	 * unless an ack is being sent.
	 */
	if ((fAckState.fboolEnableAck) && (fAckState.fboolSendAck == false) && ((fAckState.fuOutSeq) > fAckState.fuWinLimit + fAckState.fuAckWindow * 10)) {
	    return retval;
	}

	if ( fpActive == null ) 
	{
	    boolean[] boolNewMsg = new boolean[1];
	    boolNewMsg[0] = false;
	    fpActive = this.SelectContext( boolNewMsg );
	    if ( fpActive != null) {
	        fState.fBytesNeeded = 0;
	        fState.fInset = 0;
	        int delta = (int)(fpActive.fOutMsgTime - fpActive.fMsgTime);
	        boolean boolNewStream = false;
	        // The chunk stream id goes into a 1-, 2- or 3-byte basic header: ids 2..63 fit in the
	        // low six bits, 64..319 use a zero marker plus one byte of (id - 64), larger ids use
	        // marker 1 plus (id - 64) as two bytes, low byte first. Example: id 400 gives 1, 80, 1
	        // because 336 = 1*256 + 80.
	        assert( (fpActive.fChunkStreamId >= 2) && (fpActive.fChunkStreamId < 65600) );
	        if (fpActive.fChunkStreamId < 64) {
		    fState.fControlData[0] = (byte)fpActive.fChunkStreamId;
                    fState.fBytesNeeded = 1;
		} else if (fpActive.fChunkStreamId < 320) {
		    fState.fControlData[0] = 0;
		    fState.fControlData[1] = (byte)((fpActive.fChunkStreamId - 64 ));
                    fState.fBytesNeeded = 2;
		} else {
                    fState.fControlData[0] = 1;
                    fState.fControlData[1] = (byte)((fpActive.fChunkStreamId - 64) % 256);
                    fState.fControlData[2] = (byte)((fpActive.fChunkStreamId - 64) / 256);
                    fState.fBytesNeeded = 3;
		}

	        fState.fStage = 2;
	        if ( boolNewMsg[0] ) {
	            fpActive.fMsgInset = 0;
	            // A full header is forced when the message stream changes, when no message has yet
	            // been delivered on this context, or when the time delta would be negative, since
	            // the shorter forms can only carry a forward delta.
	            boolNewStream = ( (fpActive.GetMsgStreamId() != fpActive.fOutStreamId ) || (fpActive.fMsgTime == 0) || (delta < 0) );
		 
	            assert( ( fpActive.fpMsg.getStreamID() != 0 ) || 
			( ( fpActive.fpMsg.getMsgID() != kMsgAudio ) && ( fpActive.fpMsg.getMsgID() != kMsgVideo ) ) );
			/* audio (8) and video (9) messages are not expected on message stream 0 */

		    if ( boolNewStream ) {
	 		/* generate full type 0 */
		        fState.fControlData[0] |= CONTROL_0;
	 		/* If New stream set above (all things are new) */
		        fpActive.SetMsgTypeId(fpActive.fpMsg.getMsgID());
		        fpActive.SetMsgStreamId(fpActive.fOutStreamId);
		        fpActive.SetMsgLen(fpActive.fpMsg.getMsgLen());
		        fpActive.SetMsgDelta((int)fpActive.fOutMsgTime);

			boolNewStream = true;
		    }
		    else if ( (fpActive.GetMsgTypeId( ) != fpActive.fpMsg.getMsgID()) || 
			      (fpActive.GetMsgLen( ) != fpActive.fpMsg.getMsgLen()) ) {
	 		/* generate type 1 change to repeat last header values + delta*/
		        fState.fControlData[0] |= CONTROL_1;
		        fpActive.SetMsgTypeId(fpActive.fpMsg.getMsgID());
		        fpActive.SetMsgLen(fpActive.fpMsg.getMsgLen());
		        fpActive.SetMsgDelta(delta);
		        boolNewStream = true;
		    } 
		    else  if ( (fpActive.GetMsgDelta() != delta) ) {
	 		/* generate type 2 - change with same sizes and types */
		        fState.fControlData[0] |= CONTROL_2;
		        fpActive.SetMsgDelta(delta);
		        boolNewStream = true;
		    }
		}
	 
	        // The top two bits of the first control byte select the header form; leaving them at
	        // 0xc0 means the receiver reuses every field from the previous chunk on this chunk
	        // stream.
	        if (!boolNewStream) {
			/* generate type 3 - use all previous values */
                    fState.fControlData[0] |= CONTROL_3;
		}
	    }
	}

	if ( ( fpActive != null) && ( fState.fStage == 2 ) ) {
	    pnoffset[0] = fState.fInset;
	    pnlen[0] = fState.fBytesNeeded;
	    boolean allWritten = Write(fState.fControlData, pnoffset, pnlen, pboolWritten);
	    fState.fBytesNeeded = pnlen[0];
	    fState.fInset = pnoffset[0];

	    if ( allWritten ) {
		fState.fStage = 3;
		fState.fInset = 0;
		// The header length depends only on the form bits, so the low six bits holding the stream
		// id are masked off first.
		fState.fBytesNeeded = fpActive.GetHeaderSize((fState.fControlData[0] & CONTROL_MASK));
	    }
	}

	if ( ( fpActive != null) && ( fState.fStage == 3 ) ) {
	    pnoffset[0] = fState.fInset;
	    pnlen[0] = fState.fBytesNeeded;

	    boolean allWritten = Write(fpActive.fHeader, pnoffset, pnlen, pboolWritten);
	    fState.fBytesNeeded = pnlen[0];
	    fState.fInset = pnoffset[0];

	    if ( allWritten ) {
		fState.fStage = 4;
		fState.fInset = 0;
		fState.fBytesNeeded = ( fpActive.HasExtendedTimestamp() ) ? 4 : 0;
	    }
	}

	if ( ( fpActive != null) && ( fState.fStage == 4 ) ) {
	    pnoffset[0] = fState.fInset;
	    pnlen[0] = fState.fBytesNeeded;

	    boolean allWritten = Write(fpActive.fExtendedTimestamp, pnoffset, pnlen, pboolWritten);
	    fState.fBytesNeeded = pnlen[0];
	    fState.fInset = pnoffset[0];

	    if ( allWritten ) {
		fState.fStage = 5;
		int remaining = fpActive.GetMsgLen() - fpActive.fMsgInset;
		// At most one chunk of the current maximum size is written per pass. Example: a 3000-byte
		// message with a 1024-byte chunk size goes out as 1024, 1024 and 952 bytes, with the
		// scheduler run again between chunks.
		fState.fBytesNeeded = CoreMin(fState.fMaxChunkSize, remaining);
		fState.fInset = 0;
	    }
	}

	if ( ( fpActive != null) && ( fState.fStage == 5 ) ) {
	    // The offset into the message buffer is the chunk's own progress plus what earlier chunks
	    // already delivered; the subtraction after the write converts it back to chunk-relative progress.
	    pnoffset[0] = fState.fInset + fpActive.fMsgInset;
	    pnlen[0] = fState.fBytesNeeded;
	    boolean allWritten = Write(fpActive.fpMsg.getMsgBuffer(), pnoffset, pnlen, pboolWritten);
	    fState.fBytesNeeded = pnlen[0];
	    fState.fInset = pnoffset[0] - fpActive.fMsgInset;
	    if ( allWritten ) {
		fpActive.fMsgInset += fState.fInset;
		if ( fpActive.fMsgInset == fpActive.GetMsgLen() ) {
		    // Recording the delivered time here is what later lets delta and header-form selection
		    // compare against the last sent message.
		    fpActive.fMsgTime = fpActive.fOutMsgTime; /* delivered */
		    if ( fpActive.fChunkStreamId == ID_PROTOCOL_MSG ) {
		   	/* protocol messages are applied locally, not returned */
		   	this.ApplyProtocolMsg(fpActive.fpMsg);
		    }
		    else {
		   	retval = fpActive.fpMsg;
		    }
		    fpActive.fpMsg = null;
		}
		/*
		 * generate chunk size optimization
		 */
		else if (fpActive.fpMsg.getMsgSlot() == kMsgSlotAudio) {
		    /* will need another read from this stream. */
		    int agg = CoreMin(fpActive.fpMsg.getMsgLen(),MAX_CHUNK_SIZE);
		    if ( fState.fMaxChunkSize < agg) {
		    /* can make default larger */
			this.SetMaxChunkSize(agg);
		    }
		}
		// Clearing the active context after every whole chunk lets the scheduler interleave other
		// streams between chunks of a long message.
		fpActive = null;
	    } 
	}
	return retval;
    }

    public synchronized void Reset() {
       fpActive = null;
       fpProtocolQueue = null;
       fpUserCtlMsgQueue = null;
       ClearSchedule();
    }

    /************************************************************************
     *
     * Register - Use this function to register a context with a queue
     *  for packet scheduling and data availability.
     *  This function must be called before reading from the context.
     *	@param ctx - context for reading messages
     *	@param nPriority  -Priority 0 - 1000,  each stream gets
     *	bandwidth proportional relative is thesum of all active priorities.
     *  @param nQueueID - queue id stored on the context.
     *  Register assigns the smallest free chunk stream id of 3 or more.
     *
     ************************************************************************/

    public synchronized void Register(TChunkContext ctx, int nPriority, int nQueueID) {

	ctx.fQueueID = nQueueID;
	ctx.fPriority = nPriority;

	// Stream 2 is kept at the head of the list; every other context is inserted in ascending id
	// order at the first gap starting from 3. Example: ids 2, 3, 4, 6 yield 5.
	if ( ctx.fChunkStreamId == ID_PROTOCOL_MSG ) {
	    assert( ( fpContexts == null ) || ( fpContexts.fChunkStreamId != ID_PROTOCOL_MSG ) );
	    ctx.fpNext = fpContexts; /* put on the front */
	    fpContexts = ctx;
	}
	else {
	    int nStreamID = ID_STREAM_BASE;
	    // A context registered into an empty list keeps whatever id it already carries.
	    if ( fpContexts == null ) {
		fpContexts = ctx;
	    }
	    else {
		TChunkContext pa = fpContexts;
		TChunkContext ppa = fpContexts;
		while ( (pa != null) && (pa.fChunkStreamId <= nStreamID ) ) {
		    nStreamID = pa.fChunkStreamId + 1;
		    ppa = pa;
		    pa = pa.fpNext;
		}
		ctx.fChunkStreamId = nStreamID; 
		ctx.fpNext = pa; /* NULL ends list */
		ppa.fpNext = ctx;
	    }
	
	}

	// Any registration resets the schedule history so counts match the new set of contexts.
	ClearSchedule();
	fPriorityTotal += nPriority;
    }

   /*
    * Use this function to initiate unregistration of a context.
    * The context is removed on the next scheduling pass; if it still
    * has an active message, an abort control message is generated.
    */
    public synchronized void Unregister( TChunkContext ctx) {
	ctx.fbUnregister = true;
    }

    public void SetMaxChunkSize(int chunkSize) {
	/* send chunk size message to the other ender. */
	TCMessage pMsg = new TCMessage();
	pMsg.setMsgID(PM_SETCHUNKSIZE);
	byte sizeBytes[] = new byte[4];
	// The chunk size is sent big-endian in four bytes; it takes effect locally only once this
	// message has been written, in ApplyProtocolMsg.
	sizeBytes[0] = (byte)(chunkSize >> 24);
	sizeBytes[1] = (byte)(chunkSize >> 16);
	sizeBytes[2] = (byte)(chunkSize >> 8);
	sizeBytes[3] = (byte)(chunkSize);

	pMsg.write(sizeBytes);
	this.QueueProtocolMsg(pMsg);
    }


    public void SendUserCtrlMsg(byte[] pData, int nData) {
	TCMessage pMsg = new TCMessage();
	pMsg.setMsgID(PM_USERCTRL);
	pMsg.write(pData, nData);

	this.QueueUserCtlMsg(pMsg);
    }

    //==================================================================================
    //
    //	HandleFlowControlEvent
    //
    //==================================================================================

    public boolean HandleFlowControlEvent(int den, Object data, Object tx) {

       switch(den) {
	case evtAckSend :
	    {
	    // send Ack to receipt server.
	    ((TCMessage)data).setMsgID(PM_ACKCHUNK);
	    QueueProtocolMsg((TCMessage)data);
	    fAckState.fboolSendAck = true;
	    return true;
	    }

	case evtAckRecv :
	    // read report from receipt server.
	    {
	    HandleWinAckRecv(((TCMessage)data).getMsgBuffer());
	    return true;
	    }

	case evtConnectReq :
	    {
	    return HandleConnectReq(((byte[])data)[0]);
	    }

	case evtConnectAck :
	    {
		return HandleConnectAck((byte[])data, ((Long)tx).longValue());
	    }

	case evtConnectAckRecv :
	    {
	    return HandleConnectAckRecv((byte[])data);
	    }

	case evtUpStrmBW :
	    {
	    byte[] buf = ((TCMessage)data).getMsgBuffer();
	    // Byte 4 of the message holds the limit-type flag after the four-byte big-endian
	    // bandwidth.
	    return SetBWLimit(Get4ByteInt(buf,0), 0, (short)buf[4]);
	    }

	case evtDownStrmBW :
	    {
	    fAckState.fuDownStrmBW = (int)(((Long)data).longValue());
	    return true;
	    }
	default:
	    return false;
	}
    }

    //==================================================================================
    //
    //	HandleWinAckRecv
    //
    //==================================================================================

    public boolean HandleWinAckRecv(byte buffer[]) {
    /* 
     *	on receipt of the acknowledged byte count in "buffer"
     * - adjust the limit for the upstream window
     */

    long uThisTime = GETTIME();
    long uDIs = 0;
    long uByteSent;
    synchronized(this) {
	long uOldAck = fAckState.fuLastAckSeq;
	// Bytes sent since the previous ack are measured so a burst above the window rate can shrink
	// the next limit.
	uByteSent = fAckState.fuOutSeq - fAckState.fuLastWinStart;
	fAckState.fuLastWinStart = fAckState.fuOutSeq;
				
	fAckState.fuLastAckSeq = Get4ByteInt(buffer, 0);
	// An acknowledged count lower than the last one is treated as the peer's counter wrapping, so
	// the sent count is rebased and the limit reset.
	if (fAckState.fuLastAckSeq < uOldAck) {
	    /* sender wrapped */
	    fAckState.fuOutSeq = fAckState.fuOutSeq - uOldAck;
	    fAckState.fuWinLimit = 0;
	}
	long uBytesLeft = fAckState.fuAckWindow - (fAckState.fuOutSeq - fAckState.fuLastAckSeq);

	// time since the previous ack
	uDIs = uThisTime - fAckState.fuWindowStart;
	fAckState.fuWindowStart = uThisTime;
	// Bytes the window rate allows over the elapsed milliseconds. Example: a 250000 window and 200
	// ms allow 50000 bytes; 80000 sent means 30000 bursting.
	long uBytesThisTime = (fAckState.fuAckWindow * uDIs)/1000;
	long uBursting = (uByteSent > uBytesThisTime) ? (uByteSent - uBytesThisTime) : 0;
	if (uBytesLeft < 0) { //ACK+AWS may go beyound the number of bytes sent out
		fAckState.fuWinLimit = 0;
	} else {
		fAckState.fuWinLimit = CoreMax(fAckState.fuAckWindow - uBursting, uBytesLeft - (fAckState.fuAckWindow >> 1) + 1);
	}
	/* the limit is relative to the bytes sent so far */
	fAckState.fuWinLimit += fAckState.fuOutSeq;
    }
    return true;
    }

    //==================================================================================
    //
    //	SetBWLimit
    //
    //==================================================================================

    public boolean SetBWLimit(long upload, long download, short flags) {
    if (upload > 0) {
	// Bandwidth values are clamped to at least 1000.
	long uBw = CoreMax(1000, upload);

	/*  check for change in server override/user/hardware limits */
	 synchronized(this) {
	    int nOldWindow = fAckState.fuAckWindow;
	    // Flag 0 forces the window to the given value, flag 1 only lowers it, and any other flag
	    // changes it only while an override is in force.
	    if ((flags == 0) || (flags == 1)) {
		fAckState.fuUserUpBWLimit = (int)uBw;
		fAckState.fbOverRide = (flags == 0) ? true : false;
		if (fAckState.fbOverRide) {
		    fAckState.fuAckWindow = (int)uBw;
		} else {
		    if (fAckState.fuAckWindow > uBw) {
			fAckState.fuAckWindow = (int)uBw;
		    }
		}
	    } else if (fAckState.fbOverRide) {
		if (fAckState.fuAckWindow != uBw) {
		    fAckState.fuAckWindow = (int)uBw;
		}
	    }

	    // A changed window both extends the current limit and is announced to the peer.
	    if (nOldWindow != fAckState.fuAckWindow) {
		// widen the current window limit
		fAckState.fuWinLimit += fAckState.fuAckWindow;
		// now send this new limit to the other side of this connection
		this.SetPeerWindow(fAckState.fuAckWindow);
	    }
	}
    }
    if (download > 0) {
	long uBw = CoreMax(1000, download);
	TCMessage pMsg = new TCMessage();
	byte[] bw = new byte[5];
	bw[0] = (byte)(uBw >> 24);
	bw[1] = (byte)(uBw >> 16);
	bw[2] = (byte)(uBw >> 8);
	bw[3] = (byte)uBw;
	bw[4] = (byte)flags;
	pMsg.write(bw, 5);

	// tell the other side the bandwidth limit
	pMsg.setMsgID(PM_PEERBANDWIDTH);
	this.QueueProtocolMsg(pMsg);
    }
    return true;
    }

    //==================================================================================
    //
    //	Measured Bandwidth
    //
    //==================================================================================

    public int GetMeasuredBW()
    {
        return fAckState.fuMeasuredBW;
    }

    //==================================================================================
    //
    //	UpStream Bandwidth
    //
    //==================================================================================

    public int GetUpStrmBW() {
        return fAckState.fuAckWindow;
    }

    //==================================================================================
    //
    //	DownStream Bandwidth
    //
    //==================================================================================

    public int GetDownStrmBW() {
        return fAckState.fuDownStrmBW;
    }

    //==================================================================================
    //
    //	Latency
    //
    //==================================================================================

    public int GetLatency() {
        return fAckState.fuUpRTT >> 1;
    }


    //==================================================================================
    //
    //	SetDefBandwidth
    //
    //==================================================================================

    public synchronized void SetDefBandwidth(long nUp, long nDown) {

    // Values of 1000 or less leave the previous default in place.
    if (nUp > 1000) {
	fAckState.fuDefUpBW = (int)nUp;
    }
    if (nDown > 1000) {
	fAckState.fuDefDownBW = (int)nDown;
    }
    fAckState.fuDownStrmBW = fAckState.fuDefDownBW;

    this.SetBWLimit(fAckState.fuDefUpBW, fAckState.fuDefDownBW, (short)2);
    }

    //==================================================================================
    //
    //	SetClientMode
    //
    //==================================================================================

    public synchronized boolean SetClientMode() {
	fAckState.fbClientMode = true;
	fAckState.fbState = TChunkOutFlowCtl.sendVersion;
	return true;
    }

    /***********************************************************************
     *
     * Internal routines to handle scheduling.
     *
     ***********************************************************************/

    private TChunkContext SelectContext(boolean[] boolNewMessage) {
	TChunkContext candidate = null;
	boolNewMessage[0] = false;
	if ( fpContexts != null) {
	/* must first process any unregistrations requested */
	    this.HandleUnregistration();

	/* select context with loweat priority value i.e. will cause the smallest delay */
	    for ( TChunkContext pa = fpContexts; pa != null;  pa = pa.fpNext) {
		pa.fbEmpty = false;
	    }
	    // Contexts found with nothing to send are marked empty and skipped, so the loop ends with
	    // a context holding a message or with null once every context is empty.
	    while ( candidate == null ) {
		for ( TChunkContext pa = fpContexts; pa != null;  pa = pa.fpNext) {
		    /* contexts found empty in this call are skipped */
		    if (!pa.fbEmpty && (( candidate == null ) || 
			(pa.ScheduleStatus(fPriorityTotal) < candidate.ScheduleStatus(fPriorityTotal)))) {
			candidate = pa;
		    }
		}
		if ( candidate == null ) {
		    return null;  /* all contexts empty */
		}
		if (candidate.fpMsg == null) {
		    candidate.fpMsg = candidate.GetNextMessage();
		    if (candidate.fpMsg != null) {
			boolNewMessage[0] = true;
			candidate.fOutMsgTime -= fTimeBasis;
		    }
		}

		if ( candidate.fpMsg == null ) {
		    candidate.fbEmpty = true;
		    candidate = null;
		}
		else {

		    // fCount tracks how often each stream appears among the last 100 selections; the entry
		    // being overwritten in the ring is subtracted from its stream first.
		    candidate.fCount++;
		    for ( TChunkContext pa = fpContexts; pa != null; pa = pa.fpNext ) {
			if ( pa.fChunkStreamId == ( (int)fScheduleHistory[fScheduleIndex] ) ) {
			    pa.fCount--;
			    break;
			}
		    }
		    assert( candidate.fChunkStreamId != 0 );
		    // Chunk stream ids are stored as one byte here, so entries for ids above 127 come back
		    // from the byte cast as negative values.
		    fScheduleHistory[fScheduleIndex] = (byte) candidate.fChunkStreamId;
		    fScheduleIndex++;
		    fScheduleIndex = fScheduleIndex % 100;
		}
	    }
	}
	return candidate;
    }

    private void ClearSchedule() {
	for ( TChunkContext pa = fpContexts; pa != null;  pa = pa.fpNext ) {
	    pa.fCount = 0;
	}

	Arrays.fill(fScheduleHistory,(byte)0);
	fScheduleIndex = 0;
    }

    /***********************************************************************
     *
     * Write -
     *  returns true on all bytes written, else updates the nofsets[] and nlengths[]
     *  per what was written.
     *
     ***********************************************************************/
    private boolean Write(byte[] pBuf, int[] pnoffsets, int[] pnlengths, boolean[] pboolWritten) {
	if (pnlengths[0] != 0) {
	    // The callback may write fewer bytes than requested; offset and length are advanced so the
	    // next call resumes the same buffer. A zero length counts as complete without calling it.
	    int nONS = fWrite.doWrite(fWriteContext, pBuf, pnoffsets[0], pnlengths[0]); /* may write fewer bytes than requested */
	    pnoffsets[0] = pnoffsets[0] + nONS;
	    pnlengths[0] = pnlengths[0] - nONS;
	    pboolWritten[0] = true;
	    // Every byte written, headers included, advances the sequence used by flow control.
	    fAckState.fuOutSeq += nONS;
	}
	return pnlengths[0] == 0;
    }

    private synchronized void QueueProtocolMsg(TCMessage pMsg) {
	if (fpProtocolQueue == null) {
		fpProtocolQueue = new TMsgList(pMsg);
	} else {
		TMsgList pa = fpProtocolQueue;
		for (TMsgList ppa = fpProtocolQueue; ppa != null; ppa = ppa.fpNext) {
			pa = ppa;
		}
		pa.fpNext = new TMsgList(pMsg);
	}
    }

    private synchronized void QueueUserCtlMsg(TCMessage pMsg) {
	if (fpUserCtlMsgQueue == null) {
		fpUserCtlMsgQueue = new TMsgList(pMsg);
	} else {
		TMsgList pa = fpUserCtlMsgQueue;
		for (TMsgList ppa = fpUserCtlMsgQueue; ppa != null; ppa = ppa.fpNext) {
			pa = ppa;
		}
		pa.fpNext = new TMsgList(pMsg);
	}
    }

    private void ApplyProtocolMsg(TCMessage pMsg) {
	switch(pMsg.getMsgID()) {
	case PM_SETCHUNKSIZE:
	    {
		byte[] buffer = pMsg.getMsgBuffer();
		fState.fMaxChunkSize = Get4ByteInt(buffer,0);
		break;
	    }
	case PM_ABORTMESSAGE:
	case PM_USERCTRL:
	case PM_WINACKSIZE:
	case PM_PEERBANDWIDTH:
	    {
		break;
	    }
	case PM_ACKCHUNK: /* ack sent */
	    {
		// Once the ack has gone out the flow-control pause may apply again.
		fAckState.fboolSendAck = false;
		break;
	    }
	default:
	    {
	    assert(false);
	    break;
	    }
	}
    }

    /** delegate called back when a message should be fetched.
     *	@param o context of the proc i.e. the parent stream of chunks
     *  @param n available bandwidth, not used
     *  @param pnChunkStreamID destination for the stream ID
     *  @param pnTime destination for this time to use.
     */
	
    private static TCMessage GetNextMessage(Object o, int n, int[] pnChunkStreamID, int[] pnTime)
    {

	TCMessage pMsg = null;
	TCChunkOutputStream c = (TCChunkOutputStream)o;

	synchronized(c){
	    if ( c.fpProtocolQueue != null ) {
		pMsg = c.fpProtocolQueue.fpMsg;
		TMsgList pMsgItem = c.fpProtocolQueue;
		c.fpProtocolQueue = c.fpProtocolQueue.fpNext;
		pMsgItem.Release();
		pnChunkStreamID[0] = pMsg.getStreamID();
		pnTime[0] = (int)pMsg.getMsgTime();
	   }
	   if ( ( pMsg == null ) && ( c.fpUserCtlMsgQueue != null ) ) {
	       pMsg = c.fpUserCtlMsgQueue.fpMsg;
	       TMsgList pMsgItem = c.fpUserCtlMsgQueue;
	       c.fpUserCtlMsgQueue = c.fpUserCtlMsgQueue.fpNext;
	       pMsgItem.Release();
	       pnChunkStreamID[0] = pMsg.getStreamID();
	       pnTime[0] = (int)pMsg.getMsgTime();
	   }
	}
	return pMsg;
    }
		

    /** Releases contexts marked for unregistration; an abort message
     * is queued for contexts that still have an active message.
     * */
    private void HandleUnregistration() {
	boolean boolChanged = false;
	TChunkContext pa = fpContexts;
	TChunkContext prev = null;
	while ( pa != null ) {
	    if ( pa.fbUnregister ) {
		if ( pa.fpMsg != null ) {
		    /* generate a stream abort */
		    TCMessage pMsg = new TCMessage();
		    pMsg.setMsgID(PM_ABORTMESSAGE);
		    byte streamIdBytes[] = new byte[4];
		    streamIdBytes[0] = (byte)(pa.fChunkStreamId >> 24);
		    streamIdBytes[1] = (byte)(pa.fChunkStreamId >> 16);
		    streamIdBytes[2] = (byte)(pa.fChunkStreamId >> 8);
		    streamIdBytes[3] = (byte)(pa.fChunkStreamId);

		    pMsg.write(streamIdBytes);

		    this.QueueProtocolMsg(pMsg);
		}
		TChunkContext dead = pa;
		// The removed context's priority leaves the total used for scheduling shares.
		fPriorityTotal -= dead.fPriority;
		boolChanged = true;
		pa = pa.fpNext;
		dead.Release();
		if ( dead == fpContexts ) {
		    fpContexts = pa;
		}
		else {
		    prev.fpNext = pa;
		}
	    }
	    else {
		prev = pa;
		pa = pa.fpNext;
	    }
	}
	if ( boolChanged ) {
	    this.ClearSchedule();
	}
    }

    private boolean DoConnectAck(byte bVersion) {
    boolean[] boolResult = new boolean[1];
    if (!fbSentVersionByte) /* we do not block during send messages */ {
	byte[] buf = new byte[1];
	buf[0] = bVersion;
	int[] offset = new int[1];
	offset[0] = 0;
	int[] len = new int[1];
	len[0] = 1;
	fbSentVersionByte = Write(buf, offset, len, boolResult);
	assert(fbSentVersionByte);
	if (!fbSentVersionByte) {
	    return false;
	}
	// For version 3 and up a 1536-byte block follows the version byte: four bytes of big-endian
	// time, four zero bytes, then every even byte from 8 chained from the previous one.
	if (bVersion >= CHUNK_STREAM_VERSION) {
	    buf = new byte[DYN_ACK_PAYLOAD];
	    long uTime = GETTIME();
	    buf[0] = (byte)(uTime >> 24);
	    buf[1] = (byte)(uTime >> 16);
	    buf[2] = (byte)(uTime >> 8);
	    buf[3] = (byte)uTime;
	    buf[7] = (byte)0;
	    buf[6] = (byte)0;
	    buf[5] = (byte)0;
	    buf[4] = (byte)0;
	    byte cPrior = (byte)uTime;
	    for (int i = 0+8; i < buf.length; i+=2) {	//fill in the buffer as 8, 10, 12, ........
		buf[i] = (byte)(((RANDOMNESS_MULTIPLIER*cPrior)+1)%256);
		cPrior = buf[i];
	    }
	    fConnectBlock = buf;
	    fConnectInset = 0;
	}
	}
	if (fConnectBlock != null) {
	    int[] offset = new int[1];
	    int[] len = new int[1];
	    offset[0] = fConnectInset;
	    len[0] = fConnectBlock.length - fConnectInset;
	    boolean allWritten = Write(fConnectBlock, offset, len, boolResult);
	    fConnectInset = offset[0];
	    if (!allWritten) {
		return false;
	    }
	    fConnectBlock = null;
	}
	return fbSentVersionByte;
    }

    private void SetPeerWindow(int Window)
    {
    TCMessage pMsg = new TCMessage();
    byte windowBytes[] = new byte[4];
    windowBytes[0] = (byte)(Window >> 24);
    windowBytes[1] = (byte)(Window >> 16);
    windowBytes[2] = (byte)(Window >> 8);
    windowBytes[3] = (byte)(Window);

    pMsg.write(windowBytes, 4);
    pMsg.setMsgID(PM_WINACKSIZE);
    this.QueueProtocolMsg(pMsg);
    }

    //==================================================================================
    //
    //	HandleConnectReq
    //
    //==================================================================================

    private boolean HandleConnectReq(byte version) {
    /* only handshake versions 3 and up are accepted */
    if (version < CHUNK_STREAM_VERSION) {
	return false;
    }
    return true;
    }

    //=================================================================================
    //
    //	HandleConnectAck
    //
    //=================================================================================

    private synchronized boolean HandleConnectAck(byte[] buf, long startTime) {
    // The received 1536-byte block is kept to echo back with bytes 4..7 replaced by the receipt
    // time; the caller must supply at least 1536 bytes.
    fAckState.fpPingBuffer = new byte[DYN_ACK_PAYLOAD];
    System.arraycopy(buf, 0, fAckState.fpPingBuffer, 0, DYN_ACK_PAYLOAD);
    /* stamp the time of receipt */
    fAckState.fpPingBuffer[4] = (byte)(startTime >> 24 );
    fAckState.fpPingBuffer[5] = (byte)(startTime >> 16 );
    fAckState.fpPingBuffer[6] = (byte)(startTime >> 8 );
    fAckState.fpPingBuffer[7] = (byte)startTime;
    return true;
    }

    private boolean HandleConnectAckRecv(byte[] buf) {
    long start = S2U(Get4ByteInt(buf[0], buf[1], buf[2], buf[3]));
    long nodelay = S2U(Get4ByteInt(buf[4], buf[5], buf[6], buf[7]));
    long uEndTime = GETTIME();
    synchronized(this) {
        // Round-trip time is the elapsed time less the delay the peer reported.
        fAckState.fuUpRTT = (int)(uEndTime - start - nodelay);
        long delta = 128000000;
        if (nodelay > 0) {
            // Measured bandwidth is 1536 bytes over the reported delay in ms, scaled to per
            // second, plus a share for a quarter of the round trip, and never below 1000. Example:
            // a 12 ms delay gives 128000.
            delta = (int)((1536.0/nodelay) * 1000);
        }
        fAckState.fuMeasuredBW = (int)(delta + (delta / 1000 * (fAckState.fuUpRTT >> 2)));
        fAckState.fuMeasuredBW = CoreMax(1000, fAckState.fuMeasuredBW);
    }

    return true;
    }
}
