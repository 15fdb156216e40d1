/*
 * A plain holder for the DOM Level 3 LSInput interface: each of the eight properties is a field
 * with a getter and a setter, and nothing is checked or converted, so a resource resolver fills in
 * only what it has.
 */
package com.adobe.internal.ddxm.util;

import java.io.InputStream;
import java.io.Reader;

import org.w3c.dom.ls.LSInput;

/**
 * A plain LSInput: holds what a resource resolver sets on it for the schema parser to read.
 */
public class LSInputImpl implements LSInput {

	/**
	 * Of the input sources, an LS parser reads the first one set in this order: character stream,
	 * byte stream, string data, system id, public id. All start as null.
	 */
	private Reader characterStream;
	private InputStream byteStream;
	private String stringData;
	private String systemId;
	private String publicId;
	private String baseURI;
	private String encoding;
	/**
	 * Starts as false, like any boolean field.
	 */
	private boolean certifiedText;

	public Reader getCharacterStream() {
		return characterStream;
	}

	public void setCharacterStream(Reader characterStream) {
		this.characterStream = characterStream;
	}

	public InputStream getByteStream() {
		return byteStream;
	}

	public void setByteStream(InputStream byteStream) {
		this.byteStream = byteStream;
	}

	public String getStringData() {
		return stringData;
	}

	public void setStringData(String stringData) {
		this.stringData = stringData;
	}

	public String getSystemId() {
		return systemId;
	}

	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}

	public String getPublicId() {
		return publicId;
	}

	public void setPublicId(String publicId) {
		this.publicId = publicId;
	}

	public String getBaseURI() {
		return baseURI;
	}

	public void setBaseURI(String baseURI) {
		this.baseURI = baseURI;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public boolean getCertifiedText() {
		return certifiedText;
	}

	public void setCertifiedText(boolean certifiedText) {
		this.certifiedText = certifiedText;
	}
}
