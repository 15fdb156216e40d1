/*
 * Writes and reads big-endian binary data over one byte array with a position cursor. The
 * no-argument constructor makes a writer whose buffer grows on demand, and the (buf, size)
 * constructor makes a reader bounded by size. The asserts tie each Put and Get method to its mode.
 * A read past the limit sets _underFlow, still advances the cursor and returns a zero, empty or
 * null value instead of throwing. StartTag and FinishTag wrap written bytes in a length-prefixed
 * tag that GetTag reads back.
 */
package com.lanvadex.fcs.shared;

import java.io.UnsupportedEncodingException;

public class TCDataParser extends ChunkCommon {
    /**
     * Of these constants, only kStringType and kLongStringType are used in this class, where they
     * select a 2-byte or 4-byte string length prefix.
     */
    public final static int kNumberType = 0;
    public final static int kBooleanType = 1;
    public final static int kStringType = 2;
    public final static int kObjectType = 3;
    public final static int kMovieClipType = 4;
    public final static int kNullType = 5;
    public final static int kUndefinedType = 6;
    public final static int kReferenceType = 7;
    public final static int kArrayType = 8;
    public final static int kObjectEndType = 9;
    public final static int kStrictArrayType = 10;
    public final static int kDateType = 11;
    public final static int kLongStringType = 12;
    public final static int kUnsupportedType = 13;
    public final static int kRecordSetType = 14;
    public final static int kXMLType = 15;
    public final static int kTypedObjectType = 16;
    
    private byte[] _buf = null;
    /**
     * The cursor in both modes: bytes written so far, or the next byte to read.
     */
    private int _len = 0;
    /**
     * Buffer capacity when storing; readable limit when reading.
     */
    private int _size = 0;
    private int _tagCode = 0;
    private int _tagPos = 0;
    private int _tagLen = 0;
    private boolean _tagIsBig = false;
    /**
     * Once a read underflows, nothing in this class clears this flag.
     */
    protected boolean _underFlow = false;
    protected boolean _isStoring = false;
    
    public TCDataParser() {
        Init();
        _isStoring = true;
    }

    public TCDataParser(byte[] buf, int size) {
        Init();
        _buf = buf;
        _size = size;
    }

    /**
     * Only one tag may be open at a time. Its header is reserved as zeros, 2 bytes or 6 when
     * isBig, and FinishTag fills it in.
     */
    public void StartTag(int tagCode, boolean isBig) {
        assert(_tagCode == 0);
        assert(_isStoring);
        _tagCode = tagCode;
        _tagPos = _len;
        _tagIsBig = isBig;
        PutWord((short)0);
        if (isBig) {
            PutDWord(0);
        }
    }

    /**
     * Rewinds to the reserved header, writes it, then restores the end. The short form packs (code
     * << 6) | length, so tag 5 with 10 bytes gives 330. The value 63 in the low six bits marks the
     * long form, which is followed by a 4-byte length.
     */
    public void FinishTag() {
        assert(_isStoring);
        int end = _len;
        int tagLen = end - _tagPos - (_tagIsBig ? 6 : 2);
        assert(tagLen >= 0);
        _len = _tagPos;
        if (_tagIsBig) {
            PutWord((short)((_tagCode << 6)|0x3f));
            PutDWord(tagLen);
        }
        else {
            assert(tagLen < 0x3f);
            PutWord((short)((_tagCode << 6)|tagLen));
        }
        _len = end;
        _tagCode = 0;
    }

    /**
     * Returns the tag code and puts the body length in tagLen[0], reading a 4-byte length when the
     * low six bits are 63. Because _underFlow stays set, it returns -1 after any earlier underflow
     * too.
     */
    public int GetTag(int[] tagLen) {
        int tag = 0xffff & GetWord();
        if (_underFlow) {
            return -1;
        }
        tagLen[0] = (tag & 0x3f);
        if (tagLen[0] == 0x3f) {
            tagLen[0] = GetDWord();
        }
        return (tag >> 6);
    }
    
    public byte[] GetBuf() {
        return _buf;
    }

    public int GetPos() {
        return _len;
    }

    public int GetSize() {
        return _size;
    }

    public void SetPos(int len) {
        _len = len;
    }

    public void PutByte(byte val) {
        assert(_isStoring);
        if (CheckBufferSize(1)) {
            _buf[_len++] = val;
        }
    }

    public byte GetByte() {
        // With assertions enabled, the asserts throw before the underflow branch can run.
        assert(!_isStoring);
        assert(_len < _size);
        if (_len >= _size) {
            _underFlow = true;
            _len++;
            return 0;
        }
        return _buf[_len++];
    }

    /**
     * Writes the raw IEEE 754 bits high word first, matching GetDouble.
     */
    public void PutDouble(double val) {
        assert(_isStoring);
        if (CheckBufferSize(8)) {
            long rawBits = Double.doubleToRawLongBits(val);
            PutDWord((int)(rawBits >> 32));
            PutDWord((int)(rawBits));
        }
    }

    public double GetDouble() {
        assert(!_isStoring);
        assert(_len + 8 <= _size);
        if (_len + 8 > _size) {
            _underFlow = true;
            _len += 8;
            return 0.0;
        }
        long rawBits = 0;
        // Each word is masked to 32 unsigned bits so a negative low word cannot sign-extend over
        // the high half.
        rawBits |= (0xffffffffL & GetDWord());
        rawBits = (rawBits << 32);
        rawBits |= (0xffffffffL & GetDWord());
        return Double.longBitsToDouble(rawBits);
    }

    public void PutWord(short val) {
        assert(_isStoring);
        if (CheckBufferSize(2)) {
            _buf[_len++] = (byte)(val >> 8);
            _buf[_len++] = (byte)val;
        }
    }

    public short GetWord() {
        assert(!_isStoring);
        assert(_len + 2 <= _size);
        if (_len + 2 > _size) {
            _underFlow = true;
            _len += 2;
            return 0;
        }
        short val = 0;
        // Bytes are signed in Java, so each is masked after widening to keep ones out of the high
        // bits.
        val = (short)(val | (((short)_buf[_len++] << 8) & 0xff00));
        val = (short)(val | ((short)_buf[_len++] & 0xff));
        return val;
    }

    public void PutDWord(int val) {
        assert(_isStoring);
        if (CheckBufferSize(4)) {
            _buf[_len++] = (byte)(val >> 24);
            _buf[_len++] = (byte)(val >> 16);
            _buf[_len++] = (byte)(val >> 8);
            _buf[_len++] = (byte)val;
        }
    }

    public int GetDWord() {
        assert(!_isStoring);
        assert(_len + 4 <= _size);
        if (_len + 4 > _size) {
            _underFlow = true;
            _len += 4;
            return 0;
        }
        int val = 0;
        val = (val | ((_buf[_len++] << 24) & 0xff000000));
        val = (val | ((_buf[_len++] << 16) & 0xff0000));
        val = (val | ((_buf[_len++] << 8) & 0xff00));
        val = (val | (_buf[_len++] & 0xff));
        return val;
    }

    public void PutString(String str) {
        PutString(str, kStringType);
    }

    /**
     * The prefix counts UTF-8 bytes, not characters. A lenType other than kStringType or
     * kLongStringType writes nothing.
     */
    public void PutString(String str, int lenType) {
        try {
            assert(_isStoring);
            byte[] strBuffer = str.getBytes("UTF-8");
            int len = strBuffer.length;
            assert(lenType != kStringType || len <= 0x0000ffff);
            if (lenType == kLongStringType) {
                if (CheckBufferSize(4 + len)) {
                    PutDWord(len);
                    System.arraycopy(strBuffer, 0, _buf, _len, len);
                    _len += len;
                }
            }
            else if (lenType == kStringType) {
                if (CheckBufferSize(2 + len)) {
                    PutWord((short)len);
                    System.arraycopy(strBuffer, 0, _buf, _len, len);
                    _len += len;
                }
            }
            else {
                assert(false);
            }
        }
        catch (UnsupportedEncodingException uee) {
            uee.printStackTrace();
            assert(false);
            return;
        }
    }
    
    public String GetString() {
        return GetString(kStringType);
    }

    public String GetString(int lenType) {
        assert(!_isStoring);
        // A short prefix is an unsigned word, so lengths run up to 65535.
        int len = (lenType == kStringType) ? S2U(GetWord()) : GetDWord();
        assert(_len + len <= _size);
        // The subtraction form keeps a huge prefix from overflowing int. On underflow the cursor
        // still moves by len.
        if (len < 0 || len > _size - _len) {
            _underFlow = true;
            _len += len;
            return "";
        }
        try {
            return new String(_buf, _len, len, "UTF-8");
        }
        catch (UnsupportedEncodingException uee) {
            uee.printStackTrace();
            assert(false);
            return null;
        }
        finally {
            // Runs after the string is built, including on the exception path, so the cursor ends
            // past the string.
            _len += len;
        }
    }
    
    public boolean SkipString() {
        return SkipString(kStringType);
    }

    /**
     * Applies the same length rules as GetString but only moves the cursor, returning false on
     * underflow.
     */
    public boolean SkipString(int lenType) {
        assert(!_isStoring);
        int len = (lenType == kStringType) ? S2U(GetWord()) : GetDWord();
        assert(_len + len <= _size);
        if (len < 0 || len > _size - _len) {
            _underFlow = true;
            _len += len;
            return false;
        }
        _len += len;
        return true;
    }

    public void PutData(byte[] data, int len) {
        assert(_isStoring);
        if (CheckBufferSize(len)) {
            System.arraycopy(data, 0, _buf, _len, len);
            _len += len;
        }
    }

    public byte[] GetData(int len) {
        assert(!_isStoring);
        assert(_len + len <= _size);
        if (len < 0 || len > _size - _len) {
            _underFlow = true;
            _len += len;
            return null;
        }
        byte[] data = new byte[len];
        System.arraycopy(_buf, _len, data, 0, len);
        _len += len;
        return data;
    }

    /**
     * Grows the buffer and copies the written bytes. Capacity doubles until it passes 65536, then
     * rises by 65536, is never below 256, and if still short becomes the required size plus 1024.
     * Example: an empty writer needing 300 bytes goes 0, then 256, then 1324. Returns true in
     * every case.
     */
    private boolean CheckBufferSize(int spaceNeeded) {
        assert(_isStoring);
        int spaceReq = spaceNeeded + _len;
        if (spaceReq > _size) {
            int newSize = (_size > 65536) ? (_size + 65536) : (_size * 2);
            if (newSize < 256) { // minimum allocation
                newSize = 256;
            }
            if (newSize < spaceReq) {
                newSize = spaceReq + 1024;
            }
            byte[] newbuf = new byte[newSize];
            if(_buf != null) {
                System.arraycopy(_buf, 0, newbuf, 0, _len);
            }
            _buf = newbuf;
            _size = newSize;
        }
        return true;
    }

    /**
     * Has no body; fields start from their initializers.
     */
    private void Init() {
    }
}
