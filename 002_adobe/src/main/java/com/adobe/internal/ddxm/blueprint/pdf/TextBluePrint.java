/*
 * BluePrint for a DocumentText node. It is built with a fresh AssemblyContext, marked as requiring
 * assembly, and adds no segments or tasks here.
 */
package com.adobe.internal.ddxm.blueprint.pdf;

import com.adobe.internal.ddxm.ddx.pdf.DocumentText;
import com.adobe.internal.pdfm.AssemblyContext;

public class TextBluePrint extends PDFBluePrint {
    private static final long serialVersionUID = 1;

    public TextBluePrint( DocumentText docText ) {
        super( docText, new AssemblyContext() );
        setAssemblyRequired( true );
    }
        
    @Override
    public String toString() {
		return "{"+getClass().getName() + "}";
	}
    
    
}
