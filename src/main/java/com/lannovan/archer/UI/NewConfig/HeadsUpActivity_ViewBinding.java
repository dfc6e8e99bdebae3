/*
 * Attaches debounced click listeners to HeadsUpActivity's four buttons, each calling onViewClicked
 * with the clicked view, and detaches them in unbind. There are no view fields to fill, so the
 * binding only tracks the buttons and the target.
 */
package com.lannovan.archer.UI.NewConfig;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovan.archer.R;

public class HeadsUpActivity_ViewBinding implements Unbinder {
  public HeadsUpActivity_ViewBinding(HeadsUpActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HeadsUpActivity_ViewBinding(final HeadsUpActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its button id is absent, so the layout must contain all four.
    view = Utils.findRequiredView(source, R.id.btnGoBack, "method 'onViewClicked'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnProceed, "method 'onViewClicked'");
    viewProceed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInitMotor, "method 'onViewClicked'");
    viewInitMotor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStraight, "method 'onViewClicked'");
    viewStraight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target = null;

    // Each listener is removed and its view reference dropped, so nothing here holds the
    // activity's views.
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewProceed.setOnClickListener(null);
    viewProceed = null;
    viewInitMotor.setOnClickListener(null);
    viewInitMotor = null;
    viewStraight.setOnClickListener(null);
    viewStraight = null;
  }

  /**
   * Kept only so unbind can tell whether it has already run.
   */
  private HeadsUpActivity target;
  private View viewGoBack;
  private View viewProceed;
  private View viewInitMotor;
  private View viewStraight;
}
