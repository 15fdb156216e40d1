/*
 * Identifies the format of stored data by sniffing its content, and maps MIME type strings to
 * shared FileType constants. Each constant is an anonymous subclass whose check looks at the first
 * block of bytes, both raw and as a char string. getInstance(Store) runs these checks in
 * typeCheckList order, then hands fresh streams to StreamChecker implementations that open ZIP or
 * OLE2 containers, then tries each type's check2 fallback, and finally returns OCTET_STREAM.
 * getInstance(String) resolves a content type through the reflectively built types map and the
 * remap table; if both miss, it creates a new type and caches it. The static initializer fills
 * every lookup table once, but getInstance(String) keeps adding entries to types afterwards.
 */
package com.adobe.internal.pdfm.util;

import com.adobe.internal.pdfm.io.Store;
import com.adobe.internal.pdfm.packagefiles.PackageFilesService;
import com.adobe.logging.PDFMLogger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.poi.hpsf.HPSFException;
import org.apache.poi.hpsf.PropertySetFactory;
import org.apache.poi.hpsf.SummaryInformation;
import org.apache.poi.poifs.eventfilesystem.POIFSReader;
import org.apache.poi.poifs.eventfilesystem.POIFSReaderEvent;
import org.apache.poi.poifs.eventfilesystem.POIFSReaderListener;

/**
 * This class implements a file type identification to the extent necessary for
 * this component.
 * 
 */
public abstract class FileType implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Name of the ZIP entry whose bytes NavigatorChecker and OpenOfficeChecker both read as a MIME
     * type string.
     */
    private static final String MIME_FILENAME = "mimetype"; //$NON-NLS-1$
    /** The PDF navigator mime type. */
    private static final String NAV_MIME_TYPE = "application/vnd.adobe.pdf-navigator"; //$NON-NLS-1$

    /**
     * check always returns null and OCTET_STREAM is not in typeCheckList, so it is never detected
     * from content; getInstance(Store) returns it only after all three detection passes find
     * nothing.
     */
    public static final FileType OCTET_STREAM = new FileType(
            "application/octet-stream", "") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {
            return null;
        }

    };

    /**
     * The marker may appear anywhere in the inspected block, not only at offset 0, so data that
     * carries it after other leading bytes still counts as PDF. Because PDF is first in
     * typeCheckList, it beats every later check.
     */
    public static final FileType PDF = new FileType("application/pdf", ".pdf") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {
            if (content.indexOf("%PDF-") > -1) { //$NON-NLS-1$
                return this;
            }
            return null;
        }
    };

    /**
     * Like PDF, this accepts the marker at any position in the block, and it runs right after PDF
     * in typeCheckList.
     */
    public static final FileType FDF = new FileType("application/vnd.fdf", //$NON-NLS-1$
            ".fdf") { //$NON-NLS-1$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {
            if (content.indexOf("%FDF-") > -1) { //$NON-NLS-1$
                return this;
            }
            return null;
        }
    };

    /**
     * check never matches, so XFDF cannot be detected from content. Being a public static FileType
     * field, it is still registered in the types map, so getInstance(String) resolves its content
     * type.
     */
    public static final FileType XFDF = new FileType("application/vnd.adobe.xfdf", //$NON-NLS-1$
            ".xfdf") { //$NON-NLS-1$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {
            // We don't actually check for XFDF here.
            return null;
        }
    };

    public static final FileType PS = new FileType("application/postscript", //$NON-NLS-1$
            ".ps") { //$NON-NLS-1$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {
            // Any PostScript header anywhere in the block matches. PS sits after EPS in
            // typeCheckList, so only data that EPS rejected reaches this test.
            if (content.indexOf("%!PS-") > -1) { //$NON-NLS-1$
                return this;
            }
            return null;
        }
    };

    // "%!PS-Adobe-2.0 EPSF-1.2" ie EPS
    // "%!PS-Adobe-3.0" ps only.
    public static final FileType EPS = new FileType("application/postscript", //$NON-NLS-1$
            ".eps") { //$NON-NLS-1$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {
            byte[] eps = new byte[] { (byte) 0xC5, (byte) 0xD0, (byte) 0xD3,
                    (byte) 0xC6 };

            // First route: a fixed four-byte binary header at offset 0. compareArrays returns
            // false when the buffer is shorter than four bytes.
            if (compareArrays(buffer, 0, eps, 0, eps.length)) {
                return this;
            }

            // Second route, a textual header. For "%!PS-Adobe-3.0 EPSF-3.0", \S* consumes
            // "Adobe-3.0", \s+ the space, and then "EPSF" matches. "%!PS-Adobe-3.0" alone has no
            // EPSF after whitespace, so it falls through to PS. The pattern is compiled again on
            // every call.
            Pattern p = Pattern.compile("%!PS-\\S*\\s+EPSF"); //$NON-NLS-1$
            Matcher m = p.matcher(content);
            if (m.find()) {
                return this;
            }
            return null;
        }
    };

    public static final FileType PAGEMAKER = new FileType(
            "application/pagemaker", ".pmd") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {

            byte[] info = new byte[] { 0x50, 0x00, 0x61, 0x00, 0x67, 0x00,
                    0x65, 0x00, 0x4D, 0x00, 0x61, 0x00, 0x6B, 0x00, 0x65, 0x00,
                    0x72, };
            // The marker array is turned into a String with the platform default charset and then
            // searched for anywhere in content. The zero bytes in the array take part in the
            // comparison.
            String s = new String(info);
            if (content.indexOf(s) != -1) {
                return this;
            }
            return null;
        }
    };

    /**
     * FRAMEMAKER_MIF, FRAMEMAKER_BOOK and FRAMEMAKER share one content type and differ only in
     * suffix and in the tag each one searches for anywhere in the block. typeCheckList tries
     * FRAMEMAKER first, then MIF, then BOOK.
     */
    public static final FileType FRAMEMAKER_MIF = new FileType(
            "application/vnd.framemaker", ".mif") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {

            if (content.indexOf("<MIFFile") > -1) { //$NON-NLS-1$
                return this;
            }
            return null;
        }
    };

    public static final FileType FRAMEMAKER_BOOK = new FileType(
            "application/vnd.framemaker", ".book") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {

            if (content.indexOf("<BookFile") > -1) { //$NON-NLS-1$
                return this;
            }
            return null;
        }
    };

    public static final FileType FRAMEMAKER = new FileType(
            "application/vnd.framemaker", ".fm") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {

            if (content.indexOf("<MakerFile") > -1) { //$NON-NLS-1$
                return this;
            }
            return null;
        }
    };

    public static final FileType PHOTOSHOP = new FileType(
            "image/vnd.adobe.photoshop", ".psd") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {

            // A fixed four-byte signature must sit at offset 0. Shorter buffers fail the length
            // test before any comparison is made.
            if (buffer.length >= 4
                    && compareArrays(buffer, 0, new byte[] { 0x38, 0x42, 0x50,
                            0x53 }, 0, 4)) {
                return this;
            }
            return null;
        }
    };

    /**
     * The PDF navigator stream type.
     * 
     * @see #NAV_MIME_TYPE
     */
    public static final FileType NAV = new FileType(NAV_MIME_TYPE, ".nav") { //$NON-NLS-1$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {
            // Because this always returns null, NAV's slot in typeCheckList never matches; NAV is
            // returned only from the stream-checker pass.
            return null; // handled separately
        }
        // Navigator streams are detected by NavigatorChecker.
    };

    public static final FileType SWF = new FileType(
            "application/x-shockwave-flash", ".swf") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {
            byte[] fws = new byte[] { 'F', 'W', 'S' };
            byte[] cws = new byte[] { 'C', 'W', 'S' };

            int version;
            if (compareArrays(buffer, 0, fws, 0, fws.length)) {
                // The byte after the three-byte prefix is read as a signed Java byte and used only
                // for the log message, so values above 0x7F are logged as negative numbers.
                version = buffer[3];
                LOGGER.fine("Type is uncompressed SWF, version " + //$NON-NLS-1$
                        new Integer(version).toString());
                return this;
            } else if (compareArrays(buffer, 0, cws, 0, cws.length)) {
                version = buffer[3];
                LOGGER.fine("Type is compressed SWF, version " + //$NON-NLS-1$
                        new Integer(version).toString());
                return this;
            }
            return null;
        }
    };

    public static final FileType JPG = new FileType("image/jpeg", ".jpg") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {
            // The three accepted prefixes share their first three bytes and differ only in the
            // fourth; any other fourth byte is rejected here.
            if (buffer.length >= 4) {

                final byte[] jpg1 = { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF,
                        (byte) 0xE0 };
                final byte[] jpg2 = { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF,
                        (byte) 0xE1 };
                final byte[] jpg3 = { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF,
                        (byte) 0xE3 };
                if (compareArrays(buffer, 0, jpg1, 0, jpg1.length)) {
                    return this;
                } else if (compareArrays(buffer, 0, jpg2, 0, jpg2.length)) {
                    return this;
                } else if (compareArrays(buffer, 0, jpg3, 0, jpg3.length)) {
                    return this;
                }
            }
            return null;
        }
    };

    public static final FileType GIF = new FileType("image/gif", ".gif") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {

            // startsWith anchors both variants at offset 0, unlike the anywhere-in-block searches
            // used for PDF or PostScript.
            if (content.startsWith("GIF87")) { //$NON-NLS-1$
                return this;
            } else if (content.startsWith("GIF89")) { //$NON-NLS-1$
                return this;
            }
            return null;
        }
    };

    public static final FileType PNG = new FileType("image/png", ".png") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {

            if (buffer.length >= 4) {

                final byte[] png = { (byte) 0x89, (byte) 0x50, (byte) 0x4E,
                        (byte) 0x47 };
                if (compareArrays(buffer, 0, png, 0, png.length)) {
                    return this;
                }
            }
            return null;
        }
    };

    public static final FileType BMP = new FileType("image/bmp", ".bmp") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {

            // At least 10 bytes are needed because the check reads indexes up to 9.
            if (buffer.length >= 10) {

                byte[] bmp = new byte[] { 0x42, 0x4D };
                if (compareArrays(buffer, 0, bmp, 0, bmp.length)) {

                    final byte b0 = buffer[2];
                    final byte b1 = buffer[3];
                    final byte b2 = buffer[4];
                    final byte b3 = buffer[5];
                    // Builds a little-endian int from bytes 2 to 5. Only b0 is masked, but any
                    // non-zero byte still gives a non-zero result, so size is 0 only when all four
                    // bytes are zero. Example: bytes 0x36, 0x00, 0x0C, 0x00 give 0x000C0036 =
                    // 786486, which is accepted.
                    final int size = b3 << 24 | b2 << 16 | b1 << 8 | b0 & 255;
                    if (size == 0) {
                        return null; // invalid bmp type
                    }
                } else {
                    return null;
                }

                // make sure that bytes 6-9 are 0
                for (int i = 6; i < 10; i++) {
                    if (buffer[i] != 0) {
                        return null;
                    }
                }
                return this;
            }
            return null;
        }
    };

    public static final FileType TIFF = new FileType("image/tiff", ".tif") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {
            if (buffer.length >= 4) {

                final byte[] tiffBE = { 0x4D, 0x4D, 0, 0x2A };
                final byte[] tiffLE = { 0x49, 0x49, 0x2A, 0 };
                // Both byte orders are accepted; each is a fixed four-byte prefix at offset 0.
                if (compareArrays(buffer, 0, tiffBE, 0, tiffBE.length)) {
                    return this;
                } else if (compareArrays(buffer, 0, tiffLE, 0, tiffLE.length)) {
                    return this;
                }
            }
            return null;
        }
    };

    public static final FileType MS_WORD = new FileType(
            "application/msword", ".doc") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {
            // OLE header followed by the Word signature at offset 512
            if (compareArrays(buffer, 0, MS_OLE_HEADER, 0, MS_OLE_HEADER.length)
                    && buffer.length >= 514 && buffer[512] == (byte) 0xEC
                    && buffer[513] == (byte) 0xA5) {
                return this;
            }
            return null;
        }

    };

    /*
     * Word documents written by OpenOffice, recognised by the
     * "Word.Document" marker.
     */
    public static final FileType MS_WORD_FROM_OO = new FileType(
            "application/msword", ".doc") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        // An instance field of this anonymous type; containsSequence searches for it anywhere in
        // the inspected block, not at a fixed offset.
        private final byte[] MS_WORD_BYTE_SEQ = { (byte) 0x57, (byte) 0x6F,
                (byte) 0x72, (byte) 0x64, (byte) 0x2E, (byte) 0x44,
                (byte) 0x6F, (byte) 0x63, (byte) 0x75, (byte) 0x6D,
                (byte) 0x65, (byte) 0x6E, (byte) 0x74, };

        protected FileType check(byte[] buffer, String content) {
            // The byte pair at 512 and 513 required here differs from MS_WORD's, so at most one of
            // the two Word types passes the offset test. The marker search must also succeed.
            if (compareArrays(buffer, 0, MS_OLE_HEADER, 0, MS_OLE_HEADER.length)
                    && buffer.length >= 514 && (buffer[512] == (byte) 0xFD)
                    && buffer[513] == (byte) 0xFF
                    && containsSequence(buffer, MS_WORD_BYTE_SEQ)) {
                return this;
            }
            return null;
        }

    };

    //Searches for given byte subsequence in a byte array buffer
    private static boolean containsSequence(byte[] buffer, byte[] seq) {
        int match = 0;
        // The bound stops at the last start position where the whole sequence still fits, so a
        // buffer shorter than seq returns false without any indexing.
        for (int i = 0; i <= buffer.length - seq.length; i++) {
            //Check first and last equality in sequence to reduce the number of comparisons
            if (buffer[i] == seq[0]
                    && buffer[i + seq.length - 1] == seq[seq.length - 1]) {
                //Full sequence match
                for (match = 0; match < seq.length - 1
                        && buffer[i + match] == seq[match]; match++)
                    ;
                //All bytes matched
                if (match == seq.length - 1) {
                    // The inner loop compares indexes 0 to length minus 2, because the last byte
                    // was already tested in the guard above. For a 3-byte seq it compares indexes
                    // 0 and 1 and succeeds when match reaches 2.
                    return true;
                }
            }
        }
        return false;
    }

    public static final FileType MS_EXCEL = new FileType(
            "application/vnd.ms-excel", ".xls") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {
            // OLE header followed by the Excel signature at offset 512
            if (compareArrays(buffer, 0, MS_OLE_HEADER, 0, MS_OLE_HEADER.length)
                    && buffer.length >= 514
                    && buffer[512] == (byte) 0x09
                    && (buffer[513] == (byte) 0x08 || buffer[513] == (byte) 0x04)) {
                return this;
            }
            return null;
        }

        // Overrides the default check2, so it runs only in the third pass of getInstance(Store),
        // after every check and every stream checker has failed. It decodes the whole buffer with
        // the platform default charset, rather than using content, and looks for the marker
        // anywhere in the OLE file.
        protected FileType check2(byte[] buffer, String content) {
            // Fallback: OLE file containing a UTF-16 "Workbook" stream name.
            if (compareArrays(buffer, 0, MS_OLE_HEADER, 0, MS_OLE_HEADER.length)) {
                String s = new String(buffer);
                byte[] b = new byte[] { (byte) 0x57, (byte) 0x00, (byte) 0x6F,
                        (byte) 0x00, (byte) 0x72, (byte) 0x00, (byte) 0x6B,
                        (byte) 0x00, (byte) 0x62, (byte) 0x00, (byte) 0x6F,
                        (byte) 0x00, (byte) 0x6F, (byte) 0x00, (byte) 0x6B, };
                String workbook = new String(b);
                if (s.indexOf(workbook) != -1) {
                    return this;
                }
            }
            return null;
        }

    };

    /*
     * Excel documents written by OpenOffice, recognised by the
     * "Microsoft Excel" marker.
     */
    public static final FileType MS_EXCEL_FROM_OO = new FileType(
            "application/vnd.ms-excel", ".xls") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        private final byte[] MS_EXCEL_BYTE_SEQ = { (byte) 0x4D, (byte) 0x69,
                (byte) 0x63, (byte) 0x72, (byte) 0x6F, (byte) 0x73,
                (byte) 0x6F, (byte) 0x66, (byte) 0x74, (byte) 0x20,
                (byte) 0x45, (byte) 0x78, (byte) 0x63, (byte) 0x65,
                (byte) 0x6C, };

        protected FileType check(byte[] buffer, String content) {
            // Uses the same 512/513 byte pair as MS_WORD_FROM_OO. The two are separated only by
            // which marker containsSequence finds, and this type is tried first in typeCheckList.
            if (compareArrays(buffer, 0, MS_OLE_HEADER, 0, MS_OLE_HEADER.length)
                    && buffer.length >= 514
                    && ((buffer[512] == (byte) 0xFD) && buffer[513] == (byte) 0xFF)
                    && containsSequence(buffer, MS_EXCEL_BYTE_SEQ)) {
                return this;
            }
            return null;
        }

    };

    public static final FileType MS_PROJECT = new FileType(
            "application/vnd.ms-project", ".mpp") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {
            //OLE header with a "Microsoft Project" marker, or any "MS Project" marker
            if (buffer.length >= 4
                    && buffer[0] == (byte) 0xD0 && buffer[1] == (byte) 0xCF
                    && buffer[2] == (byte) 0x11 && buffer[3] == (byte) 0xE0
                    && content.indexOf("Microsoft Project") != -1) { //$NON-NLS-1$
                return this;
            } else if (content.indexOf("MS Project") != -1) { //$NON-NLS-1$
                return this;
            }
            return null;
        }
    };

    public static final FileType MS_POWERPOINT = new FileType(
            "application/vnd.ms-powerpoint", ".ppt") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {
            //Match the OLE header for MS powerpoint file
            if (compareArrays(buffer, 0, MS_OLE_HEADER, 0, MS_OLE_HEADER.length)) {
                //Powerpoint signature at offset 515
                if (buffer[515] == (byte) 0xF0) {
                    return this;
                }
                String s = new String(buffer);
                byte[] b = new byte[] { (byte) 0x50, (byte) 0x00, (byte) 0x6F,
                        (byte) 0x00, (byte) 0x77, (byte) 0x00, (byte) 0x65,
                        (byte) 0x00, (byte) 0x72, (byte) 0x00, (byte) 0x50,
                        (byte) 0x00, (byte) 0x6F, (byte) 0x00, (byte) 0x69,
                        (byte) 0x00, (byte) 0x6E, (byte) 0x00, (byte) 0x74, };
                String presentation = new String(b);
                if (s.indexOf(presentation) != -1) {
                    return this;
                }

            }
            return null;
        }
    };

    public static final FileType VISIO = new FileType(
            "application/vnd.visio", ".vsd") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {
            //Match the OLE header for visio file
            if (compareArrays(buffer, 0, MS_OLE_HEADER, 0, MS_OLE_HEADER.length)) {
                String s = new String(buffer);
                byte[] doc = new byte[] { (byte) 0x56, (byte) 0x00, (byte) 0x69,
                        (byte) 0x00, (byte) 0x73, (byte) 0x00, (byte) 0x69,
                        (byte) 0x00, (byte) 0x6F, (byte) 0x00, (byte) 0x44,
                        (byte) 0x00, (byte) 0x6F, (byte) 0x00, (byte) 0x63,
                        (byte) 0x00, (byte) 0x75, (byte) 0x00, (byte) 0x6D,
                        (byte) 0x00, (byte) 0x65, (byte) 0x00, (byte) 0x6E,
                        (byte) 0x00, (byte) 0x74, };
                String visioDoc = new String(doc);
                if (s.indexOf(visioDoc) != -1) {
                    return this;
                }

                byte[] info = new byte[] { (byte) 0x56, (byte) 0x00,
                        (byte) 0x69, (byte) 0x00, (byte) 0x73, (byte) 0x00,
                        (byte) 0x69, (byte) 0x00, (byte) 0x6F, (byte) 0x00,
                        (byte) 0x49, (byte) 0x00, (byte) 0x6E, (byte) 0x00,
                        (byte) 0x66, (byte) 0x00, (byte) 0x6F, (byte) 0x00,
                        (byte) 0x72, (byte) 0x00, (byte) 0x6D, (byte) 0x00,
                        (byte) 0x61, (byte) 0x00, (byte) 0x74, (byte) 0x00,
                        (byte) 0x69, (byte) 0x00, (byte) 0x6F, (byte) 0x00,
                        (byte) 0x6E, };
                String visioInfo = new String(info);
                if (s.indexOf(visioInfo) != -1) {
                    return this;
                }
            }
            return null;
        }
    };

    public static final FileType TEXT = new FileType(
            "text/plain", ".txt") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {

            // Bytes 0x00 to 0x07 and 0x0E to 0x1F are rejected, while 0x08 to 0x0D pass. Java
            // bytes are signed, so 0x80 to 0xFF are negative and pass both range tests. An empty
            // buffer skips the loop and yields TEXT, which is the result for an empty store.
            for (int i = 0; i < buffer.length; i++) {
                if (buffer[i] >= 0x00 && buffer[i] <= 0x07)
                    return null; // not plain text
                if (buffer[i] >= 0x0E && buffer[i] <= 0x1F)
                    return null; // not plain text
                if (isUpperControl(buffer[i])) {
                    return null; // not plain text
                }
            }
            return this;
        }
    };

    public static final FileType RTF = new FileType(
            "text/rtf", ".rtf") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {

            // RTF_APPLICATION below runs the same five-byte prefix test. Detection yields this
            // text/rtf type because RTF is the one placed in typeCheckList. RTF must precede TEXT,
            // since RTF data also passes TEXT's test.
            if (buffer.length >= 5) {

                final byte[] rtf = new byte[] { '{', '\\', 'r', 't', 'f' };

                if (compareArrays(buffer, 0, rtf, 0, rtf.length)) {
                    return this;
                }
            }
            return null;
        }
    };

    public static final FileType RTF_APPLICATION = new FileType(
            "application/rtf", ".rtf") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {

            if (buffer.length >= 5) {

                final byte[] rtf = new byte[] { '{', '\\', 'r', 't', 'f' };

                if (compareArrays(buffer, 0, rtf, 0, rtf.length)) {
                    return this;
                }
            }
            return null;
        }
    };

    public static final FileType HTML = new FileType(
            "text/html", ".htm") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {

            // Matches an opening html tag in any letter case, anywhere in the block. HTML precedes
            // XML_APPLICATION in typeCheckList, so "<?xml ...?><html>" is classified as HTML.
            Pattern p = Pattern.compile("<[hH][tT][mM][lL]"); //$NON-NLS-1$
            Matcher m = p.matcher(content);

            if (m.find()) {
                return this;
            }
            return null;
        }
    };

    public static final FileType XMP = new FileType(
            "application/rdf+xml", ".xmp") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        // Returns this for every input, including an empty one. If XMP were placed in
        // typeCheckList, no entry after it could ever match.
        protected FileType check(byte[] buffer, String content) {
            // accepts any content
            return this;
        }
    };

    public static final FileType XDP = new FileType(
            "application/vnd.adobe.xdp+xml", ".xdp") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {
            // The search runs anywhere in the block. XDP sits early in typeCheckList, so an XDP
            // document is not taken as XML later on. getInstance(String) also reaches XDP through
            // the "application/xdp" entry in remapTypes.
            if (content.indexOf("xdp:xdp") > -1) { //$NON-NLS-1$
                return this;
            }
            return null;
        }
    };

    public static final FileType XML = new FileType(
            "text/xml", ".xml") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {
            Pattern p = Pattern.compile("<\\?[xX][mM][lL]"); //$NON-NLS-1$
            Matcher m = p.matcher(content);

            // zip archives are not treated as XML
            if (ZIP.check(buffer, content) == null && m.find()) {
                return this;
            }
            return null;
        }
    };

    public static final FileType XML_APPLICATION = new FileType(
            "application/xml", ".xml") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {
            Pattern p = Pattern.compile("<\\?[xX][mM][lL]"); //$NON-NLS-1$
            Matcher m = p.matcher(content);

            // zip archives are not treated as XML
            if (ZIP.check(buffer, content) == null && m.find()) {
                return this;
            }
            return null;
        }
    };

    public static final FileType WORDPERFECT = new FileType(
            "application/vnd.wordperfect", ".wpd") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {
            // Four bytes are needed; the check fails on shorter buffers before reading any index.
            if (buffer.length >= 4) {
                // 0xFF followed by "WPC"
                if (buffer[0] == (byte) 0xFF && buffer[1] == 'W'
                        && buffer[2] == 'P' && buffer[3] == 'C') {
                    return this;
                }
            }
            return null;
        }

    };

    public static final FileType AUTOCAD = new FileType(
            "application/acad", ".dwg") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {
            // At least 11 bytes are needed. Bytes 6 to 10 must be zero, and then the first six
            // bytes, decoded with the default charset, must be "AC" plus four digits. "AC1234"
            // followed by five zero bytes matches; "AC12X4" does not.
            if (buffer.length >= 11) {
                //"AC" plus four digits, followed by zero bytes 6-10
                for (int i = 6; i < 11; i++) {
                    if (buffer[i] != 0) {
                        return null;
                    }
                }
                String s = new String(buffer, 0, 6);
                if (s.matches("AC\\d\\d\\d\\d")) { //$NON-NLS-1$
                    return this;
                }
            }
            return null;
        }

    };

    public static final FileType OPENDOCUMENT_TEXT = new FileType(
            "application/vnd.oasis.opendocument.text", ".odt") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        // An OpenDocument text file is found in the second pass: OpenOfficeChecker reads the
        // mimetype entry, and getInstance(String) then finds this type by exact lookup.
        protected FileType check(byte[] buffer, String content) {
            // handled separately
            return null;
        }
    };

    public static final FileType OPENXML_WORDPROCESSING = new FileType(
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document", ".docx") { private static final long serialVersionUID = 1L; //$NON-NLS-1$ //$NON-NLS-2$

        protected FileType check(byte[] buffer, String content) {
            // handled separately
            return null;
        }

        // Consulted by OpenXMLChecker.deduceMimeType only after the presentation, word-processing
        // and spreadsheet content types have all failed to match.
        protected String[] getMatchingMimeTypes() {
            String[] mimeTypes = new String[] { "application/vnd.ms-word.document.macroEnabled.main+xml" }; //$NON-NLS-1$
            return mimeTypes;
        }
    };

    public static final FileType OPENXML_SPREADSHEET = new FileType(
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", ".xlsx") { private static final long serialVersionUID = 1L; //$NON-NLS-1$ //$NON-NLS-2$

        protected FileType check(byte[] buffer, String content) {
            // handled separately
            return null;
        }
    };

    public static final FileType OPENXML_PRESENTATION = new FileType(
            "application/vnd.openxmlformats-officedocument.presentationml.presentation", ".pptx") { private static final long serialVersionUID = 1L; //$NON-NLS-1$ //$NON-NLS-2$

        protected FileType check(byte[] buffer, String content) {
            // handled separately
            return null;
        }
    };

    public static final FileType ZIP = new FileType(
            "application/zip", ".zip") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {
            // ZIP is not in typeCheckList; within this class, its check is used only by the XML
            // types to exclude zip archives.
            if (compareArrays(buffer, 0, ZIP_HEADER, 0, ZIP_HEADER.length)) {
                return this;
            }
            return null;
        }
    };

    public static final FileType CSV = new FileType(
            "text/comma-separated-values", ".csv") { //$NON-NLS-1$ //$NON-NLS-2$
        private static final long serialVersionUID = 1L;

        protected FileType check(byte[] buffer, String content) {
            //handled separately
            return null;
        }
    };

    //Uses the PackageFilesService logger
    static private final PDFMLogger LOGGER = PDFMLogger.getPDFMLogger(PackageFilesService.class);

    /**
     * Size of the leading block of data inspected for type detection.
     */
    public static final int BUFFER_SIZE = 8192;

    // To add a new type, create the new type using an anonymous
    // class, as shown with the examples above, then add it
    // to typeCheckList in the static initializer so it will be
    // included in detection. 

    private static Map<String, FileType> types = new HashMap<String, FileType>(); // contentType
                                                                                 // ->
                                                                                 // type

    // list of types that future content types will be remapped into,
    // using getInstance(String contentType))
    private static Map<String, FileType> remapTypes = new HashMap<String, FileType>(); // contentType
                                                                                       // ->
                                                                                       // type

    /**
     * Types checked, in order, against the leading bytes of a stream.
     */
    private static List<FileType> typeCheckList = new ArrayList<FileType>();

    /**
     * Used for detection of I/O streams, when direct on-disk type detection
     * fails. It's executed in order, so add new entries to the end.
     */
    private static List<StreamChecker> streamCheckList = new ArrayList<StreamChecker>();

    // OLE2 compound document signature
    private static final byte[] MS_OLE_HEADER = { (byte) 0xD0, (byte) 0xCF, 0x11, (byte) 0xE0 };

    // zip local file header signature
    private static final byte[] ZIP_HEADER = { 0x50, 0x4B, 0x03, 0x04 };

    static {
        // Static fields initialize in textual order, so this block runs after every constant above
        // exists. getFields returns only public fields, so a FileType constant must be public to
        // be registered. A constant declared below this block would still be null here and fail
        // the instanceof test.
        for (Field f : FileType.class.getFields()) {
            try {
                final Object o = f.get(null);
                if (o instanceof FileType) {
                    final FileType t = (FileType) o;
                    // Several constants share a content type, for example EPS and PS, or the three
                    // FrameMaker types. Each put replaces the previous entry, and because
                    // getFields has no specified order, which constant types keeps is not fixed by
                    // this code.
                    types.put(t.getContentType(), t);
                }
            } catch (IllegalAccessException e) {
                // Throwing from a static initializer makes class initialization fail with
                // ExceptionInInitializerError.
                throw new RuntimeException(e);
            }
        }
        // the order matters: the first matching type wins
        typeCheckList.add(PDF);
        typeCheckList.add(FDF);
        typeCheckList.add(EPS); // EPS > PS
        typeCheckList.add(PS);
        typeCheckList.add(NAV);
        typeCheckList.add(SWF);
        typeCheckList.add(XDP);

        typeCheckList.add(JPG);
        typeCheckList.add(GIF);
        typeCheckList.add(PNG);
        typeCheckList.add(BMP);
        typeCheckList.add(TIFF);

        // All the Office types share the OLE header, so each must tell itself apart by bytes at
        // offset 512 or later, or by markers. MS_PROJECT, whose second branch needs no header,
        // comes after Excel, PowerPoint and Word.
        typeCheckList.add(MS_EXCEL);
        typeCheckList.add(MS_EXCEL_FROM_OO);
        typeCheckList.add(MS_POWERPOINT);
        typeCheckList.add(MS_WORD);
        typeCheckList.add(MS_WORD_FROM_OO);
        typeCheckList.add(MS_PROJECT);
        typeCheckList.add(VISIO);
        typeCheckList.add(WORDPERFECT);
        typeCheckList.add(AUTOCAD);

        typeCheckList.add(PAGEMAKER);
        typeCheckList.add(FRAMEMAKER);
        typeCheckList.add(FRAMEMAKER_MIF);
        typeCheckList.add(FRAMEMAKER_BOOK);
        typeCheckList.add(PHOTOSHOP);

        // HTML must precede XML_APPLICATION, and RTF must precede TEXT. TEXT accepts almost any
        // block, so only CSV follows it, and CSV's check always returns null.
        typeCheckList.add(HTML);
        typeCheckList.add(XML_APPLICATION);
        typeCheckList.add(RTF);
        typeCheckList.add(TEXT);
        
        typeCheckList.add(CSV);

        // NavigatorChecker must run before OpenOfficeChecker because both read the same mimetype
        // entry. OpenOfficeChecker returns a type for any non-empty entry, so an OpenXML zip that
        // also has a non-empty mimetype entry never reaches OpenXMLChecker. OLE2Checker runs last.
        streamCheckList.add(new NavigatorChecker());
        streamCheckList.add(new OpenOfficeChecker());
        streamCheckList.add(new OpenXMLChecker());        
        streamCheckList.add(new OLE2Checker());        

        // alternative XDP content type
        remapTypes.put("application/xdp", XDP);//$NON-NLS-1$
    }

    private final String contentType;
    private final String suffix;

    /**
     * Private, so the only instances are the anonymous subclasses created in this class. Types
     * created by getInstance(String) have a null suffix.
     */
    private FileType(String contentType, String suffix) {
        this.contentType = contentType;
        this.suffix = suffix;
    }

    /**
     * Implementation of a type check.
     * 
     * @param buffer
     *            the first BUFFER_SIZE bytes of data from the stream
     * @param content
     *            the first BUFFER_SIZE bytes of data from the stream as
     *            a string
     * @return the type of the buffer or null if not a match.
     */
    abstract protected FileType check(byte[] buffer, String content);

    /**
     * If the routine above doesn't match up, check something else.
     */
    protected FileType check2(byte[] buffer, String content) {
        // default is to do nothing
        return null;
    }

    /**
     * Additional mime types that also identify this type.
     */
    protected String[] getMatchingMimeTypes() {
        // The default is no extra types. OPENXML_WORDPROCESSING is the only override among these
        // constants.
        String[] mimeTypes = new String[] {};
        return mimeTypes;
    }

    public String toString() {
        // PDF prints as "{application/pdf,.pdf}", and a type created by getInstance(String) prints
        // with "null" as its suffix.
        return "{" + getContentType() + "," + getSuffix() + "}";
    }

    public static FileType getInstance(Store store) throws IOException {
        // store.newInputStream is called once here and once more per stream checker, so each call
        // must give an independent stream starting at the beginning of the data.
        InputStream bis = new BufferedInputStream(store.newInputStream());
        try {
            byte[] bytes = new byte[BUFFER_SIZE];
            bis.mark(BUFFER_SIZE);
            // A single read call fills the buffer with whatever that call returns, up to 8192
            // bytes. On an empty stream it returns -1, which becomes an empty buffer.
            int size = bis.read(bytes);
            if (size < 0) {
                size = 0;
            }
            bis.reset();
            byte[] buffer = new byte[size];
            System.arraycopy(bytes, 0, buffer, 0, size);

            // translate from bytes to a character structure
            char[] chars = new char[buffer.length];
            for (int i = 0; i < buffer.length; i++) {
                int c = buffer[i];
                chars[i] = (char) c;
            }
            String buf = new String(chars);

            // First pass: in-memory signature checks on the leading block; the first non-null
            // result wins.
            for (FileType type : typeCheckList) {
                FileType t = type.check(buffer, buf);
                if (t != null) {
                    return t;
                }
            }

            for (StreamChecker checker : streamCheckList) {
                // each checker reads a fresh stream from the start
                InputStream is = new BufferedInputStream(store.newInputStream());
                // Second pass: each checker may read the whole store, not just the leading block.
                // The stream is closed before the next checker opens its own.
                FileType t = checker.check(is);
                is.close();
                if (t != null) {
                    return t;
                }

            }

            // run the secondary type checks as a last resort
            for (FileType type : typeCheckList) {
                // Third pass: fallbacks, which run only after every check and stream checker has
                // returned null; only MS_EXCEL overrides check2 here.
                FileType t = type.check2(buffer, buf);
                if (t != null) {
                    return t;
                }
            }

            return OCTET_STREAM;

        } finally {
            // Closes the first stream whether detection returned normally or an IOException
            // escaped.
            bis.close();
        }
    }

    public static FileType getInstance(String contentType) {
        // A null or empty content type yields null rather than a type. OpenOfficeChecker passes
        // this through when the mimetype entry is empty.
        if (contentType == null || contentType.length() == 0)
            return null;

        FileType t = types.get(contentType);
        if (t != null) {
            return t;
        }

        // try to be case insensitive.
        String mimeType = contentType.toLowerCase();
        // Example: "Application/PDF" misses the exact lookup but finds PDF once lowercased.
        t = types.get(mimeType);
        if (t != null) {
            return t;
        }

        // Only the lowercased form is looked up in remapTypes, so its keys must be lowercase.
        t = remapTypes.get(mimeType);
        if (t != null) {
            return t;
        }

        // Otherwise, make a new FileType and keep the mapping for reuse.
        t = new FileType(mimeType, null) {
            private static final long serialVersionUID = 1L;

            protected FileType check(byte[] buffer, String content) {
                return null;
            }
        };
        types.put(mimeType, t);
        LOGGER.fine("Content type \"", contentType, "\" is unknown; using ", t);
        return t;
    }

    private static boolean compareArrays(byte[] a, int aOffset, byte[] b,
            int bOffset, int length) {
        // The bounds tests come before the loop, so a buffer shorter than the signature returns
        // false instead of throwing. For example, a 2-byte buffer against a 4-byte header gives
        // false.
        if (a.length < aOffset + length) {
            return false;
        }
        if (b.length < bOffset + length) {
            return false;
        }
        int aIndex = aOffset;
        int bIndex = bOffset;
        for (int i = 0; i < length; i++) {
            if (a[aIndex++] != b[bIndex++])
                return false;
        }
        return true;
    }

    private static boolean isUpperControl(byte b) {
        // With a signed byte, b <= 0x9F always holds and b >= 0x7F holds only for 0x7F, so only
        // that byte value returns true.
        return (b >= 0x7F && b <= 0x9F);
    }

    /**
     * Reads up to the given number of bytes from a stream.
     * 
     * @param in
     *            the source stream
     * @param size
     *            the number of bytes to read; a negative value reads to the
     *            end of the stream
     * @return the data read
     */
    private static byte[] copyZipStream(InputStream in, int size)
            throws IOException {

        // The initial capacity is the requested size when it is between 1 and BUFFER_SIZE;
        // otherwise it is BUFFER_SIZE.
        ByteArrayOutputStream out = new ByteArrayOutputStream(
                size > 0 && size < BUFFER_SIZE ? size : BUFFER_SIZE);
        byte[] chunk = new byte[BUFFER_SIZE];

        int len;
        int remaining = size;
        // Each read is capped at the bytes still wanted. For size 20000, reads of 8192, 8192 and
        // 3616 bring remaining to 0. Size 0 skips the loop and returns an empty array. A negative
        // size, as from an entry whose getSize is -1, is never decremented, so reading continues
        // until read returns -1.
        while (remaining != 0
                && (len = in.read(chunk, 0, remaining < 0 ? chunk.length
                        : Math.min(chunk.length, remaining))) > 0) {
            out.write(chunk, 0, len);
            if (remaining > 0) {
                remaining -= len;
            }
        }

        return out.toByteArray();
    }

    /**
     * Get the canonical content type for this {@code FileType}.
     * 
     * @return the content type
     */
    public String getContentType() {
        return contentType;
    }

    /**
     * Get the convention file-name suffix for this {@code FileType}.
     * 
     * @return the file-name suffix
     */
    public String getSuffix() {
        return suffix;
    }

    /**
     * Internal interface to encapsulate different ways of detecting file types
     * given a stream to inspect.
     */
    private interface StreamChecker {

        /**
         * Determine this stream's file type.
         * 
         * @param is
         *            a stream containing file data.
         * @return the type of the file; null if not detected
         */
        FileType check(InputStream is);
    }

    private static class OpenXMLChecker implements StreamChecker {

        public FileType check(InputStream is) {

            // Entries are walked in order until one is named "[Content_Types].xml". If that entry
            // is absent, or an IOException occurs, the result is null.
            ZipInputStream zip = new ZipInputStream(is);

            try {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    if ("[Content_Types].xml".equals(entry.getName())) { //$NON-NLS-1$
                        byte[] bytes = copyZipStream(zip,
                                (int) entry.getSize());
                        // The bytes are decoded with the platform default charset before the
                        // substring tests in deduceMimeType.
                        String mimetype = new String(bytes);
                        zip.closeEntry();
                        return deduceMimeType(mimetype);
                    }
                    zip.closeEntry();
                }
            } catch (IOException e) {
            }

            return null;
        }

        private FileType deduceMimeType(String contentTypeXML) {
            if (contentTypeXML != null) {
                // The presentation test requires its content type followed by ".main", so a part
                // that lists the presentation content type only without that suffix skips this
                // branch. The tests run in order and the first match wins.
                if (contentTypeXML.indexOf(OPENXML_PRESENTATION
                        .getContentType() + ".main") != -1)  //$NON-NLS-1$
                    return OPENXML_PRESENTATION;
                else if (contentTypeXML.indexOf(OPENXML_WORDPROCESSING
                        .getContentType()) != -1)
                    return OPENXML_WORDPROCESSING;
                else if (contentTypeXML.indexOf(OPENXML_SPREADSHEET
                        .getContentType()) != -1)
                    return OPENXML_SPREADSHEET;
                else {
                    //Look for additional mime types that may match for openxml word processing.
                    for (String s : OPENXML_WORDPROCESSING.getMatchingMimeTypes()) {
                        if (contentTypeXML.indexOf(s) != -1) {
                            return OPENXML_WORDPROCESSING;
                        }
                    }
                }
            }
            return null;
        }
    }

    private static class OpenOfficeChecker implements StreamChecker {

        public FileType check(InputStream is) {

            ZipInputStream zip = new ZipInputStream(is);

            try {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    // The first mimetype entry decides the result. Its bytes go to
                    // getInstance(String) untrimmed, so any whitespace around them becomes part of
                    // the key. A non-empty entry always yields a type, possibly a newly created
                    // one; "application/vnd.oasis.opendocument.text" yields OPENDOCUMENT_TEXT.
                    if (MIME_FILENAME.equals(entry.getName())) {
                        byte[] bytes = copyZipStream(zip,
                                (int) entry.getSize());
                        String mimetype = new String(bytes);
                        zip.closeEntry();
                        return getInstance(mimetype);
                    }
                    zip.closeEntry();
                }
            } catch (IOException e) {
                // ignore
            }

            return null; // file type not recognized
        }
    }

    private static class OLE2Checker implements StreamChecker {

        public FileType check(InputStream is) {
            POIFSReader r = new POIFSReader();
            final FileTypePOIFSReaderListener listener = new FileTypePOIFSReaderListener();
            r.registerListener(listener, "\005SummaryInformation");
            try {
                // read processes the whole stream and calls the listener for the registered stream
                // name. If that stream is absent or cannot be parsed, getType stays null. An
                // IOException gives null too.
                r.read(is);
                return listener.getType();
            } catch (IOException e) {
                return null;
            }
        }
    }

    private static class NavigatorChecker implements StreamChecker {

        public FileType check(InputStream is) {

            ZipInputStream zip = new ZipInputStream(is);

            try {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    if (MIME_FILENAME.equals(entry.getName())) {
                        byte[] bytes = copyZipStream(zip,
                                (int) entry.getSize());

                        String mimetype = new String(bytes);
                        zip.closeEntry();

                        // Unlike OpenOfficeChecker, this trims the entry text and compares it
                        // exactly, case-sensitively, against the navigator type. Any other
                        // mimetype value ends the search with null.
                        if (NAV_MIME_TYPE.equals(mimetype.trim())) {
                            return NAV;
                        } else {
                            return null;
                        }
                    }

                    zip.closeEntry();
                }
            } catch (IOException e) {
            }

            return null; // file type not recognized
        }
    }
    
    /**
     * Internal class used to extract a mime type from a legacy Office document.
     */
    private static class FileTypePOIFSReaderListener implements
            POIFSReaderListener {

        /**
         * Remains null until an event delivers a property set that parses; getType is read only
         * after read has finished.
         */
        private FileType type = null;

        public FileType getType() {
            return type;
        }

        public void processPOIFSReaderEvent(POIFSReaderEvent event) {

            SummaryInformation si = null;

            try {
                // If parsing fails with either exception, the handler returns and leaves type
                // unchanged.
                si = (SummaryInformation) PropertySetFactory.create(event
                        .getStream());
            } catch (HPSFException ex) {
                return;
            } catch (IOException ex) {
                return;
            }

            // The application name may be null, in which case deduceMimeType returns null.
            String creator = si.getApplicationName();

            type = deduceMimeType(creator);
        }

        private FileType deduceMimeType(String creator) {
            if (creator != null) {
                // Plain substring tests, first match wins. "Microsoft Office Word" does not
                // contain "Microsoft Word", which is why it has its own test. Example: a creator
                // of "Microsoft Excel" yields MS_EXCEL; a name matching none of these tests yields
                // null, so getInstance(Store) moves on to its check2 pass.
                if (creator.indexOf("Microsoft Word") != -1)
                    return MS_WORD;
                if (creator.indexOf("Microsoft Office Word") != -1)
                    return MS_WORD;
                if (creator.indexOf("Microsoft PowerPoint") != -1)
                    return MS_POWERPOINT;
                if (creator.indexOf("Microsoft Office PowerPoint") != -1)
                    return MS_POWERPOINT;
                if (creator.indexOf("Microsoft Excel") != -1)
                    return MS_EXCEL;
                if (creator.indexOf(OPENXML_PRESENTATION.getContentType()) != -1)
                    return OPENXML_PRESENTATION;
            }

            return null;
        }
    }

}
