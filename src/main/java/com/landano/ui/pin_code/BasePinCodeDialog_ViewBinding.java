/*
 * Butter Knife binding for BasePinCodeDialog. It finds the seven annotated fields in the dialog's
 * view tree and wires eleven keypad buttons to the dialog's click methods, keeping each button so
 * unbind can detach its listener later. All ten digit buttons call onPressNumber with the clicked
 * view cast to Button, and the delete button calls onPressDelete. unbind may run only once; it
 * nulls the fields on the dialog, removes every listener and drops the stored views.
 */
package com.landano.ui.pin_code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landano.R;
import com.landano.ui.widgets.PinMaskView;

public class BasePinCodeDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private BasePinCodeDialog target;

  /**
   * Each button is kept only so unbind can remove the listener set on it.
   */
  private View oneView;
  private View twoView;
  private View threeView;
  private View fourView;
  private View fiveView;
  private View sixView;
  private View sevenView;
  private View eightView;
  private View nineView;
  private View zeroView;
  private View deleteView;

  @UiThread
  public BasePinCodeDialog_ViewBinding(BasePinCodeDialog target) {
    // Looks views up from the dialog window's decor view, so the dialog's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasePinCodeDialog_ViewBinding(final BasePinCodeDialog target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type, naming the field
    // in the message.
    target.fingerPrintStub = Utils.findRequiredViewAsType(source, R.id.fingerprint_stub, "field 'fingerPrintStub'", ViewStub.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextSwitcher.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.action_button, "field 'actionButton'", Button.class);
    target.mask1 = Utils.findRequiredViewAsType(source, R.id.mask1, "field 'mask1'", PinMaskView.class);
    target.mask2 = Utils.findRequiredViewAsType(source, R.id.mask2, "field 'mask2'", PinMaskView.class);
    target.mask3 = Utils.findRequiredViewAsType(source, R.id.mask3, "field 'mask3'", PinMaskView.class);
    target.mask4 = Utils.findRequiredViewAsType(source, R.id.mask4, "field 'mask4'", PinMaskView.class);
    // The text "method 'onPressNumber'" appears only in the exception message when the id is
    // missing.
    oneView = Utils.findRequiredView(source, R.id.one, "method 'onPressNumber'");
    // The debouncing listener drops a click that arrives before the main thread has posted back
    // after the previous debounced click, so two taps within one frame register as one.
    oneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a Button and otherwise throws, naming both
        // methods, because onPressNumber reads the button's label.
        target.onPressNumber(Utils.castParam(p0, "doClick", 0, "onPressNumber", 0, Button.class));
      }
    });
    // Same wiring as the first key: the label of the clicked button, not its id, decides which
    // digit is added.
    twoView = Utils.findRequiredView(source, R.id.two, "method 'onPressNumber'");
    twoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPressNumber(Utils.castParam(p0, "doClick", 0, "onPressNumber", 0, Button.class));
      }
    });
    threeView = Utils.findRequiredView(source, R.id.three, "method 'onPressNumber'");
    threeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPressNumber(Utils.castParam(p0, "doClick", 0, "onPressNumber", 0, Button.class));
      }
    });
    fourView = Utils.findRequiredView(source, R.id.four, "method 'onPressNumber'");
    fourView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPressNumber(Utils.castParam(p0, "doClick", 0, "onPressNumber", 0, Button.class));
      }
    });
    fiveView = Utils.findRequiredView(source, R.id.five, "method 'onPressNumber'");
    fiveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPressNumber(Utils.castParam(p0, "doClick", 0, "onPressNumber", 0, Button.class));
      }
    });
    sixView = Utils.findRequiredView(source, R.id.six, "method 'onPressNumber'");
    sixView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPressNumber(Utils.castParam(p0, "doClick", 0, "onPressNumber", 0, Button.class));
      }
    });
    sevenView = Utils.findRequiredView(source, R.id.seven, "method 'onPressNumber'");
    sevenView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPressNumber(Utils.castParam(p0, "doClick", 0, "onPressNumber", 0, Button.class));
      }
    });
    eightView = Utils.findRequiredView(source, R.id.eight, "method 'onPressNumber'");
    eightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPressNumber(Utils.castParam(p0, "doClick", 0, "onPressNumber", 0, Button.class));
      }
    });
    nineView = Utils.findRequiredView(source, R.id.nine, "method 'onPressNumber'");
    nineView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPressNumber(Utils.castParam(p0, "doClick", 0, "onPressNumber", 0, Button.class));
      }
    });
    zeroView = Utils.findRequiredView(source, R.id.zero, "method 'onPressNumber'");
    zeroView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPressNumber(Utils.castParam(p0, "doClick", 0, "onPressNumber", 0, Button.class));
      }
    });
    // onPressDelete takes no view, so no cast is needed.
    deleteView = Utils.findRequiredView(source, R.id.delete, "method 'onPressDelete'");
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPressDelete();
      }
    });
  }

  /**
   * Clears in the same order the constructor bound: first the fields on the dialog, then each
   * button's listener and reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    BasePinCodeDialog target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fingerPrintStub = null;
    target.title = null;
    target.actionButton = null;
    target.mask1 = null;
    target.mask2 = null;
    target.mask3 = null;
    target.mask4 = null;

    // Removing the listener stops later taps from reaching a dialog whose bound fields are now
    // null.
    oneView.setOnClickListener(null);
    oneView = null;
    twoView.setOnClickListener(null);
    twoView = null;
    threeView.setOnClickListener(null);
    threeView = null;
    fourView.setOnClickListener(null);
    fourView = null;
    fiveView.setOnClickListener(null);
    fiveView = null;
    sixView.setOnClickListener(null);
    sixView = null;
    sevenView.setOnClickListener(null);
    sevenView = null;
    eightView.setOnClickListener(null);
    eightView = null;
    nineView.setOnClickListener(null);
    nineView = null;
    zeroView.setOnClickListener(null);
    zeroView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
