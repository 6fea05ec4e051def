package ru.valvonex.models.screen.state;

/**
 * SelectedInfoState as its object map (ru.valvonex.processor.SelectedInfoStateObjectMap) reads and writes it.
 */
public class SelectedInfoState extends ScreenState {
    public String info;
}
