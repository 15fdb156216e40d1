package com.adobe.internal.ddxm.ddx;

import com.adobe.internal.ddxm.blueprint.BluePrint;

/**
 * Interface for all DDX nodes that define the BluePrint
 *
 */

public interface BluePrintNode extends ContextNode {
    /**
     * Nodes that define a BluePrint expose it together with their Context.
     */
    public BluePrint getBluePrint();
    public void setBluePrint(BluePrint bluePrint);
}
