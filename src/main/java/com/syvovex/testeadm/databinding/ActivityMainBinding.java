/*
 * Maps the login layout's views to typed fields: two text inputs, a login button and five text
 * views inside a ConstraintLayout root. Both inflate overloads finish in bind, which searches the
 * tree for each ID in turn and only constructs the binding once all eight are present. Field names
 * follow the layout IDs exactly, including the capitalised Senha and Usuario.
 */
package com.syvovex.testeadm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvovex.testeadm.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText Senha;

  @NonNull
  public final EditText Usuario;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final TextView fone;

  @NonNull
  public final TextView site;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView titulo;

  @NonNull
  public final TextView titum;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull EditText Senha,
      @NonNull EditText Usuario, @NonNull Button buttonLogin, @NonNull TextView fone,
      @NonNull TextView site, @NonNull TextView textView2, @NonNull TextView titulo,
      @NonNull TextView titum) {
    this.rootView = rootView;
    this.Senha = Senha;
    this.Usuario = Usuario;
    this.buttonLogin = buttonLogin;
    this.fone = fone;
    this.site = site;
    this.textView2 = textView2;
    this.titulo = titulo;
    this.titum = titum;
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
    // The layout is inflated against parent but not attached, so the same bind call serves both
    // the attached and the detached case.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in field order, from Senha to titum; the first view not found ends the block and
    // decides which ID the exception reports.
    missingId: {
      id = R.id.Senha;
      EditText Senha = ViewBindings.findChildViewById(rootView, id);
      if (Senha == null) {
        break missingId;
      }

      id = R.id.Usuario;
      EditText Usuario = ViewBindings.findChildViewById(rootView, id);
      if (Usuario == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.fone;
      TextView fone = ViewBindings.findChildViewById(rootView, id);
      if (fone == null) {
        break missingId;
      }

      id = R.id.site;
      TextView site = ViewBindings.findChildViewById(rootView, id);
      if (site == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      id = R.id.titum;
      TextView titum = ViewBindings.findChildViewById(rootView, id);
      if (titum == null) {
        break missingId;
      }

      // A layout whose top element is not a ConstraintLayout fails here with ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, Senha, Usuario, buttonLogin, fone,
          site, textView2, titulo, titum);
    }
    // For a missing view the message carries the resource name from getResourceName rather than
    // the bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
