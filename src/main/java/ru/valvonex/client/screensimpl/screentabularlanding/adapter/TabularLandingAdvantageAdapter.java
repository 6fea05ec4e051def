/*
 * Adapts an array of advantage states into list rows that all use one advantage layout and are
 * built by the advantage holder. The adapter decides only the row type, the holder and the stable
 * item id. Binding and subscriptions come from the base class, using the provider passed in.
 */
package ru.valvonex.client.screensimpl.screentabularlanding.adapter;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screensimpl.screentabularlanding.holder.TabularLandingAdvantageHolder;
import ru.valvonex.client.viewmodel.CustomRecyclerViewType;
import ru.valvonex.models.screen.state.TabularLandingAdvantageState;
import ru.valvonex.screentabularlanding.R;
import ru.valvonex.screentabularlanding.databinding.TabularLandingAdvantageLayoutBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public class TabularLandingAdvantageAdapter extends BaseSubscriableAdapter<TabularLandingAdvantageState, TabularLandingAdvantageLayoutBinding, TabularLandingAdvantageHolder> {
    public TabularLandingAdvantageAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(autoSubscriptionProvider);
    }

    @Override
    public LayoutBindingViewHolder createLayoutBindingViewHolder(RecyclerViewType viewType, ViewDataBinding viewBinding) {
        // The cast holds because the only view type this adapter reports is the advantage layout,
        // so every binding it receives was inflated from that layout.
        return new TabularLandingAdvantageHolder((TabularLandingAdvantageLayoutBinding) viewBinding);
    }

    @Override
    public RecyclerViewType getItemRecyclerViewType(int position, TabularLandingAdvantageState item, TabularLandingAdvantageState[] fullData) {
        // Every position returns the same layout with sub-type 0, so all rows share a single view
        // type and any holder can be reused for any item.
        return new CustomRecyclerViewType(R.layout.tabular_landing_advantage_layout, 0);
    }

    @Override
    public long getUniqueItemId(int position, TabularLandingAdvantageState item, TabularLandingAdvantageState[] fullData) {
        // The id comes straight from the state, so two states with equal ids report the same item
        // id.
        return item.id;
    }
}
