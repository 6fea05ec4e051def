/*
 * Abstract view binding for a loading grid whose root view is a single UiKitRecyclerView, kept in
 * the final loadingList field set by the subclass constructor.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class ModernPagesGridLoadingBlockBinding extends ViewDataBinding {
  @NonNull
  public final UiKitRecyclerView loadingList;

  public ModernPagesGridLoadingBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitRecyclerView loadingList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingList = loadingList;
  }
}
