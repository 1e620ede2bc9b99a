/*
 * Holds typed references to the eight views of the list screen's layout: a LinearLayout root with
 * four buttons, one list and three text views. Either inflate path creates the tree from the
 * layout resource and passes it to bind, which finds each child by ID and builds the object
 * through the private constructor. bind also works on a tree inflated elsewhere, as long as it
 * contains every required ID.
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
 * Immutable after construction: all fields are final and are set once by the private constructor,
 * which only bind calls.
 */
public final class ActivityFrmlistaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDigCodigo;

  @NonNull
  public final Button btnInclusaoAvulsa;

  @NonNull
  public final Button btnLerCodigo;

  @NonNull
  public final Button btnSair;

  @NonNull
  public final ListView lstItens;

  @NonNull
  public final TextView tvDataHora;

  @NonNull
  public final TextView tvNomeLista;

  @NonNull
  public final TextView tvTitulo;

  private ActivityFrmlistaBinding(@NonNull LinearLayout rootView, @NonNull Button btnDigCodigo,
      @NonNull Button btnInclusaoAvulsa, @NonNull Button btnLerCodigo, @NonNull Button btnSair,
      @NonNull ListView lstItens, @NonNull TextView tvDataHora, @NonNull TextView tvNomeLista,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.btnDigCodigo = btnDigCodigo;
    this.btnInclusaoAvulsa = btnInclusaoAvulsa;
    this.btnLerCodigo = btnLerCodigo;
    this.btnSair = btnSair;
    this.lstItens = lstItens;
    this.tvDataHora = tvDataHora;
    this.tvNomeLista = tvNomeLista;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrmlistaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the returned root has no parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrmlistaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_frmlista, parent, false);
    // If attachToParent is true and parent is null, addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrmlistaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declared field order and stop at the first absent view, so when several IDs
    // are missing only the first one, starting from btnDigCodigo, is reported.
    missingId: {
      id = R.id.btnDigCodigo;
      Button btnDigCodigo = ViewBindings.findChildViewById(rootView, id);
      if (btnDigCodigo == null) {
        break missingId;
      }

      id = R.id.btnInclusaoAvulsa;
      Button btnInclusaoAvulsa = ViewBindings.findChildViewById(rootView, id);
      if (btnInclusaoAvulsa == null) {
        break missingId;
      }

      id = R.id.btnLerCodigo;
      Button btnLerCodigo = ViewBindings.findChildViewById(rootView, id);
      if (btnLerCodigo == null) {
        break missingId;
      }

      id = R.id.btnSair;
      Button btnSair = ViewBindings.findChildViewById(rootView, id);
      if (btnSair == null) {
        break missingId;
      }

      id = R.id.lstItens;
      ListView lstItens = ViewBindings.findChildViewById(rootView, id);
      if (lstItens == null) {
        break missingId;
      }

      id = R.id.tvDataHora;
      TextView tvDataHora = ViewBindings.findChildViewById(rootView, id);
      if (tvDataHora == null) {
        break missingId;
      }

      id = R.id.tvNomeLista;
      TextView tvNomeLista = ViewBindings.findChildViewById(rootView, id);
      if (tvNomeLista == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException even when every child is found.
      return new ActivityFrmlistaBinding((LinearLayout) rootView, btnDigCodigo, btnInclusaoAvulsa,
          btnLerCodigo, btnSair, lstItens, tvDataHora, tvNomeLista, tvTitulo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
