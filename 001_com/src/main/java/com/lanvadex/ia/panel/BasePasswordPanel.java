/*
 * Password entry panel. setupUI first runs BasePanel's build for the North prompt, then adds a
 * GridBag bottomPanel at Center with two masked fields, a prompt row and a confirm row.
 * beforePasswordInsert and afterPasswordInsert let subclasses add rows around the password rows,
 * passing a running row offset. All placeStuff overloads share the constraints object c and add to
 * bottomPanel, so they only work after setupUI has created both. okToContinue rejects a blank
 * first entry unless blanks are allowed, requires the two entries to match exactly, and stores the
 * password in two installer variables. It then defers to ExtraContinueCheck.
 */
package com.lanvadex.ia.panel;

import com.lanvadex.ia.util.ZeroGFontMatrix;
import com.zerog.awt.ZGStandardDialog;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.GUIAccess;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class BasePasswordPanel extends BasePanel {
    String PasswordLabelPrompt;
    String PasswordLabelConfirm;
    String PasswordNoBlanks;
    String PasswordMustEqual;
    /**
     * Installer variable that receives the password. A second variable, with "_1" appended to this
     * name, receives the same value.
     */
    String PasswordResultVariable;
    /**
     * Message texts for the two validation failures, read from resources in setupUI.
     */
    String sNoBlanks;
    String sMustEqual;

    boolean displayedBefore;
    /**
     * When true, an empty or all-whitespace password passes the blank check.
     */
    boolean allowBlankPassword;

    JPanel bottomPanel;

    JPasswordField passwordField1;
    JPasswordField passwordField2;
    JLabel passwordLabel1;
    JLabel passwordLabel2;

    GridBagLayout gb;
    GridBagConstraints c;

    /**
     * This field hides BasePanel.gui. setupUI assigns both from the same GUIAccess lookup.
     */
    GUIAccess gui;

    public BasePasswordPanel() {
        PasswordLabelPrompt = "Base.PasswordLabelPrompt";
        PasswordLabelConfirm = "Base.PasswordLabelConfirm";
        PasswordNoBlanks = "Base.PasswordNoBlanks";
        PasswordMustEqual = "Base.PasswordMustEqual";
        PasswordResultVariable = "USER_PASSWORD";
        sNoBlanks = "";
        sMustEqual = "";

        displayedBefore = false;
        allowBlankPassword = false;

        passwordField1 = null;
        passwordField2 = null;
        passwordLabel1 = null;
        passwordLabel2 = null;

        gui = null;
    }

    /**
     * Places the check box at the given row, spanning both columns.
     */
    public void placeStuff(JCheckBox comp, int offset) {
        c.anchor = GridBagConstraints.NORTHEAST;
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 0.0;
        c.gridx = 0;
        c.gridy = offset;
        c.gridwidth = 2;
        c.insets = new Insets(10, 5, 0, 5);
        bottomPanel.add(comp, c);
    }

    /**
     * Makes the area read-only and disabled, with black text so it stays readable. It then places
     * the area at the given row across both columns.
     */
    public void placeStuff(JTextArea comp, int offset, boolean bold) {
        if (bold) {
            comp.setFont(ZeroGFontMatrix.boldBaseFont);
        } else {
            comp.setFont(ZeroGFontMatrix.baseFont);
        }

        comp.setWrapStyleWord(true);
        comp.setEditable(false);
        comp.setEnabled(false);
        comp.setDisabledTextColor(Color.black);

        c.anchor = GridBagConstraints.NORTHEAST;
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 0.0;
        c.gridx = 0;
        c.gridy = offset;
        c.gridwidth = 2;
        c.insets = new Insets(15, 5, 0, 5);
        bottomPanel.add(comp, c);
    }

    /**
     * Puts the label in column 0 with no extra width. The field goes in column 1 with weightx 1.0
     * and REMAINDER, so it takes the horizontal slack. fill BOTH, set for the label, carries over
     * to the field through the shared c.
     */
    public void placeStuff(JLabel label, JTextField comp, int offset) {
        label.setFont(ZeroGFontMatrix.boldBaseFont);

        c.anchor = GridBagConstraints.NORTHEAST;
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 0.0;
        c.gridx = 0;
        c.gridy = offset;
        c.gridwidth = 1;
        c.insets = new Insets(15, 5, 0, 5);
        bottomPanel.add(label, c);

        comp.setMargin(new Insets(2, 3, 2, 3));
        c.anchor = GridBagConstraints.NORTHWEST;
        c.weightx = 1.0;
        c.gridx = 1;
        c.gridy = offset;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(15, 10, 0, 5);
        bottomPanel.add(comp, c);
    }

    public boolean setupUI(CustomCodePanelProxy ccpp) {
        if (doneInit == false) {
            // super.setupUI sets doneInit itself. The subclass work below therefore runs inside
            // this one guarded pass.
            super.setupUI(ccpp);

            gui = (GUIAccess) ccpp.getService(GUIAccess.class);

            gb = new GridBagLayout();
            c = new GridBagConstraints();

            c.weighty = 0.0;

            bottomPanel = new JPanel(gb);
            bottomPanel.setBackground(Color.white);
            bottomPanel.setSize(370, 300);

            this.add(bottomPanel, "Center");

            String prompt = ccpp.getValue(PasswordLabelPrompt);
            String confirm = ccpp.getValue(PasswordLabelConfirm);
            sNoBlanks = ccpp.getValue(PasswordNoBlanks);
            sMustEqual = ccpp.getValue(PasswordMustEqual);

            // Fall back to fixed English labels when the resources are empty.
            if (prompt.equals(""))
                prompt = "Password:";

            if (confirm.equals(""))
                confirm = "Confirm:";

            int currOffSet = 0;

            // The hook returns the first free row. For example, a subclass adding rows 0 and 1
            // returns 2, the password rows go in 2 and 3, and afterPasswordInsert receives 4.
            currOffSet = beforePasswordInsert(currOffSet);

            passwordLabel1 = new JLabel(prompt);
            passwordField1 = new JPasswordField();
            placeStuff(passwordLabel1, passwordField1, currOffSet);
            passwordField1.setEnabled(true);
            passwordField1.setFocusable(true);
            passwordField1.setEditable(true);
            passwordField1.setEchoChar('*');

            currOffSet++;

            passwordLabel2 = new JLabel(confirm);
            passwordField2 = new JPasswordField();
            placeStuff(passwordLabel2, passwordField2, currOffSet);
            passwordField2.setEnabled(true);
            passwordField2.setEchoChar('*');

            currOffSet++;

            afterPasswordInsert(currOffSet);

            // Start with the focus in the first password field
            passwordField1.grabFocus();
            // Set the text fields to be empty            
            passwordField1.setText("");
            passwordField2.setText("");
        }
        return true;
    }

    public int beforePasswordInsert(int offset) {
        return offset;
    }

    public void afterPasswordInsert(int offset) {
    }

    /**
     * Uses the panel title. It clears both fields after the dialog closes, so the user must type
     * both entries again after any rejection.
     */
    public void getOkWindow(String text) {
        ZGStandardDialog warnDialog = new ZGStandardDialog(text, "");

        warnDialog.setTitle(sTitle);
        warnDialog.setDefaultButtonLabel("OK");
        warnDialog.setModal(true);
        warnDialog.show();
        if (warnDialog.getLastButtonPressed() == 1)
            warnDialog.dispose();

        passwordField1.setText("");
        passwordField2.setText("");
    }

    public boolean okToContinue() {
        boolean okToContinue = false;

        // Reads both fields before any check. The blank check trims, but the stored value does
        // not, so "  a " is stored with its spaces.
        String password1 = new String(passwordField1.getPassword());
        String password2 = new String(passwordField2.getPassword());
        String nullString = new String("");

        // When the first field is disabled, validation and variable storage are skipped.
        // ExtraContinueCheck still decides the result.
        if (passwordField1.isEnabled()) {
            if (nullString.equals(password1.trim()) && !allowBlankPassword) {
                getOkWindow(sNoBlanks);
            } else {
                // The comparison is exact, so "abc" and "abc " fail with the sMustEqual message.
                if (password1.equals(password2)) {
                    customCodePanelProxy.setVariable(PasswordResultVariable, password1);
                    String doubleCheckPassword = PasswordResultVariable + "_1";
                    customCodePanelProxy.setVariable(doubleCheckPassword, password1);
                    okToContinue = true;
                } else {
                    getOkWindow(sMustEqual);
                }
            }
        } else {
            okToContinue = true;
        }

        // On a failed check, focus returns to the first field, which getOkWindow has already
        // emptied.
        if (!okToContinue) {
            if (passwordField1.isEnabled())
                passwordField1.grabFocus();
        } else {
            // we want more checking, specific to our derived class!
            okToContinue = ExtraContinueCheck();
        }

        return (okToContinue);
    }

    /**
     * Hook for subclasses. It runs only after the password checks pass or are skipped.
     */
    public boolean ExtraContinueCheck() {
        return true;
    }

    /**
     * Focus is requested only on the first display. invokeLater defers the request until the
     * events already queued have run.
     */
    public void panelIsDisplayed() {
        if (!displayedBefore) {
            if (passwordField1.isEnabled()) {
                SwingUtilities.invokeLater(new Runnable() {

                    public void run() {
                        passwordField1.requestFocus();
                    }

                });
            }
        }

        // Set even when the field is disabled, so a later enable does not trigger the focus
        // request.
        displayedBefore = true;
    }
}
