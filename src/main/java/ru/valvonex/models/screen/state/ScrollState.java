package ru.valvonex.models.screen.state;

/**
 * ScrollState as its object map (ru.valvonex.processor.ScrollStateObjectMap) reads and writes it.
 */
public class ScrollState extends ScreenState {
    public boolean needToScroll;
}
