/*
 * Connects the delete-account popup's two events to navigation. A close event closes the current
 * fragment. A web event opens a fixed profile-settings web link through the same navigator.
 */
package ru.valvonex.client.screensimpl.screendeleteaccountpopup.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.event.ClosePopupEvent
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.event.GoWebEvent

@BasePresenterScope
class DeleteAccountPopupNavigationInteractor @Inject constructor(
    navigator: Navigator,
) : BaseNavigationInteractor(navigator) {

    init {
        registerInputHandler(ClosePopupEvent::class.java) { navigator.closeCurrentFragment() }
        // The link is hardcoded here, so changing its target means editing this line.
        registerInputHandler(GoWebEvent::class.java) { navigator.openWebLink("https://www.cinema.example/profile/settings") }
    }
}
