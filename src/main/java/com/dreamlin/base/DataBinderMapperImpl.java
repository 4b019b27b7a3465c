/*
 * Resolves views from the loading layout to LoadingBindingImpl by layout id and root tag, and
 * returns null for any other layout, so a merged mapper can ask other mappers.
 */
package com.dreamlin.base;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dreamlin.base.databinding.LoadingBindingImpl;

/**
 * Maps the base module's one data-binding layout, loading, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == com.galtavex.zmcash.R.layout.loading) {
      final Object tag = view.getTag();
      if (tag == null) {
        // A loading view without a tag cannot be matched, so this fails loudly instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/loading_0".equals(tag)) {
        return new LoadingBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for loading is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This module has no multi-root layouts, so an array of views never binds here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/loading_0".equals(tag) ? com.galtavex.zmcash.R.layout.loading : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 (_all) has a name, because this module declares no variables.
    return localId == 0 ? "_all" : null;
  }
}
