/*
 * Asks for notification permission once at launch. It waits for the combined stream that
 * RxUtils.waitAll builds from the first-page-loaded and TURK_DIZI_STATE_CHANGED events. The
 * subscription is tied to aliveRunner's disposable.
 */
package ru.valvonex.client.appcore.usecase

import io.reactivex.rxjava3.internal.functions.Functions
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.PermissionManager
import ru.valvonex.appcore.interactor.NotificationPermissionCalledFrom
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.UserConfigsEntity
import ru.valvonex.storage.cache.ConfigurationsDao

@Singleton
class UseCaseActionsAfterFirstPageLoaded @Inject constructor(
    aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph,
    permissionManager: PermissionManager,
    configurations: ConfigurationsDao,
) : BaseUseCase() {

    init {
        // take(1) acts only on the first emission of the combined stream and then completes, so
        // the check below runs at most once per instance.
        aliveRunner.mAliveDisposable.add(
            RxUtils.waitAll(
                appStatesGraph.eventsOfType(AppStatesGraph.Type.FIRST_APP_PAGE_LOADED),
                appStatesGraph.eventsOfType(AppStatesGraph.Type.TURK_DIZI_STATE_CHANGED),
            ).take(1)
                .subscribe(
                    {
                        // The stored configuration is cast to UserConfigsEntity. The asked flag is
                        // recorded before the system prompt is requested, so the flag is set even
                        // if the prompt does not complete.
                        if (!(configurations.getEntity() as UserConfigsEntity).notificationPermissionWasAsked) {
                            configurations.insertNotificationPermissionWasAsked()
                            // можно показывать системный диалог выбора разрешения
                            permissionManager.askPermissionNotification(NotificationPermissionCalledFrom.ON_LAUNCH)
                        }
                    },
                    RxUtils.assertOnError(),
                    Functions.EMPTY_ACTION,
                )
        )
    }
}
