/*
 * Binds one catalog-serial tab of the downloads screen to its layout by supplying the layout
 * resource, a DownloadsCatalogSerialAdapter for the list and the recycler view held by the
 * binding, while the TitledRecyclerTabPage superclass decides when these hooks are called. Tab
 * state reaches the layout through applyTabState, which hands it to the binding's state variable.
 */
package ru.valvonex.client.screensimpl.downloadscatalogserial.page;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.pages.TitledRecyclerTabPage;
import ru.valvonex.client.screensimpl.R;
import ru.valvonex.client.screensimpl.downloadscatalogserial.adapter.DownloadsCatalogSerialAdapter;
import ru.valvonex.models.screen.state.CatalogSerialTab;
import ru.valvonex.models.screen.state.TabScreenState;
import ru.valvonex.screendownloadscatalogserial.databinding.DownloadsCatalogSerialScreenTabLayoutBinding;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class DownloadsCatalogSerialTabPage
        extends TitledRecyclerTabPage<CatalogSerialTab, DownloadsCatalogSerialScreenTabLayoutBinding> {

    public DownloadsCatalogSerialTabPage(Context context,
                                         CatalogSerialTab tabState,
                                         BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider,
                                         int id) {
        super(context, tabState, autoSubscriptionProvider, id);
        // Hands the same state to setTabState only after super returns, since Java requires the
        // superclass constructor to run first.
        setTabState(tabState);
    }

    @Override
    public final void applyTabState(ViewDataBinding binding, TabScreenState tabState) {
        // Casts without a check, so a TabScreenState of any other type throws ClassCastException
        // here.
        mLayoutBinding.setState((CatalogSerialTab) tabState);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.downloads_catalog_serial_screen_tab_layout;
    }

    @Override
    public final RecyclerView.Adapter createAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider, int contentId) {
        return new DownloadsCatalogSerialAdapter(autoSubscriptionProvider, contentId);
    }

    @Override
    public final UiKitRecyclerView provideRecyclerView() {
        return mLayoutBinding.recycler;
    }
}
