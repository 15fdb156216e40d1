/*
 * Handles an Author metadata element in two phases. validate logs an invalid message unless the
 * parent is a PDFResult or PackageFiles. It then tries to resolve the value through external data
 * services and replaces it with any non-empty result. prepare registers the author on the context
 * and appends a SetAuthor task to the parent's post tasks, so the task sees the value as validate
 * left it.
 */
package com.adobe.internal.ddxm.ddx.metadata;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.packages.PackageFiles;
import com.adobe.internal.ddxm.ddx.pdf.PDFResult;
import com.adobe.internal.ddxm.model.AuthorType;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.ddxm.task.metadata.SetAuthor;
import com.adobe.internal.pdfm.util.ExternalDataException;
import com.adobe.internal.pdfm.util.ExternalDataUtil;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.util.logging.Level;

public class Author extends AuthorType {
	private final static AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(Author.class);

	public Author() {
		super();
	}

	public void validate() {
		// The parent check only logs; validation continues and the value is still resolved.
		if (!(this.getParent() instanceof PDFResult) &&
				!(this.getParent() instanceof PackageFiles)) {
			this.getDdx().logInvalidMessage(  
					MsgUtil.getMsg(DDXMMsgSet.DDXM_S10001_METADATA_WRONG_PARENT), 
					LOGGER);
		}

		String authorName = null;

		try {
			authorName = 
				(String) ExternalDataUtil.getTypedObject(getValue(), 
						String.class, 
						this.getDdx()
							.getCollateralManager()
							.getExternalDataServices());

			// A null or empty result keeps the original value; for example, a value that resolves
			// to "" stays as written.
			if (authorName != null && authorName.length() != 0) {
				if (LOGGER.isLoggable(Level.FINER)) {
					LOGGER.finer(
							"Author" +
							" value=\"" + 
							this.getValue() + 
							"\" resolved to" +
							" \"" + 
							authorName +
							"\".");
				}
				this.setValue(authorName);
			}

		} catch (ExternalDataException e) {
			// An unresolved value is kept as it is.
		} 
	}
	

	/**
	 * Add a Task object to set the author to the parent and 
	 * register the author under the parent node's Context. 
	 * 
	 */
	public void prepare(Context context) {
		super.prepare(context);
		context.setAuthor(this);
		Task setAuthor = new SetAuthor(this);
		(this.getParent()).getPostTasks().add(setAuthor);
	}
	
}
