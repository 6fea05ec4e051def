/*
 * Declares the notifications presenter contract: the view is NotificationsView, and the
 * implementation handles item clicks, Rocket grid events, screen start and data loading.
 */
package ru.valvonex.client.tv.presentation.presenter.profile.userlists

import ru.valvonex.client.arch.rocket.GridRocketEvent
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.profile.userlists.NotificationsView
import ru.valvonex.models.notifications.Notification

abstract class NotificationsPresenter : BasePresenter<NotificationsView, Void>() {
    abstract fun onItemClick(item: Notification?)

    abstract fun onRocketAction(event: GridRocketEvent)

    abstract fun onStart()

    abstract fun loadData()
}
