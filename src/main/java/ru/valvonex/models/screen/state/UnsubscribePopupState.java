package ru.valvonex.models.screen.state;

/**
 * UnsubscribePopupState as its object map (ru.valvonex.processor.UnsubscribePopupStateObjectMap) reads and writes it.
 */
public class UnsubscribePopupState extends ScreenState {
    public String date;
    public boolean hasDate;
    public boolean hasSubscriptionFeatures;
    public boolean hasTitle;
    public String title;
}
