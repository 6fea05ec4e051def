package ru.valvonex.client.screens.interactor

import javax.inject.Inject
import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.UiKitInformerController
import ru.valvonex.tools.StringResourceWrapper

/**
 * Only bundles dependencies; ConnectionCheckFunction reads these public fields.
 */
class ClickWhenNoConnectionInteractor @Inject constructor(
    val strings: StringResourceWrapper,
    val connectionController: ConnectionController,
    val informerController: UiKitInformerController,
    val userSettings: UserSettings,
    val navigator: Navigator,
)
