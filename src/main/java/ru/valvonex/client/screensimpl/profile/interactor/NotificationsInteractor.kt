package ru.valvonex.client.screensimpl.profile.interactor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.client.appcore.entity.NotificationsController
import ru.valvonex.client.appcore.interactor.FlowInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.puller.UnreadCountResponse

@BasePresenterScope
class NotificationsInteractor @Inject constructor(
    private val notificationsController: NotificationsController,
) : FlowInteractor<Unit, UnreadCountResponse?> {

    @Volatile
    internal var storedNotificationsCount: UnreadCountResponse? = null

    /**
     * Each count from the controller's observable, null included, is stored in
     * storedNotificationsCount before it reaches the collector.
     */
    override fun doBusinessLogic(params: Unit): Flow<UnreadCountResponse?> = notificationsController.notificationsCountObservable
        .asFlow()
        .onEach { storedNotificationsCount = it }

}
