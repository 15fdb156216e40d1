/*
 * Stand-in for an outside licence library (flex.messaging.license): it decodes no serial
 * number, so every licence it is asked about is refused.
 */
package flex.messaging.license;

public class StandardLicense
{
    private final String serialNumber;

    public StandardLicense(String serialNumber, long installDate, boolean trial)
    {
        this.serialNumber = serialNumber;
    }

    /** Always false: this stand-in can validate no serial number. */
    public boolean isValid()
    {
        return false;
    }
}
