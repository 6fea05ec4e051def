/*
 * Watch click that passes true as the first-button flag, like the first season button.
 */
package ru.valvonex.client.screensimpl.content.event;

public class WatchContentClickEvent extends BaseContentButtonEvent {
    public WatchContentClickEvent(String title) {
        super(title, true);
    }
}
