/*
 * Item state for one tile of a collection row, built from any IContent plus a flag for an active
 * user subscription; that flag feeds the paid badge type. crateWatchAllItem builds a separate tile
 * that sets only isWatchAllItem and leaves the content fields empty. compareTo combines the id
 * difference with the difference in paid style.
 */
package ru.valvonex.client.screensimpl.main.state;

import ru.valvonex.client.screens.adapter.ItemScreenState;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.client.utils.databinding.BindingSlimPosterBlockUtils;
import ru.valvonex.models.content.IContent;
import ru.valvonex.processor.Value;

public final class CollectionItemState extends ItemScreenState {
    @Value
    public CharSequence title;
    @Value
    public String imageUrl;
    @Value
    public BindingSlimPosterBlockUtils.PaidType paidType;
    @Value
    public boolean isWatchAllItem;
    /**
     * Stays -1 when the state is made through the empty constructor, as the watch-all item is.
     * Otherwise the constructor replaces it with the content's restrict value.
     */
    @Value
    public int ageRating = -1;

    public CollectionItemState() {
    }

    public CollectionItemState(IContent collectionItem, boolean hasUserActiveSubscription) {
        id = collectionItem.getId();
        title = collectionItem.getContentTitle();
        imageUrl = PosterUtils.getContentPosterUrl(collectionItem);
        ageRating = collectionItem.getRestrict();
        paidType = BindingSlimPosterBlockUtils.getContentBindingPaidType(collectionItem, hasUserActiveSubscription);
        isWatchAllItem = false;
    }

    public static CollectionItemState crateWatchAllItem() {
        final CollectionItemState block = new CollectionItemState();
        block.isWatchAllItem = true;
        return block;
    }

    @Override
    public final int compareTo(ItemScreenState contest) {
        // The argument must be a CollectionItemState, or the cast below throws. A null paidType
        // counts as style 0. Example: ids 7 and 3 with styles 2 and 0 give (7 - 3) + (2 - 0) = 6.
        int result = id - contest.id;
        int thisType = this.paidType != null ? this.paidType.style_2 : 0;
        int contestType = ((CollectionItemState) contest).paidType != null
                ? ((CollectionItemState) contest).paidType.style_2 : 0;
        return result + (thisType - contestType);
    }
}
