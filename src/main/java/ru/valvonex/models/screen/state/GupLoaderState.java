package ru.valvonex.models.screen.state;

/**
 * GupLoaderState as its object map (ru.valvonex.processor.GupLoaderStateObjectMap) reads and writes it.
 */
public class GupLoaderState extends ScreenState {
    public boolean loading;
    public String message;
}
