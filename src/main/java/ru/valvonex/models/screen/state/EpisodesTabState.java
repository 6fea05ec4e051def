package ru.valvonex.models.screen.state;

/**
 * EpisodesTabState as its object map (ru.valvonex.processor.EpisodesTabStateObjectMap) reads and writes it.
 */
public class EpisodesTabState extends TabScreenState {
    public EpisodeState[] episodes;
}
