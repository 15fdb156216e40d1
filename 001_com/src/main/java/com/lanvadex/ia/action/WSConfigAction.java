package com.lanvadex.ia.action;

import com.lanvadex.ia.util.PortChecker;
import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.FatalInstallException;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.InstallerProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

import jrunx.connectorinstaller.IISWebSites;
import jrunx.connectorinstaller.WebServerInfo;

public class WSConfigAction extends ExecuteANTScriptAction {
	public void configureCustomAction() {
		ANTMessage = "Installing Web Server Connectors"; // $NON-NLS-1$
		// Any separator other than '/' means Windows here, which picks the Windows connector
		// script.
		if (File.separatorChar != '/') {
			ANTScriptLocation = "wsconfig-installer.xml"; // $NON-NLS-1$
		} else {
			ANTScriptLocation = "prepare-cfmx-unix-connectors.xml"; // $NON-NLS-1$
		}
		ANTScriptProperties = "wsconfig-install.properties"; // $NON-NLS-1$
	}

	/**
	 * Returns the JNDI port
	 *
	 * @return The JNDI port
	 */
	private int getJNDIPort() {
		// -1 means no known port; only installer types "3" (2902) and "0" (2930) have one.
		int port = -1;
		String installerType = (String) ip.getVariable("$INSTALLER_TYPE$");
		if (installerType.equalsIgnoreCase("3")) {
			port = 2902;
		} else if (installerType.equalsIgnoreCase("0")) {
			port = 2930;
		}
		return port;
	}

	/**
	 * <p>
	 * Returns the server name
	 * 
	 * @return cfusion or coldfusion
	 */
	private String getServer() {
		String installerType = (String) ip.getVariable("$INSTALLER_TYPE$");
		if (!installerType.equalsIgnoreCase("3"))
			return "coldfusion"; // $NON-NLS-1$
		else
			return "cfusion"; // $NON-NLS-1$
	}

	/**
	 * <p>
	 * Check and see if LDS is to be installed
	 * 
	 * @return true or false
	 * 
	 */
	private boolean isLDSEnabled() {
		String isLDSEnabled = (String) ip.getVariable("$INSTALL_LDS$");
		if (isLDSEnabled.equalsIgnoreCase("true"))
			return true;
		return false;
	}

	/**
	 * <p>
	 * Check and see if the OS is 64Bit
	 * 
	 * @return true or false
	 * 
	 */
	private boolean is64Bit() {
		String is64bit = (String) ip.getVariable("$IS64BIT$");
		if (is64bit.equalsIgnoreCase("true"))
			return true;
		return false;
	}

	/**
	 * Returns true if the JRun Ports are active on the computer
	 *
	 * @return True if the JRun Ports are active on the computer
	 */
	public boolean CheckJRunPortsActive(InstallerProxy ip) {
		// if its linux return true.
		if (File.separatorChar == '/')
			return true;
		int jndiPort = -1;
		
		try
		{
			Object list = this.ip
					.getVariable("$WEB_SERVER_LIST$");
			if (list == null || list.equals("") || ((ArrayList) list).size() == 0)
				return true;
	
			jndiPort = getJNDIPort();
		}
		catch (Throwable t)
		{
			// Any failure, including a cast error on the list, ends up returning false.
			jndiPort = -1;
		}
		if (jndiPort > -1) {
			boolean connectorsOK = PortChecker.IsPortActive(jndiPort);
			if (!connectorsOK) {
				logWSConfigError(ip, "JNDI port " + jndiPort + //$NON-NLS-1$
						" for server " + getServer() + " is not active"); // $NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}

			return connectorsOK;

		}
		return false;
	}

	public void install(InstallerProxy ip) throws FatalInstallException {
		this.ip = ip;
		configureCustomAction();
		boolean connectorsOK = CheckJRunPortsActive(ip);
		// Records the result before returning, so later steps can tell whether connectors were
		// configured.
		ip.setVariable("$DID_CONNECTORS$", new Boolean(connectorsOK));
		if (!connectorsOK) {
			return;
		}

		try {
			Object connObj = this.ip.getVariable("$WEB_SERVER_LIST$"); // $NON-NLS-1$
			// Uses the _3_1 web root and falls back to _3 when it is empty.
			String wwwroot = this.ip.getVariable("$USER_MAGIC_FOLDER_3_1$").toString(); // $NON-NLS-1$
			if(wwwroot.equals("")) {
			    wwwroot = this.ip.getVariable("$USER_MAGIC_FOLDER_3$").toString(); // $NON-NLS-1$
			}

			if (connObj == null || connObj.equals("")) return;

			ArrayList connList = (ArrayList) connObj;

			String javaCommand = "java"; // $NON-NLS-1$
			if (File.separatorChar != '/') {
				// On Windows this gives "javaw.exe".
				javaCommand = javaCommand + "w.exe"; // $NON-NLS-1$
			}


			// Set the wsconfig java path.
			this.ip.setVariable("$WSCONFIG_JAVA$", javaCommand); // $NON-NLS-1$

			String commandLine = ""; // $NON-NLS-1$
			String connector_name = null;

			Vector args = new Vector(0);


						// Stores the index of the last connector (size minus one), which matches
						// the final CURRENT value set in the loop.
						this.ip.setVariable("$WSCONFIG_CONNECTOR_TOTAL$",
								String.valueOf(connList.size()-1));

						//	loop thru connectors.
						for (int i = 0; i < connList.size(); i++) {
							connector_name = "ConnectorInstall" + i; // $NON-NLS-1$
							commandLine = "";
							args.clear();

							WebServerInfo info = (WebServerInfo) connList.get(i);

							args.add("-server"); // $NON-NLS-1$
							args.add(getServer());

							args.add("-ws"); // $NON-NLS-1$

							if (info.getWebServer().equals("IIS")) { // $NON-NLS-1$
								args.add("IIS"); // $NON-NLS-1$
								args.add("-site"); // $NON-NLS-1$
								// we add the quotes ourselves because
								// otherwise if there are spaces in the path
								// the antscripts arg parser will add quotes
								// within quotes and it becomes malformed.
								args.add('"' + info.getWebServerDir() + '"'); // $NON-NLS-1$
								if (!IISWebSites.isIIS6()) {
									// The -map argument is one string with a space in it and is
									// passed on as a single argument line.
									args.add("-map .cfm,.mxml"); // $NON-NLS-1$
									args.add("-filter-prefix-only"); // $NON-NLS-1$
								} else {
									if (isLDSEnabled())
										args.add("-map .mxml"); // $NON-NLS-1$
								}
								args.add("-cfwebroot"); // $NON-NLS-1$
								args.add('"' + wwwroot + '"');
							} else if (info.getWebServer().equals("Apache")) { // $NON-NLS-1$
								args.add("apache"); // $NON-NLS-1$
								args.add("-dir"); // $NON-NLS-1$
								String dir = info.getWebServerDir();
								if (File.separatorChar != '/')
									dir = '"' + dir + '"'; // $NON-NLS-1$
								args.add(dir);
								if (!info.getApacheBinPath().equals("")) { // $NON-NLS-1$
									args.add("-bin"); // $NON-NLS-1$
									String path = info.getApacheBinPath();
									if (File.separatorChar != '/')
										path = '"' + path + '"'; // $NON-NLS-1$
									args.add(path);
								}
								if (!info.getApacheScriptPath().equals("")) { // $NON-NLS-1$
									args.add("-script"); // $NON-NLS-1$
									String path = info.getApacheScriptPath();
									if (File.separatorChar != '/')
										path = '"' + path + '"'; // $NON-NLS-1$
									args.add(path);
								}
								if(is64Bit())
									args.add("-ws64");
								} else {
								args.add("iPlanet"); // $NON-NLS-1$
								args.add("-dir"); // $NON-NLS-1$
								String dir2 = info.getWebServerDir();
								if (File.separatorChar != '/')
									dir2 = '"' + dir2 + '"'; // $NON-NLS-1$
								args.add(dir2);
								if(is64Bit())
									args.add("-ws64");
							}

							if (args.size() > 0) {
								args.add("-coldfusion"); // $NON-NLS-1$
								args.add("-v"); // $NON-NLS-1$
								this.ip.setVariable("$OUTPUT_TEXT$", connector_name + ".txt"); // $NON-NLS-1$
								this.ip.setVariable("$OUTPUT_SCRIPT$", connector_name + ".bat"); // $NON-NLS-1$

								// clear all argument variables first
								for(int k = 0; k <= 20; k++)
								{
									if(k < 10)
										this.ip.setVariable("$WSCONFIG_ARGLINE0" + k + "$","");
									else
										this.ip.setVariable("$WSCONFIG_ARGLINE" + k + "$","");
								}

								for (int j = 0; j < args.size(); j++) {

									// Indexes below 10 are zero-padded, for example 3 becomes
									// $WSCONFIG_ARGLINE03$.
									if (j < 10)
										this.ip.setVariable("$WSCONFIG_ARGLINE0" + j + "$",(String) args.get(j));
									else
										this.ip.setVariable("$WSCONFIG_ARGLINE" + j + "$",(String) args.get(j));
								}

								this.ip.setVariable("$WSCONFIG_CONNECTOR_CURRENT$",String.valueOf(i));


								try {
									// Called using this ip.
									ExecuteANTScript(ANTScriptProperties, ANTScriptLocation);
								}
								catch (Throwable e) {
									// commandLine is never set in the loop, so it always logs as
									// empty; one failing connector does not stop the others.
									this.logError(
											(CustomError) ip
													.getService(CustomError.class),
											"Error adding connector to webserver: "
													+ info
															.getWebServerDisplay()
													+ "\r\nCommandLine: "
													+ commandLine
													+ "\r\nErrorString: "
													+ e.toString());
								}

							}

						}


		} catch (Throwable e) {
			logWSConfigError(ip, e.toString());
		}
		// connectorsOK is always true at this point because false already returned, so this throw
		// is never reached.
		if (!connectorsOK) {
			String error = this.ip.getValue("WSConfig.FatalError");
			throw new FatalInstallException(error);
		}

	}

	public String getInstallStatusMessage() {
		configureCustomAction();
		return doSubstitute(ANTMessage);
	}

	public String getUninstallStatusMessage() {
		configureCustomAction();
		return doSubstitute(ANTMessage);
	}

	private void logWSConfigError(InstallerProxy ip, String message) {
		// Windows always prints to stderr; other systems print only when LAX_DEBUG is "true". The
		// CustomError log is written in both cases.
		if (File.separatorChar == '\\') {
			// we are on windows just print to the err stream.
			IASys.err.println(message);
		} else {
			// only print this message on linux if LAX_DEBUG
			// was set.
			String laxDebug = ip.substitute("$LAX_DEBUG$");
			if (laxDebug.equalsIgnoreCase("true")) {
				IASys.err.println(message);
			} else {
				// nothing to do
			}
		}
		CustomError customError = (CustomError) ip
				.getService(CustomError.class);
		String desc = ip.getValue("WSConfig.LogDescription");
		String remedial = ip.getValue("WSConfig.RemedialText");
		customError.setLogDescription(desc);
		customError.setRemedialText(remedial);
		customError.appendError(message, 97);
		customError.log();
	}
}
