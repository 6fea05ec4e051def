package ru.valvonex.models.screen.state;

/**
 * RatePlaybackState as its object map (ru.valvonex.processor.RatePlaybackStateObjectMap) reads and writes it.
 */
public class RatePlaybackState extends ScreenState {
    public boolean isOptionsVisible;
    public boolean isSuccessVisible;
}
