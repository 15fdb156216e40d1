package com.adobe.internal.pdfm.util;

import com.adobe.internal.pdfm.Handle;

import java.util.Map;

/**
 * This class uses ThreadLocal to store a map of transcoded
 * fragments, to avoid polluting method signatures elsewhere in the
 * stack.
 */
public class FragmentsThreadLocal {
  private static ThreadLocal<Map<String,Handle>> tl =
    new ThreadLocal<Map<String,Handle>>();

  /**
   * Null unless setFragmentsMap was called on this thread.
   */
  public static Map<String,Handle> getFragmentsMap() {
    return tl.get();
  }

  /**
   * Should be called when the thread's work ends; pooled threads otherwise keep the previous
   * task's map.
   */
  public static void clear() {
    tl.remove();
  }

  public static void setFragmentsMap(Map<String,Handle> map) {
    tl.set(map);
  }
}
