/*
 * Sets up the inherited yes/no console question with the SystemInit keys, stores the answer in
 * $CONFIGURE_SYSTEM_INIT$, and goes forwards on either answer.
 */
package com.lanvadex.ia.console;

public class SystemInitQuestionConsole extends BaseYesNoQuestionConsole {
        public SystemInitQuestionConsole() {
                YesNoPrompt = "SystemInit.Prompt";
                YesNoTitle = "SystemInit.Title";
                YesNoQuestion = "SystemInit.Question";

                AnswerVariable = "$CONFIGURE_SYSTEM_INIT$";
                YesAction = goForwards;
                NoAction = goForwards;
        }
}
