package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator

/**
 * Created by injection with a navigator and the subscriptions-management interactor.
 */
class OpenSubscriptionInteractor @Inject constructor(
    private val navigator: Navigator,
    private val openSubscriptionsManagementInteractor: OpenSubscriptionsManagementInteractor,
)
