package ru.valvonex.models.screen.state;

/**
 * BackgroundColorState as its object map (ru.valvonex.processor.BackgroundColorStateObjectMap) reads and writes it.
 */
public class BackgroundColorState extends ScreenState {
    public int colorRes;
}
