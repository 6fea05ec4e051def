package ru.valvonex.models.screen.state;

/**
 * UpcomingEpisodeState as its object map (ru.valvonex.processor.UpcomingEpisodeStateObjectMap) reads and writes it:
 * an episode tile (the episodes tab keeps both kinds in one EpisodeState array) with its release texts.
 */
public class UpcomingEpisodeState extends EpisodeState {
    public String posterUrl;
    public String upcomingSubtitle;
    public String upcomingTitle;
}
