/*
 * Shows credit cards in a RecyclerView, asking the presenter for the item count and for each card
 * by position, and reporting card taps (by position) and add-card taps back to the same presenter.
 * View holders and the layout come from the base adapter; this class only fills them.
 */
package ru.valvonex.client.material.viewmodel.myivi.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.CardListItemBinding;
import ru.valvonex.client.material.presenterimpl.myivi.BaseCardSelectPresenterImpl;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.client.utils.CardHelper;
import ru.valvonex.models.user.CreditCard;

public final class CardAdapter extends BasePresentableAdapter<BaseCardSelectPresenterImpl, CardListItemBinding> {
    public CardAdapter(final BaseCardSelectPresenterImpl presenter) {
        super(presenter);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.card_list_item;
    }

    @Override
    public final BindingViewHolder<CardListItemBinding> onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because holders are built by the base class's onCreateViewHolder, which
        // this adapter passes through unchanged.
        @SuppressWarnings("unchecked") final BindingViewHolder<CardListItemBinding> cardListItemBinding = (BindingViewHolder<CardListItemBinding>)holder;
        final CreditCard cardInfo = mPresenter.getCardInfo(position);
        CardHelper.bindCardWithBankName(cardListItemBinding.LayoutBinding, cardInfo, v -> mPresenter.onAddCardClick());
        // The position goes into the view's tag rather than into the lambda, so the listener reads
        // whatever position the holder was last bound to.
        cardListItemBinding.LayoutBinding.creditCard.card.setTag(position);
        cardListItemBinding.LayoutBinding.creditCard.card.setOnClickListener(
                v -> mPresenter.onCardClick((Integer) v.getTag()));
    }

    @Override
    public final int getItemCount() {
        return mPresenter.getCardCount();
    }
}
