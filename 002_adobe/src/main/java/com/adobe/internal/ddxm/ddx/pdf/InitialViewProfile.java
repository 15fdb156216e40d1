/*
 * Describes a named initial-view profile from a DDX document. identify registers the profile with
 * the document's profile manager under its name. validate checks the magnification and
 * open-to-page values and, if the whole DDX is still valid, turns the profile into an
 * InitialViewOptions object that getOptions returns. Both steps parse magnification through
 * computeMagnification, so the range check and the generated factor agree. Keyword strings become
 * the integer codes and bit flags that InitialViewOptions takes, and each section sets a fixed
 * default before mapping its keyword.
 */
package com.adobe.internal.ddxm.ddx.pdf;

import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.InitialViewProfileType;
import com.adobe.internal.pdfm.document.InitialViewOptions;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

public class InitialViewProfile extends InitialViewProfileType
{
	private final static AdobeLogger LOGGER = 
		PDFMLogger.getAdobeLogger(InitialViewProfile.class);

	public static final String SHOW_BOOKMARKS_PANEL = "BookmarksPanel";
	public static final String SHOW_PAGE_ONLY       = "PageOnly";
	public static final String SHOW_PAGES_PANEL     = "PagesPanel";
	public static final String SHOW_ATTACHMENT_PANEL = "AttachmentPanel";
	public static final String SHOW_LAYERS_PANEL     = "LayersPanel";

	public static final String PAGE_LAYOUT_DEFAULT           = "Default";
	public static final String PAGE_LAYOUT_SINGLE_PAGE       = "SinglePage";
	public static final String PAGE_LAYOUT_CONTINUOUS        = "Continuous";
	public static final String PAGE_LAYOUT_FACING            = "Facing";
	public static final String PAGE_LAYOUT_FACING_LEFT       = "FacingLeft";
	public static final String PAGE_LAYOUT_FACING_RIGHT      = "FacingRight";
	public static final String PAGE_LAYOUT_CONTINUOUS_FACING = "ContinuousFacing";
	public static final String PAGE_LAYOUT_CONTINUOUS_FACING_LEFT = "ContinuousFacingLeft";
	public static final String PAGE_LAYOUT_CONTINUOUS_FACING_RIGHT = "ContinuousFacingRight";

	public static final String MAGNIFICATION_DEFAULT      = "Default";
	public static final String MAGNIFICATION_FIT_PAGE     = "FitPage";
	public static final String MAGNIFICATION_FIT_VISIBLE  = "FitVisible";
	public static final String MAGNIFICATION_FIT_WIDTH    = "FitWidth";

	public static final String WINDOW_OPTION_RESIZE_TO_INITIAL_PAGE = "ResizeToInitialPage";
	public static final String WINDOW_OPTION_CENTER_ON_SCREEN       = "CenterOnScreen";
	public static final String WINDOW_OPTION_FULL_SCREEN_MODE       = "FullScreenMode";

	public static final String DISPLAY_FILE_NAME       = "FileName";
	public static final String DISPLAY_DOCUMENT_TITLE  = "DocumentTitle";
		
	public static final String USER_INTERFACE_OPTION_HIDE_MENU_BAR        = "HideMenuBar";
	public static final String USER_INTERFACE_OPTION_HIDE_TOOL_BARS       = "HideToolBars";
	public static final String USER_INTERFACE_OPTION_HIDE_WINDOW_CONTROLS = "HideWindowControls";

	/** Options generated from this profile once it has been validated */
	private InitialViewOptions options = null;

	public InitialViewProfile() {
		super();
	}
	
	/**
	 * Registers this profile under its name after the base identification. A name that is already
	 * registered is logged as invalid, but addInitialViewProfile is still called for this profile.
	 */
	public void identify(final Node parent, final DDX ddx, final String elementName)  
	{
		super.identify(parent, ddx, elementName);
	    
		String name = getName();
		if (ddx.getProfileManager().getInitialViewProfile(name) != null) {
			// A null name appears in the message as the text null, and any other name appears in
			// double quotes, e.g. "Main".
			String errorName = "null";
			if (name != null) 
				errorName = "\"" + name + "\"";
			ddx.logInvalidMessage(MsgUtil.getMsg(
				DDXMMsgSet.DDXM_S14012_INITIAL_VIEW_SETTINGS_DUPLICATE_PROFILE, 
				errorName), LOGGER);
		}
		
		ddx.getProfileManager().addInitialViewProfile(name, this);
	}


	/**
	 * Runs the base checks and then the value checks below. Options are built only when
	 * ddx.isValid() holds afterwards; otherwise getOptions keeps returning null.
	 */
	public void validate ()
	{
		super.validate();
		
		DDX ddx = getDdx();

		final String magnification = getMagnification();
		if (magnification != null && !magnification.equals(MAGNIFICATION_FIT_PAGE) && 
			!magnification.equals(MAGNIFICATION_FIT_VISIBLE) && 
			!magnification.equals(MAGNIFICATION_FIT_WIDTH) && 
			!magnification.equals(MAGNIFICATION_DEFAULT)) {

			// The keywords are excluded above, so anything else must parse to a factor in (0, 64].
			// For example, "150%" gives 1.5 and passes, "6500%" gives 65 and is logged, and
			// unparseable text gives 0.0 and is logged.
			double mag = computeMagnification(magnification);
			
			// illegal magnification specifier: {0}
			if (mag <= 0.0 || mag > 64.0) {
				ddx.logInvalidMessage(MsgUtil.getMsg(
					DDXMMsgSet.DDXM_S14002_INITIAL_VIEW_SETTINGS_ILLEGAL_MAGNIFICATION, magnification), LOGGER);
			}
		}

		// Check the legality of the attribute OpenToPage value (it is not allowed to be below 1)
		if (isSetOpenToPage ()) {
			final String openToPage = getOpenToPage();
			if (!openToPage.equals("last") && !openToPage.equals("penultimate")) {
				// A value that is neither a keyword nor an integer is logged as invalid.
				Integer page;
				try {
					// Non-numeric text becomes 0, so it fails the same below-1 check as zero or
					// negative page numbers.
					page = Integer.valueOf(openToPage);
				} catch (NumberFormatException e) {
					page = Integer.valueOf(0);
				}
				if (page.intValue () < 1) {
					// illegal initial page specification: {0}
					ddx.logInvalidMessage(MsgUtil.getMsg(
						DDXMMsgSet.DDXM_S14014_INITIAL_VIEW_SETTINGS_ILLEGAL_PAGE, openToPage), LOGGER);
				}
			}
		}

		if (ddx.isValid()) {
			options = generateInitialViewOptions();
		}
	}

	/** Creates an InitialViewOptions instance based on the profile configuration.
	 *  The profile is expected to be valid (value checks passed previously)
	 */
	private InitialViewOptions generateInitialViewOptions ()
	{
		// Each section sets its default first and overrides it only for a recognized keyword, so
		// absent or unknown values leave the default in place.
		InitialViewOptions result = new InitialViewOptions ();
		
		// show: the default is the bookmarks panel
		result.setDocOptShow(1);
		final String show = getShow();
		if (show != null) {
			if (show.equals(SHOW_PAGE_ONLY)) result.setDocOptShow(0);
			else if (show.equals(SHOW_PAGES_PANEL)) result.setDocOptShow(2);
			else if (show.equals(SHOW_ATTACHMENT_PANEL)) result.setDocOptShow(3);
			else if (show.equals(SHOW_LAYERS_PANEL)) result.setDocOptShow(4);
		}

		// pagelayout
		result.setDocOptPageLayout(0);
		final String layout = getPageLayout();
		if (layout != null) {
			// FacingRight gets the same code as Facing, and ContinuousFacingRight the same as
			// ContinuousFacing; only the Left variants get codes of their own.
			if (layout.equals(PAGE_LAYOUT_SINGLE_PAGE)) result.setDocOptPageLayout(1);
			else if (layout.equals(PAGE_LAYOUT_CONTINUOUS)) result.setDocOptPageLayout(2);
			else if (layout.equals(PAGE_LAYOUT_FACING)) result.setDocOptPageLayout(4);
			else if (layout.equals(PAGE_LAYOUT_FACING_RIGHT)) result.setDocOptPageLayout(4);
			else if (layout.equals(PAGE_LAYOUT_FACING_LEFT)) result.setDocOptPageLayout(3);
			else if (layout.equals(PAGE_LAYOUT_CONTINUOUS_FACING)) result.setDocOptPageLayout(6);
			else if (layout.equals(PAGE_LAYOUT_CONTINUOUS_FACING_RIGHT)) result.setDocOptPageLayout(6);
			else if (layout.equals(PAGE_LAYOUT_CONTINUOUS_FACING_LEFT)) result.setDocOptPageLayout(5);
		}

		// magnification; any other value is an absolute factor
		result.setDocOptMagnification (-1.0);
		final String magString = getMagnification();
		if (magString != null) {
			// The fit modes get negative codes, which keeps them apart from the positive absolute
			// factors computed below, e.g. "200%" becomes 2.0.
			if (magString.equals(MAGNIFICATION_FIT_PAGE)) result.setDocOptMagnification(-4.0);
			else if (magString.equals(MAGNIFICATION_FIT_VISIBLE)) result.setDocOptMagnification(-2.0);
			else if (magString.equals(MAGNIFICATION_FIT_WIDTH)) result.setDocOptMagnification(-3.0);
			else if (!magString.equals(MAGNIFICATION_DEFAULT)) {
				double magFactor = computeMagnification(magString);
				result.setDocOptMagnification(magFactor);
			}
		}

		// pageNumber
		if (isSetOpenToPage()) {
			final String pageString = getOpenToPage();
			if (pageString.equals("last")) result.setDocOptOpenTo("last");
			else if (pageString.equals("penultimate")) result.setDocOptOpenTo("penultimate");
			else {
				// Relies on validate having run first: a non-integer here would throw
				// NumberFormatException. A value below 1 leaves the open-to setting unset.
				Integer pageNumber = Integer.valueOf(pageString);
				if (pageNumber.intValue () > 0) {
					result.setDocOptOpenTo(pageString);
				}
			}
		}

		// WinOpt ... separator is , 
		result.setWinOptFlags(0);
		final String windowOptions = getWindowOptions();
		if (windowOptions != null) {
			// Tokens are matched exactly with no trimming, so in "CenterOnScreen, FullScreenMode"
			// the second token matches nothing. Unknown tokens are ignored, and matches are ORed,
			// e.g. ResizeToInitialPage,FullScreenMode gives 1|4 = 5.
			String[] opts = windowOptions.split(",");
			int winOptFlags = 0;
			for (int i=0; i<opts.length; i++) {
				final String option = opts[i];
				if (option.equals(WINDOW_OPTION_RESIZE_TO_INITIAL_PAGE)) winOptFlags |= 1;
				else if (option.equals(WINDOW_OPTION_CENTER_ON_SCREEN)) winOptFlags |= 2;
				else if (option.equals(WINDOW_OPTION_FULL_SCREEN_MODE)) {
					winOptFlags |= 4;
					// Full-screen mode forces layout code 1, with a warning, only when a layout
					// was given explicitly and it mapped to another code. An omitted layout keeps
					// code 0 and logs no warning.
					if (layout != null   // layout == null means the default page layout
							&& result.getDocOptPageLayout() != 1 /* single page */) {
						// log warning message & force single page mode
						LOGGER.log(DDXMMsgSet.DDXM_W14002_INITIAL_VIEW_SETTINGS_FULL_SCREEN_REQUIRES_SINGLE_PAGE);
						result.setDocOptPageLayout(1 /* single page */);
					}
				}
			}
			result.setWinOptFlags(winOptFlags);
		}

		// WinOptShow default is the file name
		result.setWinOptShow(0);
		final String display = getDisplay();
		// Any display value other than DocumentTitle, including FileName or an unknown value,
		// keeps code 0.
		if (display != null && display.equals(DISPLAY_DOCUMENT_TITLE)) {
			result.setWinOptShow(1); 
		}
		
		// UIopt ... separator is , 
		result.setUIOptFlags(0);
		final String userInterfaceOptions = getUserInterfaceOptions();
		if (userInterfaceOptions != null) {
			// Uses the same comma split and exact matching as the window options, e.g.
			// HideMenuBar,HideWindowControls gives 1|4 = 5.
			String[] opts = userInterfaceOptions.split(",");
			int uiOptFlags = 0;
			for (int i=0; i<opts.length; i++) {
				final String option = opts[i];
				if (option.equals(USER_INTERFACE_OPTION_HIDE_MENU_BAR)) uiOptFlags |= 1;
				else if (option.equals(USER_INTERFACE_OPTION_HIDE_TOOL_BARS)) uiOptFlags |= 2;
				else if (option.equals(USER_INTERFACE_OPTION_HIDE_WINDOW_CONTROLS)) uiOptFlags |= 4;
				
			}
			result.setUIOptFlags(uiOptFlags);
		}
		
		return result;
	}

	/**
	 * Turns a magnification string into a factor. A trailing percent sign divides the number by
	 * 100 ("50%" gives 0.5); otherwise the number is used as is ("2" gives 2.0). Any parse failure
	 * yields 0.0, which validate rejects.
	 */
	private double computeMagnification(String magString)
	{
		double result = 0.0;
		try {
			boolean isPercentage = false;
			int len = magString.length ();
			int iPercent = magString.lastIndexOf('%');
			
			String mag = new String(magString);
			// Only a percent sign in the last position counts, so "%50" keeps its sign and fails
			// to parse.
			if (iPercent == len-1) {
				isPercentage = true;
				mag = magString.substring(0, iPercent);
			}
			
			result = Double.parseDouble(mag);
			if (isPercentage) {
				result = result / 100.0;
			}
		}
		catch (NumberFormatException e) {
			result = 0.0;
		}
		return result;
	}

	/**
	 * Null until validate has run while the document was valid.
	 */
	public InitialViewOptions getOptions ()
	{
		return options;
	}
}
