/*
 * Base panel for installer custom-code panels. setupUI builds the panel once, guarded by doneInit:
 * it disables the Next button, uses a BorderLayout, reads the title from a resource key with a
 * fallback, and puts the substituted prompt in a read-only, wrapping text area inside a scroller
 * at North. Subclasses reassign the GeneralPrompt and GeneralTitle keys in their constructors so
 * setupUI reads their own resources, then fill the other regions. The remaining helpers build
 * white, base-font check boxes and radio buttons whose labels come from resource keys, place
 * components in GridBag rows, make read-only text areas and show a modal OK dialog. okToContinue
 * is the validation hook, and it always passes here.
 */
package com.lanvadex.ia.panel;

import com.lanvadex.ia.util.ZeroGFontMatrix;
import com.zerog.awt.ZGStandardDialog;
import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.GUIAccess;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class BasePanel extends CustomCodePanel
{
	/**
	 * Resource key, not text, for the prompt. setupUI looks it up through the proxy, so a subclass
	 * must change it before setupUI runs.
	 */
	String GeneralPrompt;
	String GeneralTitle;
	/**
	 * Preferred height in pixels of the top scroller. BaseSubOptionPanel also uses it for its
	 * bottom scroller.
	 */
	int DefaultHeight = 110;
	GUIAccess gui;
	String sTitle;
	/**
	 * Stays true after the first build, so later setupUI calls add nothing twice.
	 * BaseSubOptionPanel clears it to force a rebuild.
	 */
	boolean doneInit;
	
	float hsbvals[];
	
	// inheriting classes should never need to touch these
	JTextArea topLabel;
	JScrollPane topScroller;
	
	public BasePanel()
	{
		super();
		
		GeneralPrompt = "General.Base.Prompt";
		GeneralTitle = "General.Base.Title";
		gui = null;
		sTitle = "";
		doneInit = false;
		topLabel = null;
		topScroller = null;
	}
	
	/**
	 * A missing value and an empty value are treated the same. For example, a title resource set
	 * to "" yields defaultValue.
	 */
	public String getValue(String key, String defaultValue)
	{
		String value = customCodePanelProxy.getValue(key);
		if ((value == null) || (value.equals("")))
			value = defaultValue;

		return value;
	}

	public boolean setupUI(CustomCodePanelProxy ccpp)
	{
		if (doneInit == false)
		{
			gui = (GUIAccess) ccpp.getService(GUIAccess.class);
			// Runs only on the first build, because it is inside the doneInit guard.
			gui.setNextButtonEnabled(false);
			String locale = (String)ccpp.getVariable("$INSTALLER_LOCALE$");
			boolean wrapByWord = true;
			// For Japanese and Korean, wrapByWord is false, so setWrapStyleWord(false) lets lines
			// break at any character instead of only at spaces.
			if ( locale.equalsIgnoreCase( "ja" ) ||
				 locale.equalsIgnoreCase( "ko" ) )
			{
				wrapByWord = false;
			}

			doneInit = true;

			setLayout(new BorderLayout());
			
			sTitle = getValue(GeneralTitle, "Macromedia Custom Panel");

			// The raw value goes through substitute so installer variables written inside the
			// prompt are expanded. Unlike the title, it has no fallback.
			String prompt = ccpp.getValue(GeneralPrompt);
			prompt = ccpp.substitute(prompt);

			// put a label up on top for wordy directions
			hsbvals = Color.RGBtoHSB(103, 101, 98, null);
			EmptyBorder eb = new EmptyBorder(1, 1, 0, 0);
			LineBorder lb = new LineBorder(Color.getHSBColor(hsbvals[0], hsbvals[1], hsbvals[2]));
			CompoundBorder cb = new CompoundBorder(eb, lb);

			topLabel = new JTextArea(prompt);
			topLabel.setBackground(Color.white);
			topLabel.setFont(ZeroGFontMatrix.baseFont);
			topLabel.setLineWrap(true);
			topLabel.setWrapStyleWord(wrapByWord);
			topLabel.setEditable(false);
			// Disabling blocks selection and focus. The black disabled text colour keeps the text
			// from rendering greyed out.
			topLabel.setEnabled(false);
            		topLabel.setDisabledTextColor(Color.black);
	
			// There is no horizontal bar because line wrap keeps text within the width. A vertical
			// bar appears only when the prompt is taller than the box.
			topScroller = new JScrollPane(topLabel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
																					 JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			topScroller.setBackground(Color.white);
			topScroller.setBorder(new CompoundBorder(cb, new EmptyBorder(4, 3, 4, 4)));
			// The preferred size is 370 wide by DefaultHeight, which is 110 by default.
			topScroller.setPreferredSize(new Dimension(370, DefaultHeight));
	
			// The prompt takes the North region. Subclasses fill Center and South.
			this.add("North", topScroller);
		}
		
		return (true);
	}
	
	public void placeComponent(Component c, int row, GridBagLayout gb, GridBagConstraints con, Panel p, int width)
	{
		// Uses default insets of 20 above, 10 on the left and 5 on the right.
		placeComponent( c, row, gb, con, p, width, new Insets( 20, 10, 0, 5 ) );
	}

	/**
	 * Writes into the caller's shared constraints object, so these settings stay in con for
	 * whatever the caller places next. The component always starts in column 0, and row selects
	 * gridy.
	 */
	public void placeComponent(Component c, int row, GridBagLayout gb, GridBagConstraints con, Panel p, int width, Insets insets)
	{
		con.anchor = GridBagConstraints.WEST;
		con.fill = GridBagConstraints.NONE;
		con.weightx = 1.0;
		con.gridx = 0;
		con.gridy = row;
		con.gridheight = 1;
		con.gridwidth = width;
		con.insets = insets;

		gb.setConstraints(c, con);
		p.add(c);
	}

	public void placeComponent(Component c, int row, GridBagLayout gb, GridBagConstraints con, Panel p)
	{
		// Spans a single column.
		placeComponent(c, row, gb, con, p, 1);
	}

	/**
	 * The label comes from the resource key valueName, or from defaultValue when that value is
	 * null or empty. flag is the initial selection.
	 */
	public JCheckBox getCheckBox(String valueName, String defaultValue, boolean flag)
	{
		String value = customCodePanelProxy.getValue(valueName);
		if ((value == null) || (value.equals("")))
			value = defaultValue;

		JCheckBox ckBox = new JCheckBox(value, flag);
		ckBox.setBackground(Color.white);
		ckBox.setFont(ZeroGFontMatrix.baseFont);
		return ckBox;
	}

	public JRadioButton getRadioButton(String valueName, String defaultValue, boolean flag, ButtonGroup group)
	{
		String value = customCodePanelProxy.getValue(valueName);
		if ((value == null) || (value.equals("")))
			value = defaultValue;

		JRadioButton ckRadio = new JRadioButton(value, flag);
		ckRadio.setBackground(Color.white);
		ckRadio.setFont(ZeroGFontMatrix.baseFont);
		// A null group leaves the button ungrouped, so it toggles independently.
		if (group != null)
			group.add(ckRadio);
		return ckRadio;
	}
	/**
	 * Builds a single-row text area of the given width in columns, applying the same ja/ko wrap
	 * rule as setupUI. It is read-only but, unlike topLabel, stays enabled.
	 */
	protected JTextArea getTextArea( String text, int columns, Font font )
	{
		String locale = (String)customCodePanelProxy.getVariable("$INSTALLER_LOCALE$");
		boolean wrapByWord = true;
		if ( locale.equalsIgnoreCase( "ja" ) ||
			 locale.equalsIgnoreCase( "ko" ) )
		{
			wrapByWord = false;
		}
		JTextArea ta = new JTextArea( text, 1, columns );
		ta.setLineWrap(true);
		ta.setWrapStyleWord(wrapByWord);
		ta.setFont(font);
		ta.setEditable(false);

		return ta;
	}

	public void getOkWindow(String title, String text)
	{
		// show blocks until the modal dialog closes. The dialog is then disposed only when
		// getLastButtonPressed reports 1.
		ZGStandardDialog warnDialog = new ZGStandardDialog(text, "");

		warnDialog.setTitle(title);
		warnDialog.setDefaultButtonLabel("OK");
		warnDialog.setModal(true);
		warnDialog.show();
		if (warnDialog.getLastButtonPressed() == 1)
			warnDialog.dispose();
	}

	/**
	 * Always lets the installer continue. Subclasses override this to validate input.
	 */
	public boolean okToContinue()
	{
		return true;
	}
	
	public String getTitle()
	{
		return (sTitle);
	}
	
}
