/*
 * Only holds an injected StringResourceWrapper as a public property, under the presenter scope
 * annotation, and declares no methods.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class TestPullNotificationDialogInteractor @Inject constructor(
    val strings: StringResourceWrapper,
) {
}
