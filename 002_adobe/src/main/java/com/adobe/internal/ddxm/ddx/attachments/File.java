package com.adobe.internal.ddxm.ddx.attachments;

import com.adobe.internal.ddxm.model.FileType;
import com.adobe.internal.pdfm.util.ExternalDataException;
import com.adobe.internal.pdfm.util.ExternalDataUtil;
import com.adobe.internal.pdfm.util.FileUtil;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.util.logging.Level;

/**
 * A file name to attach to the PDF document.
 * 
 */
public class File extends FileType
{
    private static final AdobeLogger LOGGER = PDFMLogger
    .getAdobeLogger(File.class);

    /*
     * (non-Javadoc)
     * 
     * @see com.adobe.internal.ddxm.model.FileType#validate()
     */
    @Override
    public void validate()
    {
        super.validate();

        // A missing attribute and an empty one are both reported as the same required-attribute
        // error.
        if (!isSetFilename() || getFilename().length() == 0)
        {
            getDdx().logInvalidMessage(
                            MsgUtil
                            .getMsg(DDXMMsgSet.DDXM_S03009_ATTACH_FILENAME_ATTR_REQUIRED_ERROR),
                            LOGGER);
        }
        else
        {
            String fname = null;
            
            // check to see if the "filename" attribute references
            // other supplied data, and if so, resolves the content of
            // that data, and uses it as the filename.
            
            try
            {
                // When the value does not name supplied data the lookup throws, and the literal
                // filename is kept as written.
                fname = (String) ExternalDataUtil.getTypedObject(getFilename(), String.class, getDdx()
                                .getCollateralManager().getExternalDataServices());
                
                // if we resolve a non-blank string, assign it as
                // the new filename.
                
                if (fname != null && fname.length() != 0)
                {
                    if (LOGGER.isLoggable(Level.FINER))
                    {
                        LOGGER.finer("File filename=\"" + getFilename() + "\" resolved to \"" + fname + "\".");
                    }
                    
                    // The resolved value replaces the attribute, so later reads of getFilename,
                    // including the UCF check below, see the resolved name.
                    setFilename(fname);
                }
            }
            catch (ExternalDataException e)
            {
                // expected - swallow
            }
        }

        // Validate against current restriction defined in UCF spec

        if(!FileUtil.isValidUCFFileName(getFilename()))
        {
            // This check runs even after the required-attribute error above, so a missing filename
            // can be reported twice.
            getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S20015_INVALID_FILE_NAME,"file",getFilename()), LOGGER);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.adobe.internal.ddxm.ddx.Node#toString()
     */
    public String toString()
    {
        return "{File=" + getFilename() + "}";
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.adobe.internal.ddxm.ddx.Node#getLocatorID()
     */
    public String getLocatorID()
    {
        return getDDXElementName() + "[@filename=\"" + getFilename() + "\"]";
    }
}
