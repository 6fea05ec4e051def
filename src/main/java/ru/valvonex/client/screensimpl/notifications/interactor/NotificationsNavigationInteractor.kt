/*
 * Sets up navigation for the notifications screen. When constructed, it registers a
 * BroadcastNavigationLambda, built from the app states graph, as the handler for
 * PullNotificationItem input, and it hands the navigator to the base class.
 */
package ru.valvonex.client.screensimpl.notifications.interactor

import javax.inject.Inject

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastNavigationLambda
import ru.valvonex.models.puller.PullNotificationItem

@BasePresenterScope
class NotificationsNavigationInteractor @Inject constructor(
    navigator: Navigator,
    appStatesGraph: AppStatesGraph,
) : BaseNavigationInteractor(navigator) {

    init {
        registerInputHandler(PullNotificationItem::class.java, BroadcastNavigationLambda(appStatesGraph))
    }
}
