/*
 * Binds QuickShiftActivity's two count labels, switch, seek bar, button container and four-button
 * list, and attaches debouncing click listeners to the four adjust buttons. The two up buttons
 * forward to onBtnUpClicked and the two down buttons to onBtnDownClicked. Each passes the clicked
 * view so the handler can choose the sign from its id. unbind nulls every bound field, detaches
 * those listeners and refuses a second call.
 */
package com.lannovan.archer.UI.Setting.QuickShift;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovan.archer.R;

public class QuickShiftActivity_ViewBinding implements Unbinder {
  private QuickShiftActivity target;

  private View btnUpMinusView;
  private View btnUpPlusView;
  private View btnDownMinusView;
  private View btnDownPlusView;

  /**
   * The decor view is the lookup root, so the activity's content view must already be set.
   */
  public QuickShiftActivity_ViewBinding(QuickShiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuickShiftActivity_ViewBinding(final QuickShiftActivity target, View source) {
    this.target = target;

    View view;
    target.txtUpNumber = Utils.findRequiredViewAsType(source, R.id.txt_up_number, "field 'txtUpNumber'", TextView.class);
    target.txtDownNumber = Utils.findRequiredViewAsType(source, R.id.txt_down_number, "field 'txtDownNumber'", TextView.class);
    target.switchQuickShift = Utils.findRequiredViewAsType(source, R.id.switch_QuickShift, "field 'switchQuickShift'", Switch.class);
    target.seekbarDelayTime = Utils.findRequiredViewAsType(source, R.id.seekbar_delayTime, "field 'seekbarDelayTime'", SeekBar.class);
    // The container is bound as a plain View because the activity only changes its alpha.
    target.btnContainer = Utils.findRequiredView(source, R.id.btnContainer, "field 'btnContainer'");
    view = Utils.findRequiredView(source, R.id.btn_up_minus, "method 'onBtnUpClicked'");
    btnUpMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnUpClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_up_plus, "method 'onBtnUpClicked'");
    btnUpPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnUpClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down_minus, "method 'onBtnDownClicked'");
    btnDownMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnDownClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down_plus, "method 'onBtnDownClicked'");
    btnDownPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnDownClicked(p0);
      }
    });
    // The same four buttons are looked up again to fill btnGroup, which lets the activity toggle
    // their clickability in one loop.
    target.btnGroup = Utils.listFilteringNull(new View[]{
        Utils.findRequiredView(source, R.id.btn_up_minus, "field 'btnGroup'"),
        Utils.findRequiredView(source, R.id.btn_up_plus, "field 'btnGroup'"),
        Utils.findRequiredView(source, R.id.btn_down_minus, "field 'btnGroup'"),
        Utils.findRequiredView(source, R.id.btn_down_plus, "field 'btnGroup'")});
  }

  @Override
  public void unbind() {
    QuickShiftActivity target = this.target;
    // Target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtUpNumber = null;
    target.txtDownNumber = null;
    target.switchQuickShift = null;
    target.seekbarDelayTime = null;
    target.btnContainer = null;
    target.btnGroup = null;

    // Only the listeners attached here are removed; the switch and seek bar listeners set in the
    // activity are left as they are.
    btnUpMinusView.setOnClickListener(null);
    btnUpMinusView = null;
    btnUpPlusView.setOnClickListener(null);
    btnUpPlusView = null;
    btnDownMinusView.setOnClickListener(null);
    btnDownMinusView = null;
    btnDownPlusView.setOnClickListener(null);
    btnDownPlusView = null;
  }
}
