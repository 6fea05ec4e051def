package ru.valvonex.client.tv.ui.fragment.sport.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.media3.common.Player
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.valvonex.client.screensimpl.AppScreens
import stubs.backend.Backend

/**
 * The TV broadcast player, in the activity the TV launcher starts, on a broadcast (paid by the test's own mark): its
 * presenter asks for the broadcast's stream (broadcast/get/v6), which plays in the fragment's player view.
 */
@RunWith(RobolectricTestRunner::class)
class BroadcastPlayerFragmentTest {

    @After
    fun stop() {
        Backend.setUnpaid("broadcast", 501)
        AppScreens.stop()
    }

    @Test
    fun theBroadcastsStreamPlays() {
        AppScreens.avcDecoder()
        AppScreens.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
        Backend.setPaid("broadcast", 501)
        val fragment = BroadcastPlayerFragment().apply {
            arguments = Bundle().apply { putInt(BroadcastPlayerFragment.KEY_ID, 501); putString(BroadcastPlayerFragment.KEY_CHANNEL_TITLE, "Перевал — Вершина") }
        }
        AppScreens.activity!!.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val clock = shadowOf(Looper.getMainLooper())
        AppScreens.runUntil("the stream playing") {
            clock.idleFor(Duration.ofMillis(100))
            fragment.mLayoutBinding.playerView.player?.let { it.playWhenReady && it.playbackState in listOf(Player.STATE_READY, Player.STATE_ENDED) } == true
        }
        assertTrue(Backend.served().any { it.startsWith("GET /broadcast/get/v6") })
        assertTrue(Backend.served().any { it == "GET /media/channel0.ts" })
    }
}
