/*
 * After the first FIRST_APP_PAGE_LOADED event, reads the advertising info in an alive-worker
 * coroutine. It stores the id under PREF_GOOGLE_ADVERTISING_ID, or removes that key when no info
 * is returned. take(1) ends the collection after that single event, so this runs at most once per
 * instance.
 */
package ru.valvonex.appcore.usecase

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.entity.AliveRunner
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.utils.AdvertisingIdUtils

@Singleton
class UseCaseGetAdvertisingInfo @Inject constructor(
    aliveRunner: AliveRunner,
    context: Context,
    preferencesManager: PreferencesManager,
    appStatesGraph: AppStatesGraph,
) : BaseUseCase() {
    init {
        aliveRunner.newAliveWorkerCoroutineScope().launch {
            appStatesGraph.eventsOfType(AppStatesGraph.Type.FIRST_APP_PAGE_LOADED)
                .asFlow()
                .take(1)
                .collect {
                    // The lookup is deferred until the first page has loaded rather than done at
                    // construction.
                    val advertisingInfo = AdvertisingIdUtils.getAdvertisingIdInfo(context)
                    if (advertisingInfo != null) {
                        preferencesManager.put(
                            "PREF_GOOGLE_ADVERTISING_ID",
                            advertisingInfo.getId()
                        )
                    } else {
                        // Removing the key ensures that an id stored earlier does not remain when
                        // no info is available now.
                        preferencesManager.remove("PREF_GOOGLE_ADVERTISING_ID")
                    }
                }
        }
    }
}
