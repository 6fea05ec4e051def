/*
 * Builds a flow that sends one logout click for each version info emitted. Each click carries a
 * flag saying whether a PIN step is needed. The work runs on the main dispatcher, and nothing
 * happens until the flow is collected.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import ru.valvonex.client.screens.event.LogoutButtonClickEvent
import ru.valvonex.client.screensimpl.profile.interactor.ProfileNavigationInteractor

internal fun ProfileScreenPresenter.logoutFlow(unused: LogoutButtonClickEvent): Flow<Unit> {
    return versionInfoProvider.fromVersionFlow().map {
        val versionInfo = it.second
        // By operator precedence, the flag is needShowPincode OR (child AND required). For
        // example, false, true, true gives true.
        navigationInteractor.doBusinessLogic(ProfileNavigationInteractor.LogoutClick(
            navigator.needShowPincode() || userController.currentUser.activeProfile.isChild && versionInfo.parameters.kids_pin_required
        ))
    }.flowOn(Dispatchers.Main)
}
