/*
 * Rebuilds chunked RTMP messages from a byte source given through SetCallbacks and returns one
 * complete message per successful ReadMessage call. ReadMessage first takes a single version byte,
 * then an optional two-stage ping payload, and then runs a staged state machine held in fState:
 * basic header and stream id, message header, extended timestamp, and finally chunk payload. Per
 * chunk stream state lives in a linked list of TChunkContext objects, so interleaved chunks of
 * different messages resume where they left off. Every byte read is counted in fAckState for
 * TriggerAck, and protocol messages on chunk stream 2 are applied internally instead of being
 * returned.
 */
package com.lanvadex.fcs.shared;

import java.util.Arrays;

public class TCChunkInputStream extends ChunkCommon
{
    /**
     * Head of a singly linked list of per chunk stream contexts, newest first; a context is
     * created the first time its id appears and is kept until Reset.
     */
    private TChunkContext   fpContexts=null;
    /**
     * Context of the chunk now being read; it is set in stage 2 and cleared back to null when a
     * chunk payload completes.
     */
    private TChunkContext   fpActive=null;
    private TReadProc       fRead=null;
    private Object          fReadContext=null;
    /**
     * Shared progress of the state machine: fStage picks the next step, and fInset and
     * fBytesNeeded record how far a field got, so a short read can resume on the next call.
     */
    private TChunkIOState   fState=new TChunkIOState();
    /**
     * Zero until the version byte has been read; its value then decides whether acks stay enabled
     * and whether ping payloads are read.
     */
    private byte            fVersionByte =0;
    private TChunkInFlowCtl fAckState=new TChunkInFlowCtl();
    
    // Set on an unrecoverable protocol error; once set, no further messages are read.
    private boolean fbHadError = false;

    public
    TCChunkInputStream ()
    {
        // Stage 1 reads the basic header, so chunk parsing starts there once the version byte is
        // in.
        fState.fStage=1;
    }

    /**
     * Must be called before ReadMessage, because every read goes through read.doRead with this
     * context.
     */
    public void SetCallbacks (TReadProc read, Object context)
    {
        fRead=read;
        fReadContext=context;
    }

	/**
	 * Loops until a full non-protocol message is assembled or a read comes up short. A short read
	 * leaves done[0] false and returns null, with all progress kept in fState, fAckState and the
	 * active context, so the next call continues mid-field.
	 */
	public TCMessage ReadMessage(boolean[] blocking) 
	{
        // If the state machine dies, it stays dead, and the client must close down
        if (fbHadError) 
            return null;
        else
    	{
	        TCMessage msgIn = null;
	        byte[] b=new byte[1];
	        int []offset = new int[1];
	        int []len = new int[1];
	        offset[0]=0;
	        len[0]=1;
	        blocking[0]=true;
	        boolean[] done = new boolean[1];
	        // done starts true so the loop runs at least once; each Read then overwrites it with
	        // whether all requested bytes arrived.
	        done[0]=true;
	
	    	while (msgIn == null && done[0])
	        {
			   	if (fVersionByte==0)
	            {
	                offset[0]=0;
	                len[0]=1;
	                b[0]=fVersionByte;
	                done[0]=Read(b,offset,len,blocking,done);
	                fVersionByte = b[0];
	
	                if (done[0])
	                {
	                    assert(fVersionByte<=CHUNK_STREAM_VERSION);
	
	                    // A version above CHUNK_STREAM_VERSION (3) is fatal; with assertions
	                    // enabled, the assert above fails first.
	                    if (fVersionByte>CHUNK_STREAM_VERSION)
	                    {
	                        fbHadError = true;
	                        return null;
	                    }
	                    else if (fVersionByte<CHUNK_STREAM_VERSION)
	                    {
	                        // For an older peer, the version byte is reported, then ack replies
	                        // are switched off and that is reported too.
	                        fAckState.fpAckNotify.onAck(
				                        				fAckState.fpContext, 
				                        				evtConnectReq, 
				                        				b, 
				                        				null
				                        				);
	
	                        // Older chunk stream versions get no acknowledgement replies
	                        fAckState.fboolEnableAck=false;
	                        fAckState.fpAckNotify.onAck(
	                        				fAckState.fpContext,
	                        				evtDisableAck,
				                        	null,
				                        	null
				                        	);
	                    }
	                    else	// fVersionByte==CHUNK_STREAM_VERSION
	                    {
							// notify connection that we've accepted CHUNK_STREAM_VERSION
	                    	fAckState.fpAckNotify.onAck(
		                    				fAckState.fpContext,
		                    				evtConnectReq,
			                        		b,
			                        		null
			                        		);
	                    }
	                }
	            }
	            else if (fVersionByte>=CHUNK_STREAM_DYNAMIC_WINDOW_VERSION && fAckState.fuPingSize>0)
	            {
	                // Ping payload is read in two stages through the same buffer
	                if (fAckState.fuPingSize>DYN_ACK_PAYLOAD)
	                {
	                    // first stage; start timing when the first byte is due
	                    len[0]=fAckState.fuPingSize-DYN_ACK_PAYLOAD;
	                    // The first stage fills the first DYN_ACK_PAYLOAD bytes of fpPingBuffer;
	                    // with fuPingSize 3072 this gives len 1536 at offset 0. The clock starts
	                    // only at offset 0, so resumed partial reads keep the original start time.
	                    offset[0]=DYN_ACK_PAYLOAD-len[0];
	                    if (offset[0]==0)
	                        fAckState.fuReadTime=ChunkCommon.GETTIME();
	
	                    // If only 500 of 1536 bytes arrive, offset becomes 500 and fuPingSize
	                    // becomes 3072 - 500 = 2572, so the next call computes len 1036 at offset
	                    // 500.
	                    if (Read(fAckState.fpPingBuffer,offset,len,blocking,done))
	                    {
	                        // fuReadTime turns from a start stamp into the elapsed milliseconds
	                        // for the whole first stage.
	                        fAckState.fuReadTime = ChunkCommon.GETTIME() - fAckState.fuReadTime;
	
		                    // Notify ping completion
	                        fAckState.fpAckNotify.onAck(
	                        				fAckState.fpContext,
	                        				evtConnectAck,
			                        		fAckState.fpPingBuffer,
			                        		new Long(fAckState.fuReadTime)
			                        		);
	
	                        // The second stage then reads another DYN_ACK_PAYLOAD bytes into the
	                        // same buffer, starting from offset 0.
	                        fAckState.fuPingSize=DYN_ACK_PAYLOAD;
	                    }
	                    else
	                        // remember how much of the first stage is still outstanding
	                        fAckState.fuPingSize=2*DYN_ACK_PAYLOAD-offset[0];
	                }
	                else
	                {
	                    // In the second stage, fuPingSize counts the bytes still missing, so 1536
	                    // due gives offset 0; after a short read, the remaining count written back
	                    // moves the offset forward.
	                    offset[0]=DYN_ACK_PAYLOAD-fAckState.fuPingSize;

	                    int[] fuPingSize = new int[1];
	                    fuPingSize[0]=fAckState.fuPingSize;
	                    done[0]=Read(fAckState.fpPingBuffer,offset,fuPingSize,blocking,done);
	                    fAckState.fuPingSize=fuPingSize[0];
	                    if (done[0])
	                    {
	                        fAckState.fpAckNotify.onAck(
		                        				fAckState.fpContext,
		                        				evtConnectAckRecv,
				                        		fAckState.fpPingBuffer,
				                        		null
				                        		);
	
	                        // fuPingSize has reached 0 by now, so later passes skip the ping
	                        // branch and go to the chunk state machine.
	                        fAckState.fpPingBuffer=null;
	                    }
	                }
	            }
	            else
	            {
	                if (fState.fStage==1)
	                {
	                    assert(fpActive==null);
	                    if (fpActive!=null)
	                    {
	                        fbHadError=true;
	                        return null;
	                    }
	                    else
	                    {
	                        //++ Fetch next stream id
	                        // NOTE: we assume fStage doesn't reset without cleaning up fpActive,
	                        offset[0]=0;
	                        len[0]=1;
	                        // Bytes 1 and 2 are zeroed because the id formula in stage 2 reads
	                        // both of them, and a one-byte extension must leave byte 2 at zero.
	                        java.util.Arrays.fill(fState.fControlData, (byte)0x00);
	                        if (Read(fState.fControlData, offset,len, blocking, done))
	                        {
	                            fState.fInset=1;
	                            fState.fStage=2;
	                            // Low six bits of 0 or 1 mean the real id follows in one or two
	                            // extra bytes; any other value is the id itself and no more bytes
	                            // are needed.
	                            fState.fBytesNeeded=0;
	
	                            // 2 byte stream id
	                            if ((fState.fControlData[0] & STREAMID_MASK)==0)
	                                fState.fBytesNeeded=1;
	
	                            // 3 byte stream id
	                            if ((fState.fControlData[0] & STREAMID_MASK)==1)
	                                fState.fBytesNeeded=2;
	                        }
	                    }
	                }
	                else if (fState.fStage==2)
	                {
	                    // Resumes at fInset, so a partly read id extension continues where it
	                    // stopped.
	                    offset[0]=fState.fInset;
	                    len[0]=fState.fBytesNeeded;
	                    done[0]=Read(fState.fControlData,offset,len,blocking,done);
	                    fState.fInset=offset[0];
	                    fState.fBytesNeeded=len[0];
	                    if (done[0])
	                    {
	                        int uStream = fState.fControlData[0] & STREAMID_MASK;	// Compressed 6 bit id
	
	                        // For example, low bits 1 with extension bytes 0x10 and 0x02 give 64 +
	                        // 16 + 512 = 592, and low bits 0 with byte 0x05 give 69.
	                        if (uStream==0 || uStream==1)
	                            uStream = 64 + S2U(fState.fControlData[1])
	                            + 256 * S2U(fState.fControlData[2]);
	
	                        // fetch the context
	                        for (fpActive=fpContexts; fpActive!=null; fpActive=fpActive.fpNext)
	                        {
	                            if (fpActive.fChunkStreamId==uStream)
	                                break;
	                        }
	
	                        // An unknown id gets a new context pushed onto the head of the list.
	                        if (fpActive==null)
	                        {
	                            fpActive=new TChunkContext();
	                            fpActive.fChunkStreamId=uStream;
	                            fpActive.fpNext=fpContexts;
	                            fpContexts=fpActive;
	                        }
	
	                        //Fetch packet header
	                        int type = fState.fControlData[0] & CONTROL_MASK;
	                        fState.fInset=0;
	                        fState.fStage=3;
	                        // The header length depends on the format bits in the top two bits of
	                        // the first byte, as decided by GetHeaderSize.
	                        fState.fBytesNeeded = fpActive.GetHeaderSize(type);
	
	                        // A type 0 header restarts the message time at zero, so the delta
	                        // added in stage 4 counts from zero rather than from the previous
	                        // message time.
	                        if (type==CONTROL_0)
	                            fpActive.fMsgTime = 0;
	                    }
	                }
	                else if (fState.fStage==3)
	                {
	                    offset[0]=fState.fInset;
	                    len[0]=fState.fBytesNeeded;
	                    // The message header goes into the context's own fHeader, which the later
	                    // Get calls decode.
	                    done[0]=Read(fpActive.fHeader,offset,len,blocking,done);
	                    fState.fInset=offset[0];
	                    fState.fBytesNeeded=len[0];
	                    if (done[0])
	                    {
	                        fState.fInset=0;
	                        fState.fStage=4;
	                        // Four extra bytes are needed only for an extended timestamp;
	                        // otherwise stage 4 completes at once, because Read succeeds
	                        // immediately for length 0.
	                        fState.fBytesNeeded = fpActive.HasExtendedTimestamp() ? 4 : 0;
	                    }
	                }
	                else if (fState.fStage==4)
	                {
	                    //Fetch extended timestamp, if any
	                    offset[0]=fState.fInset;
	                    len[0]=fState.fBytesNeeded;
	                    done[0]=Read(fpActive.fExtendedTimestamp,offset,len,blocking,done);
	                    fState.fInset=offset[0];
	                    fState.fBytesNeeded=len[0];
	                    if (done[0])
	                    {
	                        //Prepare new message
	                        if (fpActive.fpMsg == null)
	                        {
	                            // Only the first chunk of a message builds a TCMessage; later
	                            // chunks of the same message find fpMsg set and just append.
	                            fpActive.fpMsg=new TCMessage();
	                            fpActive.fMsgTime += fpActive.GetMsgDelta();
	                            fpActive.fMsgInset=0;
	
	                            fpActive.fpMsg.setMsgID(fpActive.GetMsgTypeId());
	                            fpActive.fpMsg.setMsgTime(fpActive.fMsgTime);
	                            fpActive.fpMsg.setStreamID(fpActive.GetMsgStreamId());
	
	                            int uMsgLen = fpActive.GetMsgLen();
	                            // Lengths above MAX_RTMP_MSG_LEN (10485760) are fatal.
	                            if (uMsgLen>MAX_RTMP_MSG_LEN)
	                            {
	                                fbHadError = true;
	                                return null;
	                            }
	                            else if (uMsgLen<RTMP_MSG_ALLOC_THRESHOLD)
	                                fpActive.fpMsg.setSize(uMsgLen);
	                            else
	                            {
	                                // Prevent direct allocation larger than the upper bound
	                                fpActive.fpMsg.setSize(RTMP_MSG_ALLOC_THRESHOLD);
	                                // setMsgLen records the full length on the message, while its
	                                // buffer stays at the 65536 threshold until stage 5 grows it.
	                                fpActive.fpMsg.setMsgLen(uMsgLen);
	                            }
	                        }
	
	                        fState.fStage=5;
	                        int z = fpActive.GetMsgLen() - fpActive.fMsgInset;
	                        // A negative remainder means the bytes already stored passed the
	                        // header length, which is fatal.
	                        if (z<0)
	                        {
	                            fbHadError = true;
	                            return null;
	                        }
	                        // Each chunk carries at most fMaxChunkSize bytes; with a 300 byte
	                        // message, chunk size 128 and 256 bytes already in, this chunk needs
	                        // 44.
	                        fState.fBytesNeeded = CoreMin(fState.fMaxChunkSize,z);
	                        fState.fInset=0;
	                    }
	                }
	                else if (fState.fStage!=0)
	                {
	                    // Validate the message buffer size. If it overflows, then the client has either lied about packet lengths
	                    // or the packet size is too large
	                    int y = fpActive.fpMsg.getBufferSize();
	                    int z = fpActive.fMsgInset + fState.fBytesNeeded;
	                    // Example: a buffer of 65536 needing 65664 for the next chunk in a 100000
	                    // byte message doubles to 131072, which is then capped to 100000.
	                    if (y<z)
	                    {
	                        // grow by doubling, capped at the message length
	                        z = CoreMin(CoreMax(y+y,z), fpActive.GetMsgLen());
	                        if (!fpActive.fpMsg.reallocBuffer(z))
	                        {
	                            fbHadError = true;
	                            return null;
	                        }
	                    }

	                    //Fetch chunk
	                    offset[0]=fState.fInset;
	                    len[0]=fState.fBytesNeeded;
	                    // Note incremental buffer references
	                    done[0]=Read(fpActive.fpMsg.getMsgBuffer(), fpActive.fMsgInset, offset, len, blocking, done);
	                    // offset counts bytes of this chunk only, with fMsgInset passed as the
	                    // base, so fInset ends equal to the chunk length when the chunk is done.
	                    fState.fInset=offset[0];
	                    fState.fBytesNeeded=len[0];
	                    if (done[0])
	                    {
	                        //Append
	                        fpActive.fMsgInset+=fState.fInset;
	
	                        //Enqueue if full
	                        if (fpActive.fMsgInset == fpActive.GetMsgLen())
	                        {
	                            // apply protocol messages immediately
	                            if (fpActive.fChunkStreamId==ID_PROTOCOL_MSG)
	                                ApplyProtocolMsg(fpActive.fpMsg);
	                            else
	                                msgIn = fpActive.fpMsg;
	
	                            // Prepare for new message
	                            fpActive.fpMsg=null;
	                        }
	
	                        // Whether or not the message finished, the next byte is a new basic
	                        // header, so the machine returns to stage 1 and drops the active
	                        // context.
	                        fState.fStage=1;
	                        fpActive=null;
	                    }
	                }
	            }
	        }
	
	        return msgIn;
		}
	}

	/**
	 * Forgets all chunk stream contexts and their partial messages, but leaves fState, the version
	 * byte, the ack state and the error flag unchanged.
	 */
	public void Reset()
	{
        fpActive=null;
        fpContexts=null;
	}
	
	public boolean HadError()
	{
		return fbHadError;
	}
	
	public TChunkInFlowCtl GetAckContext()
	{
		return fAckState;
	}
	
	// Invoke an ack event, if an ack is due.
	public void TriggerAck()
	{
		TriggerAck(1);
	}
	
	/**
	 * Acks when more than fuAckWindow >> shift bytes have been read since the last ack; with shift
	 * 1 and a window of 2500000, that is after more than 1250000 bytes.
	 */
	public void TriggerAck(int shift)
	{
        if (fAckState.fboolEnableAck &&
		                            ((fAckState.fuInReadSeq-fAckState.fuLastAckSeq)>(fAckState.fuAckWindow>>shift)))
        {
            // rebase the read sequence
            if (fAckState.fuInReadSeq>0xEFFFFFFFL)
            {
                // Above 0xEFFFFFFF, the read count is reduced by the last acked value, keeping
                // only the unacked difference.
                fAckState.fuInReadSeq-=fAckState.fuLastAckSeq;
                fAckState.fuLastAckSeq=fAckState.fuInReadSeq;
            }
            fAckState.fuLastAckSeq=fAckState.fuInReadSeq;

            TCMessage ack = new TCMessage();
            byte[] b = new byte[4];
            // The sequence is sent as four big-endian bytes, the same layout Set4ByteInt writes.
            b[0] = (byte) (fAckState.fuLastAckSeq>>24);
            b[1] = (byte) (fAckState.fuLastAckSeq>>16);
            b[2] = (byte) (fAckState.fuLastAckSeq>> 8);
            b[3] = (byte) (fAckState.fuLastAckSeq >> 0);
            ack.write(b);

            // The ack message is handed to the listener with evtAckSend; nothing is written to the
            // stream here.
            fAckState.fpAckNotify.onAck(
                            		fAckState.fpContext,
		                    		evtAckSend,
		                    		ack,
		                    		null
		                    		);
        }
	}

    private boolean Read (byte[] buf, int[] offset, int[] len, boolean[] blocking, boolean[] bAnySuccess)
    {
        return Read(buf, 0, offset, len, blocking, bAnySuccess);
    }
    
    /**
     * Asks doRead for the remaining len bytes at msgPosBase + offset, then advances offset and
     * shrinks len by the count returned, so repeated calls resume a partial field. Both the return
     * value and bAnySuccess report whether len reached zero, and a zero len succeeds without
     * calling doRead.
     */
    private boolean Read (byte[] buf, int msgPosBase, int[] offset, int[] len, boolean[] blocking, boolean[] bAnySuccess)
    {
        if (len[0]!=0)
        {
            int z = fRead.doRead(fReadContext,buf,msgPosBase+offset[0],len[0],blocking);

            len[0]-=z;
            offset[0]+=z;

            assert(len[0]>=0);
            if (len[0]<0)
                fbHadError=true;

            // update window information
            fAckState.fuInReadSeq+=z;
        }

        bAnySuccess[0]=(len[0]==0);
        return (bAnySuccess[0]);
    }

    /**
     * Handles messages that completed on chunk stream 2; each type either updates reader state
     * directly or forwards the message to the ack listener.
     */
    private void ApplyProtocolMsg(TCMessage pMsg)
    {
        switch (pMsg.getMsgID())
        {
            case PM_SETCHUNKSIZE:
            {
            	byte[] msgBuffer = pMsg.getMsgBuffer();
                // The new chunk size is a big-endian 32-bit value, and a short or non-positive
                // value is fatal.
                if (pMsg.getMsgLen() < 4 || msgBuffer == null || msgBuffer.length < 4)
                {
                    fbHadError=true;
                    break;
                }
                int chunkSize = Get4ByteInt (msgBuffer, 0);
                if (chunkSize <= 0)
                {
                    fbHadError=true;
                    break;
                }
                // The new size caps the byte count that stage 4 computes for each following chunk.
                fState.fMaxChunkSize = chunkSize;
                break;
            }

            case PM_ABORTMESSAGE:
            {
                // Discard the partial message on the given chunk stream
                int uStream = Get4ByteInt (pMsg.getMsgBuffer(), 0);
                TChunkContext pctx=null;

                // Each context with the matching id drops its partial message, so its next chunk
                // starts a new one.
                for (pctx=fpContexts; pctx!=null; pctx=pctx.fpNext)
                {
                    if (pctx.fChunkStreamId==uStream)
                    {
                    	pctx.fpMsg=null;
                    }
                }

                break;
            }

            case PM_ACKCHUNK:
            {
                fAckState.fpAckNotify.onAck(
							                	fAckState.fpContext,	
							                	evtAckRecv,
							                	pMsg,
							                	null
							                	);
                break;
            }
            
            case PM_USERCTRL:
            {
            	fAckState.fpAckNotify.onAck(
                						fAckState.fpContext,
		                				evtUserCtrl,
		                				pMsg,
		                				null
		                				);
            	break;
            }
            
            case PM_WINACKSIZE:
            {
                byte[] msgBuffer = pMsg.getMsgBuffer();
                // The new window changes the threshold that TriggerAck compares against, and the
                // TriggerAck call below acks at once if the bytes read already exceed half of it.
                fAckState.fuAckWindow = Get4ByteInt (msgBuffer, 0);

                // Inform the listener right away.
                fAckState.fpAckNotify.onAck(
                                	fAckState.fpContext,
		                    		evtDownStrmBW,
		                    		new Long(fAckState.fuAckWindow),
		                    		null
		                    		);

                TriggerAck();
                break;
            }
            
            case PM_PEERBANDWIDTH:
            {
            	fAckState.fpAckNotify.onAck (
	                						fAckState.fpContext,
			                				evtUpStrmBW,
			                				pMsg,
			                				null
			                				);
            	break;
            }

            default:

                // Unknown protocol message types are fatal
                assert(false);
                fbHadError=true;
        }
   }

}
