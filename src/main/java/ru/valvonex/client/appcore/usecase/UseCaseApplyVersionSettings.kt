/*
 * Merges the started version info and each changed version info into one stream of pairs. The
 * second item of each pair is read as VersionInfo. Each pair replaces the whole feature toggle
 * set, so the most recent event wins.
 */
package ru.valvonex.client.appcore.usecase

import androidx.core.util.Pair
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.events.version.AppVersionInfoChangeData
import ru.valvonex.appcore.events.version.AppVersionInfoChangeEvent
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.VersionInfo

/**
 * Takes the feature toggles of the started version info, and of every later version info change,
 * into AppConfiguration and reports ON_UPDATE_FEATURE_TOGGLES to the use cases that wait for them.
 */
@Singleton
class UseCaseApplyVersionSettings @Inject constructor(
    aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph,
) : BaseUseCase() {
    init {
        aliveRunner.mAliveDisposable.add(
            Observable.merge(
                appStatesGraph
                    .eventsOfTypeWithData(AppStatesGraph.Type.STARTED_VERSION_INFO, StartedVersionInfoEvent::class.java)
                    .map { data -> data as Pair<*, *> },
                appStatesGraph
                    .eventsOfTypeWithData(AppStatesGraph.Type.APP_VERSION_INFO_CHANGED, AppVersionInfoChangeEvent::class.java)
                    .map { data -> (data as AppVersionInfoChangeData).NewAppVersionInfo as Pair<*, *> }
            ).subscribe({ pair ->
                val versionInfo = pair.second as VersionInfo?
                val toggles = versionInfo?.parameters?.feature_toggles
                // A null version info, parameters or feature_toggles clears the set to empty
                // instead of keeping earlier toggles. Duplicate toggles collapse into one entry.
                AppConfiguration.FeatureToggles.fromVersion = toggles?.toSet() ?: emptySet()
                // The toggles are written before this notification, so listeners see the new set.
                // It fires even when the set is empty or unchanged.
                appStatesGraph.notifyEvent(AppStatesGraph.Type.ON_UPDATE_FEATURE_TOGGLES)
            }, RxUtils.assertOnError(), Functions.EMPTY_ACTION)
        )
    }
}
