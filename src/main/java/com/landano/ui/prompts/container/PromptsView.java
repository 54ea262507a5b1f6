/*
 * The operations PromptsPresenter needs from its screen: rendering and navigation commands it
 * calls, and Rx streams of FAB clicks and back presses it subscribes to.
 */
package com.landano.ui.prompts.container;

import java.util.List;

import rx.Observable;

import landano.api.model.ServiceType;
import landano.api.model.prompt.Prompt;
import landano.api.model.prompt.SelectedPromptChoice;

public interface PromptsView {

    void setTitle(String shopName);

    /**
     * hasBackstack decides whether the prompt shown can later be popped with previous.
     */
    void displayPrompt(Prompt prompt, boolean hasBackstack);

    void navToCheckout();

    Observable<Void> fabClicks();

    Observable<Void> backPresses();

    void previous();

    List<SelectedPromptChoice> selectedChoices();

    void performFinish();

    void applyTheme(ServiceType serviceType);

    void showErrorMandatory();

    void navToMain();
}
