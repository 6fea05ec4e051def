/*
 * Builds the search-result item state for one video from a CardlistContent, through create only.
 */
package ru.valvonex.client.screensimpl.searchresult.state;

import ru.valvonex.client.screens.adapter.ItemScreenState;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.client.utils.databinding.BindingSlimPosterBlockUtils;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.processor.Value;

public final class VideoItemState extends ItemScreenState {
    @Value
    public String title = "title";
    @Value
    public String imgUrl;
    @Value
    public BindingSlimPosterBlockUtils.PaidType paidType;
    @Value
    public long uniqueId = -1;
    @Value
    public int restrict;

    private VideoItemState(int id) {
        // Passes the content id and 1 to ItemScreenState, where PersonItemState passes 0.
        super(id, 1);
    }

    public static VideoItemState create(CardlistContent content, boolean hasUserActiveSubscription) {
        VideoItemState contentItem = new VideoItemState(content.id);
        contentItem.title = content.title;
        // paidType depends on whether the user has an active subscription and is fixed when the
        // item is built.
        contentItem.paidType = BindingSlimPosterBlockUtils.getContentBindingPaidType(content, hasUserActiveSubscription);
        contentItem.imgUrl = PosterUtils.getContentPosterUrl(content);
        // Mixes the kind into the id so two contents that share an id but differ in kind get
        // different keys; for example, id 100 with kind 2 gives 100 + 62 = 162. The sum is
        // computed in int and only then widened to long.
        contentItem.uniqueId = content.id + content.kind * 31;
        contentItem.restrict = content.getRestrict();
        return contentItem;
    }
}
