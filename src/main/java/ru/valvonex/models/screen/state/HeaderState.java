package ru.valvonex.models.screen.state;

/**
 * HeaderState as its object map (ru.valvonex.processor.HeaderStateObjectMap) reads and writes it.
 */
public class HeaderState extends ScreenState {
    public String title;
}
