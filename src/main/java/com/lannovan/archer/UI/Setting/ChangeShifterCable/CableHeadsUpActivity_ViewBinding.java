/*
 * Binds CableHeadsUpActivity's btnGoBack and btnProceed to its onViewClicked(View) through
 * debouncing click listeners, and removes them in unbind. Each listener passes on the clicked
 * view, so the activity can switch on its id. Both buttons are kept in fields so their listeners
 * can be detached, and unbind may run only once.
 */
package com.lannovan.archer.UI.Setting.ChangeShifterCable;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovan.archer.R;

public class CableHeadsUpActivity_ViewBinding implements Unbinder {
  private CableHeadsUpActivity target;

  private View view2131230827;

  private View view2131230830;

  public CableHeadsUpActivity_ViewBinding(CableHeadsUpActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CableHeadsUpActivity_ViewBinding(final CableHeadsUpActivity target, View source) {
    this.target = target;

    View view;
    // The local view is reused for the second button once this one's listener is set.
    view = Utils.findRequiredView(source, R.id.btnGoBack, "method 'onViewClicked'");
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked button, passed on so the handler can read its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnProceed, "method 'onViewClicked'");
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CableHeadsUpActivity target = this.target;
    if (target == null) {
      // A second unbind throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Both listeners are cleared so the buttons no longer call into the activity.
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
  }
}
