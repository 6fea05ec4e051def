/*
 * Returns a notification's recomposeKey as its list key and ignores the index, so keys follow
 * items rather than positions.
 */
package ru.valvonex.client.screensimpl.notifications

import kotlin.jvm.functions.Function2

import ru.valvonex.models.screen.state.NotificationState

internal object NotificationsGridRecomposeKey : Function2<Int,NotificationState,Any> {
    override fun invoke(p1: Int, p2: NotificationState): Any {
        return p2.recomposeKey
    }
}
