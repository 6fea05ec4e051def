/*
 * Adapts an array of SuggestItemState rows for a recycler list, where every row uses the
 * suggest_item layout and the view type passed to the constructor decides which holder binds it. A
 * type of 1 gives a SuggestItemHolder, and any other value gives a DefaultSearchHolder over the
 * same SuggestItemBinding. Row ids come straight from each state's id field.
 */
package ru.valvonex.client.screensimpl.basesearch.adapters;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.basesearch.holders.SuggestItemHolder;
import ru.valvonex.client.screensimpl.search.holders.DefaultSearchHolder;
import ru.valvonex.client.screensimpl.search.state.SuggestItemState;
import ru.valvonex.client.viewmodel.CustomRecyclerViewType;
import ru.valvonex.screensearch.R;
import ru.valvonex.screensearch.databinding.SuggestItemBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

/**
 * Адаптер для suggest списка. Позволяет указать тип байндинга (через {@link #mType}).
 *
 * @see SuggestItemState
 */
public final class SearchSuggestAdapter
        extends BaseSubscriableAdapter<SuggestItemState, SuggestItemBinding, SubscribableScreenViewHolder<SuggestItemBinding, SuggestItemState>> {

    /**
     * View type stamped on every row, fixed per adapter instance, so all rows of one list get the
     * same holder kind.
     */
    private final int mType;

    @Override
    public RecyclerViewType getItemRecyclerViewType(int position, SuggestItemState item, SuggestItemState[] items) {
        return new CustomRecyclerViewType(R.layout.suggest_item, mType);
    }

    @Override
    public LayoutBindingViewHolder createLayoutBindingViewHolder(RecyclerViewType type, ViewDataBinding rawBinding) {
        final SuggestItemBinding binding = (SuggestItemBinding) rawBinding;
        // Only 1 selects SuggestItemHolder; for example, an adapter built with type 2 binds every
        // row with DefaultSearchHolder.
        if (type.getViewType() == 1) {
            return new SuggestItemHolder(binding);
        } else {
            return new DefaultSearchHolder(binding);
        }
    }

    @Override
    public long getUniqueItemId(int position, SuggestItemState item, SuggestItemState[] items) {
        // The row id is the state's own id, so rows are only as distinct as the ids their states
        // carry.
        return item.id;
    }

    public SearchSuggestAdapter(BaseScreen.AutoSubscriptionProvider screen,  int type) {
        super(screen);
        this.mType = type;
    }
}
