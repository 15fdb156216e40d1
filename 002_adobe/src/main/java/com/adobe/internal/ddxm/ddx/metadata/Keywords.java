/*
 * Handles a Keywords metadata element that holds a list of Keyword children. validate logs an
 * invalid message unless the parent is a PDFResult or PackageFiles. It then resolves each
 * keyword's value through the external data services, replacing a value only with a non-empty
 * result. prepare appends a single AddKeyword task covering the whole list to the parent's post
 * tasks. getChildren and setChildren expose the keyword list as the node's generic children.
 */
package com.adobe.internal.ddxm.ddx.metadata;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.packages.PackageFiles;
import com.adobe.internal.ddxm.ddx.pdf.PDFResult;
import com.adobe.internal.ddxm.model.KeywordsType;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.ddxm.task.metadata.AddKeyword;
import com.adobe.internal.pdfm.util.ExternalDataException;
import com.adobe.internal.pdfm.util.ExternalDataUtil;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

public class Keywords extends KeywordsType {
	private final static AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(Keywords.class);

	public Keywords() {
		super();
	}
	
	public void validate() {
		if (!(this.getParent() instanceof PDFResult) &&
				!(this.getParent() instanceof PackageFiles)) {
			this.getDdx().logInvalidMessage(  
					MsgUtil.getMsg(DDXMMsgSet.DDXM_S10001_METADATA_WRONG_PARENT), 
					LOGGER);
		}

		// Each child is converted and resolved on its own. A failed resolution skips only that
		// keyword, and the loop moves on to the next one.
		final Iterator itr = getChildren().iterator();
		while (itr.hasNext()) {
			KeywordsType.Keyword keyword = 
				(KeywordsType.Keyword) Node.convertChild(itr.next());

			String keyValue = null;

			try {
				keyValue = 
					(String) ExternalDataUtil.getTypedObject(keyword.getValue(), 
							String.class, 
							this.getDdx()
								.getCollateralManager()
								.getExternalDataServices());

				// A null or empty result leaves that keyword's value unchanged.
				if (keyValue != null && keyValue.length() != 0) {
					if (LOGGER.isLoggable(Level.FINER)) {
						LOGGER.finer(
								"Keyword" +
								" value=\"" + 
								keyword.getValue() + 
								"\" resolved to" +
								" \"" + 
								keyValue +
								"\".");
					}
					keyword.setValue(keyValue);
				}

			} catch (ExternalDataException e) {
				// An unresolved value is kept as it is.
			}
		}
	}


	/**
	 * Add a Task object to add keywords to the parent.
	 * 
	 */
	public void prepare(Context context) {
		super.prepare(context);
		Task addKeyword = new AddKeyword(this);
		(this.getParent()).getPostTasks().add(addKeyword);
	}
	
	public List getChildren(){
		return this.getKeyword();
	}
	public void setChildren(List children){
		// Unsetting first makes setChildren replace the list rather than append to it, so an empty
		// argument clears all keywords.
		this.unsetKeyword();
		this.getKeyword().addAll(children);
	}
}
