/*
 * Copies a value into an installer variable whose name is itself held in a variable.
 * ASSIGN_VARIABLE names the target, and TO_VALUE_STORED_IN gives the source text, which goes
 * through substitute so any variable references inside it resolve to current values. Install and
 * uninstall do identical work, so the assignment is repeated when uninstalling.
 */
package com.lanvadex.ia.action;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.FatalInstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

/**
 *  Custom code action to resolve variable(s) at install time and store result.
 */

public class ResolveVariables extends CustomCodeAction
{

    public void install(InstallerProxy InstallerProxy) throws FatalInstallException {
          String ASSIGN_VARIABLE = (String) InstallerProxy.getVariable("$ASSIGN_VARIABLE$");
          String TO_VALUE_STORED_IN = (String) InstallerProxy.getVariable("$TO_VALUE_STORED_IN$");

          // Only the value is substituted; the target name from ASSIGN_VARIABLE is used exactly as
          // read.
          TO_VALUE_STORED_IN = InstallerProxy.substitute(TO_VALUE_STORED_IN);

    	  Object prevVariable = InstallerProxy.setVariable(ASSIGN_VARIABLE,TO_VALUE_STORED_IN);
    }

    public void uninstall(UninstallerProxy UninstallerProxy) {
          String ASSIGN_VARIABLE = (String) UninstallerProxy.getVariable("$ASSIGN_VARIABLE$");
          String TO_VALUE_STORED_IN = (String) UninstallerProxy.getVariable("$TO_VALUE_STORED_IN$");

          TO_VALUE_STORED_IN = UninstallerProxy.substitute(TO_VALUE_STORED_IN);

    	  Object prevVariable = UninstallerProxy.setVariable(ASSIGN_VARIABLE,TO_VALUE_STORED_IN);
    }

    public String getInstallStatusMessage() {
         return "";
    }

    public String getUninstallStatusMessage() {
          return "";
    }


}
