package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.usecase.UseCaseMapiAction

class OpenSubscriptionsManagementInteractor @Inject constructor(
    private val navigator: Navigator,
) {

    /**
     * Wraps UseCaseMapiAction for this login state in one navigator transaction.
     */
    fun doBusinessLogic(isLoggedIn: Boolean) {
        navigator.doInOneTransaction(UseCaseMapiAction(isLoggedIn))
    }
}
