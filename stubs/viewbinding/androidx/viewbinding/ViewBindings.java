// Stand-in for androidx.viewbinding.ViewBindings (androidx.databinding:viewbinding), which the
// registry does not serve: only the lookup that the app's bindings call.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/** Lookups that the generated bindings use. */
public final class ViewBindings {
  private ViewBindings() {}

  /** The first view with the given id among the root's descendants, not the root itself. */
  @Nullable
  @SuppressWarnings("unchecked")
  public static <T extends View> T findChildViewById(View rootView, int id) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    ViewGroup group = (ViewGroup) rootView;
    for (int i = 0; i < group.getChildCount(); i++) {
      View found = group.getChildAt(i).findViewById(id);
      if (found != null) {
        return (T) found;
      }
    }
    return null;
  }
}
