/*
 * Reads a container message laid out as a header and then a run of events. The header is a name
 * string followed by three 4-byte words: version, flags and magic number. Each event is a type
 * byte, a 4-byte size and that many payload bytes, and the payload starts with a string slot name.
 * The constructor parses the header once and stores offsets; every reader then builds a fresh
 * TCDataParser over the same buffer and seeks to a stored offset. getFirstEventType and
 * getNextEventType move the shared m_currEventPos cursor, which the negative-slot forms of
 * getSlotName and getSlotBlobRange read.
 */
package com.lanvadex.fcs.shared;

public class TCContainerMsg extends ChunkCommon {
    private byte[] m_buffer;
    private int m_bufferLen;
    /**
     * Start of the first event header, just past the container header; stays -1 for an empty
     * message.
     */
    private int m_firstEventPos = -1;
    private int m_currEventPos = -1;
    private String m_containerName;
    private long m_containerVersion;
    private int m_uFlags;
    private int m_uMagicNum;
    /**
     * Exclusive end of the event area; -1 for an empty message, so every position check fails and
     * each walk finds no events.
     */
    private int m_containerEnd = -1;
    
    public TCContainerMsg(TCMessage message)
    {
        m_containerVersion = -1;
        m_buffer = message.getMsgBuffer();
        m_bufferLen = message.getMsgLen();
        if (m_bufferLen <= 0) {return;}

        TCDataParser dataParser = new TCDataParser(m_buffer, m_bufferLen);
        m_containerEnd = dataParser.GetPos() + m_bufferLen;

        m_containerName = dataParser.GetString();
        // The mask keeps the version unsigned, so a stored 0xFFFFFFFF reads as 4294967295 rather
        // than -1.
        m_containerVersion = 0xffffffffL & dataParser.GetDWord();
        m_uFlags = dataParser.GetDWord();
        m_uMagicNum = dataParser.GetDWord();

        // With a 2-byte name the header is 2 + 2 + 4 + 4 + 4 = 16 bytes, so the first event starts
        // at offset 16.
        m_currEventPos = m_firstEventPos = dataParser.GetPos();
    }

    public String getContainerName()
    {
        return m_containerName;
    }

    public long getVersion()
    {
        return m_containerVersion;
    }

    public int getFlags()
    {
        return m_uFlags;
    }

    public int getMagicNum()
    {
        return m_uMagicNum;
    }

    public int getFirstEventType()
    {
        // 255 means no event; the cursor is still set to the first event.
        if (m_firstEventPos >= m_containerEnd) {
            m_currEventPos = m_firstEventPos;
            return 255;
        }
		TCDataParser dataParser = new TCDataParser(m_buffer, m_bufferLen);
        dataParser.SetPos(m_firstEventPos);
        int eventType = dataParser.GetByte() & 0xff;
        dataParser.GetDWord(); // skip size
        m_currEventPos = m_firstEventPos;
        return eventType;
    }

    /**
     * Skips the event under the cursor and returns the type of the one it lands on. Example: an
     * event at 16 with size 10 has its payload at 21..30, so the cursor moves to 31. A negative
     * size or one running past m_containerEnd parks the cursor at the end, so later calls keep
     * returning 255.
     */
    public int getNextEventType()
    {
        int eventType = 255;
		TCDataParser dataParser = new TCDataParser(m_buffer, m_bufferLen);

        if (m_currEventPos < m_containerEnd) {
            dataParser.SetPos(m_currEventPos);
            dataParser.GetByte();
            int eventSize = dataParser.GetDWord(); // event size
            if (eventSize < 0 || eventSize > m_containerEnd - dataParser.GetPos()) {
                m_currEventPos = m_containerEnd;
                return eventType;
            }
            m_currEventPos = eventSize + dataParser.GetPos();
            dataParser.SetPos(m_currEventPos);
            if (m_currEventPos < m_containerEnd) {
            	eventType = dataParser.GetByte();
            }
        }
        return eventType;
    }

    /**
     * An event whose size is out of range is still counted before the walk stops. Each pass moves
     * at least five bytes, so the loop ends even when reads underflow.
     */
    public int getNumSlots()
    {
        int numSlots = 0;
        int dataSize;
        int totSize;

		TCDataParser dataParser = new TCDataParser(m_buffer, m_bufferLen);
        dataParser.SetPos(m_firstEventPos);
        while(dataParser.GetPos() < m_containerEnd) {
            dataParser.GetByte(); // skip event id
            totSize = dataParser.GetPos();
            dataSize = dataParser.GetDWord();
            numSlots++;
            if (dataSize < 0 || dataSize > m_containerEnd - dataParser.GetPos()) {
                break;
            }
            dataParser.SetPos(dataParser.GetPos() + dataSize);
        }
        return numSlots;
    }
     
    /**
     * A negative slot names the event under the cursor. Otherwise the walk starts at the first
     * event and returns the payload's leading string, or null past the last event or after a bad
     * size.
     */
    public String getSlotName(int slot)
    {
    	TCDataParser dataParser = new TCDataParser(m_buffer, m_bufferLen);
        int currentSlot = 0;
        int dataSize;
        int totSize;

        dataParser.SetPos(m_firstEventPos);
        if (slot < 0) {
            dataParser.SetPos(m_currEventPos);
            dataParser.GetByte(); // skip event id
            dataParser.GetDWord(); // skip event size
            return dataParser.GetString();
        }
        while(dataParser.GetPos() < m_containerEnd) {
            dataParser.GetByte(); // skip event id
            totSize = dataParser.GetPos();
            dataSize = dataParser.GetDWord();

            if (currentSlot == slot) {
                return dataParser.GetString();
            }
            currentSlot++;
            if (dataSize < 0 || dataSize > m_containerEnd - dataParser.GetPos()) {
                break;
            }
            dataParser.SetPos(dataParser.GetPos() + dataSize);
        }
        return null;
    }

    /**
     * The copy begins with the 4-byte size field, followed by the payload.
     */
    public byte[] getSlotBlob(int slot)
    {
        int[] range = getSlotBlobRange(slot);
        if (range != null) {
            byte[] ret = new byte[range[1]];
            System.arraycopy(m_buffer, range[0], ret, 0, ret.length);
            return ret;
        }
        return null;
    }

    public int getSlotBlobOffset(int slot)
    {
        int[] range = getSlotBlobRange(slot);
        return range != null ? range[0] : -1;
    }

    public long getSlotBlobSize(int slot)
    {
        int[] range = getSlotBlobRange(slot);
        return range != null ? range[1] : 0;
    }

    /**
     * Returns {offset, length}, where offset is the event's size field just after the type byte
     * and length covers that field plus the payload. Example: an event at 16 with size 10 gives
     * {17, 14}, covering bytes 17..30.
     */
    public int[] getSlotBlobRange(int slot)
    {
		TCDataParser dataParser = new TCDataParser(m_buffer, m_bufferLen);
        int currentSlot = 0;
        int dataSize;
        int totSize;

        if (slot < 0) {
            dataParser.SetPos(m_currEventPos);
            dataParser.GetByte(); // skip event id
            totSize = dataParser.GetPos();
            dataSize = dataParser.GetDWord();
            return isSlotInBuffer(totSize, dataSize) ? new int[] {totSize, dataSize + 4} : null;
        }

        dataParser.SetPos(m_firstEventPos);
        while(dataParser.GetPos() < m_containerEnd) {
            dataParser.GetByte(); // skip event id
            totSize = dataParser.GetPos();
            dataSize = dataParser.GetDWord();

            if (currentSlot == slot) {
                return isSlotInBuffer(totSize, dataSize) ? new int[] {totSize, dataSize + 4} : null;
            }
            currentSlot++;
            if (dataSize < 0 || dataSize > m_containerEnd - dataParser.GetPos()) {
                break;
            }
            dataParser.SetPos(dataParser.GetPos() + dataSize);
        }
        return null;
    }

    /**
     * Tests offset + 4 + dataSize <= m_bufferLen by subtraction, so large sizes cannot overflow
     * int.
     */
    private boolean isSlotInBuffer(int offset, int dataSize)
    {
        return m_buffer != null && offset >= 0 && dataSize >= 0
            && offset <= m_bufferLen - 4
            && dataSize <= m_bufferLen - offset - 4
            && m_bufferLen <= m_buffer.length;
    }

    /**
     * Writes flags and magic number into the array from getMsgBuffer; the parser only steps past
     * the name and version to find the write offsets.
     */
    public static void updateProxyMsg(TCMessage message, int flags, int magicNum)
    {
        TCDataParser dataParser = new TCDataParser(message.getMsgBuffer(), message.getMsgLen());
        dataParser.SkipString(); // skip container name
        dataParser.GetDWord(); // skip version
        Set4ByteInt(dataParser.GetBuf(), dataParser.GetPos(), flags);
        dataParser.GetDWord(); // skip flags
        Set4ByteInt(dataParser.GetBuf(), dataParser.GetPos(), magicNum);
    }

    /**
     * Stores the low 32 bits of version in the word just after the name.
     */
    public static void updateVersion(TCMessage message, long version)
    {
        TCDataParser dataParser = new TCDataParser(message.getMsgBuffer(), message.getMsgLen());
         dataParser.SkipString(); // skip container name
         Set4ByteInt(dataParser.GetBuf(), dataParser.GetPos(), (int)version);
    }
}
