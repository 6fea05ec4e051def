/*
 * Turns the server's subscription matrix into the settings screen state, and rebuilds that state
 * when one channel is toggled. create sorts the subscriptions, and the channels within each, with
 * the two weight comparators, and copies ids, titles, descriptions and types over.
 * copyWithSetCheckedChannel never changes the given state in place. It returns a new state in
 * which only the matching subscription and channel are new objects, while every other subscription
 * and channel is the same instance as in the old state.
 */
package ru.valvonex.client.screensimpl.notificationsettings.factory

import ru.valvonex.client.R

import ru.valvonex.models.kotlinmodels.puller.response.NotificationsChannelSubscriptionState
import ru.valvonex.models.kotlinmodels.puller.response.NotificationsMatrixSubscription
import ru.valvonex.models.screen.state.notificationsettings.NotificationChannelState
import ru.valvonex.models.screen.state.notificationsettings.NotificationSubscriptionState
import ru.valvonex.models.screen.state.notificationsettings.NotificationsSettingsState
import ru.valvonex.tools.StringResourceWrapper

/**
 * Builds the notification settings screen from the server's subscription matrix: subscriptions
 * and, inside each, its channels, both heaviest first; a channel is checked when subscribed.
 */
fun NotificationsSettingsStateFactory.create(subscriptions: Array<NotificationsMatrixSubscription>, strings: StringResourceWrapper): NotificationsSettingsState =
    NotificationsSettingsState().apply {
        title = strings.getString(R.string.notification_settings_title)
        this.subscriptions = subscriptions
            .sortedWith(NotificationsMatrixSubscriptionWeightComparator())
            .map { subscription ->
                NotificationSubscriptionState().apply {
                    id = subscription.id
                    title = subscription.title
                    description = subscription.description
                    // A subscription whose children are null gets an empty channel array instead
                    // of failing.
                    children = subscription.children.orEmpty()
                        .sortedWith(NotificationsCategorySubscriptionWeightComparator())
                        .map { channel ->
                            NotificationChannelState().apply {
                                id = channel.id
                                // Only AVAILABLE_SUBSCRIBED gives a checked box; every other state
                                // value leaves it unchecked.
                                isChecked = channel.state == NotificationsChannelSubscriptionState.AVAILABLE_SUBSCRIBED
                                title = channel.title
                                type = channel.type
                            }
                        }
                        .toTypedArray()
                }
            }
            .toTypedArray()
    }

/**
 * A new state in which the given channel of the given subscription has the new checked value;
 * everything else is carried over.
 */
fun NotificationsSettingsStateFactory.copyWithSetCheckedChannel(
    state: NotificationsSettingsState,
    idOfSubscription: Long,
    idOfChannel: Long,
    isChecked: Boolean,
): NotificationsSettingsState = NotificationsSettingsState().apply {
    title = state.title
    // Every subscription whose id matches is rebuilt; if none matches, the new state holds the
    // very same subscription objects.
    subscriptions = state.subscriptions.map { subscription ->
        if (subscription.id != idOfSubscription) {
            // This object is shared, not copied, so a later change to it shows in both the old and
            // the new state.
            subscription
        } else {
            NotificationSubscriptionState().apply {
                id = subscription.id
                title = subscription.title
                description = subscription.description
                children = subscription.children.map { channel ->
                    if (channel.id != idOfChannel) {
                        channel
                    } else {
                        NotificationChannelState().apply {
                            id = channel.id
                            // The this. prefix targets the new channel's property; the bare name
                            // would mean the function parameter.
                            this.isChecked = isChecked
                            title = channel.title
                            type = channel.type
                        }
                    }
                }.toTypedArray()
            }
        }
    }.toTypedArray()
}
