/*
 * Checks that CFMXInstallSupport refuses made-up serials, both through its command-line main and
 * through its constructor. It also checks the upgrade-pair rules of isUpgradeCompatible on
 * LicenseInfo objects built in the test, not decoded from keys. For these cases the test fixes
 * which version and edition pairs count as an upgrade path, and shows that a failure on either
 * side refuses the pair.
 */
package coldfusion.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class CFMXInstallSupportTest
{
    /** Made-up serials of each form: version 6, version 7, report pack, legacy; none is a key. */
    private static final String[] MADE_UP = {
        "CPD600-12345-67890-12345", "CED700-12345-67890-12345", "CRD700-12345-67890-12345",
        "ABCDEF-GHIJK-LMNOP-QRSTU", "C7", ""
    };

    @Test
    public void mainRefusesMadeUpSerialsAndPairs() throws Exception
    {
        // main prints its verdict to System.out. The stream is swapped for a buffer and restored
        // in finally, so a failed assertion cannot leave System.out redirected.
        PrintStream saved = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try
        {
            for (int i = 0; i < MADE_UP.length; i++)
            {
                // The buffer is cleared for each serial, so the contains check sees only the
                // current run's output.
                buf.reset();
                // Each made-up serial is paired with a version-6 form. The printed line must show
                // all four flags as false.
                CFMXInstallSupport.main(new String[] {MADE_UP[i], "CPD600-12345-67890-12345"});
                assertTrue(buf.toString(), buf.toString().contains(
                    "SerialGood: false PrevSerialGood: false Enterprise: false Upgrade:false"));
                CFMXInstallSupport support = new CFMXInstallSupport(MADE_UP[i]);
                assertFalse(support.isValid());
                // An invalid serial is expected to give a null edition, not an empty string.
                assertEquals(null, support.getEdition());
            }
        }
        finally
        {
            System.setOut(saved);
        }
        // A null serial must give an invalid result rather than throw.
        assertFalse(new CFMXInstallSupport(null).isValid());
    }

    /**
     * Builds a family-8 licence that counts as an upgrade because setTrial(true) is called. The
     * previous licence's family and edition are stored as its alternate, which the pair rules
     * compare with the other licence.
     */
    private static LicenseInfo upgrade(int previousFamily, int previousEdition)
    {
        // A family-8 upgrade licence built here, not decoded from a key.
        LicenseInfo li = new LicenseInfo("upgrade", 8000000, 0);
        li.setEdition(LicenseInfo.LEVEL_TWO);
        li.setTrial(true);
        li.setAlternate(new LicenseInfo(previousFamily, previousEdition));
        return li;
    }

    private static LicenseInfo previous(int version, int edition)
    {
        // The previous licence takes a version such as 600, 700 or 800. The rules below match that
        // version against families 6, 7 and 8.
        LicenseInfo li = new LicenseInfo("previous", "CED", version, 0, 0, 0);
        li.setEdition(edition);
        return li;
    }

    @Test
    public void upgradePairRules()
    {
        // an upgrade recorded against 6 applies to a 6 or 7 licence of the same edition
        assertTrue(CFMXInstallSupport.isUpgradeCompatible(previous(700, 2), upgrade(6, 2)));
        assertTrue(CFMXInstallSupport.isUpgradeCompatible(previous(600, 2), upgrade(6, 2)));
        // an upgrade recorded against 8 applies to an 8 licence only
        assertTrue(CFMXInstallSupport.isUpgradeCompatible(previous(800, 1), upgrade(8, 1)));
        // A version-7 licence is refused under a recorded 8, even though the editions agree.
        assertFalse(CFMXInstallSupport.isUpgradeCompatible(previous(700, 1), upgrade(8, 1)));
        // recorded 7 is no upgrade path
        assertFalse(CFMXInstallSupport.isUpgradeCompatible(previous(700, 2), upgrade(7, 2)));
        // editions must agree
        assertFalse(CFMXInstallSupport.isUpgradeCompatible(previous(700, 1), upgrade(6, 2)));
        // older than 6
        assertFalse(CFMXInstallSupport.isUpgradeCompatible(previous(500, 2), upgrade(6, 2)));
    }

    @Test
    public void upgradePairRefusedWhenEitherSideFails()
    {
        LicenseInfo notUpgrade = upgrade(6, 2);
        // Clearing the trial flag that upgrade() set means the licence is no longer an upgrade, so
        // the pair fails.
        notUpgrade.setTrial(false);
        assertFalse(CFMXInstallSupport.isUpgradeCompatible(previous(700, 2), notUpgrade));
        // LicenseInfo(false) is an invalid licence. It is refused whichever side of the pair it is
        // on, and so is a null previous licence.
        assertFalse(CFMXInstallSupport.isUpgradeCompatible(new LicenseInfo(false), upgrade(6, 2)));
        assertFalse(CFMXInstallSupport.isUpgradeCompatible(previous(700, 2), new LicenseInfo(false)));
        assertFalse(CFMXInstallSupport.isUpgradeCompatible(null, upgrade(6, 2)));
        // Two made-up serials never form a valid pair.
        assertFalse(CFMXInstallSupport.isValidKeyPair(
            new CFMXInstallSupport("CED700-12345-67890-12345"), new CFMXInstallSupport("ABCDEF-GHIJK-LMNOP-QRSTU")));
    }
}
