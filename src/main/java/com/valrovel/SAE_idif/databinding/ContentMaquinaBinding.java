/*
 * Binds the content_maquina layout, a ConstraintLayout root holding a FragmentContainerView with
 * id nav_host_fragment_content_maquina. Both inflate methods send the inflated root through bind,
 * which looks up that single view. If the view is present, bind wraps the root and the view in a
 * new instance. If it is absent, bind throws a NullPointerException carrying the resource name of
 * the missing id.
 */
package com.valrovel.SAE_idif.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovel.SAE_idif.R;

/**
 * ContentMaquinaBinding
 *
 * Clase auxiliar que para las interfaces del layout
 */
public final class ContentMaquinaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id nav_host_fragment_content_maquina. The field name is spelled
   * differently from the id, so search by the id when editing the layout.
   */
  @NonNull
  public final FragmentContainerView navHostFragmentContentMaquina;

  private ContentMaquinaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentContentMaquina) {
    this.rootView = rootView;
    this.navHostFragmentContentMaquina = navHostFragmentContentMaquina;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMaquinaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMaquinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the root gets the parent's LayoutParams without being added to it.
    // The explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_maquina, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMaquinaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.nav_host_fragment_content_maquina;
      FragmentContainerView navHostFragmentContentMaquina = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContentMaquina == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, the same type getRoot returns; any
      // other root throws ClassCastException.
      return new ContentMaquinaBinding((ConstraintLayout) rootView,
          navHostFragmentContentMaquina);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
