/*
 * Enumerates billing flows, each paired with a fixed string id, such as SUCCESS_SUBSCRIPTION_TRIAL
 * with "subs_trial".
 */
package ru.valvonex.models.screen.paymentresult.success

enum class BillingFlow(val id: String) {
    UNDEFINED("undefined"),
    SUCCESS_SUBSCRIPTION_PURCHASE("subs_buy"),
    SUCCESS_SUBSCRIPTION_PROLONGATION("subs_prolongue"),
    SUCCESS_SUBSCRIPTION_TRIAL("subs_trial"),
    SUCCESS_SUBSCRIPTION_UPSALE("subs_upsale"),
    SUCCESS_SUBSCRIPTION_DOWNSALE("subs_downsale"),
    SUCCESS_SUBSCRIPTION_ONE_CLICK("subs_buy_one_click"),
    SUCCESS_SUBSCRIPTION_FORCE_RENEW("subs_force_renew"),
    CERTIFICATE_SECRET_ACTIVATION("subs_secret_activation"),
    CERTIFICATE_DEFAULT_ACTIVATION("subs_activation"),
    /**
     * Apart from UNDEFINED, this is the only id without the "subs_" prefix.
     */
    CERTIFICATE_HIDDEN_ACTIVATION("hidden_resulting_screen");

    /**
     * Empty companion object, which lets extension functions be declared on BillingFlow.Companion.
     */
    companion object
}
