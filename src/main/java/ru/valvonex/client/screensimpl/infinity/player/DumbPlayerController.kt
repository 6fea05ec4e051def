/*
 * Implements PlayerController without behaviour: every lifecycle, playback and queue call returns
 * at once and keeps no state, so a caller can hold a controller where no real player exists.
 */
package ru.valvonex.client.screensimpl.infinity.player

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.coroutines.flow.Flow

import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.models.VersionInfo

/**
 * [PlayerController]-заглушка
 */
@StabilityInferred(parameters = 0)
class DumbPlayerController : PlayerController {

    override fun setPlayerModel() {}
    override fun init() {}
    override fun resetFields() {}
    override fun playVideo() {}
    override fun setParametersFromVersionInfo(versionInfo: VersionInfo) {}
    override fun onEnter() {}
    override fun onLeave(needReset: Boolean) {}
    override fun reset() {}
    /**
     * Returns an empty array, so this controller contributes no screen event flows and never
     * touches the collector.
     */
    override fun constructScreenEventSubscribers(collector: SharedFlowsHolder.Collector): Array<Flow<*>> = emptyArray()
    override fun addVideoAndPreprocessVideoQueue(catalogueData: Flow<Any?>) {}
    override fun unlockAndPreprocessVideoQueue() {}
    /**
     * Gives 0 for any input; for example, position 7 maps to 0.
     */
    override fun getContentPosition(position: Int): Int = 0
}
