/*
 * Runs eight small actions in one runner pass and checks the variable each sets from its inputs.
 * Many inputs use $NAME$ placeholders that resolve against USER_INSTALL_DIR. A second test covers
 * SetCFInstallFolderAction for another CF_INSTALLER_TYPE.
 */
package com.lanvadex.ia.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvadex.ia.HostFixture;
import com.lanvadex.updater.utils.AppendString;
import com.lanvadex.updater.utils.GetFile;
import com.lanvadex.updater.utils.GetPath;
import com.lanvadex.updater.utils.SeparatePathAndFile;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

import java.io.File;

import org.junit.Test;

public class StringAndPathActionsTest
{
    @Test
    public void stringAndPathActionsSetTheirVariables() throws Exception
    {
        HostFixture host = new HostFixture()
            .set("USER_INSTALL_DIR", "/opt/server")
            .set("CUSTOMCODE_PREPENDSTRING", "$USER_INSTALL_DIR$/")
            .set("CUSTOMCODE_BASESTRING", "lib")
            .set("CUSTOMCODE_APPENDSTRING", "/server.jar")
            .set("GETFILE_FILE_PATH", "$USER_INSTALL_DIR$/lib/server.jar")
            .set("GETPATH_FILE_PATH", "$USER_INSTALL_DIR$/lib/server.jar")
            .set("PATH_TO_SEPARATE", "/opt/server/wwwroot/index.cfm")
            .set("ASSIGN_VARIABLE", "WEB_ROOT")
            .set("TO_VALUE_STORED_IN", "$USER_INSTALL_DIR$$/$wwwroot")
            .set("USER_MAGIC_FOLDER_1_1", new MagicFolder("/var/www/html/CFIDE"))
            .set("INSTALLER_LAUNCH_DIR", "/opt/server/wwwroot/WEB-INF/install")
            .set("CF_INSTALLER_TYPE", "0");

        // run returns false if the install was aborted, so this also checks that every action ran
        // through.
        assertTrue(host.run(AppendString.class, GetFile.class, GetPath.class, SeparatePathAndFile.class,
                ResolveVariables.class, UpdaterWebRootExtrapolaterAction.class, SetCFInstallFolderAction.class,
                getEndianAction.class));

        // Once the prepend string is resolved, the result is "/opt/server/" + "lib" +
        // "/server.jar".
        assertEquals("/opt/server/lib/server.jar", host.var("CUSTOMCODE_NEWSTRING"));
        assertEquals("server.jar", host.var("GETFILE_FILE_NAME"));
        assertEquals("/opt/server/lib", host.var("GETPATH_PARENT_DIRECTORY"));
        assertEquals("index.cfm", host.var("SEPARATE_FILE_NAME"));
        assertEquals("/opt/server/wwwroot", host.var("SEPARATE_PATH"));
        assertEquals("/opt/server" + File.separator + "wwwroot", host.var("WEB_ROOT"));
        assertEquals("/var/www/html", host.var("UPDATER_REGISTRY_WEBROOT"));
        // For type 0, the expected folder is three levels above the launch dir
        // /opt/server/wwwroot/WEB-INF/install, in canonical form.
        assertEquals(new File("/opt/server").getCanonicalPath(), host.var("USER_INSTALL_DIR_1"));
        // The expected value comes from the JVM's sun.cpu.endian property.
        String expected = "little".equalsIgnoreCase(System.getProperty("sun.cpu.endian")) ? "LITTLE_ENDIAN" : "BIG_ENDIAN";
        assertEquals(expected, host.var("ENDIAN_TYPE"));
    }

    @Test
    public void installFolderOfOtherInstallerTypesIsTheWebApplicationsCfusionFolder() throws Exception
    {
        HostFixture host = new HostFixture()
            .set("INSTALLER_LAUNCH_DIR", "/srv/app/install/here")
            .set("CF_INSTALLER_TYPE", "2");
        host.run(SetCFInstallFolderAction.class);
        // For type 2, the expected folder is two levels above the launch dir
        // /srv/app/install/here, that is /srv/app, with WEB-INF/cfusion added.
        assertEquals(new File("/srv/app/WEB-INF/cfusion").getCanonicalPath(), host.var("USER_INSTALL_DIR_1"));
    }
}
