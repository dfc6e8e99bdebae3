/*
 * Wraps the activity_metrics layout so callers reach its fourteen child views through typed final
 * fields. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * each child by resource id in a fixed order, stops at the first one not found and throws with
 * that id's resource name, and otherwise passes all fourteen views to the private constructor. An
 * instance holds nothing but these view references.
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

public final class ActivityMetricsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView csvTextView;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final TextView lastResetDateTextTitle;

  @NonNull
  public final TextView lastResetDateTextView;

  @NonNull
  public final TextView lpmTextView;

  @NonNull
  public final TextView lrvTextView;

  @NonNull
  public final TextView numberOfShiftsTextTitle;

  @NonNull
  public final TextView numberOfShiftsTextView;

  @NonNull
  public final TextView odometerTextTitle;

  @NonNull
  public final TextView odometerTextView;

  @NonNull
  public final TextView remoteVersionTextView;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final TextView shifterVersionTextView;

  @NonNull
  public final TextView txtPageTitle;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null. The final fields are set once here.
   */
  private ActivityMetricsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView csvTextView,
      @NonNull Guideline guidelineV1, @NonNull TextView lastResetDateTextTitle,
      @NonNull TextView lastResetDateTextView, @NonNull TextView lpmTextView,
      @NonNull TextView lrvTextView, @NonNull TextView numberOfShiftsTextTitle,
      @NonNull TextView numberOfShiftsTextView, @NonNull TextView odometerTextTitle,
      @NonNull TextView odometerTextView, @NonNull TextView remoteVersionTextView,
      @NonNull Button resetButton, @NonNull TextView shifterVersionTextView,
      @NonNull TextView txtPageTitle) {
    this.rootView = rootView;
    this.csvTextView = csvTextView;
    this.guidelineV1 = guidelineV1;
    this.lastResetDateTextTitle = lastResetDateTextTitle;
    this.lastResetDateTextView = lastResetDateTextView;
    this.lpmTextView = lpmTextView;
    this.lrvTextView = lrvTextView;
    this.numberOfShiftsTextTitle = numberOfShiftsTextTitle;
    this.numberOfShiftsTextView = numberOfShiftsTextView;
    this.odometerTextTitle = odometerTextTitle;
    this.odometerTextView = odometerTextView;
    this.remoteVersionTextView = remoteVersionTextView;
    this.resetButton = resetButton;
    this.shifterVersionTextView = shifterVersionTextView;
    this.txtPageTitle = txtPageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityMetricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ActivityMetricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, while a
    // non-null parent still supplies layout params. Attaching is done separately below so that
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_metrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing this throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMetricsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters. id is reassigned before
      // each one so it always names the view just tried.
      id = R.id.csvTextView;
      TextView csvTextView = ViewBindings.findChildViewById(rootView, id);
      if (csvTextView == null) {
        break missingId;
      }

      id = R.id.guideline_v_1;
      Guideline guidelineV1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV1 == null) {
        break missingId;
      }

      id = R.id.lastResetDateTextTitle;
      TextView lastResetDateTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastResetDateTextTitle == null) {
        break missingId;
      }

      id = R.id.lastResetDateTextView;
      TextView lastResetDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastResetDateTextView == null) {
        break missingId;
      }

      id = R.id.lpmTextView;
      TextView lpmTextView = ViewBindings.findChildViewById(rootView, id);
      if (lpmTextView == null) {
        break missingId;
      }

      id = R.id.lrvTextView;
      TextView lrvTextView = ViewBindings.findChildViewById(rootView, id);
      if (lrvTextView == null) {
        break missingId;
      }

      id = R.id.numberOfShiftsTextTitle;
      TextView numberOfShiftsTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (numberOfShiftsTextTitle == null) {
        break missingId;
      }

      id = R.id.numberOfShiftsTextView;
      TextView numberOfShiftsTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfShiftsTextView == null) {
        break missingId;
      }

      id = R.id.odometerTextTitle;
      TextView odometerTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (odometerTextTitle == null) {
        break missingId;
      }

      id = R.id.odometerTextView;
      TextView odometerTextView = ViewBindings.findChildViewById(rootView, id);
      if (odometerTextView == null) {
        break missingId;
      }

      id = R.id.remoteVersionTextView;
      TextView remoteVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (remoteVersionTextView == null) {
        break missingId;
      }

      id = R.id.resetButton;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.shifterVersionTextView;
      TextView shifterVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (shifterVersionTextView == null) {
        break missingId;
      }

      id = R.id.txt_page_title;
      TextView txtPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPageTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityMetricsBinding((ConstraintLayout) rootView, csvTextView, guidelineV1,
          lastResetDateTextTitle, lastResetDateTextView, lpmTextView, lrvTextView,
          numberOfShiftsTextTitle, numberOfShiftsTextView, odometerTextTitle, odometerTextView,
          remoteVersionTextView, resetButton, shifterVersionTextView, txtPageTitle);
    }
    // Turns the numeric id into its full resource name. For example, if lpmTextView is absent, the
    // first four lookups succeed, id holds R.id.lpmTextView, and the message ends with a name in
    // the form package:id/lpmTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once rather than return a binding whose non-null field would hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
