/*
 * Click on an episode item, identified by title, season and episode numbers, and click type.
 * Content and seasons are filled in after construction.
 */
package ru.valvonex.client.screensimpl.content.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Season;

public class EpisodeItemClickEvent extends ScreenEvent {
    public enum Type {
        WATCH,
        FADED,
        UPCOMING
    }

    public int seasonNumber;
    public int episodeNumber;
    /**
     * The constructor does not set this; it stays null until assigned, like content.
     */
    public Season[] seasons;
    public IContent content;
    public String episodeTitle;
    public Type type;

    public EpisodeItemClickEvent(String episodeTitle, int seasonNumber, int episodeNumber, Type type) {
        this.episodeTitle = episodeTitle;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.type = type;
    }
}
