package com.adobe.internal.pdfm.assembly;

import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.NotAPDFException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.docbuilder.DocBuilder;
import com.adobe.internal.pdfm.docbuilder.DocBuilderException;
import com.adobe.internal.pdfm.docbuilder.Settings;
import com.adobe.internal.pdfm.io.Store;
import com.adobe.internal.pdfm.util.PDFProperties;
import com.adobe.internal.pdfm.util.PageException;
import com.adobe.internal.pdfm.util.PageRange;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;

import java.io.IOException;
import java.util.List;

/**
 * This class represents a single component document of an assembly.
 */
public class ComponentDocument
{
   /**
    * The <code>PDFMDocHandle</code> object representing this component
    * document.
    */
   private PDFMDocHandle docHandle;
   
   /** the pages of this component */
   private PageSet pageSet = null;
   
   /** 
    * Original source pages string passed by the client, used when generating the final PDF's OP
    * dictionary /Resource array 
    */
   private String sourcePages = null;
   
   /** true if this component should be included in the TOC */
   private boolean includeInTOC = true;
   
   /** 
    * If this component is included in the TOC, this is the bookmark title to
    * use. If this is <code>null</code>, the document name is used.
    */
   private String bookmarkTitle = null;
   
   /** doc aliases for packages */
   private List<String> aliases = null;
   
   /** inclusion options */
   private AssemblyIncludeOptions options;

   /** page labels */
   private boolean preservePageLabels = true;
   
   /** is this a base document or not */
   private boolean baseDocument = false;
   
   /** generally used when we don't strip NotCoveredXFA */
   private boolean componentRequired = true;

   /** is this a read-only document */
   private boolean readOnly = false;
   
   /** strip XFA from the component */
   private boolean stripXFA = false;
   
   /** flatten XFA form fields */
   private boolean flattenXFAForm = false;
   
   /** flatten AcroForm form fields */
   private boolean flattenForm = false;
   
   /** whether this document has page labels */
   private boolean hasPageLabels = false;
   
   /** the effective page range which is added to the pdf list */
   private PageRange resultPageRange = null;
   
   /** number of pages in the assembled document for this component */
   private int numPagesInAssembly = 0;

   /** top-level layer label */
   private String topLevelLayerLabel = null;

   /** whether this document is assembled */
   private boolean assembled = false;

   /** the assembled PDF document */
   private PDFDocument pdf = null;

   /** PDF properties **/
   private PDFProperties pdfProperties = new PDFProperties();

   /**
    * Constructs a <code>ComponentDocument</code> with the given 
    * <code>docHandle</code> and default page range which includes all the pages
    *  of the document.
    * @param docHandle a <code>PDFMDocHandle</code> representing the document
    */
   public ComponentDocument(PDFMDocHandle docHandle)
   {
       // Null page set and null source pages; the delegate constructor replaces the null page set
       // with a default PageSet.
       this(docHandle, null, null);
   }

   /**
    * Constructs a <code>ComponentDocument</code> with the given 
    * <code>docHandle</code> and <code>pageSet</code>.
    * @param docHandle a <code>PDFMDocHandle</code> representing the document
    * @param pageSet a <code>PageSet</code> representing the selected pages of
    * the document
    * @param sourcePages the original source pages string passed to the task.
    * This is used when generating the final PDF's OP dictionary /Resource
    * array, and is a possibly null pointer. 
    */
   public ComponentDocument(PDFMDocHandle docHandle,
                            PageSet pageSet,
                            String sourcePages)
   {
       this.docHandle = docHandle;
       this.pageSet = pageSet;
       this.sourcePages = sourcePages;
       // Guarantees pageSet is never null after construction, so callers can use it without
       // checking.
       if (this.pageSet == null)
       {
          try
          {
             this.pageSet = new PageSet();
          }
          catch (PageException ex)
          {
             // Should never happen
             throw new RuntimeException(ex);
          }
       }
       // Every component gets its own default options instance; sharing one between components
       // would let a change to one component leak into the others.
       options = new AssemblyIncludeOptions();
   }


   /**
    * Returns the name of this <code>ComponentDocument</code>, relative to the
    * close source directory, including any embedded folder path.
    * @return a <code>String</code> object representing the name
    */
   public String getName()
   {
       return docHandle.getName();
   }

   /**
    * Returns the display name of this <code>ComponentDocument</code>, but more
    * suitable for display to a user. For example, with embedded folders,
    * the display name does not include the folder name, while the name does.
    * @return a <code>String</code> object representing the name
    */
   public String getDisplayName()
   {
       return docHandle.getDisplayName();
   }

    
   /**
    * Acquires a <code>PDFDocument</code> object representing the PDF version
    * of this <code>ComponentDocument</code>, available through {@link #getPDF()}.
    * It should be released with {@link #releasePDF()}.
    * @param options a Settings object that controls many aspects of
    * the conversion to PDF
    * @param convertedList where to put necessary PDF conversions for later
    * removal
    * @throws DocBuilderException on an error during PDF conversion
    * @throws DocumentException if unable to open a PDF document or parse a package
    * @throws IOException on I/O errors
    * @throws NotAPDFException if not a PDF
    */
   public void acquirePDF(Settings options, List<Store> convertedList) throws
        DocBuilderException, DocumentException, IOException
   {
      try
      {
          // A PDF source opens directly; anything else is caught and converted below.
          this.pdf = this.docHandle.acquirePDF();
      }
      catch (NotAPDFException e)
      {
          /*
           * Not a PDF, so convert it.
           */
          if (docHandle.getIsPackageFile())
              throw e;
          // Conversion replaces the handle, so after this getDocHandle returns the converted
          // document, not the one originally given.
          docHandle = DocBuilder.makePDF(docHandle, options);
          if (convertedList != null)
              convertedList.add(docHandle.getStore());
          this.pdf =  this.docHandle.acquirePDF();
      }
   }


   /** Releases the acquired <code>PDFDocument</code>.
    * @throws DocumentException if unable to release the PDF
    * @throws IOException on I/O errors
    */
   public void releasePDF() throws DocumentException, IOException
   {
      // Releasing only when a PDF is held makes repeated calls harmless and keeps acquire and
      // release balanced.
      if (this.pdf != null)
      {
         this.docHandle.releasePDF();
         this.pdf = null;
      }
   }

   /** @return true if we should preserve page labels */
   public boolean isPreservePageLabels()
   {
      return this.preservePageLabels;
   }

   /** 
    * Sets whether we should preserve page labels.
    * @param preservePageLabels whether to preserve page labels
    */
   public void setPreservePageLabels(boolean preservePageLabels)
   {
      this.preservePageLabels = preservePageLabels;
   }

   /** @return the docHandle */
   public PDFMDocHandle getDocHandle()
   {
      return this.docHandle;
   }
      
   /**
    * @param docHandle the docHandle to set
    */
   public void setDocHandle(PDFMDocHandle docHandle)
   {
      this.docHandle = docHandle;
      // The cached PDF belonged to the old handle, so it is dropped without being released;
      // release it before swapping if it was acquired.
      this.pdf = null;
   }

   /** Returns any aliases for this document. */
   public List<String> getAliases()
   {
      return this.aliases;
   }
   /** Sets aliases for this document. */
   public void setAliases(List<String> aliases)
   {
      this.aliases = aliases;
   }
   /** 
    * Returns <code>true</code> if this is the base document of the assembly,
    * <code>false</code> otherwise.
    */
   public boolean isBaseDocument()
   {
      return this.baseDocument;
   }
   /** 
    * Sets whether this is the base document of the assembly.
    */
   public void setBaseDocument(boolean baseDocument)
   {
      this.baseDocument = baseDocument;
   }

   /**
    * @return the bookmarkTitle
    */
   public String getBookmarkTitle()
   {
      return this.bookmarkTitle;
   }


   /**
    * @param bookmarkTitle the bookmarkTitle to set
    */
   public void setBookmarkTitle(String bookmarkTitle)
   {
      this.bookmarkTitle = bookmarkTitle;
   }


   /**
    * @return the stripXFA
    */
   public boolean isStripXFA()
   {
      return this.stripXFA;
   }


   /**
    * @param stripXFA the stripXFA to set
    */
   public void setStripXFA(boolean stripXFA)
   {
      this.stripXFA = stripXFA;
   }


   /**
    * @return the flattenXFAForm
    */
   public boolean isFlattenXFAForm()
   {
      return this.flattenXFAForm;
   }


   /**
    * @param flattenXFAForm the flattenXFAForm to set
    */
   public void setFlattenXFAForm(boolean flattenXFAForm)
   {
      this.flattenXFAForm = flattenXFAForm;
   }


   /**
    * @return the flattenForm
    */
   public boolean isFlattenForm()
   {
      return this.flattenForm;
   }


   /**
    * @param flattenForm the flattenForm to set
    */
   public void setFlattenForm(boolean flattenForm)
   {
      this.flattenForm = flattenForm;
   }


   /**
    * @return the hasPageLabels
    */
   public boolean isHasPageLabels()
   {
      return this.hasPageLabels;
   }


   /**
    * @param hasPageLabels the hasPageLabels to set
    */
   public void setHasPageLabels(boolean hasPageLabels)
   {
      this.hasPageLabels = hasPageLabels;
   }


   /** @return the includeInTOC */
   public boolean isIncludeInTOC()
   {
      return this.includeInTOC;
   }

   
   /** @param includeInTOC the includeInTOC to set */
   public void setIncludeInTOC(boolean includeInTOC)
   {
      this.includeInTOC = includeInTOC;
   }


   /**
    * @return numPagesInAssembly
    */
   public int getNumPagesInAssembly()
   {
      return this.numPagesInAssembly;
   }

   
   /**
    * @param numPagesInAssembly the number of pages in the assembled document
    *        for this component
    */
   public void setNumPagesInAssembly(int numPagesInAssembly)
   {
      this.numPagesInAssembly = numPagesInAssembly;
   }


   /**
    * @return the options
    */
   public AssemblyIncludeOptions getOptions()
   {
      return this.options;
   }


   /**
    * @param options the options to set
    */
   public void setOptions(AssemblyIncludeOptions options)
   {
      this.options = options;
   }


   /**
    * @return the resultPageRange
    */
   public PageRange getResultPageRange()
   {
      return this.resultPageRange;
   }


   /**
    * @param resultPageRange the resultPageRange to set
    */
   public void setResultPageRange(PageRange resultPageRange)
   {
      this.resultPageRange = resultPageRange;
   }


   /**
    * Returns the PageSet representation of the selected pages of the document.
    * @return a <code>pageSet</code> object representing the selected pages
    */
   public PageSet getPageSet()
   {
      return this.pageSet;
   }


   /**
    * Sets the page-set of the component document
    * @param pageSet the page-set to set
    */
   public void setPageSet(PageSet pageSet)
   {
      this.pageSet = pageSet;
      // Same rule as the constructor: a null page set becomes a default PageSet.
      if (this.pageSet == null)
      {
         try
         {
            this.pageSet = new PageSet();
         }
         catch (PageException ex)
         {
            // This should never happen.
            throw new RuntimeException(ex);
         }
      }
   }

   /**
    * Method to get PDF document.
    * @return PDFDocument
    */
   public PDFDocument getPDF()
   {
      return this.pdf;
   }

   /**
    * Method to set PDF document.
    * @param pdfDoc PDFDocument
    */
   public void setPDF(PDFDocument pdfDoc)
   {
      // Setting the PDF directly bypasses acquirePDF, so releasePDF will then release the current
      // handle even though it never acquired.
      this.pdf = pdfDoc;
   }

   /**
    * Method to get cached PDF properties.
    * @return PDFProperties
    */
   public PDFProperties getPDFProperties()
   {
      return this.pdfProperties;
   }

   /**
    * Method to set cached PDF properties.
    * @param pdfProps PDFProperties
    */
   public void setPDFProperties(PDFProperties pdfProps)
   {
      this.pdfProperties = pdfProps;
   }

   /** @return the readOnly */
   public boolean isReadOnly()
   {
      return this.readOnly;
   }

   /** @param readOnly the readOnly to set */
   public void setReadOnly(boolean readOnly)
   {
      this.readOnly = readOnly;
   }

   /** @return topLevelLayerLabel */
   public String getTopLevelLayerLabel()
   {
      return this.topLevelLayerLabel;
   }

   /** @param topLevelLayerLabel the topLevelLayerLabel to set */
   public void setTopLevelLayerLabel(String topLevelLayerLabel)
   {
      this.topLevelLayerLabel = topLevelLayerLabel;
   }

   /**
    * Method to check if the document is assembled.
    * @return boolean
    */
   public boolean isAssembled()
   {
      return this.assembled;
   }

   /**
    * Method to set the document as assembled.
    * @param assembled the boolean to set
    */
   public void setAssembled(boolean assembled)
   {
      this.assembled = assembled;
   }

   /**
    * @return Whether this component cannot be stripped without impairing
    * the meaning of other important components.
    */
   public boolean isComponentRequired()
   {
      return this.componentRequired;
   }

   /**
    * Behave as if this component has no NotCoveredXFA page ranges.
    * @param required of XFA NotCovered pages.
    */
   public void setComponentRequired(boolean required)
   {
      this.componentRequired = required;
   }
   
   /**
    * Original source pages string passed by the client, used when generating the final PDF's OP
    * dictionary /Resource array 
    */
   public String getSourcePages()
   {
       return this.sourcePages;
   }
   
   /**
    * Set the original source pages string passed by the client, used when generating the final
    * PDF's OP dictionary /Resource array. This can be set to null if the client passed no pages
    * string for the component.
    */
   public void setSourcePages(String sourcePages)
   {
       this.sourcePages = sourcePages;
   }
}
