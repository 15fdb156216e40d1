package com.lanvadex.updater.multiserver;

import com.lanvadex.ia.action.ExecuteANTScriptAction;
import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.FatalInstallException;
import com.zerog.ia.api.pub.InstallerProxy;

import java.io.File;
import java.util.Vector;

/**
 * This custom action executes the configured ANT script once for each
 * valid webroot. If the script fails for one webroot, the error is logged
 * and the remaining webroots are still processed.
*/
public class AntScript_for_all_webroots extends ExecuteANTScriptAction {

	// splits a ';'-separated list of paths
	protected Vector getVectorFromString(String roots) {
		Vector rootV = new Vector(0);
		int position = roots.indexOf(';');
		
		while (position > 0) {
			rootV.add(roots.substring(0, roots.indexOf(';')));
			roots = roots.substring(roots.indexOf(';') + 1);
			position = roots.indexOf(';');
		}
		rootV.add(roots);
		return rootV;
	}

	public void install(InstallerProxy ip) throws FatalInstallException {
	 	// True means the default webroot has not been found in the list yet and still needs
	 	// adding.
	 	boolean foundCfideInstance = true;
		this.ip =ip;
		this.configureCustomAction();
		
		Vector webrootsV = getVectorFromString(ip.substitute("$VALID_WEBROOTS$"));
		File UserDir1 = new File(ip.substitute("$USER_MAGIC_FOLDER_1_1$"));
		
		// check whether the default webroot is in the list; if not, add it
		for (int x = 0; x < webrootsV.size(); x++) {
			String rootPath = (String) webrootsV.get(x);
			String testRoot = rootPath + File.separatorChar + "CFIDE";
			// The default webroot is taken to be the parent of the magic folder, matched through
			// its CFIDE subfolder; the comparison is exact, so case or separator differences add
			// it a second time.
			if (testRoot.equals(UserDir1.getAbsolutePath())) {
				foundCfideInstance = false;
			}
		}

		if (foundCfideInstance) {
			// A magic folder path with no parent gives a null here and a NullPointerException.
			String defaultWR = UserDir1.getParentFile().getAbsolutePath();
			webrootsV.add(defaultWR);
		}

		for (int i = 0; i < webrootsV.size(); i++) {
			// do normal custom behavior with given webroot.
			ip.setVariable("CFMX_CFIDE", ((String) webrootsV.get(i)) + "$/$CFIDE");
			ip.setVariable("CFMX_WEBINF", ((String) webrootsV.get(i)) + "$/$WEB-INF");
			
			// Failures are logged per webroot so the remaining webroots still run.
			try {
				if (this.DoOnInstall == true) {
					ExecuteANTScript(this.ANTScriptProperties,this.ANTScriptLocation);
				}
			} 
			catch (Throwable t) {
				logError((CustomError)ip.getService(CustomError.class),t.toString());
			}
		}
	}
}
