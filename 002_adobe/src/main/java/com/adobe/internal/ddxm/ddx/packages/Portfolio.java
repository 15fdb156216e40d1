/*
 * Represents a DDX Portfolio element and builds a PDFM portfolio package from its child elements.
 * In install, a style reference is inlined from its style profile when that is allowed, and
 * validate checks which children may appear together. In prepare, the node registers itself with
 * its parent and queues an AcquirePackage task for the parent blueprint. Later, createPdfPackage
 * turns the Schema, DisplayOrder, SortOrder, locale, navigator, color and template children into a
 * com.adobe.internal.pdfm.packages.Portfolio and keeps it in pdfPackage, which setPdfPackage can
 * also replace. The holder-style PortfolioNode accessors (getDdxPackage, setDdxPackage,
 * getNoPackage, setNoPackage) throw UnsupportedOperationException here.
 */
package com.adobe.internal.ddxm.ddx.packages;

import com.adobe.agl.util.ULocale;
import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.blueprint.pdf.PDFResultBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.ContextNode;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.StyleProfile;
import com.adobe.internal.ddxm.ddx.TargetLocale;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.model.PortfolioType;
import com.adobe.internal.ddxm.task.packages.AcquirePackage;
import com.adobe.internal.ddxm.util.ValidateChildren;
import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.packages.PortfolioColors;
import com.adobe.internal.pdfm.packages.PortfolioNavigator;
import com.adobe.internal.pdfm.packages.PortfolioTemplate;
import com.adobe.internal.pdfm.packages.SchemaField;
import com.adobe.internal.pdfm.packages.SortField;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.logging.Level;

import javax.xml.bind.annotation.XmlTransient;

public class Portfolio extends PortfolioType implements com.adobe.internal.ddxm.ddx.PortfolioNode,
		ContextNode, Cloneable {

	private static final AdobeLogger LOGGER = PDFMLogger
			.getAdobeLogger(Portfolio.class);

	/**
	 * Default constructor.
	 */
	public Portfolio() {
	}

	/**
	 * Constructor.
	 * 
	 * @param owner
	 *            This <code>Node's</code> parent
	 * @param owningDDX
	 *            The <code>DDX</code> that owns this <code>Node</code>
	 */
	public Portfolio(Node owner, DDX owningDDX) {
		// The element name set here is the one validate puts into its exactly-one-PDFSource
		// message.
		setParent(owner);
		setDdx(owningDDX);
		setDDXElementName("Portfolio");
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Nothing beyond super.clone is done, so this class adds no copying of its own for
		// pdfPackage.
		Portfolio clone = (Portfolio) super.clone();

		return clone;
	}

	/**
	 * @see com.adobe.internal.ddxm.ddx.Node#install()
	 */
	@Override
	public List<Object> install() {
		// Stays null unless StyleProfile.inline runs, so callers get null whenever no inlining
		// happened.
		List<Object> newNodeList = null;

		if (isSetStyleReference()) {
			if (LOGGER.isLoggable(Level.FINER)) {
				LOGGER.finer("Package validate for styleRef {"
						+ getStyleReference() + "}");
			}
			String styleReference = getStyleReference();
			DDX ddx = getDdx();
			// Inside a style profile the content is already inline, so the reference is ignored
			// with a warning and cleared.
			if (getParent() instanceof StyleProfile) {
				LOGGER.log(DDXMMsgSet.DDXM_W20001_IGNORED_STYLEREF,
						styleReference);
				setStyleReference(null); // clear the 'styleRef' since we have
											// an inline version
			} else if (getChildren().size() > 0) {
				ddx.logInvalidMessage(
						MsgUtil.getMsg(
								DDXMMsgSet.DDXM_S20004_PACKAGE_CHILDREN_IN_STYLEREFERENCE,
								styleReference), LOGGER);
			} else {
				newNodeList = StyleProfile.inline(this);
			}
		}
		// Runs in every branch, after the style reference has been handled.
		super.install();
		return newNodeList;
	}

	@Override
	public void validate() {
		super.validate();
		DDX ddx = getDdx();
		if (getChildren().size() > 0) {
			boolean hasPdfSourceChild = false;
			boolean hasPackageDefinition = false;
			ValidateChildren validKids = new ValidateChildren(this);
			String prefix = new String("Portfolio : ");
			// The per-element occurrence checks are delegated to ValidateChildren with the
			// "Portfolio : " prefix.
			validKids.oneOccuranceElementsOK(prefix);

			// Any Schema, DisplayOrder or SortOrder child counts as a package definition; for
			// example one PDFSource plus one Schema logs S20002.
			hasPackageDefinition = validKids.cntSchema > 0
					|| validKids.cntDisplayOrder > 0
					|| validKids.cntSortOrder > 0;
			hasPdfSourceChild = validKids.cntPDFsource > 0;
			if (hasPdfSourceChild && hasPackageDefinition) {
				ddx.logInvalidMessage(
						MsgUtil.getMsg(DDXMMsgSet.DDXM_S20002_PACKAGE_CHILDREN_CONFLICT),
						LOGGER);
			} else if (hasPdfSourceChild
					&& !validKids.hasExactlyOnePDFSource()) {
				getDdx().logInvalidMessage(
						MsgUtil.getMsg(DDXMMsgSet.DDXM_S14021_EXACTLY_ONE_PDF_SOURCE,
								this.getDDXElementName()), LOGGER);
			}
		}
	}

	/**
	 * @see Node#prepare(Context)
	 * 
	 *      Sets up preparable tasks needed by the Package and assigns this
	 *      Package node to it's parent as required.
	 */
	@Override
	public void prepare(final Context context) {
		super.prepare(context);
		// Children of a style profile are not prepared; reaching this point with such a parent
		// throws.
		if (getParent() instanceof StyleProfile) {
			throw new RuntimeException(
					"Should not be preparing StyleProfile children.");
		}

		// The parent should be either a ddx element or a task
		if (getParent() instanceof com.adobe.internal.ddxm.ddx.PortfolioNode) {
			((com.adobe.internal.ddxm.ddx.PortfolioNode) getParent()).setDdxPackage(this);
		}

		// Only the first PDFSource child is used; it stays null when the portfolio is defined by
		// other children instead.
		PDFSource pdfSource = null;
		// Retrieve the source document.
		for (Iterator iter = getChildren().iterator(); iter.hasNext();) {
			Node child = (Node) Node.convertChild(iter.next());
			if (child instanceof PDFSource) {
				pdfSource = (PDFSource) child;
				break;
			}
		}

		// The parent was already given this node above, so a non-blueprint parent is still
		// registered before the exception below.
		if (getParent() instanceof BluePrintNode) {
			BluePrintNode bpNode = (BluePrintNode) getParent();

			PDFBluePrint blueprint = (PDFBluePrint) bpNode.getBluePrint();
			final AcquirePackage acquirePackage = new AcquirePackage(blueprint,
					pdfSource, this);
			// A result blueprint gets the task in this node's pre-blueprint tasks; any other PDF
			// blueprint gets it in its own pre-import tasks.
			if (blueprint instanceof PDFResultBluePrint) {
				getPreBluePrintTasks().add(acquirePackage);
			} else {
				blueprint.getPreImportTasks().add(acquirePackage);
			}

			return;
		}
		throw new RuntimeException(
				"Parent of Portfolio must be a BluePrint node.");

	}

	/**
	 * @see com.adobe.internal.ddxm.ddx.PortfolioNode#getDdxPackage()
	 */
	@Override
	public com.adobe.internal.ddxm.ddx.PortfolioNode getDdxPackage() {
		throw new UnsupportedOperationException();
	}

	/**
	 * @see com.adobe.internal.ddxm.ddx.PortfolioNode#setDdxPackage(com.adobe.internal.ddxm.ddx.PortfolioNode)
	 */
	@Override
	public void setDdxPackage(com.adobe.internal.ddxm.ddx.PortfolioNode child) {
		throw new UnsupportedOperationException();
	}

	/**
	 * @see com.adobe.internal.ddxm.ddx.PortfolioNode#getPdfPackage()
	 */
	@XmlTransient
	private com.adobe.internal.pdfm.packages.Package pdfPackage = null;

	/**
	 * Returns null until createPdfPackage or setPdfPackage has run.
	 */
	@Override
	public com.adobe.internal.pdfm.packages.Package getPdfPackage() {
		return pdfPackage;
	}

	/**
	 * @see com.adobe.internal.ddxm.ddx.PortfolioNode#createPdfPackage(Context)
	 */
	@Override
	public com.adobe.internal.pdfm.packages.Package createPdfPackage(
			Context context) throws DDXMException, IOException {
		// Read the children and create the Package.
		ULocale locale = context.getTargetLocale();
		// The locale starts from the context's target locale; a TargetLocale child replaces it.
		PortfolioNavigator pdfNav = null;
		NavigatorTemplate ddxHeader = null;
		NavigatorTemplate ddxWelcomepage = null;
		PortfolioTemplate header = null;
		PortfolioTemplate welcomepage = null;
		PortfolioColors portfolioColors = null;
		List<SchemaField> schemaFields = null;
		List<String> displayFields = null;
		List<SortField> sortFields = null;

		// A later child of the same kind overwrites an earlier one, and a NavigatorTemplate named
		// neither "WelcomePage" nor "Header" is ignored.
		for (Iterator iter = getChildren().iterator(); iter.hasNext();) {
			Node child = (Node) Node.convertChild(iter.next());
			if (child instanceof DisplayOrder) {
				displayFields = ((DisplayOrder) child).getDisplayFields();
			} else if (child instanceof Schema) {
				schemaFields = ((Schema) child).getSchemaFields();
			} else if (child instanceof SortOrder) {
				sortFields = ((SortOrder) child).getSortFields();
			} else if (child instanceof TargetLocale) {
				locale = new ULocale(((TargetLocale) child).getLocale());
			} else if (child instanceof NavigatorSource) {
				NavigatorSource nav = (NavigatorSource) child;
				// The navigator copies the resources, strings and default locale of the
				// NavigatorSource child.
				pdfNav = new PortfolioNavigator(nav.getDocument());
				pdfNav.getNavResources().putAll(nav.getNavResources());
				pdfNav.getNavStrings().putAll(nav.getNavStrings());
				pdfNav.setDefaultLocale(nav.getDefaultLocale().toLocale());
			}

			else if (child instanceof ColorScheme) {
				portfolioColors = ((ColorScheme) child).getPortfolioColors();
			} else if (child instanceof NavigatorTemplate) {
				NavigatorTemplate navTemp = (NavigatorTemplate) child;
				if (navTemp.getDDXElementName().equals("WelcomePage")) {
					ddxWelcomepage = navTemp;
				} else if (navTemp.getDDXElementName().equals("Header")) {
					ddxHeader = navTemp;
				}
			}
		}
		// The locale is applied after the loop, so a TargetLocale child takes effect wherever it
		// appears among the children.
		if (pdfNav != null) {
			pdfNav.setLocale(locale.toLocale());
		}
		com.adobe.internal.pdfm.packages.Portfolio pdfPortfolio = new com.adobe.internal.pdfm.packages.Portfolio(
				pdfNav, schemaFields, displayFields, sortFields, locale);
		// The portfolio is stored before its templates and colors are set; the same object is
		// completed below.
		this.pdfPackage = pdfPortfolio;

		if (ddxWelcomepage != null) {
			welcomepage = new PortfolioTemplate(ddxWelcomepage.getDocument(),
					"welcome/model.xml", ddxWelcomepage.getCollectionResources());
		}
		if (ddxHeader != null) {
			// The header gets its own template unless both templates name a source and the two
			// sources are equal; in that case header stays null and one combined welcome template
			// is built.
			if (ddxWelcomepage == null
					|| !ddxWelcomepage.isSetSource()
					|| !ddxHeader.isSetSource()
					|| !ddxWelcomepage.getSource().equals(ddxHeader.getSource())) {
				header = new PortfolioTemplate(ddxHeader.getDocument(),
						"header/model.xml", ddxHeader.getCollectionResources());
			} else {
				// Welcome resources are entered first and header resources are put after them, so
				// a header entry with the same key replaces the welcome one.
				LinkedHashMap<String, Handle> allresources = new LinkedHashMap<String, Handle>(
						ddxWelcomepage.getCollectionResources());
				allresources.putAll(ddxHeader.getCollectionResources());
				welcomepage = new PortfolioTemplate(
						ddxWelcomepage.getDocument(), "both templates",
						allresources);
			}
		}

		// Elements that were absent are passed on as null.
		pdfPortfolio.setWelcomepage(welcomepage);
		pdfPortfolio.setHeader(header);
		pdfPortfolio.setPortfolioColors(portfolioColors);
		return pdfPortfolio;
	}

	@Override
	public void setPdfPackage(
			com.adobe.internal.pdfm.packages.Package pdfPackage)
			throws DDXMException, PDFMException, IOException {
		// Replaces any package built by createPdfPackage.
		this.pdfPackage = pdfPackage;
	}

	/**
	 * @see com.adobe.internal.ddxm.ddx.PortfolioNode#getNoPackage()
	 */
	@Override
	public NoPackage getNoPackage() {
		throw new UnsupportedOperationException();
	}

	/**
	 * @see com.adobe.internal.ddxm.ddx.PortfolioNode#setNoPackage(NoPackage)
	 */
	@Override
	public void setNoPackage(NoPackage child) {
		throw new UnsupportedOperationException();
	}

	/**
	 * @see com.adobe.internal.ddxm.ddx.PortfolioNode#getHasImplicitCoverSheet()
	 */
	@Override
	public boolean getHasImplicitCoverSheet() {
		// Always false, and the matching setter ignores its argument.
		return false;
	}

	/**
	 * @see com.adobe.internal.ddxm.ddx.PortfolioNode#setHasImplicitCoverSheet(boolean)
	 */
	@Override
	public void setHasImplicitCoverSheet(boolean hasImplicitCoverSheet) {

	}

	/**
	 * 
	 * @see PortfolioType#getChildren()
	 */
	@Override
	public List getChildren() {
		// Children live in the generated mixed list, so the creation loop sees them in document
		// order.
		return getColorSchemeOrDisplayOrderOrHeader();
	}

	/**
	 * 
	 * @see PortfolioType#setChildren(List)
	 */
	@Override
	public void setChildren(List children) {
		// The current list is emptied before the new children are added, so the call replaces the
		// children rather than appending.
		unsetColorSchemeOrDisplayOrderOrHeader();
		getColorSchemeOrDisplayOrderOrHeader().addAll(children);
	}

	@Override
	public Context getContext() {
		return super.getContext();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Always gives "{Portfolio }".
		StringBuffer str = new StringBuffer("{Portfolio");
		return str.append(" }").toString();
	}
}
