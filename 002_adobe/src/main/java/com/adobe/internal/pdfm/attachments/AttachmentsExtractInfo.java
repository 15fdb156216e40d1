package com.adobe.internal.pdfm.attachments;

import java.util.HashMap;

/**
 * Helper class used to aggregate output from the attachments extract 
 * extension: the attachment data map and the attachments XML.
 * 
 */
public class AttachmentsExtractInfo
{
	// Private fields
	private HashMap attachmentData = null;
	/**
	 * Both fields stay null until they are set, and the getters return them without a null check.
	 */
	private byte[] attachmentsXML = null;
	
	public AttachmentsExtractInfo()
	{
		super();
	}
	
	public AttachmentsExtractInfo(HashMap attData, byte[] xmlData)
	{
		// The map and the byte array are stored by reference, not copied.
		this.attachmentData = attData;
		this.attachmentsXML = xmlData;
	}
	
	/**
	 * @return the attachmentData
	 */
	public HashMap getAttachmentData()
	{
		return attachmentData;
	}
	/**
	 * @param attachmentData the attachmentData to set
	 */
	public void setAttachmentData(HashMap attachmentData)
	{
		this.attachmentData = attachmentData;
	}

	/**
	 * @return the attachmentsXML
	 */
	public byte[] getAttachmentsXML()
	{
		return attachmentsXML;
	}
	
	/**
	 * @param attachmentsXML the attachmentsXML to set
	 */
	public void setAttachmentsXML(byte[] attachmentsXML)
	{
		this.attachmentsXML = attachmentsXML;
	}
}
