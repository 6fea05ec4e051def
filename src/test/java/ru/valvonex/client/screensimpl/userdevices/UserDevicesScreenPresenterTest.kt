package ru.valvonex.client.screensimpl.userdevices

import java.net.URL
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.settings.composeTexts
import ru.valvonex.client.screensimpl.userdevices.event.UserDevicesBottomSheetLogoutClickEvent
import ru.valvonex.client.screensimpl.userdevices.event.UserDevicesButtonClickEvent
import ru.valvonex.models.UserDevice
import ru.valvonex.models.screen.initdata.UserDevicesInitData
import ru.valvonex.models.screen.state.UserDevicesState

/**
 * The account's devices: the screen lists another device the account signed in on beside this one (current);
 * disconnecting it ends its session on the server and drops it from the list. Drawn, the list shows this device, and a
 * tapped device's row opens the sheet that asks to log it out.
 */
@RunWith(RobolectricTestRunner::class)
class UserDevicesScreenPresenterTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun anotherDeviceIsListedAndDisconnected() {
        val component = AppScreens.start()
        AppScreens.signIn(component)
        // the account signs in on another device, which the server numbers
        val base = System.getProperty("mapi.base.url")
        val session = Regex("\"session\":\\s*\"(\\w+)\"")
            .find(URL(base + "user/login/ivi/v5?email=viewer%40example.com&password=secret1").readText())!!.groupValues[1]
        val otherId = Regex("\"user_device_id\":\\s*(\\d+)[^}]*\"current\":\\s*true")
            .find(URL(base + "user/devices/v5?session=$session").readText())!!.groupValues[1].toInt()

        // as the navigator opens it (showUserDevicesScreen)
        val shown = AppScreens.show(UserDevicesScreenPresenter::class.java, UserDevicesInitData())
        val devices = shown.await(UserDevicesState::class.java) { s -> s.devices?.any { it.deviceId == otherId } == true }.devices!!
        assertTrue(devices.single { it.current }.deviceId != otherId)

        shown.fire(UserDevicesBottomSheetLogoutClickEvent(devices.single { it.deviceId == otherId }))

        val left = shown.await(UserDevicesState::class.java) { it.devices?.size == devices.size - 1 }.devices!!
        assertTrue(left.none { it.deviceId == otherId })
        // its session is ended on the server
        assertFalse(URL(base + "user/devices/v5?session=$session").readText().contains("user_device_id"))
    }

    @Test
    fun theDevicesAreDrawnWithThisOne() {
        val component = AppScreens.start()
        AppScreens.signIn(component)
        // as the profile's devices row opens it
        val screen = AppScreens.drawn(component, UserDevicesScreen::class.java) { it.showUserDevices() }
        val activity = AppScreens.activity!!.get()
        // the list, handed to the navbar as its content, shows this device marked current once the devices come
        AppScreens.runUntil("this device in the list") { activity.getString(R.string.current_device) in composeTexts(activity.window.decorView) }
        // another device's row, tapped, asks in the sheet whether to log that device out
        screen.fireEvent(UserDevicesButtonClickEvent(UserDevice().apply { deviceId = 2; title = "Tablet" }))
        AppScreens.runUntil("the sheet for the tapped device") {
            activity.getString(R.string.logout_will_be_logged_out_from_the_app_tv, "Tablet") in composeTexts(activity.window.decorView)
        }
    }
}
