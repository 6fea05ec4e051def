package ru.valvonex.client.tv

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.tv.presentation.model.billing.LocalPaymentModel
import ru.valvonex.client.tv.ui.fragment.billing.ChoosePaymentFragment
import ru.valvonex.client.tv.ui.fragment.subscription.TrialNotAvailableFragment
import ru.valvonex.models.billing.PsMethod

/**
 * On the TV, the option choice that the landing's subscribe button opens for a signed-in user when the subscription
 * has no trial (navigator.showTrialNotAvailableScreen("just_choose_option")) goes on with the subscription's one option
 * to the payment grid, which lists its ways to pay: a new bank card (Google Play only where Play services are). Nothing
 * is bought.
 */
@RunWith(RobolectricTestRunner::class)
class TvSubscriptionPaymentTest {

    @Test
    fun theGridListsTheSubscriptionsWaysToPay() {
        val component = AppScreens.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
        try {
            AppScreens.signIn(component)
            AppScreens.activity!!.visible()
            val navigator = component.navigator()
            navigator.showTrialNotAvailableScreen("just_choose_option", 6)
            var grid: ChoosePaymentFragment? = null
            fun payments() = grid?.mGridAdapter?.unmodifiableList<Any>()?.filterIsInstance<LocalPaymentModel>().orEmpty()
            AppScreens.runUntil("the subscription's ways to pay") {
                grid = navigator.currentFragment as? ChoosePaymentFragment
                payments().isNotEmpty()
            }
            assertEquals(listOf(PsMethod.CARD), payments().map { it.psMethod })
            assertEquals("subscription_6_temporal", payments()[0].purchaseOption!!.product_identifier)
            AppScreens.runUntil("the card's row") { payments()[0].title in texts(grid!!.view) }
            assertNull(component.userController().getActiveSubscriptionById(6))
        } finally {
            AppScreens.stop()
        }
    }

    /** For a user whose trial is used ("trial_not_available"), the choice shows its warning row above the option, drawn. */
    @Test
    fun aUsedTrialsChoiceWarnsAboveTheSubscriptionsOption() {
        val component = AppScreens.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
        try {
            AppScreens.signIn(component)
            AppScreens.failingOnMainThreadErrors {
                AppScreens.activity!!.visible()
                val navigator = component.navigator()
                navigator.showTrialNotAvailableScreen("trial_not_available", 6)
                val warning = AppScreens.activity!!.get().getString(R.string.landing_price_selection_description)
                AppScreens.runUntil("the warning") { warning in texts((navigator.currentFragment as? TrialNotAvailableFragment)?.view) }
            }
        } finally {
            AppScreens.stop()
        }
    }
}
