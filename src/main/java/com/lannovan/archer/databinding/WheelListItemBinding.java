/*
 * Binds the wheel_list_item layout, a ConstraintLayout holding two image views (trash and upload)
 * and three pairs of text views, each a title beside a value for name, date and gear count.
 * inflate builds the tree and passes it to bind. bind finds all eight children by id in a fixed
 * order and throws naming the first missing one. Each returned binding owns the views of the
 * single tree it was bound to, so one binding is needed for each inflated item.
 */
package com.lannovan.archer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannovan.archer.R;

public final class WheelListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTrash;

  @NonNull
  public final ImageView imgUpload;

  /**
   * Each value text view has a matching title text view. The titles are still required lookups, so
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDateTitle;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNameTitle;

  @NonNull
  public final TextView txtNumGears;

  @NonNull
  public final TextView txtNumGearsTitle;

  private WheelListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTrash,
      @NonNull ImageView imgUpload, @NonNull TextView txtDate, @NonNull TextView txtDateTitle,
      @NonNull TextView txtName, @NonNull TextView txtNameTitle, @NonNull TextView txtNumGears,
      @NonNull TextView txtNumGearsTitle) {
    this.rootView = rootView;
    this.imgTrash = imgTrash;
    this.imgUpload = imgUpload;
    this.txtDate = txtDate;
    this.txtDateTitle = txtDateTitle;
    this.txtName = txtName;
    this.txtNameTitle = txtNameTitle;
    this.txtNumGears = txtNumGears;
    this.txtNumGearsTitle = txtNumGearsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached item whose root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, the addView below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.wheel_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order of checks: img_trash, img_upload, then for date, name and gear count the value view
    // before its title. A missing txt_date is therefore reported ahead of a missing
    // txt_date_title.
    missingId: {
      id = R.id.img_trash;
      ImageView imgTrash = ViewBindings.findChildViewById(rootView, id);
      if (imgTrash == null) {
        break missingId;
      }

      id = R.id.img_upload;
      ImageView imgUpload = ViewBindings.findChildViewById(rootView, id);
      if (imgUpload == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_date_title;
      TextView txtDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTitle == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_name_title;
      TextView txtNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNameTitle == null) {
        break missingId;
      }

      // txtNumGears and txtNumGearsTitle come last. A failure here means every image and every
      // name and date view was found.
      id = R.id.txt_num_gears;
      TextView txtNumGears = ViewBindings.findChildViewById(rootView, id);
      if (txtNumGears == null) {
        break missingId;
      }

      id = R.id.txt_num_gears_title;
      TextView txtNumGearsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNumGearsTitle == null) {
        break missingId;
      }

      // All eight views are passed in field order. The root cast throws if the item layout's top
      // element is not a ConstraintLayout.
      return new WheelListItemBinding((ConstraintLayout) rootView, imgTrash, imgUpload, txtDate,
          txtDateTitle, txtName, txtNameTitle, txtNumGears, txtNumGearsTitle);
    }
    // Builds the message from the resource name of the id that failed, for example ending in
    // id/img_trash when the trash icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
