package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.usecase.UseCaseMapiAction1Lambda0

class OpenSubscriptionsManagementInteractor @Inject constructor(
    private val navigator: Navigator,
) {

    /**
     * Closes the current screen (or the player, by the login state) and opens subscriptions
     * management in one navigator transaction (the MAPI action transaction's subscriptions branch).
     */
    fun doBusinessLogic(isLoggedIn: Boolean) {
        navigator.doInOneTransaction(UseCaseMapiAction1Lambda0(isLoggedIn, 1))
    }
}
