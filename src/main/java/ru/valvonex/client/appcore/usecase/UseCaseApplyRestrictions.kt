/*
 * Merges two event streams into one subscriber. STARTED_VERSION_INFO data is used as it is, and
 * each APP_VERSION_INFO_CHANGED event gives its new version info. Both are read as a pair whose
 * second item is the VersionInfo. Each pair overwrites everything the previous one wrote, so the
 * latest event wins.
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
import ru.valvonex.constants.AppConfiguration.Restrictions
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.VersionInfo

/**
 * Takes the device restrictions of the started version info, and of every later version info
 * change, into AppConfiguration: the named restrictions, which of them are forced for this device,
 * and the qualitative toggles they switch off.
 */
@Singleton
class UseCaseApplyRestrictions @Inject constructor(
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
                val deviceRestrictions = (pair.second as VersionInfo?)?.parameters?.device_restrictions
                // A missing version info, parameters or device_restrictions gives an empty array.
                // fromVersion then becomes empty and every restriction ends up unforced; no
                // earlier values are kept.
                val restrictions = deviceRestrictions?.restrictions ?: emptyArray()
                Restrictions.fromVersion = restrictions.map { it.restriction }.toSet()
                for (restriction in listOf(Restrictions.Quantitative, Restrictions.Qualitative, Restrictions.Prefetcher)) {
                    // Forced needs an entry with the same value that also reports isForced(). For
                    // example, entries for Quantitative (forced) and Prefetcher (not forced) leave
                    // only Quantitative forced.
                    restriction.isForced = restrictions.any { it.restriction == restriction.value && it.isForced() }
                }
                // Null toggles give an empty set.
                Restrictions.Qualitative.fromVersion = deviceRestrictions?.qualitativeToggles?.toSet() ?: emptySet()
            }, RxUtils.assertOnError(), Functions.EMPTY_ACTION)
        )
    }
}
