/*
 * Copies version parameters onto the presenter: the full-reload interval, whether a flow config
 * exists, and the player controller's timeout per flow item.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.models.VersionInfo

/**
 * Setting periodic full reload using value from VersionInfo.
 * If absent, full reload will not be running.
 */
internal class InitInfinityLambda(
    private val presenter: InfinityScreenPresenter
) : Function2<Int, VersionInfo, Unit> {

    override fun invoke(@Suppress("UNUSED_PARAMETER") changesType: Int, versionInfo: VersionInfo) {
        val infinityConfig = versionInfo.parameters.infinity_config

        // Seconds become milliseconds, so 300 gives 300000. With no infinity config or no timeout,
        // the interval is Long.MAX_VALUE.
        presenter.timeToReloadInfinityMs = infinityConfig
            ?.timeoutForFullReloadSec
            ?.times(1000L)
            ?: Long.MAX_VALUE

        val flowConfig = versionInfo.parameters.flow_config

        presenter.infinityPlayerController.hasFlowConfig = flowConfig != null
        // Falls back to 10 seconds when the infinity config or its field is absent.
        presenter.infinityPlayerController.timeoutForOneFlowItemSec = infinityConfig
            ?.timeoutForOneFlowItemSec
            ?: 10
    }

}
