/*
 * Holds string and preference dependencies for the FPS benchmark config dialog, exposing them
 * internally for presenter-scoped use.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper

/**
 * Has no body, so it only carries its injected dependencies.
 */
@BasePresenterScope
class FpsBenchmarkConfigDialogInteractor @Inject constructor(
    internal val strings: StringResourceWrapper,
    internal val preferencesManager: PreferencesManager,
)
