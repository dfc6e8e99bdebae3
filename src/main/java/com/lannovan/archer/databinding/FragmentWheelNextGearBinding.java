/*
 * Binds the fragment_wheel_next_gear layout: a ConstraintLayout root with a single proceed button,
 * four guidelines and two text views, txtDesc and txtProcess. The inflate methods build the tree
 * and call bind. bind finds every child by id in a fixed order and throws naming the first missing
 * one. Unlike the cog and move-warning bindings, there is no go-back button, so btnProceed is the
 * first lookup.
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

public final class FragmentWheelNextGearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final Guideline guidelineV8;

  @NonNull
  public final Guideline guidelineV9;

  /**
   * txtDesc and txtProcess are separate text views with their own ids, txt_desc and txt_process.
   */
  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtProcess;

  private FragmentWheelNextGearBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnProceed, @NonNull Guideline guidelineV1, @NonNull Guideline guidelineV2,
      @NonNull Guideline guidelineV8, @NonNull Guideline guidelineV9, @NonNull TextView txtDesc,
      @NonNull TextView txtProcess) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.guidelineV8 = guidelineV8;
    this.guidelineV9 = guidelineV9;
    this.txtDesc = txtDesc;
    this.txtProcess = txtProcess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWheelNextGearBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root returned by getRoot has no parent until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWheelNextGearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater compute layout params without
    // adding the view. Attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.fragment_wheel_next_gear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWheelNextGearBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Seven lookups run in order: btnProceed, guidelines 1, 2, 8 and 9, txtDesc, txtProcess. The
    // first null stops the search, and later views are not checked.
    missingId: {
      id = R.id.btnProceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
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

      // txt_process is checked last, so it is reported only when every earlier view was found.
      id = R.id.txt_process;
      TextView txtProcess = ViewBindings.findChildViewById(rootView, id);
      if (txtProcess == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes the layout's top element is that class.
      return new FragmentWheelNextGearBinding((ConstraintLayout) rootView, btnProceed, guidelineV1,
          guidelineV2, guidelineV8, guidelineV9, txtDesc, txtProcess);
    }
    // Turns the stored id into its full resource name so the thrown message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
