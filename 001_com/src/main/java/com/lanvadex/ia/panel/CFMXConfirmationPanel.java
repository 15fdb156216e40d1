/*
 * Confirmation panel whose SetupConfirmation hands the proxy and the inherited doc, textPane and
 * ir to a CFMXConfirmationUtils, which builds the content.
 */
package com.lanvadex.ia.panel;

import com.lanvadex.ia.common.CFMXConfirmationUtils;

public class CFMXConfirmationPanel extends BaseConfirmationPanel
{
	public CFMXConfirmationPanel()
	{
	}

	public void SetupConfirmation()
	{
		CFMXConfirmationUtils util = new CFMXConfirmationUtils();
		util.initCode(this.customCodePanelProxy, null, doc, textPane, ir);		

		util.SetupConfirmation();
	}
}
