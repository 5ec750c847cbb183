/*
 * Binds the fragment_dialogo_amperios layout: a LinearLayout root with a TextView amperiosLabel
 * and a NumberPicker numberPickerH. The inflate overloads inflate that layout and pass the root to
 * bind. bind checks amperiosLabel first and numberPickerH second. It returns an instance holding
 * both, or throws a NullPointerException that names the first id not found.
 */
package com.valrovel.SAE_idif.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovel.SAE_idif.R;

/**
 * FragmentDialogoAmperiosBinding
 *
 * Clase auxiliar que para las interfaces del layout
 */
public final class FragmentDialogoAmperiosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so if both views are absent the error names this id rather than
   * numberPickerH.
   */
  @NonNull
  public final TextView amperiosLabel;

  /**
   * Must be a NumberPicker at id numberPickerH; a view of any other class there fails the typed
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final NumberPicker numberPickerH;

  private FragmentDialogoAmperiosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amperiosLabel, @NonNull NumberPicker numberPickerH) {
    this.rootView = rootView;
    this.amperiosLabel = amperiosLabel;
    this.numberPickerH = numberPickerH;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogoAmperiosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogoAmperiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false gives the root the parent's LayoutParams without attaching it. The
    // addView below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialogo_amperios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogoAmperiosBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.amperiosLabel;
      TextView amperiosLabel = ViewBindings.findChildViewById(rootView, id);
      if (amperiosLabel == null) {
        break missingId;
      }

      id = R.id.numberPickerH;
      NumberPicker numberPickerH = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerH == null) {
        break missingId;
      }

      // The LinearLayout cast matches getRoot's return type and fails with ClassCastException for
      // any other root.
      return new FragmentDialogoAmperiosBinding((LinearLayout) rootView, amperiosLabel,
          numberPickerH);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
