/*
 * Shows one fixed error row built from the DisplayError .NET messages and keeps the installer's
 * Next button disabled. setupUI builds the layout once, guarded by the inherited doneInit flag: it
 * copies the error icon to a local file, puts a white GridBag panel in a vertical-only scroll
 * pane, adds one failed status row through AddStatusMessage and clears canContinue.
 * panelIsDisplayed then applies canContinue to the Next button.
 */
package com.lanvadex.ia.panel;

import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

public class DisplayErrorPanel extends BasePanel
{
    String OKImagePath = "coldfusion/install/images/ok.gif";
    String WarningImagePath = "coldfusion/install/images/warning.gif";
    String ErrorImagePath = "coldfusion/install/images/cancel.gif";
    
    String sDotNetInfo = "DisplayError.DotNetInfo";
    String sDotNetFailMessage ="DisplayError.DotNetFailMessage";
    String sError = "DisplayError.Error";


    boolean showMoreInformation = false;    
    
    boolean canContinue = true; // by default the screen is okay...
    
    
    GridBagLayout gb = null;
    GridBagConstraints c = null;
    JPanel bottomPanel = null;

    public DisplayErrorPanel()
    {
        super();
        GeneralTitle = "DisplayError.Title";       
        GeneralPrompt =  "DisplayError.Prompt"; 
    }

    public boolean setupUI(CustomCodePanelProxy proxy)
    {
        if (!doneInit)
        {
            DefaultHeight = 50;
            super.setupUI(proxy);
            doneInit = true;
            
            try
            {
                // getResource locates the icon inside the installer and saveURLContentToFile
                // writes it out so ImageIcon can read it by path; if that fails, the relative path
                // is kept.
                ErrorImagePath = proxy.saveURLContentToFile(proxy.getResource(ErrorImagePath)).getPath();
            }
            catch(IOException io)
            {
                io.getStackTrace();
            } 
            
            gb = new GridBagLayout();
            c = new GridBagConstraints();
            c.anchor = GridBagConstraints.WEST; 
            c.fill = c.BOTH;
            c.weighty = 0.0f; 
            // The shared constraints c act as a row cursor: AddStatusMessage reads gridy and
            // advances it, so each row goes below the last.
            c.gridx = 0;    c.gridy = 0;
            
            bottomPanel = new JPanel(gb);
            bottomPanel.setBackground(Color.white);   
            JScrollPane scrp = new JScrollPane(bottomPanel,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,  ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            scrp.setBorder(null);
            this.add(BorderLayout.CENTER,scrp);
                
            AddStatusMessage(sDotNetInfo, "false",sDotNetFailMessage,ErrorImagePath, sError);
            showMoreInformation = false;
            canContinue = false;            
        }
        return true;
    }
    
    //
    //add a row to the status screen
    //
    protected void AddStatusMessage(String msg, String flg, String infomsg, String imagepath,String info)
    {
         JLabel lblOne = null;    
         JTextArea textDescription = null;
       
         // Only the text "true", in any case, gives the OK row; any other flag, here always
         // "false", builds a label of the form info: msg with the given icon plus a smaller
         // wrapped description.
         if (flg.equalsIgnoreCase("true"))
        { 
            lblOne = new JLabel(customCodePanelProxy.getValue(msg),new ImageIcon(OKImagePath),JLabel.LEFT);
        }
        else
        {
            lblOne = new JLabel(customCodePanelProxy.getValue(info)+": "+customCodePanelProxy.getValue(msg),new ImageIcon(imagepath), JLabel.LEFT);
            textDescription = getTextArea(customCodePanelProxy.getValue(infomsg),38,new Font("SansSerif", Font.PLAIN, 10));
            showMoreInformation = true;
        } 
        
       
        c.insets = new java.awt.Insets(5,0,0,0);
        gb.setConstraints(lblOne ,c);
        bottomPanel.add(lblOne);  
        if (textDescription != null)
        {
            // The description sits one row below its label, indented 20 pixels, with weightx 1 so
            // it takes the width; weightx is reset so later labels do not stretch. Example:
            // starting at gridy 0, a failed row uses rows 0 and 1 and leaves gridy at 2.
            c.gridy++;     
            c.weightx = 1.0f;
            c.insets = new java.awt.Insets(5,20,0,0);    
            gb.setConstraints(textDescription,c);
            bottomPanel.add(textDescription);
            c.weightx = 0.0f;            
        }         
        c.gridy++;
      
      
    }
    
    public void panelIsDisplayed()
    {
        this.gui.setNextButtonEnabled(canContinue);
    }
    
}
