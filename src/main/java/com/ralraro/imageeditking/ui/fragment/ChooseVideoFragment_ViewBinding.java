/*
 * Fills ChooseVideoFragment's recyclerView from the rv view inside the given source view. Its
 * unbind nulls that field once and throws on any later call.
 */
package com.ralraro.imageeditking.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.imageeditking.R;

/**
 * Butter Knife binding for ChooseVideoFragment: fills its annotated fields.
 */
public class ChooseVideoFragment_ViewBinding implements Unbinder {
  private ChooseVideoFragment target;

  public ChooseVideoFragment_ViewBinding(final ChooseVideoFragment target, View source) {
    this.target = target;

    // A missing rv id or a view of another type stops binding here with IllegalStateException.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
