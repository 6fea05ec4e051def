/*
 * Shows one season tab of the serial download-start screen: a titled page with an episode list and
 * a button that asks for that season's download. The overrides supply TitledRecyclerTabPage with
 * the layout, the episode adapter, the list view and the state binding. The page index given at
 * construction ties the button's event to this tab.
 */
package ru.valvonex.client.screensimpl.downloadstartserial.page;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.pages.TitledRecyclerTabPage;
import ru.valvonex.client.screensimpl.downloadstartserial.adapter.DownloadStartSerialEpisodeAdapter;
import ru.valvonex.client.screensimpl.downloadstartserial.event.GoDownloadSeasonEvent;
import ru.valvonex.models.screen.state.DownloadStartSerialTabState;
import ru.valvonex.models.screen.state.TabScreenState;
import ru.valvonex.screendownloadstartserial.R;
import ru.valvonex.screendownloadstartserial.databinding.DownloadStartSerialTabLayoutBinding;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class DownloadStartSerialTabPage extends TitledRecyclerTabPage<DownloadStartSerialTabState, DownloadStartSerialTabLayoutBinding> {

    public DownloadStartSerialTabPage(Context context, DownloadStartSerialTabState state, BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider,
            int pageIndex) {
        // The binding used below is an inherited field, so it must already be set when this call
        // returns; the listener cannot be attached earlier.
        super(context, state, autoSubscriptionProvider, pageIndex);

        // The season's download is asked for on this page's own subscription (page class plus
        // index), which the presenter reads as GoDownloadSeasonEvent.
        mLayoutBinding.button.setOnClickListener(v -> autoSubscriptionProvider.provide(getClass().toString() + pageIndex)
                .fireEvent(new GoDownloadSeasonEvent(pageIndex)));
    }

    @Override
    public final void applyTabState(ViewDataBinding layoutBinding, TabScreenState tabScreenState) {
        // The layoutBinding argument is ignored and the page's own binding gets the state. The
        // cast throws ClassCastException if any TabScreenState other than
        // DownloadStartSerialTabState arrives.
        mLayoutBinding.setState((DownloadStartSerialTabState) tabScreenState);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.download_start_serial_tab_layout;
    }

    @Override
    public final RecyclerView.Adapter createAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider, int pageIndex) {
        // The method's own arguments are used rather than the constructor's, so the caller decides
        // which provider and index the adapter sees.
        return new DownloadStartSerialEpisodeAdapter(autoSubscriptionProvider, pageIndex);
    }

    @Override
    public final UiKitRecyclerView provideRecyclerView() {
        // The list lives in the same inflated layout as the button, under the recyclerEpisodes id.
        return mLayoutBinding.recyclerEpisodes;
    }
}
