/*
 * Loads license agreement text for the installer's license panel and wraps it into lines that fit
 * a fixed pixel width. Lookups go through whichever proxy init stored, the panel first and then
 * the console. The license file name from $LICENSE_AGGREMENT_FILE$ is appended to the localized or
 * English LicenseDir value, and the file is read as UTF-8 with installer variables substituted.
 * CreateTokenString and CreateTokenStringJ break the text per character for the Japanese locale or
 * per whitespace token otherwise, and size the panel's GridLayout to the line count. error
 * forwards a message to the installer's CustomError service and to $CF_INSTALL_ERROR$.
 */
package com.lanvadex.ia.common;

import com.zerog.ia.api.pub.CustomCodeConsoleProxy;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Panel;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.URL;
import java.util.StringTokenizer;

import javax.swing.JPanel;

/* 
 * This class contains common methods and utilties for the license panel.
 */
public class LicenseUtils
{
  protected CustomCodePanelProxy internalPanelProxy;
  protected CustomCodeConsoleProxy internalConsoleProxy;

  /**
   * Call before any other method; with both proxies null the locale is not Japanese, the file name
   * is empty and text lookups receive a null URL.
   */
  public void init(CustomCodePanelProxy Proxy, CustomCodeConsoleProxy CProxy) 
  {
    internalPanelProxy = Proxy;
    internalConsoleProxy = CProxy;
  }

  /*
   * Get installer locale from Panel or Console Proxy
   * Returns true if Japanese
   */
  private boolean GetJALocale() 
  {
    // True only when $INSTALLER_LOCALE$ equals "ja" exactly, so forms such as "ja_JP" count as not
    // Japanese.
    boolean ALocale = false;
    if (internalPanelProxy != null) 
    {
      if (internalPanelProxy.getVariable("$INSTALLER_LOCALE$").equals("ja"))
          return true;
    }
    else
    {
      if (internalConsoleProxy != null) 
      {
          if (internalConsoleProxy.getVariable("$INSTALLER_LOCALE$").equals("ja"))
            return true;
      }
    }
    return ALocale;
  }

  /*
   * Get name of current license file from variable in Panel or Console Proxy
   */
  private String GetLicenseFileName() 
  {
    // Stays empty when neither proxy is set.
    String LicName = "";
    if (internalPanelProxy != null) 
    {
      LicName = internalPanelProxy.substitute("$LICENSE_AGGREMENT_FILE$");
    }
    else
    {
      if (internalConsoleProxy != null) 
      {
        LicName = internalConsoleProxy.substitute("$LICENSE_AGGREMENT_FILE$");
      }
    }

    return LicName;
  }

  /**
   * Returns Resource Text for current locale from proxy.
   */
  public String GetLocaleText()
  {
    URL textURL = null;
    if (internalPanelProxy != null)
    {
      // The path is the LicenseDir value followed directly by the file name with no separator
      // added, e.g. "licenses/" plus "license.txt".
      textURL = internalPanelProxy.getResource(
          internalPanelProxy.getValue(
                  "LAPCustomCode.LicenseDir")+GetLicenseFileName());
    }
    else
    {
      if (internalConsoleProxy != null)
      {
        textURL = internalConsoleProxy.getResource(
          internalConsoleProxy.getValue(
                  "LAPCustomCode.LicenseDir")+GetLicenseFileName());
      }

    }

    return getResourceText(textURL);
  }

  /**
   * Returns Resource Text for English locale from proxy.
   */
  public String GetEnglishText()
  {
    URL textURL = null;

    if (internalPanelProxy != null)
    {
      // LicenseDir is resolved for English explicitly, giving the English text even when the
      // installer runs in another language.
      textURL = internalPanelProxy.getResource(
          internalPanelProxy.getValue(
                  "LAPCustomCode.LicenseDir", java.util.Locale.ENGLISH)+GetLicenseFileName());
    }
    else
    {
      if (internalConsoleProxy != null)
      {
        textURL = internalConsoleProxy.getResource(
          internalConsoleProxy.getValue(
                  "LAPCustomCode.LicenseDir", java.util.Locale.ENGLISH)+GetLicenseFileName());
      }
    }

    return getResourceText(textURL);
  }

  /**
   * Reads the text at the given URL and translates
   * its substitutable variables.
   */
  public String getResourceText(URL textURL)
  {
    // Reads in 512-character chunks. After an IOException it prints a diagnostic and keeps
    // whatever text was read so far; a null URL throws NullPointerException at openStream, which
    // this catch does not trap.
    char[] c = new char[512];
    InputStream in = null;
    Object out = null;
    StringWriter stringWriter = new StringWriter();
    try
    {
      try
      {
        in = textURL.openStream();
        // The file is decoded as UTF-8 whatever the platform default charset is.
        InputStreamReader reader = new InputStreamReader(in, "utf-8");
        for (int count = reader.read(c); count != -1; count = reader.read(c))
        {
          stringWriter.write(c, 0, count);
        }
      }
      finally
      {
        // Closing in finally releases the stream even when reading fails part way.
        if (in != null)
        {
          in.close();
        }
      }
    }
    catch (IOException ioe)
    {
      // Trap this error.
      if (out == null)
      {
        System.out.println("out = null.");
      }
      if (in == null)
      {
        System.out.println("in == null");
      }
    }

    // Substitution runs over the whole text, so $VAR$ references in the license file are filled
    // from installer variables.
    String s = stringWriter.toString();
    if (internalPanelProxy != null)
      s = internalPanelProxy.substitute(s);
    else
      if (internalConsoleProxy != null)
        s = internalConsoleProxy.substitute(s);

    return s;
  }
	
  /**
   * Send error text to panel and to logfile.
   */
   
  static java.lang.Class customErrorClass; 
  /**
   * customErrorClass is looked up once and cached in the static field. The message is always
   * stored in $CF_INSTALL_ERROR$ when a proxy exists, but it is logged only if the proxy returns a
   * CustomError service.
   */
  public void error(String errMsg) 
  {
    com.zerog.ia.api.pub.CustomError customError = null;

    if (internalPanelProxy != null) 
    {
        customError = (com.zerog.ia.api.pub.CustomError)
          internalPanelProxy.getService(
          customErrorClass == null 
          ? (customErrorClass = loadClass("com.zerog.ia.api.pub.CustomError")) 
          : customErrorClass);
        internalPanelProxy.setVariable("$CF_INSTALL_ERROR$", errMsg);
    }
    else 
    {
        if (internalConsoleProxy != null) 
        {
            customError = (com.zerog.ia.api.pub.CustomError)
                internalConsoleProxy.getService(
                customErrorClass == null 
                ? (customErrorClass = loadClass("com.zerog.ia.api.pub.CustomError")) 
                : customErrorClass);
            internalConsoleProxy.setVariable("$CF_INSTALL_ERROR$", errMsg);
        }
    }

    if (customError != null) 
    {
      // 96 is the error level passed to the installer
      customError.appendError(errMsg, 96);
      customError.setLogDescription(errMsg);
      customError.log();
    }
  }
   
  /**
   * Appends smallLine to the current line while the pixel width stays at or under maxFit (385, or
   * 375 for Japanese). Otherwise it moves the trimmed current line plus a newline into all, starts
   * a new line with the trimmed piece and counts one more row. For example, 380 px of line plus a
   * 20 px word gives 400 > 385, so the line breaks.
   */
  private int CheckStrings(int rows,
                           StringBuffer all,
                           StringBuffer messageLine,
                           StringBuffer smallLine,
                           StringBuffer cr,
                           FontMetrics fm) 
  {
    int maxFit = 385;
    if (GetJALocale()) 
      maxFit = 375;

    if (fm.stringWidth(messageLine.toString() + 
        smallLine.toString()) > maxFit) 
    {
      all.append(messageLine.toString().trim() + cr.toString());
      messageLine.delete(0, messageLine.length());
      messageLine.append(smallLine.toString().trim());
      rows++;
     } 
     else 
       messageLine.append(smallLine.toString());
     
     return rows;
  }

  /**
   * Same wrapping as CheckStrings but 10 pixels narrower: 375, or 365 for Japanese, for the Swing
   * panel.
   */
  private int CheckStringsJ(int rows,
                            StringBuffer all,
                            StringBuffer messageLine,
                            StringBuffer smallLine,
                            StringBuffer cr,
                            FontMetrics fm) 
  {
    int maxFit = 375;
    if (GetJALocale()) 
      maxFit = 365;

    if (fm.stringWidth(messageLine.toString() + 
        smallLine.toString()) > maxFit) 
    {
      all.append(messageLine.toString().trim() + cr.toString());
      messageLine.delete(0, messageLine.length());
      messageLine.append(smallLine.toString().trim());
      rows++;
    } 
    else 			
      messageLine.append(smallLine.toString());
     
      return rows;
  }
	
  /**
   * Format license text to Panel window size.
   */
	
  public String CreateTokenString(String inputString, FontMetrics fm, Panel p) 
  {
    // rows starts at 1 to count the final partial line, which is appended after the loop; empty
    // input returns "" with one row.
    StringBuffer all = new StringBuffer();
    StringBuffer messageLine = new StringBuffer();
    StringBuffer smallLine = new StringBuffer();
    StringBuffer cr = new StringBuffer("\n");
    inputString.trim();
    int rows = 1;
    if (GetJALocale()) 
    {
        // Japanese text has no spaces between words, so it is wrapped one character at a time.
        for (int i=0;i<inputString.length(); i++) 
        {
            // delete clamps its end index to the current length, so passing the capacity clears
            // the whole buffer.
            smallLine.delete(0, smallLine.capacity());
            smallLine.append(inputString.charAt(i));
            rows = CheckStrings(rows, all, messageLine, smallLine, 
                                cr, fm);
        }
        // Negative gaps pull the grid rows closer together, -2 pixels for Japanese and -5
        // otherwise.
        p.setLayout(new GridLayout(rows,0,-2,-2));
    } 
    else 
    {
      StringTokenizer st = new StringTokenizer(inputString);
      while (st.hasMoreTokens()) 
      {
        smallLine.delete(0, smallLine.capacity());
        // Each token is prefixed with a space; the trim in CheckStrings removes it when the token
        // starts a new line.
        smallLine.append(" "+st.nextToken());
        rows = CheckStrings(rows, all, messageLine, smallLine, 
                            cr, fm);
      }
      p.setLayout(new GridLayout(rows,0,-5,-5));
    }
    all.append(messageLine.toString());
    return all.toString();
  }

  /**
   * Swing counterpart of CreateTokenString, using the narrower CheckStringsJ limits and laying out
   * a JPanel.
   */
  public String CreateTokenStringJ(String inputString, FontMetrics fm, JPanel p) 
  {
    StringBuffer all = new StringBuffer();
    StringBuffer messageLine = new StringBuffer();
    StringBuffer smallLine = new StringBuffer();
    StringBuffer cr = new StringBuffer("\n");
    inputString.trim();
    int rows = 1;
    if (GetJALocale()) 
    {
      for (int i=0; i < inputString.length(); i++) 
      {
        smallLine.delete(0, smallLine.capacity());
        smallLine.append(inputString.charAt(i));
        rows = CheckStringsJ(rows, all, messageLine, smallLine, 
                             cr, fm);
      }
      p.setLayout(new GridLayout(rows,0,-2,-2));
    } 
    else 
    {
      StringTokenizer st = new StringTokenizer(inputString);
      while (st.hasMoreTokens()) 
      {
        smallLine.delete(0, smallLine.capacity());
        smallLine.append(" "+st.nextToken());
        rows = CheckStringsJ(rows, all, messageLine, smallLine, 
                             cr, fm);
      }
      p.setLayout(new GridLayout(rows,0,-5,-5));
    }
    all.append(messageLine.toString());
    return all.toString();
  }

  //	Loads a class by name for the proxy service lookup.
  static java.lang.Class loadClass(String className)
  {
    try
    {
        // A missing class is rethrown as NoClassDefFoundError, so the failure surfaces as an Error
        // from error().
        return java.lang.Class.forName(className);
    }
    catch (java.lang.ClassNotFoundException e)
    {
        throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }
}
