/*
 * Declares a model type whose content is one mixed list, plus nested interfaces that each join the
 * JAXB Element marker to one content type, so an object is both an element and readable through
 * that type.
 */
package com.adobe.internal.ddxm.model;

import java.util.List;

import javax.xml.bind.Element;

public  interface DDXType
{
  /**
   * Returns a raw List, so the compiler does not limit which objects it holds; callers must check
   * each entry's type before casting.
   */
  public List getAboutOrBookmarksOrComments();
  /**
   * Paired with unset; implementations decide what counts as set.
   */
  public boolean isSetAboutOrBookmarksOrComments();
  public void unsetAboutOrBookmarksOrComments();
  
  /**
   * Adds no members; it only combines Element with one content type, as each nested interface
   * below does.
   */
  public  interface About extends Element, AboutType 
  {  
  }
  
  public  interface Bookmarks extends Element, BookmarksType 
  {  
  }
  
  public  interface Comments extends Element, CommentsType 
  {  
  }
  
  public  interface DocumentInformation extends Element, DocInfoType 
  {  
  }
  
  public  interface DocumentText extends Element, DocumentTextType 
  {  
  }
  
  public  interface FileAttachments extends Element, FileAttachmentsResultType 
  {  
  }
  
  public  interface FilenameEncoding extends Element, FilenameEncodingType 
  {  
  }
  
  public  interface InitialViewProfile extends Element, InitialViewProfileType 
  {  
  }
  
  public  interface Links extends Element, LinksType 
  {  
  }
  
  public  interface Metadata extends Element, MetadataResultType 
  {  
  }
  
  public  interface PDF extends Element, PDFResultType 
  {  
  }
  
  public  interface PDFsFromBookmarks extends Element, PDFsFromBookmarksType 
  {  
  }
  
  public  interface PackageFiles extends Element, PackageFilesResultType 
  {  
  }
  
  public  interface PasswordAccessProfile extends Element, PasswordAccessProfileType 
  {  
  }
  
  public  interface PasswordEncryptionProfile extends Element, PasswordEncryptionProfileType 
  {  
  }
  
  public  interface StyleProfile extends Element, StyleProfileType 
  {  
  }
  
  public  interface TargetLocale extends Element, TargetLocaleType 
  {  
  }
}
