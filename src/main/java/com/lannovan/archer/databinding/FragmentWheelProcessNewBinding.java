/*
 * Binds the fragment_wheel_process_new layout: a ConstraintLayout root with four guidelines, a
 * progress bar and a process text view, and no buttons. inflate creates the tree and delegates to
 * bind. bind resolves the six children by id in order and, on the first one not found, throws a
 * NullPointerException carrying that id's resource name. Once built, the binding's fields never
 * change.
 */
package com.lannovan.archer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannovan.archer.R;

public final class FragmentWheelProcessNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final Guideline guidelineV8;

  @NonNull
  public final Guideline guidelineV9;

  /**
   * The progress bar is looked up by the id progress_bar, which differs in form from the field
   * name progressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtProcess;

  private FragmentWheelProcessNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineV1, @NonNull Guideline guidelineV2,
      @NonNull Guideline guidelineV8, @NonNull Guideline guidelineV9,
      @NonNull ProgressBar progressBar, @NonNull TextView txtProcess) {
    this.rootView = rootView;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.guidelineV8 = guidelineV8;
    this.guidelineV9 = guidelineV9;
    this.progressBar = progressBar;
    this.txtProcess = txtProcess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWheelProcessNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWheelProcessNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent must not be true with a null parent, because the addView call below would
    // throw.
    View root = inflater.inflate(R.layout.fragment_wheel_process_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWheelProcessNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The guidelines are resolved first, then progressBar, then txtProcess. With both the progress
    // bar and the text missing, the message names progress_bar.
    missingId: {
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

      // A view with this id must be a ProgressBar (or a subclass), or the assignment fails with
      // ClassCastException instead of the missing-view error.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_process;
      TextView txtProcess = ViewBindings.findChildViewById(rootView, id);
      if (txtProcess == null) {
        break missingId;
      }

      // Reached only when all six views are found. The cast requires a ConstraintLayout root.
      return new FragmentWheelProcessNewBinding((ConstraintLayout) rootView, guidelineV1,
          guidelineV2, guidelineV8, guidelineV9, progressBar, txtProcess);
    }
    // id holds whichever lookup broke out of the block, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
