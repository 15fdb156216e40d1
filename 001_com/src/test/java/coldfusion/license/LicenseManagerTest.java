/*
 * Tests LicenseManager's static checks through the serial and allowed-address settings that
 * LicenseService names. With no valid serial, enterprise features must be refused with an
 * exception that names the feature and the "developer" edition. Other features answer false, and
 * the limits stay at the developer values. Only loopback addresses and the one allowed address
 * pass the IP check.
 */
package coldfusion.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.InetAddress;

import org.junit.After;
import org.junit.Test;

import coldfusion.server.LicenseService;

public class LicenseManagerTest
{
    /**
     * System properties are shared across the whole JVM. Clearing both settings after each test
     * keeps one test's serial or address from leaking into the next.
     */
    @After
    public void clearSettings()
    {
        System.clearProperty(LicenseService.SERIAL_SETTING);
        System.clearProperty(LicenseService.ALLOWED_IP_SETTING);
    }

    @Test
    public void withoutSerialEnterpriseFeaturesAreRefused()
    {
        try
        {
            LicenseManager.checkJSP();
            fail("JSP allowed without a licence");
        }
        catch (LicenseManager.LicenseIllegalAccessException e)
        {
            // The exception carries the refused feature's name and the edition in force, as fields
            // that are read directly.
            assertEquals("JSP pages", e.feature);
            assertEquals("developer", e.edition);
        }
        try
        {
            LicenseManager.checkDB2OEM();
            fail("DB2 driver allowed without a licence");
        }
        catch (LicenseManager.LicenseIllegalAccessException e)
        {
            assertEquals("DB2 database driver", e.feature);
        }
        // Sandbox security and fast mail are refused by returning false, not by throwing.
        assertFalse(LicenseManager.checkSandboxSecurity());
        assertFalse(LicenseManager.checkFastMail());
        // 10000 and 6 are the figures LicenseService gives for a licence that is not valid.
        assertEquals(10000L, LicenseManager.getVerityLimit());
        assertEquals(6, LicenseManager.getCPUNumber());
    }

    @Test
    public void madeUpSerialInTheSettingChangesNothing()
    {
        // A serial with the right form but made up still leaves the server as the developer
        // edition, tied to a single IP.
        System.setProperty(LicenseService.SERIAL_SETTING, "CED700-12345-67890-12345");
        try
        {
            LicenseManager.checkCFImport();
            fail("CFIMPORT allowed with a made-up serial");
        }
        catch (LicenseManager.LicenseIllegalAccessException e)
        {
            assertEquals("developer", e.edition);
        }
        assertTrue(LicenseManager.isSingleIP());
    }

    @Test
    public void developerServesThisMachineAndTheAllowedAddress() throws Exception
    {
        // The serial is set to a new value because ServiceFactory builds a new LicenseService only
        // when the serial setting changes, and LicenseService reads the allowed address only in
        // its constructor.
        System.setProperty(LicenseService.SERIAL_SETTING, "allowed-ip test");
        System.setProperty(LicenseService.ALLOWED_IP_SETTING, "192.0.2.10");
        // IPv4 loopback, IPv6 loopback and the configured address must all pass without an
        // exception.
        LicenseManager.checkValidIP("127.0.0.1");
        LicenseManager.checkValidIP("::1");
        LicenseManager.checkValidIP("192.0.2.10");
        try
        {
            // Any other address throws, and the exception carries both the allowed address and the
            // refused one.
            LicenseManager.checkValidIP("192.0.2.11");
            fail("second address allowed");
        }
        catch (LicenseManager.LicenseInvalidIPException e)
        {
            assertEquals("192.0.2.10", e.allowedipaddr);
            assertEquals("192.0.2.11", e.requestipaddr);
        }
        // IPAddressUtils.isLocalHost never resolves host names. So neither the empty string nor
        // this machine's own name counts as local, and both are refused.
        for (String name : new String[] { "", InetAddress.getLocalHost().getHostName() })
        {
            try
            {
                LicenseManager.checkValidIP(name);
                fail("host name [" + name + "] taken for this machine");
            }
            catch (LicenseManager.LicenseInvalidIPException e)
            {
                assertEquals(name, e.requestipaddr);
            }
        }
    }
}
