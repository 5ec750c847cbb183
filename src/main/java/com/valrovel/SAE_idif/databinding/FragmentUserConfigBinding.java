/*
 * Gives typed access to the fragment_user_config layout: nine Buttons, a LinearLayout, three
 * TextViews and five AppCompatTextViews under a ConstraintLayout root. inflate creates the view
 * tree and hands it to bind, which can also wrap a tree inflated elsewhere. bind fetches all
 * eighteen children in declaration order and stops at the first one that is absent. A returned
 * object therefore has every field set, and callers need no null checks. The fields are final and
 * exposed directly, and the object holds no other state.
 */
package com.valrovel.SAE_idif.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovel.SAE_idif.R;

public final class FragmentUserConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDesequilibrio;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnResetRed;

  @NonNull
  public final Button btnSobreMotor1;

  @NonNull
  public final Button btnSobreMotor2;

  @NonNull
  public final Button btnTiempoArranque;

  @NonNull
  public final Button btnTiempoDesequilibrio;

  @NonNull
  public final Button btnTiempoResetTermico;

  @NonNull
  public final Button btnTiempoSobrecorriente;

  @NonNull
  public final LinearLayout ciclosLayout;

  /**
   * Declared as AppCompatTextView, so the view with this id must be that class or a subclass. A
   * plain TextView there makes the lookup in bind fail with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final AppCompatTextView onLabel;

  /**
   * The id name matches the textView in fragment_valrovel_config, so both refer to the one
   * R.id.textView value. The lookups tell them apart only by which root they search.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatTextView tvSobreMotor1;

  @NonNull
  public final AppCompatTextView tvSobreMotor2;

  @NonNull
  public final AppCompatTextView tvTiempoArranque;

  /**
   * Typed as plain TextView, unlike tvTiempoArranque and tvTiempoResetTermico, so any TextView
   * subclass is accepted here.
   */
  @NonNull
  public final TextView tvTiempoDesequilibrio;

  @NonNull
  public final AppCompatTextView tvTiempoResetTermico;

  @NonNull
  public final TextView tvTiempoSobrecorriente;

  /**
   * Private: only bind builds an instance, after all eighteen lookups have returned non-null
   * views. The arguments follow the field order.
   */
  private FragmentUserConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDesequilibrio, @NonNull Button btnReset, @NonNull Button btnResetRed,
      @NonNull Button btnSobreMotor1, @NonNull Button btnSobreMotor2,
      @NonNull Button btnTiempoArranque, @NonNull Button btnTiempoDesequilibrio,
      @NonNull Button btnTiempoResetTermico, @NonNull Button btnTiempoSobrecorriente,
      @NonNull LinearLayout ciclosLayout, @NonNull AppCompatTextView onLabel,
      @NonNull TextView textView, @NonNull AppCompatTextView tvSobreMotor1,
      @NonNull AppCompatTextView tvSobreMotor2, @NonNull AppCompatTextView tvTiempoArranque,
      @NonNull TextView tvTiempoDesequilibrio, @NonNull AppCompatTextView tvTiempoResetTermico,
      @NonNull TextView tvTiempoSobrecorriente) {
    this.rootView = rootView;
    this.btnDesequilibrio = btnDesequilibrio;
    this.btnReset = btnReset;
    this.btnResetRed = btnResetRed;
    this.btnSobreMotor1 = btnSobreMotor1;
    this.btnSobreMotor2 = btnSobreMotor2;
    this.btnTiempoArranque = btnTiempoArranque;
    this.btnTiempoDesequilibrio = btnTiempoDesequilibrio;
    this.btnTiempoResetTermico = btnTiempoResetTermico;
    this.btnTiempoSobrecorriente = btnTiempoSobrecorriente;
    this.ciclosLayout = ciclosLayout;
    this.onLabel = onLabel;
    this.textView = textView;
    this.tvSobreMotor1 = tvSobreMotor1;
    this.tvSobreMotor2 = tvSobreMotor2;
    this.tvTiempoArranque = tvTiempoArranque;
    this.tvTiempoDesequilibrio = tvTiempoDesequilibrio;
    this.tvTiempoResetTermico = tvTiempoResetTermico;
    this.tvTiempoSobrecorriente = tvTiempoSobrecorriente;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind casts.
    // Attaching to parent happens only afterwards.
    View root = inflater.inflate(R.layout.fragment_user_config, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserConfigBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order decides which id the error reports. If both btnDesequilibrio and btnReset
      // were absent, the message names btnDesequilibrio, because the block exits on the first
      // null.
      id = R.id.btnDesequilibrio;
      Button btnDesequilibrio = ViewBindings.findChildViewById(rootView, id);
      if (btnDesequilibrio == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnResetRed;
      Button btnResetRed = ViewBindings.findChildViewById(rootView, id);
      if (btnResetRed == null) {
        break missingId;
      }

      id = R.id.btnSobreMotor1;
      Button btnSobreMotor1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSobreMotor1 == null) {
        break missingId;
      }

      id = R.id.btnSobreMotor2;
      Button btnSobreMotor2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSobreMotor2 == null) {
        break missingId;
      }

      id = R.id.btnTiempoArranque;
      Button btnTiempoArranque = ViewBindings.findChildViewById(rootView, id);
      if (btnTiempoArranque == null) {
        break missingId;
      }

      id = R.id.btnTiempoDesequilibrio;
      Button btnTiempoDesequilibrio = ViewBindings.findChildViewById(rootView, id);
      if (btnTiempoDesequilibrio == null) {
        break missingId;
      }

      id = R.id.btnTiempoResetTermico;
      Button btnTiempoResetTermico = ViewBindings.findChildViewById(rootView, id);
      if (btnTiempoResetTermico == null) {
        break missingId;
      }

      id = R.id.btnTiempoSobrecorriente;
      Button btnTiempoSobrecorriente = ViewBindings.findChildViewById(rootView, id);
      if (btnTiempoSobrecorriente == null) {
        break missingId;
      }

      // ciclosLayout is fetched as a LinearLayout, so the matching view must be one or extend it.
      id = R.id.ciclosLayout;
      LinearLayout ciclosLayout = ViewBindings.findChildViewById(rootView, id);
      if (ciclosLayout == null) {
        break missingId;
      }

      id = R.id.onLabel;
      AppCompatTextView onLabel = ViewBindings.findChildViewById(rootView, id);
      if (onLabel == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvSobreMotor1;
      AppCompatTextView tvSobreMotor1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSobreMotor1 == null) {
        break missingId;
      }

      id = R.id.tvSobreMotor2;
      AppCompatTextView tvSobreMotor2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSobreMotor2 == null) {
        break missingId;
      }

      id = R.id.tvTiempoArranque;
      AppCompatTextView tvTiempoArranque = ViewBindings.findChildViewById(rootView, id);
      if (tvTiempoArranque == null) {
        break missingId;
      }

      id = R.id.tvTiempoDesequilibrio;
      TextView tvTiempoDesequilibrio = ViewBindings.findChildViewById(rootView, id);
      if (tvTiempoDesequilibrio == null) {
        break missingId;
      }

      id = R.id.tvTiempoResetTermico;
      AppCompatTextView tvTiempoResetTermico = ViewBindings.findChildViewById(rootView, id);
      if (tvTiempoResetTermico == null) {
        break missingId;
      }

      // This is the last check. Passing it means all eighteen views exist, so the constructor
      // below receives no null.
      id = R.id.tvTiempoSobrecorriente;
      TextView tvTiempoSobrecorriente = ViewBindings.findChildViewById(rootView, id);
      if (tvTiempoSobrecorriente == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root is another kind
      // of ViewGroup.
      return new FragmentUserConfigBinding((ConstraintLayout) rootView, btnDesequilibrio, btnReset,
          btnResetRed, btnSobreMotor1, btnSobreMotor2, btnTiempoArranque, btnTiempoDesequilibrio,
          btnTiempoResetTermico, btnTiempoSobrecorriente, ciclosLayout, onLabel, textView,
          tvSobreMotor1, tvSobreMotor2, tvTiempoArranque, tvTiempoDesequilibrio,
          tvTiempoResetTermico, tvTiempoSobrecorriente);
    }
    // Reached only through a break, with id set to the missing view's id. getResourceName expands
    // it into the package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
