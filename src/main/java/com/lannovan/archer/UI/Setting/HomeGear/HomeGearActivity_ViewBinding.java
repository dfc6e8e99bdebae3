/*
 * Wires HomeGearActivity's fields and click handlers to the views in its layout, and undoes that
 * wiring on unbind. The constructor looks up each required view under the source view and assigns
 * the gear view and the switch to the activity. It then attaches debouncing click listeners that
 * forward to the activity: the switch to the no-argument onViewClicked, the gear up and down
 * buttons to onViewClicked(View), and the done button to onDoneClicked. The listener views are
 * kept in fields so unbind can detach them.
 */
package com.lannovan.archer.UI.Setting.HomeGear;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovan.archer.R;
import com.lannovan.components.gearview.GearView;

public class HomeGearActivity_ViewBinding implements Unbinder {
  private HomeGearActivity target;

  private View btnSwitchView;
  private View btnGearUpView;
  private View btnGearDownView;
  private View btnDoneView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public HomeGearActivity_ViewBinding(HomeGearActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeGearActivity_ViewBinding(final HomeGearActivity target, View source) {
    this.target = target;

    View view;
    target.gearView = Utils.findRequiredViewAsType(source, R.id.gearView, "field 'gearView'", GearView.class);
    // The switch is both a bound field and a click source, so this single lookup serves both.
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onViewClicked'");
    target.btnSwitch = Utils.castView(view, R.id.btn_switch, "field 'btnSwitch'", Switch.class);
    btnSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The switch calls the no-argument overload, while the gear buttons below pass the clicked
        // view so the handler can tell up from down by its id.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gear_up, "method 'onViewClicked'");
    btnGearUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gear_down, "method 'onViewClicked'");
    btnGearDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onDoneClicked'");
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeGearActivity target = this.target;
    // Target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gearView = null;
    target.btnSwitch = null;

    // Removing each listener drops the anonymous classes' hold on the final target reference.
    btnSwitchView.setOnClickListener(null);
    btnSwitchView = null;
    btnGearUpView.setOnClickListener(null);
    btnGearUpView = null;
    btnGearDownView.setOnClickListener(null);
    btnGearDownView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
