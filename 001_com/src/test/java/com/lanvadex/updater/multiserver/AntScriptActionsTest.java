/*
 * Runs the two Ant script actions through a HostFixture: one runs the script once per server
 * install, and the other once per web root. The recording script is expected to leave one line per
 * run in record.txt, which the tests read back. A failing run is logged through the CustomError
 * service and the remaining runs still go ahead.
 */
package com.lanvadex.updater.multiserver;

import static org.junit.Assert.assertEquals;

import com.lanvadex.ia.HostFixture;
import com.zerog.ia.api.pub.CustomError;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class AntScriptActionsTest
{
    private static HostFixture host() throws Exception
    {
        // USER_MAGIC_FOLDER_1_1 points at the default CFIDE, and its parent is the default web
        // root.
        HostFixture host = new HostFixture()
            .set("ANT_SCRIPT_LOCATION", "ant/record.xml")
            .set("ANT_SCRIPT_PROPERTIES", "ant/record.properties")
            .set("USER_MAGIC_FOLDER_1_1", "/var/www/html/CFIDE");
        return host;
    }

    private static List<String> recorded(HostFixture host) throws Exception
    {
        return Files.readAllLines(new File(host.tempDir, "record.txt").toPath());
    }

    @Test
    public void scriptRunsOnceForEachServerAndEachWebRoot() throws Exception
    {
        // Two servers and one listed web root, with the servers action run first, give two server
        // lines and then two web-root lines.
        HostFixture host = host()
            .set("VALID_SERVER_INSTALLS", "/srv/one;/srv/two")
            .set("VALID_WEBROOTS", "/var/www/site1");
        host.run(AntScript_for_all_servers.class, AntScript_for_all_webroots.class);

        String s = File.separator;
        List<String> lines = recorded(host);
        assertEquals(4, lines.size());
        // A server run gets home from the install's WEB-INF/cfusion and leaves cfide empty.
        assertEquals("home=/srv/one" + s + "WEB-INF" + s + "cfusion cfide= webinf=/srv/one" + s + "WEB-INF", lines.get(0));
        assertEquals("home=/srv/two" + s + "WEB-INF" + s + "cfusion cfide= webinf=/srv/two" + s + "WEB-INF", lines.get(1));
        // Web-root runs take home from the last server in the list, /srv/two.
        assertEquals("home=/srv/two" + s + "WEB-INF" + s + "cfusion cfide=/var/www/site1" + s + "CFIDE webinf=/var/www/site1" + s + "WEB-INF", lines.get(2));
        // the default web root (parent of USER_MAGIC_FOLDER_1_1) is added when the list lacks it
        assertEquals("home=/srv/two" + s + "WEB-INF" + s + "cfusion cfide=/var/www/html" + s + "CFIDE webinf=/var/www/html" + s + "WEB-INF", lines.get(3));
    }

    @Test
    public void defaultWebRootAlreadyListedRunsOnce() throws Exception
    {
        // The default web root is already in the list, so it is not added a second time.
        HostFixture host = host().set("VALID_WEBROOTS", "/var/www/html");
        host.run(AntScript_for_all_webroots.class);
        assertEquals(1, recorded(host).size());
    }

    @Test
    public void aFailingScriptIsLoggedAndTheOtherRootsStillRun() throws Exception
    {
        // A missing script makes both server runs fail; two logged errors show the second run
        // still happened.
        HostFixture host = host()
            .set("ANT_SCRIPT_LOCATION", "ant/missing.xml")
            .set("VALID_SERVER_INSTALLS", "/srv/one;/srv/two");
        host.run(AntScript_for_all_servers.class);
        CustomError errors = (CustomError) host.installation.getService(CustomError.class);
        assertEquals(2, errors.getLogged().size());
    }

    @Test
    public void doOnInstallFalseRunsNoScript() throws Exception
    {
        HostFixture host = host()
            .set("ANT_DO_ON_INSTALL", "false")
            .set("VALID_SERVER_INSTALLS", "/srv/one");
        host.run(AntScript_for_all_servers.class);
        // With ANT_DO_ON_INSTALL false the action runs nothing, so record.txt is never created.
        assertEquals(false, new File(host.tempDir, "record.txt").exists());
    }
}
