/*
 * Keeps a marker file in the app's files directory in step with frame-metrics sampling. Each
 * feature-toggle update event triggers a version-info fetch on the IO scheduler. The sampling
 * ratio from that version info, together with the toggle, decides whether the file is created or
 * deleted. The subscription is held in the alive runner's disposable, and errors pass through
 * RxUtils.assertOnError before reaching the subscriber.
 */
package ru.valvonex.client.appcore.usecase

import android.content.Context
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.max
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.entity.AliveRunner
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider

@Singleton
class UseCaseApplyFeaturesAfterTogglesUpdate @Inject constructor(
    aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph,
    context: Context,
    versionRunner: VersionInfoProvider.Runner,
) : BaseUseCase() {
    init {
        aliveRunner._aliveDisposable.add(appStatesGraph.eventsOfType(
            AppStatesGraph.Type.ON_UPDATE_FEATURE_TOGGLES)
            .doOnNext(l("use case: apply features after toggles update"))
            .observeOn(Schedulers.io())
            .flatMap { versionRunner.fromVersion() }
            .doOnError(RxUtils.assertOnError())
            .subscribe({
                // When filesDir is null the event is ignored, and the marker file stays as it was.
                context.filesDir?.let { filesDir ->
                    // controlled by the feature toggle and the winter_soldier_sampling_ratio version parameter
                    fun collectFrameMetricsEnabled(): Boolean {
                        val tech = AppConfiguration.FeatureToggles.Toggle.TECH_COLLECT_FRAME_METRICS
                        // Clamping to at least 1 keeps the range 1..samplingRatio non-empty; a
                        // ratio of 0 or below behaves as 1, so the roll always passes.
                        val samplingRatio = max(it.versionInfo.parameters.winter_soldier_sampling_ratio, 1)
                        val roll = (1..samplingRatio).random()
                        // roll % samplingRatio is zero only when roll equals samplingRatio: with
                        // ratio 4, rolls 1..4 enable collection only on 4, a 1 in 4 chance per
                        // update.
                        return tech.isOn && roll % samplingRatio == 0
                    }
                    val file = File(filesDir, AppConfiguration.FeatureToggles.Toggle.TECH_COLLECT_FRAME_METRICS.value)
                    val enabled = collectFrameMetricsEnabled()
                    try {
                        // createNewFile leaves an existing file in place, and deleting a missing
                        // file does nothing; exceptions are swallowed so a failure does not escape
                        // the subscriber.
                        if (enabled) file.createNewFile() else file.delete()
                    } catch (e: Exception) {
                    }

                }
            }))
    }
}
