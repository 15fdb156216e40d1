/*
 * BluePrint for a single PDFSource. It needs no assembly of its own and holds exactly one
 * PDFSourceSegment built from that source.
 */
package com.adobe.internal.ddxm.blueprint.pdf;

import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.pdfm.AssemblyContext;

public class PDFSourceBluePrint extends PDFBluePrint 
{   
    private static final long serialVersionUID = 1;

    public PDFSourceBluePrint(PDFSource pdfSource, AssemblyContext ac) 
    {
        super(pdfSource,ac);
        setAssemblyRequired( false );
        add(new PDFSourceSegment(pdfSource));
    }

	@Override
	public String toString() {
		return "{"+getClass().getName() + "size="+size()+"}";
	}

}
