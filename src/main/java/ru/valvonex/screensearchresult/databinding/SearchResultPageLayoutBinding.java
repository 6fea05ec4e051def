/*
 * Base binding for the search result page layout, exposing its single list view to callers.
 */
package ru.valvonex.screensearchresult.databinding;

import android.view.View;

public abstract class SearchResultPageLayoutBinding extends androidx.databinding.ViewDataBinding {
  public final ru.valvonex.uikit.recycler.UiKitRecyclerView rvContent;

  protected SearchResultPageLayoutBinding(Object _bindingComponent, View _root,
      ru.valvonex.uikit.recycler.UiKitRecyclerView rvContent) {
    super(_bindingComponent, _root, 0);
    this.rvContent = rvContent;
  }
}
