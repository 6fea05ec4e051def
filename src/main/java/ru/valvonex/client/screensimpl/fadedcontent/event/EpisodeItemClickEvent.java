/*
 * Screen event for an episode click, carrying its title, season and episode numbers and the click
 * type; content and seasons are not set by the constructor and stay null until assigned.
 */
package ru.valvonex.client.screensimpl.fadedcontent.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Season;

public class EpisodeItemClickEvent extends ScreenEvent {
    public final int seasonNumber;
    public final int episodeNumber;
    public final String episodeTitle;
    public final Type type;
    public IContent content;
    public Season[] seasons;

    public EpisodeItemClickEvent(String episodeTitle, int seasonNumber, int episodeNumber, Type type) {
        this.episodeTitle = episodeTitle;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.type = type;
    }

    public enum Type {WATCH, FADED, UPCOMING}
}
