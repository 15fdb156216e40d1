package com.adobe.internal.pdfm.xfa;

/**
 * Supported set of resolve asset types available to a XDPDocHandle.
 * 
 */
public enum ResolveAssetsType
{
    /*
     * No assets should be resolved
     */
    NONE, 
    
    /*
     * Only resolve assets that are relative (or has no protocol)
     */
    RELATIVE, 
    
    /*
     * Only resolve non-relative assets (assets that are specified with a 
     * protocol)
     */
    ABSOLUTE, 
    
    /*
     * Resolve all assets
     */
    ALL;
}
