package ru.valvonex.client.screensimpl.devicelimiter

import androidx.fragment.app.Fragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valvonex.client.appcore.MainComponent
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.devicelimitorsharesubs.DeviceLimitOrShareSubsScreen
import ru.valvonex.client.screensimpl.supervpkmodern.SuperVpkModernScreen
import ru.valvonex.client.utils.NavigationHelper
import ru.valvonex.models.SuperVpkData
import ru.valvonex.models.SuperVpkOverlay

/**
 * The screen that [open] shows through the app's navigator, of class [screen], drawn over the visible main activity:
 * laid out with a height (an exception of its drawing, on the main thread, fails the test).
 */
internal fun drawn(component: MainComponent, screen: Class<*>, open: (Navigator) -> Unit) {
    val appHandler = Thread.currentThread().uncaughtExceptionHandler
    Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> throw e }
    try {
        AppScreens.activity!!.visible()
        open(component.navigator())
        AppScreens.runUntil("the ${screen.simpleName} drawn") {
            val shown = component.navigator().currentFragment
            NavigationHelper.getClass(shown) == screen && ((shown as Fragment).view?.height ?: 0) > 0
        }
    } finally {
        Thread.currentThread().uncaughtExceptionHandler = appHandler
    }
}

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
        drawn(component, DeviceLimiterNewScreen::class.java) { it.showDeviceLimitNewScreen(SuperVpkOverlay()) }
        val offer = SuperVpkOverlay().apply { data = SuperVpkData().apply { title = "Все устройства заняты" } }
        drawn(component, DeviceLimitOrShareSubsScreen::class.java) { it.showDeviceLimitOrShareSubsScreen(offer) }
    }

    @Test
    @Config(qualifiers = "w1024dp-h560dp-land")
    fun theOffersModernScreenIsDrawnOnAWideScreenOfLittleHeight() {
        val offer = SuperVpkOverlay().apply { data = SuperVpkData().apply { title = "Подписка со скидкой" } }
        drawn(AppScreens.start(), SuperVpkModernScreen::class.java) { it.showSuperVpkModernScreen(offer) }
    }
}
