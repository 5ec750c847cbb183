/*
 * Holds typed references to the views of the activity_main layout: a ListView, a
 * FloatingActionButton and a TextView under a CoordinatorLayout root. Both inflate overloads end
 * in bind, which looks up each view by id below the root. It builds an instance only when all
 * three views are found, so every public field is non-null once an instance exists. If a view is
 * absent, bind throws a NullPointerException naming the first missing id, checked in the order
 * listViewDispositivos, nuevo, textoInicio.
 */
package com.valrovel.SAE_idif.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valrovel.SAE_idif.R;

/**
 * ActivityMainBinding
 *
 * Clase auxiliar que para las interfaces del layout
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is typed CoordinatorLayout because bind casts
   * the inflated root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ListView listViewDispositivos;

  @NonNull
  public final FloatingActionButton nuevo;

  @NonNull
  public final TextView textoInicio;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ListView listViewDispositivos, @NonNull FloatingActionButton nuevo,
      @NonNull TextView textoInicio) {
    this.rootView = rootView;
    this.listViewDispositivos = listViewDispositivos;
    this.nuevo = nuevo;
    this.textoInicio = textoInicio;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no LayoutParams from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it can supply LayoutParams without the
    // inflater attaching the root. Attaching is left to the addView call below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.listViewDispositivos;
      ListView listViewDispositivos = ViewBindings.findChildViewById(rootView, id);
      if (listViewDispositivos == null) {
        break missingId;
      }

      id = R.id.nuevo;
      FloatingActionButton nuevo = ViewBindings.findChildViewById(rootView, id);
      if (nuevo == null) {
        break missingId;
      }

      id = R.id.textoInicio;
      TextView textoInicio = ViewBindings.findChildViewById(rootView, id);
      if (textoInicio == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root class fails
      // here with ClassCastException.
      return new ActivityMainBinding((CoordinatorLayout) rootView, listViewDispositivos, nuevo,
          textoInicio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
