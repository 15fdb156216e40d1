// Stand-in for the outside licence decoder library (licensing.serial.codec), which no registry
// serves. Written from its callers in 001_com; the decoder always refuses.
package licensing.serial.codec;

/**
 * Raised when a serial number does not decode.
 */
public class LicenseDecodeException extends Exception
{
    public LicenseDecodeException(int code)
    {
        super("serial number not decoded (code " + code + ")");
    }
}
