/*
 * Replaces the presenter's TvCastMeter on each cast update: a non-empty array yields a meter over
 * the first cast's telecasts and the presenter's time provider, an empty one clears it.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.client.tvchannels.TvCastMeter
import ru.valvonex.logging.L
import ru.valvonex.models.tv.TvChannelCast
import ru.valvonex.utils.ArrayUtils

internal class TvCastMeterUpdater(
    private val presenter: TvChannelScreenPresenter,
) {
    suspend operator fun invoke(casts: Array<TvChannelCast>) {
        if (ArrayUtils.notEmpty(casts)) {
            presenter.tvCastMeter = TvCastMeter(
                casts[0].telecasts,
                presenter.timeProvider
            )
        } else {
            L.e("No casts provided! No new TvCastMeter will be created.")
            // Setting null also drops any meter built from an earlier update, so no older
            // telecasts stay in use.
            presenter.tvCastMeter = null
        }
    }
}
