/*
 * Checks what the edition classes report for LicenseInfo objects set up by hand: names, platform
 * names, flags, CPU counts and search limits. The limit cases show that the result depends on both
 * the perpetual flag and the vendor, and that the answer differs between classes.
 */
package coldfusion.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Edition queries on LicenseInfo objects built here, as the parsers would fill them.
 */
public class LicenseEditionTest
{
    private static LicenseInfo info(int platform, boolean perpetual, String vendor)
    {
        // Only the third argument varies. Its value decides the platform name: MODE_SIX gives
        // "Multiplatform", LEVEL_TWO "Linux", LEVEL_ONE "Windows", and 9 gives "".
        LicenseInfo li = new LicenseInfo(804, LicenseInfo.LEVEL_TWO, platform, false);
        li.setPerpetual(perpetual);
        li.setVendor(vendor);
        return li;
    }

    @Test
    public void editionsAnswerFromTheirLicence()
    {
        LicenseInfo li = info(LicenseInfo.MODE_SIX, false, LicenseInfo.VENDOR_STANDALONE);
        li.setTrial(true);
        li.setShared(true);
        LicenseInfo previous = new LicenseInfo(LicenseInfo.MODE_SIX, LicenseInfo.LEVEL_ONE);
        // The previous licence is set as the alternate. getInfo below must return this same
        // object.
        li.setAlternate(previous);

        ProfessionalEdition pro = new ProfessionalEdition(li);
        assertTrue(pro.isValid());
        assertEquals("Professional", pro.getEditionName());
        assertEquals("Multiplatform", pro.getPlatformName());
        // isTimeLimited and isFlagged are expected to be true after setTrial(true) and
        // setShared(true). The developer licence below has neither flag set and is not
        // time-limited.
        assertTrue(pro.isTimeLimited());
        assertTrue(pro.isFlagged());
        assertSame(previous, pro.getInfo());
        // Professional refuses remote access and clustering on this licence, while Developer at
        // 805 allows remote access.
        assertFalse(pro.allowsRemoteAccess());
        assertFalse(pro.allowsClustering());

        DeveloperEdition dev = new DeveloperEdition(info(LicenseInfo.LEVEL_TWO, false, "x"));
        assertEquals("Developer", dev.getEditionName());
        assertEquals("Linux", dev.getPlatformName());
        assertFalse(dev.isTimeLimited());
        // The developer limit is 10000 even though the vendor is "x".
        assertEquals(10000L, dev.getLimit());
        assertTrue(dev.allowsRemoteAccess());

        EnterpriseEdition ent = new EnterpriseEdition(li);
        assertEquals("Enterprise", ent.getEditionName());
        assertEquals(8, ent.getCpuLimit());
        // The CPU limit of 8 and the restricted flag hold for the same trial, shared licence used
        // for Professional.
        assertTrue(ent.isRestricted());

        assertEquals("Windows", new BasicLicenseInfo(info(LicenseInfo.LEVEL_ONE, false, "x")).getPlatformName());
        // A BasicLicenseInfo with no licence, and a platform value of 9, both give an empty
        // platform name.
        assertEquals("", new BasicLicenseInfo().getPlatformName());
        assertEquals("", new EnterpriseLicenseInfo(info(9, false, "x")).getPlatformName());
    }

    @Test
    public void limitsDependOnPerpetualAndVendor()
    {
        // A perpetual Professional licence gets 67500 for the standalone vendor but 125000 for
        // IBM. A non-perpetual ProfessionalLicense gets 125000 even for standalone.
        assertEquals(67500L, new ProfessionalEdition(info(6, true, LicenseInfo.VENDOR_STANDALONE)).getLimit());
        assertEquals(125000L, new ProfessionalEdition(info(6, true, LicenseInfo.VENDOR_IBM)).getLimit());
        assertEquals(125000L, new ProfessionalLicense(info(6, false, LicenseInfo.VENDOR_STANDALONE)).getLimit());
        assertEquals(67500L, new EnterpriseLicenseInfo(info(6, true, LicenseInfo.VENDOR_JRUN)).getLimit());
        // Among perpetual licences, EnterpriseEdition gets 125000 for standalone and 250000 for
        // IBM, while EnterpriseLicenseInfo with JRUN gets only 67500.
        assertEquals(125000L, new EnterpriseEdition(info(6, true, LicenseInfo.VENDOR_STANDALONE)).getLimit());
        assertEquals(250000L, new EnterpriseEdition(info(6, true, LicenseInfo.VENDOR_IBM)).getLimit());
    }

    @Test
    public void specialEditionIsLicenceCodeFive()
    {
        // The fourth constructor argument is the licence code. Code 5 gives special edition in
        // both classes. Code 9 does not, but it marks the key perpetual, and version 700 gives
        // family 7.
        LicenseInfo five = new LicenseInfo("k", "CED", 700, 5, 0, 0);
        LicenseInfo nine = new LicenseInfo("k", "CED", 700, 9, 0, 0);
        assertTrue(new ProfessionalEdition(five).isSpecialEdition());
        assertTrue(new EnterpriseLicenseInfo(five).isSpecialEdition());
        assertFalse(new ProfessionalEdition(nine).isSpecialEdition());
        // licence code 9 marks a key perpetual
        assertTrue(nine.isPerpetual());
        assertEquals(7, nine.getFamily());
        assertFalse(new BasicLicenseInfo(new LicenseInfo(false)).isValid());
    }
}
