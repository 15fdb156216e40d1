package com.adobe.internal.pdfm.metadata;

import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.util.exceptions.PDFMException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.xmpsatellite.MetadataFactory;
import com.adobe.logging.MsgUtil;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * This class provides APIs for modifying PDF 
 * metadata.
 * 
 */
public class MetadataJavaImpl implements Metadata
{
    private PDFMDocHandle mHandle = null;
    
    
    /**
     * The constructor that takes a document handle as a parameter.
     * @param h The document handle to get metadata on.
     */
    public MetadataJavaImpl(PDFMDocHandle h)
    {
        mHandle = h;
    }
    
    /**
     * Set author of pdf doc.
     * @param author_str The author string
     * @throws MetadataException If there was an error on setting the author.
     * 
     */
    public void SetAuthor(String author_str)
            throws MetadataException
    {
        // The argument Class objects are loaded lazily and cached in static fields; concurrent
        // first calls may each load the class, which gives the same result.
        oneArgNoReturn(mHandle,author_str,stringClass==null?(stringClass =loadClass("java.lang.String")):stringClass, "setAuthor",true);
    }

    /**
     * Get author of pdf doc.
     * @return String value of author.
     * @throws MetadataException If there was an error on getting the author.
     * 
     */
    public String GetAuthor()
            throws MetadataException
    {
        return (String) noArgWithReturn(mHandle,"getAuthor",false);
    }

    
    /**
     * Removes metadata author from document.
     * @throws MetadataException If there was an error on removing the author.
     * 
     */
    public void RemoveAuthor()
            throws MetadataException
    {
        noArgNoReturn(mHandle,"removeAuthors",true);        
    }

    /**
     * Set title of pdf
     * @param title_str the title to set
     * @throws MetadataException If there was an error on setting the title.
     * 
     */
    public void SetTitle( String title_str )
    throws MetadataException
    {
        oneArgNoReturn(mHandle,title_str,stringClass==null?(stringClass =loadClass("java.lang.String")):stringClass, "setTitle",true);        
    }
    


    /**
     * Get the title of pdf doc.
     * @return String value of title.
     * @throws MetadataException If there was an error on getting the title.
     * 
     */
    public String GetTitle()
    throws MetadataException
    {
        return (String)noArgWithReturn(mHandle,"getTitle",false);        
    }

    /**
     * Removes metadata title from document.
     * @throws MetadataException If there was an error removing the title.
     * 
     */
    public void RemoveTitle( )
    throws MetadataException
    {
        noArgNoReturn(mHandle,"removeTitle",true);
    }
    /**
     * Set description of pdf doc.
     * @param description_str the description to set. 
     * @throws MetadataException If there was an error on setting the description.
     * 
     */
   public void SetDescription(String description_str)
    throws MetadataException
    {
        // The description is stored in the metadata subject field, and get and remove use the same
        // field.
        oneArgNoReturn(mHandle,description_str,stringClass==null?(stringClass =loadClass("java.lang.String")):stringClass, "setSubject",true);        
        
    }

    /**
     * Get description of pdf doc.
     * @return String value of descripton.
     * @throws MetadataException If there was an error retrieving the description.
     * 
     */
    public String GetDescription()
    throws MetadataException
    {
        return (String)noArgWithReturn(mHandle,"getSubject",false);        
    }

    /**
     * Removes metadata description from document.
     * @throws MetadataException If there was an error removing the description.
     * 
     */
    public void RemoveDescription()
    throws MetadataException
    {
        noArgNoReturn(mHandle,"removeSubject",true);
    }
    

    /**
     * Add extra keyword to pdf
     * @param keyword_str the keyword to set
     * @throws MetadataException If there was an error adding the keyword.
     * 
     */
    public void AddKeyword(String keyword_str)
    throws MetadataException
    {
        // The keyword is trimmed before it is stored; a null keyword throws NullPointerException
        // here, outside the wrapped error handling.
        oneArgNoReturn(mHandle,keyword_str.trim(),stringClass==null?(stringClass =loadClass("java.lang.String")):stringClass, "addKeyword",true);
        
    }


    /**
     *Remove all keywords from pdf
     * @throws MetadataException If there was an error removing the keywords.
     * 
     */
    public void RemoveKeywords()
    throws MetadataException
    {
        noArgNoReturn(mHandle,"removeKeywords",true);
    }
    
   /**
    * get keywords as a list
    * @return res keywords as a list.
    * @throws MetadataException If there was an error retrieving the keywords.
    * 
    */
    public List GetKeywords()
    throws MetadataException
    {
        return (List)noArgWithReturn(mHandle,"getKeywordsAsList",false);
        
    }


    /**
     * returns the modDate
     * @return getModDate
     * @throws MetadataException If there was an error retrieving the modifiedDate.
     * 
     */
    public Calendar GetModDate()
    throws MetadataException
    {
        return (Calendar)noArgWithReturn(mHandle,"getModDate",false);
    }

    /**
     * Sets the moddate of the pdf.
     * @param modDate_str the modification date
     * @throws MetadataException  If there was an error setting the date.
     * 
     */
    public void SetModDate(final Calendar modDate_str)
    throws MetadataException
    {
        oneArgNoReturn(mHandle,modDate_str,calendarClass==null?(calendarClass =loadClass("java.util.Calendar")):calendarClass, "setModDate",true); 
    }

    
    /**
     * returns the CreationDate
     * @return getCreationDate
     * @throws MetadataException If there was an error retrieving the date.
     * 
     */
    public Calendar GetCreationDate()
    throws MetadataException
    {
        return (Calendar)noArgWithReturn(mHandle,"getCreationDate",false);
    }

    /**
     * Sets the creation date of the pdf.
     * @param creationDate_str the creation date.
     * @throws MetadataException  If there was an error setting the date.
     * 
     */
    public void SetCreationDate(final Calendar creationDate_str)
    throws MetadataException
    {
        oneArgNoReturn(mHandle,creationDate_str,calendarClass==null?(calendarClass =loadClass("java.util.Calendar")):calendarClass, "setCreationDate",true); 
        
    }


    /**
     * Returns the Producer of pdf  if not present, will return a null string
     * @return producer
     * @throws MetadataException if there was an error retrieving the producer.
     * 
     */
    public String GetProducer()
            throws MetadataException
    {
        return (String)noArgWithReturn(mHandle,"getProducer",false);
        
    }


    /**
     * Returns the Creator of pdf.
     * @return creator
     * @throws MetadataException If there was an error retrieving the creator.
     * 
     */
    public String GetCreator()
            throws MetadataException
    {
        return (String)noArgWithReturn(mHandle,"getCreator",false);
    }

    /**
     * Updates the ID of a pdf doc. if Id is present, keeps the inputId intact and 
     * modifies the modifiedId part. wil enforce unique ID if update not
     * possible.
     * 
     */
    public void UpdateIDs() throws MetadataException
    {
        // A fresh Random is passed so the callee can generate new ID bytes.
        oneArgNoReturn(mHandle, new Random(), randomClass==null?(randomClass=loadClass("java.util.Random")):randomClass, "updateIDs" , true );    
    }

    static Class stringClass;
    static Class calendarClass;
    static Class randomClass;
    static Class outputStreamClass;
    static Class inputStreamClass;
    
    /** 
     * Gets the XMP metadata from the PDF Doc as byte array.
     * @return Byte array containing the XMP data.
     * @throws MetadataException
     *                 If the metadata operation failed.
     */
    public byte[]  GetXMP()  throws MetadataException 
    {
        //get it by setting up the output stream.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Export is read-only, so no commit is made; the bytes written into the stream are
        // returned after release.
        oneArgNoReturn(mHandle, bos, outputStreamClass==null?(outputStreamClass=loadClass("java.io.OutputStream")):outputStreamClass, "exportXMP", false);
        return bos.toByteArray();
    }

    /**
     * Sets the XMP metadata to the PDF Doc.
     * Note that this API would only set XMP metadata so what ever is passed in
     * already has to be a valid XMP.
     * @param newXMP inputStream containing the new XMP. This should be a valid XMP.
     * @throws MetadataException
     *                 If the metadata operation failed.
     */
    public void SetXMP(InputStream newXMP)  throws MetadataException 
    {
        // The stream is read by importXMP and is not closed here; the caller still owns it.
        oneArgNoReturn(mHandle, newXMP, inputStreamClass==null?(inputStreamClass=loadClass("java.io.InputStream")):inputStreamClass, "importXMP", true);
    }
    

    /**
     * Executes an operation using the xmpsatellite reflectively that takes one arg and has no return.
     * @param h document handle 
     * @param obj	object that represents the arguments
     * @param c Class type of the argument according to the <TT>Object</TT> passed in.
     * @param methodName The name of the method to invoke.
     * @param needsCommit Pass in true if the internals of the call called require a commit (this case) 
     * a false value if it just returns info.
     * @throws MetadataException
     */
    private void oneArgNoReturn(PDFMDocHandle h, Object obj, Class c, String methodName, boolean needsCommit) throws MetadataException 
    {
        com.adobe.internal.xmpsatellite.Metadata md = null;
        
        try
        {
            // acquirePDF() must always be matched by releasePDF(), which the finally block does on
            // every path, including failures.
            md = MetadataFactory.getMetadataFromDoc(h.acquirePDF());
            // The method is looked up by exact parameter type c, so c must be the declared
            // parameter type (for example OutputStream, not ByteArrayOutputStream), or
            // NoSuchMethodException follows.
            Method m = md.getClass().getMethod(methodName, c);
            m.invoke(md,obj);
        }
        catch (IllegalAccessException ex)
        {
            throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, methodName, h.getPDFName()), ex);
        }
        catch (InvocationTargetException ex)
        {
            // The target exception is unwrapped so the cause shows the real failure inside the
            // metadata call, not the reflection wrapper.
            throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, methodName, h.getPDFName()), ex.getTargetException());
        }
        catch (NoSuchMethodException ex)
        {
            throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, methodName, h.getPDFName()), ex);
        }
        catch (PDFException ex)
        {
            throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, methodName, h.getPDFName()), ex);
        }
        catch (IOException ex)
        {
            throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, methodName, h.getPDFName()), ex);
        }
        catch(PDFMException ex)
        {
            throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, methodName, h.getPDFName()), ex);
        }
        finally
        {
            try
            {
                // Commit runs even when the invoked call threw, as long as the metadata object was
                // obtained; read-only calls pass false and skip it.
                if (md != null && needsCommit)
                {
                    md.commit();
                }
                // If commit throws, releasePDF() is skipped for this call.
                h.releasePDF();
            }
            catch (PDFException ex)
            {
                // An exception thrown here replaces any exception already propagating from the try
                // block.
                throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, methodName, h.getPDFName()), ex);
            }
            catch (DocumentException ex)
            {
                throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, methodName, h.getPDFName()), ex);
            }
            catch (IOException ex)
            {
                throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, methodName, h.getPDFName()), ex);
            }
        }
    }
    
    /**
     * Executes an operation using the xmpsatellite reflectively that takes takes no arguments and 
     * returns the result.
     * @param h document handle 
     * @param methodName The name of the method to invoke.
     * @param needsCommit Specifies if the invoked code needs commit (if it modifies state or not).
     * @return result of the call. 
     * @throws MetadataException
     */
    private Object noArgWithReturn(PDFMDocHandle h, String methodName, boolean needsCommit) 
        throws MetadataException
    {
        Object result = null;
        com.adobe.internal.xmpsatellite.Metadata md = null;
        
        try
        {
            md = MetadataFactory.getMetadataFromDoc(h.acquirePDF());
            Method m = md.getClass().getMethod(methodName);
            // Returns null when the metadata method returns null, for example when a value is
            // absent.
            result = m.invoke(md);
        }
        catch (IllegalAccessException ex)
        {
            throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, methodName, h.getPDFName()), ex);
        }
        catch (InvocationTargetException ex)
        {
            throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, methodName, h.getPDFName()), ex.getTargetException());
        }
        catch (NoSuchMethodException ex)
        {
            throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, methodName, h.getPDFName()), ex);
        }
        catch (PDFException ex)
        {
            throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, methodName, h.getPDFName()), ex);
        }
        catch (IOException ex)
        {
            throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, methodName, h.getPDFName()), ex);
        }
        catch(PDFMException ex)
        {
            throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, methodName, h.getPDFName()), ex);
        }
        finally
        {
            try
            {
                if (md != null && needsCommit)
                {
                    md.commit();
                }
                h.releasePDF();
            }
            catch (DocumentException ex)
            {
                throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, methodName, h.getPDFName()), ex);
            }
            catch (IOException ex)
            {
                throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, methodName, h.getPDFName()), ex);
            }
            catch (PDFException ex)
            {
                throw new MetadataException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S10004_METADATA_OPERATION_FAILED, methodName, h.getPDFName()), ex);
            }
        }
        
        return result;
    }
    
    /**
     * Calls an operation using the xmpsatellite code reflectively that takes no arguments and does not return a value. 
     * Arguments are not required since all needed data is retrieved through the document handle.
     * @param h the document handle.
     * @param methodName the name of the method to call. 
     * @param needsCommit specifies if the invoked code needs commit (if it modifies state or not).
     * @throws MetadataException
     */
    private void noArgNoReturn(PDFMDocHandle h, String methodName, boolean needsCommit) 
        throws MetadataException
    {
        // Any value returned is discarded.
        noArgWithReturn(h,methodName,needsCommit);
    }
    
    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException ex)
        {
            // A missing core class is reported as an Error carrying the original exception as its
            // cause, since callers declare only MetadataException.
            throw (NoClassDefFoundError) (new NoClassDefFoundError().initCause(ex));
        }
    }
}
