/*
 * Holds the single recycler view of a catalog tab page, set once through the constructor from the
 * views the subclass finds.
 */
package ru.valvonex.screencatalog.databinding;

import android.view.View;

public abstract class CatalogTabPageLayoutBinding extends androidx.databinding.ViewDataBinding  {

    public final ru.valvonex.uikit.recycler.UiKitRecyclerView catalogRecyclerView;

  protected CatalogTabPageLayoutBinding(Object _bindingComponent, View _root,
            ru.valvonex.uikit.recycler.UiKitRecyclerView catalogRecyclerView) {
        super(_bindingComponent, _root, 0);
        this.catalogRecyclerView = catalogRecyclerView;
    }

}
