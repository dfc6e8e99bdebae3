/*
 * Binds PairRemoteHeadsupActivity's description text view and routes both the go-back and proceed
 * buttons to the activity's single onViewClicked(View), which branches on the view id. unbind
 * clears the field, detaches both listeners and nulls the target, and it throws if called a second
 * time.
 */
package com.lannovan.archer.UI.Setting.PairRemote;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovan.archer.R;

public class PairRemoteHeadsupActivity_ViewBinding implements Unbinder {
  private PairRemoteHeadsupActivity target;

  private View btnGoBackView;
  private View btnProceedView;

  /**
   * The decor view is the lookup root, so the activity's content view must already be set.
   */
  public PairRemoteHeadsupActivity_ViewBinding(PairRemoteHeadsupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PairRemoteHeadsupActivity_ViewBinding(final PairRemoteHeadsupActivity target, View source) {
    this.target = target;

    View view;
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnGoBack, "method 'onViewClicked'");
    btnGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share one handler, and passing p0 lets it tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnProceed, "method 'onViewClicked'");
    btnProceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PairRemoteHeadsupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;

    // Detaching the listeners releases the anonymous classes that hold the final target reference.
    btnGoBackView.setOnClickListener(null);
    btnGoBackView = null;
    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
  }
}
