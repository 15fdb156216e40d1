/*
 * Displays one error row built from the DotNetError resource ids and keeps Next disabled while the
 * panel is shown. The first setupUI call, guarded by doneInit, extracts the error icon to a file,
 * wraps a white GridBag panel in a scroll pane without horizontal scrolling, adds the row via
 * AddStatusMessage and sets canContinue false. panelIsDisplayed passes that value to the Next
 * button.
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

public class DotNetErrorPanel extends BasePanel
{
    String OKImagePath = "coldfusion/install/images/ok.gif";
    String WarningImagePath = "coldfusion/install/images/warning.gif";
    String ErrorImagePath = "coldfusion/install/images/cancel.gif";

    String sDotNetInfo = "DotNetError.DotNetInfo";
    String sDotNetFailMessage = "DotNetError.DotNetFailMessage";
    String sError = "DotNetError.Error";


    boolean showMoreInformation = false;    

    boolean canContinue = true; // by default the screen is okay...


    GridBagLayout gb = null;
    GridBagConstraints c = null;
    JPanel bottomPanel = null;

    public DotNetErrorPanel()
    {
        super();
        GeneralTitle = "DotNetError.Title";       
        GeneralPrompt =  "DotNetError.Prompt"; 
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
                // The icon is copied from the installer resources to a file because ImageIcon is
                // given a path; on IOException ErrorImagePath keeps its relative value.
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
            // c is shared across calls, and its gridy marks the next free row.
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

        // A flag of "true", in any case, yields an OK-icon label with msg only; otherwise the
        // label joins the info and msg texts, and a 10-point description area follows.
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
            // Moves the description one row down, indents it 20 pixels, lets it fill the width,
            // then restores weightx; the final increment leaves gridy two past the label, for
            // example going from 0 to 2.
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
