package com.lanvadex.ia.action;

import com.lanvadex.ant.windowsdll.ExecProcess;
import com.zerog.awt.ZGStandardDialog;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.IOException;

/**
 *  Custom action that marks the ColdFusion services for deletion on uninstall
 *  and tells the user when a reboot is needed.
 */
public class UnInstallCheckAction extends CustomCodeAction {


  String windowsServiceController = "CFServiceController.exe";
  String sMustReboot ="Uninstall.MustReboot";


  /**
   * SaveToDisk - Routine to extract a file inside the Resource directory to a file on disk.
   *
   * @param uninstallerProxy - proxy used to read the resource.
   * @param resourceName - name of file in the resource directory.
   * @return absolute path of the saved file, or an empty string on failure.
   */
  protected String SaveToDisk(UninstallerProxy uninstallerProxy, String resourceName) {
    String filePath = "";

    try {
	  File resource = new File(resourceName);
      // Extracts the resource to a temporary file, then renames it back to its resource name in
      // the same directory.
      File tempFile = uninstallerProxy.saveURLContentToFile(uninstallerProxy.getResource(resourceName));
      String tempDir = tempFile.getParent();
      File newFile = new File(tempDir + "\\" + resource.getName());
      // The rename result is not checked, so the returned path may point to a file that does not
      // exist.
      tempFile.renameTo(newFile);
      filePath =  newFile.getAbsolutePath();

    } catch (IOException e) {

    }
    return filePath;

  }

    public void uninstall(UninstallerProxy uninstallerProxy) {

    if (File.separatorChar == '\\')
	  {
		int status = 0;
		String serviceControllerFile = SaveToDisk(uninstallerProxy,windowsServiceController);
		String entityName = "ColdFusion 8 Application Server";
		// "/M" is passed for each service; the first non-zero status stops the remaining services.
		status = ExecProcess.ExecHiddenProcess(serviceControllerFile,"","/M \"" + entityName + "\"",true);
		if (status == 0){
			entityName = "ColdFusion 8 ODBC Server";
			status = ExecProcess.ExecHiddenProcess(serviceControllerFile,"","/M \"" + entityName + "\"",true);
        }
        if (status == 0){
			entityName = "ColdFusion 8 ODBC Agent";
			status = ExecProcess.ExecHiddenProcess(serviceControllerFile,"","/M \"" + entityName + "\"",true);
        }
        if (status == 0){
			entityName = "Macromedia JRun Admin Server";
			status = ExecProcess.ExecHiddenProcess(serviceControllerFile,"","/M \"" + entityName + "\"",true);
        }
        if (status == 0){
			entityName = "Macromedia JRun CFusion Server";
			status = ExecProcess.ExecHiddenProcess(serviceControllerFile,"","/M \"" + entityName + "\"",true);
        }
        // A non-zero status means one service could not be removed at once, so a reboot is needed.
        if (status != 0){
			// tell the user must reboot
	         try
			 {
				ZGStandardDialog rebootDialog = new ZGStandardDialog("One or more of the ColdFusion services are currently marked for deletion.  When the uninstall is complete this computer must be restarted.","");
				rebootDialog.setTitle("Reboot Necessary");
				rebootDialog.setDefaultButtonLabel("OK");
				rebootDialog.setModal(true);
		        rebootDialog.show();
			 } catch (Throwable t){}

	     }
	  }
  }

     public void install(InstallerProxy installerProxy) {}
     public String getInstallStatusMessage() { return null; }
     public String getUninstallStatusMessage() { return null; }
}
