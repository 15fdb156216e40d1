/*
 * Shows license text in a read-only scrolling area with accept and decline radio buttons, and
 * allows moving on only when accept is selected. setupUI initializes LicenseUtils with the proxy,
 * lays out a prompt row, the text area and a button panel, and then loads the locale text. When
 * the English and locale labels differ, a button calls switchEULA, which swaps the text between
 * locale and English and tracks which is shown in currentEULA. itemStateChanged, panelIsDisplayed
 * and okToContinue all apply the same rule: Next is enabled, and the panel may be left, only when
 * rbYes is selected.
 */
package com.lanvadex.ia.panel;

import com.lanvadex.ia.common.LicenseUtils;
import com.lanvadex.ia.util.ZeroGFontMatrix;
import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.GUIAccess;

import java.awt.Button;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class LicensePanel extends CustomCodePanel implements ItemListener {

/**
 * Both buttons share one ButtonGroup, so selecting one clears the other. rbNo starts selected, so
 * Next stays disabled until the user picks rbYes.
 */
JRadioButton rbYes = null;
JRadioButton rbNo = null;

/**
 * Created only when englishString and localeString differ; its label always names the text that is
 * not currently shown.
 */
Button switchButton = null;
String englishString = "";
String localeString = "";

JScrollPane scrollPane = null;
JTextArea panel = null;
GUIAccess gui = null;
/**
 * Holds "en" while English text is displayed and "" while locale text is displayed. It starts at
 * "", matching the locale text loaded at the end of setupUI.
 */
String currentEULA = "";
LicenseUtils lap = null;

boolean doneInit = false;


public LicensePanel() {
	lap = new LicenseUtils();
}

/**
 * Example: from the start state "", a click shows the English text, relabels the button with
 * localeString and sets the state to "en"; the next click reverses all three. Resetting the caret
 * to 0 scrolls the text back to the top.
 */
public void switchEULA() {
	// toggle between the localized and the English EULA text
	if (currentEULA == "en") {
		panel.setText( lap.GetLocaleText() );
		panel.setCaretPosition(0);

		switchButton.setLabel(englishString);
		currentEULA = "";
	} else {
		panel.setText( lap.GetEnglishText() );
		panel.setCaretPosition(0);

		switchButton.setLabel(localeString);
		currentEULA = "en";
	}
}

public boolean setupUI(CustomCodePanelProxy ccpp) {
	if (!doneInit) {
            	// init must run before GetLocaleText is called at the end of this method.
            	lap.init(ccpp, null);
		gui = (GUIAccess) ccpp.getService(GUIAccess.class);
		String installerLocale = (String) ccpp.getVariable("$INSTALLER_LOCALE$");

		// setup the panel based on translations available for
		// the selected language
		boolean localeAvailable = (installerLocale.equalsIgnoreCase("ja") || installerLocale.equalsIgnoreCase("ko")) ? false : true;
		doneInit = true;
		GridBagLayout gb = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		c.weighty = 0.0;
		c.weightx = 0.0;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;
        	c.gridx = 0;
	      	c.gridy = 0;
		setLayout(gb);

		String prompt = ccpp.substitute(ccpp.getValue("LAPCustomCode.prompt"));
		JTextArea pntTxt = new JTextArea(prompt, 1, 34);
		
		pntTxt.setLineWrap( true );
		// localeAvailable is false only for the ja and ko installer locales. For those locales the
		// prompt wraps at any character; for every other locale it wraps at word boundaries.
		pntTxt.setWrapStyleWord( localeAvailable );
		pntTxt.setFont( ZeroGFontMatrix.boldBaseFont );
		pntTxt.setEditable( false );

			// The negative top inset pulls the prompt up by 2 pixels.
			c.insets = new Insets( -2, 0, 5, 0 );
			gb.setConstraints(pntTxt, c);
			add(pntTxt);


		// compute the border color
		float hsb[] = Color.RGBtoHSB(103, 101, 98, null);		
		// set border dark border, empty padding
		EmptyBorder emptyPadding = new EmptyBorder(1,1,0,0);
		// The colour is converted from RGB to HSB and back, and used for a line border placed
		// inside 1-pixel top and left padding.
		LineBorder outerBorder = new LineBorder( Color.getHSBColor(hsb[0], hsb[1], hsb[2]) );
		CompoundBorder finalBorder = new CompoundBorder( emptyPadding, outerBorder );


		panel = new JTextArea("");
		scrollPane = new JScrollPane(panel);
		scrollPane.setBorder( finalBorder );
		panel.setLineWrap(true);
		panel.setWrapStyleWord(true);


		panel.setFont(ZeroGFontMatrix.baseFont);

		panel.setBounds(0,0,1,1);
		panel.setEditable(false);
		panel.setBackground(Color.white);
		panel.setBorder( new EmptyBorder( 4, 3, 4, 4) );

	      	c.gridy = 1;
		c.gridx = 0;
		// Only the scroll pane row gets weight 1.0, so it absorbs all extra space; the weights are
		// reset to 0 right after.
		c.weighty = 1.0;
      		c.weightx = 1.0;
		c.insets = new Insets( 3, 0, 5, 0 );
		gb.setConstraints(scrollPane, c);
		add( scrollPane);

		c.weighty = 0.0;
		c.weightx = 0.0;

		englishString = ccpp.getValue("LAPCustomCode.English");
		localeString = ccpp.getValue("LAPCustomCode.Locale");

		ButtonGroup licenseButtonGroup = new ButtonGroup();
	      	rbNo = new JRadioButton( ccpp.getValue("LAPCustomCode.cbNo"), true);
	      	rbYes = new JRadioButton( ccpp.getValue("LAPCustomCode.cbYes"), false);
		rbNo.addItemListener( this );
		rbYes.addItemListener( this );

		rbNo.setFont(ZeroGFontMatrix.baseFont);
		rbYes.setFont(ZeroGFontMatrix.baseFont);
		rbNo.setBackground( Color.white );
		rbYes.setBackground( Color.white );
		licenseButtonGroup.add(rbNo);
		licenseButtonGroup.add(rbYes);

		// rbYes and rbNo are first added at rows 2 and 3. Adding them to lp below moves them out
		// of this panel, because an AWT component has only one parent, so only lp remains at row
		// 2.
		c.gridy = 2;
		c.insets = new Insets( 0, 0, 0, 0);
	      	gb.setConstraints( rbYes, c);
	      	add( rbYes );

		c.gridy++;
		c.insets = new Insets( 0, 0, 0, 0);
	      	gb.setConstraints( rbNo, c);
	      	add( rbNo );

		// panel holding the radio buttons and, if needed, the language switch button
		JPanel lp = null;
		// Equal labels give a 2-row grid with no switch button. Otherwise a third row holds a
		// button that starts out labelled with englishString, because the locale text is shown
		// first.
		if ( englishString.equals( localeString )  ) {
			// only create grid 2x1 if display is same
			lp = new JPanel( new GridLayout( 2, 1 )); // rowsize, colsize
			lp.add(rbYes);
			lp.add(rbNo);
		} else {
			lp = new JPanel( new GridLayout( 3, 1 )); // rowsize, colsize
			lp.add(rbYes);
			lp.add(rbNo);

			switchButton = new Button( englishString );
			switchButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					switchEULA();
				}
			});
			lp.add( switchButton );
		}
		lp.setBackground(Color.white);

		c.gridy = 2;
	      	c.gridwidth = GridBagConstraints.REMAINDER;
	      	// lp is added with the shared constraints at row 2, spanning the remaining width.
	      	add(lp, c);

		// The area is hidden while its text is replaced and then shown again, with the caret at 0
		// so reading starts at the top.
		panel.setVisible(false);
		panel.setText( lap.GetLocaleText() );
		panel.setCaretPosition(0);
		panel.setVisible(true);
	}
	return true;
}

//--- API ---

public boolean okToContinue() {
	return( rbYes.isSelected() );
}


public void setVariable( String variableName, String variableValue ) {
	customCodePanelProxy.setVariable( variableName, variableValue );
}

/**
 * The same text is appended to the CustomError service, used as its log description and logged. It
 * is then stored in `$CF_INSTALL_ERROR$` through setVariable.
 */
public void error( String errorString )
{
	final CustomError ce = (CustomError) customCodePanelProxy.getService(
		CustomError.class );
	ce.appendError( errorString, 96 );
	ce.setLogDescription( errorString );
	ce.log();

	setVariable( "$CF_INSTALL_ERROR$", errorString );
}

/**
 * This fires for changes on both radio buttons, so Next always tracks rbYes after any selection
 * change.
 */
public void itemStateChanged(ItemEvent e) {
	gui.setNextButtonEnabled( rbYes.isSelected() );
}

public String getTitle() {
	return customCodePanelProxy.getValue("LAPCustomCode.title");
}


/**
 * Reapplied on every display, so returning to this panel restores the Next state that matches the
 * current choice.
 */
public void panelIsDisplayed() {
	gui.setNextButtonEnabled( rbYes.isSelected() );
}

}
