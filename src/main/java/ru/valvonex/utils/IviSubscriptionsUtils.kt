package ru.valvonex.utils

object IviSubscriptionsUtils {
    /**
     * The subscription that the subscriptions list's buy link opens: the default subscription (6,
     * as the subscriptions management state factory and the downloads onboarding name it).
     */
    const val BUY_SUBSCRIPTION_ID = 6
}
