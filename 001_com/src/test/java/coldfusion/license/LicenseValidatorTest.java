/*
 * Feeds made-up serials to LicenseValidator's parseSerial, each one malformed at a different step.
 * It reads the validator's log to see which step refused the serial. It also checks that every key
 * validator refuses made-up keys, and that the vendor hex encoding round-trips. The test relies on
 * the order of the log messages: entry 2 holds the computed checksum and entry 3 holds the serial
 * and product numbers.
 */
package coldfusion.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Made-up serials, each malformed at one step the parsers check; none is a key.
 */
public class LicenseValidatorTest
{
    /**
     * Overrides logMessage to collect the messages in order, so the tests can read a given step's
     * entry by index.
     */
    private static class Traced extends LicenseValidator
    {
        final List<String> log = new ArrayList<String>();

        protected void logMessage(String message)
        {
            log.add(message);
        }
    }

    private static Traced parse(String sn)
    {
        Traced v = new Traced();
        // Every serial passed to parse must be refused, and the trace is returned for the caller
        // to inspect.
        assertFalse(sn, v.parseSerial(sn).isValid());
        return v;
    }

    @Test
    public void parseSerialRefusesEachMalformedStep()
    {
        // Length is checked first. Both a 23-character serial and null are logged as "Not of
        // length 24".
        assertEquals("Not of length 24", parse("CPD600-12345-67890-1234").log.get(0));
        assertEquals("Not of length 24", parse(null).log.get(0));
        // dashes and digits are refused before anything is logged
        assertTrue(parse("CPD600+12345-67890-12345").log.isEmpty());
        assertTrue(parse("CPD600-12345-67890x12345").log.isEmpty());
        assertTrue(parse("CPD600-12A45-67890-12345").log.isEmpty());
        assertTrue(parse("CPDx00-12345-67890-12345").log.isEmpty());
        // serial digits below the offset: the range check refuses
        Traced range = parse("CPD600-12345-60000-00000");
        // The serial's number decodes to a negative value, and the range check refuses it after
        // the number has been logged.
        assertTrue(range.log.get(3), range.log.get(3).startsWith("Serial num : -739612|"));
        // in range, but the checksum digits do not match the computed sum
        Traced sum = parse("CPD600-12345-67890-12345");
        // This serial passes the range check, and the log shows its serial and product numbers.
        // The checksum computed in entry 2 must then differ from "2356" for the serial to be
        // refused.
        assertTrue(sum.log.get(3), sum.log.get(3).startsWith("Serial num : 7992902|Product num : 382|"));
        assertNotEquals(sum.log.get(2).substring("Check Sum: ".length()), "2356");
    }

    @Test
    public void keyValidatorsRefuseMadeUpKeys()
    {
        String[] keys = {"CPD600-12345-67890-12345", "CED700-12345-67890-12345", "CRD700-12345-67890-12345", "short"};
        Version6Parser v6 = new Version6Parser();
        ColdFusionKeyValidator v7 = new ColdFusionKeyValidator();
        ReportPackValidator rp = new ReportPackValidator();
        for (int i = 0; i < keys.length; i++)
        {
            assertFalse(v6.validateKey(keys[i], "standalone"));
            assertFalse(v6.isEvalKey(keys[i], "macromedia"));
            assertFalse(v7.isValid(keys[i], "standalone"));
            // For any key that is not valid, getEvalDays is expected to return 0.
            assertEquals(0, v7.getEvalDays(keys[i], "standalone"));
            assertFalse(rp.validateKey(keys[i], "standalone"));
            assertFalse(rp.getLicenseInfo(keys[i], "standalone").isValid());
            assertFalse(new LegacySerialParser().isValid(keys[i]));
        }
        // the fixed evaluation key is the one key taken without decoding
        assertTrue(v6.isEvalKey(Version6Parser.evalKey, "any"));
        assertFalse(v6.validateKey(Version6Parser.evalKey, "standalone"));
    }

    @Test
    public void vendorIsHexEncodedForTheLog()
    {
        String hex = LicenseValidator.safeHexEncode("standalone");
        // The encoding uses two hex characters per character, so the ten-letter "standalone"
        // becomes 20. decryptHex reverses it, and null is mapped to null.
        assertEquals(20, hex.length());
        assertEquals("standalone", LicenseValidator.decryptHex(hex));
        assertEquals(null, LicenseValidator.safeHexEncode(null));
    }
}
