/*
 * Binds the fragment_global layout, whose root is a ScrollView, to twenty-seven final fields, one
 * per required child view: a Button, a LineChart, three plain Views, twelve GifImageViews, two
 * ImageViews and eight TextViews. inflate builds the tree and passes its root to bind. bind
 * resolves every id in a fixed order and either builds the binding with all of them or throws for
 * the first id it cannot find, so a returned binding never holds a null field. The fields are set
 * once in the constructor and shared with whatever code keeps the binding.
 */
package com.valrovel.SAE_idif.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.valrovel.SAE_idif.R;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentGlobalBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed only through getRoot, typed as ScrollView
   * rather than View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnGrafica;

  /**
   * A LineChart from the com.github.mikephil.charting package, so chart setup goes through that
   * library's API on this field.
   */
  @NonNull
  public final LineChart chart1;

  /**
   * Typed as plain View, so only View methods such as visibility or background are available on it
   * without a cast.
   */
  @NonNull
  public final View ensombrecerDer;

  @NonNull
  public final View ensombrecerIzq;

  @NonNull
  public final GifImageView gifMotor1;

  @NonNull
  public final GifImageView gifMotor2;

  @NonNull
  public final GifImageView gifMotor3;

  @NonNull
  public final GifImageView gifMotor4;

  @NonNull
  public final GifImageView gifMotor5;

  @NonNull
  public final GifImageView gifMotor6;

  @NonNull
  public final GifImageView gifMotor7;

  @NonNull
  public final GifImageView gifMotor8;

  @NonNull
  public final ImageView ivDentado;

  @NonNull
  public final ImageView ivDentado2;

  /**
   * A GifImageView from the pl.droidsonroids.gif library, like the gifMotor fields; there are four
   * of these, segundoPinon to segundoPinon4.
   */
  @NonNull
  public final GifImageView segundoPinon;

  @NonNull
  public final GifImageView segundoPinon2;

  @NonNull
  public final GifImageView segundoPinon3;

  @NonNull
  public final GifImageView segundoPinon4;

  @NonNull
  public final TextView tvDesfase;

  @NonNull
  public final TextView tvDesfase2;

  /**
   * Holds the view with id tv_error: snake_case ids map to camelCase field names, so a search for
   * tvError in the layout finds nothing.
   */
  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvError2;

  @NonNull
  public final TextView tvMotor1;

  @NonNull
  public final TextView tvMotor2;

  @NonNull
  public final TextView tvMotor3;

  @NonNull
  public final TextView tvMotor4;

  /**
   * Bound to the layout id literally named view; its type is the base View class, so only View
   * methods are available without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes views only after each
   * has been checked non-null.
   */
  private FragmentGlobalBinding(@NonNull ScrollView rootView, @NonNull Button btnGrafica,
      @NonNull LineChart chart1, @NonNull View ensombrecerDer, @NonNull View ensombrecerIzq,
      @NonNull GifImageView gifMotor1, @NonNull GifImageView gifMotor2,
      @NonNull GifImageView gifMotor3, @NonNull GifImageView gifMotor4,
      @NonNull GifImageView gifMotor5, @NonNull GifImageView gifMotor6,
      @NonNull GifImageView gifMotor7, @NonNull GifImageView gifMotor8, @NonNull ImageView ivDentado,
      @NonNull ImageView ivDentado2, @NonNull GifImageView segundoPinon,
      @NonNull GifImageView segundoPinon2, @NonNull GifImageView segundoPinon3,
      @NonNull GifImageView segundoPinon4, @NonNull TextView tvDesfase,
      @NonNull TextView tvDesfase2, @NonNull TextView tvError, @NonNull TextView tvError2,
      @NonNull TextView tvMotor1, @NonNull TextView tvMotor2, @NonNull TextView tvMotor3,
      @NonNull TextView tvMotor4, @NonNull View view) {
    this.rootView = rootView;
    this.btnGrafica = btnGrafica;
    this.chart1 = chart1;
    this.ensombrecerDer = ensombrecerDer;
    this.ensombrecerIzq = ensombrecerIzq;
    this.gifMotor1 = gifMotor1;
    this.gifMotor2 = gifMotor2;
    this.gifMotor3 = gifMotor3;
    this.gifMotor4 = gifMotor4;
    this.gifMotor5 = gifMotor5;
    this.gifMotor6 = gifMotor6;
    this.gifMotor7 = gifMotor7;
    this.gifMotor8 = gifMotor8;
    this.ivDentado = ivDentado;
    this.ivDentado2 = ivDentado2;
    this.segundoPinon = segundoPinon;
    this.segundoPinon2 = segundoPinon2;
    this.segundoPinon3 = segundoPinon3;
    this.segundoPinon4 = segundoPinon4;
    this.tvDesfase = tvDesfase;
    this.tvDesfase2 = tvDesfase2;
    this.tvError = tvError;
    this.tvError2 = tvError2;
    this.tvMotor1 = tvMotor1;
    this.tvMotor2 = tvMotor2;
    this.tvMotor3 = tvMotor3;
    this.tvMotor4 = tvMotor4;
    this.view = view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the root then gets no layout params from a
    // container and stays detached until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // inflate returns the root itself. When attachToParent is true the view is added afterwards,
    // which fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_global, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws only once the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id in id, so breaking out leaves exactly the id that failed.
    // Because lookups stop at the first null, a layout lacking both btnGrafica and view reports
    // only btnGrafica.
    missingId: {
      id = R.id.btnGrafica;
      Button btnGrafica = ViewBindings.findChildViewById(rootView, id);
      if (btnGrafica == null) {
        break missingId;
      }

      id = R.id.chart1;
      LineChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.ensombrecerDer;
      View ensombrecerDer = ViewBindings.findChildViewById(rootView, id);
      if (ensombrecerDer == null) {
        break missingId;
      }

      id = R.id.ensombrecerIzq;
      View ensombrecerIzq = ViewBindings.findChildViewById(rootView, id);
      if (ensombrecerIzq == null) {
        break missingId;
      }

      // gifMotor1 through gifMotor8 are checked in ascending order, so if gifMotor3 and gifMotor6
      // were both missing the error would name gifMotor3.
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

      id = R.id.gifMotor5;
      GifImageView gifMotor5 = ViewBindings.findChildViewById(rootView, id);
      if (gifMotor5 == null) {
        break missingId;
      }

      id = R.id.gifMotor6;
      GifImageView gifMotor6 = ViewBindings.findChildViewById(rootView, id);
      if (gifMotor6 == null) {
        break missingId;
      }

      id = R.id.gifMotor7;
      GifImageView gifMotor7 = ViewBindings.findChildViewById(rootView, id);
      if (gifMotor7 == null) {
        break missingId;
      }

      id = R.id.gifMotor8;
      GifImageView gifMotor8 = ViewBindings.findChildViewById(rootView, id);
      if (gifMotor8 == null) {
        break missingId;
      }

      id = R.id.ivDentado;
      ImageView ivDentado = ViewBindings.findChildViewById(rootView, id);
      if (ivDentado == null) {
        break missingId;
      }

      id = R.id.ivDentado2;
      ImageView ivDentado2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDentado2 == null) {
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

      id = R.id.segundoPinon3;
      GifImageView segundoPinon3 = ViewBindings.findChildViewById(rootView, id);
      if (segundoPinon3 == null) {
        break missingId;
      }

      id = R.id.segundoPinon4;
      GifImageView segundoPinon4 = ViewBindings.findChildViewById(rootView, id);
      if (segundoPinon4 == null) {
        break missingId;
      }

      id = R.id.tvDesfase;
      TextView tvDesfase = ViewBindings.findChildViewById(rootView, id);
      if (tvDesfase == null) {
        break missingId;
      }

      id = R.id.tvDesfase2;
      TextView tvDesfase2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesfase2 == null) {
        break missingId;
      }

      // Here the resource id is tv_error while the field is tvError. Renaming the id in the layout
      // changes the R.id constant this line refers to.
      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_error2;
      TextView tvError2 = ViewBindings.findChildViewById(rootView, id);
      if (tvError2 == null) {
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

      id = R.id.tvMotor3;
      TextView tvMotor3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMotor3 == null) {
        break missingId;
      }

      id = R.id.tvMotor4;
      TextView tvMotor4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMotor4 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView. Binding any other view type that holds all
      // these ids throws ClassCastException here instead of the missing-id exception.
      return new FragmentGlobalBinding((ScrollView) rootView, btnGrafica, chart1, ensombrecerDer,
          ensombrecerIzq, gifMotor1, gifMotor2, gifMotor3, gifMotor4, gifMotor5, gifMotor6,
          gifMotor7, gifMotor8, ivDentado, ivDentado2, segundoPinon, segundoPinon2, segundoPinon3,
          segundoPinon4, tvDesfase, tvDesfase2, tvError, tvError2, tvMotor1, tvMotor2, tvMotor3,
          tvMotor4, view);
    }
    // getResourceName returns the package:type/name form, so the message reads like
    // com.valrovel.SAE_idif:id/view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
