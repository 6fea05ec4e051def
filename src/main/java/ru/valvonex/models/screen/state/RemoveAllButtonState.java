package ru.valvonex.models.screen.state;

/**
 * RemoveAllButtonState as its object map (ru.valvonex.processor.RemoveAllButtonStateObjectMap) reads and writes it.
 */
public class RemoveAllButtonState extends ScreenState {
    public String buttonText;
}
