/*
 * Binds the fragment_confirmation layout to seven typed child views: a continue button, four text
 * views (two for description, one for the panel URL and one for the title), a status image and a
 * guideline. inflate builds the tree and forwards its root to bind. bind looks up each child by id
 * in a fixed order. It either passes them all to the private constructor or throws, naming the
 * first one absent. No separate root field exists, so the ConstraintLayout is reachable only
 * through getRoot.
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

public final class FragmentConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView descriptionPanel;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView panelUrl;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only way to build an instance. Four arguments are TextViews, so
   * swapping any two in a call would compile yet bind the wrong views.
   */
  private FragmentConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton, @NonNull TextView descriptionPanel,
      @NonNull TextView descriptionText, @NonNull Guideline guideline1,
      @NonNull TextView panelUrl, @NonNull ImageView statusImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.descriptionPanel = descriptionPanel;
    this.descriptionText = descriptionText;
    this.guideline1 = guideline1;
    this.panelUrl = panelUrl;
    this.statusImage = statusImage;
    this.titleText = titleText;
  }

  /**
   * Returns the view bind received, the top of the inflated tree, which callers attach or display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout parameters. Attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Seven lookups run in field order. With both descriptionText and statusImage missing, only
    // descriptionText is reported because the block is left at the first failure.
    missingId: {
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.descriptionPanel;
      TextView descriptionPanel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPanel == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.guideline1;
      // The variable type sets the expected class. A view with this id that is not a Guideline
      // throws ClassCastException here instead of counting as missing.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.panelUrl;
      TextView panelUrl = ViewBindings.findChildViewById(rootView, id);
      if (panelUrl == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed. A root that is not a ConstraintLayout
      // then throws ClassCastException rather than the missing-view exception.
      return new FragmentConfirmationBinding((ConstraintLayout) rootView, continueButton,
          descriptionPanel, descriptionText, guideline1, panelUrl, statusImage, titleText);
    }
    // Converts the last id tried into its full resource name, of the form package:id/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
