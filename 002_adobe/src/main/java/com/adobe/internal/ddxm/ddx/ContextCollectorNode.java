package com.adobe.internal.ddxm.ddx;

/**
 * Marker for DDX nodes that collect a Context object.
 */
public interface ContextCollectorNode extends ContextNode {
   
}
