/*
 * Shows a modal dialog where the user picks a web server kind (IIS, Apache or Sun ONE/iPlanet),
 * its configuration directory or IIS web site, and the Apache binary and control-script paths,
 * then hands the filled WebServerInfo to the owning InstallerWSConfigPanel. One constructor starts
 * an add with a new WebServerInfo plus the .cfm/.cfml/.cfc mappings; the other edits a given
 * WebServerInfo and copies its values into the fields. initDialog builds the panels, sets the tab
 * order and wires the listeners. After that, setWebServer decides which fields are enabled, and
 * setOkButtonEnabled re-checks them after typing, focus loss, a browse or a server change. The OK
 * handler checks the enabled fields against the file system before calling addConfig or editConfig
 * and disposing.
 */
package com.lanvadex.ia.panel.wsconfigwrapper;

import com.lanvadex.ia.panel.InstallerWSConfigPanel;
import com.lanvadex.windows.dialogs.BrowseDialog;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.IOException;
import java.util.ListIterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import jrunx.connectorinstaller.ApacheInstaller;
import jrunx.connectorinstaller.ConnectorInstallerException;
import jrunx.connectorinstaller.IISWebSites;
import jrunx.connectorinstaller.WebServerInfo;
import jrunx.connectorinstaller.WebSite;
import jrunx.connectorinstaller.gui.AddConfigDialog;
import jrunx.connectorinstaller.gui.AdvDialog;
import jrunx.util.RB;

/**
 * Registered as key and focus listener on the three path text fields only, so typing in one of
 * them or leaving it refreshes the OK button state.
 */
public class AddWSConfigDialog extends JDialog implements KeyListener, FocusListener {

    /**
     * Filled by initDialog from the add or edit resource string; the folder browser on Windows
     * also receives it.
     */
    String WINDOW_TITLE;
    /**
     * Used only by the buttons panel to work out how far up its background tiles start.
     */
    int defaultImageHeight = 32;
    /**
     * Resource key looked up through getValue; when the proxy gives nothing, getWebServerPanel
     * shows its English fallback text instead.
     */
    private static String sNoWebsites = "Add.NoWebSitesGuiTag";
    /**
     * Starts as a resource path; getTiledImage overwrites it with the path of the local copy it
     * loads.
     */
    private String BackgroundImagePath = "coldfusion/install/images/background.jpg";

    /**
     * These labels and titles are read once, when the class loads, from the resource bundles of
     * AddConfigDialog and AdvDialog.
     */
    private static final String DIR_DIALOG_TITLE = RB.getString((Class<?>)AddConfigDialog.class, "Add.DirDialogTitle");
    private static final String DIR_DIALOG_BUTTON = RB.getString((Class<?>)AddConfigDialog.class, "Add.DirDialogButton");
    private static final String FILE_DIALOG_TITLE = RB.getString((Class<?>)AdvDialog.class, "Adv.FileDialogTitle");
    private static final String FILE_DIALOG_BUTTON = RB.getString((Class<?>)AdvDialog.class, "Adv.FileDialogButton");

    private static final String WEBSERVER_LABEL = RB.getString((Class<?>)AddConfigDialog.class, "Add.WebServerLabel");
    private static final String WEBSERVER_DIR_LABEL = RB.getString((Class<?>)AddConfigDialog.class, "Add.WebServerDirLabel");
    private static final String WEBSITE_LABEL = RB.getString((Class<?>)AddConfigDialog.class, "Add.WebSiteLabel");

    private static final String IIS_PROMPT = RB.getString((Class<?>)AddConfigDialog.class, "Add.IISPrompt");
    private static final String APACHE_PROMPT = RB.getString((Class<?>)AddConfigDialog.class, "Add.ApachePrompt");
    private static final String IPLANET_PROMPT = RB.getString((Class<?>)AddConfigDialog.class, "Add.NESPrompt");
    private static final String WEB_SERVER_PROMPT = RB.getString((Class<?>)AddConfigDialog.class, "Add.WebServerPrompt");
    private static final String CHOOSE_DIR_BUTTON = RB.getString((Class<?>)AddConfigDialog.class, "Add.ChooseDirButton");
    private static final String OK_BUTTON = RB.getString((Class<?>)AddConfigDialog.class, "Add.OkButton");
    private static final String CANCEL_BUTTON = RB.getString((Class<?>)AddConfigDialog.class, "Add.CloseButton");
    private static final String ADVANCED_BUTTON = RB.getString((Class<?>)AddConfigDialog.class, "Add.AdvancedButton");

    private static final String APACHE_BIN_FILE_LABEL = RB.getString((Class<?>)AdvDialog.class, "Adv.ApacheBinFileLabel");
    private static final String APACHE_SCRIPT_FILE_LABEL = RB.getString((Class<?>)AdvDialog.class, "Adv.ApacheScriptFileLabel");
    /**
     * Same key as CHOOSE_DIR_BUTTON, so both Apache browse buttons show the directory button's
     * text.
     */
    private static final String APACHE_CHOOSE_FILE_BUTTON = RB.getString((Class<?>)AddConfigDialog.class, "Add.ChooseDirButton");

    private JLabel webServerLbl = new JLabel(WEBSERVER_LABEL);
    private JComboBox webServerCombo;
    private JLabel webServerDirLbl = new JLabel(WEBSERVER_DIR_LABEL);
    private JTextField webServerDirFld = new JTextField(25);
    private JLabel apacheBinDirLbl = new JLabel(APACHE_BIN_FILE_LABEL);
    private JTextField apacheBinPathFld = new JTextField(25);
    private JButton apacheBinChooseFileButton = new JButton(APACHE_CHOOSE_FILE_BUTTON);
    private JLabel apacheScriptDirLbl = new JLabel(APACHE_SCRIPT_FILE_LABEL);
    private JTextField apacheScriptPathFld = new JTextField(25);
    private JButton apacheScriptChooseFileButton = new JButton(APACHE_CHOOSE_FILE_BUTTON);
    private JButton chooseDirButton = new JButton(CHOOSE_DIR_BUTTON);
    private JLabel webSiteLbl = new JLabel(WEBSITE_LABEL);
    private JComboBox webSiteCombo;
    /**
     * Set only when the IIS site lookup returned at least one site; the placeholder entry added
     * otherwise does not count, and setOkButtonEnabled uses this flag to keep OK off for IIS with
     * no sites.
     */
    private boolean hasWebSites = false;
    private ImageIcon bgIcon = null;

    private JPanel buttonsPanel = null;
    private JButton okButton = new JButton(OK_BUTTON);
    private JButton cancelButton = new JButton(CANCEL_BUTTON);
    private JButton advancedButton = new JButton(ADVANCED_BUTTON);

    /**
     * Decides whether getWebServerPanel applies the first combo entry and whether the OK handler
     * calls addConfig or editConfig.
     */
    private boolean isAdd = true;
    JPanel webServerPanel;
    private TitledBorder webServerBorder;
    /**
     * One chooser is shared by all browse buttons and the advanced dialog, so each use sets its
     * selection mode and title again; it keeps the last visited directory between uses.
     */
    private JFileChooser chooser = new JFileChooser("/");

    /**
     * Model the dialog fills in; initDialog creates it for an add, and the edit constructor
     * receives it from the caller.
     */
    private WebServerInfo wsInfo;
    private InstallerWSConfigPanel frame;
    private CustomCodePanelProxy ccpp = null;

    /**
     * Returns the proxy's value for the key, falling back to defvalue when there is no proxy or
     * the proxy returns null or an empty string.
     */
    private String getValue(String key, String defvalue) {
        String value = new String(defvalue);
        if (ccpp != null) {
            value = ccpp.getValue(key);
            if (value == null || value.equals("")) {
                value = defvalue;
            }
        }

        return (value);
    }

    /**
     * Add mode. ccpp must be stored before initDialog, because getWebServerPanel reads the
     * no-web-sites text through getValue. wsInfo exists only after initDialog, so the filter and
     * mapping calls must come after it.
     */
    public AddWSConfigDialog(InstallerWSConfigPanel frame, CustomCodePanelProxy ccpp, boolean showIIS) {
        super();
        getTiledImage(ccpp);
        this.frame = frame;
        setModal(true);
        this.ccpp = ccpp;
        initDialog(true, showIIS);
        // The IIS filter flag is set only when IISWebSites reports that the host is not IIS 6.
        wsInfo.setUseIISFilter(!IISWebSites.isIIS6());
        // Starts from the default mappings and appends the three ColdFusion extensions before
        // storing the list back.
        Vector mappings = wsInfo.getDefaultMappingsVector();
        mappings.add(".cfm");
        mappings.add(".cfml");
        mappings.add(".cfc");
        wsInfo.setMappingsVector(mappings);
        // Enter presses OK when the initial fields already pass setOkButtonEnabled, and Cancel
        // otherwise.
        if (setOkButtonEnabled()) getRootPane().setDefaultButton(okButton);
        else getRootPane().setDefaultButton(cancelButton);
    }

    /**
     * Edit mode. wsInfo is assigned before initDialog because getWebServerPanel reads its platform
     * while building the server list. The first combo entry is not applied in this mode; the
     * selection below picks the entry matching the stored server.
     */
    public AddWSConfigDialog(InstallerWSConfigPanel frame, CustomCodePanelProxy ccpp, WebServerInfo wsInfo, boolean showIIS) {
        super();
        getTiledImage(ccpp);
        this.frame = frame;
        this.wsInfo = wsInfo;
        setModal(true);
        this.ccpp = ccpp;
        initDialog(false, showIIS);

        // The combo has no IIS entry when showIIS is false, so the later entries move up by one.
        // For example, with showIIS false, Apache is at 1-1=0 and iPlanet at 2-1=1.
        int oldMacIndex = 0;
        if (!showIIS) {
            oldMacIndex += 1;
        }
        // Try to set the web server
        if (wsInfo.getWebServer().equals("IIS")) {
            webServerCombo.setSelectedIndex(0);
        } else if (wsInfo.getWebServer().equals("Apache")) {
            webServerCombo.setSelectedIndex(1-oldMacIndex); // mac will have this.
        } else {
            webServerCombo.setSelectedIndex(2-oldMacIndex);
        }

        // Runs after initDialog, so these stored values replace any text that getWebServerPanel
        // put in on Mac OS X. For IIS the stored directory is the site name, which selects the
        // matching site entry.
        try {
            // Set the Web Server and Site or web server directory in the GUI
            if (wsInfo.getWebServer().equals("IIS")) {
                webSiteCombo.setSelectedItem(wsInfo.formatWebServerDir());
            } else {
                webServerDirFld.setText(wsInfo.formatWebServerDir());
                if (wsInfo.getWebServer().equals("Apache")) {
                    apacheBinPathFld.setText(wsInfo.getApacheBinPath());
                    if (apacheScriptPathFld != null) {
                        apacheScriptPathFld.setText(wsInfo.getApacheScriptPath());
                    }
                }
            }
        } catch (Exception e) { /* Can do nothing */ }
        // Refreshes OK for the copied values; unlike add mode, the default button is not set here.
        setOkButtonEnabled();
    }

    /**
     * Builds the whole dialog in order: layout, panels, pack, tab order, then listeners. Listeners
     * come last, so building the combos does not run the OK check against fields that are not yet
     * created.
     */
    private void initDialog(boolean isAdd, boolean showIIS) {
        this.isAdd = isAdd;
        if(isAdd) {
            this.WINDOW_TITLE = RB.getString((Class<?>)AddConfigDialog.class, "Add.WindowTitle");
            this.wsInfo = new WebServerInfo();
        } else {
            this.WINDOW_TITLE = RB.getString((Class<?>)AddConfigDialog.class, "Edit.WindowTitle");
        }
        setTitle(WINDOW_TITLE);

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        Container cp = getContentPane();

        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;

        c.gridwidth = GridBagConstraints.REMAINDER;
        c.ipady = 10;
        c.ipadx = 0;
        c.gridy = 0;
        c.gridx = 0;

        // The main panel is made non-opaque and paints the tiled background before its children,
        // so the background shows behind the white server panel's border area and the buttons.
        JPanel mainPanel = new JPanel(gridbag) {
            public void paintComponent(Graphics g) {
                PaintBackground(g, 0);
                super.paintComponent(g);
            }
        };
        mainPanel.setOpaque(false);
        cp.add(mainPanel);

        // Add the Web Server combo box and Choose button and directory field
        webServerPanel = getWebServerPanel(showIIS);
        // The server panel gets a 10-pixel margin on every side; the buttons row below has none.
        c.insets = new Insets(10,10,10,10);
        gridbag.setConstraints(webServerPanel, c);
        mainPanel.add(webServerPanel);

        // Add the Ok and Cancel buttons
        buttonsPanel = getButtonsPanel();
        c.gridy++;
        c.insets = new Insets(0,0,0,0);
        gridbag.setConstraints(buttonsPanel, c);
        mainPanel.add(buttonsPanel);

        // After pack, webServerPanel has its real height, which the buttons panel reads while
        // painting.
        pack();
        setTabOrder();
        addUIListeners();

    }

    /**
     * Button row whose background is shifted up so its tiles line up with the main panel. For a
     * server panel 200 pixels high, 200/32=6 in integer division, 32-6=26, and the offset is
     * -26-2=-28.
     */
    private JPanel getButtonsPanel() {
        JPanel pn = new JPanel() {
            public void paintComponent(Graphics g) {
                PaintBackground(g, -1 * ((defaultImageHeight-(webServerPanel.getHeight())/defaultImageHeight))-2);
                super.paintComponent(g);
            }
        };
        pn.setOpaque(false);

        pn.add(okButton);
        pn.add(cancelButton);
        pn.add(advancedButton);

        return(pn);
    }

    /**
     * Builds the combos and the grid of labels, fields and browse buttons. Row 1 holds the server
     * combo, an optional row holds the IIS site combo, and then come the directory row, the Apache
     * binary row and, on '/' systems only, the Apache script row.
     */
    private JPanel getWebServerPanel(boolean showIIS) {
        JPanel wsPanel = new JPanel(true);
        webServerBorder = InstallerWSConfigPanel.SetTitledBorder(wsPanel, "");
        wsPanel.setBackground(Color.white);
        wsPanel.setLayout(new GridBagLayout());

        GridBagConstraints d = new GridBagConstraints();

        Vector items = new Vector();
        if (showIIS) items.addElement("Internet Information Server (IIS)");
        items.addElement("Apache");
        // The ppc-macosx platform gets no iPlanet entry, so its combo can hold only Apache, plus
        // IIS when showIIS is set.
        if (!wsInfo.getPlatform().equals("ppc-macosx"))
            items.addElement("Sun ONE Web Server (iPlanet)");
        webServerCombo = new JComboBox(items);

        // If there are items, then select the first one.
        if (webServerCombo.getItemCount() > 0) webServerCombo.setSelectedIndex(0);

        try {
            // If adding a config, then apply the selected web server otherwise use the defaults
            if (isAdd) setWebServer();
        } catch (Exception e) { /* Can do nothing */ }

        // The site combo exists only when showIIS is set; other methods test it for null to know
        // whether IIS sites are shown.
        if (showIIS) {
            webSiteCombo = new JComboBox();
            IISWebSites iisWebSites;
            // Any failure while listing the IIS sites leaves the combo empty, which leads to the
            // disabled placeholder below.
            try {
                iisWebSites = new IISWebSites(true);
                ListIterator iter = iisWebSites.getConfigurable().listIterator();
                while (iter.hasNext()) {
                    WebSite webSite = (WebSite)iter.next();
                    webSiteCombo.addItem(webSite.getSiteName());
                }
            } catch (Exception e) {}

            // If there are items, then select the first one.
            if (webSiteCombo.getItemCount() > 0) {
                hasWebSites = true;
                if(isAdd) webSiteCombo.setSelectedIndex(0);
            } else { // Otherwise disable this and display a message to the user
                // The placeholder keeps the combo from looking blank. hasWebSites stays false, so
                // OK stays disabled while IIS is chosen.
                webSiteCombo.addItem(getValue(sNoWebsites, "No Configured Web Sites"));
                webSiteCombo.setEnabled(false);
            }
        }

        // Add the following elements into the panel here

        d.gridx=1;
        d.gridy=1;
        d.anchor=GridBagConstraints.EAST;
        d.fill=GridBagConstraints.NONE;
        d.insets=new Insets(10,10,10,10);
        wsPanel.add(webServerLbl, d);

        d.gridx=2;
        d.anchor=GridBagConstraints.WEST;
        d.insets=new Insets(10,0,10,0);
        wsPanel.add(webServerCombo, d);

        // gridy moves down only when the site row is added, so the following rows close up when it
        // is absent.
        if (webSiteCombo!=null) {
            d.gridx=1;
            d.gridy++;
            d.anchor=GridBagConstraints.EAST;
            d.insets=new Insets(0,10,10,10);
            wsPanel.add(webSiteLbl, d);

            d.gridx=2;
            d.anchor=GridBagConstraints.WEST;
            d.insets=new Insets(0,0,10,0);
            wsPanel.add(webSiteCombo, d);
        }

        // Each later row increments gridy from wherever the previous row ended.
        d.gridx=1;
        d.gridy++;
        d.anchor=GridBagConstraints.EAST;
        d.insets=new Insets(0,10,10,10);
        wsPanel.add(webServerDirLbl, d);

        d.gridx=2;
        d.anchor=GridBagConstraints.WEST;
        d.insets=new Insets(0,0,10,0);
        wsPanel.add(webServerDirFld, d);

        chooseDirButton.setMargin(new Insets(0,0,0,0));
        d.gridx=3;
        d.anchor=GridBagConstraints.CENTER;
        d.insets=new Insets(0,5,10,10);
        wsPanel.add(chooseDirButton, d);

        d.gridx=1;
        d.gridy++;
        d.anchor=GridBagConstraints.EAST;
        d.insets=new Insets(0,10,10,10);
        wsPanel.add(apacheBinDirLbl, d);

        d.gridx=2;
        d.anchor=GridBagConstraints.WEST;
        d.insets=new Insets(0,0,10,0);
        wsPanel.add(apacheBinPathFld, d);

        apacheBinChooseFileButton.setMargin(new Insets(0,0,0,0));
        d.gridx=3;
        d.anchor=GridBagConstraints.CENTER;
        d.insets=new Insets(0,5,10,10);
        wsPanel.add(apacheBinChooseFileButton, d);

        // The script-path row is laid out only where the file separator is '/'. Elsewhere the
        // field stays unshown and disabled, so neither the OK check nor validation looks at it.
        if (File.separatorChar == '/') {
            d.gridx=1;
            d.gridy++;
            d.anchor=GridBagConstraints.EAST;
            d.insets=new Insets(0,10,10,10);
            wsPanel.add(apacheScriptDirLbl,d);

            d.gridx = 2;
            d.anchor = GridBagConstraints.WEST;
            d.insets = new Insets(0,0,10,0);
            wsPanel.add(apacheScriptPathFld,d);

            apacheScriptChooseFileButton.setMargin(new Insets(0,0,0,0));
            d.gridx = 3;
            d.anchor = GridBagConstraints.CENTER;
            d.insets = new Insets(0,5,10,10);
            wsPanel.add(apacheScriptChooseFileButton,d);
        } else {
            apacheScriptPathFld.setEnabled(false);
        }

        // On Mac OS X the Apache fields are prefilled with the usual system locations, but only
        // when each path exists with the expected type.
        if(System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) {
            File testFile = new File("/etc/httpd");
            if(testFile.exists() && testFile.isDirectory())
                webServerDirFld.setText(testFile.getAbsolutePath());
            testFile = new File("/usr/sbin/httpd");
            if(testFile.exists() && testFile.isFile())
                apacheBinPathFld.setText(testFile.getAbsolutePath());
            testFile = new File("/usr/sbin/apachectl");
            if(testFile.exists() && testFile.isFile())
                apacheScriptPathFld.setText(testFile.getAbsolutePath());
        }
        return(wsPanel);

    }

    /**
     * Links the focus order into a ring: server combo, directory, browse, Apache binary and
     * browse, the script pair on '/' systems, the site combo if present, OK, Cancel, and back to
     * the combo. The advanced button is not part of the ring.
     */
    private void setTabOrder() {
        JButton lastComponent = null;
        // Set Web Server Panel's Tab Orders
        webServerCombo.setNextFocusableComponent(webServerDirFld);
        webServerDirFld.setNextFocusableComponent(chooseDirButton);
        chooseDirButton.setNextFocusableComponent(apacheBinPathFld);
        apacheBinPathFld.setNextFocusableComponent(apacheBinChooseFileButton);
        if (File.separatorChar=='/') {
            apacheBinChooseFileButton.setNextFocusableComponent(apacheScriptPathFld);
            apacheScriptPathFld.setNextFocusableComponent(apacheScriptChooseFileButton);
            lastComponent = apacheScriptChooseFileButton;
        } else {
            lastComponent = apacheBinChooseFileButton;
        }
        if (webSiteCombo!=null) {
            lastComponent.setNextFocusableComponent(webSiteCombo);
            webSiteCombo.setNextFocusableComponent(okButton);
        } else {
            lastComponent.setNextFocusableComponent(okButton);
        }
        okButton.setNextFocusableComponent(cancelButton);
        cancelButton.setNextFocusableComponent(webServerCombo);
    }

    /**
     * Maps the selected combo text to a server kind through wsInfo, stores it, and sets tooltips
     * and enable states. Any exception from the mapping stops the method before the enable states
     * change.
     */
    private void setWebServer() throws ConnectorInstallerException {
        // Set the web server kind
        String web_serv = wsInfo.getSelectedWebServer(webServerCombo.getSelectedItem());
        wsInfo.setWebServer(web_serv);

        // Set the tooltips and labels of the components
        webServerLbl.setToolTipText(WEB_SERVER_PROMPT);
        // IIS needs only a web site, Apache needs the directory plus the binary and script paths,
        // and iPlanet needs only the directory; both flags false is the iPlanet case.
        boolean disable_IIS_stuff = false;
        boolean apache_stuff = false;
        if (web_serv.equals("IIS")) {
            webSiteLbl.setToolTipText(IIS_PROMPT);
            disable_IIS_stuff = true;
        } else if (web_serv.equals("Apache")) {
            webServerDirLbl.setToolTipText(APACHE_PROMPT);
            webServerDirFld.setToolTipText(APACHE_PROMPT);
            chooseDirButton.setToolTipText(APACHE_PROMPT);
            apache_stuff = true;
        } else if (web_serv.equals("iPlanet")) {
            webServerDirLbl.setToolTipText(IPLANET_PROMPT);
            webServerDirFld.setToolTipText(IPLANET_PROMPT);
            chooseDirButton.setToolTipText(IPLANET_PROMPT);
        }

        // Enable/ Disable Components based on the chosen web server
        webServerDirLbl.setEnabled(!disable_IIS_stuff);
        // setTextEnable from the panel is used for the text fields, while labels and buttons use
        // plain setEnabled.
        InstallerWSConfigPanel.setTextEnable(webServerDirFld, !disable_IIS_stuff);
        chooseDirButton.setEnabled(!disable_IIS_stuff);
        apacheBinDirLbl.setEnabled(apache_stuff);
        InstallerWSConfigPanel.setTextEnable(apacheBinPathFld, apache_stuff);
        apacheBinChooseFileButton.setEnabled(apache_stuff);
        if (File.separatorChar=='/') {
            apacheScriptDirLbl.setEnabled(apache_stuff);
            InstallerWSConfigPanel.setTextEnable(apacheScriptPathFld, apache_stuff);
            apacheScriptChooseFileButton.setEnabled(apache_stuff);
        } else {
            apacheScriptPathFld.setEnabled(false);
        }
        // The site combo is enabled only for IIS; for other kinds it is disabled even when it
        // holds real sites.
        if (webSiteCombo!=null) {
            webSiteLbl.setEnabled(disable_IIS_stuff);
            webSiteCombo.setEnabled(disable_IIS_stuff);
        }
    }

    /**
     * Connects the buttons and the server combo to their handlers, and registers this dialog on
     * the three path fields.
     */
    private void addUIListeners() {

        // Checks each enabled field in order and stops at the first failure. The message goes to
        // the panel's error window, focus moves to the bad field, and the dialog stays open. Only
        // when every check passes are the paths copied into wsInfo and the config added or edited.
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Verify that the web server directory fields contain data before add or edit the configuration
                // If someone tries to edit the webserver directory by hand and it's wrong, this should catch it.
                boolean bDataIsValid = true;
                try {
                    File testFile = null;

                    // The directory must exist as a directory. For Apache it must also hold an
                    // httpd.conf file, and for iPlanet an obj.conf file.
                    if (webServerDirFld.isEnabled()) {
                        testFile = new File(webServerDirFld.getText());
                        if ( (testFile == null) || (!testFile.isDirectory()) ) {
                            webServerDirFld.requestFocus();
                            throw new ConnectorInstallerException(RB.getString((Class<?>)AddConfigDialog.class, "CIGui.DirNotFound", webServerDirFld.getText()));
                        }
                        if ( wsInfo.getWebServer().equals("Apache")) {
                            testFile = new File(testFile, "httpd.conf");
                            if ( (testFile == null) || (!testFile.exists()) || (testFile.isDirectory()) ) {
                                webServerDirFld.requestFocus();
                                throw new ConnectorInstallerException(RB.getString((Class<?>)AddConfigDialog.class, "CIGui.FileNotFound", "httpd.conf"));
                            }
                        } else if (wsInfo.getWebServer().equals("iPlanet")) {
                            testFile = new File(testFile, "obj.conf");
                            if ( (testFile == null) || (!testFile.exists()) || (testFile.isDirectory()) ) {
                                webServerDirFld.requestFocus();
                                throw new ConnectorInstallerException(RB.getString((Class<?>)AddConfigDialog.class, "CIGui.FileNotFound", "obj.conf"));
                            }
                        }
                    }
                    // The Apache binary must be an existing non-directory and must pass
                    // ApacheInstaller.isValidVersion; the message for a version it rejects comes
                    // from the panel's static proxy after variable substitution.
                    if (apacheBinPathFld.isEnabled()) {
                        testFile = new File(apacheBinPathFld.getText());
                        if ( (!testFile.exists()) || (testFile.isDirectory()) ) {
                            apacheBinPathFld.requestFocus();
                            throw new ConnectorInstallerException(RB.getString((Class<?>)AddConfigDialog.class, "CIGui.FileNotFound", apacheBinPathFld.getText()));
                        }
                        if ( !ApacheInstaller.isValidVersion(apacheBinPathFld.getText()) ) {
                            apacheBinPathFld.requestFocus();
                            String resourceString = InstallerWSConfigPanel.customCodePanelProxy.getValue("Connector.ApacheNotSupportedGUI");
                            throw new ConnectorInstallerException(InstallerWSConfigPanel.customCodePanelProxy.substitute(resourceString));
                        }
                        wsInfo.setApacheBinPath(apacheBinPathFld.getText());
                    }
                    // On non-'/' systems this field was disabled when it was built, so this check
                    // is skipped there.
                    if (apacheScriptPathFld.isEnabled()) {
                        testFile = new File(apacheScriptPathFld.getText());
                        if ( (!testFile.exists()) || (testFile.isDirectory()) ) {
                            apacheScriptPathFld.requestFocus();
                            throw new ConnectorInstallerException(RB.getString((Class<?>)AddConfigDialog.class, "CIGui.FileNotFound", apacheScriptPathFld.getText()));
                        }
                        wsInfo.setApacheScriptPath(apacheScriptPathFld.getText());
                    }
                    // For IIS the selected site name is stored as the web server directory.
                    if (wsInfo.getWebServer().equals("IIS")) {
                        // web site
                        wsInfo.setWebServerDirectory((String)webSiteCombo.getSelectedItem());
                    } else {
                        wsInfo.setWebServerDirectory(webServerDirFld.getText());

                    }

                } catch (Exception ex) {
                    // Shows the exception message and clears the flag, so the add or edit below is
                    // skipped.
                    frame.getOkWindow("Error", ex.getMessage());
                    bDataIsValid = false;
                }

                // New configs go to the panel as localhost/default; the dialog is disposed only
                // when the add or edit call returns without throwing.
                try {
                    if (bDataIsValid) {
                        if (isAdd) frame.addConfig(wsInfo, "localhost", "default", true);
                        else frame.editConfig(wsInfo);
                        dispose();
                    }
                } catch (Exception ex) {
                }
            }
        });
        // These key and focus listeners drive keyTyped and focusLost, which refresh the OK button
        // state.
        webServerDirFld.addKeyListener(this);
        apacheBinPathFld.addKeyListener(this);
        apacheScriptPathFld.addKeyListener(this);

        webServerDirFld.addFocusListener(this);
        apacheBinPathFld.addFocusListener(this);
        apacheScriptPathFld.addFocusListener(this);

        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });

        // Opens the advanced dialog on the same wsInfo and shared chooser, centred on this dialog.
        advancedButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AdvWSDialog adv = new AdvWSDialog(frame, wsInfo, chooser);
                adv.setLocationRelativeTo(AddWSConfigDialog.this);
                adv.setVisible(true);
            }
        });

        // Fills the directory field from a folder picker and then re-checks OK.
        chooseDirButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                File chooserResult;
                // A '\\' separator selects the native folder browser, which starts from the
                // current field text; an empty result leaves the field as it was.
                if (File.separatorChar=='\\') {
                    String result = BrowseDialog.BrowseForFolder(webServerDirFld.getText(), DIR_DIALOG_TITLE, WINDOW_TITLE, "SunAwtDialog");
                    if (!result.equals("")) {
                        webServerDirFld.setText(result);
                        setOkButtonEnabled();
                    }
                } else {
                    chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                    chooser.setDialogTitle(DIR_DIALOG_TITLE);
                    chooser.setForeground(Color.black);
                    int returnVal = chooser.showDialog(AddWSConfigDialog.this, DIR_DIALOG_BUTTON);
                    // The selected file is used only when it is a directory, matching the
                    // DIRECTORIES_ONLY mode.
                    if (returnVal == JFileChooser.APPROVE_OPTION) {
                        chooserResult = chooser.getSelectedFile();
                        if (chooserResult.isDirectory()) {
                            webServerDirFld.setText(chooserResult.getAbsolutePath());
                            setOkButtonEnabled();
                        }
                    } // end JFileChooser.APPROVE_OPTION
                } // end default case
            } // end actionPerformed
        });

        // Like the script button below, this switches the shared chooser to files and accepts only
        // a selection that is not a directory.
        apacheBinChooseFileButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                File chooserResult;
                chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                chooser.setDialogTitle(FILE_DIALOG_TITLE);
                chooser.setForeground(Color.black);
                int returnVal = chooser.showDialog(AddWSConfigDialog.this, FILE_DIALOG_BUTTON);
                if (returnVal == JFileChooser.APPROVE_OPTION) {
                    chooserResult = chooser.getSelectedFile();
                    if (!chooserResult.isDirectory()) {
                        apacheBinPathFld.setText(chooserResult.getAbsolutePath());
                        setOkButtonEnabled();
                    }
                } // end JFileChooser.APPROVE_OPTION
            } // end actionPerformed
        });

        apacheScriptChooseFileButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                File chooserResult;
                chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                chooser.setDialogTitle(FILE_DIALOG_TITLE);
                chooser.setForeground(Color.black);
                int returnVal = chooser.showDialog(AddWSConfigDialog.this, FILE_DIALOG_BUTTON);
                if (returnVal == JFileChooser.APPROVE_OPTION) {
                    chooserResult = chooser.getSelectedFile();
                    if (!chooserResult.isDirectory()) {
                        apacheScriptPathFld.setText(chooserResult.getAbsolutePath());
                        setOkButtonEnabled();
                    }
                } // end JFileChooser.APPROVE_OPTION
            } // end actionPerformed
        });

        // Changing the server kind re-applies enable states and then re-checks OK; errors from the
        // kind mapping are shown as their toString text.
        webServerCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    setWebServer();
                    setOkButtonEnabled();
                } catch (Exception ex) {
                    frame.getOkWindow("Error", ex.toString());
                }
            } // end actionPerformed
        });

    }

    // KeyListener Events
    public void keyTyped(KeyEvent e) { setOkButtonEnabled(); }
    public void keyPressed(KeyEvent e) { }
    public void keyReleased(KeyEvent e) { }

    // FocusListener Events
    public void focusGained(FocusEvent e) { }
    /**
     * Temporary focus loss, such as switching to another window, does not refresh OK; only a
     * permanent move away from the field does.
     */
    public void focusLost(FocusEvent e) {
        if (e.isTemporary())
            return;
        setOkButtonEnabled();
    }

    /**
     * Enables OK and returns true when the server combo has entries, IIS with a site combo has
     * real sites, and every enabled path field is non-empty. Disabled fields always pass. For
     * example, with Apache chosen and an empty binary path, OK stays off.
     */
    private boolean setOkButtonEnabled() {
        boolean disable_ok = false;
        if (webServerCombo.getItemCount() > 0 &&
            (webSiteCombo == null || !"IIS".equals(wsInfo.getWebServer()) || hasWebSites) &&
             (((webServerDirFld.isEnabled() && webServerDirFld.getText().length() > 0) ||
            !webServerDirFld.isEnabled()) &&
            ((apacheBinPathFld.isEnabled() && apacheBinPathFld.getText().length() > 0) ||
            !apacheBinPathFld.isEnabled()) &&
            ((apacheScriptPathFld.isEnabled() && apacheScriptPathFld.getText().length() > 0) ||
            !apacheScriptPathFld.isEnabled())) ) {
            disable_ok = true;
        }
        okButton.setEnabled(disable_ok);
        return(disable_ok);
    }

    /**
     * Tiles the background icon from the top-left corner across the dialog size, starting at row
     * offset extra_y. For a 400x300 dialog, a 100x50 image and an offset of 0, it draws 4 columns
     * by 6 rows. Nothing is drawn when no icon was loaded.
     */
    public void PaintBackground(Graphics g, int extra_y) {
        int image_width = 0; // Width of the images
        int image_height = 0; // Height of the images
        int dialog_width = this.getWidth(); // Width of the dialog
        int dialog_height = this.getHeight(); // Height of the dialog

        if (bgIcon!=null) {
            image_height = bgIcon.getIconHeight();
            image_width = bgIcon.getIconWidth();

            int y = extra_y;
            while (y < dialog_height) {
                int x = 0;
                while (x < dialog_width) {
                    g.drawImage(bgIcon.getImage(), x, y, this);
                    x += image_width;
                }
                y += image_height;
            }
        }
    }

    /**
     * Copies the image resource to a file through the proxy and loads the icon from that path; on
     * an IOException bgIcon stays null and the panels paint no tiles.
     */
    protected void getTiledImage(CustomCodePanelProxy ccpp) {
        try {
            BackgroundImagePath = ccpp.saveURLContentToFile(ccpp.getResource(BackgroundImagePath)).getPath();
            bgIcon = new ImageIcon(BackgroundImagePath);
        } catch (IOException e) { /* Can do nothing */ }
    }
}
