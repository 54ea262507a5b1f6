/*
 * Step marker that inflates the progress_step layout into itself, binds the inner FrameLayout, and
 * shows it as on or off by swapping that inner view's background between a green and a grey
 * drawable. It can be created only from this package, and each constructor inflates and then binds
 * in the same order.
 */
package com.landano.ui.widgets;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;

class ProgressStep extends FrameLayout {

  @BindView(R.id.progress_step) FrameLayout progressStep;

  ProgressStep(@NonNull Context context) {
    super(context);
    LayoutInflater.from(context).inflate(R.layout.progress_step, this, true);
    // Binding must follow inflation, since the required progress_step child exists only after the
    // layout is added; ButterKnife throws if it is missing.
    ButterKnife.bind(this);
  }

  ProgressStep(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.progress_step, this, true);
    ButterKnife.bind(this);
  }

  ProgressStep(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.progress_step, this, true);
    ButterKnife.bind(this);
  }

  public void turnOn() {
    progressStep.setBackgroundResource(R.drawable.bg_loyalty_step_green);
  }

  public void turnOff() {
    progressStep.setBackgroundResource(R.drawable.bg_loyalty_step_grey);
  }
}
