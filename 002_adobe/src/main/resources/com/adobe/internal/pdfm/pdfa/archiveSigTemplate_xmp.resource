<root xmlns:pdfaSchema="http://www.aiim.org/pdfa/ns/schema#" xmlns:pdfaProperty="http://www.aiim.org/pdfa/ns/property#" xmlns:pdfaType="http://www.aiim.org/pdfa/ns/type#" xmlns:pdfaField="http://www.aiim.org/pdfa/ns/field#" xmlns:rdf="http://www.w3.org/1999/02/22-rdf-syntax-ns#">
  <pdfaSchema:schema>Archived digital signatures</pdfaSchema:schema>
  <pdfaSchema:namespaceURI>http://ns.adobe.com/archived-digitalsignatures/1.0/</pdfaSchema:namespaceURI>
  <pdfaSchema:prefix>ads</pdfaSchema:prefix>
  <pdfaSchema:property>
    <rdf:Seq>
      <rdf:li rdf:parseType="Resource">
        <pdfaProperty:name>SignatureArchiveRef</pdfaProperty:name>
        <pdfaProperty:valueType>Bag Signature</pdfaProperty:valueType>
        <pdfaProperty:category>internal</pdfaProperty:category>
        <pdfaProperty:description>The signatures the document had before it was archived</pdfaProperty:description>
      </rdf:li>
    </rdf:Seq>
  </pdfaSchema:property>
  <pdfaSchema:valueType>
    <rdf:Seq>
      <rdf:li rdf:parseType="Resource">
        <pdfaType:type>Signature</pdfaType:type>
        <pdfaType:namespaceURI>http://ns.adobe.com/archived-digitalsignatures/1.0/signature/</pdfaType:namespaceURI>
        <pdfaType:prefix>adsSig</pdfaType:prefix>
        <pdfaType:description>An archived signature</pdfaType:description>
        <pdfaType:field>
        <rdf:Seq>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>SignatureFieldName</pdfaField:name>
            <pdfaField:valueType>Text</pdfaField:valueType>
            <pdfaField:description>Name of the signature field</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>SignatureStatus</pdfaField:name>
            <pdfaField:valueType>Text</pdfaField:valueType>
            <pdfaField:description>Validity of the signature</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>SignerStatus</pdfaField:name>
            <pdfaField:valueType>Text</pdfaField:valueType>
            <pdfaField:description>Validity of the signer</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>Signature</pdfaField:name>
            <pdfaField:valueType>Text</pdfaField:valueType>
            <pdfaField:description>Signature contents, Base64</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>SignerName</pdfaField:name>
            <pdfaField:valueType>Text</pdfaField:valueType>
            <pdfaField:description>Name of the signer</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>SignerContactInfo</pdfaField:name>
            <pdfaField:valueType>Text</pdfaField:valueType>
            <pdfaField:description>Contact of the signer</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>DateSigned</pdfaField:name>
            <pdfaField:valueType>Date</pdfaField:valueType>
            <pdfaField:description>Time of signing</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>SignerLocation</pdfaField:name>
            <pdfaField:valueType>Text</pdfaField:valueType>
            <pdfaField:description>Location of signing</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>SignatureReason</pdfaField:name>
            <pdfaField:valueType>Text</pdfaField:valueType>
            <pdfaField:description>Reason for signing</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>SignedRevision</pdfaField:name>
            <pdfaField:valueType>Integer</pdfaField:valueType>
            <pdfaField:description>Revision the signature covers</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>TotalRevisions</pdfaField:name>
            <pdfaField:valueType>Integer</pdfaField:valueType>
            <pdfaField:description>Revisions of the document</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>TimeStampInfo</pdfaField:name>
            <pdfaField:valueType>Text</pdfaField:valueType>
            <pdfaField:description>Time stamp</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>TimeStampAuthorityStatus</pdfaField:name>
            <pdfaField:valueType>Text</pdfaField:valueType>
            <pdfaField:description>Validity of the time stamp authority</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>SignerCertificatePaths</pdfaField:name>
            <pdfaField:valueType>Seq CertificatePath</pdfaField:valueType>
            <pdfaField:description>Certificate paths of the signer</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>LegalAttestations</pdfaField:name>
            <pdfaField:valueType>Text</pdfaField:valueType>
            <pdfaField:description>Legal attestations</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>SignaturePermissions</pdfaField:name>
            <pdfaField:valueType>Text</pdfaField:valueType>
            <pdfaField:description>Permissions of the signature</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>PolicyQualifierList</pdfaField:name>
            <pdfaField:valueType>Seq Text</pdfaField:valueType>
            <pdfaField:description>Policy qualifiers</pdfaField:description>
          </rdf:li>
        </rdf:Seq>
        </pdfaType:field>
      </rdf:li>
      <rdf:li rdf:parseType="Resource">
        <pdfaType:type>CertificatePath</pdfaType:type>
        <pdfaType:namespaceURI>http://ns.adobe.com/archived-digitalsignatures/1.0/certificatepath/</pdfaType:namespaceURI>
        <pdfaType:prefix>adsCertPath</pdfaType:prefix>
        <pdfaType:description>A certificate path of a signer</pdfaType:description>
        <pdfaType:field>
        <rdf:Seq>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>Status</pdfaField:name>
            <pdfaField:valueType>Text</pdfaField:valueType>
            <pdfaField:description>Validity of the path</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>FailureReason</pdfaField:name>
            <pdfaField:valueType>Text</pdfaField:valueType>
            <pdfaField:description>Why the path is not valid</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>Certificates</pdfaField:name>
            <pdfaField:valueType>Seq Certificate</pdfaField:valueType>
            <pdfaField:description>Certificates of the path</pdfaField:description>
          </rdf:li>
        </rdf:Seq>
        </pdfaType:field>
      </rdf:li>
      <rdf:li rdf:parseType="Resource">
        <pdfaType:type>Certificate</pdfaType:type>
        <pdfaType:namespaceURI>http://ns.adobe.com/archived-digitalsignatures/1.0/certificate/</pdfaType:namespaceURI>
        <pdfaType:prefix>adsCert</pdfaType:prefix>
        <pdfaType:description>A certificate of a path</pdfaType:description>
        <pdfaType:field>
        <rdf:Seq>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>SubjectName</pdfaField:name>
            <pdfaField:valueType>Text</pdfaField:valueType>
            <pdfaField:description>Subject of the certificate</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>IssuerName</pdfaField:name>
            <pdfaField:valueType>Text</pdfaField:valueType>
            <pdfaField:description>Issuer of the certificate</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>StartDate</pdfaField:name>
            <pdfaField:valueType>Date</pdfaField:valueType>
            <pdfaField:description>Start of validity</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>EndDate</pdfaField:name>
            <pdfaField:valueType>Date</pdfaField:valueType>
            <pdfaField:description>End of validity</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>IsTrusted</pdfaField:name>
            <pdfaField:valueType>Boolean</pdfaField:valueType>
            <pdfaField:description>Whether the certificate is trusted</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>RevocationStatus</pdfaField:name>
            <pdfaField:valueType>Seq Revocation</pdfaField:valueType>
            <pdfaField:description>Revocation checks</pdfaField:description>
          </rdf:li>
        </rdf:Seq>
        </pdfaType:field>
      </rdf:li>
      <rdf:li rdf:parseType="Resource">
        <pdfaType:type>Revocation</pdfaType:type>
        <pdfaType:namespaceURI>http://ns.adobe.com/archived-digitalsignatures/1.0/revocation/</pdfaType:namespaceURI>
        <pdfaType:prefix>adsRevocation</pdfaType:prefix>
        <pdfaType:description>A revocation check of a certificate</pdfaType:description>
        <pdfaType:field>
        <rdf:Seq>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>Type</pdfaField:name>
            <pdfaField:valueType>Text</pdfaField:valueType>
            <pdfaField:description>Kind of revocation check</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>Status</pdfaField:name>
            <pdfaField:valueType>Text</pdfaField:valueType>
            <pdfaField:description>Result of the check</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>StatusMessage</pdfaField:name>
            <pdfaField:valueType>Text</pdfaField:valueType>
            <pdfaField:description>Message of the check</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>Source</pdfaField:name>
            <pdfaField:valueType>Text</pdfaField:valueType>
            <pdfaField:description>Source of the check</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>FromDate</pdfaField:name>
            <pdfaField:valueType>Date</pdfaField:valueType>
            <pdfaField:description>Start of the check's validity</pdfaField:description>
          </rdf:li>
          <rdf:li rdf:parseType="Resource">
            <pdfaField:name>ToDate</pdfaField:name>
            <pdfaField:valueType>Date</pdfaField:valueType>
            <pdfaField:description>End of the check's validity</pdfaField:description>
          </rdf:li>
        </rdf:Seq>
        </pdfaType:field>
      </rdf:li>
    </rdf:Seq>
  </pdfaSchema:valueType>
</root>
