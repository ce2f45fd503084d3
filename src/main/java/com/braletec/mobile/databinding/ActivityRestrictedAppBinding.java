/*
 * Binds the activity_restricted_app layout. It has the same views as the blocked-url screen (close
 * button, guideline, image, reason text and title text) plus an unblockButton. inflate builds the
 * tree from the layout and passes it to bind. bind resolves every child by id in a fixed order and
 * hands them to the private constructor. If any child is absent it throws, naming that id, so no
 * instance has a null field; getRoot and the root field return the same ConstraintLayout.
 */
package com.braletec.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braletec.mobile.R;

public final class ActivityRestrictedAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Guideline half;

  @NonNull
  public final ImageView imageBlocked;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button unblockButton;

  /**
   * Private, so bind is the only way to build an instance. Arguments follow field order; the two
   * Buttons share a type, so swapping closeButton and unblockButton would still compile.
   */
  private ActivityRestrictedAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeButton, @NonNull Guideline half, @NonNull ImageView imageBlocked,
      @NonNull TextView reasonText, @NonNull ConstraintLayout root, @NonNull TextView titleText,
      @NonNull Button unblockButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.half = half;
    this.imageBlocked = imageBlocked;
    this.reasonText = reasonText;
    this.root = root;
    this.titleText = titleText;
    this.unblockButton = unblockButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestrictedAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree gets no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestrictedAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout parameters. addView does the
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_restricted_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestrictedAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order and stop at the first absent view. With both half and
    // unblockButton missing, only half is reported.
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.half;
      Guideline half = ViewBindings.findChildViewById(rootView, id);
      if (half == null) {
        break missingId;
      }

      id = R.id.imageBlocked;
      ImageView imageBlocked = ViewBindings.findChildViewById(rootView, id);
      if (imageBlocked == null) {
        break missingId;
      }

      id = R.id.reasonText;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      // findChildViewById skips rootView itself, so the root comes from a cast. That cast throws
      // ClassCastException if the top view is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.unblockButton;
      // Checked last, so a layout lacking only unblockButton fails after the five earlier lookups
      // succeed.
      Button unblockButton = ViewBindings.findChildViewById(rootView, id);
      if (unblockButton == null) {
        break missingId;
      }

      return new ActivityRestrictedAppBinding((ConstraintLayout) rootView, closeButton, half,
          imageBlocked, reasonText, root, titleText, unblockButton);
    }
    // Converts the last id tried into its full resource name, of the form package:id/entry, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
