/*
 * Gives typed access to the fragment_placa layout: a ConstraintLayout root with a Button, an
 * ImageView and a TextView. inflate builds the view tree and passes it to bind, and bind can also
 * be given a tree inflated elsewhere. bind checks the three children in a fixed order. It either
 * returns an object holding all of them or throws, so the public fields are never null.
 */
package com.valrovel.SAE_idif.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovel.SAE_idif.R;

public final class FragmentPlacaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnModificar;

  @NonNull
  public final ImageView imageView2;

  /**
   * This view is looked up last, so it is reported as missing only when the button and the image
   * were both found.
   */
  @NonNull
  public final TextView tvTitulo;

  private FragmentPlacaBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnModificar,
      @NonNull ImageView imageView2, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.btnModificar = btnModificar;
    this.imageView2 = imageView2;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlacaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlacaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the layout's own root even when a parent is given, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_placa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlacaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnModificar;
      Button btnModificar = ViewBindings.findChildViewById(rootView, id);
      if (btnModificar == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root view is not a ConstraintLayout.
      return new FragmentPlacaBinding((ConstraintLayout) rootView, btnModificar, imageView2,
          tvTitulo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
