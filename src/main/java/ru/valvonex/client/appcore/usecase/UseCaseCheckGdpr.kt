package ru.valvonex.client.appcore.usecase

import androidx.core.util.Pair
import io.reactivex.rxjava3.internal.functions.Functions
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.events.GdprCheck
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.GdprController
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.VersionInfo

/**
 * Once the started version info is known, a user in a GDPR region who has not agreed yet gets the
 * cookie agreement (which reports GdprCheck(true)); everyone else is reported as GdprCheck(false),
 * which lets the main page open.
 */
@Singleton
class UseCaseCheckGdpr @Inject constructor(
    aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph,
    gdprController: GdprController,
    userController: UserController,
) : BaseUseCase() {
    init {
        aliveRunner.mAliveDisposable.add(
            appStatesGraph
                .eventsOfTypeWithData(AppStatesGraph.Type.STARTED_VERSION_INFO, StartedVersionInfoEvent::class.java)
                .take(1)
                .subscribe({ data ->
                    @Suppress("UNCHECKED_CAST")
                    val versionInfo = (data as Pair<*, VersionInfo?>).second
                    val isGdprRegion = versionInfo?.parameters?.is_gdpr == true
                    val agreed = userController.currentUser?.properties?.agreed_gdpr == true
                    if (isGdprRegion && !agreed) {
                        gdprController.showGdprCookieAgreement()
                    } else {
                        appStatesGraph.notifyEvent(GdprCheck(false))
                    }
                }, RxUtils.assertOnError(), Functions.EMPTY_ACTION)
        )
    }
}
