package ru.valvonex.client.screensimpl.screenpurchases

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.screenpaymentmethods.PaymentMethodsScreenPresenter
import ru.valvonex.models.screen.initdata.PaymentMethodsInitData
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsState
import ru.valvonex.models.screen.state.PurchasesScreenState
import stubs.backend.Backend

/** The account's purchases and payment methods, for a signed-in account, against the stand-in's store (unpaid). */
@RunWith(RobolectricTestRunner::class)
class PurchasesScreensTest {

    @Before
    fun signIn() {
        val component = AppScreens.start()
        AppScreens.signIn(component)
    }

    @After
    fun stop() {
        Backend.setUnpaid("video", 104)
        AppScreens.stop()
    }

    @Test
    fun aFilmBoughtIsListedInPurchases() {
        Backend.setPaid("video", 104)
        // as the navigator opens it (showPurchasesScreen)
        val state = AppScreens.show(PurchasesScreenPresenter::class.java, ScreenInitData())
            .await(PurchasesScreenState::class.java)

        assertTrue(state.purchases.map { it.title }.contains("Последний рейс"))
    }

    @Test
    fun anAccountWithNoLinkedMethodHasNoPaymentMethods() {
        // as the navigator opens it (showPaymentMethods)
        val state = AppScreens.show(PaymentMethodsScreenPresenter::class.java, PaymentMethodsInitData())
            .await(PaymentMethodsState::class.java)

        assertEquals(0, state.psMethodCount)
        assertEquals(0, state.bankCards!!.size + state.sbps!!.size + state.sberPays!!.size)
    }
}
