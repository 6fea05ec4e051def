/*
 * Binds help-screen event classes to Navigator screens. At construction it registers one handler
 * per event class with the base interactor, and each handler makes one call on mNavigator, which
 * the base class holds.
 */
package ru.valvonex.client.screensimpl.help.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.help.event.DeleteAccountClickEvent
import ru.valvonex.client.screensimpl.help.event.FaqClickEvent
import ru.valvonex.client.screensimpl.help.event.OpenSupportPhonesScreenEvent
import ru.valvonex.client.screensimpl.help.event.TechnicalInfoClickEvent

@BasePresenterScope
@StabilityInferred(parameters = 0)
class HelpNavigationInteractor @Inject constructor(navigator: Navigator) :
    BaseNavigationInteractor(navigator) {
    /**
     * Registration runs during construction, so the handler map is complete before any caller gets
     * the instance.
     */
    init {
        registerInputHandler(FaqClickEvent::class.java) { mNavigator.showFaqScreen() }
        registerInputHandler(TechnicalInfoClickEvent::class.java) { mNavigator.showDeviceInfo() }
        registerInputHandler(OpenSupportPhonesScreenEvent::class.java) { mNavigator.showSupportPhones() }
        registerInputHandler(DeleteAccountClickEvent::class.java) { mNavigator.showDeleteAccount() }
    }
}
