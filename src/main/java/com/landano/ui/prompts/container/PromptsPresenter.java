/*
 * Drives the prompt flow. On taking the view it sets the title and theme from the order session,
 * subscribes to FAB clicks and back presses, and shows the first prompt. currentPromptIndex tracks
 * the prompt on screen and must move in step with the view's fragment back stack: navigateNext
 * increments it and pushes a fragment, and navigateBack decrements it and pops one. Each answer is
 * saved to the order session when its prompt is left going forward, and moving past the last
 * prompt opens checkout.
 */
package com.landano.ui.prompts.container;

import com.landano.components.order.OrderSession;
import com.landano.ui.base.SessionPresenter;

import java.util.List;

import javax.inject.Inject;

import landano.api.model.prompt.Prompt;
import landano.api.model.prompt.PromptAnswer;
import landano.api.model.prompt.SelectedPromptChoice;

public class PromptsPresenter extends SessionPresenter<PromptsView> {

    public static final String TAG = "PromptsPresenter";

    /**
     * Taken from the order session in onTakeView; the list must hold at least one prompt, since
     * prompt 0 is fetched at once.
     */
    private List<Prompt> prompts;
    private int currentPromptIndex;


    @Inject
    public PromptsPresenter(OrderSession orderSession) {
        super(orderSession);
    }

    @Override
    protected void onTakeView(PromptsView view) {
        view.setTitle(orderSession.shop().name());
        view.applyTheme(orderSession.serviceType());

        addSubscription(
                view.fabClicks()
                        .subscribe((ignore) -> navigateNext()));
        addSubscription(
                view.backPresses()
                        .subscribe((ignore) -> navigateBack()));

        prompts = orderSession.prompts();
        // Reset each time a view is taken, to match the first fragment, which is shown without a
        // back-stack entry.
        currentPromptIndex = 0;
        displayPrompt(0, false);
    }

    @Override
    protected void handleSessionFailure() {
        view().navToMain();
    }


    private void displayPrompt(int index, boolean withBackStack) {
        view().displayPrompt(prompts.get(index), withBackStack);
    }

    private void navigateNext() {
        Prompt prompt = prompts.get(currentPromptIndex);
        List<SelectedPromptChoice> selectedChoices = view().selectedChoices();

        // Only mandatory prompts need a selection; an optional prompt with nothing chosen still
        // saves an answer with an empty choice list.
        if (prompt.isMandatory() && selectedChoices.isEmpty()) {
            view().showErrorMandatory();
            return;
        } else {
            orderSession.putPromptAnswer(buildAnswer(prompt, selectedChoices));
        }

        // With three prompts, leaving index 2 raises the index to 3, which equals the size, so
        // checkout opens instead of a fourth prompt being fetched.
        currentPromptIndex++;
        if (prompts.size() == currentPromptIndex) {
            view().navToCheckout();
        } else {
            displayPrompt(currentPromptIndex, true);
        }
    }

    private void navigateBack() {
        // The first prompt has no back-stack entry to pop, so the activity is finished instead.
        if (currentPromptIndex == 0) {
            view().performFinish();
        } else {
            currentPromptIndex--;
            view().previous();
        }
    }

    private PromptAnswer buildAnswer(Prompt prompt, List<SelectedPromptChoice> selectedChoices) {
        return PromptAnswer.builder()
                .promptId(prompt.id())
                .selectedPromptChoices(selectedChoices)
                .build();
    }

    @Override
    public String tag() {
        return TAG;
    }
}
