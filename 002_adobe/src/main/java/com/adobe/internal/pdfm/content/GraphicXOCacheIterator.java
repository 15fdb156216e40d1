package com.adobe.internal.pdfm.content;

import java.util.Iterator;
import java.util.Set;

/** This class implements am iterator for the GraphicXOCache class. The GraphicXOCacheIterator
 * allows an application to walk through all of the GraphicXOCacheEntry's in a
 * GraphicXOCache. It supports the operations "remove", "hasNext" and "next" with the meanings of each
 * defined to be similar to those in java.util.Iterator. (Actually, this class wraps the
 * iterator of the cache's key set and hides it from applications)
 *
 */
public class GraphicXOCacheIterator
{

	/**
	 * Disabled "default" constructor
	 */
	private GraphicXOCacheIterator()
	{
		// Private so that an iterator cannot exist without a cache to read from.
		return;
	}
	
	/**
	 * Constructor for GraphicXOCacheIterator
	 * @param	in_HFWBGraphicCache		GraphicXOCache this iterator iterates over
	 */
	public GraphicXOCacheIterator(GraphicXOCache in_HFWBGraphicCache)
	{
		// The cache is kept so that next can look up each entry by the key the key-set iterator
		// returns.
		pvt_Map = in_HFWBGraphicCache;
		pvt_KeySet = in_HFWBGraphicCache.getKeySet();
		pvt_EntrySetIterator = pvt_KeySet.iterator();
	}
	
	/**
	 * Remove current map entry
	 * 
	 * The Iterator allows removal of the "current" key and its linked entry by implementing a
	 * "remove" operation, delegated to the key set iterator.
	 */
	public void remove()
	{
		// Removal goes through the key-set iterator, so whether it reaches the cache depends on
		// the set getKeySet returns.
		pvt_EntrySetIterator.remove();
	}
	
	/**
	 * Check for more entries
	 * 
	 * The Iterator "hasNext" operation returns a boolean value to indicate if the Cache
	 * still has pending Cache entries.
	 */
	public boolean hasNext()
	{
		return pvt_EntrySetIterator.hasNext();
	}
	
	/**
	 * Get next Cache entry
	 * 
	 * The Iterator next operation returns the next Cache entry. Next starts at the beginning
	 * of the Cache if next() was never previously called.
	 */
	public GraphicXOCacheEntry next()
	{
		// A key whose entry is no longer in the cache makes next return whatever get returns for a
		// missing key, not an exception.
		String var_Key = (String)pvt_EntrySetIterator.next();
		return pvt_Map.get(var_Key);
	}


	// The content map we're iteration over
	private GraphicXOCache pvt_Map;
	// The keySet for the content map we're iterating over
	private Set pvt_KeySet;
	// The iterator for the Cache
	private Iterator pvt_EntrySetIterator;

}
