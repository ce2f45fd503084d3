package com.braletec.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braletec.mobile.R;

/**
 * Binding for fragment_login. All six views are required and are set together in bind.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelSignInButton;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final WebView webView;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelSignInButton, @NonNull EditText emailEditText,
      @NonNull TextView forgotPasswordText, @NonNull EditText passwordEditText,
      @NonNull Button signInButton, @NonNull WebView webView) {
    this.rootView = rootView;
    this.cancelSignInButton = cancelSignInButton;
    this.emailEditText = emailEditText;
    this.forgotPasswordText = forgotPasswordText;
    this.passwordEditText = passwordEditText;
    this.signInButton = signInButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cancelSignInButton;
      Button cancelSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelSignInButton == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.forgotPasswordText;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentLoginBinding((ConstraintLayout) rootView, cancelSignInButton,
          emailEditText, forgotPasswordText, passwordEditText, signInButton, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
