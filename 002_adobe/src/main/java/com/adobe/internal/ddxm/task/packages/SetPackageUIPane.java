package com.adobe.internal.ddxm.task.packages;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.ddx.pdf.PDFResult;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFM7Factory;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.packages.PackageService;
import com.adobe.internal.pdfm.util.exceptions.PDFMException;

import java.io.IOException;

/**
 * The SetPackageUIPane class sets the pane that will be initially displayed in 
 * a viewer. 
 * 
 * Options are as follows:
 *   <ul>
 *   <li>Left</li>
 *   <li>Minimized</li>
 *   <li>Top</li>
 *   </ul>
 */
public class SetPackageUIPane extends BluePrintTask{
	private String uiView = null;
	
    /**
     * BluePrintTask constructor
     * 
     * @param bluePrint
     *            the BluePrint inside of which this task is used.
     * @param view
     *            the data passed to this task from the DDX file.
     */
    public SetPackageUIPane(BluePrint bluePrint, String view){
        super(bluePrint);
        // A null view throws here at construction; an unknown value later makes execute do
        // nothing.
        uiView = new String(view);
    }
    
    /**
     * @see com.adobe.internal.ddxm.task.BluePrintTask#execute()
     */
    public void execute() throws DDXMException, PDFMException, IOException {
    	
        PDFResult pdfResult = (PDFResult)getNode();
        PDFMDocHandle docHandle = pdfResult.getBluePrint().getDocHandle();
    	PackageService pkgSvc = PDFM7Factory.getPackageService();

        // UI view codes: 1 top pane, 2 left pane, 3 minimized
        if ("Left".equals(uiView)) {
        	pkgSvc.setUIView(docHandle, 2);
        }
        else if ("Minimized".equals(uiView)) {
        	pkgSvc.setUIView(docHandle, 3);
        }
        else if ("Top".equals(uiView)) {
        	pkgSvc.setUIView(docHandle, 1);
        }
    }

    /**
     * @return a Human readable string for debugging.
     */
	public String toString(){
		return new StringBuffer()
			.append("{")
			.append(super.toString())
			.append("}")
			.toString();
	}
}
