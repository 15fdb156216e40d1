package com.lanvadex.fcs.shared;

public interface Globals
{

    	// Debugging flag switches
    static final boolean TINCAN_SERVER = false;

		// Chunk stream improvements
    static final boolean ENABLE_CHUNK_ACK				= true;	// Enable acknowledgement messages
    static final boolean DYNAMIC_WINDOWING				= true;	// true:  Dynamic window based on bandwidth measurements. false: Use static DEFAULT_ACK_WINDOW window size.

    // Flow control optimization constants
    static final int DYN_ACK_PAYLOAD			= 1536;		// ping payload size
	/**
	 * Highest version byte ReadMessage accepts; higher ones are fatal, lower ones disable acks.
	 */
	static final int CHUNK_STREAM_VERSION		= 3;		// ping capable chunkstream

	// Outbound transmission priorities
	static final int PRIORITY_VIDEO			= 1;
	static final int PRIORITY_OTHER			= 10;
	static final int PRIORITY_AUDIO			= 100;
	static final int PRIORITY_PROTOCOL		= 1000;

	// Default maximum chunk size
	static final int DEFAULT_MAX_CHUNK_SIZE	= 128;

    static final int SCHEDULING_WINDOW			= 100;			// default window size in msec
    static final int DEFAULT_ACK_WINDOW			= 1000;			// default window size in bytes, at start of flow
	static final int MIN_BANDWIDTH				= 1000;
	/**
	 * 250000.
	 */
	static final int MIN_DOWNSTREAM_BW			= MIN_BANDWIDTH*250;
	static final int MIN_UPSTREAM_BW			= MIN_BANDWIDTH*250;

	static final int kEventUse						= 1;
	static final int kEventRelease					= 2;
	static final int kEventRequestChange			= 3;
	static final int kEventChange					= 4;
	static final int kEventSuccess					= 5;
	static final int kEventSendMsg					= 6;
	static final int kEventStatus					= 7;
	static final int kEventClear					= 8;
	static final int kEventRemove					= 9;
	static final int kEventRequestRemove			= 10;
	static final int kEventUseSuccess				= 11;
	static final int kEventEnd						= 255;
	
	static final int kMsgUnknown					= 0;
	static final int kMsgAudio						= 8;
	static final int kMsgVideo						= 9;
	static final int kMsgData						= 18;
	static final int kMsgContainer					= 19;
	static final int kMsgCmd						= 20;
	static final int kMsgMax						= 21;
	
	// Message slots
	static final int kMsgSlotAudio 					= 0;
	static final int kMsgSlotVideo					= 1;
	static final int kMsgSlotOther					= 2;
	static final int kMsgSlotSO						= -1;	
	
	static final int kMaxMsgSlot					= 3;
	
	static final int kMaxRPCArgs					= 64;

	// chunk stream control messages
	static final int kMsgStreamBegin 		= 0;
	static final int kMsgStreamEOF 			= 1;
	static final int kMsgStreamDry 			= 2;
	static final int kMsgSetBufferLen 		= 3;
	static final int kMsgStreamIsRecorded 	= 4;
	static final int kMsgStreamIsLive 		= 5;
	static final int kMsgPingRequest		= 6;
	static final int kMsgPingResponse		= 7;

	static final int kParserUnsupportedVersion = 1;
	static final int kParserVersion            = 3;

	static final int kTCTagSaveObject				= 2;
	static final int kTCTagTailPath					= 3;

	// Opcodes for ack notification callbacks
	static int evtAckSend						= 1;
	static int evtAckRecv						= 2;
	static int evtDisableAck					= 3;
	static int evtSetAckWindow					= 4;
	static int evtUserCtrl						= 5;
	static int evtConnectReq    				= 6;
	static int evtConnectAck    				= 7;
	static int evtConnectAckRecv				= 8;
	static int evtUpStrmBW						= 9;
	static int evtDownStrmBW					= 10;

	static final int CHUNK_STREAM_DYNAMIC_WINDOW_VERSION	= 3;		// Version when dynamic window was introduced.
	static final int CHUNK_STREAM_WINDOW_VERSION			= 2;		// Version when fixed window sizes were introduced.

	static final int RANDOMNESS_MULTIPLIER=12111221;

	// RTMP chunk stream stuff.
	static final int CONTROL_0=0x00;
	static final int CONTROL_1=0x40;
	static final int CONTROL_2=0x80;
	static final int CONTROL_3=0xC0;
	static final int CONTROL_MASK=0xC0;
	static final int STREAMID_MASK=0x3F;
	
	/**
	 * Id field values 0 and 1 mean one or two more id bytes follow, giving ids from 64 up.
	 */
	static final int ID_2_BYTE=0;					// Special stream id ranges
	static final int ID_3_BYTE=1;					// Special stream id ranges
	/**
	 * Chunks on this stream are applied by the input stream itself and never returned as messages.
	 */
	static final int ID_PROTOCOL_MSG=2;			// Special stream id for built in codec protocol messages.
	static final int ID_STREAM_BASE=3;			// First useable stream id
	
	static final int PM_SETCHUNKSIZE=1;
	static final int PM_ABORTMESSAGE=2;
	static final int PM_ACKCHUNK=3;
	static final int PM_USERCTRL=4;
	static final int PM_WINACKSIZE=5;
	static final int PM_PEERBANDWIDTH=6;
	
	static final int MAX_3BYTE_INT=0x00FFFFFF;	// Maximum values for 3 byte integers
	static final int MAX_CHUNK_SIZE		=1024;	// Maximum chunk size for RTMP
	/**
	 * 10 MiB; a longer announced message puts the input stream into its error state.
	 */
	static final int MAX_RTMP_MSG_LEN=10485760;	// Maximum accepted message len.
	/**
	 * Messages of this length or longer start with a buffer of this size, which grows as chunks
	 * arrive.
	 */
	static final int RTMP_MSG_ALLOC_THRESHOLD	=65536;	// Buffers can be pre-allocated upto this size.

	static final String			CHARSET="UTF-8";

}
