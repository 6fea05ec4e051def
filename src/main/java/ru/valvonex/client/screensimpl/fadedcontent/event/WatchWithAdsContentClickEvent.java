/*
 * Button event for watching with ads; forwards its title to the base class.
 */
package ru.valvonex.client.screensimpl.fadedcontent.event;

public class WatchWithAdsContentClickEvent extends BaseContentButtonEvent {

    public WatchWithAdsContentClickEvent(final String title) {
        super(title, false);
    }
}
