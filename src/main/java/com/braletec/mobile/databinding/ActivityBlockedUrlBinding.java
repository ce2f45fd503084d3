/*
 * Binds the views of the activity_blocked_url layout to typed fields. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up each required child by id and passes
 * them all to the private constructor. A missing child makes bind throw instead of returning a
 * partly filled object, so every public field is non-null once an instance exists. The root
 * ConstraintLayout is held twice: as rootView for getRoot and as the public root field.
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

public final class ActivityBlockedUrlBinding implements ViewBinding {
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

  /**
   * Private, so bind is the only way to build an instance, and bind passes the same object as
   * rootView and root.
   */
  private ActivityBlockedUrlBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeButton,
      @NonNull Guideline half, @NonNull ImageView imageBlocked, @NonNull TextView reasonText,
      @NonNull ConstraintLayout root, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.half = half;
    this.imageBlocked = imageBlocked;
    this.reasonText = reasonText;
    this.root = root;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockedUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new tree gets no layout parameters from a container and
    // stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockedUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always saying false lets the inflater take layout parameters from
    // parent without attaching. Attaching happens below, and only when asked for. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_blocked_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockedUrlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order and stop at the first absent view. If both closeButton and
    // titleText are missing, only closeButton is reported.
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

      // findChildViewById searches only below rootView, so the root itself is taken by a cast. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityBlockedUrlBinding((ConstraintLayout) rootView, closeButton, half,
          imageBlocked, reasonText, root, titleText);
    }
    // Turns the last id tried into its full resource name for the exception message. For example,
    // R.id.reasonText becomes a name of the form package:id/reasonText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
