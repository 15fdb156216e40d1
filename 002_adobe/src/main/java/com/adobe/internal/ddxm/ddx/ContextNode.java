/*
 * Gives a DDX node access to its Context of page and document settings; ContextCollectorNode and
 * BluePrintNode extend it.
 */
package com.adobe.internal.ddxm.ddx;

public interface ContextNode { 
    public Context getContext(); 
}
