package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator

/**
 * Created by injection with a navigator and the subscriptions-management interactor, which the
 * MAPI action handling drives directly.
 */
class OpenLandingInteractor @Inject constructor(
    val navigator: Navigator,
    val openSubscriptionsManagementInteractor: OpenSubscriptionsManagementInteractor,
)
