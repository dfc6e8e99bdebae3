/*
 * Wires GearActivity to its layout. The constructor finds each view under the root, stores the
 * ones the activity keeps as fields, and attaches click listeners. unbind later clears both; it
 * may run only once, since a second call throws.
 */
package com.lannovan.archer.UI.NewConfig;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovan.archer.R;
import com.lannovan.components.gearview.GearView;

/**
 * Binds GearActivity's views; plus and minus go to onViewClicked(View), next to onViewClicked().
 */
public class GearActivity_ViewBinding implements Unbinder {
  private GearActivity target;

  private View btnPlusView;
  private View btnMinusView;
  private View btnNextView;

  public GearActivity_ViewBinding(GearActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GearActivity_ViewBinding(final GearActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error thrown when the id is missing or the view has
    // another type.
    target.gearView = Utils.findRequiredViewAsType(source, R.id.gearView, "field 'gearView'", GearView.class);
    target.txtGearNum = Utils.findRequiredViewAsType(source, R.id.txtGearNum, "field 'txtGearNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_plus, "field 'btnPlus' and method 'onViewClicked'");
    target.btnPlus = Utils.castView(view, R.id.btn_plus, "field 'btnPlus'", Button.class);
    btnPlusView = view;
    // Debouncing ignores a click that arrives before the previous click's reset has run on the
    // main thread, so a double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_minus, "field 'btnMinus' and method 'onViewClicked'");
    target.btnMinus = Utils.castView(view, R.id.btn_minus, "field 'btnMinus'", Button.class);
    btnMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Next keeps only its view here, for unbind; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GearActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gearView = null;
    target.txtGearNum = null;
    target.btnPlus = null;
    target.btnMinus = null;

    // Removing the listeners stops the views from holding this binding and, through it, the
    // activity.
    btnPlusView.setOnClickListener(null);
    btnPlusView = null;
    btnMinusView.setOnClickListener(null);
    btnMinusView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
