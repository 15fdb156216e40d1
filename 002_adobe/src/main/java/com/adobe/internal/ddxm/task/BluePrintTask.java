/*
 * Wraps a blueprint as a task whose node is the blueprint's own node, keeping the blueprint for
 * later retrieval.
 */
package com.adobe.internal.ddxm.task;

import com.adobe.internal.ddxm.blueprint.BluePrint;

public class BluePrintTask extends Task
{
   private BluePrint bluePrint;

   public BluePrintTask(BluePrint blueprint)
   {
      super(blueprint.getNode());
      bluePrint = blueprint;
   }

   public BluePrint getBluePrint()
   {
      return bluePrint;
   }
}
