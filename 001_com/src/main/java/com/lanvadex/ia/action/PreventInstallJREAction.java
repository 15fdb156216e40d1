/*
 * Supplies a fixed install status message and an empty uninstall message. Its empty install and
 * uninstall bodies leave every installer variable and resource untouched.
 */
package com.lanvadex.ia.action;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

/**
 * Custom Code action whose install and uninstall steps do nothing.
 */
public class PreventInstallJREAction extends CustomCodeAction
{
    public void install(InstallerProxy installerProxy) {
    }

    public void uninstall(UninstallerProxy uninstallerProxy) {
    }

    public String getInstallStatusMessage() {
        return "Java Runtime Environment thing";
    }

    public String getUninstallStatusMessage() {
        return "";
    }
}
