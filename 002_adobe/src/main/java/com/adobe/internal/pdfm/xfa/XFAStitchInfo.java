package com.adobe.internal.pdfm.xfa;

/**
 * Class is used to keep XML data stitching info.
 * 
 * 
 */
public class XFAStitchInfo {

    static final String Adobe_patent_B1081 = "AdobePatentID=\"B1081\"";

    /**
	 * Name of the node where rdp will be inserted
	 */
    private String insertionPointName;

    /**
	 * Handle which will provide rdp data
	 */
    private XDPDocHandle fragmentHandle;

    /**
	 * Human readable name of the rdp to be stitched in
	 */
    private String fragmentName;

    /**
	 * If the rdp is optional or required
	 */
    private Boolean required;

    /**
	 * The only avaliable constructor.
	 */
    public XFAStitchInfo(String _insertionPointName, XDPDocHandle _stitchHandle, String _fragmentName,
            boolean _required) {
		insertionPointName = _insertionPointName;
		fragmentHandle = _stitchHandle;
        fragmentName = _fragmentName;
		// The primitive flag is boxed here, but setRequired takes a Boolean and can store null. If
		// it does, isRequired returns null, and unboxing that result throws.
		required = _required;
	}

	/**
	 * Returns required flag of the rdp to be stitched in
	 * @return Boolean, true is rdp is required
	 */
	public final Boolean isRequired() {
		return required;
	}

	/**
	 * Sets status of the optional flag for the rdp
     * 
     * @param _required
     *          Boolean, true is rdp is required
	 */
	public final void setRequired(Boolean _required) {
		this.required = _required;
	}

	/**
	 * Returns the id of the insertion point selected for the rdp.
	 * @return String
	 */
	public String getInsertionPointName() {
		return insertionPointName;
	}

	/**
	 * Sets the id of the insertion point selected for the rdp.
     * 
     * @param _insertionPointName
     *          Name of the insertion point
	 */
	public void setInsertionPointName(String _insertionPointName) {
		insertionPointName = _insertionPointName;
	}

	/**
	 * Returns XDPDocHandle for the rdp
	 */
	public XDPDocHandle getFragmentHandle() {
		return fragmentHandle;
	}

	/**
	 * Sets XDPDocHandle for the rdp
     * 
     * @param _fragmentHandle
     *          XDPDocHandle
	 */
	public void setFragmentHandle(XDPDocHandle _fragmentHandle) {
		this.fragmentHandle = _fragmentHandle;
	}

	/**
	 * Returns user readable name of the rdp.
	 * @return String
	 */
	public String getFragmentName() {
		return fragmentName;
	}

	/**
	 * Sets user readable name of the rdp.
     * 
     * @param _fragmentName
     *          Name
	 */
	public void setFragmentName(String _fragmentName) {
		this.fragmentName = _fragmentName;
	}

}
