package com.lanvadex.ia.console;

/**
 * 
 * Console-mode prompt for the Mac root password.
 *  
 */
public class MacRootPasswordConsole extends BasePasswordConsole {
    /**
     * The key names below set the prompt, the title and the variable that receives the entered
     * password.
     */
    public MacRootPasswordConsole() {
        GeneralPrompt = "MacRootPassword.Prompt";
        GeneralTitle = "MacRootPassword.Title";
        PasswordResultVariable = "MAC_ROOT_PASSWORD";
    }
}
