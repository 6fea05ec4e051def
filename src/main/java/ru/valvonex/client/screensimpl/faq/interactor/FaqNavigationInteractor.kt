/*
 * The navigation interactor for the FAQ screen. It routes FaqInfoDetail inputs to a
 * FaqInputHandler that is built from the same navigator and strings.
 */
package ru.valvonex.client.screensimpl.faq.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.faq.FaqInfoDetail
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
@BasePresenterScope
class FaqNavigationInteractor @Inject constructor(
    navigator: Navigator,
    strings: StringResourceWrapper
) : BaseNavigationInteractor(navigator) {
    init {
        // Registration happens once, at construction, and is keyed by the detail class.
        registerInputHandler(
            FaqInfoDetail::class.java,
            FaqInputHandler(navigator, strings)
        )
    }
}
