package ru.valvonex.client.screensimpl.screensubscriptionsmanagement

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.screendownsale.DownsaleScreen
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.SubscriptionManagementScreen
import ru.valvonex.client.screensimpl.screenunsubscribepoll.UnsubscribePollScreen
import ru.valvonex.client.screensimpl.screenunsubscribepopup.UnsubscribePopupScreen
import ru.valvonex.client.utils.NavigationHelper
import ru.valvonex.models.screen.initdata.PollScreenInitData
import ru.valvonex.models.screen.initdata.SubscriptionManagementInitData
import ru.valvonex.uikit.UiKitCheckBox
import stubs.backend.Backend

/**
 * Disabling the renewal of a subscription bought in the store: no trim offer for it, so the steps begin with the survey;
 * a survey whose poll the server doesn't have closes with no answer, as one with no question does.
 */
@RunWith(RobolectricTestRunner::class)
class UnsubscribeStepsTest {

    @After
    fun stop() {
        Backend.setUnpaid("subscription", 6)
        AppScreens.stop()
    }

    @Test
    fun theCancelButtonLeadsThroughTheSurveyAndItsConfirmationToTheDownsale() {
        val component = AppScreens.start()
        AppScreens.signIn(component)
        Backend.setPaid("subscription", 6)
        val management = AppScreens.drawn(component, SubscriptionManagementScreen::class.java) {
            it.showSubscriptionManagementScreen(SubscriptionManagementInitData(6, null)) }.mLayoutBinding
        AppScreens.runUntil("the subscription's state") { management.mState != null }

        // the survey stays with its question and answers; an answer checked, it offers its next step
        val survey = AppScreens.drawn(component, UnsubscribePollScreen::class.java) { management.disableAutoRenewal.performClick() }.mLayoutBinding
        AppScreens.runUntil("the survey's answers") { survey.answers.childCount > 0 }
        assertEquals("Почему вы отключаете автопродление?", survey.mState?.title)
        (survey.answers.getChildAt(0) as UiKitCheckBox).toggle()
        AppScreens.runUntil("the next step allowed") { survey.defaultButton.isEnabled }
        assertEquals(UnsubscribePollScreen::class.java, NavigationHelper.getClass(component.navigator().currentFragment))

        // its answer goes back to the management screen, which asks to confirm; confirmed, no special offer (253) for this
        // subscription, so it offers the downsale (268)
        val popup = AppScreens.drawn(component, UnsubscribePopupScreen::class.java) { survey.defaultButton.performClick() }.mLayoutBinding
        AppScreens.drawn(component, DownsaleScreen::class.java) { popup.defaultButton.performClick() }
    }

    @Test
    fun aSurveyWithNoPollOnTheServerCloses() = AppScreens.failingOnMainThreadErrors {
        val component = AppScreens.start()
        val survey = mutableListOf<String>()
        (AppScreens.activity!!.get() as FragmentActivity).supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                if (NavigationHelper.getClass(f) == UnsubscribePollScreen::class.java) survey += "shown"
            }
            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                if (NavigationHelper.getClass(f) == UnsubscribePollScreen::class.java) survey += "closed"
            }
        }, true)
        component.navigator().showPollScreen(PollScreenInitData().also { it.pollId = 9 })
        AppScreens.runUntil("the survey shown and closed") { survey == listOf("shown", "closed") }
    }
}
