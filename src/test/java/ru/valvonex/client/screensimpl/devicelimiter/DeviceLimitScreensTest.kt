package ru.valvonex.client.screensimpl.devicelimiter

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.devicelimitorsharesubs.DeviceLimitOrShareSubsScreen
import ru.valvonex.client.screensimpl.supervpkmodern.SuperVpkModernScreen
import ru.valvonex.models.SuperVpkData
import ru.valvonex.models.SuperVpkOverlay

/**
 * The super VPK offer's screens, as SuperVpkControllerImpl opens them, are drawn: the device limit ones (SUBS_LIMIT_NEW,
 * TWO_CONTROLS), and the modern one on a tablet held landscape; each holds its info block in a list or column that scrolls.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceLimitScreensTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theOffersDeviceLimitScreensAreDrawn() {
        val component = AppScreens.start()
        AppScreens.drawn(component, DeviceLimiterNewScreen::class.java) { it.showDeviceLimitNewScreen(SuperVpkOverlay()) }
        val offer = SuperVpkOverlay().apply { data = SuperVpkData().apply { title = "Все устройства заняты" } }
        AppScreens.drawn(component, DeviceLimitOrShareSubsScreen::class.java) { it.showDeviceLimitOrShareSubsScreen(offer) }
    }

    @Test
    @Config(qualifiers = "w1024dp-h560dp-land")
    fun theOffersModernScreenIsDrawnOnAWideScreenOfLittleHeight() {
        val offer = SuperVpkOverlay().apply { data = SuperVpkData().apply { title = "Подписка со скидкой" } }
        AppScreens.drawn(AppScreens.start(), SuperVpkModernScreen::class.java) { it.showSuperVpkModernScreen(offer) }
    }
}
