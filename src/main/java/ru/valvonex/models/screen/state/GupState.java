package ru.valvonex.models.screen.state;

import java.util.Arrays;

import ru.valvonex.models.billing.PaymentInfo;
import ru.valvonex.models.billing.PsKey;
import ru.valvonex.models.billing.PsMethod;

/**
 * GupState as its object map (ru.valvonex.processor.GupStateObjectMap) reads and writes it, with
 * the subscription checks the subscription management screen asks it (as SubscriptionState has
 * them).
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

    public PsMethod getPsMethod() {
        return purchase != null ? purchase.getPsMethod() : null;
    }

    public PsMethod getRenewalPsMethod() {
        return purchase != null ? purchase.getRenewalPsMethod() : null;
    }

    public long getFinishTime() {
        return purchase != null ? purchase.finish_time : 0;
    }

    public String getProductId() {
        return purchase != null ? purchase.product_id : null;
    }

    public long getPurchaseId() {
        return purchase != null ? purchase.id : 0;
    }

    public long getTrimSubscriptionTime() {
        return purchase != null ? purchase.trim_subscription_time : 0;
    }

    /** A positive trim time takes precedence over the finish time; no purchase gives 0. */
    public long getRealFinishTime() {
        if (purchase == null) {
            return 0;
        }
        return purchase.trim_subscription_time > 0 ? purchase.trim_subscription_time : purchase.finish_time;
    }

    public int getRenewPeriodSeconds() {
        return purchase != null ? purchase.renew_period_seconds : 0;
    }

    public boolean hasActiveSubscription() {
        return purchase != null && purchase.hasActiveSubscription();
    }

    /** The payment method block shows for an active subscription, or one overdue but not expired. */
    public boolean isNeedShowPsMethodBlock() {
        return purchase != null && (purchase.hasActiveSubscription() || (!purchase.expired && purchase.is_overdue));
    }

    /**
     * Same active-or-overdue condition as the full block, but limited to purchases without a card
     * or SberPay whose method is outside BIND_CARD_PS_METHODS (as SubscriptionState's).
     */
    public boolean isNeedShowJustPsMethodBlock() {
        return isNeedShowPsMethodBlock() && !purchase.hasCard() && !purchase.hasSberpay()
                && !Arrays.asList(PsMethod.BIND_CARD_PS_METHODS).contains(purchase.getPsMethod());
    }

    /** The subscription is paid by the given method. */
    public boolean hasPsMethod(PsMethod psMethod) {
        return psMethod != null && getPsMethod() == psMethod;
    }

    public boolean isOverdue() {
        return purchase != null && purchase.is_overdue;
    }

    public boolean isRenewEnabled() {
        return purchase != null && purchase.renew_enabled;
    }

    /** A purchase paid through Google Play that still has an active subscription. */
    public boolean canChangeGooglePlaySubscription() {
        return purchase != null && PsMethod.ANDROID == purchase.getPsMethod() && purchase.hasActiveSubscription();
    }

    /** True only with a positive trim time that the server time has reached. */
    public boolean isInstantUnsubscribe(long serverTime) {
        return purchase != null && purchase.trim_subscription_time > 0 && serverTime >= purchase.trim_subscription_time;
    }

    /**
     * IVI or ANDROID alone is renewable; CERTIFICATE needs a card or SberPay renewal with a card
     * on file, or any other renewal method.
     */
    public boolean isCurrentPsMethodRenewable() {
        if (purchase == null) {
            return false;
        }
        final PsMethod psMethod = purchase.getPsMethod();
        final PsMethod renewalPsMethod = purchase.getRenewalPsMethod();
        return PsMethod.IVI == psMethod || PsMethod.ANDROID == psMethod
                || PsMethod.CERTIFICATE == psMethod
                && (PsMethod.CARD == renewalPsMethod || PsMethod.SBERPAY == renewalPsMethod)
                && purchase.hasCard()
                || PsMethod.CERTIFICATE == psMethod && renewalPsMethod != null
                && renewalPsMethod != PsMethod.CARD && renewalPsMethod != PsMethod.SBERPAY;
    }

    public boolean isNeedShowCancelAutoRenewal() {
        return purchase != null && isCancelAutoRenewalButtonVisible
                && (purchase.hasActiveSubscription() && purchase.renew_enabled
                && (purchase.hasCard() || purchase.hasSberpay() || purchase.hasSbp() || isCurrentPsMethodRenewable())
                || purchase.hasCard() && !purchase.expired && purchase.is_overdue);
    }

    public boolean isNeedShowRenewAutoRenewal() {
        return purchase != null && purchase.hasActiveSubscription() && !purchase.renew_enabled
                && (purchase.hasCard() || purchase.hasSberpay() || purchase.hasSbp() || isCurrentPsMethodRenewable());
    }

    public boolean needShowBindCard() {
        if (purchase == null) {
            return false;
        }
        final PaymentInfo paymentInfo = purchase.paymentInfo;
        final boolean old = paymentInfo != null && (paymentInfo.ps_key == PsKey.CARDS
                || paymentInfo.ps_method == PsMethod.IVI || paymentInfo.ps_method == PsMethod.CERTIFICATE);
        final boolean sber = paymentInfo != null && (paymentInfo.ps_key == PsKey.SBERPAY || paymentInfo.ps_method == PsMethod.CERTIFICATE);
        final boolean sbp = paymentInfo != null && (paymentInfo.ps_key == PsKey.SBP || paymentInfo.ps_method == PsMethod.CERTIFICATE);
        return (old || sber || sbp) && Arrays.asList(PsMethod.BIND_CARD_PS_METHODS).contains(purchase.getPsMethod())
                && bankCardState == null && hasBindCardPurchaseOption;
    }

    /** A card, SberPay or SBP on a purchase that is neither expired nor overdue. */
    public boolean needShowChangeCard() {
        return purchase != null && (purchase.hasCard() || purchase.hasSberpay() || purchase.hasSbp())
                && !purchase.expired && !purchase.is_overdue && hasChangeCardPurchaseOption;
    }

    /** The overdue counterpart of needShowChangeCard; only a bank card qualifies. */
    public boolean needShowChangeCardWhenCurrentCardHasProblem() {
        return purchase != null && purchase.hasCard() && !purchase.expired && purchase.is_overdue && hasChangeCardPurchaseOption;
    }
}
