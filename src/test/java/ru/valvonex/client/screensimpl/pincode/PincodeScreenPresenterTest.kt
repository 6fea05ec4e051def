package ru.valvonex.client.screensimpl.pincode

import android.widget.TextView
import androidx.core.view.allViews
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.utils.NavigationHelper
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.adultprofile.AdultProfileScreen
import ru.valvonex.client.screensimpl.pincode.events.PincodeReadyEvent
import ru.valvonex.client.screensimpl.pincode.interactor.SetPincodeInteractor
import ru.valvonex.client.screensimpl.pincode.states.PincodeShowInformerState
import ru.valvonex.client.screensimpl.screenpaymentmethods.PaymentMethodsScreen
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.models.screen.initdata.PaymentMethodsInitData
import ru.valvonex.models.screen.initdata.PincodeInitData
import ru.valvonex.uikit.input.UiKitCodeInput

/**
 * Parental PIN: with the account's PIN set on the server, the PIN screen in front of a guarded screen (payment methods)
 * refuses a wrong PIN and, on the right one, lets the user through to that screen.
 */
@RunWith(RobolectricTestRunner::class)
class PincodeScreenPresenterTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theRightPinOpensTheGuardedScreen() {
        val component = AppScreens.start()
        val email = "pin-${System.nanoTime()}@example.com"
        URL(System.getProperty("mapi.base.url") + "user/register/v6?email=${email.replace("@", "%40")}&password=secret1").readText()
        AppScreens.signIn(component, email)
        val users = component.userController()
        // as the navigator opens it in front of payment methods (showPincodeScreen)
        val shown = AppScreens.show(PincodeScreenPresenter::class.java, PincodeInitData().apply { nextScreenInitData = PaymentMethodsInitData() })
        // the account's PIN set as the chat's set-PIN step does it: on the server, then kept encoded on the user
        val presenter = shown.presenter as PincodeScreenPresenter
        AppScreens.onWorker { presenter.mSetPincodeInteractor.doBusinessLogic(SetPincodeInteractor.Parameters("1234", null)).blockingFirst() }
        users.currentUser.pin = UserUtils.encodePin(users.masterProfileId, "1234")

        shown.fire(PincodeReadyEvent("0000"))
        val refused = shown.await(PincodeShowInformerState::class.java)
        assertTrue(refused.isError && !refused.is3Errors)

        shown.fire(PincodeReadyEvent("1234"))
        AppScreens.runUntil("the payment methods") {
            NavigationHelper.getClass(component.navigator().currentFragment) === PaymentMethodsScreen::class.java
        }
        assertFalse(component.userSettings().mIsPinNeeded)
    }

    /** The adult profile the right PIN (or the profiles screen) opens (showAdultProfile): drawn under the profile's name. */
    @Test
    fun theAdultProfileShowsItsName() {
        val component = AppScreens.start()
        AppScreens.signIn(component)
        val adult = AppScreens.drawn(component, AdultProfileScreen::class.java) { it.showAdultProfile(0) }
        AppScreens.runUntil("the profile's state") { adult.mLayoutBinding.mState != null }
        assertEquals("Зритель", adult.mLayoutBinding.mState.title)
    }

    /**
     * The PIN screen as the navigator opens it in front of a new profile (showPincodeScreen): its close button, title,
     * subtitle, four-digit code input and forgotten-PIN link one under another, each readable.
     */
    @Test
    fun thePinScreenIsReadable() {
        val component = AppScreens.start()
        AppScreens.drawn(component, PincodeScreen::class.java) { it.showPincodeScreen() }
        val root = AppScreens.activity!!.get().window.decorView
        fun texts() = root.allViews.filterIsInstance<TextView>().map { it.text.toString() }.toList()
        AppScreens.runUntil("the PIN screen's title") { "Text 7f13096c" in texts() }
        assertEquals(emptyList<String>(), AppScreens.unreadable(root))
        assertTrue(texts().containsAll(listOf("Close", "Text 7f13096b", "Text 7f1306d8")))
        val code = root.allViews.filterIsInstance<UiKitCodeInput>().single()
        assertEquals(4, code.mCountElements)
        assertTrue(code.height > 0)
    }
}
