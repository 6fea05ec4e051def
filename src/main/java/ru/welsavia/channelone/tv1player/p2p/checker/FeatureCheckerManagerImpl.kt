/*
 * Polls a remote endpoint for feature flags on a background IO scope and publishes the latest
 * AllowedFeatures through a StateFlow. start cancels any earlier poll, resets the flow to
 * defaults, then launches a loop that fetches, publishes a non-null body, reports failures to the
 * optional tracker and waits period seconds. stop cancels that loop; start may be called again
 * afterwards.
 */
package ru.welsavia.channelone.tv1player.p2p.checker

import android.content.Context
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import retrofit2.HttpException
import ru.welsavia.channelone.tv1player.api.RetrofitOkHttpClient
import ru.welsavia.channelone.tv1player.p2p.checker.model.AllowedFeatures
import ru.welsavia.channelone.tv1player.tracker.StatisticTrackerManager
import ru.welsavia.channelone.tv1player.util.awaitResponseCancellable

class FeatureCheckerManagerImpl(private val context: Context) : FeatureCheckerManager {

    private val retrofit = RetrofitOkHttpClient.getClient(context, 10 * 1000L, 10 * 1000L)
    /**
     * SupervisorJob keeps the scope usable for later start calls even if one poll job fails.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    internal val _featuresFlow = MutableStateFlow(AllowedFeatures())
    override val featuresFlow = _featuresFlow.asStateFlow()

    private var job: Job? = null

    internal var trackerManager: StatisticTrackerManager? = null

    private fun setDefaultFeatures() {
        _featuresFlow.value = AllowedFeatures()
    }

    override fun setTrackerManager(tracker: StatisticTrackerManager) {
        this.trackerManager = tracker
    }

    override fun start(url: String?, period: Int) {
        stop()
        // The reset happens before the null check, so a null url leaves every feature reported as
        // allowed.
        setDefaultFeatures()

        if (url == null) return

        val api = retrofit.create(FeatureCheckerApi::class.java)

        // Poll the feature endpoint every `period` seconds until cancelled
        job = scope.launch {
            while (isActive) {
                try {
                    val resposne = api.getFeatures(url).awaitResponseCancellable()
                    if (resposne.isSuccessful) {
                        val featureCheckerResponse = resposne.body()
                        if (featureCheckerResponse != null) {
                            _featuresFlow.value = featureCheckerResponse.allowedFeatures
                        }
                    } else {
                        // Non-success HTTP codes become an exception so they reach the same
                        // tracker report as network and parse errors.
                        throw HttpException(resposne)
                    }
                } catch (cancellation: CancellationException) {
                    // Rethrown so stop() ends the loop instead of being reported as an API error.
                    throw cancellation
                } catch (apiException: Exception) {
                    trackerManager?.onApiParseResponseError(url, apiException)
                }

                // The wait also follows failed requests; period 30 waits 30000 ms between polls.
                delay(period * 1000L)
            }
        }
    }

    override fun stop() {
        job?.cancel()
        job = null
    }
}
