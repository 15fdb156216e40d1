/*
 * Runs ModifyFeatureSetAction and then ModifyFeatureSet, and reads the chosen install bundles from
 * the InstallerResources service. INSTALLER_TYPE picks the bundle, and a non-empty
 * MODIFY_FEATURE_SET replaces it.
 */
package com.lanvadex.ia.action;

import static org.junit.Assert.assertEquals;

import com.lanvadex.ia.HostFixture;
import com.lanvadex.updater.utils.ModifyFeatureSet;
import com.zerog.ia.api.pub.InstallerResources;

import org.junit.Test;

public class FeatureSetActionsTest
{
    /**
     * A null argument leaves that variable unset on a fresh fixture.
     */
    private static String bundlesFor(String installerType, String featureSet) throws Exception
    {
        HostFixture host = new HostFixture();
        if (installerType != null)
            host.set("INSTALLER_TYPE", installerType);
        if (featureSet != null)
            host.set("MODIFY_FEATURE_SET", featureSet);
        host.run(ModifyFeatureSetAction.class, ModifyFeatureSet.class);
        return ((InstallerResources) host.installation.getService(InstallerResources.class)).getChosenInstallBundles();
    }

    @Test
    public void installerTypeChoosesTheBundlesAndAFeatureSetReplacesThem() throws Exception
    {
        assertEquals("JRun", bundlesFor("3", null));
        assertEquals("Updater,Docs", bundlesFor("1", "Updater,Docs"));
    }

    @Test
    public void installerTypeMapping() throws Exception
    {
        // An empty feature set keeps the type's bundle; "0", "01" and an unset type all give the
        // same bundle.
        assertEquals("J2EE", bundlesFor("1", ""));
        assertEquals("J2EE", bundlesFor("2", null));
        assertEquals("ColdFusion", bundlesFor("0", null));
        assertEquals("ColdFusion", bundlesFor("01", null));
        assertEquals("ColdFusion", bundlesFor(null, null));
    }
}
