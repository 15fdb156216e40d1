/*
 * Stand-in for the installer framework (com.zerog.*): the wizard window of the runner's window
 * mode (Runner --window). One frame shows the named panels in order under their titles, with
 * Back and Next buttons; the other plug-ins named between them (actions) are handed to the
 * runner as the user passes them, so going back and on again runs them again.
 *
 * For each panel the host calls setupUI, then resets Next to enabled (each panel starts with
 * Next enabled; a panel that wants it off says so in panelIsDisplayed or its listeners through
 * GUIAccess), shows the panel and calls panelIsDisplayed. Next asks the panel's okToContinue and
 * moves on only if it agrees; Back returns to the previous panel without asking. On the last
 * panel Next reads "Done" and ends the run; closing the window stops it.
 */
package com.zerog.ia.host;

import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.GUIAccess;
import com.zerog.ia.api.pub.IASys;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Collections;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class WizardFrame implements GUIAccess
{
    static final int CLOSED = 0;
    static final int NEXT = 1;
    static final int BACK = 2;

    private final Runner runner;
    private final Installation installation;
    private final CustomCodePanelProxy panelProxy;
    private final BlockingQueue<Integer> choices = new LinkedBlockingQueue<Integer>();

    private JFrame frame;
    private JLabel titleLabel;
    private JPanel body;
    private JButton backButton;
    private JButton nextButton;
    private CustomCodePanel current;

    public WizardFrame(Runner runner)
    {
        this.runner = runner;
        installation = runner.getInstallation();
        panelProxy = new CustomCodePanelProxy(installation);
        panelProxy.setGUIAccess(this);
    }

    public void setNextButtonEnabled(boolean enabled)
    {
        nextButton.setEnabled(enabled);
    }

    /**
     * Shows the panels and runs the other plug-ins of the named classes in order; false if the
     * window was closed before the end or the install was aborted.
     */
    public boolean run(List<String> classNames) throws Exception
    {
        if (GraphicsEnvironment.isHeadless())
        {
            IASys.err.println("The window mode needs a display (set DISPLAY, or run under xvfb-run).");
            return false;
        }
        CustomCodePanel.customCodePanelProxy = panelProxy;
        if (installation.getVariable("INSTALLER_TEMP_DIR") == null)
            installation.setVariable("INSTALLER_TEMP_DIR", installation.getTempDir().getPath());
        installation.startRecording();
        EventQueue.invokeAndWait(this::buildFrame);

        final Object[] steps = new Object[classNames.size()];
        Stack<Integer> shown = new Stack<Integer>();
        int i = 0;
        try
        {
            while (i < steps.length && !installation.isAborted())
            {
                Class<?> c = Class.forName(classNames.get(i));
                if (!CustomCodePanel.class.isAssignableFrom(c))
                {
                    if (!runner.run(Collections.singletonList(classNames.get(i))))
                        return false;
                    i++;
                    continue;
                }
                if (steps[i] == null)
                {
                    final int k = i;
                    EventQueue.invokeAndWait(() -> {
                        try
                        {
                            steps[k] = c.getDeclaredConstructor().newInstance();
                        }
                        catch (ReflectiveOperationException e)
                        {
                            throw new IllegalStateException(e);
                        }
                    });
                }
                int choice = show((CustomCodePanel) steps[i], !shown.isEmpty(), isLastPanel(classNames, i));
                if (choice == CLOSED)
                    return false;
                if (choice == BACK)
                    i = shown.pop();
                else
                {
                    if (choice == NEXT)
                        shown.push(i);
                    i++;
                }
            }
            return !installation.isAborted();
        }
        finally
        {
            EventQueue.invokeLater(frame::dispose);
        }
    }

    private static boolean isLastPanel(List<String> classNames, int i) throws ClassNotFoundException
    {
        for (int j = i + 1; j < classNames.size(); j++)
            if (CustomCodePanel.class.isAssignableFrom(Class.forName(classNames.get(j))))
                return false;
        return true;
    }

    private void buildFrame()
    {
        Object product = installation.getVariable("PRODUCT_NAME");
        frame = new JFrame(product == null ? "Installer" : product + " Installer");
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                choices.offer(CLOSED);
            }
        });
        frame.getContentPane().setLayout(new BorderLayout());

        titleLabel = new JLabel(" ");
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, 16f));
        titleLabel.setBorder(BorderFactory.createEmptyBorder(10, 12, 10, 12));
        frame.getContentPane().add(titleLabel, BorderLayout.NORTH);

        body = new JPanel(new BorderLayout());
        body.setBackground(Color.white);
        body.setBorder(BorderFactory.createEmptyBorder(8, 12, 8, 12));
        frame.getContentPane().add(body, BorderLayout.CENTER);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        backButton = new JButton("Back");
        nextButton = new JButton("Next");
        backButton.addActionListener(e -> {
            if (current != null)
            {
                current = null;
                choices.offer(BACK);
            }
        });
        nextButton.addActionListener(e -> {
            if (current != null && current.okToContinue())
            {
                current = null;
                choices.offer(NEXT);
            }
        });
        buttons.add(backButton);
        buttons.add(nextButton);
        frame.getContentPane().add(buttons, BorderLayout.SOUTH);

        frame.setSize(640, 480);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    /** Shows the panel and waits for the user: NEXT, BACK, CLOSED, or -1 if setupUI declined it. */
    private int show(final CustomCodePanel panel, final boolean canGoBack, final boolean last) throws Exception
    {
        final boolean[] shows = new boolean[1];
        choices.clear();
        EventQueue.invokeAndWait(() -> {
            shows[0] = panel.setupUI(panelProxy);
            if (!shows[0])
                return;
            setNextButtonEnabled(true);
            body.removeAll();
            body.add(panel, BorderLayout.CENTER);
            String title = panel.getTitle();
            titleLabel.setText(title == null || title.length() == 0 ? " " : title);
            backButton.setEnabled(canGoBack);
            nextButton.setText(last ? "Done" : "Next");
            frame.validate();
            frame.repaint();
            current = panel;
            panel.panelIsDisplayed();
        });
        if (!shows[0])
            return -1;
        return choices.take();
    }
}
