/*
 * Picks the completion screen's title and prompt resource keys from the install result, installer
 * type, brand and OS, and from live checks of the web site, JRun and connector proxy ports. init
 * stores the panel or console proxy and then runs setupVariables, which reads installer variables
 * through the substitute, getVariable and setVariable wrappers. It also writes the derived port
 * numbers and the context root string back into installer variables. It leaves its result in
 * GeneralTitle and GeneralPrompt, which stay empty strings until init has been called.
 */
package com.lanvadex.ia.common;

import com.lanvadex.ia.util.PortChecker;
import com.zerog.ia.api.pub.CustomCodeConsoleProxy;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.IASys;

import java.io.File;
import java.util.ArrayList;

import jrunx.connectorinstaller.WebServerInfo;

/**
 * Chooses the title and prompt shown when the install completes, based on
 * the install result and on which server, web site and connector ports are active.
 */
public class InstallCompleteUtils
{
    //
    // resource keys of the prompts and titles, resolved from the properties file.
    //
    String sSuccessPrompt = "InstallComplete.SuccessPrompt";
    String sFailurePrompt = "InstallComplete.FailurePrompt";
    String sUnixFailurePrompt = "InstallComplete.UnixFailurePrompt";
    String sAbortPrompt = "InstallComplete.AbortPrompt";
    String sUnixSuccessPrompt = "InstallComplete.UnixSuccessPrompt";
    String sUnixJRunPrompt = "InstallComplete.UnixJRunSuccessPrompt";
    
    String sUnixJRunConnectorPrompt = "InstallComplete.UnixJRunSuccessConnectorPrompt";

    
    String sSuccessNoWebsiteNoConnector = "InstallComplete.SuccessNoWebsiteNoConnector";
    String sSuccessNoServerNoConnectorNoSite = "InstallComplete.SuccessNoServerNoConnectorNoSite";
    String sSuccessConfigureConnector = "InstallComplete.SuccessConfigureConnector";
    String sSuccessStartWebService = "InstallComplete.SuccessStartWebService";
    String sSuccessStartWebServer = "InstallComplete.SuccessStartWebServer";
    String sSuccessPromptIBM = "InstallComplete.SuccessPromptIBM";
    String sJ2EEPrompt = "InstallComplete.J2EESuccessPrompt";
    
    //sGeneralStrings
    String sSuccessTitle = "InstallComplete.SuccessTitle";
    String sFailureTitle = "InstallComplete.FailureTitle";
    String sAbortTitle = "InstallComplete.AbortTitle";
    
    /**
     * Only one proxy is expected to be set; the wrappers below use the panel proxy whenever it is
     * non-null and fall back to the console proxy, so with both null they throw
     * NullPointerException.
     */
    CustomCodePanelProxy internalPanelProxy = null;
    CustomCodeConsoleProxy internalConsoleProxy = null;
    
    /**
     * These hold resource keys such as InstallComplete.SuccessTitle, not resolved text; the caller
     * looks the text up.
     */
    public String GeneralTitle = "";
    public String GeneralPrompt = "";
    
    /**
     * setupVariables resets the first two to true, but jrunUp starts true and only changes when a
     * JRun port is actually checked.
     */
    public boolean websiteActive = true;
    public boolean connectorsWorked = true;
    boolean jrunUp = true;
    
    String installerType = "";
    
    
    // Constructor
    public InstallCompleteUtils()
    {
    }
    
    /**
     * Both proxies must be stored before setupVariables runs, because every variable lookup inside
     * it goes through them.
     */
    public void init(CustomCodePanelProxy ccpp, CustomCodeConsoleProxy cccp)
    {
        internalPanelProxy = ccpp;
        internalConsoleProxy = cccp;
        setupVariables();
    }
    
    protected String substitute(String inString)
    {
        if (internalPanelProxy != null)
        {
            return internalPanelProxy.substitute(inString);
        }
        else
        {
            return internalConsoleProxy.substitute(inString);
        }
    }
    
    protected Object getVariable(String key)
    {
        if (internalPanelProxy != null)
        {
            return internalPanelProxy.getVariable(key);
        }
        else
        {
            return internalConsoleProxy.getVariable(key);
        }
    }
    
    protected void setVariable(String key, Object value)
    {
        if (internalPanelProxy != null)
        {
            internalPanelProxy.setVariable(key, value);
        }
        else
        {
            internalConsoleProxy.setVariable(key, value);
        }
    }
    
    /**
     * For type 1 the result is $CONTEXT_ROOT_1$ plus a slash, e.g. "app" becomes "app/", while an
     * empty root stays empty so no bare slash appears. Every other type gets a literal placeholder
     * for the user to replace.
     */
    protected void setContextRoot(int installer_type)
    {
        if (installer_type == 1)
        {
            String currentRootString = (String) getVariable("$CONTEXT_ROOT_1$");
            if (!currentRootString.equals(""))
            {
                currentRootString = new StringBuffer().append(currentRootString).append("/").toString();
            }
            setVariable("$CONTEXT_ROOT_STRING$", currentRootString);
        }
        else
        {
            setVariable("$CONTEXT_ROOT_STRING$", "[YOUR_CONTEXT_ROOT_HERE]/");
        }
    }
    
    /**
     * Runs once per init and decides between abort, failure and success. On success it also probes
     * ports and sets $JRUN_PROXY_PORT$ and $JNDI_PORT$ before choosing the prompt.
     */
    protected void setupVariables()
    {
        websiteActive = true;
        connectorsWorked = true;
        
        String my_os_name = substitute("$prop.os.name$");
        
        // The failure branch is taken when the substituted $INSTALL_SUCCESS$ text contains ERROR
        // at an index above zero.
        if (substitute("$INSTALL_SUCCESS$").indexOf("ERROR") > 0)
        {
            // install did not succeed
            
            // $CFMX_SHUTDOWN$ set to false means the install was aborted.
            if ((substitute("$CFMX_SHUTDOWN$") != null) && (substitute("$CFMX_SHUTDOWN$").equalsIgnoreCase("false")))
            {
                // user aborted install
                GeneralPrompt = sAbortPrompt;
                GeneralTitle = sAbortTitle;
            }
            else
            {
                // install probably failed
                if (File.separatorChar == '/')
                {
                    // A '/' file separator is used throughout as the test for a Unix-like host and
                    // '\\' as the test for Windows.
                    GeneralPrompt = sUnixFailurePrompt;
                } else
                {
                    GeneralPrompt = sFailurePrompt;
                }
                
                GeneralTitle = sFailureTitle;
            }
        }
        else
        {
            GeneralTitle = sSuccessTitle;
            
            // A value of -1 in any of these ports means "not known", and every later check is
            // skipped for that port.
            String string_internal_port_number = (String) getVariable("$INTERNAL_PORT_NUMBER$");
            int internal_port_number = -1;
            int jrunport_number = -1;
            int jrunproxy_port_number = -1;
            ArrayList ws_list  = null;
            
            // Per the comments below, "0" is the multiserver install and "3" the standalone JRun
            // install; any other value falls to the J2EE prompt.
            installerType = (String)getVariable("$INSTALLER_TYPE$");
            
            try
            {
                Object o = null;

            
                // get the ws list
                o = getVariable("$WEB_SERVER_LIST$");

                // Only get the port number if the user selected built in web site.
                if (installerType.equalsIgnoreCase("0") || installerType.equalsIgnoreCase("3"))
                {
                    // A non-numeric internal port throws NumberFormatException, which the catch
                    // below turns into -1 for all three ports.
                    internal_port_number = Integer.parseInt(string_internal_port_number);
                }
                
                // check if any external web server
                if ( (o != null) && !o.equals(""))
                {
                    // $WEB_SERVER_LIST$ may hold an empty string instead of a list. Only the first
                    // entry decides the port, and it replaces the internal port for any installer
                    // type: Apache and iPlanet read their own port variables, and any other server
                    // gets 80.
                    ws_list = (ArrayList) o;
                    
                    if (ws_list.size() > 0)
                    {
                        WebServerInfo tempws = (WebServerInfo)ws_list.get(0);
    
                        if (tempws.getWebServer().equals("Apache"))
                        {
                            internal_port_number = Integer.parseInt((String) getVariable("$APACHE_PORT_NUMBER$"));
                        }
                        else if(tempws.getWebServer().equals("iPlanet"))
                        {
                            internal_port_number = Integer.parseInt((String) getVariable("$IPLANET_PORT_NUMBER$"));
                        }
                        else
                        {
                            // default port on other web servers.
                            internal_port_number = 80;
                        }                       
                    }
                }
 
                // Fixed JRun ports: standalone probes proxy 51020 and JNDI 2902, multiserver
                // probes 51800 and 2930; other types keep -1 and skip the JRun and connector
                // checks.
                if (installerType.equalsIgnoreCase("3"))
                {
                    // standalone port                  
                    jrunproxy_port_number = 51020;
                    jrunport_number = 2902;                    
                }
                else if (installerType.equalsIgnoreCase("0"))
                {
                    // multiserver port
                    jrunproxy_port_number = 51800;
                    jrunport_number = 2930;          
                }
           
            }
            catch(Throwable t)
            {
                // no port can be checked
                jrunproxy_port_number = -1;
                // Any Throwable in the block, including a failed cast of the list or its entry,
                // clears all three ports, so no port is probed afterwards.
                jrunport_number = -1;
                internal_port_number = -1;
            }
                 
            // Ports are published as strings, so an unknown port appears as "-1".
            setVariable("$JRUN_PROXY_PORT$", String.valueOf(jrunproxy_port_number));
            setVariable("$JNDI_PORT$", String.valueOf(jrunport_number));
            
            // With no known web port websiteActive stays true, so installs without a site are not
            // reported as having a down web site.
            if (internal_port_number > -1)
            {
                websiteActive = PortChecker.IsPortActive(internal_port_number);
                
                // The diagnostics below are written to the installer log only on Windows.
                if (File.separatorChar == '\\')
                {
                    if (!websiteActive)
                    {
                        IASys.err.println("website port($INTERNAL_PORT_NUMBER$) " + internal_port_number + " is not active");
                    }
                }
            }
                              
                    
            
            
            if (jrunport_number > -1)
            {
                // check if JRun port is active.  Is JRun running?
                jrunUp = PortChecker.IsPortActive(jrunport_number);
                if (File.separatorChar == '\\')
                {               
                    if (!jrunUp)
                    {
                        IASys.err.println("JRun port($JNDI_PORT$) " + jrunport_number + " is not active");
                    }
                }
            }

            // check if connectors exist and work
            if ( (ws_list != null) && (ws_list.size() > 0))
            {
                // Connectors count as working only when $DID_CONNECTORS$ is Boolean true and the
                // proxy port answers. For example, true with port 51020 closed gives false; with
                // no web server list the flag stays true.
                if ((jrunproxy_port_number > -1) && (jrunport_number > -1))
                {
                    Object didCon = getVariable("$DID_CONNECTORS$");
                    boolean did_connectors = ( (didCon != null) && ((Boolean) (didCon)).booleanValue());
                    connectorsWorked = did_connectors && PortChecker.IsPortActive(jrunproxy_port_number);
                                        
                    if (File.separatorChar == '\\')
                    {
                        if (!connectorsWorked)
                        {                     
                            IASys.err.println("connectorsWorked: $DID_CONNECTORS$ is " + did_connectors + 
                            " and $JRUN_PROXY_PORT$ " + jrunproxy_port_number + " is not active");
                        }
                    }
                }
            }
            
        
            
            // give JRun time to start on Windows.
            try
            {
                // On Windows, when JRun is up and the type is 0 or 3, the code sleeps 45 seconds
                // before going on; interruption or any other Throwable is ignored.
                if (jrunUp)
                {
                        if (( File.separatorChar == '\\' ) && ((installerType.equalsIgnoreCase("0") || installerType.equalsIgnoreCase("3") ))) 
                        {
                            Thread.sleep(45*1000); 
                        }
                }
            }
            catch(Throwable t)
            {
            }

            // This parse is outside any try, so a non-numeric $INSTALLER_TYPE$ throws
            // NumberFormatException out of init.
            int installer_type = Integer.parseInt(installerType);
                        
            
            String ib = (String) getVariable("$INSTALLER_BRAND$");
            
            // Any brand other than "Adobe", compared case-insensitively, gets the IBM prompt and
            // the type 1 context root, whatever the installer type.
            if (!ib.equalsIgnoreCase("Adobe"))
            {
                GeneralPrompt = sSuccessPromptIBM;
                setContextRoot(1);
            }
            else if ((File.separatorChar == '/') && ((my_os_name == null) || (!my_os_name.equals("Mac OS X"))))
            {
                // Reached on Unix-like hosts other than Mac OS X; a null os.name counts as
                // non-Mac.
                switch (installer_type)
                {
                    case 0:   // full multi-server
                        GeneralPrompt = sUnixSuccessPrompt;
                        break;
                    // Standalone mentions connectors only when a web server list was installed.
                    case 3:
                        // Was there a web server list installed?
                        if ((ws_list != null) && (ws_list.size() > 0))
                        {
                            GeneralPrompt = sUnixJRunConnectorPrompt;
                        }
                        else
                        {
                            // no web server, so don't mention anything about it
                            GeneralPrompt = sUnixJRunPrompt;
                        }
                        break;
                    // Types other than 0 and 3 get the J2EE prompt, with a context root string
                    // built for that type.
                    default:
                        GeneralPrompt = sJ2EEPrompt;
                        setContextRoot(installer_type);
                }
            }
            else
            {
                // else its windows or mac
                // now determine specific prompt
                switch (installer_type)
                {
                    // Windows and Mac OS X reach this switch, and both install types share one
                    // decision on the three flags.
                    case 0:   // full multi-server
                    case 3:   // jrun-only standalone
                        
                        // The first matching row wins. All up gives the plain success prompt. JRun
                        // up with connectors working but the site down asks to start a web server
                        // or service. JRun and site up with connectors failing asks to configure
                        // connectors. JRun up with both down gets its own prompt, and JRun down
                        // gives the no-server prompt.
                        if (websiteActive && connectorsWorked && jrunUp)
                        {
                            // everything is good, say the normal message
                            GeneralPrompt = sSuccessPrompt;
                            break;
                        }
                        else if (jrunUp && !websiteActive && connectorsWorked)
                        {
                            // JRun is up, the website isn't up, and the connectors seem to be set up to work
                            
                            if ((ws_list != null) && (ws_list.size() > 0))
                            {
                                // For example, JRun up, port 80 closed, connectors working and a
                                // non-empty server list leads here.
                                GeneralPrompt = sSuccessStartWebServer;
                            }
                            else
                            {
                                // dont mention web server/or startup process since none was installed.
                                GeneralPrompt = sSuccessStartWebService;
                            }
                        }
                        else if (jrunUp && websiteActive && !connectorsWorked)
                        {
                            // jrun is up, the website is up, but connectors are not configured correctly, or configured at all
                            GeneralPrompt = sSuccessConfigureConnector;
                        }
                        else if (jrunUp && !websiteActive && !connectorsWorked)
                        {
                            // JRun came up, but the website and connectors are not up
                            GeneralPrompt = sSuccessNoWebsiteNoConnector;
                        }
                        else
                        {
                            // JRun never came up                           
                            GeneralPrompt = sSuccessNoServerNoConnectorNoSite;
                        }
    
                        // Logs the chosen key with the three flags on Windows only.
                        if (File.separatorChar == '\\')
                        {
                            IASys.err.println(GeneralPrompt + ": " + "jrunUp: " + jrunUp + " websiteActive: " + websiteActive + " connectorsWorked: " + connectorsWorked);
                        }
    
                        break;
    
                    // Same J2EE handling as on Unix.
                    default:
                        GeneralPrompt = sJ2EEPrompt;
                        setContextRoot(installer_type);
                }
            }
        }
    }
}
