/*
 * Static predicates that classify a PaymentInfo by its payment method; each returns false for a
 * null argument.
 */
package ru.valvonex.client.utils;

import ru.valvonex.client.billing.BillingUtils;
import ru.valvonex.models.billing.PaymentInfo;
import ru.valvonex.models.billing.PsKey;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.utils.ArrayUtils;

public final class PaymentInfoUtils {

    public static boolean needCheckCardExpiring(final PaymentInfo paymentInfo) {
        // && binds tighter than ||, so CARD always matches, but CERTIFICATE matches only when its
        // renewal key is CARDS; the balance check follows the same shape with IVI.
        return (paymentInfo != null && (paymentInfo.ps_method == PsMethod.CARD ||
                paymentInfo.ps_method == PsMethod.CERTIFICATE && paymentInfo.renewal_ps_key == PsKey.CARDS));
    }

    public static boolean needCheckIviBalance(final PaymentInfo paymentInfo) {
        return (paymentInfo != null && (paymentInfo.ps_method == PsMethod.IVI ||
                paymentInfo.ps_method == PsMethod.CERTIFICATE && paymentInfo.renewal_ps_key == PsKey.IVI));
    }

    public static boolean needConsiderAsAvailable(final PaymentInfo paymentInfo) {
        // Checks the method against BillingUtils' Google Play list via
        // ArrayUtils.containsInstance.
        return (paymentInfo != null && ArrayUtils.containsInstance(BillingUtils.AVAILABLE_PS_METHODS_WITH_GOOGLE_PLAY, paymentInfo.ps_method));
    }
}
