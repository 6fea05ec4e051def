package ru.valvonex.models.screen.state;

/**
 * SemanticSearchHeaderState as its object map (ru.valvonex.processor.SemanticSearchHeaderStateObjectMap) reads and writes it.
 */
public class SemanticSearchHeaderState extends ScreenState {
    public String title;
}
