/*
 * Gives typed access to the views of the layout that shows open lists: three buttons, a list view
 * and three text views under a LinearLayout root. inflate creates the tree, attaching it to a
 * parent only on request, and bind resolves every child by ID before constructing the binding. A
 * missing view makes bind throw a NullPointerException naming that view's resource, instead of
 * returning a binding with a null field.
 */
package com.syvovex.testeadm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvovex.testeadm.R;

/**
 * Each public field points into the tree held by rootView, so getRoot and the fields refer to the
 * same inflated hierarchy.
 */
public final class ActivityFrmviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSair;

  @NonNull
  public final Button btnnlista;

  @NonNull
  public final Button btnvepreco;

  @NonNull
  public final ListView lstaberta;

  @NonNull
  public final TextView nmempresa;

  @NonNull
  public final TextView nmusuario;

  @NonNull
  public final TextView titulograde;

  private ActivityFrmviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnSair,
      @NonNull Button btnnlista, @NonNull Button btnvepreco, @NonNull ListView lstaberta,
      @NonNull TextView nmempresa, @NonNull TextView nmusuario, @NonNull TextView titulograde) {
    this.rootView = rootView;
    this.btnSair = btnSair;
    this.btnnlista = btnnlista;
    this.btnvepreco = btnvepreco;
    this.lstaberta = lstaberta;
    this.nmempresa = nmempresa;
    this.nmusuario = nmusuario;
    this.titulograde = titulograde;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrmviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrmviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout params for
    // the root, while the check below decides whether it is attached.
    View root = inflater.inflate(R.layout.activity_frmview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrmviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed check jumps past the return to the throw, and id then still holds the ID of the
    // view that was looked up last.
    missingId: {
      id = R.id.btnSair;
      Button btnSair = ViewBindings.findChildViewById(rootView, id);
      if (btnSair == null) {
        break missingId;
      }

      id = R.id.btnnlista;
      Button btnnlista = ViewBindings.findChildViewById(rootView, id);
      if (btnnlista == null) {
        break missingId;
      }

      id = R.id.btnvepreco;
      Button btnvepreco = ViewBindings.findChildViewById(rootView, id);
      if (btnvepreco == null) {
        break missingId;
      }

      id = R.id.lstaberta;
      ListView lstaberta = ViewBindings.findChildViewById(rootView, id);
      if (lstaberta == null) {
        break missingId;
      }

      id = R.id.nmempresa;
      TextView nmempresa = ViewBindings.findChildViewById(rootView, id);
      if (nmempresa == null) {
        break missingId;
      }

      id = R.id.nmusuario;
      TextView nmusuario = ViewBindings.findChildViewById(rootView, id);
      if (nmusuario == null) {
        break missingId;
      }

      id = R.id.titulograde;
      TextView titulograde = ViewBindings.findChildViewById(rootView, id);
      if (titulograde == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the root must be a LinearLayout for
      // the cast to succeed.
      return new ActivityFrmviewBinding((LinearLayout) rootView, btnSair, btnnlista, btnvepreco,
          lstaberta, nmempresa, nmusuario, titulograde);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
