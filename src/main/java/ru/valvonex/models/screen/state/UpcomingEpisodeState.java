package ru.valvonex.models.screen.state;

import ru.valvonex.models.screen.TextBadge;

/**
 * UpcomingEpisodeState as its object map (ru.valvonex.processor.UpcomingEpisodeStateObjectMap) reads and writes it.
 */
public class UpcomingEpisodeState extends ScreenState {
    public String completedText;
    public boolean enabled;
    public int id;
    public boolean locked;
    public String posterUrl;
    public int progress;
    public int seasonPosition;
    public String subtitle;
    public TextBadge textBadge;
    public String thumbUrl;
    public String title;
    public String upcomingSubtitle;
    public String upcomingTitle;
    public int viewType;
}
