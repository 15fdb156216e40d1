/*
 * Reads an FLV file one tag at a time from a DataInputStream. The constructor checks the file
 * header and records the version and the audio and video flags. After that, each read returns the
 * next tag, or null at end of file. close releases the stream.
 */
package com.lanvadex.fcs.util;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

public class FLV 
{
	public class Tag 
	{
		public byte type;
		public long time;
		public byte[] data;
	}
	
	public class FormatException extends IOException
	{
		public FormatException() 
		{
		}
		
		public FormatException(String msg) 
		{
			super(msg);
		}
	}
	
	protected DataInputStream _dis;
	
	protected byte _flvver;
	protected boolean _hasVideo;
	protected boolean _hasAudio;
	
	final int TYPE_AUDIO = 0x08;
	final int TYPE_VIDEO = 0x09;
	final int TYPE_DATA  = 0x12;
	
	public FLV(File file) throws IOException 
	{
		open(new FileInputStream(file));
	}
	
	public FLV(FileDescriptor fd) throws IOException 
	{
		open(new FileInputStream(fd));
	}
	
	public FLV(String path) throws IOException 
	{
		open(new FileInputStream(path));
	}
	
	protected void open(FileInputStream fis) throws IOException 
	{
		_dis = new DataInputStream(fis);
		
		// The fixed header takes 9 bytes: 3 signature bytes, the version, the flags, and a 4-byte
		// header size.
		if (_dis.available() < 9)
			throw new FormatException("Missing FLV Header");
		
		byte[] b = new byte[5];
		_dis.read(b);
		
		String signature = new String(b,0,3,"UTF-8"); 
		if (!signature.equals("FLV"))
			throw new FormatException("Invalid FLV header " + signature);
		
		_flvver = b[3];
		_hasVideo = (b[4] & 0x1) != 0;
		_hasAudio = (b[4] & 0x4) != 0;
		
		if ((b[4] & ~((byte)0x5)) != 0)
			throw new FormatException("Invalid FLV header");
		
		// The header-size field can cover more than the 9 fixed bytes; the extra bytes are skipped
		// so the stream stands at the first tag.
		int offset = _dis.readInt() - 9;
		
		if (offset > 0)
			_dis.skipBytes(offset);
		else if (offset < 0)
			throw new FormatException("Invalid FLV header - negative offset");
	}
	
	public byte getVersion() 
	{
		return _flvver;
	}
	
	public boolean hasAudio() 
	{
		return _hasAudio;
	}
	
	public boolean hasVideo() 
	{
		return _hasVideo;
	}
	
	/**
	 * Each tag has an 11-byte header: the type, a 3-byte big-endian data size, a 3-byte timestamp,
	 * then a byte that becomes the top 8 bits of the time. For example, bytes 4..7 of 00 00 10 01
	 * give a time of 0x01000010. Running out of input anywhere in a tag returns null.
	 */
	public Tag read() throws IOException 
	{
		try {
			_dis.readInt(); // previous tag size (0 for the first tag)
			byte[] b = new byte[11];
			_dis.readFully(b);
			
			Tag tag = new Tag();
			
			tag.type = b[0];
			int size = ((((int)b[1]) << 16) & 0xFF0000) | ((((int)b[2]) << 8) & 0xFF00) | (((int)b[3]) & 0xFF);
			tag.time = ((((long)b[7]) << 24) & 0xFF000000) | ((((long)b[4]) << 16) & 0x00FF0000) | ((((long)b[5]) << 8) & 0xFF00) | (((long)b[6]) & 0xFF);
			tag.data = new byte[size];
			
			_dis.readFully(tag.data);
			return tag;
		}
		catch(EOFException e) {
			return null;
		}
	}
	
	public void close() throws IOException
	{
		_dis.close();
	}
}
