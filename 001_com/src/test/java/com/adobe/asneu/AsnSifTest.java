/*
 * Checks the reader AsnSif against binary images built in memory. sif lays out a 32-byte header
 * followed by 94-byte records. write puts an image in a temporary file for the path constructor,
 * and assertCode hands images straight to the byte-array constructor. One test decodes two records
 * by scenario key and compares each field with what sif wrote. The other expects an AsnException
 * with a distinct code in five cases: a changed identifier, a major version of 2, an absent key,
 * data one byte short, and a path that leads to no file.
 */
package com.adobe.asneu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AsnSifTest
{
    /**
     * JUnit makes a new folder before each test and deletes it afterwards, so files made by write
     * never outlive a test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A .sif laid out as AsnSif reads it: header, then records back to back, little-endian. */
    private static byte[] sif(String id, int major, int[] keys)
    {
        // The id strings passed in are 16 ASCII characters; with the four ints they fill the 32
        // header bytes. Each record takes 94 bytes, so the buffer is filled exactly and array()
        // returns no spare zeros.
        ByteBuffer b = ByteBuffer.allocate(32 + keys.length * 94).order(ByteOrder.LITTLE_ENDIAN);
        b.put(id.getBytes());
        b.putInt(major).putInt(0).putInt(0).putInt(0);
        for (int i = 0; i < keys.length; i++)
        {
            b.putInt(0);                       // record lead
            b.putInt(keys[i]);                 // installerScenarioKey
            // 90 is the 94-byte record minus its 4-byte lead.
            b.putInt(90);                      // structureSize
            // 100 + i tells the records apart: key 7 gets 100 and key 42 gets 101.
            b.putShort((short) (100 + i));     // productIdentifier
            b.putInt(0x01020304);              // productRevision
            // Each bitmap is a 2-byte tag followed by an 8-byte value; setting the top and bottom
            // bits checks that all 64 bits come back.
            b.putShort((short) 1).putLong(0x8000000000000001L);  // platforms
            b.putShort((short) 2).putLong(0xFFL);                // locales
            b.putShort((short) 3).putLong(0x10L);                // default locale
            b.putInt(5);                                         // seatNumber
            b.putShort((short) 4).putLong(0L);                   // product attributes
            b.putShort((short) 5).putLong(7L);                   // delivery methods
            b.putShort((short) -1).putInt(30);                   // expiration type, value
            b.putShort((short) 6).putLong(0L);                   // customer attributes
            b.putShort((short) 11).putShort((short) 12).putShort((short) 13);
        }
        return b.array();
    }

    private String write(byte[] data) throws Exception
    {
        File f = tmp.newFile();
        FileOutputStream out = new FileOutputStream(f);
        out.write(data);
        out.close();
        return f.getPath();
    }

    @Test
    public void readsRecordForScenarioKey() throws Exception
    {
        AsnSif sif = new AsnSif(write(sif("Adobe ASN SIF   ", 1, new int[] {7, 42})));
        assertEquals(0, sif.getError());
        AsnInstallerProductInfo ipi = new AsnInstallerProductInfo();
        // Key 42 sits in the second record, so this lookup has to step past the first 94 bytes;
        // the two-argument form fills ipi and returns 0.
        assertEquals(0, sif.getInstallerProductInfo(42, ipi));
        assertEquals(42, ipi.installerScenarioKey);
        assertEquals(101, ipi.productIdentifier);
        assertEquals(0x01020304, ipi.productRevision);
        assertEquals(0x8000000000000001L, ipi.productPlatformsBitmap);
        assertEquals(5, ipi.seatNumber);
        assertEquals(-1, ipi.expirationType);
        assertEquals(30, ipi.expirationValue);
        assertEquals(13, ipi.oemRelease);
        // The one-argument form returns the record itself; key 7 is the first record, whose
        // identifier is 100.
        assertEquals(100, sif.getInstallerProductInfo(7).productIdentifier);
    }

    /**
     * Either the constructor or the lookup may throw; the check only requires that the
     * AsnException carries code.
     */
    private static void assertCode(int code, byte[] data)
    {
        try
        {
            new AsnSif(data).getInstallerProductInfo(1);
            fail("no AsnException " + code);
        }
        catch (AsnException e)
        {
            assertEquals(code, e.getError());
        }
    }

    @Test
    public void errorCodes() throws Exception
    {
        assertCode(14, sif("Adobe ASN SIX   ", 1, new int[] {1}));
        assertCode(15, sif("Adobe ASN SIF   ", 2, new int[] {1}));
        assertCode(16, sif("Adobe ASN SIF   ", 1, new int[] {2}));
        byte[] whole = sif("Adobe ASN SIF   ", 1, new int[] {1});
        // Dropping the last byte leaves the only record 93 bytes long.
        byte[] cut = new byte[whole.length - 1];
        System.arraycopy(whole, 0, cut, 0, cut.length);
        assertCode(4, cut);
        try
        {
            // No file of this name is ever created in the temporary folder, so the path
            // constructor has nothing to open.
            new AsnSif(new File(tmp.getRoot(), "missing.sif").getPath());
            fail("no AsnException for a missing file");
        }
        catch (AsnException e)
        {
            assertEquals(12, e.getError());
        }
    }
}
