/*
 * Shared plumbing for installer confirmation summaries: initCode stores either a graphical panel
 * proxy with its document and text pane, or a console proxy. Reads pick the panel proxy whenever
 * pp is set, while appends pick the document whenever localDoc is set. Subclasses override
 * SetupConfirmation to add titles and indented lines in display order.
 */
package com.lanvadex.ia.common;

import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.CustomCodeConsoleProxy;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.InstallerResources;
import com.zerog.ia.api.pub.PreviousRequestException;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

public class ConfirmationUtils {
    private String        newline                        = "\n";
    private String        spacer                         = "   ";
	private ConsoleUtils  consoleutils                   = null;
    protected JTextPane textPane;
    protected Document localDoc = null;
    protected InstallerResources ir;
    protected CustomCodePanelProxy pp = null;
    protected CustomCodeConsoleProxy  cp = null;

	public ConfirmationUtils() {
     }

    /**
     * Must be called before anything else; the console print service is fetched only when cp is
     * given, so with neither a document nor that service the append methods print nothing.
     */
    public void initCode( CustomCodePanelProxy pp, CustomCodeConsoleProxy cp, Document localDoc, JTextPane textPane,InstallerResources ir ) {
      this.pp  = pp;
      this.cp  = cp;
      this.localDoc = localDoc;
      this.textPane = textPane;
      this.ir = ir;
	  if (cp != null)
	    consoleutils = (ConsoleUtils)cp.getService(ConsoleUtils.class);
     }


    /**
     * Null and empty values both fall back to sDefault, so a variable cannot make a label blank.
     */
    protected String getStringValue(String sVarName,String sDefault) {
       String suggestedInstallDir = "";

       if (pp != null) suggestedInstallDir = pp.getValue(sVarName);
       else suggestedInstallDir = cp.getValue(sVarName);

       if (suggestedInstallDir == null || suggestedInstallDir.equals(""))
         return sDefault;
       else
         return suggestedInstallDir;
    }

    /**
     * Returns text with $NAME$ references resolved by the proxy, whereas getVariable returns the
     * stored object itself, which callers need for non-string values such as lists.
     */
    protected String substitute (String sVarName) {
      String fullFilePath = "";
      if (pp != null) fullFilePath = pp.substitute(sVarName);
      else fullFilePath = cp.substitute(sVarName);

      return fullFilePath;
    }

    protected Object getVariable (String sVarName) {
      Object var;
      if (pp != null) var = pp.getVariable(sVarName);
      else var = cp.getVariable(sVarName);

      return var;
    }

    protected void AddTitleString(String s)
    {

        if (localDoc != null) {
           try {
            // Two newlines go before every title except the first, so the document never starts
            // blank; titles use the pane's bold style.
            if (localDoc.getLength() != 0)
               localDoc.insertString(localDoc.getLength(),
                                     newline + newline,
                                     textPane.getStyle("regular"));
            localDoc.insertString(localDoc.getLength(),
                                  s,
                                  textPane.getStyle("bold"));

            } catch (BadLocationException ex) {}

        } else {
           try {
              if (consoleutils != null) {
				// At the console, a blank line separates each title from the preceding output.
				IASys.out.println();
				consoleutils.wprintlnWithBreaks(s);
				}
           }catch (PreviousRequestException pre) { }
        }
   }

    protected void AddSupportString(String s)
    {
        if (localDoc != null) {
            try {
            // Each line begins with a newline and a three-space indent so it sits under the
            // preceding title; the console uses a two-space indent instead.
            localDoc.insertString(localDoc.getLength(),
                                     newline + spacer +  s,
                                     textPane.getStyle("regular"));
           } catch (BadLocationException ex) { }
        } else {
          try {
             if (consoleutils != null)
               consoleutils.wprintlnWithBreaks("  " + s);
          } catch (PreviousRequestException pre) { }
        }
    }

	public void SetupConfirmation() {
	}
}
