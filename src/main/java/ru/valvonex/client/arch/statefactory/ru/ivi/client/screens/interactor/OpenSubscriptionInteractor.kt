package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator

/**
 * Created by injection with a navigator and the subscriptions-management interactor, which the
 * MAPI action handling drives directly.
 */
class OpenSubscriptionInteractor @Inject constructor(
    val navigator: Navigator,
    val openSubscriptionsManagementInteractor: OpenSubscriptionsManagementInteractor,
) {
    /** The subscription's screen; with isCloseCurrent it replaces the current screen, else it is pushed on top. */
    fun doBusinessLogic(subscriptionId: Int, isCloseCurrent: Boolean) {
        if (isCloseCurrent) {
            navigator.doInOneTransaction {
                it.closeCurrent()
                it.showSubscriptionScreen(subscriptionId)
            }
        } else {
            navigator.showSubscriptionScreen(subscriptionId)
        }
    }
}
