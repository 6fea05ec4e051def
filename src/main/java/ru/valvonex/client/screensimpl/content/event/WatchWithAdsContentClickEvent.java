package ru.valvonex.client.screensimpl.content.event;

public class WatchWithAdsContentClickEvent extends BaseContentButtonEvent {
    /** Set by the content presenter when it takes the click: true while the screen can start a player. */
    public boolean enabled;

    public WatchWithAdsContentClickEvent(String title) {
        // Counts as a second-button click, as SecondButtonSeasonClickEvent does.
        super(title, false);
    }
}
