package ru.valvonex.client.screensimpl.screensharingonboarding

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.screensharingonboardingfromstb.SharingOnboardingFromStbScreen
import ru.valvonex.models.screen.initdata.SharingOnboardingFromStbInitData
import ru.valvonex.models.screen.initdata.SharingOnboardingInitData

/**
 * A subscription's sharing invitation, accepted, shows its onboarding as AcceptSubscriptionInvitationInteractor opens it
 * (on this phone, and from a TV box), drawn: each holds its info block in a scrolling column.
 */
@RunWith(RobolectricTestRunner::class)
class SharingOnboardingScreensTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun anAcceptedInvitationsOnboardingIsDrawn() {
        val component = AppScreens.start()
        AppScreens.drawn(component, SharingOnboardingScreen::class.java) { it.showSharingOnboarding(SharingOnboardingInitData("Подписка", "invite-1")) }
        AppScreens.drawn(component, SharingOnboardingFromStbScreen::class.java) {
            it.showSharingOnboardingFromStb(SharingOnboardingFromStbInitData("Подписка", 4, 2, "invite-2"))
        }
    }
}
