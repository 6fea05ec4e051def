package ru.valvonex.client.screensimpl.notificationsettings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.valvonex.appcore.entity.ResourcesWrapperImpl
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.notificationsettings.factory.NotificationsSettingsStateFactory
import ru.valvonex.client.screensimpl.notificationsettings.factory.copyWithSetCheckedChannel
import ru.valvonex.client.screensimpl.notificationsettings.factory.create
import ru.valvonex.models.kotlinmodels.puller.response.NotificationsCategorySubscription
import ru.valvonex.models.kotlinmodels.puller.response.NotificationsChannelSubscriptionState
import ru.valvonex.models.kotlinmodels.puller.response.NotificationsMatrixSubscription

/** The notification settings screen: the server's subscription matrix as the screen shows it, and a switch turned. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationsSettingsStateFactoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val strings = ResourcesWrapperImpl({ context }, { context.resources })

    private fun channel(id: Long, weight: Long, state: NotificationsChannelSubscriptionState) =
        NotificationsCategorySubscription().also { it.id = id; it.weight = weight; it.state = state; it.title = "channel $id" }

    private fun subscription(id: Long, weight: Long, vararg channels: NotificationsCategorySubscription) =
        NotificationsMatrixSubscription().also { it.id = id; it.weight = weight; it.title = "subscription $id"; it.children = arrayOf(*channels) }

    private val matrix = arrayOf(
        subscription(1, 2, channel(11, 1, NotificationsChannelSubscriptionState.AVAILABLE_SUBSCRIBED)),
        subscription(2, 7,
            channel(21, 4, NotificationsChannelSubscriptionState.AVAILABLE_NOT_SUBSCRIBED),
            channel(22, 9, NotificationsChannelSubscriptionState.AVAILABLE_SUBSCRIBED),
            channel(23, 6, NotificationsChannelSubscriptionState.UNAVAILABLE)))

    @Test
    fun subscriptionsAndChannelsShowHeaviestFirstAndOnlySubscribedChannelsAreOn() {
        val state = NotificationsSettingsStateFactory.create(matrix, strings)

        assertEquals(context.getString(R.string.notification_settings_title), state.title)
        assertEquals(listOf(2L, 1L), state.subscriptions.map { it.id })
        assertEquals(listOf(22L, 23L, 21L), state.subscriptions[0].children.map { it.id })
        assertEquals(listOf(true, false, false), state.subscriptions[0].children.map { it.isChecked })
    }

    @Test
    fun aSwitchTurnsOnlyItsOwnChannelOfItsOwnSubscription() {
        val before = NotificationsSettingsStateFactory.create(matrix, strings)

        val after = NotificationsSettingsStateFactory.copyWithSetCheckedChannel(before, 2, 21, true)

        assertEquals(listOf(true, false, true), after.subscriptions[0].children.map { it.isChecked })
        assertSame(before.subscriptions[1], after.subscriptions[1])
        assertEquals(listOf(true, false, false), before.subscriptions[0].children.map { it.isChecked })
    }
}
