/*
 * A tab page for the catalog that passes its context, key and adapter unchanged to the shared
 * recycler tab page base. It supplies that base with the catalog layout id and with the recycler
 * view found in that layout's binding.
 */
package ru.valvonex.client.screensimpl.main.tabs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import ru.valvonex.client.screens.tabs.BaseRecyclerTabPage;
import ru.valvonex.screencatalog.R;
import ru.valvonex.screencatalog.databinding.CatalogTabPageLayoutBinding;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public final class CatalogTabPage extends BaseRecyclerTabPage<CatalogTabPageLayoutBinding> {
    public CatalogTabPage(Context context, String key, RecyclerView.Adapter adapter) {
        super(context, key, adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.catalog_tab_page_layout;
    }

    @Override
    public UiKitRecyclerView provideRecyclerView() {
        // This reads mLayoutBinding, so it gives a usable view only after the base class has
        // inflated the layout.
        return mLayoutBinding.catalogRecyclerView;
    }
}
