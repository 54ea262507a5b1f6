/*
 * Shows one prompt: its title and one PromptChoiceView for each choice, built once from the Prompt
 * passed in the fragment arguments. Checked choice views are kept in a set through their
 * check-change listeners. For single-choice prompts, earlier selections are unchecked before the
 * new one is added. The hosting activity reads the result through selectedChoices, which turns the
 * tracked views into SelectedPromptChoice values. SinglePromptPresenter calls bindPrompt only
 * while isInitialized is false.
 */
package com.landano.ui.prompts.singleprompt;

import android.os.Bundle;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.landano.R;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseFragment;
import com.landano.ui.widgets.PromptChoiceView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;

import landano.api.model.ServiceType;
import landano.api.model.prompt.Prompt;
import landano.api.model.prompt.PromptChoice;
import landano.api.model.prompt.SelectedPromptChoice;

public class SinglePromptFragment extends BaseFragment<SinglePromptView, SinglePromptPresenter>
        implements SinglePromptView {

    public static final String TAG = "SinglePromptFragment";

    public final static String EXTRA_PROMPT = "SinglePromptFragment.prompt";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.answers_container)
    LinearLayout choiceContainer;

    /**
     * The checked views; selectedChoices is built from this set, so its order follows HashSet
     * iteration rather than the order on screen.
     */
    private final Set<PromptChoiceView> currentChecked = new HashSet<>();
    /**
     * Set once bindPrompt completes; the presenter checks it so that the choice views, which
     * bindPrompt appends to the container, are not added twice.
     */
    private boolean isInitialized = false;
    private boolean isSingleChoice;


    public static SinglePromptFragment newInstance(Prompt prompt) {
        Bundle args = new Bundle();
        SinglePromptFragment fragment = new SinglePromptFragment();
        // Kept as a parcelable argument so that prompt() can read it back, including after the
        // fragment is re-created.
        args.putParcelable(EXTRA_PROMPT, prompt);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected SinglePromptPresenter createPresenter(AppComponent component) {
        return component.singlePromptPresenter();
    }

    @Override
    public void bindPrompt(Prompt prompt, ServiceType serviceType) {
        List<PromptChoice> currentChoices = prompt.choices();
        isSingleChoice = prompt.isSingleChoice();

        title.setText(prompt.title());

        int choicesSize = currentChoices.size();
        for (int it = 0; it < choicesSize; it++) {
            PromptChoice choice = currentChoices.get(it);
            PromptChoiceView choiceView = new PromptChoiceView(getContext());
            choiceView.bindChoice(choice, prompt.isSingleChoice());
            // Every change to a choice's checked state goes through checkChange, which keeps
            // currentChecked in step with the views.
            choiceView.setOnCheckedChangeListener((compoundButton, isChecked) ->
                    checkChange(choiceView, isChecked));
            choiceView.applyTheme(serviceType);
            choiceContainer.addView(choiceView);
        }

        isInitialized = true;
    }

    private void checkChange(PromptChoiceView choiceView, boolean isChecked) {
        if (isChecked) {
            // For single-choice prompts, earlier checked views are unchecked before the new one is
            // recorded.
            if (isSingleChoice) {
                clearCurrentChecked();
            }
            currentChecked.add(choiceView);
        } else {
            currentChecked.remove(choiceView);
        }
    }

    private void clearCurrentChecked() {
        // Unchecks every view currently tracked in currentChecked.
        for (Checkable checkable : currentChecked) {
            checkable.setChecked(false);
        }
    }


    @Override
    public Prompt prompt() {
        // Reads the prompt stored by newInstance, so the fragment must be created through that
        // method.
        return getArguments().getParcelable(EXTRA_PROMPT);
    }

    @Override
    public boolean isInitialized() {
        return isInitialized;
    }

    public List<SelectedPromptChoice> selectedChoices() {
        // Maps each checked view to its choice id, adding its free text only when the bound choice
        // allows free text and null otherwise. The chain runs synchronously over the set, so
        // toBlocking().first() returns the single list that toList emits, which is empty when
        // nothing is checked.
        return Observable.from(currentChecked)
                .map(choice -> SelectedPromptChoice.builder()
                        .choiceId(choice.boundItem().id())
                        .freeText(choice.boundItem().hasFreeText() ? choice.getFreeText() : null)
                        .build())
                .toList()
                .toBlocking()
                .first();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.single_prompt;
    }
}
