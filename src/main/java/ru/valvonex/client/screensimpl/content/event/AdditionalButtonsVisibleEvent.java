/*
 * Screen event saying which extra buttons on the content screen are visible. Three flags are fixed
 * at construction, and two mutable flags can be filled in afterwards.
 */
package ru.valvonex.client.screensimpl.content.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class AdditionalButtonsVisibleEvent extends ScreenEvent {
    public final boolean isFavouriteVisible;
    public final boolean isDownloadVisible;
    public final boolean isUpcomingVisible;
    /**
     * The constructor does not set this, so it stays false until it is assigned.
     */
    public boolean isAddToFavourite;
    public boolean isSubscribeToNewSeries;

    public AdditionalButtonsVisibleEvent(boolean isFavouriteVisible, boolean isDownloadVisible, boolean isUpcomingVisible) {
        this.isFavouriteVisible = isFavouriteVisible;
        this.isDownloadVisible = isDownloadVisible;
        this.isUpcomingVisible = isUpcomingVisible;
    }
}
