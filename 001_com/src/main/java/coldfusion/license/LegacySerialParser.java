/*
 * Decodes an older-style serial key into a LicenseInfo. readLicense strips dashes, loads a bundled
 * resource and hands key and bytes to SerialDecoder, leaving flags, serial code and edition code
 * in instance fields. buildLicenseInfo then maps the edition code onto edition, trial, clustering,
 * grace days, perpetual and alternate settings. Since results pass through shared fields, one
 * instance must not parse two keys at once.
 */
package coldfusion.license;

import coldfusion.log.CFLogs;
import coldfusion.util.RB;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import licensing.serial.codec.DecodedSerial;
import licensing.serial.codec.LicenseDecodeException;
import licensing.serial.codec.SerialDecoder;

final class LegacySerialParser extends LicenseEdition
{
    /**
     * Seed handed to every SerialDecoder this class creates.
     */
    private static final int seed2 = 185;
    /**
     * Written by readLicense on each decode that returns, including one then rejected for its
     * serial code, and read by buildLicenseInfo straight after.
     */
    int serialCode = 0;
    int fileFlags = 0;
    int editionCode = 0;

    boolean isValid(String licenseNum)
    {
        LicenseInfo li = buildLicenseInfo(licenseNum);
        return li.isValid();
    }

    LicenseInfo getLicenseInfo(String licenseNum)
    {
        return buildLicenseInfo(licenseNum);
    }

    private LicenseInfo buildLicenseInfo(String licenseNum)
    {
        // Catching Throwable turns a missing resource, an I/O error, a rejected key or any runtime
        // error into an invalid record rather than an exception.
        try
        {
            readLicense(licenseNum);
        }
        catch (Throwable t)
        {
            return new LicenseInfo(false);
        }
        LicenseInfo li = new LicenseInfo(licenseNum, serialCode, fileFlags);
        // Only the listed edition codes are accepted. For example, 1855808 gives a clustered
        // LEVEL_TWO record with 30 grace days, and 1855806 a LEVEL_ONE trial whose alternate has
        // family MODE_SIX and edition LEVEL_ONE.
        switch (editionCode)
        {
          case 1855801:
              li.setEdition(LicenseInfo.LEVEL_TWO);
              break;

          case 1855802:
              li.setEdition(LicenseInfo.LEVEL_TWO);
              li.setTrial(true);
              li.setAlternate(new LicenseInfo(LicenseInfo.MODE_SIX, LicenseInfo.LEVEL_TWO));
              break;

          case 1855803:
              li.setEdition(LicenseInfo.LEVEL_TWO);
              li.setTrial(true);
              li.setAlternate(new LicenseInfo(LicenseInfo.MODE_SIX, LicenseInfo.LEVEL_ONE));
              break;

          case 1855804:
              li.setEdition(LicenseInfo.LEVEL_TWO);
              li.setTrial(true);
              li.setAlternate(new LicenseInfo(LicenseInfo.MODE_EIGHT, LicenseInfo.LEVEL_ONE));
              break;

          case 1855807:
              li.setEdition(LicenseInfo.LEVEL_TWO);
              break;

          case 1855808:
              li.setEdition(LicenseInfo.LEVEL_TWO);
              li.setClustered(true);
              li.setGraceDays(30);
              break;
          case 1855809:
              li.setEdition(LicenseInfo.LEVEL_TWO);
              li.setClustered(true);
              li.setGraceDays(60);
              break;
          case 1855810:
              li.setEdition(LicenseInfo.LEVEL_TWO);
              li.setPerpetual(true);
              break;
          case 1875805 :
            li.setEdition (LicenseInfo.LEVEL_ONE);
            break;

          case 1875806 :
            li.setEdition (LicenseInfo.LEVEL_ONE);
            li.setTrial (true);
            li.setAlternate(new LicenseInfo(LicenseInfo.MODE_SIX, LicenseInfo.LEVEL_ONE));
            break;

          default:
              return new LicenseInfo(false);
        }
        // Every accepted key ends with variant STATE_TWO and platform MODE_SIX, whatever the
        // edition code.
        li.setVariant(LicenseInfo.STATE_TWO);
        li.setPlatform(LicenseInfo.MODE_SIX);
        return li;
    }

    private void readLicense(String licNum) throws IOException, LicenseDecodeException
    {
        String sn;
        sn = stripDashes(licNum);

        // A null key or one that is empty after dash removal is rejected before the resource is
        // read.
        if(sn != null && sn.length() != 0)
        {
            // A relative name like this is resolved against this class's package.
            InputStream is = getClass().getResourceAsStream("coldfusion.sif");
            DataInputStream dis = new DataInputStream(is);
            byte[] data = null;
            try
            {
                if (dis != null)
                {
                    data = new byte[dis.available()];
                    // readFully fills exactly as many bytes as available() reported just before.
                    dis.readFully(data);
                }
            }
            catch (IOException e)
            {
                CFLogs.SERVER_LOG.error(
                    RB.getString(this, "LicenseService.message.decode.siffile-error", String.valueOf(8)));
                throw e;
            }
            finally
            {
                if (dis != null)
                {
                    try
                    {
                        dis.close();
                    }
                    catch (IOException ignore) {}
                }
            }

            SerialDecoder decoder = new SerialDecoder(seed2);

            try
            {
                DecodedSerial decoded = decoder.decode(sn, data);
                fileFlags = decoded.flags;
                serialCode = decoded.serialCode;
                editionCode = (int) decoder.readSerialInfo(sn).editionCode;
                // A successful decode is not enough: only serial code 8000000 is accepted, and any
                // other code is reported as a decode failure.
                if (decoded.serialCode != 8000000)
                    throw new LicenseDecodeException(0);
            }
            catch (LicenseDecodeException e)
            {
                CFLogs.SERVER_LOG.info(
                    RB.getString(this, "LicenseService.message.decode.invalid-license", String.valueOf(8)));
                throw e;
            }
        }
        else
        {
            throw new LicenseDecodeException(0);
        }
    }

    private String stripDashes(String sn)
    {
        // Returns null unchanged and drops every '-' elsewhere, e.g. "AB-CD-E" becomes "ABCDE".
        if (sn == null) return sn;
        char currentChar = 0;
        StringBuffer newSn = new StringBuffer();
        for (int i = 0; i < sn.length(); i ++)
        {
            currentChar = sn.charAt(i);
            if (currentChar != '-') newSn.append(currentChar);
        }
        return newSn.toString();
    }

}
