package ru.valvonex.auth.di

import kotlinx.coroutines.CoroutineScope
import ru.valvonex.auth.UserControllerImpl
import ru.valvonex.client.di.ExtractableComponent
import ru.valvonex.client.di.lazyDependency
import ru.valvonex.preference.PreferencesManager

/**
 * Owns no scope of its own: the controller runs in the coroutineScope the caller supplies.
 */
public class UserControllerComponent(
    preferencesManager: PreferencesManager,
    coroutineScope: CoroutineScope,
) : ExtractableComponent {

    /** The process's user controller (it reads the stored users from the preferences itself). */
    public val controller: UserControllerImpl by lazyDependency {
        UserControllerImpl.getInstance()
    }
}
