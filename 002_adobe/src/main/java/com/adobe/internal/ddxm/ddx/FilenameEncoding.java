package com.adobe.internal.ddxm.ddx;

import com.adobe.internal.ddxm.model.FilenameEncodingType;
import com.adobe.internal.pdfm.util.FilenameEncodings;

public class FilenameEncoding extends FilenameEncodingType
{		

	@Override
	public void prepare(final Context context)
	{
		// The first encoding after a replace request starts a fresh encoding set. The flag is then
		// cleared, so later encodings add to that set instead of replacing it again.
		String encoding = this.getEncoding();
		FilenameEncodings newEncodings = new FilenameEncodings();
		
		// replaceEncodings indicates that we should use a new one, not alter the current one
		if (context.isReplaceEncodings())
		{
			// Reset, but only once.
			context.setReplaceEncodings(false);
			context.setFilenameEncoding(newEncodings);
		}
		
		// now add the encoding in question.

        // Record the encoding used on import.
    	if (this.isUseOnImport())
    	{
    		// Marked for import here, and also added to the general list below.
    		context.getFilenameEncodings().setImportEncoding(encoding);
    	}

    	context.getFilenameEncodings().addFilenameEncoding(encoding);	
    		
	}
    
    public String toString()
    {
        return "{FilenameEncoding=" + getEncoding() + "}";
    }

}
