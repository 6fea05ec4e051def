package ru.valvonex.models.screen.state;

import ru.valvonex.models.screen.TextBadge;

/**
 * EpisodeState as its object map (ru.valvonex.processor.EpisodeStateObjectMap) reads and writes it.
 * Its id, viewType and recomposeKey are those of the section item that the episode lists show.
 */
public class EpisodeState extends SectionItemScreenState {
    public String completedText;
    public boolean enabled;
    public boolean locked;
    public int progress;
    public int seasonPosition;
    public String subtitle;
    public TextBadge textBadge;
    public String thumbUrl;
    public String title;
}
