package com.adobe.internal.ddxm.blueprint.pdf;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.ddxm.task.docbuilder.ApplyReaderRights;
import com.adobe.internal.ddxm.task.pages.OverlayPage;
import com.adobe.internal.ddxm.task.pdf.GenerateAppearances;
import com.adobe.internal.pdfm.AssemblyContext;

public class PDFResultBluePrint extends PDFBluePrint 
{
    private static final long serialVersionUID = 1;
    
    /**
     * Construct A ResultBluePrint from a Result Node providing a AsseblyContext.
     * @param node
     */
    public PDFResultBluePrint( Node node ) 
    {
        // The result BluePrint builds its AssemblyContext from the converted list of the node's
        // DDX and always requires assembly.
        super( node, new AssemblyContext( node.getDdx().getConvertedList() ) );
        setAssemblyRequired( true );
        // GenerateAppearances is added at construction time, ahead of every task that prepare
        // builds.
        getTasks().add( new GenerateAppearances( this ));
    }


    /**
     * Build the complete BluePrint for the Result Node. 
     * 
     * The tasks are built in a fixed order: page manipulation first,
     * then TOC and page labels, then page content, then overlay and
     * Reader Rights.
     */
    
    @Override
    public void prepare (){
    	// The order of these calls sets the order in which tasks are added; page labels and TOC
    	// come after every task that can add or remove pages.
    	buildPageRotationTasks();
        buildPageSizeTasks();
        buildPageTransformTasks();
        buildMergeLayersTasks();
        buildBlankPageTasks();
        
        // Tasks for page labels and the TOC
        buildPrePageLabelTasks();
        buildPrepareTOCTasks();
        buildForceEvenTasks();
        buildPageLabelTasks();
        buildGenerateTOCTasks();
        
        buildArtBoxTasks();
        buildBleedBoxTasks();
        buildTrimBoxTasks();
        buildDeleteHFWBTasks();
        buildHeaderFooterTasks();
        buildWatermarkOrBackgroundTasks();
        buildPageContentTasks();        		
        
        buildOverlayTasks();  
        buildReaderRightsTasks();
    }

	@Override
	public String toString() {
		return "{"+getClass().getName() + " size="+size()+"}";
	}
	
	
	/**
	 * Adds the task to implement overlay.
	 */
	
	protected void buildOverlayTasks(){
		
		// Overlay and Reader Rights go to the post tasks, and only when the task mask asks for
		// them.
		if (getTaskMask().isApplyOverlay())
		{
			BluePrintTask task = new OverlayPage(this);
			getPostTasks().add(task);
		}	
	}	
	

	/**
	 * Adds tasks for Reader Rights handling.
	 */
	
	protected void buildReaderRightsTasks(){
		
		if (getTaskMask().isReaderRights())
		{
			BluePrintTask task = new ApplyReaderRights(this);
			getPostTasks().add(task);
		}	
	}

}
