package ru.valvonex.client.screensimpl.screensubscriptionsmanagement

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.SubscriptionsManagementState

/** Subscription management: with the store answering unpaid, the screen shows the server's subscription as one to buy, none active. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsManagementScreenPresenterTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun anUnpaidAccountIsOfferedTheSubscriptionAndHasNoneActive() {
        AppScreens.start()
        // as the navigator opens it (showSubscriptionsManagement)
        val state = AppScreens.show(SubscriptionsManagementScreenPresenter::class.java, ScreenInitData())
            .await(SubscriptionsManagementState::class.java)

        assertFalse(state.hasActiveSubscriptions)
        val offered = state.categories.flatMap { it.subscriptions.asList() }
        assertEquals(1, offered.size)
        assertTrue(offered[0].title.contains("Подписка"))
        assertTrue(offered[0].isAvailable)
        assertFalse(offered[0].isActiveSubscription)
    }
}
