/*
 * Holds one message as an 11-byte header plus a growable payload, and implements Message on top of
 * them. The header packs the id in byte 0, a 24-bit big-endian length in bytes 1 to 3, a 32-bit
 * time with its low 24 bits in bytes 4 to 6 and its top byte in byte 7, and a 24-bit stream id in
 * bytes 8 to 10. The header length, not the buffer size, marks how much payload is used: write
 * appends at that length and setSize grows the buffer only when needed.
 */
package com.lanvadex.fcs.shared;

import com.lanvadex.fcs.common.Message;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;

public class TCMessage extends ChunkCommon implements Message, Cloneable {
	public static final int HDR_LENGTH = 11;

	public static final int BUF_ALLOC_LEN = 1024;

	private byte[] _header;

	private byte[] _data;

	public TCMessage() {
		_header = new byte[HDR_LENGTH];
		_data = new byte[0];
	}

	/**
	 * Preallocates the payload but leaves the length 0, so writes start at offset 0 and fill the
	 * space without reallocating.
	 */
	public TCMessage(int bytesize) {
		_header = new byte[HDR_LENGTH];
		_data = new byte[bytesize > 0 ? bytesize : 0];
	}

	public TCMessage(int msgId, long msgTime, byte data[]) {
		_header = new byte[HDR_LENGTH];
		_data = new byte[0];
		setMsgID(msgId);
		setMsgTime(msgTime);
		setMsgLen(data.length);
		_data = data;
	}

	@Override
	public int getType() {
		return getMsgID();
	}

	@Override
	public double getTime() {
		// The header holds milliseconds and Message uses seconds, so 2500 reads as 2.5.
		return getMsgTime() / 1000.0;
	}

	@Override
	public byte[] getData() {
		// Returns the payload array itself, which may be longer than getMsgLen.
		return getMsgBuffer();
	}

	@Override
	public void setType(int type) {
		setMsgID(type);
	}

	@Override
	public void setTime(double time) {
		// The cast truncates: 1.0019 s stores 1001.
		setMsgTime((long) (time * 1000));
	}

	@Override
	public void setData(byte[] packet) {
	}

	public byte getMsgID() {
		return _header[0];
	}

	public int getMsgLen() {
		return getMsgLen(_header);
	}

	public static int getMsgLen(byte[] hdr) {
		// Masks drop each byte's sign extension; bytes 00 01 2C give 300.
		return ((hdr[1] << 16) & 0x00FF0000) | ((hdr[2] << 8) & 0x0000FF00) | (hdr[3] & 0x000000FF);
	}

	public long getMsgTime() {
		return getMsgTime(_header);
	}

	/**
	 * Example: time 0x12345678 sits as 34 56 78 in bytes 4 to 6 and 12 in byte 7.
	 */
	public static long getMsgTime(byte[] hdr) {
		return ((hdr[7] << 24) & 0xFF000000) | ((hdr[4] << 16) & 0x00FF0000) | ((hdr[5] << 8) & 0x0000FF00)
				| (hdr[6] & 0x000000FF);
	}

	public int getStreamID() {
		return ((_header[8] << 16) & 0x00FF0000) | ((_header[9] << 8) & 0x0000FF00) | (_header[10] & 0x000000FF);
	}

	public void setMsgID(int i) {
		_header[0] = (byte) i;
	}

	public void setMsgLen(int i) {
		_header[1] = (byte) (i >> 16);
		_header[2] = (byte) (i >> 8);
		_header[3] = (byte) i;
	}

	public void setMsgTime(long l) {
		_header[7] = (byte) (l >> 24);
		_header[4] = (byte) (l >> 16);
		_header[5] = (byte) (l >> 8);
		_header[6] = (byte) l;
	}

	public void setStreamID(int streamId) {
		_header[8] = (byte) (streamId >> 16);
		_header[9] = (byte) (streamId >> 8);
		_header[10] = (byte) (streamId >> 0);
	}

	public int getMsgSlot() {
		int slot = kMsgSlotOther;
		byte type = getMsgID();
		if (type == kMsgVideo)
			slot = kMsgSlotVideo;
		else if (type == kMsgAudio)
			slot = kMsgSlotAudio;
		return slot;
	}

	public byte[] getMsgHdr() {
		return _header;
	}

	public int getHdrLen() {
		return HDR_LENGTH;
	}

	public byte[] getMsgBuffer() {
		return _data;
	}

	/**
	 * Grows the buffer to exactly nSize when it is smaller and never shrinks it, then records
	 * nSize as the length.
	 */
	public boolean setSize(int nSize) {
		if (_data.length < nSize && !reallocBuffer(nSize))
			return false;
		setMsgLen(nSize);
		return true;
	}

	public boolean write(byte[] buffer) {
		return write(buffer, 0, buffer.length);
	}

	public boolean write(byte[] buffer, int nSize) {
		return write(buffer, 0, nSize);
	}

	public boolean write(byte[] buffer, int nOffset, int nSize) {
		if (!setSize(getMsgLen() + nSize))
			return false;
		// Copies to the old end: length 5 plus 3 bytes gives length 8 and fills positions 5 to 7.
		System.arraycopy(buffer, nOffset, _data, getMsgLen() - nSize, nSize);
		return true;
	}

	public void writeString(String s) {
		try {
			write(s.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	public void encodeString(String s) {
		try {
			writeString(URLEncoder.encode(s, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	public void terminateString() {
		// Only the last element of the whole buffer is checked, and an empty buffer gets no
		// terminator.
		if (_data.length > 0 && _data[_data.length - 1] != '\0')
			write(new byte[1]);
	}

	public boolean reallocBuffer(int nSize) {
		byte[] newBuffer = new byte[nSize];
		// Copies the shorter of the two lengths, so a smaller nSize cuts the data.
		System.arraycopy(_data, 0, newBuffer, 0, newBuffer.length < _data.length ? newBuffer.length : _data.length);
		_data = newBuffer;
		return true;
	}

	public int getBufferSize() {
		return (_data != null) ? _data.length : 0;
	}

	public void clearHeader() {
		Arrays.fill(_header, (byte) 0);
	}

	public void copyHeader(byte[] header) {
		// Copies header.length bytes, so a source longer than 11 bytes throws
		// ArrayIndexOutOfBoundsException.
		System.arraycopy(header, 0, _header, 0, header.length);
	}
}
