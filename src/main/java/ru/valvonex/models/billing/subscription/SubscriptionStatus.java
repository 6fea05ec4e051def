/*
 * Carries one user's subscription state as a value object filled entirely through its constructor.
 * All fields are final except cardStatus, which clearCardStatus sets to null. The text accessors
 * read from the three PageElement fields, and the two problem checks compare a PageElement's
 * text_type with TextType.WARNING.
 */
package ru.valvonex.models.billing.subscription;

import ru.valvonex.models.billing.BankCardStatus;
import ru.valvonex.models.billing.PsMethod;

public class SubscriptionStatus {

    public final int id;
    public BankCardStatus cardStatus;
    public final boolean isRenewEnabled;
    public final int subscriptionId;
    public final String subscriptionName;
    public final String displayName;
    public final PsMethod psMethod;
    public final PsMethod renewalPsMethod;
    public final float renewalPrice;
    public final String currency;
    public final int renewalPeriodSeconds;
    public final String productId;
    public final long finishTime;
    public final boolean isConfidencePeriod;
    public final String psMethodIconName;
    public final boolean isOverdue;
    public final boolean hasActiveSubscription;
    public final boolean hasInactiveSubscription;
    public final PageElement mStatus;
    public final PageElement mStatusShort;
    public final PageElement mStatusComment;

    /**
     * Parameters are ordered differently from the field declarations; for example,
     * hasInactiveSubscription comes before hasActiveSubscription. Positional arguments must
     * therefore follow this signature rather than the field list.
     */
    public SubscriptionStatus(final int id, final boolean hasInactiveSubscription, final boolean hasActiveSubscription,
                              final boolean isRenewEnabled, final boolean isOverdue, final int renewalPeriodSeconds, final long finishTime,
                              final String currency, final PsMethod psMethod, final PsMethod renewalPsMethod,
                              final BankCardStatus cardStatus, final String psMethodIconName,
                              final PageElement status, final PageElement statusShort, final PageElement statusComment,
                              final String displayName, final boolean isConfidencePeriod,
                              final String productId, final int subscriptionId, final String subscriptionName, final float renewalPrice) {
        this.id = id;
        this.hasInactiveSubscription = hasInactiveSubscription;
        this.hasActiveSubscription = hasActiveSubscription;
        this.isRenewEnabled = isRenewEnabled;
        this.isOverdue = isOverdue;
        this.renewalPeriodSeconds = renewalPeriodSeconds;
        this.finishTime = finishTime;
        this.currency = currency;
        this.psMethod = psMethod;
        this.renewalPsMethod = renewalPsMethod;
        this.cardStatus = cardStatus;
        this.psMethodIconName = psMethodIconName;
        mStatus = status;
        mStatusShort = statusShort;
        mStatusComment = statusComment;
        this.displayName = displayName;
        this.isConfidencePeriod = isConfidencePeriod;
        this.productId = productId;
        this.subscriptionId = subscriptionId;
        this.subscriptionName = subscriptionName;
        this.renewalPrice = renewalPrice;

    }

    /**
     * The only mutation this class allows. Afterwards cardStatus reads as null while every other
     * field keeps its constructed value.
     */
    public void clearCardStatus() {
        cardStatus = null;
    }

    /**
     * Requires the status element passed to the constructor to be non-null, or this throws
     * NullPointerException. The same holds for each of the other accessors and the element it
     * reads.
     */
    public String getTitle() {
        return mStatus.text;
    }

    public String getStatusComment() {
        return mStatusComment.text;
    }

    /**
     * Judges the comment element, while hasProblemWithSubscriptionShort judges the short status
     * element, so the two can disagree for one subscription.
     */
    public boolean hasProblemWithSubscription() {
        return TextType.WARNING == mStatusComment.text_type;
    }

    public String getStatusShort() {
        return mStatusShort.text;
    }

    public boolean hasProblemWithSubscriptionShort() {
        return TextType.WARNING == mStatusShort.text_type;
    }
}
