/*
 * Season click on the first button; it always passes true as the first-button flag.
 */
package ru.valvonex.client.screensimpl.content.event;

public class FirstButtonSeasonClickEvent extends BaseContentButtonEvent {
    public FirstButtonSeasonClickEvent(String title) {
        super(title, true);
    }
}
