package ru.valvonex.models.screen.state;

/**
 * ContentSynopsisState as its object map (ru.valvonex.processor.ContentSynopsisStateObjectMap) reads and writes it.
 */
public class ContentSynopsisState extends ScreenState {
    public String synopsis;
}
