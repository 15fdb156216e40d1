/*
 * Declares only byte code constants, with values 0, 1, 2 and 16 through 20, for implementing or
 * referring classes to share.
 */
package coldfusion.license;

public interface LicenseListener
{
    public static final byte CODE_ZERO = 0;
    public static final byte CODE_ONE_BYTE = 1;
    public static final byte CODE_TWO_BYTE = 2;
    public static final byte CODE_SIXTEEN = 16;
    public static final byte CODE_SEVENTEEN = 17;
    public static final byte CODE_EIGHTEEN = 18;
    public static final byte CODE_NINETEEN = 19;
    public static final byte CODE_TWENTY = 20;
}
