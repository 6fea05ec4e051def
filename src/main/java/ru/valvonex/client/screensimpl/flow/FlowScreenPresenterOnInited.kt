/*
 * Sets the flow timeouts from the version info's flow config.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.models.VersionInfo

internal fun FlowScreenPresenter.onVersionInfo(seconds: Number, versionInfo: VersionInfo) {
    // For example, 30 seconds becomes 30000 ms, while a missing config or value leaves
    // Long.MAX_VALUE.
    mTimeToReloadFlowMs = versionInfo.parameters.flow_config?.let { config ->
        config.timeoutForFullReloadSec?.let { it * 1000L }
    } ?: Long.MAX_VALUE
    timeoutForOneFlowItemSec = versionInfo.parameters.flow_config?.timeoutForOneFlowItemSec ?: 10
}
