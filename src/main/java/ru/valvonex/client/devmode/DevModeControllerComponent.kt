/*
 * Holds what DevModeController needs and builds the controller lazily through lazyDependency.
 */
package ru.valvonex.client.devmode

import kotlinx.coroutines.CoroutineScope
import ru.valvonex.auth.UserController
import ru.valvonex.client.di.ExtractableComponent
import ru.valvonex.client.di.lazyDependency
import ru.valvonex.preference.PreferencesManager

class DevModeControllerComponent(
    val coroutineScope: CoroutineScope,
    val userController: UserController,
    val preferencesManager: PreferencesManager,
) : ExtractableComponent {
    val controller by lazyDependency {
        // Building the controller runs its init block, which starts both of its coroutines.
        DevModeController(coroutineScope, userController, preferencesManager)
    }
}
