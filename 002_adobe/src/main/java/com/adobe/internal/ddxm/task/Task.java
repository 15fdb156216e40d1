/*
 * Base unit of work bound to a DDX node, with an integer priority that defaults to 0 and is only
 * stored and returned here. Subclasses override execute; this default only logs at FINER.
 */
package com.adobe.internal.ddxm.task;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.logging.Level;

public class Task
{
   private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(Task.class);

   private Node node = null;
   private int priority = 0;

   protected Task(Node node)
   {
      this.node = node;
   }

   public String toString()
   {
      String name = getClass().getName();
      int idx = name.lastIndexOf('.');
      // Strips the package prefix, so a.b.DeleteAttachments gives DeleteAttachments; with no dot,
      // idx is -1 and the whole name is kept.
      return name.substring(idx>=0 ? idx+1 : 0);
   }

   public void execute() throws DDXMException, PDFMException, IOException
   {
      if (LOGGER.isLoggable(Level.FINER))
      {
         LOGGER.finer(this + "has nothing to do!");
      }
   }

   public Node getNode()
   {
      return node;
   }

   public int getPriority()
   {
      return priority;
   }

   public void setPriority(int priority)
   {
      this.priority = priority;
   }
}
