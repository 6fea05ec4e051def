/*
 * Holds a Navigator and a management interactor injected through its constructor, and declares no
 * methods.
 */
package ru.valvonex.client.screens.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator

class BuySubscriptionOneClickInteractor @Inject constructor(
    private val navigator: Navigator,
    private val openSubscriptionsManagementInteractor: OpenSubscriptionsManagementInteractor,
)
