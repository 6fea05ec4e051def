package ru.valvonex.client.screensimpl.screensubscriptionsmanagement

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.settings.composeTexts
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.SubscriptionManagementScreen
import ru.valvonex.models.screen.initdata.SubscriptionManagementInitData
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.SubscriptionsManagementState
import stubs.backend.Backend

/**
 * Subscription management: with the store answering unpaid, the screen shows the server's subscription as one to buy,
 * none active; drawn, its card shows the subscription over its looping row of posters.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsManagementScreenPresenterTest {

    @After
    fun stop() {
        Backend.setUnpaid("subscription", 6)
        AppScreens.stop()
    }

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

    @Test
    fun anUnpaidAccountsScreenIsDrawnWithTheSubscriptionsCard() {
        val component = AppScreens.start()
        // as the profile's subscriptions row opens it
        AppScreens.drawn(component, SubscriptionsManagementScreen::class.java) { it.showSubscriptionsManagement() }
        val root = AppScreens.activity!!.get().window.decorView
        // drawn again as its content grows (the grid is as high as its items): the card with its description
        AppScreens.failingOnMainThreadErrors {
            AppScreens.runUntil("the subscription's card") {
                root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
                "Фильмы и сериалы по подписке" in composeTexts(root)
            }
        }
    }

    @Test
    fun aPaidSubscriptionsScreenShowsItActiveWithItsRenewalToCancel() {
        val component = AppScreens.start()
        AppScreens.signIn(component)
        Backend.setPaid("subscription", 6)
        // as the payment method screen opens the subscription its card pays for (showSubscriptionManagementScreen)
        val binding = AppScreens.drawn(component, SubscriptionManagementScreen::class.java) {
            it.showSubscriptionManagementScreen(SubscriptionManagementInitData(6, null)) }.mLayoutBinding
        AppScreens.runUntil("the subscription's state") { binding.mState != null }
        assertEquals("Подписка", binding.mState.subscriptionName)
        assertTrue(binding.mState.hasActiveSubscription() && binding.mState.isCancelAutoRenewalButtonVisible)
    }
}
