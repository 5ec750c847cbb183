/*
 * Gives typed access to the fragment_valrovel_config layout: a Button, a LinearLayout and a
 * TextView under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind
 * fetches the three children in a fixed order and either returns an object holding all of them or
 * throws, naming the first one that is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrovel.SAE_idif.R;

/**
 * Holds the views of fragment_valrovel_config. getRoot returns the same view that was passed to bind.
 */
public final class FragmentValrovelConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRele2;

  /**
   * Uses the same R.id.ciclosLayout as fragment_user_config. The lookup in bind searches only
   * under the given root, so the other layout's view is never picked up.
   */
  @NonNull
  public final LinearLayout ciclosLayout;

  @NonNull
  public final TextView textView;

  /**
   * Called only from bind, once all three lookups succeed.
   */
  private FragmentValrovelConfigBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRele2,
      @NonNull LinearLayout ciclosLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnRele2 = btnRele2;
    this.ciclosLayout = ciclosLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValrovelConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValrovelConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_valrovel_config, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValrovelConfigBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnRele2;
      Button btnRele2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRele2 == null) {
        break missingId;
      }

      id = R.id.ciclosLayout;
      LinearLayout ciclosLayout = ViewBindings.findChildViewById(rootView, id);
      if (ciclosLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentValrovelConfigBinding((ConstraintLayout) rootView, btnRele2, ciclosLayout,
          textView);
    }
    // For example, if btnRele2 is found but ciclosLayout is not, id is R.id.ciclosLayout here and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
