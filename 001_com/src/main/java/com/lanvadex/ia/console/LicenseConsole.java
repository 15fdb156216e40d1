package com.lanvadex.ia.console;

import com.lanvadex.ia.common.LicenseUtils;
import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;
import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.PreviousRequestException;

/**
 * Console license agreement step that loops until the user accepts, lets them switch between the
 * localized and English text, and aborts the install when they decline.
 */
public class LicenseConsole extends CustomCodeConsoleAction {
    LicenseUtils lap = null;
	
	public LicenseConsole()
    {
        lap = new LicenseUtils();
    }
    
    public void executeConsoleAction() throws PreviousRequestException
    {
        // Must run before any text is read from lap, since it sets the variables lap depends on.
        lap.init(null,consoleProxy);    //sets the variables used by lap
        ConsoleUtils cu = (ConsoleUtils) cccp.getService(ConsoleUtils.class);
        
        String text = lap.GetLocaleText();
		// not substituted, so the prompt keeps a form like "1.LicenseAgreement"
        String LAP_Prompt = consoleProxy.getValue("LAPCustomCode.ConsolePrompt");
        String prompt = consoleProxy.substitute(consoleProxy.getValue("LAPCustomCode.prompt"));
        String AnswerYes = consoleProxy.getValue("LAPCustomCode.AnswerYes");
        String AnswerNo = consoleProxy.getValue("LAPCustomCode.AnswerNo");	
        String AnswerEnglish = consoleProxy.getValue("LAPCustomCode.AnswerEnglish");
        String AnswerLocale = consoleProxy.getValue("LAPCustomCode.AnswerLocale");
        String English = consoleProxy.getValue("LAPCustomCode.English");
        String Locale = consoleProxy.getValue("LAPCustomCode.Locale"); 

        String reprint_prompt = "";
        String answer = "n";

        boolean bLocale = true;

        // Each pass prints the agreement text again, so switching language redraws it in the other
        // language.
        while(!answer.equalsIgnoreCase(AnswerYes))
        {
            //tell the user their option
            cu.wprintln(prompt);
            IASys.out.println();
            cu.wprintlnWithBreaks(text);
            IASys.out.println();

            reprint_prompt = LAP_Prompt;
            // For example, with answers "1" and "2" the prompt becomes "... (1/2" and is closed
            // further down.
            reprint_prompt = reprint_prompt + "\n (" + AnswerYes + "/" + AnswerNo;

            // The language toggle is offered only when the locale differs from English, so English
            // installs see just yes or no.
            if (!English.equals(Locale)) // if the 'locale' and 'English' variables aren't the same, show the appropriate language choice
            {
                if (bLocale) // currently, the 'locale' version of the text is printing
                {
                    reprint_prompt = reprint_prompt + "/" + AnswerEnglish + " [" + English + "] ";
                }
                else // otherwise, English is printing
                {
                    reprint_prompt = reprint_prompt + "/" + AnswerLocale + " [" + Locale + "] ";
                }
            }
            
            reprint_prompt = reprint_prompt + ") ";  // this should be the end of the prompt
		
            answer = "";
                        
            // Other answers are ignored and the prompt repeats; only the toggle for the language
            // not currently shown is accepted.
            while (!answer.equalsIgnoreCase(AnswerYes) &&
                   !answer.equalsIgnoreCase(AnswerNo) &&
                   ((bLocale && !answer.equalsIgnoreCase(AnswerEnglish)) ||
                    (!bLocale && !answer.equalsIgnoreCase(AnswerLocale))))
		{			
                answer = cu.promptAndGetValue(reprint_prompt, true);		    			
		}

            if (answer.equalsIgnoreCase(AnswerNo))
            {
                IASys.out.println();
                // Setting the answer to yes ends the outer loop in case abortInstallation returns.
                answer=AnswerYes;
                consoleProxy.abortInstallation(0);                        
            }
            else if (bLocale && answer.equalsIgnoreCase(AnswerEnglish)) // bLocale must be 'true' here so toggle it.
            {
                bLocale = false; // set the bLocale flag to down
                text = lap.GetEnglishText(); // and grab the English version of the text
            }
            else if (!bLocale && answer.equalsIgnoreCase(AnswerLocale)) // bLocale must be 'false' here so toggle it.
            {
                bLocale = true; // set the bLocale flag to up
                text = lap.GetLocaleText(); // and grab the 'locale' version of the text
            }
        }
    }
    
    public String getTitle()
    {
        String title = consoleProxy.getValue("LAPCustomCode.title");
        return title;
    }
    
    public void setVariable(String varName, String varValue)
    {
        consoleProxy.setVariable(varName, varValue);
    }

    /**
     * Records the message as an installer error, logs it, and copies it into $CF_INSTALL_ERROR$.
     */
    public void error(String message)
    {
        CustomError customError = (CustomError) consoleProxy.getService(CustomError.class);
        customError.appendError(message, 96);
        customError.setLogDescription(message);
        customError.log();
        setVariable("$CF_INSTALL_ERROR$",message);
    }
}
