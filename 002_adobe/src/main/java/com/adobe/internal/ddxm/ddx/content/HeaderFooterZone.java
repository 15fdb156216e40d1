/*
 * Holds one zone of a DDX header or footer and supplies its content either as a document or as
 * styled text. validate checks the zone's children. prepare attaches a PDF group blue print, whose
 * handle getDocHandle later returns. getStyledText flattens the text children into one tagged
 * string. HeaderFooterContent.newInstance tries the handle first and falls back to the styled
 * text, so prepare has to run before getDocHandle is called.
 */
package com.adobe.internal.ddxm.ddx.content;

import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFGroupBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.StyleProfile;
import com.adobe.internal.ddxm.ddx.TargetLocale;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.model.HeaderFooterZoneType;
import com.adobe.internal.pdfm.AssemblyContext;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.content.BuiltInKeyContext;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class HeaderFooterZone extends HeaderFooterZoneType 
implements BluePrintNode
{

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(HeaderFooterZone.class);
    
    /**
     * HeaderFooterContent compares getDDXElementName against these names to choose the left,
     * center or right slot.
     */
    public static final String CENTER = "Center";
    public static final String LEFT = "Left";
    public static final String RIGHT = "Right";
    /**
     * Null until prepare constructs the group blue print, which attaches itself to this node;
     * prepare and getDocHandle both dereference it without a null check.
     */
    private PDFBluePrint bluePrint = null;
    

    /**
     * Validate the HeaderFooterZone DDX element and its immediate children. Unless the parent is a
     * StyleProfile, the element must have exactly one StyledText or exactly one PDFSource child, not both,
     * and at most one TargetLocale child.
     * @see com.adobe.internal.ddxm.ddx.Node#validate()
     */
    public void validate()
    {
        // These two variable is to check if StyledText | PDFSource exists.
        int cntStyledText = 0;
        int cntPdfSource = 0;

        //check to see if only one TargetLocale element is present
        int cntTargetLocale = 0;

        // Base-class checks run even for zones under a StyleProfile; only the child rules below
        // are skipped for them.
        super.validate();

        if (getParent() instanceof StyleProfile)
        {
            return;
        }
        
        // Parent element name, a hyphen, then this zone's name, used as the subject of the
        // messages below.
        final StringBuffer logElementName = new StringBuffer(getParent().getDDXElementName());
        logElementName.append("-");
        logElementName.append(getDDXElementName());


        // An empty zone is reported once, and the count checks are skipped.
        if (getChildren().size() == 0 )
        {
            this.getDdx().logInvalidMessage(
                    MsgUtil.getMsg(DDXMMsgSet.DDXM_S06008_WB_DEFINITION_MISSING_CHILDREN),LOGGER);
        }
        else
        {
            StyledText styledText = null;

            // Count the children by type.
            final Iterator itr = getChildren().iterator();
            while (itr.hasNext())
            {
                final Object child = Node.convertChild(itr.next());
                // Children of any other kind are not counted.
                if (child instanceof StyledText)
                {
                    cntStyledText++;
                    styledText = (StyledText) child;
                }
                else if (child instanceof PDFSource)
                {
                    cntPdfSource++;
                }
		        else if (child instanceof TargetLocale)
		        {
		            cntTargetLocale++;
		        }
            }
            
            //both of these cannot exist together
            if ((cntPdfSource > 0) && (cntStyledText > 0) )
            {
                // Each check below reports on its own, so one invalid zone can produce several
                // messages. One StyledText plus one PDFSource is reported only here.
                this.getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06015_INVALID_CONTENT_CHILDREN,
                                            logElementName.toString()), LOGGER );
            }

            if (cntPdfSource > 1)
            {
                this.getDdx().logInvalidMessage( MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE,
                                                                logElementName.toString()+" : " ,"PDFSource"),LOGGER);
            }

            if (cntStyledText > 1)
            {
                this.getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE,
                                                                logElementName.toString()+" : " ,"StyledText"),LOGGER);
            }

            if (cntTargetLocale > 1)
            {
                this.getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S14005_EXCEEDS_ONE_OCCURANCE,
                                                               logElementName.toString()+" : " ,"TargetLocale"),LOGGER);                
            }

            // exactly one StyledText or one PDFSource is required
            if (cntPdfSource != 1 && cntStyledText != 1)
            {
                // Reports unless one of the counts is exactly 1. Zero of both fails, and so do two
                // StyledText with no PDFSource. One StyledText with two PDFSource passes this
                // check, but the mix and PDFSource-count checks have already reported it.
                this.getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S06015_INVALID_CONTENT_CHILDREN,
                                            logElementName.toString()),LOGGER);                
            }
	    }
    }

    public void prepare(final Context context)
    {
        // the group blue print attaches itself to this node when constructed
        new PDFGroupBluePrint(this, new AssemblyContext());
        super.prepare(context);
        // Depends on the construction above having attached the blue print; super.prepare runs in
        // between.
        bluePrint.setAssemblyRequired(true);
    }

    /**
     * @return the document handle of this zone's blue print
     */
    public PDFMDocHandle getDocHandle()
    {
        // Throws NullPointerException if prepare has not run. HeaderFooterContent treats a null
        // result as a text zone and calls getStyledText instead.
        return bluePrint.getDocHandle();
    }

    /**
     * Appends String children as they are and wraps each StyledText child in StyledText tags,
     * keeping child order; any other child adds nothing. builtInKeyContext is passed to each
     * StyledText expansion. With no text children the result is an empty string, never null, which
     * the Bates scan in HeaderFooterContent needs because it calls indexOf on it.
     */
    public String getStyledText(BuiltInKeyContext builtInKeyContext) throws PDFMException, IOException
    {
        final StringBuffer buffer = new StringBuffer();

        final Iterator itr = getChildren().iterator();
        while (itr.hasNext())
        {
            final Object child = Node.convertChild(itr.next());

            if (child instanceof String)
            {
                buffer.append(child);
            }
            else if (child instanceof StyledText)
            {
                buffer.append("<StyledText>");
                ((StyledText) child).appendStyledText(buffer, builtInKeyContext);
                buffer.append("</StyledText>");
            }
        }

        return (buffer.toString());
    }

    public String toString()
    {
        // Element name followed by each converted child, separated by spaces, inside braces.
        final StringBuffer buffer = new StringBuffer("{");
        buffer.append(getDDXElementName());

        final Iterator itr = getChildren().iterator();
        while (itr.hasNext())
        {
            buffer.append(" ");
            buffer.append(Node.convertChild(itr.next()));
        }
        
        buffer.append("}");
        return (buffer.toString());
    }

    public void setChildren(final List children)
    {
        // Replaces the child list rather than appending to it: the list is cleared first, then
        // every element of children is added.
        super.unsetStyledTextOrPDFOrTargetLocale();
        super.getStyledTextOrPDFOrTargetLocale().addAll(children);
    }

    public List getChildren()
    {
        // Returns the generated type's live list, so edits made through it change this zone's
        // children directly.
        return super.getStyledTextOrPDFOrTargetLocale();
    }

    public BluePrint getBluePrint()
    {
        return bluePrint;
    }

    public void setBluePrint(final BluePrint blueprint)
    {
        // The cast throws ClassCastException for any blue print that is not a PDFBluePrint.
        this.bluePrint = (PDFBluePrint) blueprint;
    }

    public Context getContext()
    {
        return super.getContext();
    }

}
