package com.lanvadex.ia.panel;

import com.lanvadex.ia.HostFixture;
import com.zerog.awt.ZGStandardDialog;
import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.text.JTextComponent;

/**
 * Panels on the installer host for a test, under a display: the host's panel proxy over the
 * variables of a HostFixture, Next as the wizard keeps it, and the message windows the panels
 * open answered with OK (their texts are kept).
 */
public class PanelFixture
{
    public final HostFixture host;
    public final CustomCodePanelProxy proxy;
    public boolean next = true;
    public final List<String> messages = new ArrayList<String>();

    public PanelFixture() throws Exception
    {
        host = new HostFixture().set("INSTALLER_LOCALE", "en");
        host.installation.startRecording();
        proxy = new CustomCodePanelProxy(host.installation);
        // The panel's calls that enable or disable Next are recorded in next.
        proxy.setGUIAccess(enabled -> next = enabled);
        // This field is static, so the latest fixture's proxy is the one every panel sees.
        CustomCodePanel.customCodePanelProxy = proxy;
    }

    public PanelFixture set(String name, Object value)
    {
        host.set(name, value);
        return this;
    }

    /** Makes the panel and shows it as the wizard does: setupUI, Next reset, panelIsDisplayed. */
    public <T extends CustomCodePanel> T show(Class<T> type) throws Exception
    {
        // Swing panels are built and shown on the event thread.
        T panel = onEdt(() -> type.getDeclaredConstructor().newInstance());
        redisplay(panel);
        return panel;
    }

    public void redisplay(CustomCodePanel panel) throws Exception
    {
        onEdt(() -> {
            panel.setupUI(proxy);
            // Next is reset between setupUI and panelIsDisplayed, so whatever panelIsDisplayed
            // sets is what remains.
            next = true;
            panel.panelIsDisplayed();
            return null;
        });
    }

    /** Presses Next: the panel's okToContinue, with each message window it opens answered. */
    public boolean pressNext(CustomCodePanel panel) throws Exception
    {
        // No filler: only message windows are answered.
        return whileAnswering(null, () -> panel.okToContinue());
    }

    /**
     * Runs the action on the event thread; a dialog other than the message window that it opens
     * is handed to the filler (on the event thread), and message windows get OK.
     */
    public <T> T whileAnswering(Consumer<JDialog> filler, Callable<T> action) throws Exception
    {
        // A separate thread watches for dialogs, because the caller waits in invokeAndWait while a
        // modal dialog holds the event thread.
        Thread answering = new Thread(() -> {
            List<Window> seen = new ArrayList<Window>();
            while (!Thread.currentThread().isInterrupted())
            {
                for (Window w : Window.getWindows())
                    if (w.isShowing() && !seen.contains(w))
                    {
                        if (w instanceof ZGStandardDialog)
                        {
                            // The message text is the window's first Label, and OK is its first
                            // Button.
                            messages.add(((Label) find((Container) w, Label.class, null)).getText());
                            Button ok = (Button) find((Container) w, Button.class, null);
                            // The AWT Button's listeners are called directly, on the event thread,
                            // with an action event like a click.
                            EventQueue.invokeLater(() -> {
                                for (ActionListener l : ok.getActionListeners())
                                    l.actionPerformed(new ActionEvent(ok, ActionEvent.ACTION_PERFORMED, ok.getLabel()));
                            });
                            seen.add(w);
                        }
                        else if (w instanceof JDialog && filler != null)
                        {
                            seen.add(w);
                            EventQueue.invokeLater(() -> filler.accept((JDialog) w));
                        }
                    }
                    else if (!w.isShowing())
                        seen.remove(w);
                try
                {
                    Thread.sleep(50);
                }
                catch (InterruptedException e)
                {
                    return;
                }
            }
        });
        // As a daemon, a poller that is never interrupted does not keep the JVM running.
        answering.setDaemon(true);
        answering.start();
        try
        {
            return onEdt(action);
        }
        finally
        {
            // The interrupt ends the loop at its next check or at sleep's InterruptedException.
            answering.interrupt();
        }
    }

    /** Sets the field's text as typed: the key listeners see the key released. */
    public static void type(JTextComponent field, String text) throws Exception
    {
        onEdt(() -> {
            field.setText(text);
            // setText alone fires no key events; listeners that react to typing only run after
            // these events.
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, '\0'));
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_X, 'x'));
            return null;
        });
    }

    public static void click(AbstractButton button) throws Exception
    {
        onEdt(() -> {
            button.doClick();
            return null;
        });
    }

    public static <T> T onEdt(Callable<T> action) throws Exception
    {
        // The lambda can only capture effectively final locals, so one-slot arrays carry the
        // result and the exception out.
        Object[] result = new Object[1];
        Exception[] failure = new Exception[1];
        EventQueue.invokeAndWait(() -> {
            try
            {
                result[0] = action.call();
            }
            catch (Exception e)
            {
                failure[0] = e;
            }
        });
        // The action's exception is rethrown on the caller's thread as it was thrown; Errors are
        // not caught here.
        if (failure[0] != null)
            throw failure[0];
        @SuppressWarnings("unchecked")
        T t = (T) result[0];
        return t;
    }

    /** The first component of the type in the container (with the text, if one is given). */
    public static Component find(Container c, Class<?> type, String text)
    {
        for (Component child : c.getComponents())
        {
            // Depth-first: each child is matched before its own children are searched.
            if (type.isInstance(child) && (text == null || text.equals(textOf(child))))
                return child;
            if (child instanceof Container)
            {
                Component found = find((Container) child, type, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** All components of the type in the container, in order. */
    public static <T> List<T> findAll(Container c, Class<T> type)
    {
        List<T> all = new ArrayList<T>();
        for (Component child : c.getComponents())
        {
            if (type.isInstance(child))
                all.add(type.cast(child));
            if (child instanceof Container)
                all.addAll(findAll((Container) child, type));
        }
        return all;
    }

    private static String textOf(Component c)
    {
        // Only Swing buttons, AWT buttons and labels have a text; any other component gives null
        // and never matches a text filter.
        if (c instanceof AbstractButton)
            return ((AbstractButton) c).getText();
        if (c instanceof Button)
            return ((Button) c).getLabel();
        if (c instanceof Label)
            return ((Label) c).getText();
        return null;
    }
}
