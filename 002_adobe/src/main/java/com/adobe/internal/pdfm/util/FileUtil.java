package com.adobe.internal.pdfm.util;

import com.adobe.agl.charset.CharsetProviderICU;
import com.adobe.internal.pdfm.attachments.PDFMAttachmentsException;
import com.adobe.internal.pdfm.util.exceptions.PDFMException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFFileSpecification;
import com.adobe.logging.MsgUtil;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;
import java.nio.charset.spi.CharsetProvider;

/**
 * Utility methods for filename manipulation and conversion of filename bytes
 * between encodings.
 * 
 */
public class FileUtil {

	/**
	 * Used inside a negated character class: underscore, word characters, dot and hyphen stay, and
	 * every other character is replaced.
	 */
	public static final String ALLOWED_CHARS = "_\\w\\.\\-";
	
	/**
	 * Utility for replacing unexpected characters in a file name. In most
	 * cases, the replacement symbol will be the underscore "_".
	 */
	public static String safeName(String name) {
		return safeName(name, ALLOWED_CHARS, "_");
	}
	
	/**
	 * Utility for replacing unexpected characters in a file name. In most
	 * cases, the replacement symbol will be the underscore "_".
	 * @param name The String to be sanitized.
	 * @param allowed The list of allowed characters. The ^ and ] characters should be escaped before calling to ensure standard use.
	 * @param replacement The String to replace any character that ain't allowed.
	 */
	public static String safeName(String name, String allowed, String replacement) {
		// The allowed text is placed into a regex class as given, so characters such as ^, ] or \
		// change its meaning unless escaped. A null name throws.
		return name.replaceAll("[^"+allowed+"]", replacement);
	}
	
	/**
	 * Decodes a byte array in the provided encoding and returns the String
	 * representation.
	 * 
	 * @param nameBytes
	 *            The bytes to be decoded.
	 * @param encoding
	 *            The encoding of nameBytes
	 * @return The String decoding of nameBytes with invalid characters (per the
	 *         XML 1.0 specification - see {@link #replaceInvalidChars(CharBuffer)}) replaced with the
	 *         unicode replacement character.
	 * @throws PDFMException
	 */
	public static DecodeResults getDecodedBytes(byte[] nameBytes, String encoding)
			throws PDFMException {
		String decodedName = "";
		boolean badConversion = false;
		boolean unmappableCharsFound = false;
		
		Charset charsetForDecoding = null;
		
		// Bad or unknown charset names become PDFMException, while a decode failure below only
		// sets a flag.
		try {
	      charsetForDecoding = Charset.forName(encoding);
	    } 
	
		catch (IllegalCharsetNameException illegalCharsetE) {
	      throw new PDFMException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00019_INVALID_CHARSET, encoding), illegalCharsetE);
	    }
		
	    catch (UnsupportedCharsetException unsupportedCharsetE) {
	      throw new PDFMException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00020_UNSUPPORTED_CHARSET,
	                              encoding), unsupportedCharsetE);
	    }
	    CharsetDecoder decoderRing = charsetForDecoding.newDecoder();
	    ByteBuffer bbuf = ByteBuffer.wrap(nameBytes);
	    CharBuffer charBuf = null;
	    
	    try {
	      // decode reports malformed or unmappable input by default, so such bytes count as a bad
	      // conversion and the result string stays empty.
	      charBuf = decoderRing.decode(bbuf);
	    } catch (Exception e) {
	      badConversion = true;
	    }
	
	    if (!badConversion) {
	      unmappableCharsFound = replaceInvalidChars(charBuf);
	      decodedName = charBuf.toString();
	    }
	
	    final DecodeResults dr = new DecodeResults();
	    dr.setBadConversion(badConversion);
	    dr.setUnmappableCharsFound(unmappableCharsFound);
	    dr.setDecodedString(decodedName);
		return dr;
	}
	
	private static final String UTF16LE = "UTF-16LE";
	private static final String UTF32LE = "UTF-32LE";
	
	/**
	 * Converts a String to a byte array using the named encoding.
	 * 
	 * @param convertString - The String to be converted to a byte Array.
	 * @param encoding - The name of the encoding used to store characters in the byte array.
	 * @return - a byte array
	 * @throws - PDFMAttachmentsException - a wrapper for any exception thrown by the encoding process.
	 */
	public static byte[] getEncodedBytes(String convertString, String encoding)
		throws PDFMException {
		Charset charsetForEncoding = null;
		String UTF16 = "UTF-16";
		
		try {
			// Only the exact name "UTF-16" takes this provider; other spellings go through
			// Charset.forName.
			if (encoding.equals(UTF16)) {
				// we will use a non-standard provider for this since
				// the standard jdk provider will prepend a BOM to the string
				CharsetProvider provider = new CharsetProviderICU();
				charsetForEncoding = provider.charsetForName(UTF16);
			}
			else {
				charsetForEncoding = Charset.forName(encoding);
			}
		} 
		catch (java.nio.charset.IllegalCharsetNameException illegalCharsetE) {
			throw new PDFMAttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00019_INVALID_CHARSET, encoding), illegalCharsetE);
		}
		catch (java.nio.charset.UnsupportedCharsetException unsupportedCharsetE) {
			throw new PDFMAttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00020_UNSUPPORTED_CHARSET, encoding),
					unsupportedCharsetE);
		}
		
		CharsetEncoder encoderRing = charsetForEncoding.newEncoder();
		char[] convertChars = convertString.toCharArray();
		CharBuffer charBuf = CharBuffer.wrap(convertChars);
		ByteBuffer bbuf = null;
		
		try {
			bbuf = encoderRing.encode(charBuf);
		} 
		catch (java.lang.Exception e) {
			throw new PDFMAttachmentsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00021_ENCODING_FAILURE, encoding), e);
		}
		
		// Decides whether to copy the array; the backing array can be longer than the encoded
		// data.
		if (bbuf.hasArray()) {
			byte[] bytes = bbuf.array();
			
			// it is possible due to the underlying implementation of the ByteBuffer instance, that
			// there will be trailing bytes in the array, more than needed for the converted characters
			// so only the bytes up to the buffer's limit are kept.
			// We cannot just strip trailing 0x00s values because many encodings can have these 
			// values as part of the last character.
			
			int length = bbuf.limit();
			
			if (bytes.length == length) {
				return bytes;
			} 
			else {
				// create a new byte array and return it
				byte[] returnBytes = new byte[length];
				System.arraycopy(bytes, 0, returnBytes, 0, length);
				return returnBytes;
			}
		}
		
		// the buffer has no accessible backing array
		return null;
	}

	// XML 1.0 character range for valid code points is:
	// [#x20-#xD7FF] | #x9 | #xA | #xD | [#xE000-#xFFFD] | [#x10000-#x10FFFF]
	// Here we filter out the control Char values outside of the above,
	// plus the range #xD800-#xDFFF which is reserved for non-character
	// Unicode code points that are represented by a surrogate pair
	// of Char values.
	//
	// Note: The replacement char needs to be special to avoid confusion
	// with characters present in the String's encoding, so the Unicode
	// replacement character is used.
	public static boolean replaceInvalidChars(CharBuffer charBuf) {
		boolean unmappableCharsFound = false;
		// Reads by absolute index, so the position is reset both before and after the loop,
		// leaving the buffer readable from its start.
		charBuf.position(0);
		for (int i = 0; i < charBuf.length(); ++i) {
			Character charFromBuf = new Character(charBuf.get(i));
			char charVal = charFromBuf.charValue();
			// Tab, line feed and carriage return are kept. Lone surrogate halves are replaced too,
			// so a valid surrogate pair is also replaced.
			if ((charVal >= 0 && charVal <= 8) || charVal == 0xb || charVal == 0xc
					|| (charVal >= 0xe && charVal <= 0x1f)
					|| (charVal >= 0xd800 && charVal <= 0xdfff)) {
				charBuf.put(i, '\uFFFD');
				unmappableCharsFound = true;
			}
		}
		charBuf.position(0);
		return unmappableCharsFound;
	}
	
	/**
	 Returns the file name from the PDFFileSpecification object.  The first
	 attempt is by invoking {@link PDFFileSpecification#getUnicodeName}, which
	 may throw an exception.  If that fails, invoke
	 {@link PDFFileSpecification#getFilename} and decode from the importEncoding,
	 if specified, else UTF8 is used.
	 @return The file name or null if none can be retrieved.
	 */
	public static String getFileSpecFileName(PDFFileSpecification fileSpec, FilenameEncodings encodings) {

		String fname = null;
		try {
			// Any exception here is ignored and the raw filename bytes are tried next.
			fname = fileSpec.getUnicodeName();
		} catch (Exception x) {
			// Ignore.
		}
		if (fname == null) {
			if (encodings == null)
				encodings = new FilenameEncodings();

			try {
				// getBytes uses the platform default charset, so the bytes that get decoded depend
				// on that setting.
				final byte[] filename = fileSpec.getFilename().getBytes();
				final DecodeResults decodeResults = 
					FileUtil.getDecodedBytes(filename, encodings.getImportEncoding());
				// A failed decode leaves fname null rather than returning partly decoded text.
				if (!decodeResults.isBadConversion()) {	
					fname = decodeResults.getDecodedString();
				}
			} catch (Exception x) {
				// file spec has no F or UF entry, or bad encoding
			}
		}	
		return fname;
	}

	/**
	 * Characters that a file or folder name in a package may not hold (UCF): the path and
	 * wildcard characters and the control characters.
	 */
	private static final String UCF_INVALID_CHARS = "/\\\\\"*:<>?|\\x00-\\x1F\\x7F";

	/**
	 * The last segment of a slash or backslash separated name, e.g. "a/b/c.pdf" gives "c.pdf".
	 */
	public static String slashName(String name) {
		if (name == null)
			return null;
		int ndx = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
		return name.substring(ndx + 1);
	}

	/**
	 * Splits a file name at its last dot: element 0 is the base name, element 1 the extension
	 * without the dot, or null when the name has none.
	 */
	public static String[] basenameExtension(String filename) {
		int ndx = filename.lastIndexOf('.');
		if (ndx <= 0)
			return new String[] { filename, null };
		return new String[] { filename.substring(0, ndx), filename.substring(ndx + 1) };
	}

	/**
	 * Gives the name the suffix (".nav", ".pdf", ...) in place of any extension it has.
	 */
	public static String setFileExtension(String name, String suffix) {
		return basenameExtension(name)[0] + suffix;
	}

	/**
	 * True when the bytes start with the UTF-16BE byte order mark.
	 */
	public static boolean isUTF16BE(byte[] bytes) {
		return bytes != null && bytes.length >= 2 && (bytes[0] & 0xFF) == 0xFE && (bytes[1] & 0xFF) == 0xFF;
	}

	/**
	 * True when the name can be a file or folder name in a package: not empty, none of the
	 * characters UCF forbids, and not ending with a dot.
	 */
	public static boolean isValidUCFFileName(String name) {
		return name != null && name.length() > 0 && !name.endsWith(".")
			&& !name.matches(".*[" + UCF_INVALID_CHARS + "].*");
	}

	/**
	 * The name made valid for a package: each forbidden character becomes "_" and trailing dots
	 * are dropped.
	 */
	public static String validUCFFileName(String name) {
		String valid = name.replaceAll("[" + UCF_INVALID_CHARS + "]", "_");
		while (valid.endsWith("."))
			valid = valid.substring(0, valid.length() - 1);
		return valid;
	}

}
