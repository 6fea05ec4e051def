/*
 * Turns the ad SDK's callback style into suspending calls: prepareAd and playAd start the SDK and
 * then wait on a channel until onPrepared or onPlayed is called, and each of those sends from a
 * coroutine on the main dispatcher. When vtvAdSdk is null, the callback is fired locally, so the
 * wait still ends. release cancels the pending sends and stops the SDK.
 */
package ru.welsavia.channelone.tv1player.ad

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import tv.valvoro.ads.VtvAdSdk

class VtvAdSdkSync(
    var vtvAdSdk: VtvAdSdk? = null,
) : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private val job = SupervisorJob()

    /**
     * Unbuffered channel: the send launched by onPrepared waits until prepareAd receives, so a
     * result reported before the wait starts is held, not lost.
     */
    private val onPreparedChannel = Channel<Boolean>()

    private val onPlayedChannel = Channel<Unit>()

    fun onPrepared(hasCreatives: Boolean) {
        launch(coroutineContext) {
            onPreparedChannel.send(hasCreatives)
        }
    }

    fun onPlayed() {
        launch(coroutineContext) {
            onPlayedChannel.send(Unit)
        }
    }

    suspend fun prepareAd(): Boolean {
        vtvAdSdk?.prepareAd() ?: onPrepared(false)
        return onPreparedChannel.receive()
    }

    suspend fun playAd(freeAdTimeMsec: Long? = null) {
        vtvAdSdk?.playAd(freeAdTimeMsec) ?: onPlayed()
        onPlayedChannel.receive()
    }

    fun release() {
        job.cancel()
        vtvAdSdk?.stopAd()
        vtvAdSdk?.release()
    }

}
