package com.adobe.service.ddxm.client;

public abstract class OutputMapConstants {
	// the output map contains the documents by name plus the keys below
	public static final String LOG_NAME = "_joblog.xml";
	public static final String NUM_RESULT_BLOCKS = "_numRequestBlocks";
	public static final String SUCCESSFUL_BLOCKS_LIST = "_successfulBlocksList"; //the result block(s) with at least 1 document
	public static final String FAILED_BLOCKS_LIST = "_failedBlocksList";
	public static final String SUCCESSFUL_DOCS_LIST = "_successfulDocsList"; //the documents without RESULT_LIST_PREFIX
	public static final String PARENT_RESULT_MAP = "_parentResultNameMap";
	// prefix followed by the result name
	public static final String RESULT_LIST_PREFIX = "_resultlist_";
}
