/*
 * Lets SinglePromptPresenter read a screen's prompt, check whether it is bound, and bind it.
 */
package com.landano.ui.prompts.singleprompt;

import landano.api.model.ServiceType;
import landano.api.model.prompt.Prompt;

public interface SinglePromptView {

    void bindPrompt(Prompt prompt, ServiceType serviceType);

    Prompt prompt();

    boolean isInitialized();
}
