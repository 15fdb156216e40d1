// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: what supplies
// credentials to a protocol (the callers only pass it around).
package com.adobe.xfa.protocol;

public interface AuthenticationHandler
{
}
