package ru.valvonex.client.player.endscreen.paywall

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.models.billing.subscription.SubscriptionName
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.initdata.PlayerPaywallInitData
import ru.valvonex.models.vhs.VhsAction
import ru.valvonex.models.vhs.VhsCatalogueItem
import ru.valvonex.models.vhs.VhsControls
import ru.valvonex.models.vhs.VhsEpisode
import ru.valvonex.models.vhs.VhsEpisodeCompilationInfo
import ru.valvonex.models.vhs.VhsNextVideo
import ru.valvonex.models.vhs.VhsUserSubscriptionParams
import ru.valvonex.models.vhs.VhsVideo

/** The player's paywall: the next episode needs a subscription, offered over the series' background. */
@RunWith(RobolectricTestRunner::class)
class PlayerPaywallScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun thePaywallOffersTheNextEpisodesSubscription() {
        AppScreens.start()
        // the next episode of series 202 as the player's end screen hands it on (showPlayerPaywall)
        val next = VhsNextVideo().apply {
            object_info = VhsCatalogueItem().apply {
                video_info = VhsVideo().apply { episode_info = VhsEpisode().apply { compilation = VhsEpisodeCompilationInfo().apply { id = 202 } } }
                subscription_names = arrayOf(SubscriptionName().apply { id = 6; name = "Подписка" })
            }
            controls = VhsControls().apply { main = VhsAction().apply { user_subscription = VhsUserSubscriptionParams().apply { subscription_id = 6 } } }
        }
        val state = AppScreens.show(PlayerPaywallScreenPresenter::class.java, PlayerPaywallInitData(next, Video().apply { poster_originals = emptyArray() }))
            .await(PlayerPaywallState::class.java) { it.title.isNotEmpty() }
        assertEquals("Подписка", state.subscriptionName)
        assertEquals(true, state.bg?.backgroundImage?.endsWith("/images/background-compilation-202.png"))
    }
}
