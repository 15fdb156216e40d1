// Stand-in for the outside licence decoder library (licensing.serial.codec), which no registry
// serves. Written from its callers in 001_com. It decodes nothing: every serial is refused.
package licensing.serial.codec;

/**
 * Decodes serial numbers against a product data file. This stand-in refuses every serial.
 */
public class SerialDecoder
{
    /** The code of every refusal: the serial does not decode. */
    public static final int NOT_DECODED = 1;

    public SerialDecoder(int seed)
    {
    }

    public DecodedSerial decode(String serial, byte[] productData) throws LicenseDecodeException
    {
        throw new LicenseDecodeException(NOT_DECODED);
    }

    public DecodedSerial readSerialInfo(String serial) throws LicenseDecodeException
    {
        throw new LicenseDecodeException(NOT_DECODED);
    }
}
