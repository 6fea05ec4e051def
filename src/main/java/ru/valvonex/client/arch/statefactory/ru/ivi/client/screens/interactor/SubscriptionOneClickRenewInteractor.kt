/*
 * Holds an injected AppStatesGraph and defines no behaviour of its own.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import javax.inject.Inject
import ru.valvonex.appcore.AppStatesGraph

class SubscriptionOneClickRenewInteractor @Inject constructor(
    val appStatesGraph: AppStatesGraph
) {
}
