/*
 * Assigns HomeGearOptionActivity's switch field from the layout and clears it again on unbind. No
 * click handlers are wired here, because the activity sets its own listener in onCreate.
 */
package com.lannovan.archer.UI.Setting.HomeGear;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovan.archer.R;

public class HomeGearOptionActivity_ViewBinding implements Unbinder {
  private HomeGearOptionActivity target;

  public HomeGearOptionActivity_ViewBinding(HomeGearOptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeGearOptionActivity_ViewBinding(HomeGearOptionActivity target, View source) {
    this.target = target;

    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    HomeGearOptionActivity target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSwitch = null;
  }
}
