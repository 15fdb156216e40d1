/*
 * Checks password security in DDX jobs and reads each result back with PDFBox. In one path,
 * encryptionProfile builds a PasswordEncryptionProfile and encryptedResult runs a job that
 * encrypts its result with it. The result is then opened with no password, the open password and
 * the master password to check the cipher, key length and permissions. In the other path, locked()
 * encrypts the sources with user password user and owner password owner, and a
 * PasswordAccessProfile unlocks them. A locked first source keeps its encryption in the result,
 * while a locked later source is merged unencrypted. A wrong password or a missing permission
 * fails the block with its message code.
 */
package com.adobe.internal.ddxm;

import static com.adobe.internal.ddxm.DDXJobs.bytes;
import static com.adobe.internal.ddxm.DDXJobs.failure;
import static com.adobe.internal.ddxm.DDXJobs.load;
import static com.adobe.internal.ddxm.DDXJobs.pages;
import static com.adobe.internal.ddxm.DDXJobs.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.adobe.service.ddxm.client.Output;

import java.io.File;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * A result encrypted by a PasswordEncryptionProfile, and encrypted
 * inputs unlocked by a PasswordAccessProfile; the failures of a wrong password and of a refused
 * permission.
 */
public class SecurityJobsTest
{
    /**
     * Makes and saves the input files and runs the jobs.
     */
    @Rule
    public DDXJobs jobs = new DDXJobs();

    private File docA;

    /**
     * Made anew before each test: two pages that read DocA page 1 and DocA page 2.
     */
    @Before
    public void docA() throws Exception
    {
        docA = jobs.pdf("DocA", 2);
    }

    /** Encrypted (RC4 128-bit) with user password "user" and owner password "owner"; the permissions given. */
    private File locked(AccessPermission permissions) throws Exception
    {
        // Both pages read "Locked page n", as the assertions on the merged text show.
        PDDocument doc = pages("Locked", 2);
        StandardProtectionPolicy policy = new StandardProtectionPolicy("owner", "user", permissions);
        // The key length must be set on the policy before protect is called with it.
        policy.setEncryptionKeyLength(128);
        doc.protect(policy);
        // Saved as locked.pdf, the name that the failure message for this source must carry.
        return jobs.save(doc, "locked.pdf");
    }

    /**
     * The profile is named secure, the name the result's encryption attribute refers to. The open
     * password is open1, the master password master1, and permissions are spliced in as raw
     * attribute text.
     */
    private static String encryptionProfile(String level, String permissions)
    {
        return "<PasswordEncryptionProfile name=\"secure\" compatibilityLevel=\"" + level + "\">"
                + "<OpenPassword>open1</OpenPassword>"
                + "<Permissions " + permissions + "><MasterPassword>master1</MasterPassword></Permissions>"
                + "</PasswordEncryptionProfile>";
    }

    /**
     * Returns the raw bytes so each test can open them with Loader and whichever password it
     * needs.
     */
    private byte[] encryptedResult(String level, String permissions) throws Exception
    {
        Output output = run("<PDF result=\"out.pdf\" encryption=\"secure\"><PDF source=\"docA\"/></PDF>"
                + encryptionProfile(level, permissions), "docA", docA);
        assertEquals("[out.pdf]", output.getSuccessfulBlocks().toString());
        return bytes(output, "out.pdf");
    }

    @Test
    public void resultOpensOnlyWithAPasswordAndTheOpenPasswordGetsThePermissions() throws Exception
    {
        byte[] pdf = encryptedResult("Acrobat7", "print=\"LowResolution\" edit=\"FormFillinSign\" copy=\"No\"");
        try
        {
            // Opening with no password must throw InvalidPasswordException; the empty catch
            // accepts it.
            Loader.loadPDF(pdf).close();
            fail("opened without a password");
        }
        catch (InvalidPasswordException expected)
        {
        }
        try (PDDocument user = Loader.loadPDF(pdf, "open1"))
        {
            // The level given here produces an AESV2 crypt filter.
            assertEquals("AESV2", user.getEncryption().getStdCryptFilterDictionary().getCryptFilterMethod().getName());
            AccessPermission ap = user.getCurrentAccessPermission();
            assertFalse(ap.isOwnerPermission());
            // LowResolution allows printing but not faithful printing. FormFillinSign allows form
            // filling but not modifying. copy No denies content extraction but leaves
            // accessibility extraction allowed.
            assertTrue(ap.canPrint());
            assertFalse(ap.canPrintFaithful());
            assertTrue(ap.canFillInForm());
            assertFalse(ap.canModify());
            assertFalse(ap.canExtractContent());
            assertTrue(ap.canExtractForAccessibility());
            // With copy denied, the open password still gives back the full text of both pages.
            assertEquals("DocA page 1\nDocA page 2", new PDFTextStripper().getText(user).trim());
        }
        try (PDDocument owner = Loader.loadPDF(pdf, "master1"))
        {
            // The master password opens the result with owner permission.
            assertTrue(owner.getCurrentAccessPermission().isOwnerPermission());
        }
    }

    @Test
    public void compatibilityLevelChoosesTheCipher() throws Exception
    {
        // Each row pairs a compatibility level with the key length in bits it must produce: 40,
        // 128 and 256.
        String[][] levels = { {"Acrobat3", "40"}, {"Acrobat5", "128"}, {"AcrobatX", "256"} };
        for (String[] level : levels)
        {
            byte[] pdf = encryptedResult(level[0], "edit=\"No\"");
            try (PDDocument user = Loader.loadPDF(pdf, "open1"))
            {
                // getLength reports the key length, and the level name serves as the assertion
                // message.
                assertEquals(level[0], Integer.parseInt(level[1]), user.getEncryption().getLength());
                // edit No must remove modify permission at every level.
                assertFalse(level[0], user.getCurrentAccessPermission().canModify());
                // /P: bits 1-2 clear, the reserved bits 7-8 and 13-32 set
                assertEquals(level[0], 0xFFFFF0C0, user.getEncryption().getPermissions() & 0xFFFFF0C3);
            }
        }
    }

    @Test
    public void encryptedSourceIsUnlockedByItsAccessProfileAndAssembled() throws Exception
    {
        // locked follows docA. The result comes out unencrypted, with docA's two pages ahead of
        // locked's two.
        Output output = run("<PDF result=\"out.pdf\"><PDF source=\"docA\"/><PDF source=\"locked\" access=\"key\"/></PDF>"
                + "<PasswordAccessProfile name=\"key\"><Password>user</Password></PasswordAccessProfile>",
                "docA", docA, "locked", locked(new AccessPermission()));
        assertEquals("[out.pdf]", output.getSuccessfulBlocks().toString());
        try (PDDocument result = load(output, "out.pdf"))
        {
            assertFalse(result.isEncrypted());
            assertEquals("DocA page 1\nDocA page 2\nLocked page 1\nLocked page 2",
                    new PDFTextStripper().getText(result).trim());
        }
    }

    @Test
    public void encryptedBaseDocumentKeepsItsPasswordsInTheResult() throws Exception
    {
        // Here locked comes first and its encryption carries into the result. Page 4 is DocA's
        // second page, after Locked's two and DocA's first.
        Output output = run("<PDF result=\"out.pdf\"><PDF source=\"locked\" access=\"key\"/><PDF source=\"docA\"/></PDF>"
                + "<PasswordAccessProfile name=\"key\"><Password>user</Password></PasswordAccessProfile>",
                "docA", docA, "locked", locked(new AccessPermission()));
        assertEquals("[out.pdf]", output.getSuccessfulBlocks().toString());
        byte[] pdf = bytes(output, "out.pdf");
        try (PDDocument result = Loader.loadPDF(pdf, "user"))
        {
            assertTrue(result.isEncrypted());
            assertEquals("Locked page 1", DDXJobs.pageText(result, 1));
            assertEquals("DocA page 2", DDXJobs.pageText(result, 4));
        }
        // The body runs only if loading succeeds; loading without a password must throw instead.
        try (PDDocument result = Loader.loadPDF(pdf))
        {
            fail("opened without its password");
        }
        catch (InvalidPasswordException expected)
        {
        }
    }

    @Test
    public void encryptedBaseDocumentUnlockedWithItsOwnerPasswordKeepsItsOpenPassword() throws Exception
    {
        // Unlocking with the owner password still leaves the open password user on the result.
        Output output = run("<PDF result=\"out.pdf\"><PDF source=\"locked\" access=\"key\"/></PDF>"
                + "<PasswordAccessProfile name=\"key\"><Password>owner</Password></PasswordAccessProfile>",
                "locked", locked(new AccessPermission()));
        byte[] pdf = bytes(output, "out.pdf");
        Loader.loadPDF(pdf, "user").close();
        try
        {
            Loader.loadPDF(pdf).close();
            fail("opened without its open password");
        }
        catch (InvalidPasswordException expected)
        {
        }
    }

    @Test
    public void wrongPasswordFailsTheBlock() throws Exception
    {
        Output output = run("<PDF result=\"out.pdf\"><PDF source=\"locked\" access=\"key\"/></PDF>"
                + "<PasswordAccessProfile name=\"key\"><Password>guess</Password></PasswordAccessProfile>",
                "docA", docA, "locked", locked(new AccessPermission()));
        // A wrong password fails the block rather than throwing: the block shows among the failed
        // blocks, and its message carries PDFM_S00011 and the source's file name.
        assertEquals("[out.pdf]", output.getFailedBlocks().toString());
        String msg = failure(output, "out.pdf");
        assertTrue(msg, msg.contains("PDFM_S00011") && msg.contains("locked.pdf"));
    }

    @Test
    public void permissionTheUserPasswordLacksFailsTheBlock() throws Exception
    {
        // A new AccessPermission grants every permission; assembling, modifying and extracting are
        // then taken away.
        AccessPermission restricted = new AccessPermission();
        restricted.setCanAssembleDocument(false);
        restricted.setCanModify(false);
        restricted.setCanExtractContent(false);
        File locked = locked(restricted);
        // %s takes the password, so the same job runs once with the user password and once with
        // the owner password.
        String body = "<PDF result=\"out.pdf\"><PDF source=\"docA\"/><PDF source=\"locked\" access=\"key\"/></PDF>"
                + "<PasswordAccessProfile name=\"key\"><Password>%s</Password></PasswordAccessProfile>";

        // The user password opens the file but lacks the removed permissions, which gives
        // PDFM_S00014.
        Output output = run(String.format(body, "user"), "docA", docA, "locked", locked);
        assertEquals("[out.pdf]", output.getFailedBlocks().toString());
        String msg = failure(output, "out.pdf");
        assertTrue(msg, msg.contains("PDFM_S00014"));

        // the owner password lifts the restrictions
        output = run(String.format(body, "owner"), "docA", docA, "locked", locked);
        assertEquals("[out.pdf]", output.getSuccessfulBlocks().toString());
    }
}
