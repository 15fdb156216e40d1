package com.adobe.internal.ddxm.ddx.pdf;

import com.adobe.internal.ddxm.model.LinkAliasType;

/**
 * Alias element whose text content is the alias itself.
 */
public class LinkAlias extends LinkAliasType
{
	public LinkAlias() {
		super();
	}
	
	public String toString() {
		return "{LinkAlias=" + getAliasString() + "}";
	}
	
	/** Returns alias found from the linkAlias element content */
	public String getAliasString() {
		return getContent();
	}
}
