/*
 * Wires AutoShutDownActivity's view fields and its Done button to views found under a source view,
 * and undoes this in unbind. The constructor looks up each required view by id with its expected
 * type, assigns it to the activity's fields, then gives btnDone a debouncing click listener that
 * calls onViewClicked. unbind may run only once: it clears the target, nulls the fields and
 * detaches the listener.
 */
package com.lannovan.archer.UI.Setting.AutoShutDown;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovan.archer.R;

public class AutoShutDownActivity_ViewBinding implements Unbinder {
  private AutoShutDownActivity target;

  private View view2131230826;

  public AutoShutDownActivity_ViewBinding(AutoShutDownActivity target) {
    // With no source given, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public AutoShutDownActivity_ViewBinding(final AutoShutDownActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the lookup fail; the quoted text names the
    // field in that failure.
    target.seekBarAutoShutdown = Utils
        .findRequiredViewAsType(source, R.id.seekbar_autoshutdown, "field 'seekBarAutoShutdown'",
            SeekBar.class);
    target.txtAutoShutDownTime = Utils
        .findRequiredViewAsType(source, R.id.txt_autoshutdown_time, "field 'txtAutoShutDownTime'",
            TextView.class);
    target.seekBarWakeup = Utils
        .findRequiredViewAsType(source, R.id.seekbar_wakeup, "field 'seekBarWakeup'",
            SeekBar.class);
    target.txtWakeupTime = Utils
        .findRequiredViewAsType(source, R.id.txt_wakeup_time, "field 'txtWakeupTime'",
            TextView.class);
    target.wakeupContainer = Utils
        .findRequiredViewAsType(source, R.id.wakeup_container, "field 'wakeupContainer'",
            ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'onViewClicked'");
    // Kept so unbind can detach the listener.
    view2131230826 = view;
    // The debouncing listener drops repeat clicks in quick succession, so Done does not fire
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AutoShutDownActivity target = this.target;
    if (target == null) {
      // A second unbind throws instead of clearing again.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.seekBarAutoShutdown = null;
    target.txtAutoShutDownTime = null;
    target.seekBarWakeup = null;
    target.txtWakeupTime = null;
    target.wakeupContainer = null;

    view2131230826.setOnClickListener(null);
    view2131230826 = null;
  }
}
