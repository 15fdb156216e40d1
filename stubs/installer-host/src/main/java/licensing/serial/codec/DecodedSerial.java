// Stand-in for the outside licence decoder library (licensing.serial.codec), which no registry
// serves. Written from its callers in 001_com; the decoder always refuses, so nothing builds one.
package licensing.serial.codec;

/**
 * The values a decoded serial number carries.
 */
public class DecodedSerial
{
    public int flags;
    public int serialCode;
    public long editionCode;
}
