package ru.valvonex.models.screen.state;

import ru.valvonex.models.screen.TextBadge;

/**
 * EpisodeState as its object map (ru.valvonex.processor.EpisodeStateObjectMap) reads and writes it.
 */
public class EpisodeState extends ScreenState {
    public String completedText;
    public boolean enabled;
    public int id;
    public boolean locked;
    public int progress;
    public String recomposeKey;
    public int seasonPosition;
    public String subtitle;
    public TextBadge textBadge;
    public String thumbUrl;
    public String title;
    public int viewType;
}
