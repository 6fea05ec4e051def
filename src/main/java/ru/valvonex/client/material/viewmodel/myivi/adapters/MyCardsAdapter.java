/*
 * Drives a two-level list of cards. The presenter's data becomes the parent groups, each a
 * MyCardsAdapterItem whose collection type also serves as its view type, and each group's cards
 * become child rows. Parents render as a plain text header, titled for bound cards and left blank
 * as a spacer for the other group. Child rows bind a card through CardHelper and send add-card
 * taps and delete taps (by card id) to the presenter.
 */
package ru.valvonex.client.material.viewmodel.myivi.adapters;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.MyCardsListItemBinding;
import ru.valvonex.client.material.presenter.myivi.MyCardsPresenter;
import ru.valvonex.client.utils.CardHelper;
import ru.valvonex.client.view.widget.ExpandableRecyclerAdapter;
import ru.valvonex.models.user.CreditCard;

public final class MyCardsAdapter extends ExpandableRecyclerAdapter {

    final MyCardsPresenter mPresenter;

    public MyCardsAdapter(final MyCardsPresenter presenter) {
        //noinspection unchecked
        super(presenter.getData());
        mPresenter = presenter;
    }

    @Override
    public final boolean isParentViewType(final int viewType) {
        // Only the two collection-type values, 10 and 11, count as parent rows; every other view
        // type is handled as a child card.
        return viewType == MyCardsAdapterItem.COLLECTION_TYPE_MY_CARDS ||
                viewType == MyCardsAdapterItem.COLLECTION_TYPE_BOUND_CARDS;
    }

    @Override
    public final int getParentViewType(final int parentPosition) {
        return mParentList.get(parentPosition).mCollectionType;
    }

    @Override
    public final ParentViewHolder onCreateParentViewHolder(final ViewGroup parentViewGroup,
                                                           final int viewType) {
        // Inflated with a null root, so layout attributes on the header's root element are not
        // applied, unlike the child rows, which are inflated against their parent without being
        // attached.
        final View view = View.inflate(parentViewGroup.getContext(), R.layout.my_cards_header, null);
        return new TitleViewHolder(view);
    }

    @Override
    public final ChildViewHolder onCreateChildViewHolder(final ViewGroup childViewGroup,
                                                         final int viewType) {
        final View inflate = LayoutInflater.from(childViewGroup.getContext())
                .inflate(R.layout.my_cards_list_item, childViewGroup, false);
        // DataBindingUtil.bind attaches the generated binding to the already inflated view, and
        // the holder keeps that binding to reach its child views.
        final MyCardsListItemBinding binding = DataBindingUtil.bind(inflate);
        return new CardViewHolder(binding);
    }

    @Override
    public final void onBindParentViewHolder(final ParentViewHolder parentViewHolder,
                                             final int position, final Parent parentListItem) {
        final TitleViewHolder titleViewHolder = (TitleViewHolder) parentViewHolder;
        switch (((MyCardsAdapterItem)parentListItem).mCollectionType){
            case MyCardsAdapterItem.COLLECTION_TYPE_BOUND_CARDS:
                titleViewHolder.title.setText(R.string.my_cards_bound_title);
                break;
            case MyCardsAdapterItem.COLLECTION_TYPE_MY_CARDS:
                // The my-cards group gets no title; its header is sized to the splitter height so
                // it acts as a gap between groups.
                titleViewHolder.title.setHeight(titleViewHolder.title.getContext()
                        .getResources()
                        .getDimensionPixelSize(R.dimen.splitter_height));
                // falls through to clear the title text
            default:
                titleViewHolder.title.setText("");
        }

    }


    @Override
    public final void onBindChildViewHolder(final ChildViewHolder childViewHolder,
                                            final int parentPosition, final int position,
                                            @Nullable final Object childListItem) {
        final CardViewHolder cardViewHolder = (CardViewHolder) childViewHolder;
        final CreditCard creditCard = ((CreditCard) childListItem);
        CardHelper.bindCardWithBankName(cardViewHolder.cardItemBinding.creditCard, creditCard, v -> mPresenter.onAddCardClick());
        // A null child still goes through CardHelper with the add-card callback but gets no delete
        // button. A real card tags the button with its id, so a tap deletes whichever card was
        // bound last.
        if (creditCard == null) {
            cardViewHolder.cardItemBinding.deleteCard.setVisibility(View.GONE);
        } else {
            cardViewHolder.cardItemBinding.deleteCard.setVisibility(View.VISIBLE);
            cardViewHolder.cardItemBinding.deleteCard.setTag(creditCard.cardId);
            cardViewHolder.cardItemBinding.deleteCard.setOnClickListener(v -> mPresenter.onDeleteCardClick(((Long) v.getTag())));
        }
    }

    public static final class CardViewHolder extends ExpandableRecyclerAdapter.ChildViewHolder {

        private final MyCardsListItemBinding cardItemBinding;

        private CardViewHolder(MyCardsListItemBinding itemView) {
            super(itemView.mRoot);
            cardItemBinding = itemView;
        }
    }


    public static final class TitleViewHolder extends ExpandableRecyclerAdapter.ParentViewHolder {
        public final TextView title;

        private TitleViewHolder(final View itemView) {
            super(itemView);
            // The header layout's root must be a TextView for this cast to succeed.
            title = (TextView) itemView;
        }

        @Override
        public final boolean shouldItemViewClickToggleExpansion() {
            return false;
        }
    }
}
