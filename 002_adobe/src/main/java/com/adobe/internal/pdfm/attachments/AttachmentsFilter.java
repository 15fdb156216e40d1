/*
 * Holds the criteria for choosing attachments: a list of names, where addName skips names already
 * present, plus a page set, filter, filename encodings and source name. Every setter stores its
 * value as given, and every getter returns it the same way.
 */
package com.adobe.internal.pdfm.attachments;

import com.adobe.internal.pdfm.filters.Filter;
import com.adobe.internal.pdfm.util.FilenameEncodings;
import com.adobe.internal.pdfm.util.PageSet;

import java.util.LinkedList;
import java.util.List;

public class AttachmentsFilter
{

    /**
     * Starts as a new default instance, so getEncodings returns non-null unless setEncodings
     * passes null.
     */
    private FilenameEncodings encodings = new FilenameEncodings();

    /**
     * Null until setPageSet is called.
     */
    private PageSet pageSet = null;

    /**
     * setNames installs the caller's list itself, so later addName and removeName calls change
     * that list, and any duplicates in it stay.
     */
    private List names = new LinkedList();

    /**
     * Null until setFilter is called.
     */
    private Filter filter = null;

    /**
     * Defaults to the empty string rather than null.
     */
    private String sourceName = "";

    public void setFilter(Filter f)
    {
        filter = f;
    }

    public Filter getFilter()
    {
        return filter;
    }

    public boolean containsName(String name)
    {
        if (getNames().contains(name))
        {
            return true;
        }
        return false;
    }

    public List getNames()
    {
        return names;
    }

    public void setNames(List names)
    {
        this.names = names;
    }

    public void addName(String fileName)
    {
        if (!getNames().contains(fileName))
        {
            getNames().add(fileName);
        }
    }

    /**
     * remove(Object) drops only the first equal entry.
     */
    public void removeName(String fileName)
    {
        if (getNames().contains(fileName))
        {
            getNames().remove(fileName);
        }
    }

    public PageSet getPageSet()
    {
        return pageSet;
    }

    public void setPageSet(PageSet pageSet)
    {
        this.pageSet = pageSet;
    }

    public FilenameEncodings getEncodings()
    {
        return encodings;
    }

    public void setEncodings(FilenameEncodings encodings)
    {
        this.encodings = encodings;
    }

    public String getSourceName()
    {
        return sourceName;
    }

    public void setSourceName(String sourceName)
    {
        this.sourceName = sourceName;
    }

}
