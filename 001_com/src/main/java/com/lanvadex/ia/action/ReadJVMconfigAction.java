package com.lanvadex.ia.action;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Merges a comma-separated property from JVMCONFIG_FILE_PATH into the one in
 * NEW_JVMCONFIG_FILE_PATH, returning only the values the new file lacks in
 * JVMCONFIG_PROPERTY_RETURN.
 */
public class ReadJVMconfigAction extends CustomCodeAction {

    private String jvmConfigFilePath;
    private String jvmConfigProperty;
    private String jvmConfigPropertyReturn = "";
    private String newJVMConfigFilePath;
    private String newJVMConfigPropertyValue = "";

    public void install(InstallerProxy proxy) throws InstallException {

      jvmConfigFilePath =
            	(String) proxy.getVariable("JVMCONFIG_FILE_PATH");
            jvmConfigProperty =
            	(String) proxy.getVariable("JVMCONFIG_PROPERTY_READ");
      newJVMConfigFilePath =
            (String) proxy.getVariable("NEW_JVMCONFIG_FILE_PATH");

      	 // process all variable names
            jvmConfigFilePath = proxy.substitute(jvmConfigFilePath);
            jvmConfigProperty = proxy.substitute(jvmConfigProperty);
            newJVMConfigFilePath = proxy.substitute(newJVMConfigFilePath);

		// The new file must be read first, because its value is the list each old token is checked
		// against.
		FileInputStream newJVM = null;

        try {

        // Get a fileInputStream
		File newFile = new File(newJVMConfigFilePath);
		// A missing file throws an unchecked exception that the IOException handler below does not
		// catch, so the action aborts before the return variable is set.
		if (!newFile.exists()) throw new IllegalArgumentException("File " + newFile + " does not exist.");
		newJVM = new FileInputStream(newFile);

		// Create a Properties object
		Properties newProperties = new Properties();

		// Load the properties
		newProperties.load(newJVM);

		// Read the value of the property defined by jvmConfigProperty
		try {

			// If the new file lacks the property this is empty, so every old token is kept.
			newJVMConfigPropertyValue = newProperties.getProperty(jvmConfigProperty, "");
			}
			finally {
			newJVM.close();
		}

        } catch (IOException e) {
            e.printStackTrace();
   }

  		FileInputStream fileIn = null;

         try {

		// Get a fileInputStream
		File file = new File(jvmConfigFilePath);
		if (!file.exists()) throw new IllegalArgumentException("File " + file + " does not exist.");
		fileIn = new FileInputStream(file);

		// Create a Properties object
		Properties props = new Properties();

		// Load the properties
		props.load(fileIn);

		// Read the value of the property defined by jvmConfigProperty
		try {

			// A missing property in the old file gives an empty value here, so nothing is added.
			String newJvmConfigPropertyValues = props.getProperty(jvmConfigProperty, "");
			StringTokenizer propsJvmConfigPropertyValueTokens = new StringTokenizer(newJvmConfigPropertyValues, ",");
			String propsJvmConfigPropertyValueToken;
			boolean uniqueProperty = true;
			while (propsJvmConfigPropertyValueTokens.hasMoreTokens()) {
				propsJvmConfigPropertyValueToken = propsJvmConfigPropertyValueTokens.nextToken();

				// check to see if this property already exists in the new jvm.config file
				uniqueProperty = true;
				StringTokenizer newJvmConfigPropertyValueTokens = new StringTokenizer(newJVMConfigPropertyValue, ",");
				while (newJvmConfigPropertyValueTokens.hasMoreTokens()) {
					if (newJvmConfigPropertyValueTokens.nextToken().equals(propsJvmConfigPropertyValueToken)) {

						uniqueProperty = false;
						break;
					}
				}
				// Each kept token is prefixed with a comma, so a non-empty result always starts
				// with one; for example old "a,b,c" against new "b" gives ",a,c".
				if (uniqueProperty)
					jvmConfigPropertyReturn = jvmConfigPropertyReturn + "," + propsJvmConfigPropertyValueToken;
			}
		}
		finally {
			fileIn.close();
		}

        } catch (IOException e) {
            e.printStackTrace();
        	}
			// This is reached after an IOException too, storing whatever was collected so far,
			// possibly "".
			proxy.setVariable("JVMCONFIG_PROPERTY_RETURN",jvmConfigPropertyReturn );
        }



    public void uninstall(UninstallerProxy proxy) throws InstallException {
    }

    public String getInstallStatusMessage() {
         return "";
    }

    public String getUninstallStatusMessage() {
          return "";
    }
}
