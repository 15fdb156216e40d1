/*
 * A unit of work run against a single PDFMDocHandle.
 */
package com.adobe.internal.pdfm;

import java.io.IOException;

public  interface PDFMDocHandleTask
{
  void execute(PDFMDocHandle handle) throws IOException, TaskException;
}
