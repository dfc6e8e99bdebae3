/*
 * Binds the activity_setting_savedwheel_update layout: a LinearLayout under btn_back, a title
 * TextView, a FragmentContainerView and two Guidelines. inflate creates the tree and calls bind.
 * bind checks each id in order, throws naming the first one not found, and otherwise builds the
 * binding. No fragment is placed in the container here; the field only exposes the container view.
 */
package com.lannovan.archer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannovan.archer.R;

public final class ActivitySettingSavedwheelUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  /**
   * Fragment transactions target a container by its id, R.id.fragment_container. This field only
   * gives typed access to the view itself.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Guidelines are required like any other child, so removing one from the layout makes bind throw
   * just as a missing visible view would.
   */
  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV9;

  @NonNull
  public final TextView txtTitle;

  private ActivitySettingSavedwheelUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull FragmentContainerView fragmentContainer,
      @NonNull Guideline guidelineV1, @NonNull Guideline guidelineV9, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.fragmentContainer = fragmentContainer;
    this.guidelineV1 = guidelineV1;
    this.guidelineV9 = guidelineV9;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingSavedwheelUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingSavedwheelUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false returns the layout root for bind. Attaching, if requested, is done
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_savedwheel_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingSavedwheelUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.guideline_v_1;
      Guideline guidelineV1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV1 == null) {
        break missingId;
      }

      id = R.id.guideline_v_9;
      Guideline guidelineV9 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV9 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached once all five lookups succeed. The root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ActivitySettingSavedwheelUpdateBinding((ConstraintLayout) rootView, btnBack,
          fragmentContainer, guidelineV1, guidelineV9, txtTitle);
    }
    // Converts the failing id to a package:id/name string. If guideline_v_9 were absent, for
    // example, the first three checks would pass and the message would name guideline_v_9.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
