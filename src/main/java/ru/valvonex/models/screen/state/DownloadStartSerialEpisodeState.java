package ru.valvonex.models.screen.state;

import ru.valvonex.models.screen.TextBadge;

/**
 * DownloadStartSerialEpisodeState as its object map (ru.valvonex.processor.DownloadStartSerialEpisodeStateObjectMap) reads and writes it.
 */
public class DownloadStartSerialEpisodeState extends ScreenState {
    public boolean enabled;
    public String footer;
    public String subtitle;
    public TextBadge textBadge;
    public String title;
    public long uniqueId;
    public String url;
    public int watchProgress;
}
