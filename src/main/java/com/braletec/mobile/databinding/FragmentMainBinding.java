package com.braletec.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braletec.mobile.SpinnerView;
import com.braletec.mobile.R;

/**
 * Binding for fragment_main. The debug buttons sit inside layoutButtonsEx and layoutButtonsEx2.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAllowAll;

  @NonNull
  public final Button btnFunction1;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final Button disableFor1HourButton;

  @NonNull
  public final Button enableAgainButton;

  @NonNull
  public final LinearLayout layoutButtonsEx;

  @NonNull
  public final LinearLayout layoutButtonsEx2;

  @NonNull
  public final TextView messagePanelWWW;

  @NonNull
  public final Button removeAdmin;

  @NonNull
  public final Button sendLogsToServer;

  @NonNull
  public final SpinnerView spinnerComp;

  @NonNull
  public final Button test2;

  @NonNull
  public final Button testScreen;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button uninstallButton;

  @NonNull
  public final CheckBox useRemoteLogger;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAllowAll,
      @NonNull Button btnFunction1, @NonNull TextView deviceNameText,
      @NonNull Button disableFor1HourButton, @NonNull Button enableAgainButton,
      @NonNull LinearLayout layoutButtonsEx, @NonNull LinearLayout layoutButtonsEx2,
      @NonNull TextView messagePanelWWW, @NonNull Button removeAdmin,
      @NonNull Button sendLogsToServer, @NonNull SpinnerView spinnerComp, @NonNull Button test2,
      @NonNull Button testScreen, @NonNull TextView titleText, @NonNull Button uninstallButton,
      @NonNull CheckBox useRemoteLogger) {
    this.rootView = rootView;
    this.btnAllowAll = btnAllowAll;
    this.btnFunction1 = btnFunction1;
    this.deviceNameText = deviceNameText;
    this.disableFor1HourButton = disableFor1HourButton;
    this.enableAgainButton = enableAgainButton;
    this.layoutButtonsEx = layoutButtonsEx;
    this.layoutButtonsEx2 = layoutButtonsEx2;
    this.messagePanelWWW = messagePanelWWW;
    this.removeAdmin = removeAdmin;
    this.sendLogsToServer = sendLogsToServer;
    this.spinnerComp = spinnerComp;
    this.test2 = test2;
    this.testScreen = testScreen;
    this.titleText = titleText;
    this.uninstallButton = uninstallButton;
    this.useRemoteLogger = useRemoteLogger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnAllowAll;
      Button btnAllowAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowAll == null) {
        break missingId;
      }

      id = R.id.btnFunction1;
      Button btnFunction1 = ViewBindings.findChildViewById(rootView, id);
      if (btnFunction1 == null) {
        break missingId;
      }

      id = R.id.deviceNameText;
      TextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameText == null) {
        break missingId;
      }

      id = R.id.disableFor1HourButton;
      Button disableFor1HourButton = ViewBindings.findChildViewById(rootView, id);
      if (disableFor1HourButton == null) {
        break missingId;
      }

      id = R.id.enableAgainButton;
      Button enableAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (enableAgainButton == null) {
        break missingId;
      }

      id = R.id.layoutButtonsEx;
      LinearLayout layoutButtonsEx = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonsEx == null) {
        break missingId;
      }

      id = R.id.layoutButtonsEx2;
      LinearLayout layoutButtonsEx2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonsEx2 == null) {
        break missingId;
      }

      id = R.id.messagePanelWWW;
      TextView messagePanelWWW = ViewBindings.findChildViewById(rootView, id);
      if (messagePanelWWW == null) {
        break missingId;
      }

      id = R.id.removeAdmin;
      Button removeAdmin = ViewBindings.findChildViewById(rootView, id);
      if (removeAdmin == null) {
        break missingId;
      }

      id = R.id.sendLogsToServer;
      Button sendLogsToServer = ViewBindings.findChildViewById(rootView, id);
      if (sendLogsToServer == null) {
        break missingId;
      }

      id = R.id.spinnerComp;
      SpinnerView spinnerComp = ViewBindings.findChildViewById(rootView, id);
      if (spinnerComp == null) {
        break missingId;
      }

      id = R.id.test2;
      Button test2 = ViewBindings.findChildViewById(rootView, id);
      if (test2 == null) {
        break missingId;
      }

      id = R.id.testScreen;
      Button testScreen = ViewBindings.findChildViewById(rootView, id);
      if (testScreen == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.uninstallButton;
      Button uninstallButton = ViewBindings.findChildViewById(rootView, id);
      if (uninstallButton == null) {
        break missingId;
      }

      id = R.id.useRemoteLogger;
      CheckBox useRemoteLogger = ViewBindings.findChildViewById(rootView, id);
      if (useRemoteLogger == null) {
        break missingId;
      }

      return new FragmentMainBinding((ConstraintLayout) rootView, btnAllowAll, btnFunction1,
          deviceNameText, disableFor1HourButton, enableAgainButton, layoutButtonsEx,
          layoutButtonsEx2, messagePanelWWW, removeAdmin, sendLogsToServer, spinnerComp, test2,
          testScreen, titleText, uninstallButton, useRemoteLogger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
