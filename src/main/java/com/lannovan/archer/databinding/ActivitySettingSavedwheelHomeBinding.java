/*
 * Binds the activity_setting_savedwheel_home layout to five typed views: a RecyclerView, a
 * LinearLayout under btn_back, a Button and two TextViews. inflate builds the tree and calls bind.
 * bind resolves each child by id in order and throws on the first absent one, naming it; otherwise
 * the private constructor stores all five. Nothing here sets an adapter, a listener or a
 * visibility.
 */
package com.lannovan.archer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannovan.archer.R;

public final class ActivitySettingSavedwheelHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field has the same name as its type. Java still reads RecyclerView as the type wherever a
   * type is expected, so this declaration and the matching local in bind compile.
   */
  @NonNull
  public final RecyclerView RecyclerView;

  /**
   * Typed as a LinearLayout, not a Button, even though it is bound from the btn_back id.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final Button btnSaveCurrentConfiguration;

  @NonNull
  public final TextView txtNoSavedWheels;

  @NonNull
  public final TextView txtTitle;

  private ActivitySettingSavedwheelHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView RecyclerView, @NonNull LinearLayout btnBack,
      @NonNull Button btnSaveCurrentConfiguration, @NonNull TextView txtNoSavedWheels,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.btnBack = btnBack;
    this.btnSaveCurrentConfiguration = btnSaveCurrentConfiguration;
    this.txtNoSavedWheels = txtNoSavedWheels;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingSavedwheelHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingSavedwheelHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root that bind expects. If attaching
    // was requested, parent receives the root afterwards and must be non-null.
    View root = inflater.inflate(R.layout.activity_setting_savedwheel_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingSavedwheelHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.RecyclerView;
      // This view is looked up first, so a layout lacking it fails on R.id.RecyclerView before any
      // other check runs.
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSaveCurrentConfiguration;
      Button btnSaveCurrentConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCurrentConfiguration == null) {
        break missingId;
      }

      id = R.id.txt_no_saved_wheels;
      TextView txtNoSavedWheels = ViewBindings.findChildViewById(rootView, id);
      if (txtNoSavedWheels == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivitySettingSavedwheelHomeBinding((ConstraintLayout) rootView, RecyclerView,
          btnBack, btnSaveCurrentConfiguration, txtNoSavedWheels, txtTitle);
    }
    // For example, with txt_title absent the first four lookups pass, id stays R.id.txt_title, and
    // the message ends in a package:id/txt_title resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
