package ru.valvonex.models.screen.state;

/**
 * PaymentExplanationState as its object map (ru.valvonex.processor.PaymentExplanationStateObjectMap) reads and writes it.
 */
public class PaymentExplanationState extends ScreenState {
    public String description;
    public boolean isCompilation;
    public boolean isTipGuide;
    public String title;
}
