/*
 * Shows an episodes list as one tab of a titled recycler tab page by overriding the base page's
 * hooks: createAdapter supplies the list adapter, getLayoutId names the layout,
 * provideRecyclerView hands back the list view from the inherited binding, and applyTabState
 * writes this tab's state into that binding. The tab adds no fields and no state of its own.
 */
package ru.valvonex.client.screensimpl.content.tab;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.UniversalAdapter;
import ru.valvonex.client.screens.pages.TitledRecyclerTabPage;
import ru.valvonex.client.screensimpl.content.adapter.EpisodesItemStateSection;
import ru.valvonex.client.screensimpl.content.adapter.UpcomingEpisodesItemStateSection;
import ru.valvonex.models.screen.state.EpisodesTabState;
import ru.valvonex.models.screen.state.TabScreenState;
import ru.valvonex.screencontent.R;
import ru.valvonex.screencontent.databinding.EpisodesTabLayoutBinding;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class EpisodesTab extends TitledRecyclerTabPage<EpisodesTabState, EpisodesTabLayoutBinding> {

    /**
     * Passes every argument straight to the base page, so the tab state and padding are handled
     * there.
     */
    public EpisodesTab(Context context, EpisodesTabState tabState, BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider, int contentPadding) {
        super(context, tabState, autoSubscriptionProvider, contentPadding);
    }

    /**
     * Returns a single UniversalAdapter with two sections added, regular episodes first and
     * upcoming episodes second, so both kinds of item can share one list.
     */
    @Override
    public RecyclerView.Adapter createAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider, int contentPadding) {
        final UniversalAdapter universalAdapter = new UniversalAdapter(autoSubscriptionProvider);
        universalAdapter.addSection(new EpisodesItemStateSection());
        universalAdapter.addSection(new UpcomingEpisodesItemStateSection());
        return universalAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.episodes_tab_layout;
    }

    /**
     * Reads the list from the inherited mLayoutBinding, so it only yields a view once that binding
     * holds the inflated episodes_tab_layout.
     */
    @Override
    public UiKitRecyclerView provideRecyclerView() {
        return mLayoutBinding.episodesRecycler;
    }

    /**
     * Both casts throw ClassCastException if a binding or state of any other type arrives.
     */
    @Override
    public void applyTabState(ViewDataBinding layoutBinding, TabScreenState tabState) {
        // The whole state object goes to the binding, and the layout expressions read their values
        // from it. The base hands in its own binding and this tab's state.
        ((EpisodesTabLayoutBinding) layoutBinding).setState((EpisodesTabState) tabState);
    }
}
