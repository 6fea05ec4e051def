/*
 * Supplies bank-card rows for the payment method list. Every item gets the same layout view type,
 * and each row is bound by a BankCardHolder built over the inflated binding. Rows are identified
 * by the item's card id. The constructor only passes the subscription provider to the base
 * adapter.
 */
package ru.valvonex.client.screensimpl.paymentmethodlist.adapter;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screensimpl.paymentmethodlist.holders.BankCardHolder;
import ru.valvonex.client.viewmodel.CustomRecyclerViewType;
import ru.valvonex.models.screen.state.PaymentMethodListItemState;
import ru.valvonex.screenpaymentmethodlist.R;
import ru.valvonex.screenpaymentmethodlist.databinding.PaymentMethodListBankCardBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public class BankCardAdapter extends BaseSubscriableAdapter<PaymentMethodListItemState, PaymentMethodListBankCardBinding, BankCardHolder> {

    public BankCardAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(autoSubscriptionProvider);
    }

    @Override
    public LayoutBindingViewHolder createLayoutBindingViewHolder(RecyclerViewType viewType,
                                                                  ViewDataBinding itemBinding) {
        // The cast relies on getItemRecyclerViewType naming the bank card layout for every
        // position, so each inflated binding is that layout's binding.
        return new BankCardHolder((PaymentMethodListBankCardBinding) itemBinding);
    }

    @Override
    public RecyclerViewType getItemRecyclerViewType(int position, PaymentMethodListItemState item, PaymentMethodListItemState[] items) {
        // Position and item are ignored, so the list has one row kind, with 0 as the second
        // argument for all of them.
        return new CustomRecyclerViewType(R.layout.payment_method_list_bank_card, 0);
    }

    @Override
    public long getUniqueItemId(int position, PaymentMethodListItemState item, PaymentMethodListItemState[] items) {
        // The stable row id is the card id, the same value the holder puts into
        // BankCardClickEvent; two items with equal card ids would share a row id.
        return item.cardState.id;
    }
}
