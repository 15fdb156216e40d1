package com.lanvadex.fcs.shared;

/**
 * Where a chunk stream stands in reading or writing the current chunk.
 */
public class TChunkIOState {
	int fStage = 0;

	int fInset = 0;

	int fBytesNeeded = 0;

	/**
	 * Each state starts at the default maximum chunk size.
	 */
	int fMaxChunkSize = Globals.DEFAULT_MAX_CHUNK_SIZE;

	byte[] fControlData = new byte[3];
}
