package com.adobe.internal.pdfm.cache;

/**
 * A CachedObject is for caching data in Cache Service. The CachedObject contains the actual
 * byte array associated with a document source and a time stamp containing the 
 * date and time that the document was last updated. This time stamp will be used
 * later to compare to the most recent time the same document was updated.
 */
public class CachedObject {
    /**
     * The timestamp is compared for exact equality to decide whether a cached entry still matches
     * its source; 0 marks an unknown time.
     */
    private long timeStamp;
    /**
     * The size is the file or resource length given to the setter and is not checked against the
     * array length.
     */
    private long size;
    private byte[] bytes;

    /**
     * Creates a CachedObject with null byte array and a time stamp with value 0.
     */
    public CachedObject() {
        timeStamp = 0;
        size = 0;
        bytes = null;
    }

    /**
     * Creates a CachedObject from an existing CachedObject.
     * @param object an existing CachedObject containing the time stamp and byte array that will be used by the new CachedObject.
     */
    public CachedObject(CachedObject object) {
        this.timeStamp = object.timeStamp;
        this.size = object.size;
        // Makes a deep copy of the bytes; throws NullPointerException if the source has no byte
        // array.
        int l = object.getByteArray().length;
        this.bytes=new byte[l];
        System.arraycopy(object.getByteArray(),0,this.bytes,0,l);
    }

	/**
	 * Creates a CachedObject.
	 * @param timestamp the last time the file to be cached was updated
	 * @param size the file size
	 * @param b the byte array 
	 */
    public CachedObject(long timestamp, long size, byte[] b) {
        timeStamp = timestamp;
        this.size = size;
        // The array is kept by reference, not copied, so later changes to b show in this object.
        bytes = b;
    }

    /**
     * Gets the time stamp of an instance.
     * @return the time stamp
     */
    public long getTimeStamp() {
        return timeStamp;
    }
    /**
     * Gets the size of an instance.
     * @return size
     */
    public long getSize() {
    	return size;
    }
	

    /**
     * Sets the time stamp of an instance.
     * @param timestamp the new time stamp
     */
    public void setTimeStamp(long timestamp) {
        timeStamp = timestamp;
    }

    /**
     * Sets the file size for a cached object.
     * @param size the persisted file length
     */
    public void setSize(long size) {
    	this.size = size;
    }
    /**
     * Gets the byte array of an instance.
     * @return the byte array
     */
    public byte[] getByteArray() {
        // The array is returned by reference; callers wanting an independent copy use the copy
        // constructor.
        return bytes;
    }

    /**
     * Sets the byte array of an instance.
     * @param b the new byte array
     */
    public void setByteArray(byte[] b) {
        bytes = b;
    }

}
