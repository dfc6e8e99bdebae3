/*
 * Connects ConfigActivity to its layout. The constructor looks up each view by id, assigns
 * gearView, txtPwm and the two button lists, and attaches click listeners that forward to
 * onViewClicked, onPWMViewClicked and onGearViewClicked. It keeps its own references to the
 * clicked views, so that unbind can detach every listener and clear every field it set. unbind may
 * be called only once; a second call throws.
 */
package com.lannovan.archer.UI.UpdateConfig;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovan.archer.R;
import com.lannovan.components.gearview.GearView;

public class ConfigActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is also how a second unbind is detected.
   */
  private ConfigActivity target;

  private View viewDone;

  private View viewLeftDouble;

  private View viewLeftSingle;

  private View viewRightSingle;

  private View viewRightDouble;

  private View viewGearUp;

  private View viewGearDown;

  @UiThread
  public ConfigActivity_ViewBinding(ConfigActivity target) {
    // The window's decor view is used as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigActivity_ViewBinding(final ConfigActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different class, and
    // its description string names the field in that error.
    target.gearView = Utils.findRequiredViewAsType(source, R.id.gearView, "field 'gearView'", GearView.class);
    target.txtPwm = Utils.findRequiredViewAsType(source, R.id.txt_pwm, "field 'txtPwm'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onViewClicked'");
    viewDone = view;
    // DebouncingOnClickListener ignores further clicks until a reset, posted after each handled
    // click, has run. This adds to the clickable locking done in ConfigActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left_double, "method 'onPWMViewClicked'");
    viewLeftDouble = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onPWMViewClicked can tell the four buttons apart
        // by id.
        target.onPWMViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left_single, "method 'onPWMViewClicked'");
    viewLeftSingle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPWMViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right_single, "method 'onPWMViewClicked'");
    viewRightSingle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPWMViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right_double, "method 'onPWMViewClicked'");
    viewRightDouble = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPWMViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gear_up, "method 'onGearViewClicked'");
    viewGearUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both gear buttons share this one handler, which tells them apart by id.
        target.onGearViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gear_down, "method 'onGearViewClicked'");
    viewGearDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGearViewClicked(p0);
      }
    });

    // The lookups throw rather than return null, so the filtered list holds all four buttons in
    // the same order as the @BindViews annotation.
    target.pwmButtons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.btn_left_double, "field 'pwmButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.btn_left_single, "field 'pwmButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_right_single, "field 'pwmButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_right_double, "field 'pwmButtons'", Button.class));
    // The order is down then up, as in the annotation; enableGearButtons treats all entries alike.
    target.gearButtons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.btn_gear_down, "field 'gearButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.btn_gear_up, "field 'gearButtons'", Button.class));
  }

  @Override
  public void unbind() {
    ConfigActivity target = this.target;
    // A second unbind fails here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so that any repeated call hits the check above.
    this.target = null;

    target.gearView = null;
    target.txtPwm = null;
    target.pwmButtons = null;
    target.gearButtons = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    viewDone.setOnClickListener(null);
    viewDone = null;
    viewLeftDouble.setOnClickListener(null);
    viewLeftDouble = null;
    viewLeftSingle.setOnClickListener(null);
    viewLeftSingle = null;
    viewRightSingle.setOnClickListener(null);
    viewRightSingle = null;
    viewRightDouble.setOnClickListener(null);
    viewRightDouble = null;
    viewGearUp.setOnClickListener(null);
    viewGearUp = null;
    viewGearDown.setOnClickListener(null);
    viewGearDown = null;
  }
}
