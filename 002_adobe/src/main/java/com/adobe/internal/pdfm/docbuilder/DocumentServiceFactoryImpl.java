/*
 * Default factory that DocumentServiceFactory falls back to when its system property is unset or
 * names a class that cannot be loaded or instantiated. Every getter throws NoServiceException
 * naming the requested service, so under this factory DocBuilder.makePDF succeeds only for PDF
 * input, which it returns before requesting any service.
 */
package com.adobe.internal.pdfm.docbuilder;

import com.adobe.logging.MsgUtil;
import com.adobe.service.pdfm.client.PDFMMsgSet;

public class DocumentServiceFactoryImpl extends
		 DocumentServiceFactory {
    
	@Override
	public ReaderExtensionsService getReaderExtensionsService() throws DocBuilderException {
		throw new NoServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_W25002_NO_SERVICE, "ReaderExtensions"));
	}
    
	@Override
	public PDFGeneratorService getPDFGeneratorService() throws DocBuilderException {
		// DocBuilder.makePDF reaches this for any source that is neither PDF nor XDP.
		throw new NoServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_W25002_NO_SERVICE, "PDFGenerator"));
	}
    
	@Override
	public FormsService getFormsService() throws DocBuilderException {
		// DocBuilder.makePDF reaches this for XDP sources.
		throw new NoServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_W25002_NO_SERVICE, "Forms"));
	}

	@Override
	public OutputService getOutputService() throws DocBuilderException {
		throw new NoServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_W25002_NO_SERVICE, "Output"));
	}

	@Override
	public SignatureService getSignatureService() throws DocBuilderException {
		throw new NoServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_W25002_NO_SERVICE, "Signature"));
	}

	@Override
	public IOUtilService getIOUtilService() throws DocBuilderException {
		throw new NoServiceException(MsgUtil.getMsg(PDFMMsgSet.PDFM_W25002_NO_SERVICE, "IOUtil"));
	}
}
