package ru.valvonex.models.screen.state;

/**
 * BroadcastMaterialsState as its object map (ru.valvonex.processor.BroadcastMaterialsStateObjectMap) reads and writes it.
 */
public class BroadcastMaterialsState extends ScreenState {
    public EpisodeState[] materials;
}
