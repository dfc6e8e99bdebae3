/*
 * Attaches SettingActivity's annotated fields to views from the layout and sends clicks on ten
 * buttons to its onViewClicked. Each clickable view is also kept in a private field, so unbind can
 * remove its listener after clearing the activity's fields. Views are looked up as required, so a
 * missing id or wrong type fails while binding rather than later.
 */
package com.lannovan.archer.UI.Setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovan.archer.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131230837;

  private View view2131230856;

  private View view2131230831;

  private View view2131230834;

  private View view2131230835;

  private View view2131230836;

  private View view2131230838;

  private View view2131230850;

  private View view2131230859;

  private View view2131230854;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The root is the window's decor view, so this constructor only finds the views after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is missing or of another
    // type.
    target.switchReverseShift = Utils.findRequiredViewAsType(source, R.id.switchReverseShiftButton, "field 'switchReverseShift'", Switch.class);
    target.switchLowPowerMode = Utils.findRequiredViewAsType(source, R.id.switchLowPowerMode, "field 'switchLowPowerMode'", Switch.class);
    target.txtGMHGState = Utils.findRequiredViewAsType(source, R.id.txt_GMHG_state, "field 'txtGMHGState'", TextView.class);
    // btn_metrics is both a field and a click target, so one view is stored in the activity field,
    // in the private field and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_metrics, "field 'btnMetrics' and method 'onViewClicked'");
    target.btnMetrics = view;
    view2131230837 = view;
    // The debouncing listener drops a rapid repeat tap, so a double tap does not run onViewClicked
    // twice and start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_overshoot, "field 'btnOvershoot' and method 'onViewClicked'");
    target.btnOvershoot = view;
    view2131230856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.containerLowPowerMode = Utils.findRequiredViewAsType(source, R.id.containerLowPowerMode, "field 'containerLowPowerMode'", ViewGroup.class);
    // Buttons bound only for the click method have no activity field; the private field is kept
    // only so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_QuickShift, "method 'onViewClicked'");
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_PairRemote, "method 'onViewClicked'");
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ChangeShifterCable, "method 'onViewClicked'");
    view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_GetMeHomeGear, "method 'onViewClicked'");
    view2131230836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_AutoShutDown, "method 'onViewClicked'");
    view2131230838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Shift, "method 'onViewClicked'");
    view2131230850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy, "method 'onViewClicked'");
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_saved_wheel_library, "method 'onViewClicked'");
    view2131230854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The home gear and auto shutdown buttons are looked up again for the list. txt_GMHG_state
    // lands in txtGMHGState, lowTxtGroup and lowStateTxtGroup as the same view object.
    target.lowBtnGroup = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.btn_GetMeHomeGear, "field 'lowBtnGroup'"), Utils.findRequiredView(source, R.id.btn_AutoShutDown, "field 'lowBtnGroup'"));
    target.lowTxtGroup = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.txt_GMHG_title, "field 'lowTxtGroup'", TextView.class), Utils.findRequiredViewAsType(source, R.id.txt_GMHG_state, "field 'lowTxtGroup'", TextView.class), Utils.findRequiredViewAsType(source, R.id.txt_AutoShutDown_title, "field 'lowTxtGroup'", TextView.class));
    target.lowStateTxtGroup = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.txt_GMHG_state, "field 'lowStateTxtGroup'", TextView.class));
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchReverseShift = null;
    target.switchLowPowerMode = null;
    target.txtGMHGState = null;
    target.btnMetrics = null;
    target.btnOvershoot = null;
    target.containerLowPowerMode = null;
    target.lowBtnGroup = null;
    target.lowTxtGroup = null;
    target.lowStateTxtGroup = null;

    // Each anonymous listener refers to the activity through target, so clearing the listeners
    // ends the views' hold on the activity once it is unbound.
    view2131230837.setOnClickListener(null);
    view2131230837 = null;
    view2131230856.setOnClickListener(null);
    view2131230856 = null;
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
  }
}
