/*
 * Binds the activity_main layout to typed fields for its content FrameLayout, its MyToolbar and
 * its ConstraintLayout root. inflate creates the tree and forwards it to bind. bind checks each
 * required child in turn. It either builds the object through the private constructor or throws,
 * naming the first absent id.
 */
package com.braletec.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braletec.mobile.MyToolbar;
import com.braletec.mobile.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MyToolbar toolbar;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout content,
      @NonNull ConstraintLayout root, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout parameters. The explicit
    // addView attaches the tree, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is not searched for, because findChildViewById skips rootView itself. The cast
      // throws ClassCastException if the layout's top view is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      // The variable type sets the expected class. A view with this id that is not a MyToolbar
      // fails with ClassCastException rather than being reported as missing.
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, content, root, toolbar);
    }
    // Reports the id that ended the search. If content was found but toolbar was not, this is the
    // resource name for R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
