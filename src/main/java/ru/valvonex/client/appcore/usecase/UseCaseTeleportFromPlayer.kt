/*
 * Turns each WhoAmI check result from the app state graph into teleport status events, in a
 * coroutine scope taken from the AliveRunner when the instance is constructed. A map step compares
 * the new youShallNotPass flag with the one kept from the previous result, which detects the
 * restriction being lifted. Results whose flags match the previous ones are then dropped. Each
 * remaining result posts a TeleportStatusChanged event, closes players on return, and posts a
 * second TeleportStatusChanged event with default data.
 */
package ru.valvonex.client.appcore.usecase

import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.TeleportData
import ru.valvonex.appcore.events.TeleportStatusChanged
import ru.valvonex.appcore.events.whoami.WhoAmICheckResult
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.entity.AliveRunner
import ru.valvonex.logging.L
import ru.valvonex.models.WhoAmI

@Singleton
class UseCaseTeleportFromPlayer @Inject constructor(
    private val appStatesGraph: AppStatesGraph,
    private val navigator: Navigator,
    aliveRunner: AliveRunner,
) : BaseUseCase() {

    /**
     * Holds youShallNotPass from the previous result. It is read and written only inside the map
     * step, so each event is compared with the one just before it.
     */
    private val youShallNotPassIsActive = AtomicBoolean(false)

    init {
        aliveRunner
            .newAliveWorkerCoroutineScope()
            .launch {
                appStatesGraph
                    .eventsOfTypeWithData(
                        AppStatesGraph.Type.WHO_AM_I_CHECK_RESULT,
                        WhoAmICheckResult::class.java,
                    )
                    .asFlow()
                    .map { whoAmICheckResult ->
                        whoAmICheckResult
                            .whoAmIOrNull
                            ?.let { whoAmI ->
                                val oldYouShallNotPass = youShallNotPassIsActive.get()
                                L.d(
                                    TAG,
                                    "youShallNotPass was active = $oldYouShallNotPass, youShallNotPass in new WhoAmI = ${whoAmI.youShallNotPass}",
                                )
                                // Back home means the restriction was active and has just been lifted
                                val isBackHome = oldYouShallNotPass && !whoAmI.youShallNotPass
                                // Stored before the pair is emitted, so the next result is
                                // compared against this one.
                                youShallNotPassIsActive.set(whoAmI.youShallNotPass)
                                whoAmI to isBackHome
                            }
                            ?: run {
                                // A result without WhoAmI clears the flag, so a later result with
                                // the restriction off is not reported as back home.
                                youShallNotPassIsActive.set(false)
                                null to false
                            }
                    }
                    .distinctUntilChangedBy { (whoAmI, isBackHome) -> isBackHome to (whoAmI?.youShallNotPass == true) }
                    .collect { (whoAmI, isBackHome) ->
                        L.d(TAG, "is back home = $isBackHome")

                        // Only changed pairs of back-home and restriction flags get here. For
                        // example, results true, true, false give two notifications: the first
                        // with youShallNotPass set, the second with isTeleportedBack set.
                        appStatesGraph.notifyEvent(
                            TeleportStatusChanged(
                                TeleportData(
                                    isTeleportedBack = isBackHome,
                                    youShallNotPass = whoAmI != null && whoAmI.youShallNotPass,
                                ),
                            ),
                        )

                        if (isBackHome) {
                            navigator.closePlayersWhenTeleported()
                        }

                        // Follows every first notification, after any navigator call, with default
                        // TeleportData.
                        appStatesGraph.notifyEvent(
                            TeleportStatusChanged(TeleportData()),
                        )
                    }
            }
    }

    private companion object {
        const val TAG = "[Teleport]"
    }
}
