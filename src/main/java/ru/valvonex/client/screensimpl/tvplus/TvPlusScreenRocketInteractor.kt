/*
 * Bundles an injected Rocket and string resource wrapper into one object held in the base
 * presenter scope.
 */
package ru.valvonex.client.screensimpl.tvplus

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class TvPlusScreenRocketInteractor @Inject constructor(
    private val mRocket: Rocket,
    internal val mStringResourceWrapper: StringResourceWrapper,
)
