package com.lanvadex.updater.multiserver;

import com.lanvadex.ia.action.ExecuteANTScriptAction;
import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.FatalInstallException;
import com.zerog.ia.api.pub.InstallerProxy;

import java.util.Vector;

/**
 * This custom action executes the configured ANT script once for each
 * valid server install. If the script fails for one install, the error
 * is logged and the remaining installs are still processed.
*/
public class AntScript_for_all_servers extends ExecuteANTScriptAction {

	// splits a ';'-separated list of paths
	protected Vector getVectorFromString(String roots) {
		// Splitting stops at a ';' in the first position, so a list starting with ';' comes back
		// whole as one entry; an empty string gives one empty entry.
		Vector rootV = new Vector(0);
		
		int position = roots.indexOf(';');
		while (position > 0) {
			rootV.add(roots.substring(0, roots.indexOf(';')));
			roots = roots.substring(roots.indexOf(';')+1);
			
			position = roots.indexOf(';');
		}
		
		rootV.add(roots);
		
		return rootV;
	}
	
	public void install(InstallerProxy ip) throws FatalInstallException {
		this.ip =ip;
		this.configureCustomAction();
		
		Vector webrootsV = getVectorFromString(ip.substitute("$VALID_SERVER_INSTALLS$"));

		for (int i = 0; i < webrootsV.size(); i++) {
			// do normal custom behavior with given server install.
			ip.setVariable("CFMX_HOME", ((String) webrootsV.get(i)) + "$/$WEB-INF$/$cfusion");
			ip.setVariable("CFMX_WEBINF", ((String) webrootsV.get(i)) + "$/$WEB-INF");

			// Throwables are logged and the loop continues, so one install's failure does not stop
			// the rest or fail the action.
			try {
				if (this.DoOnInstall == true) {
					ExecuteANTScript(this.ANTScriptProperties,this.ANTScriptLocation);
				}
			} catch (Throwable t) {
				logError((CustomError)ip.getService(CustomError.class),t.toString());
			}
		}
	}
}
