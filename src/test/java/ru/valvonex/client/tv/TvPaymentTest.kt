package ru.valvonex.client.tv

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.tv.presentation.guide.step.BuyContentStepFragment
import ru.valvonex.models.content.Video

/**
 * On the TV, the purchase the player opens for a film for sale (navigator.showBuyContentFragment, as
 * TvPlayerViewPresenterImpl.showPurchase opens it) shows the buy step, which lists the film's options (buy and
 * rent) with their prices. Nothing is bought.
 */
@RunWith(RobolectricTestRunner::class)
class TvPaymentTest {

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theBuyStepListsTheFilmsOptionsWithTheirPrices() {
        val component = AppScreens.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
        try {
            AppScreens.signIn(component)
            AppScreens.activity!!.visible()
            val navigator = component.navigator()
            navigator.showBuyContentFragment(Video().apply { id = 104; title = "Последний рейс" })
            var step: BuyContentStepFragment? = null
            AppScreens.runUntil("the film's options") {
                step = navigator.currentFragment as? BuyContentStepFragment
                step?.actions?.count { it.hasNext() } == 2 && texts(step?.view).any { "99" in it }
            }
            val shown = texts(step!!.view)
            assertTrue(shown.toString(), shown.any { "299" in it } && shown.any { "99" in it && "299" !in it })
        } finally {
            AppScreens.stop()
        }
    }
}
