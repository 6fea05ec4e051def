package ru.valvonex.client.screensimpl.notificationssettings

import androidx.databinding.DataBindingUtil
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.models.screen.NotificationsSettingsScreenInitData
import ru.valvonex.screennotificationssettings.databinding.NotificationsSettingsScreenTopicBinding

/**
 * The notification settings, as the settings screen opens them (showNotificationsSettingsScreen): the server's topics,
 * drawn each with its e-mail switch on; a tap on one turns it off on the server, and the topics reloaded show it off.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsSettingsScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun aTopicsEmailSwitchTappedTurnsOff() {
        val component = AppScreens.start()
        val list = AppScreens.drawn(component, NotificationsSettingsScreen::class.java) {
            it.showNotificationsSettingsScreen(NotificationsSettingsScreenInitData()) }.mLayoutBinding.topics
        fun email() = list.getChildAt(0)?.let { DataBindingUtil.getBinding<NotificationsSettingsScreenTopicBinding>(it) }?.email
        AppScreens.runUntil("the two topics drawn, the first's e-mail on") { list.childCount == 2 && email()?.switcher?.isChecked == true }
        email()!!.performClick()
        AppScreens.runUntil("the first topic's e-mail off") { email()?.switcher?.isChecked == false }
    }
}
