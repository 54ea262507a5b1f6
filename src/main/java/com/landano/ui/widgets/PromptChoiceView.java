/*
 * One selectable row of a prompt, showing either a title or a free-text field and either a radio
 * button or a checkbox, chosen by bindChoice. bindChoice must run first, because the Checkable
 * methods and setOnCheckedChangeListener all delegate to whichever button it picked. A click
 * checks the radio or toggles the checkbox, then either focuses the free-text field and shows the
 * keyboard, or moves focus to a separate view and hides it. applyTheme tints both buttons with a
 * service type's primary color.
 */
package com.landano.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.widget.TintableCompoundButton;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;
import com.landano.ui.misc.ServiceTypeTheme;

import landano.api.model.ServiceType;
import landano.api.model.prompt.PromptChoice;

public class PromptChoiceView extends FrameLayout implements Checkable {

  private PromptChoice boundItem;
  @BindView(R.id.title) TextView title;
  @BindView(R.id.free_text) EditText freeText;
  @BindView(R.id.check) CheckBox check;
  @BindView(R.id.radio) RadioButton radio;
  @BindView(R.id.focusable_view) View focusableView;

  /**
   * Null until bindChoice runs, after which it points at radio or check; every Checkable method
   * here dereferences it.
   */
  private CompoundButton checkable;
  private final InputMethodManager inputMethodManager;

  public PromptChoiceView(Context context) {
    this(context, null);
  }

  public PromptChoiceView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PromptChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    LayoutInflater.from(context).inflate(R.layout.single_prompt_choice, this, true);
    ButterKnife.bind(this);
  }

  public void bindChoice(PromptChoice item, boolean isSingleChoice) {
    boundItem = item;

    if (item.hasFreeText()) {
      title.setVisibility(GONE);
      freeText.setVisibility(VISIBLE);
      // A free-text choice shows its title as the field's hint rather than as a label.
      freeText.setHint(item.title());
    } else {
      title.setVisibility(VISIBLE);
      freeText.setVisibility(GONE);
      title.setText(item.title());
    }

    if (isSingleChoice) {
      checkable = radio;
      radio.setVisibility(VISIBLE);
      check.setVisibility(GONE);
    } else {
      checkable = check;
      radio.setVisibility(GONE);
      check.setVisibility(VISIBLE);
    }

    // Replaces any earlier click listener on the whole row, capturing this bind's single-choice
    // flag.
    setOnClickListener(v -> clicked(isSingleChoice));
  }

  private void clicked(boolean isSingleChoice) {
    if(isSingleChoice) {
      // A single-choice click only ever checks, so tapping an already checked radio leaves it
      // checked.
      setChecked(true);
    }
    else {
      toggle();
    }
    // The check state is read after the change above, so the keyboard opens only when this click
    // left the choice checked.
    if (boundItem.hasFreeText() && isChecked()) {
      freeText.requestFocus();
      inputMethodManager.showSoftInput(freeText, InputMethodManager.SHOW_IMPLICIT);
    } else {
      // Focus moves to the separate focusable view so the free-text field loses focus before the
      // keyboard is hidden.
      focusableView.requestFocus();
      inputMethodManager.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  @Override public void setChecked(boolean checked) {
    checkable.setChecked(checked);
  }

  @Override public boolean isChecked() {
    return checkable.isChecked();
  }

  @Override public void toggle() {
    checkable.toggle();
  }

  /**
   * The listener goes on the button chosen by the latest bindChoice only.
   */
  public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
    checkable.setOnCheckedChangeListener(listener);
  }

  public String getFreeText() {
    return freeText.getText().toString();
  }

  public PromptChoice boundItem() {
    return boundItem;
  }

  /**
   * Both buttons are tinted, the hidden one too, so the color holds whichever one a later
   * bindChoice shows.
   */
  public void applyTheme(ServiceType type) {
    ((TintableCompoundButton)check).setSupportButtonTintList(ColorStateList.valueOf(ServiceTypeTheme.primaryColor(getContext(), type)));
    ((TintableCompoundButton)radio).setSupportButtonTintList(ColorStateList.valueOf(ServiceTypeTheme.primaryColor(getContext(), type)));
  }
}
