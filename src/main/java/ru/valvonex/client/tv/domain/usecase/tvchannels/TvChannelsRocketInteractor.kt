/*
 * Gives injected Rocket, StringResourceWrapper and TimeProvider instances public read-only
 * properties; the class declares no methods.
 */
package ru.valvonex.client.tv.domain.usecase.tvchannels

import javax.inject.Inject
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.StringResourceWrapper

class TvChannelsRocketInteractor @Inject constructor(
    val mRocket: Rocket,
    val mStringResourceWrapper: StringResourceWrapper,
    val mTimeProvider: TimeProvider
)
