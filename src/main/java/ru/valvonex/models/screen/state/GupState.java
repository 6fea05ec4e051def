package ru.valvonex.models.screen.state;

/**
 * GupState as its object map (ru.valvonex.processor.GupStateObjectMap) reads and writes it.
 */
public class GupState extends ScreenState {
    public ru.valvonex.models.screen.state.BankCardState bankCardState;
    public String cancelRenewalButtonTitle;
    public boolean hasBindCardPurchaseOption;
    public boolean hasChangeCardPurchaseOption;
    public boolean hasForceRenewButton;
    public boolean isCancelAutoRenewalButtonVisible;
    public int optionCount;
    public ru.valvonex.models.screen.state.binding.PurchaseOptionsState productOptionsState;
    public String psMethodTitle;
    public ru.valvonex.models.billing.IviPurchase purchase;
    public String subscriptionBackgroundUrl;
    public int subscriptionId;
    public String subscriptionName;
    public String subscriptionOptionsDescription;
    public String subscriptionOptionsTitle;
    public String title;
}
