package ru.valvonex.models.screen.state;

/**
 * SubscriptionsTileState as its object map (ru.valvonex.processor.SubscriptionsTileStateObjectMap) reads and writes it.
 */
public class SubscriptionsTileState extends ScreenState {
    public String caption;
    public boolean isLoading;
    public boolean isVisible;
    public String status;
    public String title;
}
