/*
 * When the view is taken, binds the fragment's prompt and the order's service type into it, once
 * per view.
 */
package com.landano.ui.prompts.singleprompt;

import com.landano.components.order.OrderSession;
import com.landano.ui.base.SessionPresenter;

import javax.inject.Inject;

public class SinglePromptPresenter extends SessionPresenter<SinglePromptView> {

    public static final String TAG = "SinglePromptPresenter";

    @Inject
    public SinglePromptPresenter(OrderSession orderSession) {
        super(orderSession);
    }

    @Override
    protected void onTakeView(SinglePromptView view) {
        // Skips binding if the view has already built its choice views, since bindPrompt would
        // append them again.
        if (!view().isInitialized()) {
            view().bindPrompt(view.prompt(), orderSession.serviceType());
        }
    }

    @Override
    public String tag() {
        return TAG;
    }

    @Override
    protected void handleSessionFailure() {

    }
}
