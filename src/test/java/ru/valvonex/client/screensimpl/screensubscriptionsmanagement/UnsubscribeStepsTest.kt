package ru.valvonex.client.screensimpl.screensubscriptionsmanagement

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screens.ScreenFragment
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.SubscriptionManagementScreen
import ru.valvonex.client.screensimpl.screenunsubscribepoll.UnsubscribePollScreen
import ru.valvonex.models.screen.initdata.SubscriptionManagementInitData
import stubs.backend.Backend

/** Disabling the renewal of a subscription bought in the store: no trim offer for it, so the steps begin with the survey. */
@RunWith(RobolectricTestRunner::class)
class UnsubscribeStepsTest {

    @After
    fun stop() {
        Backend.setUnpaid("subscription", 6)
        AppScreens.stop()
    }

    @Test
    fun theCancelButtonOpensTheSurveyWithItsQuestion() {
        val component = AppScreens.start()
        AppScreens.signIn(component)
        Backend.setPaid("subscription", 6)
        val management = AppScreens.drawn(component, SubscriptionManagementScreen::class.java) {
            it.showSubscriptionManagementScreen(SubscriptionManagementInitData(6, null)) }.mLayoutBinding
        AppScreens.runUntil("the subscription's state") { management.mState != null }

        // the survey's question as its screen showed it (the screen closes itself once its answers are bound: its other-answer
        // box tells its listener of the unchecked state, which presses its cancel button)
        val question = AtomicReference<String>()
        (AppScreens.activity!!.get() as FragmentActivity).supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                ((f as? ScreenFragment)?.mScreen as? UnsubscribePollScreen)?.let { question.set(it.mLayoutBinding?.mState?.title) }
            }
        }, true)
        management.disableAutoRenewal.performClick()
        AppScreens.runUntil("the survey") { question.get() != null }
        assertEquals("Почему вы отключаете автопродление?", question.get())
    }
}
