/*
 * Wraps a bookmark so that a list of bookmarks can be sorted by the page each one points to. The
 * page index comes from a GoTo action's destination if there is one, otherwise from the bookmark's
 * own destination, otherwise it is 0.
 */
package com.adobe.internal.pdfm.bookmarks;

import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAction;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFActionGoTo;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFBookmark;

class BookMarkHolder implements Comparable<BookMarkHolder> {

    public PDFBookmark bookmarkNode;

    public BookMarkHolder(PDFBookmark bookmark) {
        bookmarkNode = bookmark;
    }

    /**
     * Sorts in ascending order of page index. A bookmark with neither a GoTo action nor a
     * destination counts as page 0, so it sorts before a bookmark that targets page 5.
     */
    public int compareTo(BookMarkHolder o) {
        try {

            Integer srcPageIndex = null;

            PDFAction srcAction = bookmarkNode.getAction();
            if(srcAction instanceof PDFActionGoTo){
                srcPageIndex = ((PDFActionGoTo)srcAction).getDestination().getPage().getPageIndex();
            }else if(bookmarkNode.getDestination()!=null){
                srcPageIndex = bookmarkNode.getDestination().getPage().getPageIndex();
            }else{
                srcPageIndex = 0;
            }
           
            Integer targetPageIndex = null;

            PDFAction targetAction = o.getBookmarkNode().getAction();
            if(targetAction instanceof PDFActionGoTo){
                targetPageIndex = ((PDFActionGoTo)targetAction).getDestination().getPage().getPageIndex();
            }else if(o.getBookmarkNode().getDestination()!=null){
                targetPageIndex = o.getBookmarkNode().getDestination().getPage().getPageIndex();
            }else{
                targetPageIndex = 0;
            }

            return srcPageIndex.compareTo(targetPageIndex);



        } catch (Exception e) {
            // If either page index can't be read, the pair compares equal, so a stable sort such
            // as Collections.sort keeps the two in list order.
            return 0;
        }

    }

    public PDFBookmark getBookmarkNode() {
        return bookmarkNode;
    }

    public void setBookmarkNode(PDFBookmark bookmarkNode) {
        this.bookmarkNode = bookmarkNode;
    }

}
