package com.lanvadex.ia.util;

import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.IASys;

/**
 * A class to mask user input when it is console input so password won't show.
 */
class PasswordMaskingThread extends Thread 
{
    
    private boolean stop = false;
    private int index;
    private StringBuffer promptBuf;
    private ConsoleUtils cu;
    private String p;
    
    /**
     * The constructor of PasswordMaskingThread.
     * @param prompt The prompt string
     */
    public PasswordMaskingThread(String prompt, ConsoleUtils cu)
    {
        p = prompt;
        // Build the repeated prompt
        promptBuf = new StringBuffer(" \r");
        promptBuf.append(prompt);
        promptBuf.append(" \r");
        promptBuf.append(prompt);
        promptBuf.append(" \r");
        promptBuf.append(prompt);
        promptBuf.append(" \r");
        promptBuf.append(prompt);
        this.cu = cu;
    }
    
    /**
     * Overridden run method.
     */
    public void run() 
    {
        // Only stopMasking ends the loop; an interrupt is logged and masking continues.
        while (!stop) 
        {
            try 
            {
                // attempt masking at this rate
                Thread.sleep(2);
            } 
            catch (InterruptedException iex) 
            {
                iex.printStackTrace();
            }
            
            // Rechecked after the sleep so nothing is printed once stopMasking has been called
            // during it.
            if (!stop) 
            {
                // Each carriage return moves the cursor to the line start and the prompt is
                // printed over it, hiding typed characters every couple of milliseconds.
                IASys.out.print(" \r" + p + " \r" + p);
            }
            IASys.out.flush();
        }
    }
    
    /**
     * Stop the masking thread.
     */
    public void stopMasking() 
    {
        this.stop = true;
    }
}
