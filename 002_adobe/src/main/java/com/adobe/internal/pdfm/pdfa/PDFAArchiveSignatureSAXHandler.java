/*
 * Builds XMP metadata that describes archived digital signatures and streams it as SAX events into
 * the TransformerHandler passed to the constructor. Incoming element events go to the parent echo
 * handler, except elements named root, and document start and end are swallowed, so no
 * startDocument or endDocument call from this class reaches the result. generateSignatureXMP walks
 * the stored verification list and writes one RDF resource per signature. It calls
 * generateCertificateXMP for each certificate path and generateCertificateRevocationXMP for each
 * certificate's revocation data. Dates become ISO 8601 strings through makeXMPDateTimeFromDate,
 * and signature contents are Base64-encoded by the encoder kept in this class, which also carries
 * a matching decoder.
 */
package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdfm.docbuilder.signature.CertificateInformation;
import com.adobe.internal.pdfm.docbuilder.signature.PDFSignatureVerification;
import com.adobe.internal.pdfm.docbuilder.signature.RevocationInformation;
import com.adobe.internal.pdfm.docbuilder.signature.SignerCertificatePath;
import com.adobe.internal.pdftoolkit.core.types.ASDate;
import com.adobe.internal.xmp.XMPDateTime;
import com.adobe.internal.xmp.XMPDateTimeFactory;

import java.io.UnsupportedEncodingException;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

class PDFAArchiveSignatureSAXHandler extends PDFAEchoSAXHandler
{
    static final String Adobe_patent_B701 = "AdobePatentID=\"B701\"";

/**
 * Signature results read, in list order, by generateSignatureXMP; the list is stored as given, so
 * changes the caller makes before that call show up in the output.
 */
private List<PDFSignatureVerification> verificationList;

    public PDFAArchiveSignatureSAXHandler(TransformerHandler result, List<PDFSignatureVerification> verificationList)
    {
        super(result);
       
        this.verificationList=verificationList;
    }
   
    @Override
    public void endElement(String namespaceURI, String sName, String qName) throws SAXException
    {
        // A root element is neither opened nor closed in the output, while its children are still
        // echoed, so the wrapper vanishes and its content is passed through unwrapped.
        if (!qName.equals("root"))
            super.endElement(namespaceURI, sName, qName);
    }
   
    @Override
    public void startElement(String namespaceURI, String sName, String qName, Attributes attrs) throws SAXException
    {
        // Must stay symmetric with the filter in endElement, or the output would get an unmatched
        // start or end tag for root.
        if (!qName.equals("root")) {
            super.startElement(namespaceURI, sName, qName, attrs);
        }
    }

    /**
     * Intentionally not forwarded: the parent's startDocument is not called, so document-level
     * events must be produced by whoever owns the result handler.
     */
    @Override
    public void startDocument()throws SAXException{
       
   

    }
   
    /**
     * Left empty to match startDocument, so no endDocument reaches the result from this handler.
     */
    @Override
    public void endDocument() throws SAXException {
   
    }

   
    /**
     * Writes an rdf:Description holding ads:SignatureArchiveRef, whose rdf:Bag gets one rdf:li per
     * verification in list order. Each item holds three mandatory children (field name, signature
     * status, signer status) followed by optional ones written only when present. Events go
     * straight to result, so start and end calls must stay balanced on every path, including the
     * exception paths.
     */
    public void generateSignatureXMP() throws SAXException
    {

        AttributesImpl rdfDescAttrs = new AttributesImpl();
        rdfDescAttrs.clear();
        // An empty rdf:about makes the description refer to the enclosing resource, and the four
        // xmlns declarations are passed as plain attributes so the serializer writes them on this
        // element.
        rdfDescAttrs.addAttribute("", "about", "rdf:about", "String", "");
        rdfDescAttrs.addAttribute("", "ads", "xmlns:ads", "String", "http://ns.adobe.com/archived-digitalsignatures/1.0/");
        rdfDescAttrs.addAttribute("", "adsSig", "xmlns:adsSig", "String", "http://ns.adobe.com/archived-digitalsignatures/1.0/signature/");
        rdfDescAttrs.addAttribute("", "adsCert", "xmlns:adsCert", "String", "http://ns.adobe.com/archived-digitalsignatures/1.0/certificate/");
        rdfDescAttrs.addAttribute("", "adsCertPath", "xmlns:adsCertPath", "String", "http://ns.adobe.com/archived-digitalsignatures/1.0/certificatepath/");
       
       
        result.startElement( "", "Description", "rdf:Description", rdfDescAttrs );
        result.startElement( "", "SignatureArchiveRef", "ads:SignatureArchiveRef", null );
        Iterator itr = verificationList.listIterator();
        // Shared by every bag item and every certificate-path item below; rdf:parseType="Resource"
        // lets each rdf:li hold property elements directly without a nested rdf:Description.
        AttributesImpl vAttrs = new AttributesImpl();
        vAttrs.clear();
        vAttrs.addAttribute("", "parseType", "rdf:parseType", "String", "Resource");
        result.startElement("", "Bag", "rdf:Bag", null);
        while(itr.hasNext())
        {
            // Field name, signature status and signer status are always written with no null
            // check, unlike the fields that follow.
            PDFSignatureVerification verification = (PDFSignatureVerification) itr.next(); 
            result.startElement("", "li", "rdf:li", vAttrs);
            result.startElement("", "SignatureFieldName", "adsSig:SignatureFieldName", null);
            result.characters(verification.getFieldName().toCharArray(), 0, verification.getFieldName().length());
            result.endElement("", "SignatureFieldName", "adsSig:SignatureFieldName");
            result.startElement("", "SignatureStatus", "adsSig:SignatureStatus", null);
            result.characters(verification.getSignatureStatus().toString().toCharArray(), 0, verification.getSignatureStatus().toString().length());
            result.endElement("", "SignatureStatus", "adsSig:SignatureStatus");
            result.startElement("", "SignerStatus", "adsSig:SignerStatus", null);
            result.characters(verification.getSignerStatus().toString().toCharArray(), 0, verification.getSignerStatus().toString().length());
            result.endElement("", "SignerStatus", "adsSig:SignerStatus");
           
            // Raw signature bytes are Base64-encoded with no line feeds; the encoder emits only
            // ASCII, so decoding its bytes as UTF-8 gives the same characters.
            if (verification.getContents()!=null) {
            result.startElement("", "Signature", "adsSig:Signature", null);
            byte[] contentByte = base64encode(verification.getContents());
            String  contentString ;
            try {
              contentString  = new String( contentByte, "UTF-8" );
            } catch (UnsupportedEncodingException e) {
                // UTF-8 support is required of every Java platform, but the checked exception
                // still has to be wrapped because only SAXException may leave this method.
                throw new SAXException(e);
            } 
             
            result.characters(contentString.toCharArray(), 0, contentString.length());
            result.endElement("", "Signature", "adsSig:Signature");
            }
           
            if(verification.getSignerName()!= null) {
            result.startElement("", "SignerName", "adsSig:SignerName", null);
            result.characters(verification.getSignerName().toCharArray(), 0, verification.getSignerName().toString().length());
            result.endElement("", "SignerName", "adsSig:SignerName");
            }
           
            if(verification.getContactInfo()!= null) {
            result.startElement("", "SignerContactInfo", "adsSig:SignerContactInfo", null);
            result.characters(verification.getContactInfo().toCharArray(), 0, verification.getContactInfo().length());
            result.endElement("", "SignerContactInfo", "adsSig:SignerContactInfo");
            }
           
            if (verification.getDateSigned()!= null) {
            // The Date is converted into an XMPDateTime so the element text is ISO 8601 rather
            // than Date.toString output.
            XMPDateTime dateSigned = makeXMPDateTimeFromDate( verification.getDateSigned() );
            result.startElement("", "DateSigned", "adsSig:DateSigned", null);
            result.characters(dateSigned.getISO8601String().toCharArray(), 0, dateSigned.getISO8601String().length());
            result.endElement("", "DateSigned", "adsSig:DateSigned");
            }
           
            if(verification.getLocation()!= null) {
            result.startElement("", "SignerLocation", "adsSig:SignerLocation", null);
            result.characters(verification.getLocation().toCharArray(), 0, verification.getLocation().length());
            result.endElement("", "SignerLocation", "adsSig:SignerLocation");
            }
           
            if(verification.getReason()!= null) {
            result.startElement("", "SignatureReason", "adsSig:SignatureReason", null);
            result.characters(verification.getReason().toCharArray(), 0, verification.getReason().length());
            result.endElement("", "SignatureReason", "adsSig:SignatureReason");
            }
           
            // Zero is treated as "no revision", so a revision of 0 produces no element; for
            // example, revision 3 is boxed and written as the text 3.
            if( verification.getRevision() != 0 ){
            result.startElement("", "SignedRevision", "adsSig:SignedRevision", null);
            Integer revision = verification.getRevision();
            result.characters(revision.toString().toCharArray(), 0, revision.toString().length());
            result.endElement("", "SignedRevision", "adsSig:SignedRevision");
            }
           
            // Same zero-means-absent rule as SignedRevision, using a long count.
            if( verification.getNumRevisions() != 0L ){
                result.startElement("", "TotalRevisions", "adsSig:TotalRevisions", null);
                Long totalRevisions = verification.getNumRevisions();
                result.characters(totalRevisions.toString().toCharArray(), 0, totalRevisions.toString().length());
                result.endElement("", "TotalRevisions", "adsSig:TotalRevisions");
            }
           
            if(verification.getTSAInfo()!= null) {
            result.startElement("", "TimeStampInfo", "adsSig:TimeStampInfo", null);
            result.characters(verification.getTSAInfo().toCharArray(), 0, verification.getTSAInfo().length());
            result.endElement("", "TimeStampInfo", "adsSig:TimeStampInfo");
            }
           
            if(verification.getTSAStatus()!= null) {
            result.startElement("", "TimeStampAuthorityStatus", "adsSig:TimeStampAuthorityStatus", null);
            result.characters(verification.getTSAStatus().toString().toCharArray(), 0, verification.getTSAStatus().toString().length());
            result.endElement("", "TimeStampAuthorityStatus", "adsSig:TimeStampAuthorityStatus");
            }
           
            SignerCertificatePath[] paths = verification.getCertPaths();
            // A null or empty path array omits the whole SignerCertificatePaths element rather
            // than writing an empty rdf:Seq.
            if(paths!=null && paths.length >0) {
            result.startElement("", "SignerCertificatePaths", "adsSig:SignerCertificatePaths", null);
            result.startElement("", "Seq", "rdf:Seq", null);
            // rdf:Seq keeps the paths in array order; each path item always carries Status and
            // FailureReason before its optional certificate list.
            for(int i=0; i< paths.length; i++)
            {
                result.startElement("", "li", "rdf:li", vAttrs);
                result.startElement("", "Status", "adsCertPath:Status", null);
                result.characters(paths[i].getStatus().toString().toCharArray(), 0, paths[i].getStatus().toString().length());
                result.endElement("", "Status", "adsCertPath:Status");
               
                result.startElement("", "FailureReason", "adsCertPath:FailureReason", null);
                result.characters(paths[i].getFailureReason().toString().toCharArray(), 0, paths[i].getFailureReason().toString().length());
                result.endElement("", "FailureReason", "adsCertPath:FailureReason");
               
                try {
                generateCertificateXMP(paths[i].getCertificateInformation());
                } catch (CertificateException e) {
                // CertificateException is wrapped because SAXException is the only checked
                // exception this method declares.
                throw new SAXException(e);
              }
               
                result.endElement("", "li", "rdf:li");
            }
            result.endElement("", "Seq", "rdf:Seq");
            result.endElement("", "SignerCertificatePaths", "adsSig:SignerCertificatePaths");
            }
           
            if(verification.getLegalAttestations()!= null) {
            result.startElement("", "LegalAttestations", "adsSig:LegalAttestations", null);
            result.characters(verification.getLegalAttestations().toCharArray(), 0, verification.getLegalAttestations().length());
            result.endElement("", "LegalAttestations", "adsSig:LegalAttestations");
            }
           
            if(verification.getPermissions()!= null) {
            result.startElement("", "SignaturePermissions", "adsSig:SignaturePermissions", null);
            result.characters(verification.getPermissions().toString().toCharArray(), 0, verification.getPermissions().toString().length());
            result.endElement("", "SignaturePermissions", "adsSig:SignaturePermissions");
            }
           
            // The raw List's elements are cast to String one by one; PolicyQualifierList is
            // written only when the list is non-null and has at least one entry.
            List policyQualifiers = verification.getPolicyQualifierList();
            if (policyQualifiers != null){
            Iterator pqItr = policyQualifiers.iterator();     
            if(pqItr.hasNext())
            {
                result.startElement("", "PolicyQualifierList", "adsSig:PolicyQualifierList", null);
               
                result.startElement("", "Seq", "rdf:Seq", null);
                while(pqItr.hasNext())
                {
                    String policyQualifier = (String) pqItr.next();
                    // Qualifier items are plain literals, so no parseType attribute is passed
                    // here.
                    result.startElement("", "li", "rdf:li", null);
                    result.characters(policyQualifier.toCharArray(), 0, policyQualifier.length());
                    result.endElement("", "li", "rdf:li");
                }
                result.endElement("", "Seq", "rdf:Seq");
                result.endElement("", "PolicyQualifierList", "adsSig:PolicyQualifierList");
            }
            }
           
            // Closes the rdf:li opened at the top of the loop, so every item is closed even when
            // every optional field was skipped.
            result.endElement( "http://www.w3.org/1999/02/22-rdf-syntax-ns#", "li", "rdf:li" );
        }     
       
        result.endElement( "http://www.w3.org/1999/02/22-rdf-syntax-ns#", "Bag", "rdf:Bag" );
        result.endElement( "", "SignatureArchiveRef", "ads:SignatureArchiveRef");
        result.endElement( "", "Description", "rdf:Description");
       
    }

    /**
     * Wraps the Date in an ASDate so both entry points share one conversion path.
     */
    private XMPDateTime makeXMPDateTimeFromDate( Date date )
    {
        return makeXMPDateTimeFromASDate( new ASDate( date ) );
    }

    /**
     * Builds a calendar in the ASDate's own time zone, so the ISO string carries that zone's
     * offset rather than the JVM default.
     */
    private XMPDateTime makeXMPDateTimeFromASDate( ASDate date )
    {
        GregorianCalendar calendar = (GregorianCalendar) GregorianCalendar.getInstance( Locale.US );
        // Moving the Julian-to-Gregorian switch to the earliest possible instant makes the
        // calendar purely Gregorian, so very old dates are not shifted by the Julian rules.
        calendar.setGregorianChange( new Date( Long.MIN_VALUE ) );
        calendar.setTimeZone( date.getTimeZone() );
        calendar.setTime( date.toDate() );
        // Clearing milliseconds drops sub-second precision from the value handed to the XMP date
        // factory.
        calendar.set( Calendar.MILLISECOND, 0 );

        return XMPDateTimeFactory.createFromCalendar( calendar );
    }
   
    /**
     * Writes an adsCertPath:Certificates rdf:Seq with one resource per certificate, in array
     * order; a null array writes nothing, but an empty array still writes an empty sequence.
     */
    private void generateCertificateXMP( CertificateInformation[] certArray)throws CertificateException, SAXException
    {
        if(certArray==null)
            return;
       
        result.startElement("", "Certificates", "adsCertPath:Certificates", null);
       
        result.startElement("", "Seq", "rdf:Seq", null);
        // A fresh attribute set is built here instead of reusing generateSignatureXMP's, with the
        // same parseType="Resource" value.
        AttributesImpl vAttrs = new AttributesImpl();
        vAttrs.clear();
        vAttrs.addAttribute("", "parseType", "rdf:parseType", "String", "Resource");
        for(int i=0; i< certArray.length; i++)
        {
            result.startElement("", "li", "rdf:li", vAttrs);
            CertificateInformation certInfo = certArray[i];
           
            // Subject, issuer and the two validity dates are each optional and skipped when null.
            if(certInfo.getCertificateSubjectName()!= null ) {
            result.startElement("", "SubjectName", "adsCert:SubjectName", null);
            result.characters(certInfo.getCertificateSubjectName().toCharArray(), 0, certInfo.getCertificateSubjectName().length());
            result.endElement("", "SubjectName", "adsCert:SubjectName");
            }
           
            if(certInfo.getCertificateIssuerName()!= null ) {
            result.startElement("", "IssuerName", "adsCert:IssuerName", null);
            result.characters(certInfo.getCertificateIssuerName().toCharArray(), 0, certInfo.getCertificateIssuerName().length());
            result.endElement("", "IssuerName", "adsCert:IssuerName");
            }
           
            if(certInfo.getStartDate()!= null) {
            XMPDateTime startDate = makeXMPDateTimeFromDate(certInfo.getStartDate());
            result.startElement("", "StartDate", "adsCert:StartDate", null);
            result.characters(startDate.getISO8601String().toCharArray(), 0, startDate.getISO8601String().length());
            result.endElement("", "StartDate", "adsCert:StartDate");
            }
           
            if(certInfo.getEndDate()!= null) {
            XMPDateTime EndDate = makeXMPDateTimeFromDate(certInfo.getEndDate());
            result.startElement("", "EndDate", "adsCert:EndDate", null);
            result.characters(EndDate.getISO8601String().toCharArray(), 0, EndDate.getISO8601String().length());
            result.endElement("", "EndDate", "adsCert:EndDate");
            }
           
            // IsTrusted is always written. The Boolean is unboxed for the comparison, and the
            // length taken from trusted.toString() matches the capitalised literal because
            // "true"/"True" are both 4 characters and "false"/"False" both 5.
            Boolean trusted = certInfo.isTrusted();
           
                result.startElement("", "IsTrusted", "adsCert:IsTrusted", null);
                if(trusted==true)
                result.characters("True".toCharArray(), 0, trusted.toString().length());
                else
                result.characters("False".toCharArray(), 0, trusted.toString().length());
                result.endElement("", "IsTrusted", "adsCert:IsTrusted");
           
            // Revocation data is nested inside the same certificate item and is skipped entirely
            // when null.
            generateCertificateRevocationXMP(certInfo.getRevocationInformation());
            result.endElement("", "li", "rdf:li");
        }
       
        result.endElement("", "Seq", "rdf:Seq");
        result.endElement("", "Certificates", "adsCertPath:Certificates");
       
    }
   
   
    /**
     * Writes an adsCert:RevocationStatus property whose value is an inner rdf:Description
     * declaring the revocation namespace; every child is optional, so an all-null object still
     * yields an empty description.
     */
    private void generateCertificateRevocationXMP(RevocationInformation revocationInfo)throws CertificateException, SAXException
    {
        if(revocationInfo==null)
            return;
       
        result.startElement("", "RevocationStatus", "adsCert:RevocationStatus", null);
       
        AttributesImpl rdfDescAttrs = new AttributesImpl();
        rdfDescAttrs.clear();
        rdfDescAttrs.addAttribute("", "about", "rdf:about", "String", "");
        rdfDescAttrs.addAttribute("", "adsRevocation", "xmlns:adsRevocation", "String", "http://ns.adobe.com/archived-digitalsignatures/1.0/revocation/");
        result.startElement("", "Description", "rdf:Description", rdfDescAttrs);
       
       
        if(revocationInfo.getStatus()!= null) {
        result.startElement("", "Status", "adsRevocation:Status", null);
        result.characters(revocationInfo.getStatus().toCharArray(), 0, revocationInfo.getStatus().length());
        result.endElement("", "Status", "adsRevocation:Status");
        }
       
        if(revocationInfo.getStatusMessage()!= null) {
        result.startElement("", "StatusMessage", "adsRevocation:StatusMessage", null);
        String statusMessage = revocationInfo.getStatusMessage();
        // Keeps only the text after the first colon. For "12: revoked", indexOf gives 2, so the
        // substring starts at 3 and yields " revoked" with its leading space kept; with no colon,
        // indexOf is -1, the start is 0, and the whole message is kept.
        int endOfCode = statusMessage.indexOf(':')+1;
        statusMessage = statusMessage.substring(endOfCode, statusMessage.length());
        result.characters(statusMessage.toCharArray(), 0, statusMessage.length());
        result.endElement("", "StatusMessage", "adsRevocation:StatusMessage");
        }
       
        // Validity bounds go through the same date conversion as signing and certificate dates.
        if(revocationInfo.getValidFrom()!= null) {
        XMPDateTime FromDate = makeXMPDateTimeFromDate(revocationInfo.getValidFrom());
        result.startElement("", "FromDate", "adsRevocation:FromDate", null);
        result.characters(FromDate.getISO8601String().toCharArray(), 0, FromDate.getISO8601String().length());
        result.endElement("", "FromDate", "adsRevocation:FromDate");
        }
           
        if(revocationInfo.getValidTo()!= null) {
        XMPDateTime ToDate = makeXMPDateTimeFromDate(revocationInfo.getValidTo());
        result.startElement("", "ToDate", "adsRevocation:ToDate", null);
        result.characters(ToDate.getISO8601String().toCharArray(), 0, ToDate.getISO8601String().length());
        result.endElement("", "ToDate", "adsRevocation:ToDate");
        }
       
        if(revocationInfo.getType() != null) {
        result.startElement("", "Type", "adsRevocation:Type", null);
        result.characters(revocationInfo.getType().toCharArray(), 0, revocationInfo.getType().length());
        result.endElement("", "Type", "adsRevocation:Type");
        }
       
        if(revocationInfo.getSource()!= null) {
        result.startElement("", "Source", "adsRevocation:Source", null);
        result.characters(revocationInfo.getSource().toCharArray(), 0, revocationInfo.getSource().length());
        result.endElement("", "Source", "adsRevocation:Source");
        }
       
        // Closes in reverse order of opening: first the inner description, then the property
        // element.
        result.endElement("", "Description", "rdf:Description");
        result.endElement("", "RevocationStatus", "adsCert:RevocationStatus");
    }
   
    // Base64 encoding and decoding
    private static byte[] base64 = {
        'A','B','C','D','E','F','G','H','I','J','K','L','M','N','O','P','Q','R','S','T','U','V','W','X','Y','Z',
        'a','b','c','d','e','f','g','h','i','j','k','l','m','n','o','p','q','r','s','t','u','v','w','x','y','z',
        '0','1','2','3','4','5','6','7','8','9',
        '+','/'
    };

    /**
     * Convenience form with line feeds disabled, as used for signature contents.
     */
    private final static byte[] base64encode( byte[] src )
    {
        return base64encode( src, 0 );
    }

    /**
     * Encode a binary buffer with Base64
     * @param src The input buffer to be encoded
     * @param inLineFeed This integer defines a length that defines, if and where
     * line feed characters shall be inserted into the resulting string. The
     * number of characters between linefeeds is defined by this argument. To
     * disable linefeeds, set this argument to 0.
     * @return the encoded buffer
     */
    public final static byte[] base64encode( byte[] src, int inLineFeed )
    {
    int bits24;
    int bits6;
      // Rounds the requested line length down to a multiple of 4, so line breaks fall only between
      // whole 4-character groups; for example, 6 becomes 4 and 3 becomes 0, which disables line
      // feeds.
      int lineFeed = (inLineFeed/4) * 4;
      if( lineFeed < 0)
          lineFeed = 0;

      // Every started 3-byte group yields 4 characters including padding. For 5 bytes, (5+2)/3*4 =
      // 8; with a line length of 4, (8-1)/4 adds 1 slot for a single newline, giving 9.
      int codeLength = ((src.length+2) / 3) * 4;
      if( lineFeed > 0 )
          codeLength += (codeLength-1) / lineFeed;

      // The length is computed exactly up front, so the array is returned as is with no trimming.
      byte[] dst = new byte[codeLength];

      int didx = 0;
      int sidx = 0;
      int lf = 0;
      // Encodes whole 3-byte groups; a remainder of 1 or 2 bytes is handled after the loop.
      while( sidx + 3 <= src.length )
      {
         // read 3 bytes of input
         bits24  = (src[sidx++]&0xFF) << 16;
         // Masking with 0xFF stops sign extension of negative bytes from corrupting the upper bits
         // of the 24-bit group.
         bits24 |= (src[sidx++]&0xFF) << 8;
         bits24 |= (src[sidx++]&0xFF) << 0;
         // write 4 bytes of output
         bits6 = (bits24 & 0x00FC0000) >> 18;
         // Splits the group into four 6-bit indexes. For "Man" (77, 97, 110), bits24 is 0x4D616E
         // and the indexes are 19, 22, 5 and 46, giving "TWFu".
         dst[didx++] = base64[bits6];
         bits6 = (bits24 & 0x0003F000) >> 12;
         dst[didx++] = base64[bits6];
         bits6 = (bits24 & 0x00000FC0) >> 6;
         dst[didx++] = base64[bits6];
         bits6 = (bits24 & 0x0000003F);
         dst[didx++] = base64[bits6];
         // insert a linefeed, but only if there will be more data as soon
         lf += 4;
         // A newline is added only when more output follows. In the 5-byte example with line
         // length 4, didx is 4 after the first group, below 9, so a newline goes at index 4 and
         // the last group fills indexes 5 to 8.
         if(    ( didx < codeLength )
             && ( lineFeed > 0 )
             && ( (lf % lineFeed) == 0 ) )
            dst[didx++] = '\n';
      }

      // Two leftover bytes give 18 significant bits: three characters plus one '='.
      if( (src.length - sidx) == 2 )
      {
         // we have 2 bytes left
         bits24  = (src[sidx]&0xFF) << 16;
         bits24 |= (src[sidx+1]&0xFF) << 8;
         // pad the end
         bits6 = (bits24 & 0x00FC0000) >> 18;
         dst[didx++] = base64[bits6];
         bits6 = (bits24 & 0x0003F000) >> 12;
         dst[didx++] = base64[bits6];
         bits6 = (bits24 & 0x00000FC0) >> 6;
         dst[didx++] = base64[bits6];
         dst[didx++] = '='; // pad
      }
      else
      if( (src.length - sidx) == 1 )
      {
         // we have only one byte left
         bits24  = (src[sidx]&0xFF) << 16;
         // since a former check assured us, at least one byte must remain,
         // we know that we may pad 2 bytes to the end
         bits6 = (bits24 & 0x00FC0000) >> 18;
         // One leftover byte gives 8 significant bits: two characters plus two '='.
         dst[didx++] = base64[bits6];
         bits6 = (bits24 & 0x0003F000) >> 12;
         dst[didx++] = base64[bits6];
         dst[didx++] = '='; // pad
         dst[didx++] = '='; // pad
      }
      return dst;
   }

   public final static String base64encode( String src )
   {
      // Uses the platform default charset both to get the bytes and to build the result string.
      return new String( base64encode( src.getBytes() ) );
   }


   /********************************************************************
    * DECODING
    ********************************************************************/

   private static final byte INVALID    = (byte)-1;
   /**
    * These marker values are negative so they can never collide with a valid 6-bit index (0 to 63)
    * in the lookup table.
    */
   private static final byte WHITESPACE = (byte)-2;
   private static final byte EQUAL      = (byte)-3;

   /**
    * Reverse lookup from an input byte value to a 6-bit index or marker; its 255 slots cover byte
    * values 0 to 254.
    */
   private static byte[] ascii = new byte[ 255 ];
   static
   {
      // Every slot starts out INVALID, so only the characters mapped below are accepted.
      for( int idx=0; idx<255; idx++)
         ascii[idx] = INVALID;
      // Each alphabet character is mapped to its position, e.g. 'A' to 0, 'a' to 26, '0' to 52 and
      // '/' to 63.
      for( int idx=0; idx<base64.length; idx++ )
         ascii[ base64[idx] ] = (byte)idx;

      // Tab, line feed, carriage return and space are marked as whitespace, so line-wrapped input
      // decodes the same as unwrapped input.
      ascii[ 9]  = WHITESPACE;
      ascii[10]  = WHITESPACE;
      ascii[13]  = WHITESPACE;
      ascii[32]  = WHITESPACE;
      ascii['=']  = EQUAL;
   }
   /**
    * decodes a Base64 buffer.
    * whitespace and line feeds are ignored
    * @param src The input buffer. Its content is overwritten while decoding.
    * @return the decoded buffer
    */
   public final static byte[] base64decode( byte[] src )
   {
      // bidx is the write position for compacted 6-bit values, sidx the read position in src, and
      // didx the output position.
      int bidx = 0;
      int sidx = 0;
      int didx = 0;
      byte val;

      // put all valid base64 bytes to the beginning of src buffer
      while( sidx < src.length )
      {
         // The byte value indexes the lookup table directly, and its entry decides whether the
         // byte is kept, skipped or rejected.
         val = ascii[ src[sidx] ];

         // Only valid 6-bit values are copied forward; whitespace and '=' map to negative markers
         // and are dropped, so the front of src ends up holding nothing but data values.
         if( val >= 0 )        // Ok, got some valid data
            src[ bidx++ ] = val;
         else
         if( val == INVALID )  // Ooops, found an invalid byte
            throw new IllegalArgumentException( "Invalid base 64 string" );

         sidx++;
      }

      // remove useless 'equals' from the end to avoid wrong fillbit calculation
      while( bidx > 0 && src[bidx-1] == EQUAL )
         bidx--;

      // Each 6-bit value carries 3/4 of a byte, rounded down. For "TWE=", three values remain, so
      // the length is 9/4 = 2 bytes; for "TWFu", it is 4*3/4 = 3.
      byte[] dst = new byte[ bidx * 3 / 4 ];

      sidx = 0;

      // Decodes full 4-value groups while at least 3 output bytes remain; for a 2-byte result, 0 <
      // 0 fails and both bytes are left to the tail code below.
      while( didx < dst.length - 2 )
      {
         // Rebuilds bytes from the 6-bit values. For 19, 22, 5, 46: (19<<2)|(22>>>4) = 77,
         // ((22<<4)&0xFF)|(5>>>2) = 97 and ((5<<6)&0xFF)|46 = 110, giving "Man".
         dst[didx]   = (byte) (  (src[sidx] << 2)        & 0xFF  |
                                 (src[sidx+1] >>> 4) & 0x03 );
         dst[didx+1] = (byte) ( ((src[sidx+1]) << 4 )    & 0xFF  |
                                 (src[sidx+2] >>> 2 ) & 0x0F );
         dst[didx+2] = (byte) ( ((src[sidx+2]) << 6 )    & 0xFF  |
                                 (src[sidx+3] & 0x3F ) );
         didx += 3;
         sidx += 4;

      }

      // Tail handling: the first remaining byte needs two values and the second needs three,
      // matching the 1- or 2-byte remainders left by the loop.
      if( didx < dst.length )
         dst[didx] = (byte) (  (src[sidx] << 2)        & 0xFF  |
                               (src[sidx+1] >>> 4) & 0x03 );

      // didx is incremented even when the first tail check fails, but then it already equals or
      // exceeds the length, so no write happens.
      if( ++didx < dst.length )
         dst[didx] = (byte) ( ((src[sidx+1]) << 4 )    & 0xFF  |
                               (src[sidx+2] >>> 2 ) & 0x0F );

      return dst;
   }

   /**
    * Decodes a Base64 string.
    */
   public final static String decode( String src )
   {
      // Decodes with the platform default charset on both the string-to-bytes and the
      // bytes-to-string side.
      return new String( base64decode(src.getBytes()) );
   }
}
