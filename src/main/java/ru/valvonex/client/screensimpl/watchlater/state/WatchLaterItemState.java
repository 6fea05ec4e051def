/*
 * Holds the display values of one watch-later list row. The content constructor derives each field
 * from an IContent through poster, content and binding helpers. The empty constructor keeps
 * defaults so WatchLaterRecyclerState can fill in a preloading placeholder row by hand.
 */
package ru.valvonex.client.screensimpl.watchlater.state;

import ru.valvonex.models.screen.state.WatchLaterRecyclerState;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.client.utils.databinding.BindingBroadPosterBlockUtils;
import ru.valvonex.models.content.IContent;
import ru.valvonex.processor.Value;
import ru.valvonex.tools.StringResourceWrapper;

public final class WatchLaterItemState extends ScreenState {

    @Value public int uniqueId;
    @Value public String imageUrl;
    @Value public CharSequence title;
    @Value public CharSequence subtitle;
    @Value public CharSequence details;
    @Value public BindingBroadPosterBlockUtils.PaidType paidType;
    @Value public boolean isEnabled;
    @Value public boolean isPreloading;

    /**
     * Used for the placeholder row; the caller then sets uniqueId and isPreloading.
     */
    public WatchLaterItemState() {
    }

    /**
     * hasActiveSubscription only affects the paid-type badge, while isEnabled is stored as given.
     */
    public WatchLaterItemState(IContent content, StringResourceWrapper resourcesWrapper, boolean hasActiveSubscription, boolean isEnabled) {
        uniqueId = content.getId();
        title = content.getContentTitle();
        imageUrl = PosterUtils.getContentPosterUrl(content);
        subtitle = ContentUtils.getMetaInfoWithOneGenreString(resourcesWrapper, content);
        details = ContentUtils.getDurationAndRestrictText(resourcesWrapper, content);
        paidType = BindingBroadPosterBlockUtils.getContentBindingPaidType(content, hasActiveSubscription);
        this.isEnabled = isEnabled;
        isPreloading = false;
    }
}
