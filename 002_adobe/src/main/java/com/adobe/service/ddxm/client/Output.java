/*
 * Collects one job's results: named documents, throwables by name, a job log document, and lists
 * of successful and failed blocks and documents. These are linked through parentResultNames, which
 * maps each document to its result block. markAsFailed moves a block from successful to failed,
 * and cleanupFailures then removes from the document map and the successful list any document
 * whose parent block has failed. Getters return the live collections and setters replace them, so
 * callers change this state directly.
 */
package com.adobe.service.ddxm.client;

import com.adobe.internal.pdfm.Document;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Output implements Serializable {
	private static final long serialVersionUID = 1L;

	private Map<String, Object> documents = new HashMap<String, Object>();
	private Map<String, Throwable> throwables = new HashMap<String, Throwable>();

	private Document jobLog;

	/** document name --> parent result block name */
	private Map<String, String> parentResultNames = new HashMap<String, String>();

	/**
	 * Zero until set.
	 */
	private int numRequestedBlocks;
	private List<String> successfulBlocks = new LinkedList<String>();

	private List<String> failedBlocks = new LinkedList<String>();
	private List<String> successfulDocuments = new LinkedList<String>();

	/** output documents --> blocksGenerated */
	private Map<String, List<String>> multipleResultsBlocks = new HashMap<String, List<String>>();
	/**
	 * -1 until a last Bates number is set.
	 */
	private int lastBatesNumber = -1;

	/**
	 * If docName is itself a successful block, it moves to failedBlocks with its throwable, but
	 * its documents stay until cleanupFailures runs. Otherwise docName is treated as a document:
	 * its parent block loses any multipleResultsBlocks entry, and if that block is still
	 * successful it moves to failed and every document under it is removed. A block that has
	 * already failed keeps its first throwable.
	 */
	public void markAsFailed(String docName, Throwable e) {
		//only blocks or multiple result
		if(successfulBlocks.contains(docName)) {
			successfulDocuments.remove(docName);
			successfulBlocks.remove(docName);
			failedBlocks.add(docName);
			throwables.put(docName, e);
		} else {
			String resultBlockName = parentResultNames.get(docName);
			if (multipleResultsBlocks.containsKey(resultBlockName)) {

				multipleResultsBlocks.remove(resultBlockName);
			}
			
			if (successfulBlocks.contains(resultBlockName)) {
				successfulBlocks.remove(resultBlockName);
				failedBlocks.add(resultBlockName);

				//remove through the iterators to avoid ConcurrentModificationException
				Iterator<String> itr = documents.keySet().iterator();
				while (itr.hasNext()) {
					String docname = itr.next();
					if (parentResultNames.containsKey(docname)
							&& resultBlockName.equals(parentResultNames
									.get(docname))) {
						itr.remove();
					}
				}

				Iterator<String> itr1 = successfulDocuments.iterator();
				while (itr1.hasNext()) {
					String docname = itr1.next();
					if (parentResultNames.containsKey(docname)
							&& resultBlockName.equals(parentResultNames
									.get(docname))) {
						itr1.remove();
					}
				}
				throwables.put(resultBlockName, e);
			}
		}
	}
	
	/**
	 * A document with no parent block looks up null and normally reports false.
	 */
	public boolean isFailedBlock(Object docname) {
		String blockName = getParentResultNames().get(docname);
		return getFailedBlocks().contains(blockName);
	}

	/**
	 * Removes through the iterator so that the list can be edited while it is walked; each
	 * matching name is also dropped from the document map.
	 */
	public void cleanupFailures() {
		Iterator<String> itr= getSuccessfulDocuments().iterator();
		String name;
		while (itr.hasNext()) {
			name = itr.next();
			if (isFailedBlock(name)) {
				itr.remove();
				getDocuments().remove(name);
			}
		}
	}
	

	public Map<String, Object> getDocuments() {
		return documents;
	}

	public void setDocuments(Map<String, Object> documents) {
		this.documents = documents;
	}

	public List<String> getFailedBlocks() {
		return failedBlocks;
	}

	public void setFailedBlocks(List<String> failedBlocks) {
		this.failedBlocks = failedBlocks;
	}

	public Document getJobLog() {
		return jobLog;
	}

	public void setJobLog(Document jobLog) {
		this.jobLog = jobLog;
	}

	public int getNumRequestedBlocks() {
		return numRequestedBlocks;
	}

	public void setNumRequestedBlocks(int numRequestedBlocks) {
		this.numRequestedBlocks = numRequestedBlocks;
	}

	public Map<String, String> getParentResultNames() {
		return parentResultNames;
	}

	public void setParentResultNames(Map<String, String> parentResultNames) {
		this.parentResultNames = parentResultNames;
	}

	public List<String> getSuccessfulBlocks() {
		return successfulBlocks;
	}

	public void setSuccessfulBlocks(List<String> successfulBlocks) {
		this.successfulBlocks = successfulBlocks;
	}

	public List<String> getSuccessfulDocuments() {
		return successfulDocuments;
	}

	public void setSuccessfulDocuments(List<String> successfulDocuments) {
		this.successfulDocuments = successfulDocuments;
	}

	public Map<String, Throwable> getThrowables() {
		return this.throwables;
	}

	public void setThrowables(Map<String, Throwable> throwables) {
		this.throwables = throwables;
	}

	public Map<String, List<String>> getMultipleResultsBlocks() {
		return this.multipleResultsBlocks;
	}

	public void setMultipleResultsBlocks(Map<String, List<String>> multipleResultsBlocks) {
		this.multipleResultsBlocks = multipleResultsBlocks;
	}
	
	public int getLastBatesNumber() {
		return this.lastBatesNumber;
	}

	public void setLastBatesNumber(int lastBatesNumber) {
		this.lastBatesNumber = lastBatesNumber;
	}
}
