/*
 * Screen event telling which of the favourite, download and upcoming buttons are visible; those
 * three are fixed at construction.
 */
package ru.valvonex.client.screensimpl.fadedcontent.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class AdditionalButtonsVisibleEvent extends ScreenEvent {
    public final boolean isFavouriteVisible;
    public final boolean isDownloadVisible;
    public final boolean isUpcomingVisible;
    /**
     * These two flags are not set by the constructor and stay false until assigned.
     */
    public boolean isAddToFavourite;
    public boolean isSubscribeToNewSeries;

    public AdditionalButtonsVisibleEvent(boolean isFavourite, boolean isDownload, boolean isUpcomingVisible) {
        isFavouriteVisible = isFavourite;
        isDownloadVisible = isDownload;
        this.isUpcomingVisible = isUpcomingVisible;
    }
}
