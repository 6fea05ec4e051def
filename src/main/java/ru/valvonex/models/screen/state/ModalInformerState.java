/*
 * Holds the texts and flags of a modal informer screen as public @Value fields. Each of the two
 * filling constructors sets its own subset of fields, and any field it leaves out keeps its Java
 * default: null for strings, false for booleans.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

/**
 * Screen state for the modal informer.
 */
public class ModalInformerState extends ScreenState {
    @Value
    public boolean hasActiveSubscription;
    @Value
    public String title;
    @Value
    public String subtitle;
    @Value
    public String description;
    @Value
    public String buttonTitle;
    @Value
    public String buttonText;

    /**
     * Stores each argument as given, with no null checks or defaults.
     */
    @Value
    public boolean isShowButton;
    @Value
    public boolean isShowButtonTitle;
    @Value
    public boolean isSubscriptionNeeded;

    /**
     * Leaves every field at its default, so callers assign the fields directly.
     */
    public ModalInformerState() {
    }

    /** As the modal informer presenter builds it from a landing block. */
    public ModalInformerState(String title, String subtitle, String description, String buttonText, String buttonTitle,
                              boolean isShowButton, boolean isShowButtonTitle, boolean isSubscriptionNeeded) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        // This constructor takes buttonText before buttonTitle, the reverse of the six-argument
        // one, so both are Strings and swapping them still compiles.
        this.buttonText = buttonText;
        this.buttonTitle = buttonTitle;
        this.isShowButton = isShowButton;
        this.isShowButtonTitle = isShowButtonTitle;
        this.isSubscriptionNeeded = isSubscriptionNeeded;
    }

    /**
     * Sets the subscription status and texts but leaves isShowButton, isShowButtonTitle and
     * isSubscriptionNeeded false.
     */
    public ModalInformerState(boolean hasActiveSubscription, String title, String subtitle, String description, String buttonTitle, String buttonText) {
        this.hasActiveSubscription = hasActiveSubscription;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.buttonTitle = buttonTitle;
        this.buttonText = buttonText;
    }
}
