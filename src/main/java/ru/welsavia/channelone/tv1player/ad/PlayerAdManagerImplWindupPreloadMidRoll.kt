/*
 * Prepares and plays one mid-roll ad slot for live or catch-up playback. It takes the ads for the
 * slot key, filtered by upid, and preloads them on the main thread. It then loads the current ad
 * while timing the load, waits for the slot start, and shows the ad for whatever slot time is
 * left. Once the show step is reached, slotEnded runs on the main thread even when the coroutine
 * is cancelled.
 */
package ru.welsavia.channelone.tv1player.ad

import com.google.common.primitives.Longs
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.welsavia.channelone.tv1player.api.model.AdInjection
import ru.welsavia.channelone.tv1player.api.model.AdObject
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.util.Loggi

internal suspend fun PlayerAdManagerImpl.windupPreloadMidRoll(adType: AdType, upid: Int?, adInjection: AdInjection, broadcastTimestampMs: Long) {
    try {
        val adKey = when (adType) {
            AdType.MIDROLL -> "midroll"
            AdType.CATCHUP_MIDROLL -> "catchup_midroll"
            else -> {
                Loggi.e("PlayerAdManager+++", "windupPreloadMidRoll called with invalid adType: $adType")
                return
            }
        }
        var ads = AdObject.filterByUpid(getAdsForPosition(adKey), upid)
        if (ads.isEmpty()) return

        // Trims the slot by the time already elapsed since it started. For example, with a
        // duration of 30000, a start of 1000 and a broadcast time of 6000, the result is 25000. If
        // the broadcast time is before the start, the min keeps the full duration.
        val adDuration = Longs.min(adInjection.durationMs, adInjection.durationMs - (broadcastTimestampMs - adInjection.startTimestampMs))

        withContext(Dispatchers.Main) {
            preloadMidRollAds(
                adType = adType,
                ads = ads,
                adDurationMs = adDuration,
                upid = upid
            )
        }
        // Stops without showing anything if the preload produced no current ad viewer.
        val currentAdObject = currentAd?.viewer ?: return

        valvoroStatisticTracker?.setStartMidRollSlotTime(adInjection.startTimestampMs)
        // For example, a start of 10000 and a broadcast time of 4000 give 6000; a load time of
        // 1500 then lowers it to 4500.
        var adDelayBeforeShowMs = adInjection.startTimestampMs - broadcastTimestampMs
        // Exclude load time
        val adLoadTime: Long? = measureAdLoadingTime {
            loadMidRollAd(currentAdObject)
        }
        if (adLoadTime != null) {
            adDelayBeforeShowMs -= adLoadTime
        }

        var showAdDurationMs: Long = 0
        when (adType) {
            AdType.CATCHUP_MIDROLL -> {
                showAdDurationMs = adInjection.durationMs
                if (adDelayBeforeShowMs > 0) {
                    Loggi.i("AdInjection", "CATCHUP_MIDROLL, Delay = $adDelayBeforeShowMs before start ad")
                    delay(adDelayBeforeShowMs)
                }
            }
            else -> {
                // For a live mid-roll, lateness is taken off the show time: a delay of -2000 with
                // a duration of 30000 gives 28000. Catch-up always keeps the full duration.
                if (adDelayBeforeShowMs <= 0) {
                    showAdDurationMs = adInjection.durationMs + adDelayBeforeShowMs
                } else {
                    Loggi.i("AdInjection", "Delay $adDelayBeforeShowMs")

                    delay(adDelayBeforeShowMs)
                    showAdDurationMs = adInjection.durationMs
                }
            }
        }

        // While the player is hidden, the slot time runs out in 500 ms steps
        while (true) {
            if (isPlayerHiddenProvider()) {
                showAdDurationMs -= 500L
                delay(500L)
            } else if (isAdNotAllowed() || showAdDurationMs <= 0) {
                return
            } else {
                break
            }
        }

        valvoroStatisticTracker?.setStartMidRollSlotTime(adInjection.startTimestampMs)
        try {
            withContext(Dispatchers.Main) {
                trackMidRollAd(currentAdObject, showAdDurationMs)
            }
            // Recorded only when tracking finishes without throwing.
            lastAdSlotEndTimestamp = adInjection.endTimestampMs
        } catch (e: CancellationException) {
            e.printStackTrace()
            Loggi.i("AD_MIDROLL_CANCELED")
        } catch (e: Exception) {
            e.printStackTrace()
            val tData = currentAd.mapCurrentAdToAdTrackingData(adType)
            trackCreativeError(tData, e)
        } finally {
            withContext(NonCancellable + Dispatchers.Main) {
                slotEnded(adType, adInjection)
            }
        }
    } catch (e: CancellationException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
        val tData = currentAd.mapCurrentAdToAdTrackingData(adType)
        trackCreativeError(tData, e)
    } finally {
        // Runs on every exit, including the early returns.
        midrollWindupCounterJob = null
    }
}
