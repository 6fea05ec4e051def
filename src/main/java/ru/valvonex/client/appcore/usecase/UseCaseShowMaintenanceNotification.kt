/*
 * Shows the maintenance notification on every fragment change event that arrives once at least one
 * first-app-page-loaded event has been seen. withLatestFrom drops fragment changes that come
 * before that. The subscription is held in the alive disposable, and errors go to
 * RxUtils.assertOnError.
 */
package ru.valvonex.client.appcore.usecase

import io.reactivex.rxjava3.internal.functions.Functions

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.events.fragments.FragmentsChangeEvent
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.client.appcore.entity.MaintenanceNotificationController
import ru.valvonex.mapi.RxUtils

@Singleton
class UseCaseShowMaintenanceNotification @Inject constructor(
    mAliveRunner: AliveRunner,
    mAppStatesGraph: AppStatesGraph,
    private val mMaintenanceNotificationController: MaintenanceNotificationController,
) : BaseUseCase() {
    init {
        // The combiner throws both values away, because only the timing of the fragment change
        // matters here.
        mAliveRunner.mAliveDisposable.add(
            mAppStatesGraph
                .eventsOfType(1, FragmentsChangeEvent::class.java)
                .withLatestFrom(mAppStatesGraph.eventsOfType(AppStatesGraph.Type.FIRST_APP_PAGE_LOADED)) { _, _ -> RxUtils.IGNORED }
                .doOnNext(BaseUseCase.l("use case!"))
                .subscribe({ mMaintenanceNotificationController.showMaintenanceNotification() },
                    RxUtils.assertOnError(),
                    Functions.EMPTY_ACTION
                )
        )
    }
}
