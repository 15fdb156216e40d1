// Stand-in for the PDF toolkit library (pdf.document), written for this project from its callers;
// hands on to Apache PDFBox. The base of name trees (keys ASString) and number trees (keys Integer):
// it reads the Names/Nums arrays of every leaf under Kids, and writes the tree back as one flat root node.
package com.adobe.internal.pdftoolkit.pdf.document;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSInteger;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSNumber;
import org.apache.pdfbox.cos.COSObject;
import org.apache.pdfbox.cos.COSString;

import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidParameterException;
import com.adobe.internal.pdftoolkit.core.types.ASString;

public abstract class PDFTree<K, V> extends PDFObject
{
    /** One key and its value. */
    public static class Entry<K, V>
    {
        private final K key;
        private final V value;

        public Entry(K key, V value)
        {
            this.key = key;
            this.value = value;
        }

        public K getKey()
        {
            return key;
        }

        public V getValue()
        {
            return value;
        }

        public String toString()
        {
            return key + "=" + value;
        }
    }

    private final boolean numberTree;

    protected PDFTree(CosObject root, boolean numberTree)
    {
        super(root);
        this.numberTree = numberTree;
    }

    /** The wrapper of a value found in the tree. */
    protected abstract V valueOf(CosObject cos);

    /** The Cos object stored in the tree for a value. */
    protected abstract CosObject cosOf(V value);

    /** Makes the entry the iterator hands out; subclasses with their own Entry type override it. */
    protected Entry<K, V> newEntry(K key, V value)
    {
        return new Entry<K, V>(key, value);
    }

    private COSDictionary root()
    {
        return getDictionary().getPDFBoxObject();
    }

    private COSName arrayKey()
    {
        return numberTree ? COSName.NUMS : COSName.NAMES;
    }

    /** Reads all key/value pairs (keys as PDFBox objects), in tree order. */
    private List<COSBase[]> readPairs()
    {
        List<COSBase[]> pairs = new ArrayList<COSBase[]>();
        collect(root(), pairs, 0);
        return pairs;
    }

    private void collect(COSDictionary node, List<COSBase[]> pairs, int depth)
    {
        if (depth > 64)
            return;
        COSArray items = node.getCOSArray(arrayKey());
        if (items != null)
        {
            for (int i = 0; i + 1 < items.size(); i += 2)
            {
                COSBase k = items.getObject(i);
                COSBase v = items.get(i + 1);
                if (v instanceof COSObject)
                    v = ((COSObject) v).getObject();
                if (k != null && v != null)
                    pairs.add(new COSBase[] { k, v });
            }
        }
        COSArray kids = node.getCOSArray(COSName.KIDS);
        if (kids != null)
        {
            for (int i = 0; i < kids.size(); i++)
            {
                COSBase kid = kids.getObject(i);
                if (kid instanceof COSDictionary)
                    collect((COSDictionary) kid, pairs, depth + 1);
            }
        }
    }

    private Comparator<COSBase[]> order()
    {
        if (numberTree)
            return (a, b) -> Integer.compare(((COSNumber) a[0]).intValue(), ((COSNumber) b[0]).intValue());
        return (a, b) -> Arrays.compareUnsigned(((COSString) a[0]).getBytes(), ((COSString) b[0]).getBytes());
    }

    /** Writes the pairs as one flat, sorted root node. */
    private void writePairs(List<COSBase[]> pairs)
    {
        pairs.sort(order());
        COSArray items = new COSArray();
        for (COSBase[] p : pairs)
        {
            items.add(p[0]);
            items.add(p[1]);
        }
        COSDictionary root = root();
        root.removeItem(COSName.KIDS);
        root.removeItem(COSName.LIMITS);
        root.setItem(arrayKey(), items);
    }

    private COSBase keyToCos(K key)
    {
        if (numberTree)
            return COSInteger.get(((Integer) key).intValue());
        return new COSString(((ASString) key).getBytes());
    }

    @SuppressWarnings("unchecked")
    private K cosToKey(COSBase key)
    {
        if (numberTree)
            return (K) Integer.valueOf(((COSNumber) key).intValue());
        return (K) new ASString(((COSString) key).getBytes());
    }

    private boolean sameKey(COSBase a, COSBase b)
    {
        if (numberTree)
            return a instanceof COSNumber && ((COSNumber) a).intValue() == ((COSNumber) b).intValue();
        return a instanceof COSString && Arrays.equals(((COSString) a).getBytes(), ((COSString) b).getBytes());
    }

    private int indexOf(List<COSBase[]> pairs, COSBase key)
    {
        for (int i = 0; i < pairs.size(); i++)
        {
            if (sameKey(pairs.get(i)[0], key))
                return i;
        }
        return -1;
    }

    /** The entries in key order; remove() takes an entry out of the tree. */
    public Iterator<? extends Entry<K, V>> iterator()
    {
        final List<COSBase[]> pairs = readPairs();
        return new Iterator<Entry<K, V>>()
        {
            private int next = 0;
            private COSBase lastKey;

            public boolean hasNext()
            {
                return next < pairs.size();
            }

            public Entry<K, V> next()
            {
                if (!hasNext())
                    throw new NoSuchElementException();
                COSBase[] p = pairs.get(next++);
                lastKey = p[0];
                return newEntry(cosToKey(p[0]), valueOf(getPDFDocument().getCosDocument().wrap(p[1])));
            }

            public void remove()
            {
                if (lastKey == null)
                    throw new IllegalStateException();
                List<COSBase[]> now = readPairs();
                int i = indexOf(now, lastKey);
                if (i >= 0)
                {
                    now.remove(i);
                    writePairs(now);
                }
                lastKey = null;
            }
        };
    }

    /** The value stored under the key, or null. */
    public V get(K key)
    {
        List<COSBase[]> pairs = readPairs();
        int i = indexOf(pairs, keyToCos(key));
        return i < 0 ? null : valueOf(getPDFDocument().getCosDocument().wrap(pairs.get(i)[1]));
    }

    /** Adds an entry; an existing key is refused with PDFInvalidParameterException. */
    public void addEntry(K key, V value)
    {
        List<COSBase[]> pairs = readPairs();
        COSBase k = keyToCos(key);
        if (indexOf(pairs, k) >= 0)
            throw new PDFInvalidParameterException("The tree has an entry for the key " + key + " already");
        pairs.add(new COSBase[] { k, cosOf(value).getPDFBoxObject() });
        writePairs(pairs);
    }

    /** Stores the value under the key, replacing what was there. */
    public void replaceEntry(K key, V value)
    {
        List<COSBase[]> pairs = readPairs();
        COSBase k = keyToCos(key);
        int i = indexOf(pairs, k);
        if (i >= 0)
            pairs.get(i)[1] = cosOf(value).getPDFBoxObject();
        else
            pairs.add(new COSBase[] { k, cosOf(value).getPDFBoxObject() });
        writePairs(pairs);
    }

    /** Removes the key's entry; false when there was none. */
    public boolean removeEntry(K key)
    {
        List<COSBase[]> pairs = readPairs();
        int i = indexOf(pairs, keyToCos(key));
        if (i < 0)
            return false;
        pairs.remove(i);
        writePairs(pairs);
        return true;
    }

    public boolean isEmpty()
    {
        return readPairs().isEmpty();
    }

    public int size()
    {
        return readPairs().size();
    }
}
