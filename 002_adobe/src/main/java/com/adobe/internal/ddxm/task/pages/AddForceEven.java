/*
 * Adds a blank page only for force-even segments when the page count so far is odd.
 */
package com.adobe.internal.ddxm.task.pages;

import com.adobe.internal.ddxm.blueprint.pdf.PDFBlankPageSegment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;

public class AddForceEven extends AddBlankPage
{

    public AddForceEven(PDFBluePrint blueprint)
    {
        super(blueprint);
    }

    // only pads to an even page count
    @Override
    protected boolean isAddBlankPage(PDFBlankPageSegment segment, int numPages)
    {
        // Example: with 5 pages so far, 5 % 2 is 1, so one page is added.
        return segment.isForceEven() && numPages % 2 == 1;
    }
}
