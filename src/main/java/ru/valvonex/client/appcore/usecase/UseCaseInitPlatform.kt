package ru.valvonex.client.appcore.usecase

import android.content.Context

import androidx.core.util.Pair

import io.reactivex.rxjava3.internal.functions.Functions

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.appivicore.PlatformRetriever
import ru.valvonex.client.appcore.entity.FlavorProvider
import ru.valvonex.client.appcore.entity.SberDeviceIdRetriever
import ru.valvonex.mapi.RxUtils
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.buildprop.BuildProp

/**
 * Takes the platform of the started version info: the first of its platforms whose vendor and
 * models match the device becomes the platform the requests name (UseCaseMapiActionLambda1 branch
 * 4). A platform hardcoded for the vendor stays.
 */
@Singleton
class UseCaseInitPlatform @Inject constructor(
    appStatesGraph: AppStatesGraph,
    aliveRunner: AliveRunner,
    private val flavorProvider: FlavorProvider,
    private val prefs: PreferencesManager,
    private val buildProp: BuildProp,
    platformRetriever: PlatformRetriever,
    private val context: Context,
    private val sberDeviceIdRetriever: SberDeviceIdRetriever?,
) : BaseUseCase() {

    init {
        if (!platformRetriever.isVendorHardcodedPlatform) {
            aliveRunner.mAliveDisposable.add(
                appStatesGraph
                    .eventsOfTypeWithData(AppStatesGraph.Type.STARTED_VERSION_INFO, StartedVersionInfoEvent::class.java)
                    .take(1)
                    .map { data -> (data as Pair<*, *>).second!! }
                    .subscribe(UseCaseMapiActionLambda1(null, platformRetriever, 4), RxUtils.assertOnError(), Functions.EMPTY_ACTION)
            )
        }
    }
}
