/*
 * Wraps the fragment_first_instruction layout, whose root must be a LinearLayout, exposing one
 * required image view, firstLogo. Inflating never lets the inflater attach; the root is added to
 * parent only on request, and then bind runs. bind throws NullPointerException naming first_logo
 * if that child is absent.
 */
package com.evrilia.gridartdrawmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilia.gridartdrawmaker.R;

public final class FragmentFirstInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstLogo;

  private FragmentFirstInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstLogo) {
    this.rootView = rootView;
    this.firstLogo = firstLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root get layout params from it, while addView
    // below does the attaching only when asked.
    View root = inflater.inflate(R.layout.fragment_first_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstInstructionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.first_logo;
      ImageView firstLogo = ViewBindings.findChildViewById(rootView, id);
      if (firstLogo == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that holds first_logo but is
      // not a LinearLayout throws ClassCastException here.
      return new FragmentFirstInstructionBinding((LinearLayout) rootView, firstLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
