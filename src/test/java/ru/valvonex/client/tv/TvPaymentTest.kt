package ru.valvonex.client.tv

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.valvonex.billing.BillingHelper
import ru.valvonex.client.appcore.MainComponent
import ru.valvonex.client.appivi.databinding.ViewBillingByPurchaseTemplateBinding
import ru.valvonex.client.appivi.R
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.tv.presentation.guide.step.BaseCustomizedStepFragment
import ru.valvonex.client.tv.presentation.guide.step.BuyContentStepFragment
import ru.valvonex.client.tv.presentation.guide.step.ChoosePaymentStepFragment
import ru.valvonex.client.tv.ui.fragment.billing.CardBillingFragment
import ru.valvonex.client.tv.ui.fragment.billing.FinishPurchaseFragment
import ru.valvonex.models.content.Video

/** The texts a view shows, its own or its children's in order (the TV payment tests read the steps' rows with it). */
internal fun texts(view: View?): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * On the TV, the purchase the player opens for a film for sale (navigator.showBuyContentFragment, as
 * TvPlayerViewPresenterImpl.showPurchase opens it) shows the buy step, which lists the film's options (buy and
 * rent) with their prices; an option opens the payment step, which lists the ways to pay it. Nothing is bought:
 * this device has no store, the stand-in's options offer no payment from the personal account, and it refuses any
 * charge of a card.
 */
@RunWith(RobolectricTestRunner::class)
class TvPaymentTest {

    /** The step's row at [position], scrolled to as the remote's keys do. */
    private fun row(step: BaseCustomizedStepFragment, position: Int): View {
        step.selectedActionPosition = position
        AppScreens.runUntil("the row $position") { step.getActionItemView(position) != null }
        return step.getActionItemView(position)!!
    }

    /** The payment step the film's buy option opens from the buy step, once it lists its ways to pay. */
    private fun paymentStep(component: MainComponent): ChoosePaymentStepFragment {
        AppScreens.signIn(component)
        AppScreens.activity!!.visible()
        val navigator = component.navigator()
        navigator.showBuyContentFragment(Video().apply { id = 104; title = "Последний рейс" })
        var step: BuyContentStepFragment? = null
        AppScreens.runUntil("the film's options") {
            step = navigator.currentFragment as? BuyContentStepFragment
            // both prices drawn: the buy option's 299 and the rent's 99 (a row of its own, which may come a frame later)
            step?.actions?.count { it.hasNext() } == 2 && texts(step?.view).let { t -> t.any { "299" in it } && t.any { "99" in it && "299" !in it } }
        }
        val shown = texts(step!!.view)
        assertTrue(shown.toString(), shown.any { "299" in it } && shown.any { "99" in it && "299" !in it })
        step!!.guidedActionsStylist.actionsGridView.children.first { row -> texts(row).any { "299" in it } }.performClick()
        AppScreens.runUntil("the ways to pay") { (navigator.currentFragment as? ChoosePaymentStepFragment)?.actions?.size == 4 }
        return navigator.currentFragment as ChoosePaymentStepFragment
    }

    @Test
    fun theFilmsOptionOpensThePaymentStepWhoseStoreSellsNothingOnThisDevice() {
        val component = AppScreens.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
        try {
            AppScreens.failingOnMainThreadErrors {
                val step = paymentStep(component)
                // a header, then the card, the store (Play billing is enabled) and the personal account, each at the option's price
                val rows = (1..3).map { texts(row(step, it)) }
                assertEquals(listOf(R.string.choose_payment_card_button_title, R.string.tv_pay_method_android, R.string.tv_my_ivi_personal_account)
                    .map { step.getString(it) }, rows.map { it[0] })
                assertTrue(rows.toString(), rows.all { "299" in it[1] })

                // the store's purchase flow shows its progress and, with no store to ask, goes no further once its worker
                // starts it (the worker's start is awaited, else it finds the helper that the screen's end disposes)
                row(step, 2).performClick()
                assertTrue(ShadowDialog.getLatestDialog() is ProgressDialog && ShadowDialog.getLatestDialog().isShowing)
                val inProgress = BillingHelper::class.java.getDeclaredField("mGooglePlayPurchaseInProgress").apply { isAccessible = true }
                AppScreens.runUntil("the store's flow") { inProgress.getBoolean(step.mPurchaser.billingHelper) }
                assertSame(step, component.navigator().currentFragment)
            }
        } finally {
            AppScreens.stop()
        }
    }

    @Test
    fun thePaymentStepsAccountAndCardRowsBuyNothing() {
        val component = AppScreens.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
        try {
            val step = paymentStep(component)
            // the personal account: the flow refuses an option with no account payment (the stand-in's)
            row(step, 3).performClick()
            AppScreens.runUntil("the account's refusal") { ShadowToast.getTextOfLatestToast() == step.getString(R.string.billing_from_ivi_account_error) }
            assertSame(step, component.navigator().currentFragment)
            // the card: its entry screen shows the film (its template), whose charge the stand-in refuses (the finish screen's error)
            var card: CardBillingFragment? = null
            AppScreens.activity!!.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                    if (f is CardBillingFragment) card = f
                }
            }, true)
            row(step, 1).performClick()
            AppScreens.runUntil("the refused charge") { component.navigator().currentFragment is FinishPurchaseFragment }
            assertEquals("Последний рейс", (card!!.mCardBillingViewModel.mRootDataBinding as ViewBillingByPurchaseTemplateBinding).mViewModel.mLeftDescription)
        } finally {
            AppScreens.stop()
        }
    }
}
