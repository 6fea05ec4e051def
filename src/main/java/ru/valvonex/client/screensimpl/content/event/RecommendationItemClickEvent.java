/*
 * Screen event that carries the int position of a clicked recommendation item, set at
 * construction.
 */
package ru.valvonex.client.screensimpl.content.event;

import ru.valvonex.client.screens.event.ScreenEvent;

public class RecommendationItemClickEvent extends ScreenEvent {
    public int position;

    public RecommendationItemClickEvent(final int position) {
        this.position = position;
    }
}
