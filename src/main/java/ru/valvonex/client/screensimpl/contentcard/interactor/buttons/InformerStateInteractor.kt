package ru.valvonex.client.screensimpl.contentcard.interactor.buttons

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.tools.ColorResourceWrapper
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
@BasePresenterScope
class InformerStateInteractor @Inject constructor(
    private val mColorResourceWrapper: ColorResourceWrapper,
    private val mStrings: StringResourceWrapper,
    timeProvider: TimeProvider,
    subscriptionController: SubscriptionController
) {

}
