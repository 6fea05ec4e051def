/*
 * Holds the single recycler view of the search catalog page, which is also the layout's root; the
 * layout has no binding variables.
 */
package ru.valvonex.screensearchcatalog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class SearchCatalogPageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitRecyclerView recycler;

  public SearchCatalogPageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitRecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }
}
