/*
 * Turns the profile screen's input events into Navigator calls. The init block registers one
 * handler per event class with the base interactor, keyed by the class object. When an event of a
 * registered type arrives, its lambda runs. All handlers are in place once construction finishes,
 * and none of them return data.
 */
package ru.valvonex.client.screensimpl.verimatrixprofile.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.verimatrixprofile.event.VerimatrixProfileAboutClickEvent
import ru.valvonex.client.screensimpl.verimatrixprofile.event.VerimatrixProfileCertClickEvent
import ru.valvonex.client.screensimpl.verimatrixprofile.event.VerimatrixProfileDevClickEvent
import ru.valvonex.client.screensimpl.verimatrixprofile.event.VerimatrixProfileHelpClickEvent
import ru.valvonex.client.screensimpl.verimatrixprofile.event.VerimatrixProfileLoginClickEvent
import ru.valvonex.client.screensimpl.verimatrixprofile.event.VerimatrixProfileSubsClickEvent

@BasePresenterScope
class VerimatrixProfileNavigationInteractor @Inject constructor(
    navigator: Navigator
) : BaseNavigationInteractor(navigator) {

    /**
     * The handler lambdas capture navigator as a constructor parameter, since this class does not
     * keep it as a property.
     */
    init {
        // Back from this screen opens the profile screen through showProfile.
        registerInputHandler(BackEvent::class.java) { navigator.showProfile() }
        registerInputHandler(VerimatrixProfileAboutClickEvent::class.java) { navigator.showProfileAbout() }
        registerInputHandler(VerimatrixProfileHelpClickEvent::class.java) { navigator.showHelpSection() }
        // A device click shows the user's device list.
        registerInputHandler(VerimatrixProfileDevClickEvent::class.java) { navigator.showUserDevices() }
        registerInputHandler(VerimatrixProfileCertClickEvent::class.java) { }
        // A subscription click leads to the card purchase page.
        registerInputHandler(VerimatrixProfileSubsClickEvent::class.java) { navigator.showBuyCardPage() }
        // The sign-in starts with no context of its own from this screen.
        registerInputHandler(VerimatrixProfileLoginClickEvent::class.java) { navigator.openLoginScreen() }
    }
}
