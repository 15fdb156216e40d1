/*
 * Builds an installer wizard panel where the user picks how a web server connector gets
 * configured. There are three radio buttons: one for all websites, taken from a registry web root
 * and offered only when the path separator is not '/' and that root is found; one for a list of
 * servers added one at a time; and one for a built-in server. setupUI builds the buttons, the list
 * panel and the Add/Edit/Remove row, then addUIListeners wires them. The display list and
 * configList are kept index-aligned. CheckEnabled ties control and Next-button state to the radio
 * choice and list contents, and okToContinue turns the final choice into installer variables.
 */
package com.lanvadex.ia.panel;

import com.lanvadex.ia.panel.wsconfigwrapper.AddWSConfigDialog;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.GUIAccess;
import com.zerog.ia.customcode.win32.registry.SimpleRegistryManagerPlus;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.JTextComponent;

import jrunx.connectorinstaller.ConnectorInstallerException;
import jrunx.connectorinstaller.PropertyFileEditor;
import jrunx.connectorinstaller.WebServerInfo;

public class InstallerWSConfigPanel extends BasePanel implements ItemListener {

    /**
     * Registry reader created in the constructor from customCodePanelProxy; only IISWebRoot uses
     * it.
     */
    private SimpleRegistryManagerPlus rm;

    private JPanel configPanel = null;
    private JPanel buttonsPanel = null;
    private JButton addButton = null;
    private JButton editButton = null;
    private JButton removeButton = null;
    /**
     * Display strings of the form "display : dir"; row i here always describes configList entry i,
     * so additions and removals touch both together.
     */
    private DefaultListModel listModel = new DefaultListModel();
    private JList list = new JList(listModel);
    /**
     * WebServerInfo objects aligned by index with listModel; the edit dialog and okToContinue read
     * from it, and okToContinue publishes it as the server list.
     */
    private ArrayList configList = new ArrayList(5);
    /**
     * Installed on the list in getConfigList with single selection, so at most one row is selected
     * at a time.
     */
    private DefaultListSelectionModel listSelectionModel = new DefaultListSelectionModel();
    /**
     * Stays null unless setupUI finds a web root for all websites; every use is guarded, and its
     * presence is passed to the dialogs as a boolean.
     */
    private JRadioButton cbAllIISWebsites = null;
    private JRadioButton cbOtherWebserver = null;
    private JRadioButton cbBuiltinWebserver = null;

    /**
     * Resource keys resolved through getValue, each with an English fallback supplied at the call
     * site.
     */
    private String AddButtonPrompt = "WSConfig.Add";
    private String EditButtonPrompt = "WSConfig.Edit";
    private String RemoveButtonPrompt = "WSConfig.Remove";
    private String ConfiguredServers = "WSConfig.ConfiguredServers";
    private String sAllIISWebsites = "WSConfig.AllIISWebsites";
    private String sOtherWebservers = "WSConfig.OtherWebserver";
    private String sSpecificIISOrOther = "WSConfig.SpecificIISOrOther";
    private String sBuiltin = "WSConfig.InternalServer";

    private GUIAccess gui = null;

    /**
     * Fallback locations okToContinue uses when it derives a document root from an httpd.conf
     * directory.
     */
    private String defaulthtdocs = "/var/www/html";
    private String MacDefaulthtdocs = "/Library/Webserver/Documents";
    private String defaultconf = "/etc/httpd/conf";

    /**
     * Sets the prompt and title keys the base panel displays.
     */
    public InstallerWSConfigPanel() {
        GeneralPrompt = "WSConfig.Prompt";
        GeneralTitle = "WebServer.Title";
        rm = new SimpleRegistryManagerPlus(customCodePanelProxy);
    }

    /**
     * After the normal add, optionally selects the last row and enables Edit and Remove. If the
     * entry was a duplicate, nothing is added but the last existing row is still selected.
     */
    public void addConfig(WebServerInfo si, String server_board, String host_header, boolean setEditable) throws ConnectorInstallerException {
        addConfig(si, server_board, host_header);
        if (setEditable) {
            list.setSelectedIndex(listModel.getSize() - 1); // sets selected item to new add
            editButton.setEnabled(true);
            removeButton.setEnabled(true);
        }
    }

    /**
     * Rows are deduplicated by display text, so adding a server with the same display name and
     * directory twice leaves one row and one configList entry. CheckEnabled then refreshes the
     * button states and the Next button, so the radio buttons, addButton, list and gui must
     * already exist.
     */
    public void addConfig(WebServerInfo si, String server_board, String host_header) throws ConnectorInstallerException {
        String name = si.formatWebServerDir();
        String Fname = si.getWebServerDisplay() + " : " + name;
        if (listModel.contains(Fname))
            return;
        listModel.addElement(Fname);
        configList.add(si);
        CheckEnabled();
    }

    /**
     * Rewrites only the text of the currently selected row, so a row must be selected when this is
     * called; configList is left as it is.
     */
    public void editConfig(WebServerInfo si) throws ConnectorInstallerException {
        String name = si.formatWebServerDir();
        String Fname = si.getWebServerDisplay() + " : " + name;
        int indx = list.getSelectedIndex();
        listModel.set(indx, Fname);
    }

    //Add any and all listeners here
    private void addUIListeners() {
        // The all-websites button may not exist on this system, unlike the other two.
        if (cbAllIISWebsites != null) {
            cbAllIISWebsites.addItemListener(this);
        }
        cbOtherWebserver.addItemListener(this);
        cbBuiltinWebserver.addItemListener(this);
        // Applies the initial enabled state now that all three radio buttons exist.
        CheckEnabled();

        addButton.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Clearing the selection makes the selection listener disable Edit and Remove
                // while the add dialog is open.
                listSelectionModel.clearSelection();
                setBusy(true);
                AddWSConfigDialog p = new AddWSConfigDialog(InstallerWSConfigPanel.this, customCodePanelProxy, cbAllIISWebsites != null);
                p.setLocationRelativeTo(InstallerWSConfigPanel.this);
                p.setVisible(true);
                setBusy(false);
            }
        });

        editButton.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (!list.isSelectionEmpty()) {
                    int row = list.getSelectedIndex();
                    setBusy(true);
                    // The selected row index picks the matching WebServerInfo, which relies on
                    // listModel and configList staying aligned.
                    AddWSConfigDialog p = new AddWSConfigDialog(InstallerWSConfigPanel.this,
                            customCodePanelProxy, (WebServerInfo) configList.get(row), cbAllIISWebsites != null);
                    p.setLocationRelativeTo(InstallerWSConfigPanel.this);
                    p.setVisible(true);
                    setBusy(false);
                }
            }
        });

        removeButton.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                RemoveSelectedConfigs();
            }
        });

        list.addListSelectionListener(
                new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Ignores intermediate events while a selection gesture is still in progress,
                // reacting only to the final selection.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                editButton.setEnabled(!list.isSelectionEmpty());
                removeButton.setEnabled(!list.isSelectionEmpty());
            }
        });
    }

    /**
     * Returns the second space-separated token of the first line that starts with "Listen"; for
     * example, "Listen 8080" gives "8080". Returns an empty string when no such line exists or the
     * file cannot be read, in which case the IOException is printed.
     */
    public static String GetPort(String fileName) {
        String s = "";
        String port = "";
        String tokens[] = {""};
        try {
            BufferedReader in = new BufferedReader(new FileReader(fileName));
            while ((s = in.readLine()) != null) {
                if (s.matches("^Listen.*")) {
                    port = s;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (port.equalsIgnoreCase("")) {
            return "";
        } else {
            tokens = port.split(" ");
            return tokens[1];
        }
    }

    /**
     * Returns the digits inside the first <port>…</port> element found on any line; for example,
     * "<port>8080</port>" gives "8080". Because [0-9]* may match nothing, "<port></port>" gives an
     * empty string, which is also what a missing element or a read failure gives.
     */
    String GetiPlanetPort(String fileName) {
        String s = "";
        String port = "";
        try {
            BufferedReader in = new BufferedReader(new FileReader(fileName));
            Pattern portPattern = Pattern.compile(".*<port>([0-9]*)</port>.*");
            Matcher portMatcher;
            while ((s = in.readLine()) != null) {
                portMatcher = portPattern.matcher(s);
                if (portMatcher.find()) {
                    port = portMatcher.group(1);
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return port;
    }

    public boolean setupUI(CustomCodePanelProxy ccpp) {
        // Returns at once when the base panel is already initialised, so the components are built
        // only once.
        if (doneInit) {
            return true;
        } else {
            DefaultHeight = 55;
            super.setupUI(ccpp);
            GridBagConstraints gbc;

            // CheckEnabled and panelIsDisplayed both dereference gui, so they can only run after
            // this assignment.
            gui = (GUIAccess) ccpp.getService(GUIAccess.class);

            GridBagLayout gb = new GridBagLayout();
            Panel panel = new Panel(gb);
            this.add(panel, BorderLayout.CENTER);
            gbc = new GridBagConstraints();
            // Each component spans the full row and sits in its own row, stacked by incrementing
            // gridy.
            gbc.anchor = GridBagConstraints.WEST;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.gridx = 0;
            gbc.gridy = 0;

            gbc.weightx = 0;
            gbc.weighty = 0;
            gbc.insets = new Insets(5, 0, 0, 0);

            ButtonGroup bg = new ButtonGroup();

            // The all-websites option is offered only on systems whose separator is not '/' and
            // only when a non-empty web root is found; it then starts selected.
            if (File.separatorChar != '/') {
                String InetPubWWWRoot = IISWebRoot("All");
                if (InetPubWWWRoot != null && !InetPubWWWRoot.equals("")) {
                    cbAllIISWebsites = new JRadioButton(getValue(this.sAllIISWebsites, "All IIS Websites"), true);
                    cbAllIISWebsites.setBackground(Color.white);
                    bg.add(cbAllIISWebsites);
                    panel.add(cbAllIISWebsites, gbc);
                    gbc.gridy++;
                }
            }
            String prompt = "";
            // The second option's wording depends on whether the all-websites option exists.
            if (cbAllIISWebsites == null) {
                prompt = getValue(this.sOtherWebservers, "Configure webserver connector for ColdFusion MX");
            } else {
                prompt = getValue(this.sSpecificIISOrOther, "Configure Specific IIS website or another webserver");
            }
            // Starts selected only when there is no all-websites option, so exactly one button in
            // the group is selected at first.
            cbOtherWebserver = new JRadioButton(prompt, cbAllIISWebsites == null);
            cbOtherWebserver.setBackground(Color.white);
            bg.add(cbOtherWebserver);
            panel.add(cbOtherWebserver, gbc);
            // The buttons panel must be built before the config panel, because loading saved
            // entries disables Edit and Remove and calls CheckEnabled, which needs these buttons
            // and cbOtherWebserver.
            buttonsPanel = getButtonsPanel(ccpp);
            configPanel = getConfigPanel();
            gbc.gridy++;
            // Only the config list row takes extra space when the panel grows.
            gbc.weightx = 1;
            gbc.weighty = 1;
            panel.add(configPanel, gbc);
            gbc.gridy++;
            gbc.weightx = 0;
            gbc.weighty = 0;
            panel.add(buttonsPanel, gbc);

            // The built-in server option is added last and starts unselected.
            cbBuiltinWebserver = new JRadioButton(getValue(this.sBuiltin, "Built-in web server (for development use only)"), false);
            cbBuiltinWebserver.setBackground(Color.white);
            gbc.gridy++;
            bg.add(cbBuiltinWebserver);
            panel.add(cbBuiltinWebserver, gbc);

            // Listeners are attached only after every component they touch has been created.
            addUIListeners();

            return true;
        }
    }

    private JPanel getButtonsPanel(CustomCodePanelProxy customCodePanelProxy) {
        JPanel panel = new JPanel();
        panel.setBackground(Color.white);
        String ButtonPrompt = getValue(AddButtonPrompt, "Add");

        addButton = new JButton(ButtonPrompt);
        addButton.setEnabled(true);

        ButtonPrompt = getValue(EditButtonPrompt, "Edit");
        editButton = new JButton(ButtonPrompt);
        editButton.setEnabled(false);

        ButtonPrompt = getValue(RemoveButtonPrompt, "Remove");
        removeButton = new JButton(ButtonPrompt);
        removeButton.setEnabled(false);

        panel.add(addButton);
        panel.add(editButton);
        panel.add(removeButton);
        return panel;
    }

    /**
     * Draws a line border in the colour RGB(103,101,98), converted to HSB and back, and pads a
     * non-empty title with three spaces on each side; for example, "Servers" becomes "   Servers
     * ". The title uses a bold version of the panel font, and the border is installed on the panel
     * and returned.
     */
    public static TitledBorder SetTitledBorder(JPanel Panel, String title) {
        float hsv[] = new float[3];
        hsv = Color.RGBtoHSB(103, 101, 98, hsv);
        LineBorder lb = new LineBorder(Color.getHSBColor(hsv[0], hsv[1], hsv[2]));

        String extraspaces = "";
        if (!title.equals(""))
            extraspaces = "   ";
        TitledBorder tb = new TitledBorder(lb, extraspaces + title + extraspaces, javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.TOP);
        tb.setTitleColor(Color.black);
        Font f = Panel.getFont();
        Font f2 = f.deriveFont(Font.BOLD, f.getSize());
        tb.setTitleFont(f2);
        Panel.setBorder(tb);
        return tb;
    }

    /**
     * Walks the container tree depth-first, recursing into each child before setting that child's
     * own state; c itself is left unchanged.
     */
    public static void setUIState(Container c, boolean b) {
        Component jc[] = c.getComponents();
        for (int i = 0; i < jc.length; i++) {
            if (jc[i] instanceof Container)
                setUIState((Container) jc[i], b);
            setTextEnable(jc[i], b);
        }
    }

    /**
     * Text components also get a control-coloured background when disabled and a white one when
     * enabled; other components only change their enabled state.
     */
    public static void setTextEnable(Component jc, boolean b) {
        jc.setEnabled(b);
        if (jc instanceof JTextComponent && !b) {
            jc.setBackground(SystemColor.control);
        } else if (jc instanceof JTextComponent) {
            jc.setBackground(Color.white);
        }
    }

    private JPanel getConfigPanel() {
        JPanel panel = new JPanel();
        panel.setBackground(Color.white);
        // this panel gets a titled border
        SetTitledBorder(panel, getValue(this.ConfiguredServers, "Configured Web Servers"));
        // getConfigList fills and returns the existing list field, so the list stays bound to
        // listModel.
        list = getConfigList();

        JScrollPane scrollPane = new JScrollPane(list);
        scrollPane.setBorder(null);

        panel.setLayout(new BorderLayout());
        panel.add(scrollPane, BorderLayout.CENTER);
        return panel;
    }

    /**
     * Loads saved entries one at a time, each record holding a WebServerInfo and two strings, and
     * passes them through addConfig so duplicates are skipped. Any exception ends loading silently
     * and keeps the rows read so far.
     */
    private JList getConfigList() {
        editButton.setEnabled(false);
        removeButton.setEnabled(false);
        try {
            PropertyFileEditor pfe = new PropertyFileEditor();
            Object rec[];
            while ((rec = pfe.nextFullEntry()) != null) {
                addConfig((WebServerInfo) rec[0], (String) rec[1], (String) rec[2]);
            }
        } catch (Exception ex) {
        }
        listSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setSelectionModel(listSelectionModel);
        list.setBorder(null);
        return list;
    }

    /**
     * Shows a wait cursor while a dialog or a removal is running.
     */
    public void setBusy(boolean busy) {
        if (busy) {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        } else {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Removes rows from the highest index down, so each removal leaves the indices still to be
     * removed unchanged; for example, selected rows [1,3] remove 3 and then 1. Both models are
     * trimmed together, and CheckEnabled afterwards disables Next if the list is now empty in list
     * mode.
     */
    private void RemoveSelectedConfigs() {
        int sel[] = list.getSelectedIndices();
        if (sel.length == 0)
            return;
        setBusy(true);

        for (int i = sel.length - 1; i >= 0; i--) {
            listModel.remove(sel[i]);
            configList.remove(sel[i]);
        }
        editButton.setEnabled(false);
        removeButton.setEnabled(false);
        setBusy(false);
        CheckEnabled();
    }

    /**
     * For a named site, reads that site's value under the virtual roots key; for "All", or when
     * that value is missing or empty, falls back to the global web root path. The value is
     * comma-separated with the path first. A leading %SystemDrive% is replaced from the installer
     * environment variable; for example, "%SystemDrive%\root" with "C:" gives "C:\root". Returns
     * an empty string when no value is found.
     */
    public String IISWebRoot(String site) {
        Object WWWRootObj = null;
        if (!site.equals("All"))
            WWWRootObj = rm.getRegistryKeyValue("\\HKEY_LOCAL_MACHINE\\System\\CurrentControlSet\\Services\\W3SVC\\Parameters\\Virtual Roots", site);
        if (WWWRootObj == null || WWWRootObj.equals("")) {
            WWWRootObj = rm.getRegistryKeyValue("\\HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\InetStp", "PathWWWRoot");
            if (WWWRootObj != null && !WWWRootObj.equals(""))
                WWWRootObj = WWWRootObj + ",,201"; //needed so below works
        }
        if (WWWRootObj == null || WWWRootObj.equals("")) {
            return "";
        } else {
            String WWWRootStr = (String) WWWRootObj;
            StringTokenizer st = new StringTokenizer(WWWRootStr, ",");
            String WWWRoot = st.nextToken();
            if (WWWRoot.matches(".*%SystemDrive%.*")) {
                WWWRoot = WWWRoot.replaceFirst("%SystemDrive%", (String) customCodePanelProxy.getVariable("lax.nl.env.SYSTEMDRIVE"));
            }
            return WWWRoot;
        }
    }

    public boolean okToContinue() {
        String port = null;
        String documentroot = null;

        // The internal server port is 8300 when $INSTALLER_TYPE$ is "3", and 8500 otherwise.
        if (customCodePanelProxy.getVariable("$INSTALLER_TYPE$").equals("3")) {
            customCodePanelProxy.setVariable("$INTERNAL_PORT_NUMBER$", "8300");
        } else {
            customCodePanelProxy.setVariable("$INTERNAL_PORT_NUMBER$", "8500");
        }

        ArrayList installerList = null;
        // With all websites chosen, a single new WebServerInfo whose directory is "0" stands for
        // every site. A failure to set its server type is ignored, and the object is still added.
        if (cbAllIISWebsites != null && cbAllIISWebsites.isSelected()) {
            installerList = new ArrayList(1);
            WebServerInfo wsi = new WebServerInfo();
            try {
                wsi.setWebServer(wsi.getSelectedWebServer("Internet Information Server (IIS)"));
                wsi.setWebServerDirectory("0");
            } catch (ConnectorInstallerException cie) {
            }

            installerList.add(wsi);
        } else {
            // Otherwise the configList field itself is published, not a copy.
            installerList = configList;
        }

        // if using the built-in Server
        if (cbBuiltinWebserver.isSelected()) {
            customCodePanelProxy.setVariable("$WEB_SERVER_SELECTION$", "internal");

            // set the internal server port number to be appended to the URL later
            customCodePanelProxy.setVariable("$PORT_NUMBER_STRING$", ":" + customCodePanelProxy.getVariable("$INTERNAL_PORT_NUMBER$"));

            // this is not used if using the internal server
            customCodePanelProxy.setVariable("$USER_MAGIC_FOLDER_2$", "");

            // no need to prompt for document root
            customCodePanelProxy.setVariable("$DISPLAY_WEBROOT_CHOOSER$", "false");

        } else {
            // use the selected ( or the one and only ) IIS or other webserver for configuration
            customCodePanelProxy.setVariable("$WEB_SERVER_SELECTION$", "custom");
            customCodePanelProxy.setVariable("$PORT_NUMBER_STRING$", "");
            customCodePanelProxy.setVariable("$DISPLAY_WEBROOT_CHOOSER$", "true");

            // use the 1st entry in the web servers list for the IIS/otherserver we are configuring
            WebServerInfo wsi = (WebServerInfo) installerList.get(0);

            // just declare the documentroot outside in case were using a different webserver
            String testdocroot = "";
            // For a server.xml-based server, the port defaults to 80 if none is found. The
            // document root is the parent of the server directory plus "/docs"; for example,
            // "/opt/srv/config" gives "/opt/srv/docs".
            if (wsi.getWebServer().equals("iPlanet")) {
                // we should be reading a server.xml here
                String serverRoot = wsi.getWebServerDir();
                port = GetiPlanetPort(serverRoot + "/server.xml");
                if (port.equalsIgnoreCase(""))
                    port = "80";
                serverRoot = serverRoot.substring(0, serverRoot.lastIndexOf("/")); //strip off config
                testdocroot = serverRoot + "/docs";
                customCodePanelProxy.setVariable("$IPLANET_PORT_NUMBER$", port);
                customCodePanelProxy.setVariable("$PORT_NUMBER_STRING$", ":" + customCodePanelProxy.getVariable("$IPLANET_PORT_NUMBER$"));
            } else if (wsi.getWebServer().equals("Apache")) {
                // we should be reading a httpd.conf here
                testdocroot = wsi.getWebServerDir();

                String pathsep = System.getProperty("path.separator");

                port = GetPort(testdocroot + File.separatorChar + "httpd.conf");
                if (port.equalsIgnoreCase(""))
                    port = "80";
                customCodePanelProxy.setVariable("$APACHE_PORT_NUMBER$", port);
                customCodePanelProxy.setVariable("$PORT_NUMBER_STRING$", ":" + customCodePanelProxy.getVariable("$APACHE_PORT_NUMBER$"));
                File dest_path = null;
                // Mac OS X document root
                if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) {
                    dest_path = new File(MacDefaulthtdocs);
                    if (dest_path.exists() && dest_path.isDirectory()) {
                        testdocroot = dest_path.getAbsolutePath();
                    } else {
                        dest_path = null;
                    }
                }
                // The standard Linux document root is used only when it exists and the config
                // directory is exactly /etc/httpd/conf. Otherwise the last path segment is
                // replaced with "htdocs", keeping the slash; for example, "/usr/local/apache/conf"
                // gives "/usr/local/apache/htdocs".
                if (dest_path == null) {
                    dest_path = new File(defaulthtdocs);
                    if (dest_path.exists() && dest_path.isDirectory() && testdocroot.equals(defaultconf)) {
                        testdocroot = dest_path.getAbsolutePath();
                    } else {
                        //try default
                        testdocroot = testdocroot.substring(0, testdocroot.lastIndexOf("/") + 1);
                        testdocroot = testdocroot + "htdocs";
                    }
                }
            } else {
                // for us, webserverdir will be 0 if we're using the one IIS website
                if (wsi.getWebServerDir().equals("0"))
                    testdocroot = IISWebRoot("All");
                else
                    testdocroot = IISWebRoot(wsi.getWebServerDisplay());
            }

            documentroot = testdocroot;
            // On backslash-separator systems, forward slashes are converted so the path uses
            // native separators.
            if (File.separatorChar == '\\') {
                documentroot = documentroot.replace('/', '\\');
            }
            customCodePanelProxy.setVariable("$USER_MAGIC_FOLDER_2$", documentroot);
        }
        // The server list is published in every mode, including the built-in server, and the
        // method always allows continuing.
        customCodePanelProxy.setVariable("$WEB_SERVER_LIST$", installerList);

        return true;
    }

    //handle radio button changes
    public void itemStateChanged(ItemEvent e) {
        CheckEnabled();

    }

    protected void CheckEnabled() {
        // List, Add, Edit and Remove are usable only in list mode, with Edit and Remove also
        // needing a selected row. Next is enabled in the other two modes, or in list mode once at
        // least one server is configured; an empty list in list mode disables Next.
        addButton.setEnabled(cbOtherWebserver.isSelected());
        editButton.setEnabled(cbOtherWebserver.isSelected() && !list.isSelectionEmpty());
        removeButton.setEnabled(cbOtherWebserver.isSelected() && !list.isSelectionEmpty());
        list.setEnabled(cbOtherWebserver.isSelected());
        // 1st option, all IIS websites, 2nd option, 1 of the other web servers, 3rd option, built in server 
        gui.setNextButtonEnabled(!cbOtherWebserver.isSelected() || configList.size() > 0);
    }

    public void panelIsDisplayed() {
        // Reapplies the Next-button rule each time the panel is shown, since the installer may
        // have changed that button's state.
        gui.setNextButtonEnabled(!cbOtherWebserver.isSelected() || configList.size() > 0);
    }
}
