/*
 * Base blue print for nodes that produce a PDF. The constructor registers the blue print on its
 * anchor node, turns each supported child into a segment, and appends an AssemblePDF task.
 * Subclasses call the build*Tasks methods to fill the pre-import and post task lists; most of
 * those methods check a TaskMask that is computed once, on first use, by letting every segment OR
 * in its needs. The steps that strip headers, footers, watermarks and backgrounds are chosen per
 * source segment instead, descending into merge groups.
 */
package com.adobe.internal.ddxm.blueprint.pdf;

import com.adobe.internal.ddxm.blueprint.BluePrint;
import com.adobe.internal.ddxm.blueprint.Segment;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.pdf.BlankPage;
import com.adobe.internal.ddxm.ddx.pdf.PDFGroup;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.ddx.toc.TOCPagePattern;
import com.adobe.internal.ddxm.ddx.toc.TableOfContents;
import com.adobe.internal.ddxm.ddx.xfa.XDP;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.ddxm.task.content.ApplyHeaderFooter;
import com.adobe.internal.ddxm.task.content.ApplyPageContent;
import com.adobe.internal.ddxm.task.content.ApplyWatermarkOrBackground;
import com.adobe.internal.ddxm.task.content.DeleteBackgrounds;
import com.adobe.internal.ddxm.task.content.DeleteFooters;
import com.adobe.internal.ddxm.task.content.DeleteHeaders;
import com.adobe.internal.ddxm.task.content.DeleteWatermarks;
import com.adobe.internal.ddxm.task.pages.AddBlankPage;
import com.adobe.internal.ddxm.task.pages.AddForceEven;
import com.adobe.internal.ddxm.task.pages.LabelPages;
import com.adobe.internal.ddxm.task.pages.SetArtBox;
import com.adobe.internal.ddxm.task.pages.SetBleedBox;
import com.adobe.internal.ddxm.task.pages.SetPageRotation;
import com.adobe.internal.ddxm.task.pages.SetPageSize;
import com.adobe.internal.ddxm.task.pages.SetTrimBox;
import com.adobe.internal.ddxm.task.pages.TransformPage;
import com.adobe.internal.ddxm.task.pdf.AssemblePDF;
import com.adobe.internal.ddxm.task.pdf.MergeLayers;
import com.adobe.internal.ddxm.task.toc.GenerateTOC;
import com.adobe.internal.ddxm.task.toc.PrepareTOC;
import com.adobe.internal.pdfm.AssemblyContext;
import com.adobe.internal.pdfm.PDFMDocHandle;

import java.util.Iterator;

/**
 * Blue print of a PDF producing node; builds segments from its children.
 */
public class PDFBluePrint extends BluePrint {
	private static final long serialVersionUID = 1L;

	/* pointer to the pdf handle on return from assembly */
	private PDFMDocHandle docHandle;

	/* tasks */
	private TaskMask taskMask = null;

	/* To store assembly context */
	private AssemblyContext assemblyContext = new AssemblyContext();

	public PDFBluePrint(Node anchor, AssemblyContext context) {
		super(anchor);
		// The anchor must be a BluePrintNode, because the next cast throws ClassCastException
		// otherwise; by then the context is already stored.
		this.assemblyContext = context;
		((BluePrintNode) anchor).setBluePrint(this);
		// build runs inside this constructor, before a subclass constructor body, so a subclass's
		// own fields are still unset while the segments are built.
		build(anchor);
		// Added after build so the segments already exist, and placed in getTasks() rather than in
		// the pre-import or post lists that the build*Tasks methods fill.
		getTasks().add(new AssemblePDF(this));
	}

	/**
	 * Creates a segment for each supported child of the given node.
	 */
	protected void build(Node anchor) {
		Iterator<Object> itr = anchor.getChildren().iterator();
		while (itr.hasNext()) {
			Object object = itr.next();
			// Each raw child is passed through Node.convertChild, and the type tests check the
			// converted object; a child of any other type gets no segment and is skipped.
			object = Node.convertChild(object);

			if (object instanceof PDFSource) {
				PDFSourceSegment segment = new PDFSourceSegment(
						(PDFSource) object);
				add(segment);
			} else if (object instanceof XDP) {
				PDFSegmentFromXDP segment = new PDFSegmentFromXDP((XDP) object);
				add(segment);
			} else if (object instanceof PDFGroup) {
				PDFGroupSegment segment = new PDFGroupSegment(
						(PDFGroup) object);
				add(segment);
			} else if (object instanceof BlankPage) {
				PDFBlankPageSegment segment = new PDFBlankPageSegment(
						(BlankPage) object);
				add(segment);
			} else if (object instanceof TableOfContents) {
				// A table of contents adds no segment of its own; the recursion flattens its
				// children, such as TOC page patterns, into this blue print's segment list in
				// document order.
				build((Node) object);
			} else if(object instanceof TOCPagePattern) { 
				PDFTOCSegment segment = new PDFTOCSegment((TOCPagePattern) object);
				add(segment);
			} 
		}
	}

	public PDFMDocHandle getDocHandle() {
		return docHandle;
	}

	public void setDocHandle(PDFMDocHandle docHandle) {
		this.docHandle = docHandle;
	}

	protected void buildPageLabelTasks() {
		// Added with no mask check, and with false, whereas buildPrePageLabelTasks passes true and
		// uses the pre-import list.
		BluePrintTask label = new LabelPages(this, false);
		getPostTasks().add(label);

	}

	/**
	 * Specify steps to apply page labels.
	 */
	protected void buildPrePageLabelTasks() {
		BluePrintTask label = new LabelPages(this, true);
		getPreImportTasks().add(label);
	}

	protected void buildMergeLayersTasks() {
		// Added with no mask check, unlike the steps that follow.
		BluePrintTask mergeTask = new MergeLayers(this);
		getPreImportTasks().add(mergeTask);
	}

	protected void buildBlankPageTasks() {
		if (getTaskMask().isBlankPage()) {
			BluePrintTask label = new AddBlankPage(this);
			getPreImportTasks().add(label);
		}
	}

	protected void buildForceEvenTasks() {
		// Checks the blank-page flag, not any segment's isForceEven, and goes to the post list,
		// while AddBlankPage goes to the pre-import list.
		if (getTaskMask().isBlankPage()) {
			BluePrintTask label = new AddForceEven(this);
			getPostTasks().add(label);
		}
	}

	protected void buildPrepareTOCTasks() {
		// Both table-of-contents steps use the same flag; because each has its own method, the
		// caller decides whether PrepareTOC comes before GenerateTOC in the post list.
		if (getTaskMask().isTableOfContents()) {
			BluePrintTask prepareTOC = new PrepareTOC(this);
			getPostTasks().add(prepareTOC);
		}
	}

	protected void buildGenerateTOCTasks() {
		if (getTaskMask().isTableOfContents()) {
			BluePrintTask generateTOC = new GenerateTOC(this);
			getPostTasks().add(generateTOC);
		}
	}

	protected void buildPageSizeTasks() {
		// Page size, rotation and transform go to the pre-import list, while art, bleed and trim
		// boxes go to the post list.
		if (getTaskMask().isPageSize()) {
			BluePrintTask task = new SetPageSize(this);
			getPreImportTasks().add(task);
		}
	}

	protected void buildArtBoxTasks() {
		if (getTaskMask().isArtBox()) {
			BluePrintTask task = new SetArtBox(this);
			getPostTasks().add(task);
		}
	}

	protected void buildBleedBoxTasks() {
		if (getTaskMask().isBleedBox()) {
			BluePrintTask task = new SetBleedBox(this);
			getPostTasks().add(task);
		}
	}

	protected void buildTrimBoxTasks() {
		if (getTaskMask().isTrimBox()) {
			BluePrintTask task = new SetTrimBox(this);
			getPostTasks().add(task);
		}
	}

	protected void buildPageRotationTasks() {
		if (getTaskMask().isRotation()) {
			BluePrintTask task = new SetPageRotation(this);
			getPreImportTasks().add(task);
		}
	}

	protected void buildPageTransformTasks() {
		if (getTaskMask().isTransform()) {
			BluePrintTask task = new TransformPage(this);
			getPreImportTasks().add(task);
		}
	}

	protected void buildDeleteHFWBTasks() {
		// Not checked against the mask: every top-level segment is visited, and processSegment
		// looks inside groups.
		Iterator<Segment> itr = iterator();
		while (itr.hasNext()) {
			Segment segment = itr.next();
			processSegment(segment);
		}
	}

	/**
	 * Recurses through each group's own blue print, so sources nested at any depth get delete
	 * tasks. For example, a group holding source A and a nested group holding source B yields
	 * tasks for both A and B. Blank-page, XDP and TOC segments get none.
	 */
	private void processSegment(Segment segment) {
		if (segment instanceof PDFSourceSegment) {
			setHFWBRemoveTasks(segment);
		} else if (segment instanceof PDFGroupSegment) {
			PDFGroupSegment pdfSegment = (PDFGroupSegment) segment;
			Iterator<Segment> it = pdfSegment.getBluePrint().iterator();
			while (it.hasNext()) {
				processSegment(it.next());
			}
		}
	}

	private void setHFWBRemoveTasks(Segment segment) {
		// Reads the segment's own context, so strip settings apply per source. Each flag that is
		// set adds one task bound to that segment, in the order backgrounds, footers, headers,
		// watermarks, so a segment with all four set yields four post tasks.
		Context context = segment.getContext();
		if (context.isStripBackgrounds()) {
			BluePrintTask task = new DeleteBackgrounds(this,
					(PDFSegment) segment);
			getPostTasks().add(task);
		}
		if (context.isStripFooters()) {
			BluePrintTask task = new DeleteFooters(this, (PDFSegment) segment);
			getPostTasks().add(task);
		}
		if (context.isStripHeaders()) {
			BluePrintTask task = new DeleteHeaders(this, (PDFSegment) segment);
			getPostTasks().add(task);
		}
		if (context.isStripWatermarks()) {
			BluePrintTask task = new DeleteWatermarks(this, (PDFSegment) segment);
			getPostTasks().add(task);
		}
	}

	protected void buildHeaderFooterTasks() {
		if (getTaskMask().isApplyHeaderFooter()) {
			BluePrintTask task = new ApplyHeaderFooter(this);
			getPostTasks().add(task);
		}
	}

	/**
	 * Step to apply watermark and background.
	 */
	protected void buildWatermarkOrBackgroundTasks() {
		if (getTaskMask().isApplyWatermarkBackground()) {
			BluePrintTask label = new ApplyWatermarkOrBackground(this);
			getPostTasks().add(label);
		}
	}

	protected void buildPageContentTasks() {
		if (getTaskMask().isApplyPageContent()) {
			BluePrintTask label = new ApplyPageContent(this);
			getPostTasks().add(label);
		}
	}

	public TaskMask getTaskMask() {
		// Computed lazily from the segments present at the first call and then cached. Segments
		// added after that point do not change the mask. The constructor's build has already run
		// by then, so normally all segments count.
		if (taskMask == null) {
			taskMask = new TaskMask();
			Iterator<Segment> itr = iterator();
			while (itr.hasNext()) {
				Segment segment = itr.next();
				segment.initTaskMask(taskMask);
			}
		}

		return taskMask;
	}

	public AssemblyContext getAssemblyContext() {
		return assemblyContext;
	}

	/**
	 * Each setter ORs its argument into the field, so a flag can only go from false to true. For
	 * example, setPageSize(true) followed by setPageSize(false) leaves pageSize true, which lets
	 * segments be merged in any order.
	 */
	public class TaskMask {
		private boolean applyHeaderFooter = false;
		private boolean applyWatermarkBackground = false;
		private boolean applyOverlay = false;
		private boolean applyPageContent = false;
		private boolean readerRights = false;
		private boolean blankPage = false;
		private boolean tableOfContents = false;
		private boolean pageSize = false;
		private boolean rotation = false;
		private boolean transform = false;
		private boolean artBox = false;
		private boolean bleedBox = false;
		private boolean trimBox = false;

		/**
		 * blankPage and tableOfContents are not touched here. The header/footer flag becomes true
		 * if either list is non-empty; for example, one footer and no headers is enough.
		 */
		public void mergeContext(Context context) {
			// set each boolean to true if found true in any context
			setApplyHeaderFooter(context.getHeaders().size() > 0
					|| context.getFooters().size() > 0);
			setApplyWatermarkBackground(context.getWatermarks().size() > 0
					|| context.getBackgrounds().size() > 0);
			setApplyOverlay(context.getOverlays().size() > 0);
			setApplyPageContent(context.getPagecontent().size() > 0);
			setReaderRights(context.getReaderRights() != null ? true : false);
			setPageSize(context.getPageSize() != null ? true : false);
			setRotation(context.getRotation() != null ? true : false);
			setTransform(context.getTransform() != null ? true : false);
			setArtBox(context.getArtBox() != null ? true : false);
			setBleedBox(context.getBleedBox() != null ? true : false);
			setTrimBox(context.getTrimBox() != null ? true : false);
		}

		public boolean isApplyHeaderFooter() {
			return applyHeaderFooter;
		}

		public void setApplyHeaderFooter(boolean applyHeaderFooter) {
			this.applyHeaderFooter |= applyHeaderFooter;
		}

		public boolean isApplyWatermarkBackground() {
			return applyWatermarkBackground;
		}

		public void setApplyWatermarkBackground(boolean applyWatermarkBackground) {
			this.applyWatermarkBackground |= applyWatermarkBackground;
		}

		public boolean isApplyOverlay() {
			return applyOverlay;
		}

		public void setApplyOverlay(boolean applyOverlay) {
			this.applyOverlay |= applyOverlay;
		}

		public boolean isApplyPageContent() {
			return applyPageContent;
		}

		public void setApplyPageContent(boolean applyPageContent) {
			this.applyPageContent |= applyPageContent;
		}

		public boolean isReaderRights() {
			return readerRights;
		}

		public void setReaderRights(boolean readerRights) {
			this.readerRights |= readerRights;
		}

		public boolean isBlankPage() {
			return blankPage;
		}

		public void setBlankPage(boolean blankPage) {
			this.blankPage |= blankPage;
		}

		public boolean isTableOfContents() {
			return tableOfContents;
		}

		public void setTableOfContents(boolean tableOfContents) {
			this.tableOfContents |= tableOfContents;
		}

		public boolean isPageSize() {
			return pageSize;
		}

		public void setPageSize(boolean pageSize) {
			this.pageSize |= pageSize;
		}

		public boolean isRotation() {
			return rotation;
		}

		public void setRotation(boolean rotation) {
			this.rotation |= rotation;
		}

		public boolean isTransform() {
			return transform;
		}

		public void setTransform(boolean transform) {
			this.transform |= transform;
		}

		public boolean isArtBox() {
			return artBox;
		}

		public void setArtBox(boolean artBox) {
			this.artBox |= artBox;
		}

		public boolean isBleedBox() {
			return bleedBox;
		}

		public void setBleedBox(boolean bleedBox) {
			this.bleedBox |= bleedBox;
		}

		public boolean isTrimBox() {
			return trimBox;
		}

		public void setTrimBox(boolean trimBox) {
			this.trimBox |= trimBox;
		}

	}
}
