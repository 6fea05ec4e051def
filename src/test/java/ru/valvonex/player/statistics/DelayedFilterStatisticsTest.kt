/*
 * The event bus is set up with one model layer that copies each message's `what` and data into a
 * blocking queue, so messages sent from other threads can be awaited with a timeout. The
 * statistics object gets a watch-history updater that records each change and a proxy cast
 * controller that answers false or null. Two buffering events at seconds 40 and 41 are still held
 * in `mEvents` after tick 41 and gone after tick 42. The queue then yields one buffering message
 * followed by a content-time message. Each tick also reports its second to the watch history.
 */
package ru.valvonex.player.statistics

import android.os.Bundle
import android.os.Message
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.valvonex.models.content.DescriptorLocalization
import ru.valvonex.models.rpc.RpcContext
import ru.valvonex.player.cast.RemoteDeviceController
import ru.valvonex.tools.EventBus
import ru.valvonex.tools.WatchHistoryUpdater

/** Playback session statistics as the player's flow controller builds them: buffering waits for the ticks and goes to the statistics layer squashed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DelayedFilterStatisticsTest {

    @Test
    fun bufferingWithinASecondIsSentOnceTwoSecondsLaterAndContentTimeOnItsSchedule() {
        val sent = LinkedBlockingQueue<Pair<Int, Bundle>>()
        // The layer returns false from `handleMessage`. The `Bundle` copy keeps the checked data
        // apart from any later change to the message's own bundle.
        EventBus.initInstance(RuntimeEnvironment.getApplication(), arrayOf(object : EventBus.ModelLayerInterface {
            override fun init() {}
            override fun handleMessage(msg: Message): Boolean = sent.add(msg.what to Bundle(msg.data)).let { false }
        }))
        val history = mutableListOf<WatchHistoryUpdater.ChangedData>()
        // Boolean methods must return a primitive false, because a null returned for a primitive
        // type makes the proxy throw.
        val noCast = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteDeviceController::class.java)) { _, method, _ ->
            if (method.returnType == java.lang.Boolean.TYPE) false else null } as RemoteDeviceController
        val statistics = DelayedFilterStatistics(object : WatchHistoryUpdater {
            override fun updateWatchHistory(changedData: WatchHistoryUpdater.ChangedData) { history += changedData }
        }, null, noCast)
        // The context's actual version is -1 and its base version 870. The buffering bundle's
        // app_version is asserted as 870.
        val context = RpcContext().also { it.contentid = 5; it.watchid = "w1"; it.actualAppVersion = -1; it.baseAppVersion = 870 }
        val localization = DescriptorLocalization()
        // Only the playback second changes between ticks, and it is passed both as the position
        // and as the watch time. Duration 3600 and the quality string stay fixed.
        fun tick(second: Int) = statistics.tick(context, localization, null, false, second, 3600, true, "MP4-hi", false, second, null, -1)

        statistics.sendBufferedEvent(context, "MP4-hi", 40, 3, 40, false, 5, null, -1)
        statistics.sendBufferedEvent(context, "MP4-hi", 41, 2, 41, false, 5, null, -1)
        tick(41)
        // Tick 41 falls within the same second as the second event, so both events are still held.
        assertEquals(2, statistics.mEvents.size)
        tick(42)
        // By tick 42 the held events have been taken out of `mEvents`.
        assertEquals(0, statistics.mEvents.size)
        tick(45)

        // Waits up to 10 s for the first message. `!!` turns a timeout into an immediate failure.
        val buffering = sent.poll(10, TimeUnit.SECONDS)!!
        assertEquals(6135, buffering.first)
        // The seconds and fromstart values are those of the first event (40), not of the second
        // (41).
        assertEquals(listOf(40, 40, 5, 5, 870), listOf("seconds", "fromstart", "duration", "contentid", "app_version").map { buffering.second.getInt(it) })
        assertEquals("w1", buffering.second.getString("watchid"))
        val contentTime = sent.poll(10, TimeUnit.SECONDS)!!
        assertEquals(6133, contentTime.first)
        assertEquals(45, contentTime.second.getInt("seconds"))
        // One history entry is recorded per tick, holding that tick's second.
        assertEquals(listOf(41, 42, 45), history.map { it.watchTime })
    }
}
