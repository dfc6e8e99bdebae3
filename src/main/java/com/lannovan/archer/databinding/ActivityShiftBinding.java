/*
 * Binds the activity_shift layout to eight typed children: two Buttons, a GearView from
 * com.lannovan.components.gearview, and five Guidelines. inflate creates the tree and calls bind.
 * bind looks up each child by id in declaration order, throws naming the first id it cannot find,
 * and otherwise hands all eight views to the private constructor. No listeners or state are set
 * here.
 */
package com.lannovan.archer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannovan.archer.R;
import com.lannovan.components.gearview.GearView;

public final class ActivityShiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGearDown;

  @NonNull
  public final Button btnGearUp;

  @NonNull
  public final GearView gearView;

  /**
   * Each Guideline is required like any other child; a layout without one makes bind throw.
   */
  @NonNull
  public final Guideline guidelineH50;

  @NonNull
  public final Guideline guidelineH70;

  @NonNull
  public final Guideline guidelineH90;

  @NonNull
  public final Guideline guidelineV15;

  @NonNull
  public final Guideline guidelineV85;

  private ActivityShiftBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGearDown,
      @NonNull Button btnGearUp, @NonNull GearView gearView, @NonNull Guideline guidelineH50,
      @NonNull Guideline guidelineH70, @NonNull Guideline guidelineH90,
      @NonNull Guideline guidelineV15, @NonNull Guideline guidelineV85) {
    this.rootView = rootView;
    this.btnGearDown = btnGearDown;
    this.btnGearUp = btnGearUp;
    this.gearView = gearView;
    this.guidelineH50 = guidelineH50;
    this.guidelineH70 = guidelineH70;
    this.guidelineH90 = guidelineH90;
    this.guidelineV15 = guidelineV15;
    this.guidelineV85 = guidelineV85;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false returns this layout's root for bind. The root is added to parent
    // afterwards when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // id is updated before each lookup so the error below can name whichever view was tried
      // last.
      id = R.id.btn_gear_down;
      Button btnGearDown = ViewBindings.findChildViewById(rootView, id);
      if (btnGearDown == null) {
        break missingId;
      }

      id = R.id.btn_gear_up;
      Button btnGearUp = ViewBindings.findChildViewById(rootView, id);
      if (btnGearUp == null) {
        break missingId;
      }

      id = R.id.gearView;
      // The found view is cast to GearView on assignment. A view of another type under this id
      // therefore fails with ClassCastException instead of the missing-view error.
      GearView gearView = ViewBindings.findChildViewById(rootView, id);
      if (gearView == null) {
        break missingId;
      }

      id = R.id.guideline_h_50;
      Guideline guidelineH50 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH50 == null) {
        break missingId;
      }

      id = R.id.guideline_h_70;
      Guideline guidelineH70 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH70 == null) {
        break missingId;
      }

      id = R.id.guideline_h_90;
      Guideline guidelineH90 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH90 == null) {
        break missingId;
      }

      id = R.id.guideline_v_15;
      Guideline guidelineV15 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV15 == null) {
        break missingId;
      }

      id = R.id.guideline_v_85;
      Guideline guidelineV85 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV85 == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityShiftBinding((ConstraintLayout) rootView, btnGearDown, btnGearUp, gearView,
          guidelineH50, guidelineH70, guidelineH90, guidelineV15, guidelineV85);
    }
    // For example, with guideline_v_85 absent the seven earlier lookups succeed and the message
    // ends with a package:id/guideline_v_85 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
