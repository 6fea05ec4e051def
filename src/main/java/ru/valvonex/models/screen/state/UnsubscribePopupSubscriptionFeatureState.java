package ru.valvonex.models.screen.state;

/**
 * UnsubscribePopupSubscriptionFeatureState as its object map (ru.valvonex.processor.UnsubscribePopupSubscriptionFeatureStateObjectMap) reads and writes it.
 */
public class UnsubscribePopupSubscriptionFeatureState extends ScreenState {
    public String iconColor;
    public String iconName;
    public String iconSize;
    public long id;
    public String title;
}
