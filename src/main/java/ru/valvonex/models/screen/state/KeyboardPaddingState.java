package ru.valvonex.models.screen.state;

/**
 * KeyboardPaddingState as its object map (ru.valvonex.processor.KeyboardPaddingStateObjectMap) reads and writes it.
 */
public class KeyboardPaddingState extends ScreenState {
    public int paddingBottom;
}
