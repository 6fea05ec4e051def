package ru.valvonex.client.player.endscreen.paywall

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.modelrepository.flow.VhsNextVideoRepositoryImpl
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.initdata.PlayerPaywallInitData

/** The player's paywall: the next episode needs a subscription, offered over the series' background. */
@RunWith(RobolectricTestRunner::class)
class PlayerPaywallScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun thePaywallOffersTheNextEpisodesSubscription() {
        val component = AppScreens.start()
        // what comes after series 202's first episode, as the player loads it, handed on as its end screen does (showPlayerPaywall)
        val next = AppScreens.onWorker { runBlocking {
            VhsNextVideoRepositoryImpl(component.vhsPiviRequester(), component.versionInfoProvider()).loadNextVideo(311).first() } }
        val state = AppScreens.show(PlayerPaywallScreenPresenter::class.java, PlayerPaywallInitData(next, Video().apply { poster_originals = emptyArray() }))
            .await(PlayerPaywallState::class.java) { it.title.isNotEmpty() }
        assertEquals("Подписка", state.subscriptionName)
        assertEquals(true, state.bg?.backgroundImage?.endsWith("/images/background-compilation-202.png"))
    }
}
