/*
 * Builds three states of the notifications tab: a filled list, an empty stub and a loading state.
 * The list variant hands each entry to NotificationsTabItemStateFactory, while the other two set
 * only flags and leave states untouched.
 */
package ru.valvonex.client.screensimpl.notifications.factory

import kotlin.jvm.JvmStatic

import ru.valvonex.models.notifications.Notification
import ru.valvonex.models.screen.state.NotificationItemState
import ru.valvonex.models.screen.state.NotificationsTabState
import ru.valvonex.tools.StringResourceWrapper

/**
 * Фабрика состояний экрана уведомлений
 *
 */
class NotificationsTabStateFactory {
    companion object {
        @JvmStatic
        fun create(notifications: Array<Notification>, strings: StringResourceWrapper): NotificationsTabState {
            val notificationsTabState = NotificationsTabState()
            notificationsTabState.isLoading = false
            notificationsTabState.canScroll = true
            // Produces one item state per notification, in the same order. An empty input yields
            // an empty array here, and isStub is not set, unlike in createEmpty.
            notificationsTabState.states = Array<NotificationItemState>(notifications.size, { i -> NotificationsTabItemStateFactory.create(notifications[i], strings) })
            return notificationsTabState
        }

        @JvmStatic
        fun createEmpty(): NotificationsTabState {
            val notificationsTabState = NotificationsTabState()
            notificationsTabState.isLoading = false
            // The stub differs from loading only in isLoading and isStub, and scrolling is off in
            // both.
            notificationsTabState.isStub = true
            notificationsTabState.canScroll = false
            return notificationsTabState
        }

        @JvmStatic
        fun createLoading(): NotificationsTabState {
            val notificationsTabState = NotificationsTabState()
            notificationsTabState.isLoading = true
            notificationsTabState.isStub = false
            notificationsTabState.canScroll = false
            return notificationsTabState
        }
    }
}
