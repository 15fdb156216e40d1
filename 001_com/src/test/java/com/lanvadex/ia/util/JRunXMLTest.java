/*
 * Runs the JRunXML tool on a jrun.xml that has a DOCTYPE and checks the services it changes in
 * place: the WebService thread limits, the NeoService executive class and the DeployerService file
 * entries. A service missing from the file is expected to be skipped, not added.
 */
package com.lanvadex.ia.util;

import static com.lanvadex.ia.util.ToolFiles.eval;
import static com.lanvadex.ia.util.ToolFiles.read;
import static com.lanvadex.ia.util.ToolFiles.value;
import static com.lanvadex.ia.util.ToolFiles.write;
import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

public class JRunXMLTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void updatesServicesAndDropsDeployerEntry() throws Exception
    {
        // activeHandlerThreads is 40, above maxHandlerThreads 30, so the tool is expected to raise
        // the max to 40 and add a minimum of 1.
        File f = write(new File(tmp.getRoot(), "jrun.xml"), "<?xml version=\"1.0\"?>\n"
            + "<!DOCTYPE jrun-server SYSTEM \"jrun.dtd\">\n<jrun-server>"
            + "<service name=\"WebService\"><attribute name=\"activeHandlerThreads\">40</attribute>"
            + "<attribute name=\"maxHandlerThreads\">30</attribute></service>"
            + "<service name=\"NeoService\"><attribute name=\"executiveClass\">old.Executive</attribute></service>"
            + "<service name=\"DeployerService\"><attribute name=\"file\">{JRUN.HOME}/servers/default/flashgateway.ear</attribute>"
            + "<attribute name=\"file\">{jrun.home}/servers/default/cfusion.ear</attribute></service></jrun-server>");
        // The tool rewrites the file given as its only argument.
        JRunXML.main(new String[] {f.getPath()});
        Document d = read(f);
        assertEquals("1", value(d, "WebService", "minHandlerThreads"));
        assertEquals("40", value(d, "WebService", "maxHandlerThreads"));
        assertEquals("coldfusion.sql.PoolManSqlExecutive", value(d, "NeoService", "executiveClass"));
        // Of the two file entries, which differ in the case of the home token, only the lower-case
        // {jrun.home} cfusion.ear is expected to remain.
        assertEquals("1", eval(d, "count(//service[@name='DeployerService']/attribute)"));
        assertEquals("{jrun.home}/servers/default/cfusion.ear", value(d, "DeployerService", "file"));
        // no ProxyService in the file: its settings are skipped
        assertEquals("0", eval(d, "count(//service[@name='ProxyService'])"));
    }
}
