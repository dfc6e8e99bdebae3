/*
 * Binds the activity_overshoot layout, whose root is a ScrollView, to nine typed fields: a
 * CheckBox plus four SeekBars, each paired with a TextView. inflate builds the tree and calls
 * bind. bind looks up each child by id in turn, throws naming the first id it cannot find, and
 * otherwise constructs the binding. Nothing here reads or changes the values of the controls.
 */
package com.lannovan.archer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannovan.archer.R;

public final class ActivityOvershootBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns that type and bind casts the given root to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SeekBar downDelaySeekBar;

  @NonNull
  public final TextView downDelayTextView;

  @NonNull
  public final SeekBar downDistanceSeekBar;

  @NonNull
  public final TextView downDistanceTextView;

  @NonNull
  public final CheckBox overshootCheckBox;

  @NonNull
  public final SeekBar upDelaySeekBar;

  @NonNull
  public final TextView upDelayTextView;

  @NonNull
  public final SeekBar upDistanceSeekBar;

  @NonNull
  public final TextView upDistanceTextView;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private ActivityOvershootBinding(@NonNull ScrollView rootView,
      @NonNull SeekBar downDelaySeekBar, @NonNull TextView downDelayTextView,
      @NonNull SeekBar downDistanceSeekBar, @NonNull TextView downDistanceTextView,
      @NonNull CheckBox overshootCheckBox, @NonNull SeekBar upDelaySeekBar,
      @NonNull TextView upDelayTextView, @NonNull SeekBar upDistanceSeekBar,
      @NonNull TextView upDistanceTextView) {
    this.rootView = rootView;
    this.downDelaySeekBar = downDelaySeekBar;
    this.downDelayTextView = downDelayTextView;
    this.downDistanceSeekBar = downDistanceSeekBar;
    this.downDistanceTextView = downDistanceTextView;
    this.overshootCheckBox = overshootCheckBox;
    this.upDelaySeekBar = upDelaySeekBar;
    this.upDelayTextView = upDelayTextView;
    this.upDistanceSeekBar = upDistanceSeekBar;
    this.upDistanceTextView = upDistanceTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOvershootBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOvershootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind needs. When
    // attaching is asked for, the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_overshoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOvershootBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Each lookup sets id first, so after a break id holds the id that failed. For example, if
      // overshootCheckBox is absent, the four lookups before it succeed and the error names
      // overshootCheckBox's id.
      id = R.id.downDelaySeekBar;
      SeekBar downDelaySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (downDelaySeekBar == null) {
        break missingId;
      }

      id = R.id.downDelayTextView;
      TextView downDelayTextView = ViewBindings.findChildViewById(rootView, id);
      if (downDelayTextView == null) {
        break missingId;
      }

      id = R.id.downDistanceSeekBar;
      SeekBar downDistanceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (downDistanceSeekBar == null) {
        break missingId;
      }

      id = R.id.downDistanceTextView;
      TextView downDistanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (downDistanceTextView == null) {
        break missingId;
      }

      id = R.id.overshootCheckBox;
      CheckBox overshootCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (overshootCheckBox == null) {
        break missingId;
      }

      id = R.id.upDelaySeekBar;
      SeekBar upDelaySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (upDelaySeekBar == null) {
        break missingId;
      }

      id = R.id.upDelayTextView;
      TextView upDelayTextView = ViewBindings.findChildViewById(rootView, id);
      if (upDelayTextView == null) {
        break missingId;
      }

      id = R.id.upDistanceSeekBar;
      SeekBar upDistanceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (upDistanceSeekBar == null) {
        break missingId;
      }

      id = R.id.upDistanceTextView;
      TextView upDistanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (upDistanceTextView == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the view passed to bind has another type.
      return new ActivityOvershootBinding((ScrollView) rootView, downDelaySeekBar, downDelayTextView,
          downDistanceSeekBar, downDistanceTextView, overshootCheckBox, upDelaySeekBar,
          upDelayTextView, upDistanceSeekBar, upDistanceTextView);
    }
    // getResourceName gives the failing id as a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
