/*
 * Panel listing installable sub-options as check boxes. A prompt sits at North, a GridBag
 * middlePanel at Center and a hover-detail text box at South. setupUI does not call
 * BasePanel.setupUI, so it builds its own layout and leaves the Next button alone. It rebuilds
 * from scratch whenever $INSTALLER_TYPE$ differs from the type it last built for. Subclasses fill
 * the list in AddSubOptions through AddOption and AddLabel, which share the constraints c and
 * advance c.gridy. They also supply hover text per check box through GetHoverResourceString and
 * write results in CheckVariables, usually with SetVariable. This panel is the mouse listener for
 * every option, and each entered check box swaps the bottom text.
 */
package com.lanvadex.ia.panel;

import com.lanvadex.ia.util.ZeroGFontMatrix;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class BaseSubOptionPanel extends BasePanel implements MouseListener
{
	protected GridBagLayout gb;
	protected GridBagConstraints c;

    protected JTextArea bottomLabel = null;
    protected JScrollPane bottomScroller = null;
    protected JPanel middlePanel = null;
    protected JCheckBox lastEntered = null;
	/**
	 * Resource key for the default detail text. It is shown at start and whenever the mouse is not
	 * over an option.
	 */
	protected String sMouseOver = "SubOption.MouseOverDetails";

	/**
	 * Installer type of the current build. The initial "0" is compared in setupUI only once
	 * doneInit is true.
	 */
	private String install_type = "0";

	private String sAdobeLabel = "SubOption.adobeLabelPrompt";
	private String sCFLabel = "SubOption.cfLabelPrompt";

	protected JTextArea subAdobeLabel = null;
	protected JTextArea subCfLabel = null;

	protected boolean bCFComponent = true;

	/**
	 * The only two values SetVariable writes into installer variables.
	 */
	String sTrue = "true";
	String sFalse = "false";

	public BaseSubOptionPanel()
	{
		GeneralPrompt = "SubOption.Prompt";
		GeneralTitle = "SubOption.Title";

	}

	public boolean setupUI(CustomCodePanelProxy ccpp)
	{
		String install_type = (String)ccpp.getVariable("$INSTALLER_TYPE$");

		// A type change forces a full rebuild. removeAll drops every child, and clearing doneInit
		// lets the block below recreate them. equalsIgnoreCase means a change only in letter case
		// does not trigger it.
		if ( doneInit == true && !this.install_type.equalsIgnoreCase(install_type))
		{
			removeAll();
			doneInit = false;
		}

		if (doneInit == false)
		{
			this.install_type = install_type;
			String locale = (String)ccpp.getVariable("$INSTALLER_LOCALE$");
			boolean wrapByWord = true;
			if ( locale.equalsIgnoreCase( "ja" ) ||
				 locale.equalsIgnoreCase( "ko" ) )
			{
				wrapByWord = false;
			}

			// grab the title
			sTitle = customCodePanelProxy.getValue(GeneralTitle);
			if ((sTitle == null) || (sTitle.equals("")))
				sTitle = "Macromedia Custom Panel";

			doneInit = true;

			// Rows start at 0 and AddOption or AddLabel increments gridy before placing, so the
			// first added item lands at row 1.
			gb = new GridBagLayout();
			c = new GridBagConstraints();
			c.anchor = GridBagConstraints.WEST;
			c.fill = GridBagConstraints.BOTH;
			c.gridwidth = GridBagConstraints.REMAINDER;
			c.gridy = 0;

			middlePanel = new JPanel(gb);
			middlePanel.setBackground(Color.white);

			setLayout(new BorderLayout());

			// A colon is appended after the resource lookup or default, and only then is the whole
			// string substituted. Unlike BasePanel, the prompt is a plain text area with no
			// scroller.
			topLabel = getTextArea(ccpp.substitute( getValue(GeneralPrompt, "Installable sub-components:") + ":"), 34, ZeroGFontMatrix.largeFont);

			this.add(topLabel, "North");
			this.add(middlePanel, "Center");

			// Runs before bottomLabel exists. The hover handlers that need it can only fire once
			// this method has finished building.
			AddSubOptions();

			hsbvals = Color.RGBtoHSB(103, 101, 98, null);
			EmptyBorder eb = new EmptyBorder(1, 1, 0, 0);
			LineBorder lb = new LineBorder(Color.getHSBColor(hsbvals[0], hsbvals[1], hsbvals[2]));
			CompoundBorder cb = new CompoundBorder(eb, lb);

			bottomLabel = new JTextArea(customCodePanelProxy.getValue(sMouseOver));
			bottomLabel.setBackground(Color.white);
			bottomLabel.setFont(ZeroGFontMatrix.baseFont);
			bottomLabel.setLineWrap(true);
			bottomLabel.setWrapStyleWord(wrapByWord);
			bottomLabel.setEditable(false);
			bottomLabel.setEnabled(false);
            		bottomLabel.setDisabledTextColor(Color.black);

			// Neither scroll bar is ever shown, so the detail text has only its 170 by
			// DefaultHeight preferred box.
			bottomScroller = new JScrollPane(bottomLabel, JScrollPane.VERTICAL_SCROLLBAR_NEVER,
			    			     			 JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			bottomScroller.setBackground(Color.white);
			bottomScroller.setBorder(new CompoundBorder(cb, new EmptyBorder(4, 3, 4, 4)));
			bottomScroller.setPreferredSize(new Dimension(170, DefaultHeight));

			// These settings affect only components added after setupUI returns. AddLabel sets
			// just insets and anchor, so it inherits these weights.
			c.insets = new Insets(0, 10, 0, 0);

			c.anchor = GridBagConstraints.NORTHWEST;
			c.weightx = 1.0;
			c.weighty = 1.0;
    		this.add(bottomScroller, "South");
		}

		return (true);
	}


	/**
	 * Placeholder text. Subclasses return the detail text for the given check box.
	 */
	public String GetHoverResourceString(JCheckBox lastEntered)
	{
		return ("implement GetHoverResourceString in the sub class");
	}

	public void AddSubOptions()
	{
	}
	/**
	 * Adds one check box in a new row at column 0. Its label is the resource value for the key
	 * value, or "" when missing, because defaultValue is not passed on. It registers this panel as
	 * its mouse listener for hover text.
	 */
	public JCheckBox AddOption(String value, String defaultValue, boolean flag)
	{
		c.gridy++;
		c.gridx = 0;

		JCheckBox ck = getCheckBox(value, "", flag);
		ck.addMouseListener(this);

	    c.insets = new Insets(1, 15, 0, 0);
		c.weighty = 0.0;
		c.weightx = 2.0;

		c.anchor = GridBagConstraints.WEST;

		middlePanel.add(ck, c);

		return ck;
	}

	/**
	 * Uses one row for the label and advances gridy again afterwards. For example, with gridy at 3
	 * the label goes in row 4 and the next option in row 6.
	 */
	public void AddLabel(boolean cfComponent)
	{
		String locale = (String)customCodePanelProxy.getVariable("$INSTALLER_LOCALE$");
		boolean wrapByWord = true;
		if ( locale.equalsIgnoreCase( "ja" ) ||
			 locale.equalsIgnoreCase( "ko" ) )
		{
			wrapByWord = false;
		}

		c.gridy++;
		c.gridx = 0;

		c.insets = new Insets(0, 10, 0, 0);

		c.anchor = GridBagConstraints.EAST;

		// The flag chooses which resource key supplies the text and which field keeps the area.
		// The area stays enabled, unlike bottomLabel.
		if (cfComponent)
		{
			subCfLabel = getTextArea(customCodePanelProxy.substitute(customCodePanelProxy.getValue(sCFLabel)), 32, ZeroGFontMatrix.largeFont);
			subCfLabel.setBackground(Color.white);
			subCfLabel.setLineWrap(true);
			subCfLabel.setWrapStyleWord(wrapByWord);
			subCfLabel.setEditable(false);
			subCfLabel.setEnabled(true);
			middlePanel.add(subCfLabel, c);
		} else
		{
			subAdobeLabel = getTextArea(customCodePanelProxy.substitute(customCodePanelProxy.getValue(sAdobeLabel)), 32, ZeroGFontMatrix.largeFont);
			subAdobeLabel.setBackground(Color.white);
			subAdobeLabel.setLineWrap(true);
			subAdobeLabel.setWrapStyleWord(wrapByWord);
			subAdobeLabel.setEditable(false);
			subAdobeLabel.setEnabled(true);
			middlePanel.add(subAdobeLabel, c);
		}

		c.gridy++;

	}

	/**
	 * A null check box writes "false".
	 */
	protected void SetVariable(String var, JCheckBox ck)
	{
		String sTF = sFalse;
		if (ck != null)
			sTF = GetTrueFalseString(ck.isSelected());
		customCodePanelProxy.setVariable(var, sTF);
	}

	/**
	 * Always continues. CheckVariables writes the installer variables first.
	 */
	public boolean okToContinue()
	{
		CheckVariables();
		return true;
	}

	public void CheckVariables()
	{
	}

	public String GetTrueFalseString(boolean value)
	{
		if (value)
			return sTrue;
		return sFalse;
	}

	// show a string describing the installable component of this
	// panel based on where the mouse has entered.
	// other UI elements show the default details text
	public void mouseEntered(MouseEvent me)
	{
		Component comp = me.getComponent();
		// Remembers the check box and shows its detail text. Any other component restores the
		// default text.
		if (comp instanceof JCheckBox)
		{
			lastEntered = (JCheckBox)comp;
			bottomLabel.setText(GetHoverResourceString(lastEntered));
		} else
			bottomLabel.setText(customCodePanelProxy.getValue(sMouseOver));

	}

	// reset the text when the mouse exits the component.
	public void mouseExited(MouseEvent me)
	{
	  	// Every exit restores the default text, including exits from a check box.
	  	bottomLabel.setText(customCodePanelProxy.getValue(sMouseOver));
    }

	public void mouseReleased(MouseEvent me)
	{
	}

	public void mousePressed(MouseEvent me)
	{
	}

	public void mouseClicked(MouseEvent me)
	{
	}
}
