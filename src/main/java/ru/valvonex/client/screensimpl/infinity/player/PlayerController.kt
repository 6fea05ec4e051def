/*
 * Declares the calls a screen makes on its video player: lifecycle entry and exit, playback,
 * parameters taken from version info, queue handling, and the flows it contributes to screen event
 * collection.
 */
package ru.valvonex.client.screensimpl.infinity.player

import kotlinx.coroutines.flow.Flow

import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.models.VersionInfo

interface PlayerController {
    fun setPlayerModel()
    fun init()
    fun resetFields()
    fun playVideo()
    fun setParametersFromVersionInfo(versionInfo: VersionInfo)
    fun onEnter()
    fun onLeave(reset: Boolean)
    fun reset()
    fun constructScreenEventSubscribers(collector: SharedFlowsHolder.Collector): Array<Flow<*>>
    fun addVideoAndPreprocessVideoQueue(filmItem: Flow<Any?>)
    fun unlockAndPreprocessVideoQueue()
    /**
     * Turns a selected index into a content position.
     */
    fun getContentPosition(selectedIndex: Int): Int
}
