/*
 * Gives this popup its own navigation interactor by passing the injected Navigator to
 * BaseNavigationInteractor; its close is what the timed-close use case calls.
 */
package ru.valvonex.client.screensimpl.screenpopupsettingssaved.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor

class PopupSettingsSavedNavigationInteractor @Inject constructor(
    navigator: Navigator,
) : BaseNavigationInteractor(navigator)
