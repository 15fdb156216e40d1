/*
 * Runs JRunXMLUpdater on a servers folder and checks that each server's SERVER-INF/jrun.xml got
 * its settings, whether or not the file has a DOCTYPE.
 */
package com.lanvadex.ia.util;

import static com.lanvadex.ia.util.ToolFiles.read;
import static com.lanvadex.ia.util.ToolFiles.value;
import static com.lanvadex.ia.util.ToolFiles.write;
import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

public class JRunXMLUpdaterTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void updatesEveryServersConfig() throws Exception
    {
        File servers = tmp.getRoot();
        // ProxyService's threadWaitTimeout of 20 is expected to become 300, while SchedulerService
        // keeps its 45 and gains a timeout and a thread count.
        File one = write(new File(servers, "default/SERVER-INF/jrun.xml"), "<?xml version=\"1.0\"?>\n"
            + "<!DOCTYPE jrun-server SYSTEM \"jrun.dtd\">\n<jrun-server>"
            + "<service name=\"ProxyService\"><attribute name=\"threadWaitTimeout\">20</attribute></service>"
            + "<service name=\"SchedulerService\"><attribute name=\"threadWaitTimeout\">45</attribute></service></jrun-server>");
        // A second server with no DOCTYPE and an empty WebService, which is expected to gain
        // threadWaitTimeout and maxHandlerThreads but no timeout.
        File two = write(new File(servers, "cfusion/SERVER-INF/jrun.xml"),
            "<jrun-server><service name=\"WebService\"/></jrun-server>");
        // A folder without SERVER-INF/jrun.xml, which the run must pass over without failing.
        new File(servers, "lib").mkdirs();
        JRunXMLUpdater.main(new String[] {servers.getPath()});

        Document d = read(one);
        assertEquals("300", value(d, "ProxyService", "threadWaitTimeout"));
        assertEquals("0", value(d, "ProxyService", "mapCheck"));
        assertEquals("45", value(d, "SchedulerService", "threadWaitTimeout"));
        assertEquals("600", value(d, "SchedulerService", "timeout"));
        assertEquals("25", value(d, "SchedulerService", "activeHandlerThreads"));
        d = read(two);
        assertEquals("300", value(d, "WebService", "threadWaitTimeout"));
        assertEquals("", value(d, "WebService", "timeout"));
        assertEquals("1000", value(d, "WebService", "maxHandlerThreads"));
    }
}
