/*
 * Season click on the second button; it always passes false as the first-button flag.
 */
package ru.valvonex.client.screensimpl.content.event;

public class SecondButtonSeasonClickEvent extends BaseContentButtonEvent {
    public SecondButtonSeasonClickEvent(String title) {
        super(title, false);
    }
}
