/*
 * Wraps one list of cards with a collection type for the expandable card list; the type picks the
 * group's view type and header, and every group starts expanded.
 */
package ru.valvonex.client.material.viewmodel.myivi.adapters;

import java.util.List;

import ru.valvonex.client.view.widget.ExpandableRecyclerAdapter;
import ru.valvonex.models.user.CreditCard;

public final class MyCardsAdapterItem implements ExpandableRecyclerAdapter.Parent<CreditCard> {
    public static final int COLLECTION_TYPE_BOUND_CARDS = 11;
    public static final int COLLECTION_TYPE_MY_CARDS = 10;
    final int mCollectionType;
    private final List<CreditCard> mCards;

    public MyCardsAdapterItem(final List<CreditCard> cards, final int collectionType) {
        // Stored as given, not copied, so later changes to the list show through getChildList.
        mCards = cards;
        mCollectionType = collectionType;
    }

    @Override
    public final boolean isInitiallyExpanded() {
        return true;
    }

    @Override
    public final List<CreditCard> getChildList() {
        return mCards;
    }

}
