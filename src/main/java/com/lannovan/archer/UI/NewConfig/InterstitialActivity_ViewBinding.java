/*
 * Sends clicks on btnGoBack and btnProceed to InterstitialActivity.onViewClicked through debounced
 * listeners, and removes those listeners on unbind.
 */
package com.lannovan.archer.UI.NewConfig;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovan.archer.R;

public class InterstitialActivity_ViewBinding implements Unbinder {
  public InterstitialActivity_ViewBinding(InterstitialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InterstitialActivity_ViewBinding(final InterstitialActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups are required and throw when the id is missing from the layout.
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
  }

  @Override
  public void unbind() {
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target = null;

    // Detaching the listeners lets the views drop their hold on the activity.
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewProceed.setOnClickListener(null);
    viewProceed = null;
  }

  /**
   * The target and button references are kept so unbind can detect a repeat call and detach the
   * listeners.
   */
  private InterstitialActivity target;
  private View viewGoBack;
  private View viewProceed;
}
