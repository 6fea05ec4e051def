/*
 * Opens subscriptions management. When withCloseCurrent is true it replaces the current screen by
 * closing it and showing the new one in one navigator transaction; otherwise it opens on top of
 * the current screen.
 */
package ru.valvonex.client.screens.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator

class OpenSubscriptionsManagementInteractor @Inject constructor(
    private val navigator: Navigator
) {
    fun doBusinessLogic(withCloseCurrent: Boolean) {
        if (withCloseCurrent) {
            navigator.doInOneTransaction {
                it.closeCurrent()
                it.showSubscriptionsManagement()
            }
        } else {
            navigator.showSubscriptionsManagement()
        }
    }
}
