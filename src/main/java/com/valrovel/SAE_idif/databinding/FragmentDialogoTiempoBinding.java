/*
 * Binds the fragment_dialogo_tiempo layout: a LinearLayout root with a NumberPicker numberPickerH
 * and a TextView porcentajeLabel. It has the same field names and types as
 * FragmentDialogoDesequilibrioBinding but is a separate type tied to its own layout. inflate feeds
 * the tree into bind, which checks numberPickerH and then porcentajeLabel. bind either returns
 * both views wrapped, or throws a NullPointerException naming the first missing id.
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
 * FragmentDialogoTiempoBinding
 *
 * Clase auxiliar que para las interfaces del layout
 */
public final class FragmentDialogoTiempoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker numberPickerH;

  /**
   * Looked up second in bind, so it is reported missing only when numberPickerH was found.
   */
  @NonNull
  public final TextView porcentajeLabel;

  private FragmentDialogoTiempoBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker numberPickerH, @NonNull TextView porcentajeLabel) {
    this.rootView = rootView;
    this.numberPickerH = numberPickerH;
    this.porcentajeLabel = porcentajeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogoTiempoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogoTiempoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only contributes LayoutParams. Attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialogo_tiempo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogoTiempoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.numberPickerH;
      NumberPicker numberPickerH = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerH == null) {
        break missingId;
      }

      id = R.id.porcentajeLabel;
      TextView porcentajeLabel = ViewBindings.findChildViewById(rootView, id);
      if (porcentajeLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException before the instance is made.
      return new FragmentDialogoTiempoBinding((LinearLayout) rootView, numberPickerH,
          porcentajeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
