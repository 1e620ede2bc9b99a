/*
 * Wraps a layout whose only view is a TextView, so the root itself is the bound view.
 */
package com.syvovex.testeadm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvovex.testeadm.R;

public final class CustomListviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView resultTextView;

  /**
   * rootView and resultTextView are the same object, because bind passes the one view twice.
   */
  private CustomListviewBinding(@NonNull TextView rootView, @NonNull TextView resultTextView) {
    this.rootView = rootView;
    this.resultTextView = resultTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomListviewBinding bind(@NonNull View rootView) {
    // With no child lookups there is no ID to report, so a null root is rejected directly by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a TextView.
    TextView resultTextView = (TextView) rootView;

    return new CustomListviewBinding((TextView) rootView, resultTextView);
  }
}
