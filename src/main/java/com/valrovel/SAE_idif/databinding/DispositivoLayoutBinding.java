/*
 * Binds the dispositivo_layout layout: a LinearLayout root with two TextViews and an ImageView.
 * inflate builds the tree and passes it to bind, which looks up MACDispositivo, imageView and
 * nombreDispositivo in that order. bind stops at the first view that is missing and throws a
 * NullPointerException carrying that id's resource name. Because inflate takes an optional parent
 * and an attach flag, the same path serves a root made on its own or one placed into a container.
 */
package com.valrovel.SAE_idif.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovel.SAE_idif.R;

/**
 * DispositivoLayoutBinding
 *
 * Clase auxiliar que para las interfaces del layout
 */
public final class DispositivoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken from the id MACDispositivo; the field keeps that id's exact capitalisation, so renaming
   * the id changes this field name too.
   */
  @NonNull
  public final TextView MACDispositivo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nombreDispositivo;

  /**
   * Private, so instances exist only through bind, which has already confirmed that all three
   * views were found.
   */
  private DispositivoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView MACDispositivo, @NonNull ImageView imageView,
      @NonNull TextView nombreDispositivo) {
    this.rootView = rootView;
    this.MACDispositivo = MACDispositivo;
    this.imageView = imageView;
    this.nombreDispositivo = nombreDispositivo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispositivoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispositivoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent provide LayoutParams while leaving attachment to addView.
    // That call requires a parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dispositivo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispositivoLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.MACDispositivo;
      TextView MACDispositivo = ViewBindings.findChildViewById(rootView, id);
      if (MACDispositivo == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nombreDispositivo;
      TextView nombreDispositivo = ViewBindings.findChildViewById(rootView, id);
      if (nombreDispositivo == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DispositivoLayoutBinding((LinearLayout) rootView, MACDispositivo, imageView,
          nombreDispositivo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
