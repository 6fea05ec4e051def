package ru.valvonex.client.tv.ui.fragment.auth.success

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.appivi.R
import ru.valvonex.client.screensimpl.AppScreens

/** On the TV, a registration by the operator's sign-in ends on its success page, as AuthDomRuPresenterImpl opens it. */
@RunWith(RobolectricTestRunner::class)
class OperatorSignInSuccessPageTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theRegistrationsSuccessPageShowsTheRegistrationsTitle() {
        val component = AppScreens.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
        val success = AppScreens.drawn(component, AuthSuccessFragment::class.java) { navigator ->
            navigator.doInOneTransaction { navigator.openRegistrationSuccessPage() } }
        assertEquals(success.getString(R.string.auth_reg_success_title), success.mLayoutBinding.title.text.toString())
    }
}
