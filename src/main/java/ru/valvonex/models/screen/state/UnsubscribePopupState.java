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

    /** The features of the subscription being cancelled, the list the popup's layout shows. */
    public UnsubscribePopupSubscriptionFeatureState[] subscriptionFeatures;

    /** The cashback block's texts: the percent and its caption before and after cancelling, and its description. */
    public String cashbackPercentBefore;
    public String cashbackPercentTextBefore;
    public String cashbackPercentAfter;
    public String cashbackPercentTextAfter;
    public String cashbackDescription;
}
