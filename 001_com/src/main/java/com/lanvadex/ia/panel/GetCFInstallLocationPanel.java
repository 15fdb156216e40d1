package com.lanvadex.ia.panel;

import com.lanvadex.windows.dialogs.BrowseDialog;
import com.zerog.ia.api.pub.CustomCodePanel;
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

/*
 * This custom panel is used to help determine the install
 * location for the .NET interoperability package.
 * Based on the check box value, a variable will be set to indicate
 * it-is-or-is-not a .NET only stand-alone installer.  In addition, a
 * variable will be set to capture the ColdFusion installation directory if
 * one is found.
 */

public class GetCFInstallLocationPanel extends BasePanel
{
    // Fields
    protected String DirectoryLabel = "FolderChooser.DirectoryLabel";
    protected String DefaultButtonLabel = "FolderChooser.DefaultButtonLabel";
    protected String ChooseButtonLabel = "FolderChooser.ChooseButtonLabel";
    protected String SaveVariable = "$CFMX8_ROOT$";
    protected String DefaultVariable = "$SYSTEM_DRIVE$";

    protected String sErrorTitle = "SerialNumber.ErrorTitle";
    protected String sNoSpaces = "FolderChooser.NoSpaces";
    protected String sDotNetStandaloneText = "GetCFInstallLocation.DotNetStandaloneText";
    protected String sCFInstalledText = "GetCFInstallLocation.CFInstalledText";
    protected String sInvalidCFPath = "GetCFInstallLocation.CFInvalidPath";

    ///////////////////////////////////////////////////////////////
    // Setup some internal field values, etc.                    //
    ///////////////////////////////////////////////////////////////
    private Panel bottomPanel;
    private JLabel lblDir;
    JTextField edDirectory;
    private JButton btnDefault;
    JButton btnChooser;

    private JCheckBox DotNetStandalone = null;
    private JCheckBox CFInstalled = null;
    private JFileChooser chooser = new JFileChooser("/");
    private String PreviousDefault = "";
    private String CurrentDefault = "";
    protected boolean allowSpaces = true;
    protected GetCFInstallLocationPanel myself;

    // Method

    public GetCFInstallLocationPanel()
    {
        GeneralPrompt = "GetCFInstallLocation.Prompt";
        GeneralTitle =  "GetCFInstallLocation.Title";
    }

    /**
     * This method will make 2 attempts at finding the default value for ColdFusion.
     * The first attempt does a variable lookup for the variable defined in DefaultVariable.
     * If not found, it does a substitution for DefaultVariable.  And if that fails, it computes
     * the value (which is a heuristic based on the OS).
     *
     * @return the default directory
     */
    protected String getCurrentDefault()
    {
        String s = "";

        // Ok, first lets try and locate it as a variable.
        Object o = customCodePanelProxy.getVariable(DefaultVariable);
        // A MagicFolder variable gives its path directly. Any other non-null value, or no variable
        // at all, falls back to substituting the variable name as text.
        if (o != null)
        {
            if (o instanceof MagicFolder)
                s = ((MagicFolder)o).getPath();
            else
                s = customCodePanelProxy.substitute(DefaultVariable);
        }
        else
            s = customCodePanelProxy.substitute(DefaultVariable);

        // A null or empty result from the lookup and substitution means nothing usable was found,
        // so a fixed platform default is used instead.
        if (s == null || s.equals(""))
        {
            // The fallback depends only on the path separator, so any platform using '/' gets
            // "/opt" and every other platform gets the Windows path.
            if (File.separatorChar == '/')  //If we're on Unix
                s = "/opt";
            else                            //else windows
                s = "C:\\ColdFusion8";
        }

        return s;
    }

    /**
     * Implements the setupUI method.  Always display the GUI.
     */
    public boolean setupUI(CustomCodePanelProxy cp)
    {
        // Components and listeners are built only on the first call. Later visits to the panel
        // skip this block and only refresh the default directory below.
        if (!doneInit)
        {
            super.setupUI(cp);

            Panel centerPanel = new Panel(new BorderLayout());
            add("Center", centerPanel);

            GridBagLayout gb = new GridBagLayout();
            GridBagConstraints c = new GridBagConstraints();
            c.fill = GridBagConstraints.BOTH;
            // REMAINDER gives each component its own full-width row. The same constraints object
            // is reused and adjusted before each component.
            c.gridwidth = GridBagConstraints.REMAINDER;
            c.weightx = 1.0;
            c.gridheight = 1;

            bottomPanel = new Panel(gb);
            centerPanel.add("North", bottomPanel);

            DotNetStandalone = new JCheckBox();
            // The checkbox created on the previous line is replaced here, so only the one from
            // getCheckBox is placed on the panel.
            DotNetStandalone = getCheckBox(sDotNetStandaloneText, "", true);
            DotNetStandalone.setSelected(true);
            gb.setConstraints(DotNetStandalone, c);   //fill out whole line
            bottomPanel.add(DotNetStandalone);

            CFInstalled = new JCheckBox();
            CFInstalled = getCheckBox(sCFInstalledText, "", false);
            gb.setConstraints(CFInstalled, c);   //fill out whole line
            CFInstalled.setSelected(false);
            bottomPanel.add(CFInstalled);

            lblDir = new JLabel(getValue(DirectoryLabel, "Directory:"));
            lblDir.setFont(lblDir.getFont().deriveFont(Font.BOLD));
            c.insets = new Insets(5, 0, 0, 0);
            gb.setConstraints(lblDir, c);
            // The directory controls start disabled because the stand-alone option starts
            // selected. They are enabled only by the CFInstalled listener.
            lblDir.setEnabled(false);
            bottomPanel.add(lblDir);

            edDirectory = new JTextField();
            edDirectory.setMargin(new Insets(2, 3, 2, 3));
            c.insets = new Insets(5, 0, 0, 0);
            gb.setConstraints(edDirectory, c);
            edDirectory.setEnabled(false);
            bottomPanel.add(edDirectory);

            Panel pl = new Panel(new FlowLayout(FlowLayout.RIGHT));
            btnDefault = new JButton(getValue(DefaultButtonLabel, "Restore Default Directory"));
            btnDefault.setEnabled(false);
            pl.add(btnDefault);
            btnChooser = new JButton(getValue(ChooseButtonLabel, "Choose..."));
            btnChooser.setEnabled(false);
            pl.add(btnChooser);
            c.gridheight = 2;
            c.insets = new Insets(0, 0, 0, 0);
            gb.setConstraints(pl, c);
            bottomPanel.add(pl);

            // The chooser thread reads this field to find the enclosing Frame. It is set before
            // AddListeners, so the reference already exists when a click happens.
            myself = this;     // For multithreaded folder selection dialog

            AddListeners();
        }

        CurrentDefault = getCurrentDefault();
        // The text field and prompt are rewritten only when the computed default changes between
        // visits. This keeps a path the user typed when they come back to the panel.
        if (!CurrentDefault.equals(PreviousDefault))
        {
            String s = cp.substitute(cp.getValue(GeneralPrompt));
            topLabel.setText(s);
            edDirectory.setText(CurrentDefault);
        }

        // This records the default shown on this visit, so the comparison above works on the next
        // call to setupUI.
        PreviousDefault = CurrentDefault;

        return true;
    }

    private void AddListeners()
    {
        DotNetStandalone.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent ev) {
                // This only clears the other box. The directory controls are disabled by the
                // CFInstalled listener, which fires when that box changes state.
                if(DotNetStandalone.isSelected())
                    CFInstalled.setSelected(false);
           }
        });

        CFInstalled.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent ev) {
                boolean isEnabled = CFInstalled.isSelected();
                // These two boxes act as mutually exclusive options. Selecting one clears the
                // other, and clearing CFInstalled reselects the stand-alone box.
                DotNetStandalone.setSelected(!isEnabled);

                lblDir.setEnabled(isEnabled);
                edDirectory.setEnabled(isEnabled);
                btnDefault.setEnabled(isEnabled);
                btnChooser.setEnabled(isEnabled);
            }
        });

        btnDefault.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                // "Restore Default" uses the default computed in the last setupUI call, not a new
                // lookup.
                edDirectory.setText(CurrentDefault);
            }
        });

        // The folder selection dialog runs in its own thread
        btnChooser.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ev)
            {
                Thread dirThread = new Thread()
                {
                    public void run()
                    {
                        // Try to get the nearest Frame.
                        Component c = null;
                        if (myself != null)
                            c = myself.getParent();
                        // This walks up the component tree to the nearest Frame. If none is found,
                        // no dialog is shown and the click does nothing.
                        while (c != null && !(c instanceof Frame))
                            c = c.getParent();
                        if (c != null)
                        {
                            boolean goAgain = true;
                            String dir;
                            dir = edDirectory.getText();
                            String creator = CustomCodePanel.customCodePanelProxy.substitute("$PRODUCT_NAME$");
                            // The dialog is reopened until the user picks a directory that passes
                            // checkSpaces or cancels. Each new round starts from the last choice.
                            while (goAgain)
                            {
                                if (File.separatorChar == '\\')     // Windows
                                {
                                    dir = BrowseDialog.BrowseForFolder(dir, "Browse for Folder", creator, "ZeroGfa");
                                }
                                else        // Unix
                                {
                                    JFileChooser chooser = new JFileChooser(dir);
                                    chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                                    // A cancelled chooser gives a null dir, which ends the loop
                                    // below and leaves the text field unchanged.
                                    if (chooser.showOpenDialog(btnChooser) == JFileChooser.APPROVE_OPTION)
                                        dir = chooser.getSelectedFile().getAbsolutePath();
                                    else
                                        dir = null;
                                }

                                // Ok, if nothing got picked up to here, then toss it and force a return
                                // Otherwise, continue processing based on whether spaces are allowed.

                                if (dir != null)
                                {
                                    dir = dir.trim();
                                    // checkSpaces shows its own error dialog and returns true, so
                                    // a rejected path reopens the browser instead of being
                                    // accepted.
                                    goAgain = checkSpaces(dir);
                                }
                                else
                                    goAgain = false;

                                // The text field is updated only by an accepted, non-empty choice.
                                // Cancelling or a rejected path leaves the earlier text in place.
                                if (dir != null && !dir.equals("") && !goAgain)
                                    edDirectory.setText(dir);
                            }
                        }
                    }
                };
                // Any exception from setting the priority is ignored, so the dialog thread still
                // starts at its default priority.
                try
                {
                    // Run the dialog thread at the highest priority
                    dirThread.setPriority(Thread.MAX_PRIORITY);
                }
                catch (Exception e)
                {}
                dirThread.start();
            }
        });
    }

    /**
     * This function checks for spaces in the filename that's passed in.
     * A flag will be returned indicating if there are spaces.
     * The value is true if spaces are present (signifying an error state)
     * otherwise false.
     *
     * @param s the directory to check
     * @return true if spaces were found and are not allowed
     */
    protected boolean checkSpaces(String s)
    {
        boolean retval = false;

        // if the spaces are not allowed and we find one in the dir
        // display an error message.
        if ((allowSpaces == false) && (s.indexOf(' ') > 0))
        {
            getOkWindow(getValue(sErrorTitle, "Error"),
                        getValue(sNoSpaces, "No Spaces in directory name"));
            retval = true;
        }

        return retval;
    }

    /**
     * This function checks for the existence of neo-dotnet.xml under the ColdFusion
     * path that is passed in.  A boolean true is returned if the file is present or
     * boolean false if not found.
     *
     * @param s the ColdFusion directory
     * @return true if neo-dotnet.xml exists under the directory
     */
    protected boolean checkValidity(String s)
    {
        boolean retval = true;

        // check if the neo-dotnet.xml is available
        String configFile = s + File.separator + "lib" + File.separator + "neo-dotnet.xml";
        File f = new File(configFile);

        // if the file is missing display an error message.
        if (!f.exists())
        {
            retval = false;
            getOkWindow(getValue(sErrorTitle, "Error"),
                        getValue(sInvalidCFPath, "Invalid ColdFusion directory. Check if the path is correct or if neo-dotnet.xml is available in the ColdFusion installation."));
        }

        return retval;
    }

    /**
     * Called when next or previous button is pressed.  Checks the directory
     * for spaces and, if ColdFusion is selected, for a valid installation,
     * then sets the installer variables accordingly.
     *
     * @return true if the panel may be left
     */
    public boolean okToContinue()
    {
        boolean retval = true;
        boolean warnedAboutSpaces = false;
        boolean validCFInstall = false;

        String path = edDirectory.getText().trim();
        // The space check runs whichever option is selected, so a space in the directory can block
        // the stand-alone path as well.
        warnedAboutSpaces = checkSpaces(path);

        if (warnedAboutSpaces)
            retval = false;
        else if (CFInstalled.isSelected())
        {
            validCFInstall = checkValidity(path);
            if (validCFInstall)
                retval = true;
            else
                retval = false;
        }

        // The three variables are saved only when every check passed with ColdFusion selected.
        // SaveVariable is never written in the stand-alone case.
        if (!warnedAboutSpaces && validCFInstall && CFInstalled.isSelected())   //a valid ColdFusion path was given
        {
            customCodePanelProxy.setVariable(SaveVariable, path);
            customCodePanelProxy.setVariable("$JNBSTANDALONE$", "false");
            customCodePanelProxy.setVariable("$FOUNDCF8$", "true");
        }
        else if (DotNetStandalone.isSelected())
        {
            customCodePanelProxy.setVariable("$JNBSTANDALONE$", "true");
            customCodePanelProxy.setVariable("$FOUNDCF8$", "false");
        }
        else    //the directory needs to be corrected
        {
            // Focus is moved to the field that needs correcting. The false return then keeps the
            // user on the panel.
            retval = false;
            edDirectory.grabFocus();
        }

        return retval;
    }
}
