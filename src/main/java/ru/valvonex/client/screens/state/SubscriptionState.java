package ru.valvonex.client.screens.state;

import ru.valvonex.models.billing.PsIcons;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.processor.Value;

public class SubscriptionState extends ScreenState{
    @Value
    public String title;
    @Value
    public String extensionMessage;
    @Value
    public boolean isLoading;
    @Value
    public boolean hasActiveSubscription;
    @Value
    public boolean hasInactiveSubscription;
    @Value
    public String status;
    @Value
    public boolean isRenewAvailable ;
    @Value
    public boolean isOverdue;
    @Value
    public CardState cardState;
    @Value
    public PsMethod psMethod;
    @Value
    public PsMethod renewalPsMethod;
    @Value
    public String caption;
    @Value
    public  PsIcons psIcons;

    /** Whether cards may be bound or changed (the version info can turn them off). */
    public boolean cardEnabled = true;

    /** Whether the subscription's payment method can still be used. */
    public boolean isPsMethodAvailable = true;

    /**
     * The manage block applies to any known subscription, active or inactive.
     */
    public final boolean needShowManage() {
        return hasActiveSubscription || hasInactiveSubscription;
    }

    /**
     * A problem is an inactive subscription, or an active one that cannot be renewed.
     */
    public final boolean hasProblem() {
        return (hasInactiveSubscription || (hasActiveSubscription && !isRenewAvailable));
    }

    public final boolean isGooglePlay() {
        return PsMethod.ANDROID == psMethod;
    }

    public final boolean hasCard() {
        return cardState != null;
    }

    /**
     * Counts as expiring whenever renewal is unavailable, even without a card; card expiry counts
     * only when a card is present.
     */
    public final boolean isExpiring() {
        return !isRenewAvailable || (hasCard() && cardState.expiring);
    }

    public SubscriptionState() {}

    public SubscriptionState(String title) {
        this.isLoading = false;
        this.title = title;
    }

    /**
     * Mutates and returns this instance so calls chain. It does not clear hasInactiveSubscription,
     * so chaining both builders sets both flags.
     */
    public final SubscriptionState withActiveSubscription(boolean isRenewAvailable, String status) {
        this.isLoading = false;
        this.hasActiveSubscription = true;
        this.isRenewAvailable = isRenewAvailable;
        this.status = status;
        return this;
    }

    /** As withActiveSubscription(isRenewAvailable, status), with whether the payment method is available. */
    public final SubscriptionState withActiveSubscription(boolean isRenewAvailable, String status, boolean isPsMethodAvailable) {
        this.isPsMethodAvailable = isPsMethodAvailable;
        return withActiveSubscription(isRenewAvailable, status);
    }

    public final SubscriptionState withInactiveSubscription(String status) {
        this.isLoading = false;
        this.hasInactiveSubscription = true;
        this.status = status;
        return this;
    }

    /**
     * Every card clause checks hasCard() before reading cardState, which is null without a card.
     * An inactive subscription qualifies only with a card and an overdue payment.
     */
    public final boolean needShowNotExtendSubscription() {
        return (hasActiveSubscription && hasCard() && isRenewAvailable && !cardState.expiring)
                || (hasActiveSubscription && psMethodForRenewableSubscriptions() && isRenewAvailable)
                || (hasActiveSubscription && hasCard() && cardState.expiring && isRenewAvailable)
                || (hasActiveSubscription && hasCard() && cardState.expired && isRenewAvailable)
                || (hasInactiveSubscription && hasCard() && isOverdue);
    }

    public final boolean needShowRenewAutorenew() {
        return (hasActiveSubscription && hasCard() && !cardState.expiring && !isRenewAvailable)
                || (hasActiveSubscription && psMethodForRenewableSubscriptions() && !isRenewAvailable);
    }

    /**
     * Also true when no subscription is known at all, as in the default state.
     */
    public final boolean needShowSubscriptionItems() {
        return (hasActiveSubscription && hasCard()) || (hasInactiveSubscription) || (!hasActiveSubscription && !hasInactiveSubscription);
    }

    /**
     * IVI and Apple Pay always count. A certificate counts only with a renewal method: a
     * non-expiring card, or any non-card method.
     */
    private boolean psMethodForRenewableSubscriptions() {
        return PsMethod.IVI == psMethod
                || PsMethod.APPLE_PAY == psMethod
                || psMethodCertificateWithValidCard()
                || psMethodCertificateWithoutCard();
    }

    private boolean psMethodCertificateWithValidCard() {
        return PsMethod.CERTIFICATE == psMethod && PsMethod.CARD == renewalPsMethod
                && hasCard() && !cardState.expiring;
    }

    private boolean psMethodCertificateWithoutCard() {
        // A null renewalPsMethod never qualifies.
        return PsMethod.CERTIFICATE == psMethod && renewalPsMethod != null && renewalPsMethod != PsMethod.CARD;
    }

    /**
     * True only when there is no card.
     */
    public final boolean needShowPaymentMethodImage() {
        return !hasCard();
    }

    /** A subscription bought through Google Play is managed there. */
    public final boolean needShowNotExtendSubscriptionByGP() {
        return hasActiveSubscription && isGooglePlay();
    }

    public final String getTitle() {
        return title;
    }

    /** A card can be bound while none is and cards are on. */
    public final boolean needShowBindCard() {
        return cardEnabled && !hasCard();
    }

    /** The bound card can be changed while cards are on (the urgent change has its own button). */
    public final boolean needShowChangeCard() {
        return cardEnabled && hasCard() && !needShowChangeCardUrgent();
    }

    /** The card must be changed at once: it has expired, or the payment is overdue. */
    public final boolean needShowChangeCardUrgent() {
        return hasCard() && (cardState.expired || isOverdue);
    }

    /** The period of an active subscription that renews can be changed. */
    public final boolean needShowChangePeriod() {
        return hasActiveSubscription && isRenewAvailable;
    }
}
