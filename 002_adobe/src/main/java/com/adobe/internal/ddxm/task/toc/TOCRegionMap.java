/*
 * Maps the page position and parity of TOC pages to AFML region names. The map starts with two
 * keys, "1" for the first TOC page and "2-last" for the rest, each holding an inner map from an
 * alternation such as "even" or "odd" to a region name. The put overloads write into these inner
 * maps and the getRegions overloads read them back.
 */
package com.adobe.internal.ddxm.task.toc;

import java.util.HashMap;
import java.util.Map;

public class TOCRegionMap extends java.util.HashMap implements java.util.Map
{
    private static final long serialVersionUID =  1L;

    public TOCRegionMap()
    {
        Map<String, String> first = new HashMap<String, String>();
        Map<String, String> rest =  new HashMap<String, String>();

        // super.put stores the inner maps under the page keys directly, whereas the String
        // overloads of put write into those inner maps.
        super.put("1",  first);
        super.put("2-last",  rest);
    }

    /**
     * Applies the region to every TOC page, the first and the rest.
     */
    public void put(String alternation, String region)
    {
        put("1-last", alternation, region);
    }

    /**
     * 
     * @param pages valid values are "1", "2-last", "1-last" or ""
     * @param alternation eg "even"
     * @param region eg "myTOCRegionRightPage"
     */
    public void put(String pages, String alternation, String region)
    {
        boolean doFirst = false;
        boolean doRest = false;

        Map<String, String> altRegion = null;

        // A null, empty or "1-last" pages value selects both inner maps, while "1" and "2-last"
        // select one each.
        if (pages == null || pages.length() == 0 || pages.equals("1-last"))
        {
            doFirst = true;
            doRest = true;
        }
        else if (pages.equals("1"))
        {
            doFirst = true;
        }
        else if (pages.equals("2-last"))
        {
            doRest = true;
        }
        else
        {
            // Any other value fails here only when assertions are enabled; otherwise the call
            // stores nothing.
            assert false : "pages param contains garbage : \""+ pages + "\"";
        }

        if (doFirst)
        {
            altRegion = (Map<String, String>)super.get("1");
            altRegion.put(alternation, region);
        }

        if (doRest)
        {
            altRegion = (Map<String, String>)super.get("2-last");
            altRegion.put(alternation, region);
        }
    }

    public String getRegions(boolean firstPage, String alternation)
    {
        Map<String, String> altRegion = null;

        if (firstPage)
        {
            altRegion = (Map<String, String>)super.get("1");
        }
        else
        {
            altRegion = (Map<String, String>)super.get("2-last");
        }

        return altRegion.get(alternation);
    }

    /**
     *
     * @param firstPageIsEven true if the first TOC page is an even page
     * @return first TOC page as "even", rest of TOC pages "even", rest of TOC pages "odd" regions
     */
    public String[] getRegions( boolean firstPageIsEven)
    {
        String[] regions  = new String[3];
        Map<String, String> altRegion = null;

        // first page
        altRegion = (Map<String, String>)super.get("1");

        if (firstPageIsEven)
        {
            regions[0] = altRegion.get("even");

            // The parity word is swapped for "first", so a region "toc-even" becomes "toc-first";
            // replaceAll matches case-sensitively and replaces every occurrence.
            regions[0] = regions[0].replaceAll("even", "first");
        }
        else
        {
            regions[0] = altRegion.get("odd");

            regions[0] = regions[0].replaceAll("odd", "first");
        }

        // rest pages
        altRegion = (Map<String, String>)super.get("2-last");

        // Applies when nothing was put for "2-last" or "1-last", for example after only put("1",
        // ...) calls.
        if (altRegion == null || altRegion.size() == 0)
        {
            // Nothing defined for the remaining pages, so use the first page regions
            altRegion = (Map<String, String>)super.get("1");
        }

        regions[1] = altRegion.get("even");
        regions[2] = altRegion.get("odd");

        return regions;
    }

    @Override
    public String toString()
    {
        StringBuffer str = new StringBuffer("{TOCRegionMap :");

        // regions[1] and regions[2] do not depend on the flag, so the two calls differ only in the
        // first-page entry.
        String[] regionsEven = getRegions(true);
        String[] regionsOdd  = getRegions(false);

        str.append(" 1st EVEN=\"");
        str.append(regionsEven[0]);
        str.append("\" 1st ODD=\"");
        str.append(regionsOdd[0]);
        str.append("\" rest EVEN=\"");
        str.append(regionsEven[1]);
        str.append("\" rest ODD=\"");
        str.append(regionsOdd[2]);
        str.append("\"}");

        return str.toString();
    }
}
