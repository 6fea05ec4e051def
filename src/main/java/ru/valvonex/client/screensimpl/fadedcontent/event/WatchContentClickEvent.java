/*
 * Button event for watching content; passes only its title to the base.
 */
package ru.valvonex.client.screensimpl.fadedcontent.event;

public class WatchContentClickEvent extends BaseContentButtonEvent {

    public WatchContentClickEvent(String title) {
        super(title, true);
    }
}
