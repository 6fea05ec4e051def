package ru.valvonex.models.screen.state;

/**
 * LoadingButtonState as its object map (ru.valvonex.processor.LoadingButtonStateObjectMap) reads and writes it.
 */
public class LoadingButtonState extends ScreenState {
    public boolean isShowLoader;
}
