/*
 * Holds an injected navigator and subscriptions-management interactor as public properties, with
 * no behaviour of its own.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator

class BuySubscriptionOneClickInteractor @Inject constructor(
    val navigator: Navigator,
    val openSubscriptionsManagementInteractor: OpenSubscriptionsManagementInteractor
)
