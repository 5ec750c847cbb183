/*
 * Gives typed access to the fragment_placa2 layout: its ConstraintLayout root, a Button and an
 * ImageView. Callers either inflate the layout through inflate, which hands the new view to bind,
 * or call bind on a view they already inflated. bind returns an object only when both children are
 * found.
 */
package com.valrovel.SAE_idif.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovel.SAE_idif.R;

public final class FragmentPlaca2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnModificar2;

  @NonNull
  public final ImageView imageView2;

  private FragmentPlaca2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnModificar2, @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.btnModificar2 = btnModificar2;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaca2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaca2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root rather than parent.
    // Parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_placa2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaca2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnModificar2;
      Button btnModificar2 = ViewBindings.findChildViewById(rootView, id);
      if (btnModificar2 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      return new FragmentPlaca2Binding((ConstraintLayout) rootView, btnModificar2, imageView2);
    }
    // id holds the first lookup that failed. For example, it is R.id.imageView2 when the button
    // exists but the image does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
