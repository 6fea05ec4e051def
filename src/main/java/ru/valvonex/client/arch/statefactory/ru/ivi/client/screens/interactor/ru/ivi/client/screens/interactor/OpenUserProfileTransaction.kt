/*
 * Runs as a NavigatorTransaction that first hands the closeCurrent flag to closeCurrentOrPlayer,
 * and only then opens the profile screen on the same navigator.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ru.ivi.client.screens.interactor

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.models.screen.initdata.ProfileScreenInitData

internal class OpenUserProfileTransaction(
    private val closeCurrent: Boolean,
    private val showProfile: Boolean,
) : NavigatorTransaction {

    override fun doAll(navigator: Navigator) {
        navigator.closeCurrentOrPlayer(closeCurrent)

        // When showProfile is false, showProfile receives null instead of init data.
        val initData = if (showProfile) {
            ProfileScreenInitData(false, showProfile)
        } else null

        navigator.showProfile(initData)
    }
}
