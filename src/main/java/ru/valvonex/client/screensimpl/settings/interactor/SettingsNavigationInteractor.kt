/*
 * At construction, registers one navigation handler per settings input class on the
 * BaseNavigationInteractor, keyed by that class, so each registered input type is tied to one
 * Navigator screen. Each lambda casts its argument back to the class it was registered under
 * before reading it. The registrations run in the init block, so they are in place as soon as
 * injection builds the interactor with its Navigator. The class is scoped to BasePresenterScope.
 */
package ru.valvonex.client.screensimpl.settings.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.settings.events.EnablePincodeEvent
import ru.valvonex.client.screensimpl.settings.events.SetPincodeEvent
import ru.valvonex.models.screen.NotificationsSettingsScreenInitData
import ru.valvonex.models.screen.initdata.RemoveAllDownloadsInitData
import ru.valvonex.models.screen.initdata.TargetStorageSelectionScreenInitData

@BasePresenterScope
@StabilityInferred(parameters = 0)
class SettingsNavigationInteractor @Inject constructor(
    navigator: Navigator,
) : BaseNavigationInteractor(navigator) {

    init {
        registerInputHandler(
            TargetStorageSelectionScreenInitData::class.java,
            InputHandler {
                navigator.showTargetStorageSelectionScreen(it as TargetStorageSelectionScreenInitData)
            }
        )
        registerInputHandler(
            NotificationsSettingsScreenInitData::class.java,
            InputHandler {
                navigator.showNotificationsSettingsScreen(it as NotificationsSettingsScreenInitData)
            }
        )
        registerInputHandler(
            SetPincodeEvent::class.java,
            InputHandler {
                navigator.showSetPincodeScreen((it as SetPincodeEvent).pinEncoded)
            }
        )
        // EnablePincodeEvent exposes no pin, so this handler ignores its input and passes the
        // fixed values -1, an empty string and false.
        registerInputHandler(
            EnablePincodeEvent::class.java,
            InputHandler {
                navigator.showEnablePincodeScreen(-1, "", false)
            }
        )
        // The RemoveAllDownloadsInitData instance is ignored; only its class decides that this
        // handler runs.
        registerInputHandler(
            RemoveAllDownloadsInitData::class.java,
            InputHandler { navigator.showRemoveAllDownloadsScreen() }
        )
    }
}
