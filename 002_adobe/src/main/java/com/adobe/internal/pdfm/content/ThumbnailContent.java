/*
 * Holds a named thumbnail source and turns it, on demand, into a PDF image XObject for a target
 * document. getXobject reads an image from an InputStreamHandle with ImageIO and shrinks it with
 * resampleDimensions when it exceeds the 170x90 box. It then converts the image with ImageManager
 * into the document acquired from the PDFMDocHandle. A non-null result is cached in xobject and
 * returned by later calls, and setXobject can replace it.
 */
package com.adobe.internal.pdfm.content;

import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectImage;
import com.adobe.internal.pdftoolkit.services.imageconversion.ImageManager;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class ThumbnailContent 
{
    private String name = null;
    private Handle handle = null;
    /**
     * Null until getXobject builds an image or setXobject supplies one; while null, every
     * getXobject call tries to build it again.
     */
    private PDFXObjectImage xobject = null;
    
    private static final int MAX_VIEW_WIDTH = 170;
    private static final int MAX_VIEW_HEIGHT = 90;
    
    private ThumbnailContent()
    {
        
    }
    
    public ThumbnailContent(String name)
    {
        this(name, null);
    }
    
    /**
     * The handle may be null, in which case getXobject builds no image and returns null.
     */
    public ThumbnailContent(String name, Handle handle)
    {
        this.name = name;
        this.handle = handle;
    }
    
    public String getName()
    {
        return name;
    }
    
    public Handle getHandle()
    {
        if(handle == null);
            
        return handle;
    }
    
    public void setHandle(Handle handle)
    {
       this.handle = handle; 
    }
    
    public PDFXObjectImage getXobject(PDFMDocHandle pdfHandle) throws DocumentException, IOException, PDFException
    {
        // Once the cache is filled, the image stays tied to the document acquired on the first
        // successful call, even if a later call passes a different pdfHandle.
        if(xobject == null)
        {   
            InputStream is = null;
            PDFDocument pdf = null;
            PDFDocument pdfThumb = null;
            try
            {
                // The document is acquired before the handle type is checked, so it is acquired
                // and then released even when no image results.
                pdf = pdfHandle.acquirePDF();
                // Only InputStreamHandle sources produce an image; for any other handle type
                // xobject stays null.
                if(!(getHandle() instanceof PDFMDocHandle))
                {
                    if(getHandle() instanceof InputStreamHandle)
                    {
                        is = ((InputStreamHandle)getHandle()).acquireInputStream();
                        
                        // ImageIO.read returns null for a stream it cannot decode.
                        BufferedImage bim = ImageIO.read(is);
                        if(bim == null)
                            throw new DocumentException("Thumbnail image format is not supported: " + name);
                        // Images larger than the view box are scaled down before conversion.
                        int[] dims = resampleDimensions(bim.getWidth(), bim.getHeight());
                        if(dims != null)
                        {
                            // Truncation in resampleDimensions can give zero for very thin images,
                            // e.g. 10000x1 gives height (int)(170*0.0001) = 0, which is raised to
                            // 1 here.
                            int w = Math.max(1, dims[0]);
                            int h = Math.max(1, dims[1]);
                            // An ARGB buffer is used only when the source has alpha, so
                            // transparency survives the redraw.
                            BufferedImage scaled = new BufferedImage(w, h,
                                bim.getColorModel().hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
                            Graphics2D g = scaled.createGraphics();
                            try
                            {
                                g.drawImage(bim, 0, 0, w, h, null);
                            }
                            finally
                            {
                                // The graphics context is freed even if drawImage throws.
                                g.dispose();
                            }
                            bim = scaled;
                        }
                        xobject = ImageManager.getPDFImage(bim, pdf);
                    }
                }
            }
            finally 
            {
                // Each release is guarded by its acquire having succeeded, so a failure part-way
                // through releases only what was taken.
                if(pdf != null)
                {
                    pdfHandle.releasePDF();
                }
                if(pdfThumb != null)
                {
                    ((PDFMDocHandle)getHandle()).releasePDF();
                }
                if(is != null)
                    ((InputStreamHandle)getHandle()).releaseInputStream();
            }
        }        
        return xobject;
    }
    
    public void setXobject(PDFXObjectImage xobject)
    {
        this.xobject = xobject;
    }
    
    /**
     * Returns null when the image already fits both limits; otherwise the longer side is set to
     * its limit and the other side scaled by the aspect ratio. Example: 400x100 gives ratio 0.25,
     * so 170x42; 200x400 gives ratio 0.5, so 45x90.
     */
    private int[] resampleDimensions(int imageWidth, int imageHeight)
    {
        int[] result = new int[2];
        
        if(imageWidth <= MAX_VIEW_WIDTH && imageHeight <= MAX_VIEW_HEIGHT)
            return null;
                
        // A square image becomes 90x90, using the smaller of the two limits for both sides.
        if(imageWidth == imageHeight)
        {
            int min = MAX_VIEW_HEIGHT;
            result[0] = min;
            result[1] = min;           
        }
        else if(imageWidth > imageHeight)
        {
            result[0] = MAX_VIEW_WIDTH;
            double ratio = (double)imageHeight / (double)imageWidth;
            result[1] = (int)((double)MAX_VIEW_WIDTH * ratio);
        }
        else 
        {
            double ratio = (double)imageWidth / (double)imageHeight;
            result[0] = (int)((double)MAX_VIEW_HEIGHT * ratio);
            result[1] = MAX_VIEW_HEIGHT;   
        }
        
        return result;
    }
}
