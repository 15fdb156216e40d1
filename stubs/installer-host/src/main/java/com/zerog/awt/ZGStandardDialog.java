/*
 * Stand-in for the installer framework's message dialog (com.zerog.awt): a modal dialog with the
 * message and one button. Minimal: only what the uninstall check action and the panels call.
 */
package com.zerog.awt;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;

public class ZGStandardDialog extends Dialog
{
    private final Button defaultButton = new Button("OK");
    private int lastButtonPressed = 0;

    public ZGStandardDialog(String message, String title)
    {
        super(new Frame(), title, true);
        setLayout(new BorderLayout());
        add(new Label(message), BorderLayout.CENTER);
        Panel buttons = new Panel();
        buttons.add(defaultButton);
        add(buttons, BorderLayout.SOUTH);
        defaultButton.addActionListener(e -> {
            lastButtonPressed = 1;
            getOwner().dispose(); // and the dialog with it: a frame left displayable keeps the JVM running
        });
        pack();
        setLocationRelativeTo(null);
    }

    public void setDefaultButtonLabel(String label)
    {
        defaultButton.setLabel(label);
        pack();
    }

    /** 1 when the default button closed the dialog, else 0. */
    public int getLastButtonPressed()
    {
        return lastButtonPressed;
    }
}
