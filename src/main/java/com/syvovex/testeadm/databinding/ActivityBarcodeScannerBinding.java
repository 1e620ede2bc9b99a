/*
 * Binds the barcode scanner screen's layout to typed fields: inflate builds the view tree from the
 * layout resource and hands it to bind, which looks up the two buttons, the list and the result
 * text by ID and keeps them with the root. bind only builds the object when all four views are
 * found and otherwise throws, so callers never get a half-filled binding.
 */
package com.syvovex.testeadm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvovex.testeadm.R;

public final class ActivityBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSair;

  @NonNull
  public final ListView cboLista;

  @NonNull
  public final TextView resultTextView;

  @NonNull
  public final Button scanButton;

  private ActivityBarcodeScannerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSair,
      @NonNull ListView cboLista, @NonNull TextView resultTextView,
      @NonNull Button scanButton) {
    this.rootView = rootView;
    this.btnSair = btnSair;
    this.cboLista = cboLista;
    this.resultTextView = resultTextView;
    this.scanButton = scanButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below so both paths
    // end in bind. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that, after a break, it still holds the ID that was not
    // found and the code after the block can name it.
    missingId: {
      id = R.id.btnSair;
      Button btnSair = ViewBindings.findChildViewById(rootView, id);
      if (btnSair == null) {
        break missingId;
      }

      id = R.id.cboLista;
      ListView cboLista = ViewBindings.findChildViewById(rootView, id);
      if (cboLista == null) {
        break missingId;
      }

      id = R.id.resultTextView;
      TextView resultTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultTextView == null) {
        break missingId;
      }

      id = R.id.scanButton;
      Button scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      return new ActivityBarcodeScannerBinding((ConstraintLayout) rootView, btnSair, cboLista,
          resultTextView, scanButton);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
