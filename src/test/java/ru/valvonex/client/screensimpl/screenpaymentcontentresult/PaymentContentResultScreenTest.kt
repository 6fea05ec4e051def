package ru.valvonex.client.screensimpl.screenpaymentcontentresult

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.AppScreens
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
        fun texts(view: View): List<String> = ((view as? ViewRootForTest)?.semanticsOwner?.getAllSemanticsNodes(false)
            ?.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } ?: emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())
        AppScreens.runUntil("the film's result title and watch button") { texts(activity.window.decorView).containsAll(shown) }
    }
}
