/*
 * Binds the fragment_info layout, rooted in a ConstraintLayout, to three TextViews: tvTitulo,
 * tvVeApp and tvVeMaquina. inflate builds the view tree and hands its root to bind, which resolves
 * the ids in that order. bind returns a binding only when all three exist, otherwise throwing a
 * NullPointerException with the name of the first missing id.
 */
package com.valrovel.SAE_idif.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovel.SAE_idif.R;

public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitulo;

  @NonNull
  public final TextView tvVeApp;

  @NonNull
  public final TextView tvVeMaquina;

  private FragmentInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitulo,
      @NonNull TextView tvVeApp, @NonNull TextView tvVeMaquina) {
    this.rootView = rootView;
    this.tvTitulo = tvTitulo;
    this.tvVeApp = tvVeApp;
    this.tvVeMaquina = tvVeMaquina;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent after inflation, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Layout ids here use snake_case (tv_titulo, tv_veApp, tv_veMaquina) while the fields drop
      // the underscore, so tv_veApp is held in tvVeApp.
      id = R.id.tv_titulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      id = R.id.tv_veApp;
      TextView tvVeApp = ViewBindings.findChildViewById(rootView, id);
      if (tvVeApp == null) {
        break missingId;
      }

      id = R.id.tv_veMaquina;
      TextView tvVeMaquina = ViewBindings.findChildViewById(rootView, id);
      if (tvVeMaquina == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentInfoBinding((ConstraintLayout) rootView, tvTitulo, tvVeApp, tvVeMaquina);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
