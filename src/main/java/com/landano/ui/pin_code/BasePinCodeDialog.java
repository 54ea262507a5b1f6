/*
 * Bottom-sheet dialog base that collects a four-digit PIN from an on-screen keypad. Digit and
 * delete clicks edit one shared buffer, and every edit runs pinChanged, which lights one mask dot
 * per entered digit and hands the whole buffer string to the subclass's afterPinChanged.
 * Subclasses decide what a full PIN means, reset with clearPin, change the animated header, and
 * can reveal a fingerprint view that is inflated lazily. The constructor inflates and binds the
 * layout before it configures the title, because title is only set by binding.
 */
package com.landano.ui.pin_code;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mattprecious.swirl.SwirlView;
import com.landano.R;
import com.landano.ui.widgets.PinMaskView;

import rx.functions.Action0;

public abstract class BasePinCodeDialog extends BottomSheetDialog {
  protected static final int PIN_LENGTH = 4;

  /**
   * Digits typed so far, one character each; this is the only PIN state, and pinChanged reads it
   * whole.
   */
  private final StringBuilder pinBuffer = new StringBuilder(PIN_LENGTH);

  @BindView(R.id.fingerprint_stub)
  ViewStub fingerPrintStub;
  @BindView(R.id.title)
  TextSwitcher title;
  @BindView(R.id.action_button)
  protected Button actionButton;
  @BindView(R.id.mask1)
  PinMaskView mask1;
  @BindView(R.id.mask2)
  PinMaskView mask2;
  @BindView(R.id.mask3)
  PinMaskView mask3;
  @BindView(R.id.mask4)
  PinMaskView mask4;
  /**
   * The same four masks in screen order, so pinChanged can index them by digit position.
   */
  PinMaskView[] pinViews;
  private SwirlView fingerPrint;

  public BasePinCodeDialog(@NonNull Context context) {
    super(context);
    initDialogView();
    title.setInAnimation(context, android.R.anim.fade_in);
    title.setOutAnimation(context, android.R.anim.fade_out);
    // The factory supplies the two TextViews the switcher alternates between, so each setText
    // fades the old text out and the new one in.
    title.setFactory(() -> {
      final TextView textView = new TextView(context);
      textView.setGravity(Gravity.CENTER);
      textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
      textView.setTextColor(Color.BLACK);
      return textView;
    });
  }

  /**
   * A ViewStub can be inflated only once, because inflating replaces it in the hierarchy, so the
   * inflated view is cached and returned on later calls; only the first call switches it ON with
   * animation.
   */
  protected SwirlView fingerPrint() {
    if (fingerPrint == null) {
      fingerPrint = (SwirlView) fingerPrintStub.inflate();
      fingerPrint.setState(SwirlView.State.ON, true);
    }
    return fingerPrint;
  }

  protected void clearPin() {
    // Clearing also notifies, so every dot goes blank and the subclass sees an empty string.
    pinBuffer.delete(0, pinBuffer.length());
    pinChanged();
  }

  protected void title(@StringRes int title) {
    this.title.setText(getContext().getString(title));
  }

  protected void title(CharSequence title) {
    this.title.setText(title);
  }

  protected abstract void afterPinChanged(String s);

  private void initDialogView() {
    final View view = View.inflate(getContext(), R.layout.pincode, null);
    setContentView(view);

    final BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
    // Peek height needs a measured height, so it is set after the first layout pass; using the
    // full height shows the whole sheet at once.
    listenForLayout(view, () -> behavior.setPeekHeight(view.getMeasuredHeight()));

    ButterKnife.bind(this, view);
    pinViews = new PinMaskView[]{mask1, mask2, mask3, mask4};
  }

  @OnClick({R.id.one, R.id.two, R.id.three, R.id.four,
      R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine, R.id.zero})
  void onPressNumber(Button button) {
    // Each key's label must be a single digit, because parseInt throws NumberFormatException on
    // any other text; appending the int adds its decimal text, so pressing 7 adds "7".
    int pin = Integer.parseInt(button.getText().toString());
    pinBuffer.append(pin);
    pinChanged();
  }

  @OnClick(R.id.delete)
  void onPressDelete() {
    // Delete on an empty buffer does nothing and does not notify.
    if (pinBuffer.length() == 0) return;
    pinBuffer.delete(pinBuffer.length() - 1, pinBuffer.length());
    pinChanged();
  }

  private void pinChanged() {
    final int length = pinBuffer.length();
    for (int i = 0; i < pinViews.length; i++) {
      // Example: buffer "12" has length 2, so masks 1 and 2 show dots and masks 3 and 4 are
      // cleared.
      if (i < length) pinViews[i].toggleDot(true);
      else pinViews[i].toggleDot(false);
    }
    afterPinChanged(pinBuffer.toString());
  }

  private void listenForLayout(final View root, final Action0 callback) {
    final ViewTreeObserver vto = root.getViewTreeObserver();
    vto.addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            // The listener removes itself after the first call, so the peek height is set once;
            // below Jelly Bean only the older method name exists.
            callback.call();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
              root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
              root.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
          }
        });
  }
}
