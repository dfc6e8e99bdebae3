/*
 * Binds the fragment_wheel_move_warn layout: a ConstraintLayout root with go-back and understand
 * buttons, four vertical guidelines and a description text. inflate creates the tree and passes it
 * to bind. bind fetches each child by id in declaration order and throws a NullPointerException
 * naming the first id it cannot find. Its fields and lookup sequence match the cog binding, except
 * that btnUnderstand replaces btnProceed, so the same layout changes must be mirrored in both
 * classes.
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

public final class FragmentWheelMoveWarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGoBack;

  @NonNull
  public final Button btnUnderstand;

  /**
   * The four guideline fields mark vertical positions that other views are constrained to. Keeping
   * them as fields lets code adjust those positions at runtime.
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

  private FragmentWheelMoveWarnBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGoBack, @NonNull Button btnUnderstand, @NonNull Guideline guidelineV1,
      @NonNull Guideline guidelineV2, @NonNull Guideline guidelineV8,
      @NonNull Guideline guidelineV9, @NonNull TextView txtDesc) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.btnUnderstand = btnUnderstand;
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
  public static FragmentWheelMoveWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the inflated root detached and without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWheelMoveWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, the explicit addView below
    // does it, and that call fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_wheel_move_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWheelMoveWarnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block acts as a single exit. Any missing view jumps past the constructor call to
    // the error path, carrying the id set just before that lookup.
    missingId: {
      id = R.id.btnGoBack;
      Button btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      // btnUnderstand is checked second, so a layout that lacks btnGoBack reports btnGoBack even
      // if btnUnderstand is also missing.
      id = R.id.btnUnderstand;
      Button btnUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderstand == null) {
        break missingId;
      }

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

      // The constructor receives the views in the same order as the fields. The root cast fails if
      // the layout's top element is not a ConstraintLayout.
      return new FragmentWheelMoveWarnBinding((ConstraintLayout) rootView, btnGoBack, btnUnderstand,
          guidelineV1, guidelineV2, guidelineV8, guidelineV9, txtDesc);
    }
    // Resolves the failing id to its resource name so the exception shows which layout element is
    // absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
