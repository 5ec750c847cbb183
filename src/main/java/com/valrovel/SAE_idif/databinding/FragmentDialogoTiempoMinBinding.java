/*
 * Binds the fragment_dialogo_tiempo_min layout to typed fields. inflate builds the view tree from
 * that layout and hands its root to bind, which looks up the minLabel TextView and the
 * numberPickerH NumberPicker by id. If either is absent, bind throws a NullPointerException naming
 * the first one it cannot find. The object keeps the LinearLayout root and both views, and callers
 * reach the tree through getRoot.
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

public final class FragmentDialogoTiempoMinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView minLabel;

  @NonNull
  public final NumberPicker numberPickerH;

  private FragmentDialogoTiempoMinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView minLabel, @NonNull NumberPicker numberPickerH) {
    this.rootView = rootView;
    this.minLabel = minLabel;
    this.numberPickerH = numberPickerH;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogoTiempoMinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogoTiempoMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, while
    // passing parent still gives the root layout params from it. Attaching is then done by hand,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialogo_tiempo_min, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogoTiempoMinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.minLabel;
      TextView minLabel = ViewBindings.findChildViewById(rootView, id);
      if (minLabel == null) {
        break missingId;
      }

      id = R.id.numberPickerH;
      NumberPicker numberPickerH = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerH == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentDialogoTiempoMinBinding((LinearLayout) rootView, minLabel, numberPickerH);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
