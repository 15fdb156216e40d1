/*
 * Walks an HFWBGraphicCache by iterating the key set taken from it at construction and looking
 * each key up in the cache to return its entry.
 */
package com.adobe.internal.pdfm.content;

import java.util.Iterator;
import java.util.Set;

/**
 * Iterates over the entries of an HFWBGraphicCache by key.
 *
 */
public class HFWBGraphicCacheIterator {

	private HFWBGraphicCache pvt_Map;
	private Set pvt_KeySet;
	private Iterator pvt_EntrySetIterator;

	// hide the default constructor
	private HFWBGraphicCacheIterator() {}
	
	public HFWBGraphicCacheIterator (HFWBGraphicCache in_HFWBGraphicCache) {
		pvt_Map = in_HFWBGraphicCache;
		// The key set is fetched once here, so every later call works on this same set and
		// iterator.
		pvt_KeySet = in_HFWBGraphicCache.getKeySet();
		pvt_EntrySetIterator = pvt_KeySet.iterator();
	}

	public void remove() {
		pvt_EntrySetIterator.remove();
	}

	public boolean hasNext() {
		return pvt_EntrySetIterator.hasNext();
	}

	public HFWBGraphicCacheEntry next() {
		// Keys must be Strings, or this cast throws ClassCastException.
		String var_Key  = (String) pvt_EntrySetIterator.next();
		return pvt_Map.get( var_Key );
	}

}
