package ru.valvonex.client.screensimpl.screenpaymentcontentresult

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.settings.composeTexts
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.screen.initdata.PaymentContentResultInitData

/** A payment's result for a film the account owns already, as the payment screen opens it, drawn from the film the stand-in gives. */
@RunWith(RobolectricTestRunner::class)
class PaymentContentResultScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun aFilmBoughtAlreadyShowsItsResultWithAWatchButton() {
        val component = AppScreens.start()
        AppScreens.signIn(component)
        // as PaymentResultNavigationTransaction opens it when the store says the film is bought already
        AppScreens.drawn(component, PaymentContentResultScreen::class.java) {
            it.showPaymentContentResult(PaymentContentResultInitData(ObjectType.CONTENT, 104, ownershipType = OwnershipType.ETERNAL, type = PaymentContentResultInitData.Type.ALREADY_BOUGHT))
        }
        val activity = AppScreens.activity!!.get()
        val shown = listOf(R.string.already_purchased_title_movie, R.string.watch_button_caption).map { activity.getString(it) }
        AppScreens.runUntil("the film's result title and watch button") { composeTexts(activity.window.decorView).containsAll(shown) }
    }
}
