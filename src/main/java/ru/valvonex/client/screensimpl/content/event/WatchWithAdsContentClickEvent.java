package ru.valvonex.client.screensimpl.content.event;

public class WatchWithAdsContentClickEvent extends BaseContentButtonEvent {
    public WatchWithAdsContentClickEvent(String title) {
        // Counts as a second-button click, as SecondButtonSeasonClickEvent does.
        super(title, false);
    }
}
