package ru.valvonex.models.screen.state;

/**
 * InformerState as its object map (ru.valvonex.processor.InformerStateObjectMap) reads and writes it.
 */
public class InformerState extends ScreenState {
    public boolean isVisible;
    public String text;
    public int textColor;
}
