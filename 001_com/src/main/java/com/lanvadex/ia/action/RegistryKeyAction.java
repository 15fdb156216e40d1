/*
 * Creates a Windows registry key on install and deletes it on uninstall. Both methods take the key
 * name from the installer variable REGISTRY_KEY_NAME after substitution. Each builds its own
 * SimpleRegistryManagerPlus from the proxy and turns its rollback off before acting. On any other
 * platform both do nothing. Outcomes are only printed to the installer's error stream, and no
 * failure is thrown.
 */
package com.lanvadex.ia.action;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;
import com.zerog.ia.customcode.win32.registry.SimpleRegistryManagerPlus;

import java.io.File;

/**
 * A custom code action to create a registry key
 */
public class RegistryKeyAction extends CustomCodeAction {

    public void install(InstallerProxy proxy) {

        // A backslash file separator is the Windows test; on other platforms the whole install is
        // skipped without a message.
        if (File.separatorChar == '\\') {

            // read in the key using the key defined in the build
            String fullRegistryKey = proxy.substitute("$REGISTRY_KEY_NAME$");

            if ((fullRegistryKey == null) || (fullRegistryKey.equals(""))) {
                IASys.err.println("RegistryKeyAction: bad key \"" +  fullRegistryKey + "\"");
            }
            else {
                SimpleRegistryManagerPlus regMgrPlus = new SimpleRegistryManagerPlus(proxy);
                regMgrPlus.disableRollback();

                // createRegistryKey signals success with a non-null result. On a null result, an
                // existence check decides whether to report "already exists" or "not created".
                boolean created = (regMgrPlus.createRegistryKey(fullRegistryKey) != null);
                if (!created) {

                    if (regMgrPlus.exists(fullRegistryKey)) {
                        IASys.err.println("RegistryKeyAction: \"" + fullRegistryKey + "\" already exists");
                    }
                    else {
                        IASys.err.println("RegistryKeyAction: \"" + fullRegistryKey + "\" not created");
                    }
                }
                else {
                    IASys.err.println("RegistryKeyAction: \"" + fullRegistryKey + "\" created");
                }
            }
        }
    }

    public void uninstall(UninstallerProxy proxy) {
        if (File.separatorChar == '\\') {
            // Uses the same variable as install, so it deletes the created key as long as
            // REGISTRY_KEY_NAME resolves to the same text at uninstall. A failed delete is only
            // reported.
            String fullRegistryKey = proxy.substitute("$REGISTRY_KEY_NAME$");
            if ((fullRegistryKey != null) && (!fullRegistryKey.equals(""))) {
                SimpleRegistryManagerPlus registry = new SimpleRegistryManagerPlus(proxy);
                registry.disableRollback();
                boolean deleted = registry.deleteRegistryKey(fullRegistryKey);
                if (!deleted) {
                   IASys.err.println("Could not delete registry key " + fullRegistryKey);
                }
            }
        }
    }

    /**
     * Labels the installer shows while this action runs.
     */
    public String getInstallStatusMessage() {
        return "Create Registry Key";
    }

    public String getUninstallStatusMessage() {
        return "Delete Registry Key";
    }
}
