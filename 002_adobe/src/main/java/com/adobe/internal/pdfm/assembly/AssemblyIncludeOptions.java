package com.adobe.internal.pdfm.assembly;

import com.adobe.internal.pdftoolkit.services.manipulations.PMMOptions;

/**
 * Assembly inclusion options for component documents.
 */
public class AssemblyIncludeOptions
{
   /** include named pages */
   private boolean includeNamedPages;

   /** include document JavaScript */
   private boolean includeDocJS;

   /** include document attachments */
   private boolean includeDocAttachments;

   /** page labels options */
   private PageLabelOption pageLabelOption;

   /** PMM options */
   private PMMOptions pmmOptions;

   /**
    * This enum provides options for including page labels in the assembled document.
    */
   public enum PageLabelOption 
   { 
	   /** continue page labels between component documents */
	   CONTINUE,   
	   
	   /** preserve page labels across component documents */
	   PRESERVE
   }

   /** Default constructor. */
   public AssemblyIncludeOptions()
   {
      // Set default values.
      includeDocJS = true;
      // Document attachments, document JavaScript and named pages all default to included, so a
      // caller must opt out explicitly rather than opt in.
      includeDocAttachments = true;
      includeNamedPages = true;
      // Starts from every PMM option enabled; the merge of optional content configuration is then
      // switched on explicitly on top of that set.
      pmmOptions = PMMOptions.newInstanceAll();
      pmmOptions.enable(PMMOptions.MergeOCConfig);
      // PRESERVE is the default; callers that want numbering to run on across components must ask
      // for CONTINUE.
      pageLabelOption = PageLabelOption.PRESERVE;
   }

   /**
    * Returns <code>true</code> if document attachments should be included,
    * <code>false</code> otherwise.
    * @return <code>true</code> if document attachments should be included,
    * <code>false</code> otherwise
    */
   public boolean isIncludeDocAttachments()
   {
      return this.includeDocAttachments;
   }
   /**
    * Sets whether document attachments should be included.
    * @param includeDocAttachments if <code>true</code>, document attachments
    * are included.
    */
   public void setIncludeDocAttachments(boolean includeDocAttachments)
   {
      this.includeDocAttachments = includeDocAttachments;
   }
   /**
    * Returns <code>true</code> if document JavaScript should be included,
    * <code>false</code> otherwise.
    * @return <code>true</code> if document JavaScript should be included,
    * <code>false</code> otherwise
    */
   public boolean isIncludeDocJS()
   {
      return this.includeDocJS;
   }
   /**
    * Sets whether document JavaScript should be included.
    * @param includeDocJS if <code>true</code>, document JavaScript are included
    */
   public void setIncludeDocJS(boolean includeDocJS)
   {
      this.includeDocJS = includeDocJS;
   }
   /**
    * Returns <code>true</code> if named pages should be included,
    * <code>false</code> otherwise.
    * @return <code>true</code> if named pages should be included,
    * <code>false</code> otherwise
    */
   public boolean isIncludeNamedPages()
   {
      return this.includeNamedPages;
   }
   /**
    * Sets whether named pages should be included.
    * @param includeNamedPages if <code>true</code>, named pages are included
    */
   public void setIncludeNamedPages(boolean includeNamedPages)
   {
      this.includeNamedPages = includeNamedPages;
   }
   /**
    * Returns the page label option.
    * @return the pageLabelOption
    */
   public PageLabelOption getPageLabelOption()
   {
      return this.pageLabelOption;
   }
   /**
    * Sets the page label option.
    * @param pageLabelOption the pageLabelOption to set
    */
   public void setPageLabelOption(PageLabelOption pageLabelOption)
   {
      this.pageLabelOption = pageLabelOption;
   }
   /**
    * Returns the PMM options for assembly.
    * @return the PMM options for assembly
    */
   public PMMOptions getPMMOptions()
   {
      // Returns the held instance itself, so changes made through the returned object affect these
      // options directly.
      return this.pmmOptions;
   }
   /**
    * Sets the PMM options for assembly.
    * @param options the PMM options for assembly
    */
   public void setPMMOptions(PMMOptions options)
   {
      // A null argument is stored as given; nothing here restores the defaults.
      this.pmmOptions = options;
   }
}
