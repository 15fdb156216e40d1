/*
 * Static helpers shared by the chunk stream code: reading the millisecond clock, int and long
 * min/max, and big-endian packing and unpacking of 24- and 32-bit integers at a given array
 * offset. It also has instance methods that widen signed byte, short and int values to their
 * unsigned magnitudes.
 */
package com.lanvadex.fcs.shared;

public class ChunkCommon implements Globals
{
    public static long GETTIME() {
    	return System.currentTimeMillis();
    }

    public static int CoreMin(int x, int y) {
    	return x < y ? x : y;
    }
    
    public static long CoreMin(long x, long y) {
    	return x < y ? x : y;
    }
    
    public static int CoreMax(int x, int y) {
    	return x > y ? x : y;
    }
    
    public static long CoreMax(long x, long y) {
    	return x > y ? x : y;
    }

    public static int Get3ByteInt(byte[] buffer, int offset) {
        return Get3ByteInt(buffer[offset + 0], buffer[offset + 1], buffer[offset + 2]); 
    }
    
    public static int Get3ByteInt(byte b0, byte b1, byte b2) {
        // Each byte is masked after shifting so that sign extension of a negative byte cannot
        // spill into higher bits; bytes 0x01, 0x02, 0xFF give 0x0102FF, which is 66303.
        return (b0 << 16 & 0x00FF0000) | (b1 << 8 & 0x0000FF00) | (b2 & 0x000000FF);
    }

    public static void
	Set3ByteInt (byte[] buffer, int offset, int value)
	{
		// Only the low 24 bits of value are stored, most significant byte first, and any higher
		// bits are dropped.
		buffer[offset + 0] = (byte) (value >> 16);
		buffer[offset + 1] = (byte) (value >>  8);
		buffer[offset + 2] = (byte) (value      );
	}

    public static void
	Set4ByteInt (byte[] buffer, int offset, int value)
	{
		buffer[offset + 0] = (byte) (value >> 24);
		buffer[offset + 1] = (byte) (value >> 16);
		buffer[offset + 2] = (byte) (value >>  8);
		buffer[offset + 3] = (byte) (value      );
	}

    public static int Get4ByteInt(byte[] buffer, int offset) {
        return Get4ByteInt(buffer[offset + 0], buffer[offset + 1], buffer[offset + 2], buffer[offset + 3]); 
    }
    
    public static int Get4ByteInt(byte b0, byte b1, byte b2, byte b3) {
        return (b0 << 24 & 0xFF000000) | (b1 << 16 & 0x00FF0000) | (b2 << 8 & 0x0000FF00) | (b3 & 0x000000FF);
    }

    public int S2U(byte x) {
    	// A byte of -1 becomes 255, and a short of -1 becomes 65535 in the overload below.
    	return 0xFF & x;
    }

    public int S2U(short x) {
    	return 0xFFFF & x;
    }
    
    public long S2U(int x) {
    	return 0x00000000FFFFFFFFL & x;
    }

}
