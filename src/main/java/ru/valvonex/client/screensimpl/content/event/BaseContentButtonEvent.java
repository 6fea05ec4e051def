/*
 * Common base for content-screen button clicks, holding the button title and whether the click
 * came from the first button.
 */
package ru.valvonex.client.screensimpl.content.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public abstract class BaseContentButtonEvent extends ScreenEvent {
    public final String title;
    /**
     * Each subclass passes a fixed value: true for first-season and watch clicks, false for
     * second-season and watch-with-ads clicks.
     */
    public final boolean isFirstButtonClick;

    public BaseContentButtonEvent(String title, boolean isFirstButtonClick) {
        this.title = title;
        this.isFirstButtonClick = isFirstButtonClick;
    }
}
