/*
 * Connects CableChangeActivity's Done button to its onViewClicked through a debouncing click
 * listener found under a source view, and detaches it in unbind. No view fields are assigned; only
 * the button is kept so that its listener can be removed.
 */
package com.lannovan.archer.UI.Setting.ChangeShifterCable;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovan.archer.R;

public class CableChangeActivity_ViewBinding implements Unbinder {
  private CableChangeActivity target;

  private View view2131230826;

  public CableChangeActivity_ViewBinding(CableChangeActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CableChangeActivity_ViewBinding(final CableChangeActivity target, View source) {
    this.target = target;

    View view;
    // Fails if btnDone is not in the layout.
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'onViewClicked'");
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws.
    CableChangeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    view2131230826.setOnClickListener(null);
    view2131230826 = null;
  }
}
