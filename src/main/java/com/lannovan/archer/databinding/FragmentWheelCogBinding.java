/*
 * Binds the fragment_wheel_cog layout, exposing its ConstraintLayout root and seven children (two
 * buttons, four guidelines and a description text view) as final fields. The inflate overloads
 * create the tree and hand it to bind. bind resolves the children in a fixed order and stops at
 * the first one it cannot find, throwing with that view's resource name. getRoot returns the same
 * root object that bind received, so callers need not keep the inflated view separately.
 */
package com.lannovan.archer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannovan.archer.R;

public final class FragmentWheelCogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGoBack;

  @NonNull
  public final Button btnProceed;

  /**
   * Guidelines get fields like any other view that has an id in the layout, although
   * ConstraintLayout does not draw them.
   */
  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final Guideline guidelineV8;

  @NonNull
  public final Guideline guidelineV9;

  @NonNull
  public final TextView txtDesc;

  private FragmentWheelCogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGoBack,
      @NonNull Button btnProceed, @NonNull Guideline guidelineV1, @NonNull Guideline guidelineV2,
      @NonNull Guideline guidelineV8, @NonNull Guideline guidelineV9, @NonNull TextView txtDesc) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.btnProceed = btnProceed;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.guidelineV8 = guidelineV8;
    this.guidelineV9 = guidelineV9;
    this.txtDesc = txtDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWheelCogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWheelCogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by addView below, which
    // throws on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wheel_cog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWheelCogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is btnGoBack, btnProceed, the four guidelines, then txtDesc. If both btnProceed
    // and txt_desc are missing, the error reports btnProceed because the block breaks at the first
    // null.
    missingId: {
      id = R.id.btnGoBack;
      Button btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      // The resource id guideline_v_1 maps to the field guidelineV1. If the id is renamed in the
      // layout, this R.id reference must change with it.
      id = R.id.guideline_v_1;
      Guideline guidelineV1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV1 == null) {
        break missingId;
      }

      id = R.id.guideline_v_2;
      Guideline guidelineV2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV2 == null) {
        break missingId;
      }

      id = R.id.guideline_v_8;
      Guideline guidelineV8 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV8 == null) {
        break missingId;
      }

      id = R.id.guideline_v_9;
      Guideline guidelineV9 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV9 == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws.
      return new FragmentWheelCogBinding((ConstraintLayout) rootView, btnGoBack, btnProceed,
          guidelineV1, guidelineV2, guidelineV8, guidelineV9, txtDesc);
    }
    // id still holds the lookup that failed, so the message reads like "Missing required view with
    // ID: <package>:id/btnGoBack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
