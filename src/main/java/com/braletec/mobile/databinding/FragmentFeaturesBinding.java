/*
 * Binds the fragment_features layout to nineteen typed views. They are a continue button, a
 * constraint Group, top and bottom guidelines, four images, four LinearLayouts, three text views,
 * and four check boxes named useLocation, useNone, useScreens and useSmsCalls. inflate builds the
 * tree and passes its root to bind, which resolves each view by id in a fixed order. Only when all
 * are found does it call the private constructor; otherwise it throws, naming the first missing
 * id. Every public field is therefore non-null and fixed for the life of the instance.
 */
package com.braletec.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braletec.mobile.R;

public final class FragmentFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  /**
   * A ConstraintLayout helper that is itself a View, so it is found by id like any other child. If
   * it is absent, bind fails the same way.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageLocation;

  @NonNull
  public final ImageView imageSMSCalls;

  @NonNull
  public final ImageView imageScreens;

  @NonNull
  public final ImageView imageView;

  /**
   * Like the other LinearLayouts, it is found even when nested. findChildViewById calls
   * findViewById on each direct child of the root, and that searches each child's whole subtree.
   */
  @NonNull
  public final LinearLayout layoutFeatures;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutSMS;

  @NonNull
  public final LinearLayout layoutScreens;

  @NonNull
  public final TextView localizationDescription;

  @NonNull
  public final TextView textInfoUser;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CheckBox useLocation;

  @NonNull
  public final CheckBox useNone;

  @NonNull
  public final CheckBox useScreens;

  @NonNull
  public final CheckBox useSmsCalls;

  /**
   * Takes twenty arguments in the same order as the fields. Several share a type (four ImageViews,
   * four LinearLayouts, four CheckBoxes), so swapping two of them in a call would compile yet bind
   * the wrong views.
   */
  private FragmentFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinue, @NonNull Group group, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineTop, @NonNull ImageView imageLocation,
      @NonNull ImageView imageSMSCalls, @NonNull ImageView imageScreens,
      @NonNull ImageView imageView, @NonNull LinearLayout layoutFeatures,
      @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutSMS,
      @NonNull LinearLayout layoutScreens, @NonNull TextView localizationDescription,
      @NonNull TextView textInfoUser, @NonNull TextView titleText, @NonNull CheckBox useLocation,
      @NonNull CheckBox useNone, @NonNull CheckBox useScreens, @NonNull CheckBox useSmsCalls) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.group = group;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.imageLocation = imageLocation;
    this.imageSMSCalls = imageSMSCalls;
    this.imageScreens = imageScreens;
    this.imageView = imageView;
    this.layoutFeatures = layoutFeatures;
    this.layoutLocation = layoutLocation;
    this.layoutSMS = layoutSMS;
    this.layoutScreens = layoutScreens;
    this.localizationDescription = localizationDescription;
    this.textInfoUser = textInfoUser;
    this.titleText = titleText;
    this.useLocation = useLocation;
    this.useNone = useNone;
    this.useScreens = useScreens;
    this.useSmsCalls = useSmsCalls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object bind received as rootView. This binding has no separate root field, so
    // this is the only way to reach the ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout parameters. Attaching is done
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeaturesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Nineteen lookups run in field order. With several absent views, such as both group and
    // useNone, only group is reported because the block is left at the first failure.
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.group;
      // The variable type sets the expected class. A view with this id that is not a Group throws
      // ClassCastException at this assignment instead of counting as missing.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imageLocation;
      ImageView imageLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageLocation == null) {
        break missingId;
      }

      id = R.id.imageSMSCalls;
      ImageView imageSMSCalls = ViewBindings.findChildViewById(rootView, id);
      if (imageSMSCalls == null) {
        break missingId;
      }

      id = R.id.imageScreens;
      ImageView imageScreens = ViewBindings.findChildViewById(rootView, id);
      if (imageScreens == null) {
        break missingId;
      }

      id = R.id.imageView;
      // Resolved like the three other images. Its entry sits after imageScreens, so an absent
      // imageScreens is reported first even if imageView is also missing.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutFeatures;
      // The three LinearLayouts after this one are looked up separately, so each must carry its
      // own id in the layout. Being inside layoutFeatures does not exempt them.
      LinearLayout layoutFeatures = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeatures == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutSMS;
      LinearLayout layoutSMS = ViewBindings.findChildViewById(rootView, id);
      if (layoutSMS == null) {
        break missingId;
      }

      id = R.id.layoutScreens;
      LinearLayout layoutScreens = ViewBindings.findChildViewById(rootView, id);
      if (layoutScreens == null) {
        break missingId;
      }

      id = R.id.localizationDescription;
      TextView localizationDescription = ViewBindings.findChildViewById(rootView, id);
      if (localizationDescription == null) {
        break missingId;
      }

      id = R.id.textInfoUser;
      TextView textInfoUser = ViewBindings.findChildViewById(rootView, id);
      if (textInfoUser == null) {
        break missingId;
      }

      id = R.id.titleText;
      // titleText is one of three TextViews. A layout missing textInfoUser fails before this
      // lookup, and its message names textInfoUser.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.useLocation;
      // Each CheckBox is matched by id alone. A view with this id of another class causes
      // ClassCastException at the assignment, not the missing-view exception.
      CheckBox useLocation = ViewBindings.findChildViewById(rootView, id);
      if (useLocation == null) {
        break missingId;
      }

      id = R.id.useNone;
      CheckBox useNone = ViewBindings.findChildViewById(rootView, id);
      if (useNone == null) {
        break missingId;
      }

      id = R.id.useScreens;
      CheckBox useScreens = ViewBindings.findChildViewById(rootView, id);
      if (useScreens == null) {
        break missingId;
      }

      id = R.id.useSmsCalls;
      // The last lookup. Reaching the return below means all nineteen views were found, so no
      // field of the new instance is null.
      CheckBox useSmsCalls = ViewBindings.findChildViewById(rootView, id);
      if (useSmsCalls == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds. A top view that is not a
      // ConstraintLayout then throws ClassCastException rather than the missing-view exception.
      return new FragmentFeaturesBinding((ConstraintLayout) rootView, buttonContinue, group,
          guidelineBottom, guidelineTop, imageLocation, imageSMSCalls, imageScreens, imageView,
          layoutFeatures, layoutLocation, layoutSMS, layoutScreens, localizationDescription,
          textInfoUser, titleText, useLocation, useNone, useScreens, useSmsCalls);
    }
    // Converts the id that ended the search into its full resource name, of the form
    // package:id/entry. For example, R.id.useScreens yields a name ending in id/useScreens.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
