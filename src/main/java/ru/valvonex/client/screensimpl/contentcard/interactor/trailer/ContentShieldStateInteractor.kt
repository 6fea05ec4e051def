/*
 * Holds an injected string resource wrapper and time provider with one instance per
 * BasePresenterScope; the class declares no methods, so it only exposes these two values.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
@StabilityInferred(parameters = 0)
public class ContentShieldStateInteractor @Inject constructor(
    public val mStringResourceWrapper: StringResourceWrapper,
    public val mTimeProvider: TimeProvider,
) {
}
