package com.lanvadex.ia.util;

import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.PreviousRequestException;

import java.io.IOException;

/**
 * Get a password.
 *
 */
public class PasswordField {
    
    /**
     * getPassword
     * @param prompt - the prompt
     * @param cu - the ConsoleUtils
     * @throws java.io.IOException - IOException
     * @throws com.zerog.ia.api.pub.PreviousRequestException - PreviousRequestException
     * @return  String
     */
    public String getPassword(String prompt, ConsoleUtils cu) throws IOException, PreviousRequestException {
        
        String password = "";
        // The masker redraws the prompt on its own thread while promptAndGetValue blocks for
        // input.
        PasswordMaskingThread pwMasker = new PasswordMaskingThread(prompt, cu);
        Thread th = new Thread(pwMasker);
        th.start();
        try
        {  
            // Stop the masker and rethrow a previous request
            password = cu.promptAndGetValue(prompt);               
        }
        catch ( Exception e )
        {
            // A back request stops the masker before rethrowing so it does not keep printing; any
            // other exception is logged and the empty string is returned.
            if ( e instanceof PreviousRequestException ) {
                pwMasker.stopMasking();
                throw (PreviousRequestException)e;        
            }
            else {
                e.printStackTrace();
            }
        }
        // Masking must stop on every normal return, or the thread keeps redrawing the prompt.
        pwMasker.stopMasking();
        return (password);
    }
}
