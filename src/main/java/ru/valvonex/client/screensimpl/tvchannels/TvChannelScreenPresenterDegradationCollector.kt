/*
 * Applies server-supplied degradation timeouts from version data to the presenter's Valvoro TV
 * player controller, logging each value before setting it. The weak pair of init and buffering
 * seconds is used while any forced restriction is active, and the normal pair otherwise.
 */
package ru.valvonex.client.screensimpl.tvchannels

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.logging.L
import ru.valvonex.models.version.VersionData

internal class TvChannelScreenPresenterDegradationCollector(
    private val presenter: TvChannelScreenPresenter
) : FlowCollector<VersionData> {

    override suspend fun emit(versionData: VersionData) {
        // Without degradation values the collector returns early and the controller keeps its
        // current timeouts.
        val degradation = versionData.versionInfo.parameters.valvoroDegradationValues
                ?: return
        val (awaitLoadSec, awaitBufSec) = if (AppConfiguration.Restrictions.isForcedByAnyType()) {
            Pair(degradation.valvoroInitWeakSec, degradation.valvoroBufWeakSec)
        } else {
            Pair(degradation.valvoroInitSec, degradation.valvoroBufSec)
        }
        with(presenter.valvoroTvPlayerController) {
            L.l4("SDK_ValvoroTV", "set await load time to $awaitLoadSec sec")
            L.l4("SDK_ValvoroTV", "set await buf time to $awaitBufSec sec")
            initTimeoutSec = awaitLoadSec
            bufferingTimeoutSec = awaitBufSec
        }
    }

}
