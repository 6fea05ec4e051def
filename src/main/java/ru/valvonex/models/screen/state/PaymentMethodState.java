package ru.valvonex.models.screen.state;

/**
 * PaymentMethodState as its object map (ru.valvonex.processor.PaymentMethodStateObjectMap) reads and writes it.
 */
public class PaymentMethodState extends ScreenState {
    public BankCardState cardState;
    public String description;
    public boolean isLoading;
    public boolean isRemoveButtonAvailable;
    public boolean isSubscriptionManagementButtonAvailable;
    /** How many renewing subscriptions are billed to the card (the payment method screen's binding reads it). */
    public int subscriptionCount;
    public String title;
}
