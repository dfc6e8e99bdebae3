/*
 * Wires HomeActivity to its layout. The constructor fills the activity's view fields and attaches
 * debounced click listeners that send btn_setting, btn_new, btn_update and btn_load to
 * onViewClicked; unbind undoes both. The four clickable views are kept in fields so their
 * listeners can be removed later, and unbind may run only once.
 */
package com.lannovan.archer.UI.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovan.archer.R;
import com.lannovan.components.batterybar.batterybar;

public class HomeActivity_ViewBinding implements Unbinder {
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Binding from the activity searches from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type; the quoted text
    // names the target in that error.
    target.imgHomeLogo = Utils.findRequiredViewAsType(source, R.id.img_home_logo, "field 'imgHomeLogo'", ImageView.class);
    target.txtConnecting = Utils.findRequiredViewAsType(source, R.id.txt_connecting, "field 'txtConnecting'", TextView.class);
    target.batShifter = Utils.findRequiredViewAsType(source, R.id.bat_Shifter, "field 'batShifter'", batterybar.class);
    target.batRemote = Utils.findRequiredViewAsType(source, R.id.bat_Remote, "field 'batRemote'", batterybar.class);
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onViewClicked'");
    viewSetting = view;
    // The debouncing listener drops extra clicks that come in quick succession, so one tap opens
    // one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new, "method 'onViewClicked'");
    viewNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onViewClicked'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_load, "method 'onViewClicked'");
    viewLoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order matches the @BindViews list. The buttons found above are looked up again, and
    // listFilteringNull drops null entries, which required lookups never return.
    target.viewGroup = Utils.listFilteringNull(
      Utils.findRequiredView(source, R.id.btn_setting, "field 'viewGroup'"), 
      Utils.findRequiredView(source, R.id.txt_shifter, "field 'viewGroup'"), 
      Utils.findRequiredView(source, R.id.bat_Shifter, "field 'viewGroup'"), 
      Utils.findRequiredView(source, R.id.txt_remote, "field 'viewGroup'"), 
      Utils.findRequiredView(source, R.id.bat_Remote, "field 'viewGroup'"), 
      Utils.findRequiredView(source, R.id.btn_new, "field 'viewGroup'"), 
      Utils.findRequiredView(source, R.id.btn_update, "field 'viewGroup'"), 
      Utils.findRequiredView(source, R.id.btn_load, "field 'viewGroup'"));
  }

  @Override
  public void unbind() {
    // The target reference is cleared before the fields, so a second unbind throws instead of
    // touching the activity again.
    final HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHomeLogo = null;
    target.txtConnecting = null;
    target.batShifter = null;
    target.batRemote = null;
    target.viewGroup = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewNew.setOnClickListener(null);
    viewNew = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewLoad.setOnClickListener(null);
    viewLoad = null;
  }

  private HomeActivity target;
  private View viewSetting;
  private View viewNew;
  private View viewUpdate;
  private View viewLoad;
}
