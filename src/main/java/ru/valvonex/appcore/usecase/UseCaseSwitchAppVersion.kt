/*
 * Switches the app's base version when an UPDATE_APP_VERSION event arrives, accepting the switch
 * only if a WhoAmI request made with the new version succeeds. Each SwitchBaseVersionInfo is
 * mapped to a WhoAmI request, and the outcome is paired with that event, so later steps know which
 * switch it belongs to. On success it updates global configuration and signing keys, stores and
 * announces the WhoAmI, then loads version info and reports a successful UpdateAppVersionComplete.
 * On failure it logs and reports a failed UpdateAppVersionComplete. The subscription is held in
 * aliveRunner.mAliveDisposable.
 */
package ru.valvonex.appcore.usecase

import androidx.core.util.Pair
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Call
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.appstart.AppStarter
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.events.version.SwitchBaseVersionInfo
import ru.valvonex.appcore.events.version.UpdateAppVersionComplete
import ru.valvonex.appcore.events.version.VersionInfoCheckResult
import ru.valvonex.appcore.events.version.VersionInfoCheckResultData
import ru.valvonex.appcore.events.whoami.WhoAmICheckResult
import ru.valvonex.appcore.events.whoami.WhoAmICheckResultData
import ru.valvonex.appcore.version.VersionInfoProviderFactory
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.exodownloader.MapiRequestShapes
import ru.valvonex.logging.L
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapping.Jsoner
import ru.valvonex.modelrepository.SimpleVersionInfoListener
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.WhoAmI
import ru.valvonex.tools.ICache
import ru.valvonex.tools.RequestSignatureKeysHolder

/**
 * Обработка смены базовой версии приложения
 */
@Singleton
class UseCaseSwitchAppVersion @Inject constructor(
    aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph,
    cache: ICache,
    appStarter: AppStarter
) : BaseUseCase() {

    init {
        aliveRunner.mAliveDisposable.add(appStatesGraph.eventsOfTypeWithData(
            AppStatesGraph.Type.UPDATE_APP_VERSION,
            SwitchBaseVersionInfo::class.java
        ).flatMap { updateVersion ->
            @Suppress("UNCHECKED_CAST")
            val whoAmICall = Requester.getWhoAmICall(updateVersion.appVersion, null) as Call<ByteArray>
            // Request errors become Result.failure through onErrorReturn instead of ending the
            // inner stream, so one failed switch never stops the outer subscription from handling
            // later events.
            MapiRequestShapes.requestObject(whoAmICall, null, WhoAmI::class.java, true)
                .map { whoAmIResult -> runCatching { whoAmIResult } }
                .onErrorReturn { error -> Result.failure(error) }
                .map { kotlin.Pair(updateVersion, it) }
        }.subscribe({
            val (updateVersion, result) = it
            // A failed Result gives null here, so both whoAmIResult and whoAmI stay null and
            // control goes to the error branch.
            val whoAmIResult = result.getOrNull() as RequestResult<WhoAmI>?
            val whoAmI = whoAmIResult?.get()
            // A switch counts as accepted only when a WhoAmI object came back and the result
            // carries no server error.
            if (whoAmI != null &&
                whoAmIResult != null &&
                !whoAmIResult.hasServerError()
            ) {
                // Global base version, subsite and signing keys change only inside this branch, so
                // a rejected switch leaves the previous settings in place.
                AppConfiguration.sBaseAppVersion = updateVersion.appVersion
                AppConfiguration.baseSubsite = updateVersion.subsite
                RequestSignatureKeysHolder.registerKeys(
                    updateVersion.appVersion, updateVersion.key,
                    updateVersion.k1, updateVersion.k2
                )
                appStarter.startedWhoAmI = whoAmI
                // The WhoAmI is cached as a JSON string under "whoAmI2_string".
                cache.saveObject(Jsoner.toString(whoAmI), String::class.java, "whoAmI2_string")
                appStatesGraph.notifyEvent(WhoAmICheckResult(WhoAmICheckResultData(whoAmI, null)))

                // Version info is fetched for the new app version, and success is reported only
                // from inside onVersionInfo.
                VersionInfoProviderFactory.getVersionInfoProvider(updateVersion.appVersion)
                    .getVersionInfoSync(object : SimpleVersionInfoListener() {
                        override fun onVersionInfo(status: Int, versionInfo: VersionInfo) {
                            // Stores the version info for this app version before any listener is
                            // notified.
                            appStarter.storeVersionInfo(updateVersion.appVersion, versionInfo, cache)
                            appStatesGraph.notifyEvent(
                                VersionInfoCheckResult(
                                    VersionInfoCheckResultData(Pair(whoAmI, versionInfo), null)
                                )
                            )
                            // Completion is sent after VersionInfoCheckResult, so anything
                            // reacting to completion follows the version check event.
                            appStatesGraph.notifyEvent(
                                UpdateAppVersionComplete(updateVersion, Result.success(versionInfo))
                            )
                        }
                    })
            } else {
                // The error comes from the failed Result first; otherwise, such as a server error,
                // an IllegalStateException is built from whoAmIResult's text, or from the whole
                // result when whoAmIResult is null.
                val error = result.exceptionOrNull() ?: IllegalStateException(
                    whoAmIResult?.toString() ?: ("Произошло что-то максимально странное $result")
                )
                L.e("checkWhoAmI error on UPDATE_APP_VERSION event ($updateVersion), error >>$error")
                appStatesGraph.notifyEvent(UpdateAppVersionComplete(updateVersion, Result.failure(error)))
            }
        }))
    }
}
