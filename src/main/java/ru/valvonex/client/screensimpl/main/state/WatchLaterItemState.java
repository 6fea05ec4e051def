/*
 * Builds the display state for one watch-later content item: the content constructor copies id and
 * title, derives the poster URL, a one-genre subtitle, duration and restriction details and a paid
 * badge type through helper utilities, while the empty constructor leaves every field unset.
 */
package ru.valvonex.client.screensimpl.main.state;

import ru.valvonex.client.screens.adapter.ItemScreenState;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.client.utils.databinding.BindingBroadPosterBlockUtils;
import ru.valvonex.models.content.IContent;
import ru.valvonex.processor.Value;
import ru.valvonex.tools.StringResourceWrapper;

public final class WatchLaterItemState extends ItemScreenState {
    @Value
    public String imageUrl;
    @Value
    public CharSequence title;
    @Value
    public CharSequence subtitle;
    @Value
    public CharSequence details;
    @Value
    public BindingBroadPosterBlockUtils.PaidType paidType;

    public WatchLaterItemState() {}

    public WatchLaterItemState(IContent content, StringResourceWrapper resourcesWrapper, boolean hasUserActiveSubscription) {
        id = content.getId();
        title = content.getContentTitle();
        imageUrl = PosterUtils.getContentPosterUrl(content);
        subtitle = ContentUtils.getMetaInfoWithOneGenreString(resourcesWrapper, content);
        details = ContentUtils.getDurationAndRestrictText(resourcesWrapper, content);
        // The subscription flag feeds only the paid type; every other field comes from the content
        // and resources alone.
        paidType = BindingBroadPosterBlockUtils.getContentBindingPaidType(content, hasUserActiveSubscription);
    }

    @Override
    public int compareTo(ItemScreenState another) {
        // A sum of differences, not a lexicographic order: zero only when the id gap and style gap
        // cancel, and a null paid type counts as 0; ids 5 and 5 with styles 2 and 0 give 2, and
        // the cast throws for any other subclass.
        return id - another.id
                + (paidType != null ? paidType.style_2 : 0) - (((WatchLaterItemState) another).paidType != null ? ((WatchLaterItemState) another).paidType.style_2 : 0);
    }
}
