package com.adobe.internal.pdfm.packages;

import com.adobe.agl.util.ULocale;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionView;

import java.util.List;

/**
 * This class contains portfolio level properties
 *
 */
public class Portfolio extends Package {
	/**
	 * Portfolios open on the left pane, unlike the top pane that Package uses.
	 */
	public static final String PORTFOLIO_DEFAULT_UI_PANE = PACKAGE_UI_PANE_LEFT;
	private PortfolioNavigator navigator = null;
	private PortfolioTemplate welcomepage = null;
	private PortfolioTemplate header = null;
	private PortfolioColors portfolioColors = null;

    private PDFCollectionView view = null;

  	private ASName splitDirection = null;
  	/**
  	 * Null means no split position was given; Double rather than double keeps that apart from
  	 * zero.
  	 */
  	private Double splitPosition = null;
  	
    /**
     * Null until set; no constructor fills it in.
     */
    private PDFMDocHandle folderSrcHandle = null;
	/*
	 * 
	 * Constructors
	 * 
	 */
	/**
	 * Portfolio default constructor. Defaults everything
	 */
  	public Portfolio() {
  	super();
  	// Must come after super(), which sets the top pane, or the Package default stays.
  	setDefaultUIpane (PORTFOLIO_DEFAULT_UI_PANE );
  	}
	
	/**
	 * Portfolio constructor when only the schema is given
	 * @param pSchema A <code>List</code> with all the schema fields 
	 */
	public Portfolio(List<SchemaField> pSchema) {
		super(pSchema);
	      setDefaultUIpane (PORTFOLIO_DEFAULT_UI_PANE );
	}

	/**
	 * Portfolio constructor when navigator and schema are given
	 * @param pNavigator Name of the navigator used for the portfolio
	 * @param pSchema A <code>List</code> with all the schema fields 
	 */
	public Portfolio(PortfolioNavigator pNavigator, List<SchemaField> pSchema) {
		super(pSchema);
		navigator = pNavigator;
	      setDefaultUIpane (PORTFOLIO_DEFAULT_UI_PANE );
	}

	/**
	 * Portfolio constructor when navigator, schema and sort order (but no locale) are given
	 * @param pNavigator Name of the navigator used for the portfolio
	 * @param pSchema A <code>List</code> with all the schema fields 
	 * @param pDisplayOrder Display translated names used by the viewer
	 * @param pSortOrder A <code>List</code> that maps to the specific schema field and an indication of ascending or descending order
	 */
	public Portfolio(PortfolioNavigator pNavigator, List<SchemaField> pSchema, List<String> pDisplayOrder, List<SortField> pSortOrder) {
		// Like the other constructors, this one calls setDefaultUIpane after super(), so the pane
		// does not stay at the Package top default.
		super(pSchema, pDisplayOrder, pSortOrder);
		navigator = pNavigator;
	      setDefaultUIpane (PORTFOLIO_DEFAULT_UI_PANE );
	}

	/**
	 * Portfolio constructor when navigator, schema, sort order and locale are given
	 * @param pNavigator Name of the navigator used for the portfolio
	 * @param pSchema A <code>List</code> with all the schema fields 
	 * @param pDisplayOrder Display translated names used by the viewer
	 * @param pSortOrder A <code>List</code> that maps to the specific schema field and an indication of ascending or descending order
	 * @param pLocale The locale for this portfolio
	 */
	public Portfolio(PortfolioNavigator pNavigator, List<SchemaField> pSchema, List<String> pDisplayOrder, List<SortField> pSortOrder, ULocale pLocale) {
		// pLocale must not be null; it is converted before Package stores it.
		super(pSchema, pDisplayOrder, pSortOrder, pLocale.toLocale());
		navigator = pNavigator;
		  setDefaultUIpane (PORTFOLIO_DEFAULT_UI_PANE );
	}
	
	/*
	 *  Accessors
	 */
	/**
	 * Returns the portfolio navigator name
	 * @return The navigator
	 */
	public PortfolioNavigator getNavigator() {
		return navigator;
	}
	/**
	 * Sets the portfolio navigator name
	 * @param pNavigator The new portfolio navigator name to use
	 */
	public void setNavigator(PortfolioNavigator pNavigator) {
		navigator = pNavigator;
	}

	/**
	 * Returns the portfolio welcome page
	 * @return The welcome page
	 */
	public PortfolioTemplate getWelcomepage() {
		return welcomepage;
	}
	/**
     * Sets the portfolio welcome page
	 * @param pWelcomepage The new welcome page to use
	 */
	public void setWelcomepage(PortfolioTemplate pWelcomepage) {
		welcomepage=pWelcomepage;
	}

	/**
	 * Returns the portfolio UI header
	 * @return The portfolio UI header
	 */
	public PortfolioTemplate getHeader() {
		return header;
	}
	/**
     * Sets the portfolio UI header
	 * @param pHeader The new portfolio UI header to use
	 */
	public void setHeader(PortfolioTemplate pHeader) {
		header=pHeader;
	}
	/**
	 * Returns the portfolio colors
	 * @return The portfolio colors
	 */
	public PortfolioColors getPortfolioColors() {
		return portfolioColors;
	}
	
	/**
     * Sets the portfolio colors
	 * @param pPortfolioColors The new portfolio colors
	 */
	public void setPortfolioColors(PortfolioColors pPortfolioColors) {
		portfolioColors=pPortfolioColors;
	}
	/**
	 * @return Returns the folderSrcHandle.
	 */
	public PDFMDocHandle getFolderSrcHandle() {
		return folderSrcHandle;
	}
	/**
	 * @param pFolderSrcHandle The folderSrcHandle to set.
	 */
	public void setFolderSrcHandle(PDFMDocHandle pFolderSrcHandle) {
		folderSrcHandle = pFolderSrcHandle;
	}

    /**
	 * @return Returns the view
     */
	public PDFCollectionView getView() { return view; }

    /**
	 * @param pView The view to set.
     */
	public void setView(PDFCollectionView pView) { this.view = pView; }

  /**
	 * @return Returns the splitDirection
   */
	public ASName getSplitDirection() { return splitDirection; }

    /**
	 * @param pSplitDirection The splitDirection to set.
     */
	public void setSplitDirection(ASName pSplitDirection) { splitDirection = pSplitDirection; }

    /**
	 * @return Returns the splitPosition
     */
	public Double getSplitPosition() { return splitPosition; }

    /**
	 * @param pSplitPosition The splitPosition to set.
     */
	public void setSplitPosition(Double pSplitPosition) { splitPosition = pSplitPosition; }

}
