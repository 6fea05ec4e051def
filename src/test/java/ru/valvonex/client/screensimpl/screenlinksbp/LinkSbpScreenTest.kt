package ru.valvonex.client.screensimpl.screenlinksbp

import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.models.screen.initdata.LinkSbpInitData
import ru.valvonex.models.screen.state.payment.LinkSbpQrCodeState

/** Linking SBP: the screen shows the QR code the server gives for the link, for the user's bank app to scan. */
@RunWith(RobolectricTestRunner::class)
class LinkSbpScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theSbpLinkShowsTheServersQrCode() {
        AppScreens.start()
        // as the payment method choice opens it for a new SBP account (showLinkSbp)
        val qr = AppScreens.show(LinkSbpScreenPresenter::class.java, LinkSbpInitData(LinkSbpInitData.Type.LINK_ONLY))
            .await(LinkSbpQrCodeState::class.java) { it.qrCodeUrl != null }
        assertEquals("image/png", AppScreens.onWorker { URL(qr.qrCodeUrl).openConnection().contentType })
    }
}
