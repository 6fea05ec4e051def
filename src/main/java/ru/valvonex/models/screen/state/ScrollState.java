package ru.valvonex.models.screen.state;

/**
 * ScrollState as its object map (ru.valvonex.processor.ScrollStateObjectMap) reads and writes it.
 */
public class ScrollState extends ScreenState {
    public boolean needToScroll;

    /** Marks the state as asking the screen to scroll (to its top). */
    public ScrollState scroll() {
        needToScroll = true;
        return this;
    }
}
