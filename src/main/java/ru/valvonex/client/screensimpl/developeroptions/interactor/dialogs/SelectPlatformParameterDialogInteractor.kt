/*
 * Only holds an injected StringResourceWrapper and PreferencesManager as public properties, under
 * the presenter scope annotation, and declares no methods.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class SelectPlatformParameterDialogInteractor @Inject constructor(
    val strings: StringResourceWrapper,
    val preferencesManager: PreferencesManager,
) {
}
