package com.adobe.internal.pdfm.document;

/**
 * The initial view options (Doc Property Settings).
 */
public class InitialViewOptions 
{
    /**
     * Start bounds of the panels defining values for 'docOptShow'
     */
    public static final int DOC_OPT_SHOW_BEGIN = 0;
    
    /**
     * Show only page
     */
    public static final int DOC_OPT_SHOW_PAGE_ONLY = 0;
    
    /**
     * Show bookmarks and page
     */
    public static final int DOC_OPT_SHOW_BOOKMARKS_PANEL_AND_PAGE = 1;
    
    /**
     * Show pages and page
     */
    public static final int DOC_OPT_SHOW_PAGES_PANEL_AND_PAGE = 2;
    
    /**
     * Show attachments and page
     */
    public static final int DOC_OPT_SHOW_ATTACHMENTS_PANEL_AND_PAGE = 3;
    
    /**
     * Show layers and page
     */
    public static final int DOC_OPT_SHOW_LAYERS_PANEL_AND_PAGE = 4;
    
    /**
     * End bounds of the panels defining values for 'docOptShow'
     */
    public static final int DOC_OPT_SHOW_END = 5;
    
    /**
     * Default values for 'docOptShow'
     */
    public static final int DOC_OPT_SHOW_DEFAULT = 0;
    
    
    /**
     * Start Bounds of the layouts defining values for 'docOptPageLayout'
     */
    public static final int DOC_OPT_PAGE_LAYOUT_BEGIN = 0;
    
    /**
     * Default page layout
     */
    public static final int DOC_OPT_PAGE_LAYOUT_DEFAULT = 0;
    
    /**
     * Single page
     */
    public static final int DOC_OPT_PAGE_LAYOUT_SINGLE_PAGE = 1;
    
    /**
     * Continuous
     */
    public static final int DOC_OPT_PAGE_LAYOUT_CONTINUOUS = 2;
    
    /**
     * Facing-columns, odd pages on left
     */
    public static final int DOC_OPT_PAGE_LAYOUT_FACING_LEFT = 3;
    
    /**
     * Facing-columns, odd pages on right
     */
    public static final int DOC_OPT_PAGE_LAYOUT_FACING_RIGHT = 4;
    
    /**
     * Facing-continuous-columns, odd pages on left
     */
    public static final int DOC_OPT_PAGE_LAYOUT_CONTINUOUS_FACING_LEFT = 5;
   
    /**
     * Facing-continuous-columns, odd pages on right
     */
    public static final int DOC_OPT_PAGE_LAYOUT_CONTINUOUS_FACING_RIGHT = 6;
    
    /**
     * End bounds of the layout's defining vaules for 'docOptPageLayout'
     */
    public static final int DOC_OPT_PAGE_LAYOUT_END = 7;
    
    
    
    /**
     * Default value for magnification
     */
    public static final double DOC_OPT_MAG_DEFAULT = -1.0;
    
    /**
     * Fit visible
     */
    public static final double DOC_OPT_MAG_FIT_VISIBLE = -2.0;
    
    /**
     * Fit Width
     */
    public static final double DOC_OPT_MAG_FIT_WIDTH = -3.0;
   
    /**
     * Fit Page
     */
    public static final double DOC_OPT_MAG_FIT_PAGE = -4.0;
    
    
    /**
     * Open to last page viewed.
     */
    public static final String DOC_OPT_OPEN_TO_LAST_PAGE_VIEWED = "lastViewed";
    
    /**
     * Open to the last page.
     */
    public static final String DOC_OPT_OPEN_TO_LAST = "last";
    
    /**
     * Open to last but one page.
     */
    public static final String DOC_OPT_OPEN_TO_PENULTIMATE = "penultimate";
   

    /**
     * Whether or not to resize window to initial page
     */
    public static final int WIN_OPT_FLAG_RESIZE_WINDOW_TO_INITIAL_PAGE = 0x1;
    
    /**
     * Whether or not center window on screen
     */
    public static final int WIN_OPT_FLAG_CENTER_WINDOW_ON_SCREEN = 0x2;
    
    /**
     * Whether or not to open in full screen mode
     */
    public static final int WIN_OPT_FLAG_OPEN_IN_FULL_SCREEN_MODE = 0x4;
   
    /**
     * Flag value when all the flags are ON.
     * See: WIN_OPT_FLAG_RESIZE_WINDOW_TO_INITIAL_PAGE = 0x1
     * WIN_OPT_FLAG_CENTER_WINDOW_ON_SCREEN = 0x2
     * WIN_OPT_FLAG_OPEN_IN_FULL_SCREEN_MODE = 0x4
     */
    public static final int WIN_OPT_FLAG_ALL = 0x0007;
    
    /**
     * Default for win options i.e. flag value when all the flags are OFF.
     * See: WIN_OPT_FLAG_RESIZE_WINDOW_TO_INITIAL_PAGE = 0x1
     * WIN_OPT_FLAG_CENTER_WINDOW_ON_SCREEN = 0x2
     * WIN_OPT_FLAG_OPEN_IN_FULL_SCREEN_MODE = 0x4
     */
    public static final int WIN_OPT_FLAG_DEFAULT = 0;
    
    
    /**
     * Start bounds for defining "what to show"
     */
    public static final int WIN_OPT_SHOW_BEGIN = 0;
    
    /**
     * Show file name
     */
    public static final int WIN_OPT_SHOW_FILE_NAME = 0;
    
    /**
     * Show document title
     */
    public static final int WIN_OPT_SHOW_DOCUMENT_TITLE = 1;
    
    /**
     * End bounds for defining "what to show"
     */
    public static final int WIN_OPT_SHOW_END = 2;
    
    /**
     * Default value for defining "what to show"
     */
    public static final int WIN_OPT_SHOW_DEFAULT = WIN_OPT_SHOW_DOCUMENT_TITLE;
    
    /**
     * Hide menu bar option
     */
    public static final int UI_OPT_FLAG_HIDE_MENU_BAR = 0x1;
    
    /**
     * Hide tool bars option
     */
    public static final int UI_OPT_FLAG_HIDE_TOOL_BARS = 0x2;
    
    /**
     * Hide window controls option
     */
    public static final int UI_OPT_FLAG_HIDE_WINDOW_CONTROLS = 0x4;
    
    /**
     * Flag value for all ui options on
     */
    public static final int UI_OPT_FLAG_ALL = 0x0007;
    
    /**
     * Default ui options, all off
     */
    public static final int UI_OPT_FLAG_DEFAULT = 0x0000;
    	
    
    /**
     * docOptShow value is DOC_OPT_SHOW_*. Default: DOC_OPT_SHOW_PAGE_ONLY
     */
    private int mDocOptShow = DOC_OPT_SHOW_PAGE_ONLY;
    
    /**
     * pageLayout value is DOC_OPT_PAGE_LAYOUT_*
     * Default: DOC_OPT_PAGE_LAYOUT_DEFAULT
     */
    private int mDocOptPageLayout = DOC_OPT_PAGE_LAYOUT_DEFAULT;

    /**
     * Magnification; DOC_OPT_MAG_DEFAULT (the default) means to inherit the
     * existing zoom of the document as it appears on the display.
     */
    private double mDocOptMagnification = DOC_OPT_MAG_DEFAULT;

    /**
     * String representation of an Integer for the page number of the page to
     * open to or a special string as described above.
     */
    private String mDocOptOpenTo = null;

    /**
     * The flags for open-in-full-screen mode, initial window sizing and
     * window centering. Bits reserved for future use must be zero.
     * Bit 0: resize window to initial page Bit 1: center window on screen Bit
     * 2: open in full-screen mode
     */
    private int mWinOptFlags = 0;

    /**
     * Whether to show the document's file name or document title in the title
     * bar. winOptShow value is WIN_OPT_SHOW_*, default is
     * WIN_OPT_SHOW_DEFAULT
     */
    private int mWinOptShow = WIN_OPT_SHOW_DEFAULT;
    
    
    /**
     * Whether the menu bar, tool bars, and/or window controls should be hidden
     * when the document becomes the active window. Bit 0: hide menu bar
     * Bit 1: hide tool bars Bit 2: hide window controls
     */
    private int mUIOptFlags = UI_OPT_FLAG_DEFAULT;
    	
    /**
     * Accepts the half-open range BEGIN..END-1, i.e. 0 to 4.
     */
    private boolean validDocOptShow(int show)
    {
    	boolean valid = false;
    	if (DOC_OPT_SHOW_BEGIN <= show && show < DOC_OPT_SHOW_END)
    		valid = true;
    	return valid;
    }

    
    /**
     * getter for docOptShow
     */
	public int getDocOptShow()
	{
		 return this.mDocOptShow;
	}
	

	/**
	 * setter for docOptShow
	 */
	public void setDocOptShow(int show)
	{
		if (!validDocOptShow(show))
			throw new IllegalArgumentException("show="+show);
		mDocOptShow = show;	
	}
	
	private boolean validDocOptPageLayout(int layout)
	{
		boolean valid = false;
		if (DOC_OPT_PAGE_LAYOUT_BEGIN <= layout
				&& layout < DOC_OPT_PAGE_LAYOUT_END)
			valid = true;
		return valid;
	}
	
	/**
	 * getter for doc page layout
	 */
	public int getDocOptPageLayout()
	{
		return this.mDocOptPageLayout;
	}
	
	/**
	 * setter for doc page layout
	 */
	public void setDocOptPageLayout(int layout)
	{
		if (!validDocOptPageLayout(layout))
			throw new IllegalArgumentException("layout="+layout);
		mDocOptPageLayout = layout;
	}
    
	
	/**
	 * Accepts any positive zoom factor or one of the four negative sentinels; zero, other
	 * negatives and NaN are rejected.
	 */
	private boolean validDocOptMagnification(double mag)
	{
		boolean valid = false;
		if (mag > 0 || 
			mag == DOC_OPT_MAG_DEFAULT ||
			mag == DOC_OPT_MAG_FIT_VISIBLE ||
			mag == DOC_OPT_MAG_FIT_WIDTH ||
			mag == DOC_OPT_MAG_FIT_PAGE )
			valid = true;
		return valid;
	}
	
	/**
	 * getter for doc magnification parameter
	 */
	public double getDocOptMagnification()
	{
		return this.mDocOptMagnification;
	}
	
	/**
	 * setter for doc magnification parameter
	 */
	public void setDocOptMagnification(double mag)
	{
		if (!validDocOptMagnification(mag))
			throw new IllegalArgumentException("mag="+mag);
		mDocOptMagnification = mag;
	}
	
	private boolean validDocOptOpenTo(String page)
	{
		boolean valid = false;
		if (page == null)
			valid = true;
		else if (page.equals(DOC_OPT_OPEN_TO_LAST_PAGE_VIEWED))
			valid = true;
		else if (page.equals(DOC_OPT_OPEN_TO_LAST))
			valid = true;
		else if (page.equals(DOC_OPT_OPEN_TO_PENULTIMATE))
			valid = true;
		else
		{
			// A non-numeric string throws NumberFormatException instead of returning false; zero
			// and negative numbers are rejected.
			Integer pageNumber = Integer.valueOf(page);
			if (pageNumber.intValue() > 0)
				valid = true;
		}
		return valid;
	}
	
	/**
	 * getter for doc open to parameter
	 */
	public String getDocOptOpenTo()
	{
		return this.mDocOptOpenTo;
	}
	
	/**
	 * setter for doc open to parameter
	 */
	public void setDocOptOpenTo(String page)
	{
		if (!validDocOptOpenTo(page))
			throw new IllegalArgumentException("page="+page);
		mDocOptOpenTo = page;
	}
	
	private boolean validWinOptFlags(int flags)
	{
		boolean valid = false;
		// None of the bits more significant than WIN_OPT_FLAG_ALL may be set.
		if ((flags & ~WIN_OPT_FLAG_ALL) == 0)
			valid = true;
		return valid;
	}
	
	/**
	 * getter for win flags
	 */
	public int getWinOptFlags()
	{
		return this.mWinOptFlags;
	}
	
	/**
	 * setter for win flags
	 */
	public void setWinOptFlags(int flags)
	{
		if (!validWinOptFlags(flags))
			throw new IllegalArgumentException("flags="+flags);
		mWinOptFlags = flags;
	}
	
	private boolean validWinOptShow(int show)
	{
		boolean valid = false;
		if (WIN_OPT_SHOW_BEGIN <= show && show < WIN_OPT_SHOW_END)
			valid = true;
		return valid;
	}
	
	/**
	 * getter for win show
	 */
	public int getWinOptShow()
	{
		return this.mWinOptShow;
	}
	
	/**
	 * setter for win show
	 */
	public void setWinOptShow(int show)
	{
		// Unlike the other setters, the exception carries no value.
		if (!validWinOptShow(show))
			throw new IllegalArgumentException();
		mWinOptShow = show;
	}
	
	private boolean validUIOptFlags(int flags)
	{
		boolean valid = false;
		// None of the bits more significant than UI_OPT_FLAG_ALL may be set.
		if ((flags & ~UI_OPT_FLAG_ALL) == 0)
			valid = true;
		return valid;
	}
	
	/**
	 * getter for ui options
	 */
	public int getUIOptFlags()
	{
		return this.mUIOptFlags;
	}
	
	/**
	 * setter for ui options
	 */
	public void setUIOptFlags(int flags)
	{
		if (!validUIOptFlags(flags))
			throw new IllegalArgumentException();
		mUIOptFlags = flags;
	}
	
	/**
	 * Compares every field; magnification goes through closeEnough, so values that differ only
	 * past float precision count as equal. hashCode is not overridden.
	 */
	@Override
	public boolean equals(Object otherObject)
	{
		boolean result = false;
		
		if (this == otherObject)
			result = true;
		else if (otherObject instanceof InitialViewOptions)
		{
			InitialViewOptions other = (InitialViewOptions)otherObject;
			result = true;
			
			if (mDocOptPageLayout != other.mDocOptPageLayout)
				result = false;
			else if (!equalStrings(mDocOptOpenTo, other.mDocOptOpenTo))
				result = false;
			else if (mWinOptFlags != other.mWinOptFlags)
				result = false;
			else if (mWinOptShow != other.mWinOptShow)
				result = false;
			else if (mUIOptFlags != other.mUIOptFlags)
				result = false;
			else if (mDocOptShow != other.mDocOptShow)
				result = false;
			else if (!closeEnough(mDocOptMagnification, other.mDocOptMagnification))
				result = false;
		}
		
		return result;
	}
	
	private boolean equalStrings(String s1, String s2)
	{
		boolean result = false;
		
		if (s1 == null)
		{
			if (s2 == null)
				result = true;
		}
		else
			result = s1.equals(s2);
		
		return result;
	}
	
	/**
	 * Two zoom factors are compared by first converting them to floats. If the
	 * results of these conversions are equal, then the doubles holding the
	 * zoom factor are considered to be equal.
	 */
	private boolean closeEnough(double d1, double d2)
	{
		boolean result = false;
		
		if (d1 == d2)
			result = true;
		else if ((float)d1 == (float)d2)		
			result = true;
		
		return result;
	}
}
