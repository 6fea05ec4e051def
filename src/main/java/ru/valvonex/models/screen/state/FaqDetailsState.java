package ru.valvonex.models.screen.state;

/**
 * FaqDetailsState as its object map (ru.valvonex.processor.FaqDetailsStateObjectMap) reads and writes it.
 */
public class FaqDetailsState extends ScreenState {
    public FaqDetailState[] details = new FaqDetailState[0];
    public boolean isLoading;
}
