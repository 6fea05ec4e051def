/*
 * Base for content button click events; keeps the title each subclass passes in.
 */
package ru.valvonex.client.screensimpl.fadedcontent.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public abstract class BaseContentButtonEvent extends ScreenEvent {

    public final String title;

    public BaseContentButtonEvent(final String title, boolean isWatchContent) {
        this.title = title;
    }
}
