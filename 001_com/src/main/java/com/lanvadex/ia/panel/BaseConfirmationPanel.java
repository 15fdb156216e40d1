/*
 * Shows a read-only, scrollable styled text pane whose contents are written by ConfirmationUtils.
 * setupUI builds the widgets once, guarded by doneInit, and keeps the document and installer
 * resources. On every call it hands these to a fresh ConfirmationUtils to fill the pane, then
 * moves the caret to the start. SetupConfirmation therefore needs setupUI to have run once, since
 * doc, textPane and ir are null before that.
 */
package com.lanvadex.ia.panel;

import com.lanvadex.ia.common.ConfirmationUtils;
import com.lanvadex.ia.util.ZeroGFontMatrix;
import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.GUIAccess;
import com.zerog.ia.api.pub.InstallerResources;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Label;

import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.text.Document;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

public class BaseConfirmationPanel extends CustomCodePanel {
	String sTitle="Confirmation.Title";
	String sPrompt="Confirmation.Prompt";

	protected JTextPane textPane;
	protected Document doc;
	protected InstallerResources ir;

	GUIAccess gui = null;
	String sTitleString = "";

	boolean doneInit = false;

	float[] hsbvals;

       public BaseConfirmationPanel() {}

       /**
        * Missing or empty resource text falls back to defaultValue, and variables are substituted
        * into either result.
        */
       public String getStringValue(String stringToGet, String defaultValue) {
                String value="";
                value = customCodePanelProxy.getValue(stringToGet);
                if (value==null || value.equals("")) {
                        value=defaultValue;
                }
                value = customCodePanelProxy.substitute(value);
                return value;
        }

       public boolean setupUI( CustomCodePanelProxy ccpp) {
		if (!doneInit) {
			gui = (GUIAccess) ccpp.getService(GUIAccess.class);
			gui.setNextButtonEnabled(false);

			doneInit = true;
			setLayout(new BorderLayout());
			sTitleString = getStringValue(sTitle,"Adobe Custom Panel");
			String prompt = getStringValue(sPrompt,"Please review the following before continuing:");

			Label instructionLabel = new Label(prompt);
			instructionLabel.setFont(ZeroGFontMatrix.boldBaseFont);
			add("North",instructionLabel);

			// The line border's colour is built from RGB 103, 101, 98 by converting to HSB and
			// back. The outer empty border adds one pixel above and to the left of that line.
			hsbvals = Color.RGBtoHSB( 103, 101, 98, null );
			Border emptyBorder = new EmptyBorder(1,1,0,0);
	        		Border lineBorder = new LineBorder(Color.getHSBColor( hsbvals[0], hsbvals[1], hsbvals[2] ));
	        		Border compoundBorder = new CompoundBorder(emptyBorder, lineBorder);
			textPane = new JTextPane();
			textPane.setBorder(new EmptyBorder(4,3,4,4));
			textPane.setBackground(Color.white);
			// Styles are registered before the document is taken and filled, so they exist before
			// any text is added.
			initStylesForTextPane(textPane);
			textPane.setEditable(false);
			JScrollPane pane = new JScrollPane(textPane);
			textPane.setBackground(Color.white);
			pane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			pane.setBorder(compoundBorder);

			add("Center",pane);

			doc = textPane.getDocument();

			ir = (InstallerResources) ccpp.getService(InstallerResources.class);

		}
		// Runs on every call, not only the first, so the text is rebuilt each time the panel is
		// set up.
		SetupConfirmation();
		textPane.select(0,0);

		return true;
	}

	public void SetupConfirmation() {
		ConfirmationUtils ci = new ConfirmationUtils();
		ci.initCode(customCodePanelProxy,null,doc,textPane,ir);
		ci.SetupConfirmation();
	}

        protected void initStylesForTextPane(JTextPane textPane) {
                //Get some styles.
                Style def = StyleContext.getDefaultStyleContext().
                getStyle(StyleContext.DEFAULT_STYLE);


		StyleConstants.setFontSize(def, 12);

		Style regular = textPane.addStyle("regular", def);
                // Set after "regular" is added, yet still applies to it and its children, because
                // those styles resolve unset attributes through their parent.
                StyleConstants.setFontFamily(def, "SansSerif");

		// The italic, bold, small and large styles each derive from regular and change one
		// attribute.
		Style s = textPane.addStyle("italic", regular);
		StyleConstants.setItalic(s, true);

			s = textPane.addStyle("bold", regular);
			StyleConstants.setBold(s, true);

                s = textPane.addStyle("small", regular);
                StyleConstants.setFontSize(s, 10);

                s = textPane.addStyle("large", regular);
                StyleConstants.setFontSize(s, 14);
        }

	/**
	 * Always allows moving on; this panel performs no checks.
	 */
	public  boolean okToContinue() {
		return true;
	}

	public String getTitle() {
		return getStringValue(sTitle,"Installation Confirmation");
	}
}
