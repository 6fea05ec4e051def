/*
 * Reports that the episodes tab switched to a position, together with which season buttons are
 * visible.
 */
package ru.valvonex.client.screensimpl.content.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class EpisodesTabChangedEvent extends ScreenEvent {
    public int position;
    /**
     * Flag for the whole season button group; the two flags below cover the first and second
     * buttons separately.
     */
    public boolean isSeasonButtonsVisible;
    public boolean isFirstSeasonButtonVisible;
    public boolean isSecondSeasonButtonVisible;

    public EpisodesTabChangedEvent(int position, boolean isSeasonButtonsVisible, boolean isFirstSeasonButtonVisible, boolean isSecondSeasonButtonVisible) {
        this.position = position;
        this.isSeasonButtonsVisible = isSeasonButtonsVisible;

        this.isFirstSeasonButtonVisible = isFirstSeasonButtonVisible;
        this.isSecondSeasonButtonVisible = isSecondSeasonButtonVisible;
    }
}
