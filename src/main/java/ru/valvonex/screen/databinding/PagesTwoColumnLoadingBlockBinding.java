/*
 * Base binding for the loading variant of the two-column block; it exposes the loadingList
 * recycler as its only field and has no variables.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitStub;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class PagesTwoColumnLoadingBlockBinding extends ViewDataBinding {
  public final UiKitRecyclerView loadingList;

  public PagesTwoColumnLoadingBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitRecyclerView loadingList, UiKitStub tvChannelListUiContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingList = loadingList;
  }
}
