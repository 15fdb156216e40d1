/*
 * Runs pre-install environment checks and publishes each result as a "true" or "false" string
 * installer variable for later screens to read. install first points both the cfinstall.tempdir
 * property and StaticLocations at the installer temp directory, because SaveFileToDisk reads them
 * to place extracted helpers. With a backslash separator it extracts and runs hidden helper
 * executables, then probes the registry and files through isJNBInstalled, isVerityInstalled,
 * isODBCInstalled and imageFilePath; on other systems it only tests for root or Mac OS X. Last, it
 * combines the flags into $SHOW_PRE_INSTALL_SCREEN$.
 */
package com.lanvadex.ia.action;

import com.lanvadex.ant.windowsdll.ExecProcess;
import com.lanvadex.utils.StaticLocations;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;
import com.zerog.ia.customcode.win32.registry.SimpleRegistryManagerPlus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

public class PreInstallCheckAction extends CustomCodeAction
{
	String linuxcompat = "compat-libstdc++";
	String SuSEcompat = "compat";
	String Turbolinuxcompat = "libstdc++-compat";
	String linuxRPMQuery = "rpm --query ";
	
	/**
	 * Streams the named installer resource into a new temp file in 8192-byte chunks, marks it for
	 * deletion at JVM exit and returns its canonical path. The directory is the cfinstall.tempdir
	 * property when set, else StaticLocations.TempDirectory. Any Throwable is caught, printed with
	 * the resource name and turned into an empty return string, so callers never see an exception.
	 */
	private String SaveFileToDisk (InstallerProxy installerProxy, String ResourceName, String tempfileprefix, String tempfilesuffix)
	{
		String retvalstr = "";
		URL cfwhlgetrtr;

		try
		{
   		   cfwhlgetrtr = installerProxy.getResource (ResourceName);
   		   File tempfile = null;
     		   String tdirStr = System.getProperty("cfinstall.tempdir");
     		   if(tdirStr == null)
     		   { 
     		   		tempfile = File.createTempFile(tempfileprefix, tempfilesuffix, StaticLocations.TempDirectory);
     		   }
     		   else
     		   {
     		   		tempfile = File.createTempFile(tempfileprefix, tempfilesuffix, new File(tdirStr));
     		   }
   		   FileOutputStream fos2 = new FileOutputStream (tempfile);
   		   InputStream ins2 = cfwhlgetrtr.openStream ();
   		   int numbytes2;
   		   byte[] buffer2 = new byte[8192];
   		   numbytes2 = ins2.read (buffer2);
   		   while (numbytes2 != -1)
   		   {
      		      fos2.write (buffer2, 0, numbytes2);
      		      numbytes2 = ins2.read (buffer2);
   		   }
   		   fos2.close ();
   		   tempfile.deleteOnExit ();
   		   retvalstr = tempfile.getCanonicalPath ();
		}
		catch (Throwable t)
		{
   			System.out.println ("Error extracting: " + ResourceName);
		}
		return retvalstr;
		
	}
	/***********************************************************************************
	*
	*	Short: tests for the ColdFusion 8 .NET Integration Services
	*
	*	Description: checks the install data registry key, the .NET service entry
	*				 and the presence of jnbproxy.exe
	*/
	public boolean isJNBInstalled(InstallerProxy installerProxy)
	{
		// All three tests must pass in order: a non-empty extension-root value, a non-empty
		// DisplayName on the service key, then jnbproxy.exe inside that root. The first one that
		// fails leaves the result false.
		boolean retval = false;
		Object DotNetInfo= null;
		SimpleRegistryManagerPlus RegMgr = new SimpleRegistryManagerPlus(installerProxy);
		DotNetInfo = RegMgr.getRegistryKeyValue("HKEY_LOCAL_MACHINE\\SOFTWARE\\Adobe\\Install Data\\ColdFusion 8 .NET Integration Services", "DotNetExtensionRoot" );
		if (DotNetInfo == null || DotNetInfo.equals("") )
			retval = false;
		else 
			retval = true;
		
		if(retval)
		{
			String sDotNetExtensionRoot = (String)DotNetInfo;
			
			DotNetInfo = RegMgr.getRegistryKeyValue("HKEY_LOCAL_MACHINE\\System\\CurrentControlSet\\Services\\ColdFusion 8 .NET Service", "DisplayName" );
			if (DotNetInfo != null && !DotNetInfo.equals(""))
			{
				// The executable path is the registry root joined to the file name with a single
				// backslash.
				File f = new File(sDotNetExtensionRoot + "\\jnbproxy.exe");
				
				if (f.exists())
				{
					retval = true;
				}
				else
				{
					retval = false;
				}	
			}
			else
			{
				retval = false;
			}
		}
		return retval;
	}
	

	/***********************************************************************************
	*
	*	Short: tests for the ColdFusion 8 Search Server (Verity) service
	*
	*	Description: checks that the executable named by the service's ImagePath exists
	*
	*	return value TRUE means that verity is installed and should pass the test
	*/
	public boolean isVerityInstalled(InstallerProxy installerProxy)
	{
		// A missing ImagePath gives false. An empty one becomes an empty path after imageFilePath,
		// and exists() is false for that, so it also gives false.
		boolean retval = false;
		Object VerityInfo= null;
		SimpleRegistryManagerPlus RegMgr = new SimpleRegistryManagerPlus(installerProxy);
		VerityInfo = RegMgr.getRegistryKeyValue("HKEY_LOCAL_MACHINE\\System\\CurrentControlSet\\Services\\ColdFusion 8 Search Server", "ImagePath" );
		if (VerityInfo != null)
			{
			String baseVeritySvcNameStr = (String)VerityInfo;
			// The executable is taken from the ImagePath value (the quoted part, or the first
			// existing file before a space), and that path is tested.
			baseVeritySvcNameStr = imageFilePath(baseVeritySvcNameStr);
			File f = new File(baseVeritySvcNameStr);
			if (f.exists())
				retval = true;
			else
				retval = false;
			}
		return retval;
	}
	
	
	/***********************************************************************************
	*
	*	Short: tests for the ColdFusion 8 ODBC services
	*
	*	Description: both the ODBC Server and ODBC Agent services must be registered,
	*				 and the ODBC Server executable must exist
	*
	*	return value TRUE means that ODBC IS installed and should pass the test
	*/
	public boolean isODBCInstalled(InstallerProxy installerProxy)
	{
		boolean retval = false;
		Object ODBCServerInfo, ODBCAgentInfo= null;
		SimpleRegistryManagerPlus RegMgr = new SimpleRegistryManagerPlus(installerProxy);
		ODBCServerInfo = RegMgr.getRegistryKeyValue("HKEY_LOCAL_MACHINE\\System\\CurrentControlSet\\Services\\ColdFusion 8 ODBC Server", "ImagePath" );
		ODBCAgentInfo  = RegMgr.getRegistryKeyValue("HKEY_LOCAL_MACHINE\\System\\CurrentControlSet\\Services\\ColdFusion 8 ODBC Agent", "ImagePath" );
			// Both service keys must carry an ImagePath, but only the server's executable is
			// checked on disk.
			if (ODBCServerInfo != null && ODBCAgentInfo != null)
			{
			String baseODBCServerStr = (String)ODBCServerInfo;
			baseODBCServerStr = imageFilePath(baseODBCServerStr);
			File f = new File(baseODBCServerStr);
			if (f.exists())
				retval = true;
			else
				retval = false;
			}
		return retval;
	}
	
	
	
	/**
	 * Pulls the executable path out of a service ImagePath. A leading quote returns the text up to
	 * the next quote, or the rest of the string when none closes it. Unquoted, each space is tried
	 * left to right and the first prefix that is an existing file wins: for `C:\a b\x.exe -k`,
	 * "C:\a" is tried first, then "C:\a b\x.exe" is returned if that file exists. With no such
	 * prefix the whole trimmed string is returned.
	 */
	private static String imageFilePath(String imagePath){
		String s = imagePath.trim();
		if(s.startsWith("\"")){
			int end = s.indexOf('"', 1);
			return end < 0 ? s.substring(1) : s.substring(1, end);
		}
		for(int sp = s.indexOf(' '); sp >= 0; sp = s.indexOf(' ', sp + 1)){
			if(new File(s.substring(0, sp)).isFile())
				return s.substring(0, sp);
		}
		return s;
	}
	
	/**
	 * Copies characters up to, but not including, the first chr found at index 1 or later; index 0
	 * is always kept. "a,b" gives "a", ",a,b" gives ",a", and a string with no chr is returned
	 * whole. An empty str throws StringIndexOutOfBoundsException at charAt(0).
	 */
	public static String CutBefore(String str,char chr){
		String retStr="";
		boolean bRetVal = false;
		int i= 0;
		while(bRetVal==false){
			retStr += str.charAt(i);
			i++;
			if(i >= str.length() || str.charAt(i)==chr){
				bRetVal = true;
			}
		}
		return retStr;
	}	
	
    public void install(InstallerProxy installerProxy)
    {

		String IsLinux = (String)installerProxy.getVariable("$IS_LINUX$");
		// Each flag is a string because it is copied straight into an installer variable. The
		// defaults stand for checks that are skipped: off Windows the show flags stay false, and
		// okservices and okldpath stay true unless their checks run and fail.
		String showcompat = "false", showjdbc = "false", showcpp = "false", okcompat="false", okjdbc="false", okcpp="false";
		String okadmin="false";
		String okservices="true";		
		String okldpath = "true";
		String dwdetected = "false";
		String jnbinstalled = "false";
		String verityinstalled = "false";
		String odbcinstalled = "false";
	
		int rc = 1;
		
		// Both stores are set before any extraction, so SaveFileToDisk writes into the installer
		// temp directory whichever branch it takes.
		String tempDir = installerProxy.substitute("$INSTALLER_TEMP_DIR$");
		System.setProperty("cfinstall.tempdir", tempDir);
		StaticLocations.TempDirectory = new File(tempDir);
		
	/*
	**	check to see if java.library.path is good
	**
	**		this is only meant for Solaris
	*/
	if(System.getProperty("os.name").equalsIgnoreCase("SunOS"))
	{
		// Only on SunOS: the test passes if that sparcv9 library folder appears anywhere in
		// java.library.path.
		if(System.getProperty("java.library.path").matches(".*/usr/local/lib/sparcv9.*"))
		{
			okldpath = "true";
		}
		else
		{
			okldpath = "false";
		}
	}
	
	
    // A backslash separator is taken to mean Windows, where helper programs and registry probes
    // run; other systems reach only the admin test in the else branch.
    if (File.separatorChar == '\\')
    {
		String dwregexp = "HKEY_LOCAL_MACHINE\\software\\macromedia\\DreamWeaver\\7\\Installation";
		String adminvkeypath = "Z:\\installers\\NTAdminRights\\NTAdminRights.exe";
        String mdacversionkey = "HKEY_LOCAL_MACHINE\\software\\microsoft\\DataAccess";
        String mdacversion = "2.62.7400.1";
        String cppruntimedll = "\\msvcrt.dll";
		String cfwhlgetrtrName = "Z:\\installers\\SQLLinkInstaller\\CFServiceController.exe";
        
		//
		// check if we are an admin
		//
		showcompat = "false";
	    // These two checks are shown on Windows, so a failure in either counts toward the
	    // pre-install screen, while the compat check stays hidden.
	    showjdbc   = "true";
		showcpp    = "true";
		        
     	String adminvkey = SaveFileToDisk(installerProxy, adminvkeypath, "NTAdminRights",".exe");
        // The extracted admin-rights helper runs hidden, and only exit code 0 counts as having
        // admin rights.
        rc = com.lanvadex.ant.windowsdll.ExecProcess.ExecHiddenProcess (adminvkey.toString (), "", "", true);
  	if(rc==0)
			okadmin="true";
            else
			okadmin="false";
			
		if(isJNBInstalled(installerProxy))
			jnbinstalled="true";
	    else
			jnbinstalled="false";

		if(isVerityInstalled(installerProxy))
			verityinstalled="true";
	    else
			verityinstalled="false";

		
		if(isODBCInstalled(installerProxy))
			odbcinstalled="true";
	    else
			odbcinstalled="false";
		
		
		
		//
		// check mdac version
		//
        SimpleRegistryManagerPlus RegMgr = new SimpleRegistryManagerPlus(installerProxy);
        Object ver = null;
        ver = RegMgr.getRegistryKeyValue(mdacversionkey, "FullInstallVer" );
        if (ver != null)
		{
			// String.compareTo compares text, not version numbers. "2.8" passes because '8' sorts
			// after '6' at the third character, while "2.6" fails because it is a shorter prefix
			// of the minimum. A missing key leaves okjdbc at "false".
			if (mdacversion.compareTo((String)ver) <= 0)
				okjdbc="true";
            else
				okjdbc="false";
		}
		//
		// check if Dreamweaver is installed
		//
		ver = null;
        ver = RegMgr.getRegistryKeyValue(dwregexp,"InstallPath");
        // Only the presence of InstallPath matters; its value is never read.
        if(ver != null)
			dwdetected="true";
		//
		// check if C++ runtime is detected
		//
		String rootDir = installerProxy.getVariable("$SYSTEM$").toString();
        // The runtime DLL is looked up directly inside the directory held in $SYSTEM$.
        File dllfile = new File(rootDir+cppruntimedll);
        if(dllfile.exists())
            okcpp="true";
        else
           	okcpp="false";
		//
		// check if services can be stopped
		//
		String serviceStopArg1 = "/M \"ColdFusion 8 Application Server\"";
        String serviceStopper = SaveFileToDisk(installerProxy, cfwhlgetrtrName, "CFServiceController",".exe");
        // The service controller runs with /M once per service in a fixed order. Each later call
        // runs only if the previous one returned 0, so the first nonzero exit code ends the chain
        // and makes okservices false.
        rc = com.lanvadex.ant.windowsdll.ExecProcess.ExecHiddenProcess (serviceStopper.toString (), "", serviceStopArg1, true);
        if(rc == 0)
        {
        	serviceStopArg1 = "/M \"ColdFusion 8 ODBC Server\"";
        	rc = com.lanvadex.ant.windowsdll.ExecProcess.ExecHiddenProcess (serviceStopper.toString (), "", serviceStopArg1, true);
        }
        if(rc == 0)
        {
        	serviceStopArg1 = "/M \"ColdFusion 8 ODBC Agent\"";
        	rc = com.lanvadex.ant.windowsdll.ExecProcess.ExecHiddenProcess (serviceStopper.toString (), "", serviceStopArg1, true);
        }
        if(rc == 0)
        {
        	serviceStopArg1 = "/M \"Macromedia JRun Admin Server\"";
        	rc = com.lanvadex.ant.windowsdll.ExecProcess.ExecHiddenProcess (serviceStopper.toString (), "", serviceStopArg1, true);
        }
        if(rc == 0)
        {
        	serviceStopArg1 = "/M \"Macromedia JRun CFusion Server\"";
        	rc = com.lanvadex.ant.windowsdll.ExecProcess.ExecHiddenProcess (serviceStopper.toString (), "", serviceStopArg1, true);
        }
        if(rc == 0)
        	okservices = "true";
        else
        	okservices = "false";
    }
        	else
		{
			Object objusername = installerProxy.getVariable("$prop.user.name$");
			Object objosname = installerProxy.getVariable("$prop.os.name$");
			// Off Windows, admin rights count as present when $prop.user.name$ is "root", or for
			// any user when $prop.os.name$ is "Mac OS X".
			if((objusername != null && ((String)objusername).equals("root")) ||
			   	(objosname != null && ((String)objosname).equals("Mac OS X"))){
				okadmin="true";
			}else{
				okadmin="false";
			}
		}
		
	// Every flag is published, even those whose checks did not run, so later screens always find
	// each variable set to a string.
	installerProxy.setVariable("$SHOW_COMPAT$", showcompat);
	installerProxy.setVariable("$SHOW_MDAC$", showjdbc);
	installerProxy.setVariable("$SHOW_CPPRUNTIME$", showcpp);
	installerProxy.setVariable("$OK_COMPAT$", okcompat);
	installerProxy.setVariable("$OK_MDAC$", okjdbc);
	installerProxy.setVariable("$OK_CPPRUNTIME$", okcpp);
	installerProxy.setVariable("$OK_ADMIN$", okadmin);
	installerProxy.setVariable("$OK_SERVICES$", okservices);
	installerProxy.setVariable("$OK_LDPATH$", okldpath);
	installerProxy.setVariable("$OK_JNBINSTALLED$", jnbinstalled);
	installerProxy.setVariable("$OK_VERITYINSTALLED$", verityinstalled);
	installerProxy.setVariable("$OK_ODBCINSTALLED$", odbcinstalled);
	installerProxy.setVariable("$DW_DETECTED$", dwdetected);

	boolean IS_JAVA = installerProxy.substitute("$IS_JAVA$").equalsIgnoreCase("true");
		
    // The screen is shown when a hard requirement failed. That means missing admin rights (ignored
    // when $IS_JAVA$ is true), a service that would not stop, or a shown check whose ok flag is
    // false. Example: on Windows with admin rights, stopped services and the DLL present, an MDAC
    // version below the minimum alone triggers it. The JNB, search, ODBC, library-path and DW
    // flags never affect it.
    if (((okadmin.equals("false")&&!IS_JAVA) ||
		  okservices.equals("false") ||
              ( showcompat.equalsIgnoreCase("true") && okcompat.equalsIgnoreCase("false") ) ||
              ( showjdbc.equalsIgnoreCase("true") && okjdbc.equalsIgnoreCase("false") ) ||
              ( showcpp.equalsIgnoreCase("true") && okcpp.equalsIgnoreCase("false") )) )
		{
			installerProxy.setVariable("$SHOW_PRE_INSTALL_SCREEN$","true");
		} else {
		    installerProxy.setVariable("$SHOW_PRE_INSTALL_SCREEN$","false");
        	}
		return;
    }

    public void uninstall(UninstallerProxy uninstallerProxy)
    {
    }

    public String getInstallStatusMessage()
    {
        return null;
    }

    public String getUninstallStatusMessage()
    {
        return null;
    }
}
