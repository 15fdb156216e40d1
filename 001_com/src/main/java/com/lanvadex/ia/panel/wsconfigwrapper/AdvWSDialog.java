/*
 * Shows a modal dialog that edits the advanced connector settings held in a WebServerInfo, and
 * writes them back only when OK is pressed. The constructor always builds a logging panel, then an
 * IIS panel or an Apache panel depending on wsInfo.getWebServer(), then the OK and Cancel buttons,
 * and only then wires listeners. The listeners need the panels to exist first, because optional
 * Apache fields stay null and their listeners are attached only when they are non-null. For IIS,
 * the radio buttons enable or disable the extension list, and OK reads the list's enabled state to
 * decide whether the IIS filter is used.
 */
package com.lanvadex.ia.panel.wsconfigwrapper;

import com.lanvadex.ia.panel.InstallerWSConfigPanel;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import jrunx.connectorinstaller.ConnectorInstallerException;
import jrunx.connectorinstaller.IISWebSites;
import jrunx.connectorinstaller.WebServerInfo;
import jrunx.connectorinstaller.gui.AddConfigDialog;
import jrunx.connectorinstaller.gui.AdvDialog;
import jrunx.util.RB;

/**
 * This class shows advanced properties for the selected web server
 *
 */

public class AdvWSDialog extends JDialog 
{

	/**
	 * UI strings are loaded from resource bundles when the class is initialised, so they are ready
	 * before the instance field initialisers below use them as labels.
	 */
	private static final String DIALOG_TITLE;
	private static final String ADVANCED_PANEL_TITLE;
	private static final String IIS_PANEL_TITLE;
	private static final String APACHE_PANEL_TITLE;
	private static final String APACHE_BIN_FILE_LABEL;
	private static final String APACHE_BIN_FILE_PROMPT;
	private static final String APACHE_SCRIPT_FILE_LABEL;
	private static final String APACHE_SCRIPT_FILE_PROMPT;
	private static final String FILE_DIALOG_TITLE;
	private static final String FILE_DIALOG_BUTTON;
	private static final String FILTER_LABEL;
	private static final String MAPPINGS_LABEL;
	private static final String VERBOSE_LABEL;
	private static final String APIALLOC_LABEL;
	private static final String ADD_BUTTON;
	private static final String DELETE_BUTTON;
	private static final String OK_BUTTON;
	private static final String CANCEL_BUTTON;
	private static final String APACHE_CHOOSE_FILE_BUTTON;
	
	/**
	 * Stays null when the IIS filter option is not offered; see getIISRadioButtons.
	 */
	private JRadioButton filterButton;
	private JRadioButton mappingsButton;

	/**
	 * The Apache fields and buttons stay null unless an Apache panel is built, and the script pair
	 * also needs a '/' file separator; every use checks for null.
	 */
	private JTextField apacheBinPathFld;
	private JButton apacheBinChooseFileButton;
	private JTextField apacheScriptPathFld;
	private JButton apacheScriptChooseFileButton;

	/**
	 * The list first wraps this empty vector; getIISMappingsPanel replaces it with the server's
	 * default mappings, and add and delete then change that vector in place and call setListData
	 * to refresh the list.
	 */
	private Vector extensionsVector = new Vector();
	private JList extensionsList = new JList(extensionsVector);
	private JScrollPane extensionsListScroll = new JScrollPane(extensionsList);
	private JTextField extensionsFld = new JTextField(12);
	private JCheckBox verboseCheckBox = new JCheckBox(VERBOSE_LABEL);
	private JCheckBox apiallocCheckBox = new JCheckBox(APIALLOC_LABEL);
	private JButton okButton = new JButton(OK_BUTTON);
	private JButton cancelButton = new JButton(CANCEL_BUTTON);
	private JButton addExtensionButton = new JButton(ADD_BUTTON);
	private JButton deleteExtensionButton = new JButton(DELETE_BUTTON);
    /**
     * Assigned in getIISPropertiesPanel and used by enableMappingsPanel, so it must be built
     * before that method runs.
     */
    JPanel iisMappingsPanel;
    
	private WebServerInfo wsInfo;
	/**
	 * The chooser is shared with the caller; each browse button resets its selection mode and
	 * title before showing it.
	 */
	private JFileChooser chooser;


    private InstallerWSConfigPanel frame;
	
    static 
    {
		DIALOG_TITLE = RB.getString(AdvDialog.class, "Adv.DialogTitle");
        ADVANCED_PANEL_TITLE = RB.getString(AdvDialog.class, "Adv.AdvancedPanelTitle");
        IIS_PANEL_TITLE = RB.getString(AdvDialog.class, "Adv.IISPanelTitle");
        APACHE_PANEL_TITLE = RB.getString(AdvDialog.class, "Adv.ApachePanelTitle");
        APACHE_BIN_FILE_LABEL = RB.getString(AdvDialog.class, "Adv.ApacheBinFileLabel");
        APACHE_BIN_FILE_PROMPT = RB.getString(AdvDialog.class, "Adv.ApacheBinFilePrompt");
        APACHE_SCRIPT_FILE_LABEL = RB.getString(AdvDialog.class, "Adv.ApacheScriptFileLabel");
        APACHE_SCRIPT_FILE_PROMPT = RB.getString(AdvDialog.class, "Adv.ApacheScriptFilePrompt");
        FILE_DIALOG_TITLE = RB.getString(AddConfigDialog.class, "Adv.FileDialogTitle");
        FILE_DIALOG_BUTTON = RB.getString(AddConfigDialog.class, "Adv.FileDialogButton");
        FILTER_LABEL = RB.getString(AdvDialog.class, "Adv.FilterLabel");
        MAPPINGS_LABEL = RB.getString(AdvDialog.class, "Adv.MappingsLabel");
        VERBOSE_LABEL = RB.getString(AdvDialog.class, "Adv.VerboseLabel");
        APIALLOC_LABEL = RB.getString(AdvDialog.class, "Adv.ApiallocLabel");
        ADD_BUTTON = RB.getString(AdvDialog.class, "Adv.AddButton");
        DELETE_BUTTON = RB.getString(AdvDialog.class, "Adv.DeleteButton");
        OK_BUTTON = RB.getString(AdvDialog.class, "Adv.OkButton");
        CANCEL_BUTTON = RB.getString(AdvDialog.class, "Adv.CancelButton");
        APACHE_CHOOSE_FILE_BUTTON = RB.getString(AddConfigDialog.class, "Add.ChooseDirButton");
	}
  
	/**
	 * Each panel goes in its own grid row by incrementing gridy, so rows stack from the top: the
	 * advanced panel at 0, any server panel at 1, and the buttons at 1 or 2.
	 */
	public AdvWSDialog(InstallerWSConfigPanel frame, WebServerInfo wsInfo, JFileChooser chooser) 
	{
		super();

        this.setBackground(Color.white);
		this.setModal(true);
        this.frame = frame;
		this.setTitle(DIALOG_TITLE);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.wsInfo = wsInfo;
		this.chooser = chooser;

		Container cpane = getContentPane();
		GridBagLayout layout = new GridBagLayout();
		cpane.setLayout(layout);

		GridBagConstraints constraints = new GridBagConstraints();
		constraints.fill = GridBagConstraints.BOTH;
		constraints.ipady = 10;
		constraints.ipadx = 0;

		constraints.gridy = 0;

        JPanel advancedPanel = getAdvancedPropertiesPanel();
        advancedPanel.setBackground(Color.white);
		constraints.anchor = GridBagConstraints.EAST;
		layout.setConstraints(advancedPanel, constraints);
		cpane.add(advancedPanel);

		// getIISPropertiesPanel must run before enableMappingsPanel, because it assigns
		// iisMappingsPanel; the list starts disabled when the stored settings say the filter is in
		// use.
		if (wsInfo.getWebServer().equals("IIS")) 
		{
			JPanel iisPanel = getIISPropertiesPanel();
			enableMappingsPanel(!wsInfo.getUseIISFilter());

			constraints.gridy++;
			constraints.anchor = GridBagConstraints.EAST;
			layout.setConstraints(iisPanel, constraints);
			cpane.add(iisPanel);
		} 
		else if (wsInfo.getWebServer().equals("Apache")) 
		{
			JPanel apachePanel = getApachePropertiesPanel();

			constraints.gridy++;
			constraints.anchor = GridBagConstraints.EAST;
			layout.setConstraints(apachePanel, constraints);
			cpane.add(apachePanel);
		}
		
		constraints.fill = GridBagConstraints.BOTH;
		constraints.ipady = 10;
		constraints.ipadx = 0;

        JPanel buttonPanel = getButtonPanel();

		constraints.gridy++;
		constraints.anchor = GridBagConstraints.EAST;
		layout.setConstraints(buttonPanel, constraints);
		cpane.add(buttonPanel);
		
		// Listeners are added after all panels exist, so the null checks in addUIListeners see
		// which Apache fields were actually created.
		addUIListeners();
		
		// Makes OK the default button for the root pane.
		getRootPane().setDefaultButton(okButton);
		pack();
	}

	private JPanel getAdvancedPropertiesPanel() 
	{
		JPanel panel = new JPanel();
		InstallerWSConfigPanel.SetTitledBorder(panel, ADVANCED_PANEL_TITLE);

		panel.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		
		// Verbose logging
		verboseCheckBox.setSelected(wsInfo.getVerboseLogging());
		verboseCheckBox.setBackground(Color.white);

		// weightx 100 with gridwidth 3 lets the check boxes take spare width while staying at the
		// top left.
		c.gridx = 1;
		c.gridy = 1;
		c.gridwidth = 3;
		c.weightx = 100;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.NONE;
		c.insets = new Insets(0, 20, 0, 10);
		panel.add(verboseCheckBox, c);
		
		// Apialloc
		apiallocCheckBox.setSelected(wsInfo.getApialloc());
		apiallocCheckBox.setBackground(Color.white);

		c.gridy++;
		panel.add(apiallocCheckBox, c);

		return panel;
	}

	private JPanel getIISPropertiesPanel() 
	{
		JPanel panel = new JPanel();
		InstallerWSConfigPanel.SetTitledBorder(panel, IIS_PANEL_TITLE);

        panel.setBackground(Color.white);
		panel.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
	
		JPanel radioPanel = getIISRadioButtons();

		c.gridx = 1;
		c.gridy = 1;
		c.gridwidth = 1;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.NONE;
		c.insets = new Insets(0, 20, 5, 0);
		panel.add(radioPanel, c);

		// Kept in a field so enableMappingsPanel can switch the whole mappings area on and off
		// later.
		iisMappingsPanel = getIISMappingsPanel();

		c.gridy = 2;
		c.insets = new Insets(0, 0, 0, 0);
		panel.add(iisMappingsPanel, c);

		return panel;
	}

	private JPanel getIISRadioButtons() 
	{
		JPanel panel = new JPanel();
		// The filter option is only offered when not running IIS 6
        boolean iis6 = !IISWebSites.isIIS6();
		
		// When this flag is false, filterButton is never created, so only the mappings choice is
		// shown; each later use of filterButton checks the same flag.
		if(iis6)
		{
		        filterButton = new JRadioButton(FILTER_LABEL);
                // The action commands "true" and "false" are parsed by RadioListener into the
                // filter flag, so they must stay valid boolean strings.
                filterButton.setActionCommand("true");
                filterButton.setSelected(wsInfo.getUseIISFilter());
                filterButton.setBackground(Color.white);
		}

		mappingsButton = new JRadioButton(MAPPINGS_LABEL);
        mappingsButton.setActionCommand("false");
        mappingsButton.setSelected(!wsInfo.getUseIISFilter());
        mappingsButton.setBackground(Color.white);

		// Grouping makes the two choices mutually exclusive; with only one button there is nothing
		// to switch between.
		ButtonGroup group = new ButtonGroup();
		if(iis6){
        group.add(filterButton);
		}
        group.add(mappingsButton);
			
		RadioListener myListener = new RadioListener();

		if(iis6)
		{
        filterButton.addActionListener(myListener);
		}
        mappingsButton.addActionListener(myListener);

		panel.setLayout(new GridLayout(0, 1));
		if(iis6)
		{
		panel.add(filterButton);
		}
        panel.add(mappingsButton);

		return panel;
	}

	private JPanel getIISMappingsPanel() 
	{
		JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        panel.setBackground(Color.white);

		GridBagConstraints c = new GridBagConstraints();
		
		c.gridx = 1;
		c.gridwidth = 1;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		// The list spans grid rows 2 and 3, and the entry field, Add and Delete share row 4
		// beneath it in columns 1 to 3.
		c.gridy = 2;
		c.gridheight = 2;
		c.insets = new Insets(0, 20, 10, 20);
		panel.add(extensionsListScroll, c);

		c.gridy = 4;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.insets = new Insets(0, 20, 0, 0);
		panel.add(extensionsFld, c);

		c.gridx = 2;
		c.anchor = GridBagConstraints.CENTER;
		c.fill = GridBagConstraints.NONE;
		c.insets = new Insets(0, 10, 0, 0);
		panel.add(addExtensionButton, c);

		c.gridx = 3;
		c.insets = new Insets(0, 10, 0, 20);
		panel.add(deleteExtensionButton, c);

		// Loading the data here means the list shows the server's current mappings before the user
		// makes any edits.
		extensionsVector = wsInfo.getDefaultMappingsVector();
		extensionsList.setListData(extensionsVector);				

		return panel;
	}
	
	private JPanel getApachePropertiesPanel() 
	{
		JPanel panel = new JPanel();
        panel.setBackground(Color.white);
	
		InstallerWSConfigPanel.SetTitledBorder(panel, APACHE_PANEL_TITLE);
		panel.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
	
		c.fill = GridBagConstraints.NONE;
		c.gridx = 1;
		c.gridy = 1;

		JLabel fileLabel = new JLabel(APACHE_BIN_FILE_LABEL);
		fileLabel.setToolTipText(APACHE_BIN_FILE_PROMPT);

		apacheBinPathFld = new JTextField(25);
		// Starts from the stored path; the text is only validated when OK calls setApacheBinPath.
		apacheBinPathFld.setText(wsInfo.getApacheBinPath());
		apacheBinPathFld.setToolTipText(APACHE_BIN_FILE_PROMPT);

		apacheBinChooseFileButton = new JButton(APACHE_CHOOSE_FILE_BUTTON);
		apacheBinChooseFileButton.setToolTipText(APACHE_BIN_FILE_PROMPT);

		c.anchor = GridBagConstraints.EAST;
		c.insets = new Insets(0, 10, 10, 10);
		panel.add(fileLabel, c);

		c.gridx = 2;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 0, 10, 0);
		panel.add(apacheBinPathFld, c);

		apacheBinChooseFileButton.setMargin(new Insets(0, 0, 0, 0));
		c.gridx = 3;
		c.weightx = 0.0;
		c.insets = new Insets(0, 5, 10, 10);
		panel.add(apacheBinChooseFileButton, c);

		// The script path row is only built where the file separator is '/', so on other systems
		// apacheScriptPathFld stays null and setApacheScriptPath does nothing.
		if (File.separatorChar == '/') 
		{
			c.gridx = 1;
			c.gridy++;

			JLabel scriptLabel = new JLabel(APACHE_SCRIPT_FILE_LABEL);
			scriptLabel.setToolTipText(APACHE_SCRIPT_FILE_PROMPT);

			apacheScriptPathFld = new JTextField(25);
			apacheScriptPathFld.setText(wsInfo.getApacheScriptPath());
			apacheScriptPathFld.setToolTipText(APACHE_SCRIPT_FILE_PROMPT);

			apacheScriptChooseFileButton = new JButton(APACHE_CHOOSE_FILE_BUTTON);
			apacheScriptChooseFileButton.setToolTipText(APACHE_SCRIPT_FILE_PROMPT);

			c.anchor = GridBagConstraints.EAST;
			c.insets = new Insets(0, 10, 10, 10);
			panel.add(scriptLabel, c);

			c.gridx = 2;
			c.anchor = GridBagConstraints.WEST;
			c.insets = new Insets(0, 0, 10, 0);
			panel.add(apacheScriptPathFld, c);

			apacheScriptChooseFileButton.setMargin(new Insets(0, 0, 0, 0));
			c.gridx = 3;
			c.weightx = 0.0;
			c.insets = new Insets(0, 5, 10, 10);
			panel.add(apacheScriptChooseFileButton, c);
		}

		return panel;
	}
	
	private JPanel getButtonPanel() 
	{
		JPanel panel = new JPanel();
        panel.setBackground(Color.white);

		panel.add(okButton);
		panel.add(cancelButton);

		return panel;
	}

	private void addUIListeners() 
	{
		// Closing the window runs the same close as Cancel, so nothing is written back to wsInfo.
		addWindowListener(new WindowAdapter() 
		{
			public void windowClosing(WindowEvent e) 
			{
				close();
			}
		});

		okButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				// These values are stored before the Apache paths are checked, so if a path is
				// rejected they are already in wsInfo while the dialog stays open.
				wsInfo.setApialloc(apiallocCheckBox.isSelected());
				wsInfo.setVerboseLogging(verboseCheckBox.isSelected());

                // The list's enabled state mirrors the radio choice. enableMappingsPanel is only
                // called for IIS, so for other servers the list stays enabled, filter comes out
                // false, and extensionsVector is written too.
                boolean filter = !extensionsList.isEnabled();
                wsInfo.setUseIISFilter(filter);

                if (!filter) 
				{
					wsInfo.setMappingsVector(extensionsVector);
				}

				// A rejected path returns early, which leaves the dialog open for correction; the
				// bin path is checked first.
				if(!setApacheBinPath()) return;
				if(!setApacheScriptPath()) return;

                close();
			}
		});

		cancelButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				close();
			}
		});
		

		addExtensionButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				addExtension();
			}
		});
		

		deleteExtensionButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event) 
			{
				if (extensionsList.isSelectionEmpty()) 
				{
					showMessage(RB.getString(AdvDialog.class, "CIGui.SelectionEmpty"));
				} 
                else if (extensionsVector.size() > 1) 
				{
					// Walks from the last index down, so removing an entry never shifts the
					// indices still to be checked. Example: with four entries and rows 1 and 3
					// selected, index 3 is removed when count is 4, then index 1 when count is 2.
					for (int count = extensionsVector.size(); count > 0; count--) 
					{
						if (extensionsList.isSelectedIndex(count - 1)) extensionsVector.remove(count - 1);
					}
	
					// Any entry matching the text currently typed in the field is also removed.
					if (extensionsVector.contains(extensionsFld.getText())) 
					{
						extensionsVector.removeElement(extensionsFld.getText());
					}
	
					extensionsList.setListData(extensionsVector);
                } 
                else 
				{
					showWarningMessage(RB.getString(AdvDialog.class, "CIGui.NoEmptyList"));
				}
	
				// The entry field is cleared after every delete attempt, including the warning
				// cases.
				extensionsFld.setText(null);
			}
		});			


		// Pressing Enter in the entry field adds the extension, the same as the Add button.
		extensionsFld.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				addExtension();
			}
		});			


		if (apacheBinPathFld != null) 
		{
			// Enter in the bin path field moves focus on to the script path field if it exists,
			// otherwise to OK.
			apacheBinPathFld.addActionListener(new ActionListener() 
			{
                public void actionPerformed(ActionEvent e) 
				{
					if (apacheScriptPathFld != null) 
					{						
                        apacheScriptPathFld.requestFocus();
					} 
					else 
					{
						okButton.requestFocus();
					}
				}
			});			
		}
		

		if (apacheBinChooseFileButton != null) 
		{
			apacheBinChooseFileButton.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					// The shared chooser is reset on each use, since it may have been left in
					// another mode or title by its other users.
					chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                    chooser.setDialogTitle(FILE_DIALOG_TITLE);
                    chooser.setForeground(Color.white);

                    // The field changes only when the user approves a file; cancelling keeps the
                    // typed path.
                    if (chooser.showDialog(AdvWSDialog.this, FILE_DIALOG_BUTTON) == JFileChooser.APPROVE_OPTION) 
					{
                        apacheBinPathFld.setText(chooser.getSelectedFile().getAbsolutePath());
					}
				}
			});			
		}
		

		if (apacheScriptPathFld != null) 
		{
			apacheScriptPathFld.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					okButton.requestFocus();				
				}
			});			
		}
		
		if (apacheScriptChooseFileButton != null) 
		{
			apacheScriptChooseFileButton.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
					chooser.setDialogTitle(FILE_DIALOG_TITLE);
					chooser.setForeground(Color.white);

					if (chooser.showDialog(AdvWSDialog.this, FILE_DIALOG_BUTTON) == JFileChooser.APPROVE_OPTION) 
					{
						apacheScriptPathFld.setText(chooser.getSelectedFile().getAbsolutePath());
					}
				}
			});			
		}
	}
	
	/**
	 * The list's enabled flag is set directly because the OK handler reads it to decide the filter
	 * setting; the background colour makes a disabled list look inactive.
	 */
	private void enableMappingsPanel(boolean enabled) 
	{
		InstallerWSConfigPanel.setUIState(iisMappingsPanel, enabled);

        extensionsList.setEnabled(enabled);
        
        if(enabled)
        {
            extensionsList.setBackground(Color.white);
        }
        else
        {
            extensionsList.setBackground(SystemColor.control);
        }
    }

    /**
     * Turns the selected radio button's action command into the filter flag and enables the
     * mapping list only when the filter is off.
     */
    class RadioListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e) 
		{
            boolean filter = new Boolean(e.getActionCommand()).booleanValue();
            enableMappingsPanel(!filter);
        }
    }
	
	/**
	* Show the warning message in a pop up box
	*/

	private void showWarningMessage (String message) 
	{
		// A null message is replaced with a generic unknown-error text from the bundle, so the
		// pop-up is never empty.
		if (message == null) 
		{
			message = RB.getString(AdvDialog.class,"CIGui.UnknownError");
		}

		JOptionPane.showMessageDialog(this,
                                               message,
                                               RB.getString(AdvDialog.class,"CIGui.Warning"), 
                                               JOptionPane.WARNING_MESSAGE);
	}
	
	/**
	* Show the message in a pop up box
	*/

	void showMessage (String message) 
	{
		JOptionPane.showMessageDialog(this, message);
	}
	
    /**
     * Disposing is the only cleanup; Cancel, closing the window and a successful OK all end here.
     */
    final void close() 
    {
		dispose();
    }

	/**
	 * Accepts text only if it starts with "." and is not already listed, so ".cfm" is added while
	 * "cfm" or a second ".cfm" shows a warning. The field is cleared in every case.
	 */
	private void addExtension() 
	{
		String text = extensionsFld.getText();
		if (text.startsWith(".")) 
		{
			if (!extensionsVector.contains(text)) 
			{
				extensionsVector.add(extensionsFld.getText());
				extensionsList.setListData(extensionsVector);
			}
			else 
			{
				showWarningMessage(RB.getString(AdvDialog.class, "CIGui.InList", text));				
			}
		}
		else
		{
			showWarningMessage(RB.getString(AdvDialog.class, "CIGui.NotValidExt", text));				
		}
		
		extensionsFld.setText(null);
	}
	
	/**
	 * Returns true when there is no Apache bin field. If wsInfo rejects the text with a
	 * ConnectorInstallerException, it focuses the field, shows the error through the owning panel
	 * and returns false so OK stops.
	 */
	private boolean setApacheBinPath() 
	{
        if (apacheBinPathFld != null) 
		{
			try 
			{
				wsInfo.setApacheBinPath(apacheBinPathFld.getText());
			} 
			catch (ConnectorInstallerException cie) 
			{					
                apacheBinPathFld.requestFocus();
				frame.getOkWindow("Error",cie.toString());
                return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Works like setApacheBinPath for the script path field, which exists only on systems whose
	 * file separator is '/'.
	 */
	private boolean setApacheScriptPath() 
	{
		if (apacheScriptPathFld != null) 
		{
			try 
			{
				wsInfo.setApacheScriptPath(apacheScriptPathFld.getText());
			} 
			catch (ConnectorInstallerException cie) 
			{
                
                apacheScriptPathFld.requestFocus();
				frame.getOkWindow("Error",cie.toString());
				return false;
			}
		}

		return true;
	}


}
