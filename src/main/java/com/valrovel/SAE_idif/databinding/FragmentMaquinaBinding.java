/*
 * Binds the fragment_maquina layout, rooted in a ConstraintLayout, to eleven required views and
 * one optional Button. inflate builds the tree and passes the root to bind. bind looks up
 * btnGrafica without checking it, then checks the other ids in a fixed order and throws a
 * NullPointerException naming the first missing one. Unlike FragmentGlobalBinding, where
 * btnGrafica is required, an instance here may hold a null btnGrafica, so code using it has to
 * test that field before touching the button.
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

import pl.droidsonroids.gif.GifImageView;

public final class FragmentMaquinaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the inflated layout has no view with id btnGrafica; every other field is guaranteed
   * non-null by bind.
   */
  @Nullable
  public final Button btnGrafica;

  @NonNull
  public final GifImageView gifMotor1;

  @NonNull
  public final GifImageView gifMotor2;

  @NonNull
  public final GifImageView gifMotor3;

  @NonNull
  public final GifImageView gifMotor4;

  @NonNull
  public final ImageView ivDentado;

  @NonNull
  public final GifImageView segundoPinon;

  @NonNull
  public final GifImageView segundoPinon2;

  @NonNull
  public final TextView tvDesfase;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMotor1;

  @NonNull
  public final TextView tvMotor2;

  /**
   * Private; bind is its only caller and passes btnGrafica as found, possibly null.
   */
  private FragmentMaquinaBinding(@NonNull ConstraintLayout rootView, @Nullable Button btnGrafica,
      @NonNull GifImageView gifMotor1, @NonNull GifImageView gifMotor2,
      @NonNull GifImageView gifMotor3, @NonNull GifImageView gifMotor4, @NonNull ImageView ivDentado,
      @NonNull GifImageView segundoPinon, @NonNull GifImageView segundoPinon2,
      @NonNull TextView tvDesfase, @NonNull TextView tvError, @NonNull TextView tvMotor1,
      @NonNull TextView tvMotor2) {
    this.rootView = rootView;
    this.btnGrafica = btnGrafica;
    this.gifMotor1 = gifMotor1;
    this.gifMotor2 = gifMotor2;
    this.gifMotor3 = gifMotor3;
    this.gifMotor4 = gifMotor4;
    this.ivDentado = ivDentado;
    this.segundoPinon = segundoPinon;
    this.segundoPinon2 = segundoPinon2;
    this.tvDesfase = tvDesfase;
    this.tvError = tvError;
    this.tvMotor1 = tvMotor1;
    this.tvMotor2 = tvMotor2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaquinaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaquinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned detached and attached by hand only when attachToParent is true, which
    // requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_maquina, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaquinaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // btnGrafica is optional in this layout.
      Button btnGrafica = ViewBindings.findChildViewById(rootView, R.id.btnGrafica);

      // From here the checks run in field order, so a layout lacking both gifMotor2 and tvError
      // reports gifMotor2.
      id = R.id.gifMotor1;
      GifImageView gifMotor1 = ViewBindings.findChildViewById(rootView, id);
      if (gifMotor1 == null) {
        break missingId;
      }

      id = R.id.gifMotor2;
      GifImageView gifMotor2 = ViewBindings.findChildViewById(rootView, id);
      if (gifMotor2 == null) {
        break missingId;
      }

      id = R.id.gifMotor3;
      GifImageView gifMotor3 = ViewBindings.findChildViewById(rootView, id);
      if (gifMotor3 == null) {
        break missingId;
      }

      id = R.id.gifMotor4;
      GifImageView gifMotor4 = ViewBindings.findChildViewById(rootView, id);
      if (gifMotor4 == null) {
        break missingId;
      }

      id = R.id.ivDentado;
      ImageView ivDentado = ViewBindings.findChildViewById(rootView, id);
      if (ivDentado == null) {
        break missingId;
      }

      id = R.id.segundoPinon;
      GifImageView segundoPinon = ViewBindings.findChildViewById(rootView, id);
      if (segundoPinon == null) {
        break missingId;
      }

      id = R.id.segundoPinon2;
      GifImageView segundoPinon2 = ViewBindings.findChildViewById(rootView, id);
      if (segundoPinon2 == null) {
        break missingId;
      }

      id = R.id.tvDesfase;
      TextView tvDesfase = ViewBindings.findChildViewById(rootView, id);
      if (tvDesfase == null) {
        break missingId;
      }

      // The id is tv_error but the field is tvError. The same id constant is bound in
      // FragmentGlobalBinding, each lookup confined to its own root.
      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvMotor1;
      TextView tvMotor1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMotor1 == null) {
        break missingId;
      }

      id = R.id.tvMotor2;
      TextView tvMotor2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMotor2 == null) {
        break missingId;
      }

      // btnGrafica goes in unchecked here, and the cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new FragmentMaquinaBinding((ConstraintLayout) rootView, btnGrafica, gifMotor1,
          gifMotor2, gifMotor3, gifMotor4, ivDentado, segundoPinon, segundoPinon2, tvDesfase,
          tvError, tvMotor1, tvMotor2);
    }
    // id here is always one of the eleven required ids, never btnGrafica.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
