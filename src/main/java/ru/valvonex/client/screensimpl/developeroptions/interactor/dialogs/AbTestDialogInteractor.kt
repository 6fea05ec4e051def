/*
 * Holds the A/B test dialog's dependencies (string lookup, preferences and the A/B tests manager)
 * for presenter-scoped injection, without any behaviour of its own.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper

/**
 * All three dependencies are internal, so code in the same module reads them straight off this
 * instance.
 */
@BasePresenterScope
class AbTestDialogInteractor @Inject constructor(
    internal val strings: StringResourceWrapper,
    internal val preferencesManager: PreferencesManager,
    internal val abTestsManager: AbTestsManager,
)
