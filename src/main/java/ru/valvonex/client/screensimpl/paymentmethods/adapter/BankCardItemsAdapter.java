/*
 * Supplies a RecyclerView adapter for a list of bank-card rows. For each row it creates a
 * BankCardItemHolder around that row's binding, assigns one fixed view type, and uses the card's
 * own id as the row id. Because every position reports the same layout, the holder factory can
 * cast each binding it receives to BankCardItemBinding.
 */
package ru.valvonex.client.screensimpl.paymentmethods.adapter;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screensimpl.paymentmethods.holders.BankCardItemHolder;
import ru.valvonex.client.viewmodel.CustomRecyclerViewType;
import ru.valvonex.uikit.recycler.RecyclerViewType;
import ru.valvonex.models.screen.state.BankCardItemState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screenpaymentmethods.R;
import ru.valvonex.screenpaymentmethods.databinding.BankCardItemBinding;

public final class BankCardItemsAdapter extends BaseSubscriableAdapter{
    public BankCardItemsAdapter(final BaseScreen.AutoSubscriptionProvider autoSubscription) {
        super(autoSubscription);
    }

    @Override
    public LayoutBindingViewHolder createLayoutBindingViewHolder(final RecyclerViewType recyclerViewType, final ViewDataBinding binding) {
        return new BankCardItemHolder((BankCardItemBinding) binding);
    }

    @Override
    public RecyclerViewType getItemRecyclerViewType(final int position, final ScreenState item, final ScreenState[] items) {
        // Every position gets the same layout and sub-type 0, so the item, position and array are
        // ignored and only one kind of holder is ever created.
        return new CustomRecyclerViewType(R.layout.bank_card_item, 0);
    }

    @Override
    public long getUniqueItemId(final int position, final ScreenState item, final ScreenState[] items) {
        // Assumes every item is a BankCardItemState; any other ScreenState subtype throws
        // ClassCastException here rather than falling back to the position.
        return ((BankCardItemState) item).cardState.id;
    }
}
