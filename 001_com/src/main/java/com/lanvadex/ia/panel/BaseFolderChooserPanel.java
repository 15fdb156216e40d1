/*
 * Lets the user pick a folder: a text field, a button that restores the default, and a Choose
 * button that opens a native folder browser on Windows or a directory-only JFileChooser elsewhere.
 * setupUI builds the widgets once and, on later calls, refreshes the field from DefaultVariable
 * only when that default has changed. okToContinue rejects names with spaces when allowSpaces is
 * false, then checks that the folder can be created or written, and only then stores it in
 * SaveVariable.
 */
package com.lanvadex.ia.panel;

import com.lanvadex.windows.dialogs.BrowseDialog;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class BaseFolderChooserPanel  extends BasePanel {
	/**
	 * Resource keys and installer variable names are protected, so subclasses can reassign them to
	 * reuse the panel for another folder.
	 */
	protected String DirectoryLabel = "FolderChooser.DirectoryLabel";
	protected String DefaultButtonLabel = "FolderChooser.DefaultButtonLabel";
	protected String ChooseButtonLabel = "FolderChooser.ChooseButtonLabel";
	protected String SaveVariable = "$USER_INSTALL_DIR$";
	protected String DefaultVariable = "$SYSTEM_DRIVE$";

	protected String sErrorTitle = "SerialNumber.ErrorTitle";
	protected String sNoSpaces = "FolderChooser.NoSpaces";
	protected String sInValid = "FolderChooser.InValid";

	protected String sFolderChooserLabel = "FolderChooser.FolderChooserLabel";


	private Panel bottomPanel;
	private JLabel lblDir;
	JTextField edDirectory;
	private JButton btnDefault;
	JButton btnChooser;
	private JFileChooser chooser = new JFileChooser("/");
	/**
	 * The default seen on the previous setupUI call. Comparing it with CurrentDefault keeps a
	 * typed path across revisits while the default is unchanged.
	 */
	private String PreviousDefault = "";
	private String CurrentDefault = "";
	protected boolean allowSpaces = true;

	// store "this" inside this variable so that it can be referenced by the
	// inner class
	protected BaseFolderChooserPanel myself;

	public BaseFolderChooserPanel() {}

	/**
	 * A MagicFolder value yields its path; anything else is resolved by substituting the variable
	 * name. An empty result falls back to "/opt" when the separator is '/', otherwise to "C:\".
	 */
	protected String getCurrentDefault() {
		String result="";

		Object temp=customCodePanelProxy.getVariable(DefaultVariable);
		if (temp!=null) {
			if (temp instanceof MagicFolder) result=((MagicFolder)temp).getPath(); else
											 result=customCodePanelProxy.substitute(DefaultVariable);
		} else result=customCodePanelProxy.substitute(DefaultVariable);

		if (result==null || result.equals("")) {
			if (File.separatorChar == '/') {
				result="/" + "opt";
			} else {
				result="C:" + "\\" + "";
			}
		}

		return result;
	}

        public  boolean setupUI( CustomCodePanelProxy ccpp) {
		boolean result = true;

		if (!doneInit) {
			super.setupUI(ccpp);
			Panel bottomP = new Panel(new BorderLayout());

			add("Center",bottomP);

			GridBagLayout gbl = new GridBagLayout();
			GridBagConstraints gbc = new GridBagConstraints();

			gbc.fill=GridBagConstraints.BOTH;
			// REMAINDER puts each added component on its own row, stretched across the width by
			// fill and weightx.
			gbc.gridwidth=GridBagConstraints.REMAINDER;
			gbc.weightx=1.0;
			gbc.gridheight=1;

			bottomPanel = new Panel(gbl);
			bottomP.add("North",bottomPanel);
			lblDir = new JLabel(getValue(DirectoryLabel, "Directory:"));
			lblDir.setFont(lblDir.getFont().deriveFont(Font.BOLD));

			gbc.insets=new Insets(5,0,0,0);
			gbl.setConstraints(lblDir,gbc);
			bottomPanel.add(lblDir);

			edDirectory = new JTextField();
			edDirectory.setMargin(new Insets(2,3,2,3));
			gbc.insets=new Insets(5,0,0,0);
			gbl.setConstraints(edDirectory,gbc);
			bottomPanel.add(edDirectory);

			Panel buttons = new Panel(new FlowLayout(FlowLayout.RIGHT));
			btnDefault = new JButton(getValue(DefaultButtonLabel, "Restore Default Directory"));
			buttons.add(btnDefault);
			btnChooser = new JButton(getValue(ChooseButtonLabel, "Choose..."));
			buttons.add(btnChooser);
			gbc.gridheight=2;
			gbc.insets=new Insets(0,0,0,0);
			gbl.setConstraints(buttons,gbc);
			bottomPanel.add(buttons);
			myself = this;
			AddListeners();
		}

		CurrentDefault=getCurrentDefault();
		if (!CurrentDefault.equals(PreviousDefault)) {
			// The prompt is refreshed together with the field, so both follow the new default.
			String prompt = ccpp.substitute(ccpp.getValue(this.GeneralPrompt));

			this.topLabel.setText(prompt);
			edDirectory.setText(CurrentDefault);
		}
		PreviousDefault=CurrentDefault;

		return result;
	}

	private void AddListeners() {
		// Restores the default read at the most recent setupUI call; it does not look the variable
		// up again.
		btnDefault.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// set the directory to the current default....
				edDirectory.setText(CurrentDefault);
			}
		});

		btnChooser.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The browse loop runs off the event thread, so waiting on the dialog does not
				// block event handling.
				final Thread shadyThread = new Thread() {
					public void run() {
						String dir;

						// Ask for the dir until they enter a valid one or
						// quit
						boolean keepTrying=true;

						Component cp = null;

						if (myself!=null) cp = myself.getParent();

						// Climbs to the enclosing Frame; with no Frame ancestor, the thread ends
						// without showing a dialog.
						while (cp != null && !(cp instanceof Frame))
							cp = cp.getParent();
						if (cp != null) {

							dir = edDirectory.getText();
							String PROD_NAME = customCodePanelProxy.substitute("$PRODUCT_NAME$");

							while (keepTrying) {
								// Each retry reopens the browser at the rejected path, because dir
								// holds the last answer.
								if (File.separatorChar == '\\') {
									dir=BrowseDialog.BrowseForFolder(dir, getValue(sFolderChooserLabel, "Browse for Folder"), PROD_NAME, "ZeroGfa");
								} else {
									// attempt to pop up a dialog on Unix Platforms
									JFileChooser chooser = new JFileChooser(dir);
									chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
									int option = chooser.showOpenDialog(btnChooser);
							        if(option == JFileChooser.APPROVE_OPTION) {
							    		dir = chooser.getSelectedFile().getAbsolutePath();
							        } else {
							        	dir = null;
									}
								}

								// Cancel yields null and ends the loop. A path is retried only
								// when checkSpaces rejected it; an accepted non-empty path
								// replaces the field text.
								if (dir!=null) {
									dir = dir.trim();
									keepTrying=checkSpaces(dir);
								} else {
									keepTrying=false;
								}

								if ((dir!=null) && (dir.equals("")) && !keepTrying) {
									// value was empty, keep the current text
									keepTrying=false;
								} else if (dir!=null && !keepTrying) edDirectory.setText(dir);
							} // end while (keepTrying)
						} // if cp != null, parent of button was found
					} // end run
				}; // anonymous inner class

				try {
					shadyThread.setPriority(Thread.MAX_PRIORITY);
				}catch(Exception ex) {
					// Ignore any failures, the default priority will work
				}

				shadyThread.start(); // fork processing off to separate thread
					 // and let the plastic UI handle events.
			}
		});
	}

	// Shows an error and returns true when spaces are not allowed and the
	// directory contains one.
	protected boolean checkSpaces(String Directory) {
		boolean result = false;

		if (!allowSpaces) {
			int index = Directory.indexOf(' ');
			// Example: "C:\Program Files" has its first space at index 10, so an error is shown
			// and true returned. A space at index 0 is not counted, and callers trim before
			// calling.
			if (index>0) {
				getOkWindow(getValue(sErrorTitle,"Error"),
							getValue(sNoSpaces,"No Spaces in directory name"));
				result = true;
			}
		}

		return result;
	}

	protected boolean isDirectoryValid(String Directory) {
		java.io.File f;
		boolean result = true;

		if (Directory.equalsIgnoreCase("")) {
			result=false;
		} else {
			f = new java.io.File(Directory);
			boolean bDeleteOnExit = false;
			// A missing folder is created to prove it can be made and written, then deleted.
			// delete removes only the last component, so for "/opt/a/b" with neither a nor b
			// existing, /opt/a stays behind.
			if (! f.exists()) {
				result = f.mkdirs();
				if (result) result = f.canWrite();
				bDeleteOnExit=true;
			} else {
				result = f.canWrite();
			}
			if (bDeleteOnExit) f.delete();
		}

		// Any failure, including an empty name, shows a single error dialog.
		if (!result) {
			getOkWindow(getValue(this.sErrorTitle,"Error"),
						getValue(this.sInValid,"InValid directory"));
		} // end if directory is invalid

		return result;
	}

	public  boolean okToContinue() {
		boolean result = false;
		String Directory = edDirectory.getText().trim();

		// check for error conditions
		// check for spaces
		if (!checkSpaces(Directory)) {
			result=isDirectoryValid(Directory);
		}

		// Only an accepted, trimmed path is written to SaveVariable; on failure, focus returns to
		// the field for correction.
		if (result) {
			customCodePanelProxy.setVariable(this.SaveVariable, Directory);
		} else {
			edDirectory.grabFocus();
		}

		return result;
	}
}
