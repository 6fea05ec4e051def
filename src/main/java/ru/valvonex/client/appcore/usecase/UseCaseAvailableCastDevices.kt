/*
 * Reacts only to the first FIRST_APP_PAGE_LOADED event, because take(1) completes the stream after
 * it. Later page loads post nothing.
 */
package ru.valvonex.client.appcore.usecase

import android.app.Activity
import io.reactivex.rxjava3.internal.functions.Functions
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.mapi.RxUtils
import ru.valvonex.rocket.Rocket
import ru.valvonex.utils.ThreadUtils

/**
 * Once the first page is loaded, reports the cast devices the media router sees
 * (searching_tv_devices, UseCaseUiThreadActions branch 3, on the UI thread).
 */
@Singleton
class UseCaseAvailableCastDevices @Inject constructor(
    aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph,
    @JvmField val activity: Activity,
    @JvmField val userController: UserController,
    @JvmField val rocket: Rocket,
    @JvmField val navigator: Navigator,
    @JvmField val connectionController: ConnectionController,
) : BaseUseCase() {
    init {
        aliveRunner.mAliveDisposable.add(
            appStatesGraph
                .eventsOfType(AppStatesGraph.Type.FIRST_APP_PAGE_LOADED)
                .take(1)
                .subscribe({
                    // The action receives this use case itself, so the public activity,
                    // userController, rocket, navigator and connectionController fields can be
                    // reached through it. postOnUiThread moves the work off the thread that
                    // delivered the event.
                    ThreadUtils.postOnUiThread(UseCaseUiThreadActions(this, 3))
                }, RxUtils.assertOnError(), Functions.EMPTY_ACTION)
        )
    }
}
