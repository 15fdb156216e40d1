/*
 * Represents a PDF group node in the DDX tree. validate checks its children against the
 * ValidateChildren rules, and getChildren/setChildren expose the mixed child list for generic
 * node-collection handling. During prepare it takes the assembly context from the nearest ancestor
 * that carries a blueprint, builds a group blueprint with it, and then runs the base preparation.
 * Its page range is fixed at the whole document.
 */
package com.adobe.internal.ddxm.ddx.pdf;

import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFGroupBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextCollectorNode;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.PDFGroupType;
import com.adobe.internal.ddxm.util.ValidateChildren;
import com.adobe.internal.pdfm.AssemblyContext;

import java.util.List;

import javax.xml.bind.annotation.XmlTransient;

public class PDFGroup extends PDFGroupType implements BluePrintNode, ContextCollectorNode
{
	@XmlTransient
	private PDFBluePrint bluePrint;

	public PDFGroup() {
		super();
	}
	
	/**
	 * Runs the base validation and then four ValidateChildren checks, each of whose messages
	 * begins with "PDFGroup : ".
	 */
	public void validate ()
	{
		super.validate ();
		ValidateChildren validKids = new ValidateChildren (this);
		
		String prefix = new String("PDFGroup : ");
		
		// no conflicting elements
		validKids.noConflictingElements(prefix);

		// start and stop elements must alternate
		validKids.alternatingElementsOK(prefix);
		
		// exactly one occurrence
		validKids.oneOccuranceElementsOK (prefix);
		
		// either a PDF source or a PDF group
		validKids.hasRequiredPDFSourceOrGroup (prefix);
		
	}

	//-------------------------------------------------
	// General node collection handling of parent
	public List getChildren() {
		return getArtBoxOrBackgroundOrBlankPage();
	}

	/**
	 * Clears the existing children before adding the given ones, so this replaces the list rather
	 * than appending to it.
	 */
	public void setChildren(List children) {
		unsetArtBoxOrBackgroundOrBlankPage();
		getArtBoxOrBackgroundOrBlankPage().addAll(children);
	}
	
	public String toString() {
		return "{PDFgroup}";
	}

	public void debug (String indent)
	{
		super.debug(indent);
		// The blueprint is printed only once setBluePrint has supplied one.
		if( bluePrint != null )
			bluePrint.debug(indent);
	}
	
	public void prepare(Context context)
	{
		// find the nearest ancestor that carries a blueprint
		Node parent = getParent();
		// Climbs through the parents until one implements BluePrintNode. The cast below assumes
		// that ancestor holds a PDFBluePrint.
		while( !(parent instanceof BluePrintNode) )
			parent = parent.getParent();
		
		PDFBluePrint master = (PDFBluePrint)((BluePrintNode)parent).getBluePrint();
		AssemblyContext assemblyContext = master.getAssemblyContext();
		
		// The group blueprint is created before the base prepare runs. Its reference is not kept
		// here; the field is set only through setBluePrint.
		new PDFGroupBluePrint(this,assemblyContext);
		super.prepare(context);
	}

	// a PDF group always covers all pages
	public String getPages() {
		// Always reports the full range, and setPages ignores its argument, so this value cannot
		// change.
		return "1-last";
	}

	public void setPages(String pages) { }


	public BluePrint getBluePrint() {
 		return bluePrint;
	}

	public void setBluePrint(BluePrint blueprint) {
		bluePrint = (PDFBluePrint)blueprint;
	}
	
	@Override
	public Context getContext() {
		return super.getContext();
	}

}
