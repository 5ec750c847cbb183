/*
 * Binds the fragment_admin_config layout, a ConstraintLayout root holding ten Buttons, one
 * LinearLayout and nine text views, five typed AppCompatTextView and four typed TextView. The
 * inflate overloads build the view tree and feed it to bind. bind looks up each id in alphabetical
 * field order, from btnDesequilibrio to tvTiempoSobrecorriente, and gives up at the first null
 * with a NullPointerException naming that id. Only when all twenty lookups succeed does it call
 * the private constructor, so a caller holding an instance can use every field without null
 * checks.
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

/**
 * FragmentAdminConfigBinding
 *
 * Clase auxiliar que para las interfaces del layout
 */
public final class FragmentAdminConfigBinding implements ViewBinding {
  /**
   * Returned by getRoot; it has the same type as the cast in bind, so the layout's top element
   * must stay a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ten Button fields from here on are each filled from the id of the same name, and none is
   * null once an instance exists.
   */
  @NonNull
  public final Button btnDesequilibrio;

  @NonNull
  public final Button btnDeteccion;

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

  /**
   * Typed LinearLayout, so the view with id ciclosLayout must be a LinearLayout or the typed
   * assignment in bind fails.
   */
  @NonNull
  public final LinearLayout ciclosLayout;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view with id onLabel must be an
   * AppCompatTextView. The same rule holds for tvSobreMotor1, tvSobreMotor2, tvTiempoArranque and
   * tvTiempoResetTermico.
   */
  @NonNull
  public final AppCompatTextView onLabel;

  /**
   * Plain TextView fields such as this one accept any TextView subclass found at their id, so they
   * are less strict than the AppCompatTextView fields.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvDeteccion;

  @NonNull
  public final AppCompatTextView tvSobreMotor1;

  @NonNull
  public final AppCompatTextView tvSobreMotor2;

  @NonNull
  public final AppCompatTextView tvTiempoArranque;

  @NonNull
  public final TextView tvTiempoDesequilibrio;

  @NonNull
  public final AppCompatTextView tvTiempoResetTermico;

  @NonNull
  public final TextView tvTiempoSobrecorriente;

  /**
   * Parameters run in the same order as the fields. Many share the Button type, so swapping two
   * arguments here or in bind would still compile but would attach the wrong view to a field.
   */
  private FragmentAdminConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDesequilibrio, @NonNull Button btnDeteccion, @NonNull Button btnReset,
      @NonNull Button btnResetRed, @NonNull Button btnSobreMotor1, @NonNull Button btnSobreMotor2,
      @NonNull Button btnTiempoArranque, @NonNull Button btnTiempoDesequilibrio,
      @NonNull Button btnTiempoResetTermico, @NonNull Button btnTiempoSobrecorriente,
      @NonNull LinearLayout ciclosLayout, @NonNull AppCompatTextView onLabel,
      @NonNull TextView textView, @NonNull TextView tvDeteccion,
      @NonNull AppCompatTextView tvSobreMotor1, @NonNull AppCompatTextView tvSobreMotor2,
      @NonNull AppCompatTextView tvTiempoArranque, @NonNull TextView tvTiempoDesequilibrio,
      @NonNull AppCompatTextView tvTiempoResetTermico, @NonNull TextView tvTiempoSobrecorriente) {
    this.rootView = rootView;
    this.btnDesequilibrio = btnDesequilibrio;
    this.btnDeteccion = btnDeteccion;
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
    this.tvDeteccion = tvDeteccion;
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
  public static FragmentAdminConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_admin_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminConfigBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: for example, if
      // btnReset and tvDeteccion are both absent, only btnReset appears in the message.
      id = R.id.btnDesequilibrio;
      Button btnDesequilibrio = ViewBindings.findChildViewById(rootView, id);
      if (btnDesequilibrio == null) {
        break missingId;
      }

      id = R.id.btnDeteccion;
      Button btnDeteccion = ViewBindings.findChildViewById(rootView, id);
      if (btnDeteccion == null) {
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

      id = R.id.ciclosLayout;
      LinearLayout ciclosLayout = ViewBindings.findChildViewById(rootView, id);
      if (ciclosLayout == null) {
        break missingId;
      }

      id = R.id.onLabel;
      // findChildViewById is generic, so the AppCompatTextView type check happens at this
      // assignment. A view of another class fails with ClassCastException rather than the
      // missing-view error.
      AppCompatTextView onLabel = ViewBindings.findChildViewById(rootView, id);
      if (onLabel == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvDeteccion;
      TextView tvDeteccion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeteccion == null) {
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

      id = R.id.tvTiempoSobrecorriente;
      TextView tvTiempoSobrecorriente = ViewBindings.findChildViewById(rootView, id);
      if (tvTiempoSobrecorriente == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null. The root cast requires a
      // ConstraintLayout.
      return new FragmentAdminConfigBinding((ConstraintLayout) rootView, btnDesequilibrio,
          btnDeteccion, btnReset, btnResetRed, btnSobreMotor1, btnSobreMotor2, btnTiempoArranque,
          btnTiempoDesequilibrio, btnTiempoResetTermico, btnTiempoSobrecorriente, ciclosLayout,
          onLabel, textView, tvDeteccion, tvSobreMotor1, tvSobreMotor2, tvTiempoArranque,
          tvTiempoDesequilibrio, tvTiempoResetTermico, tvTiempoSobrecorriente);
    }
    // getResourceName turns the numeric id held in id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
