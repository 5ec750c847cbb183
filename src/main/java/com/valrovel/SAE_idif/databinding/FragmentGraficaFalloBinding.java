/*
 * Binds the fragment_grafica_fallo layout, whose root is a LinearLayout, to its btnAtras Button
 * and chart1 LineChart. inflate builds the tree and passes its root to bind. bind looks up both
 * ids in that order and either returns a binding with both views or throws a NullPointerException
 * naming the first one missing.
 */
package com.valrovel.SAE_idif.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.valrovel.SAE_idif.R;

public final class FragmentGraficaFalloBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAtras;

  @NonNull
  public final LineChart chart1;

  private FragmentGraficaFalloBinding(@NonNull LinearLayout rootView, @NonNull Button btnAtras,
      @NonNull LineChart chart1) {
    this.rootView = rootView;
    this.btnAtras = btnAtras;
    this.chart1 = chart1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGraficaFalloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGraficaFalloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is returned detached and added by hand
    // below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_grafica_fallo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGraficaFalloBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAtras;
      Button btnAtras = ViewBindings.findChildViewById(rootView, id);
      if (btnAtras == null) {
        break missingId;
      }

      // chart1 is also an id in fragment_global, but each binding resolves it only inside its own
      // root, so the two charts stay separate views.
      id = R.id.chart1;
      LineChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      return new FragmentGraficaFalloBinding((LinearLayout) rootView, btnAtras, chart1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
