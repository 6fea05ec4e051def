/*
 * Decides, on a timer, whether the player should show the main stream or a replacement clip, based
 * on time-windowed broadcast restrictions and the viewer's country and geo. Two coroutines share
 * the `restrictionData` field. One fetches fresh data from the repository every `refreshPeriod` ms
 * and replaces the field. The other checks the field every 500 ms and tells the listener, on the
 * main thread, to switch content. Nothing runs until `startObserveRestrictions`, and if the
 * repository is null both loops only sleep.
 */
package ru.welsavia.channelone.tv1player.player

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.welsavia.channelone.tv1player.player.model.GeoInfo
import ru.welsavia.channelone.tv1player.player.model.Restriction
import ru.welsavia.channelone.tv1player.player.model.RestrictionData
import ru.welsavia.channelone.tv1player.player.model.mapper.RestrictionDataMapper
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.RestrictionsRepository

/**
 * Loops started here run as children of a supervisor job, so a failure in one loop does not cancel
 * the other.
 */
internal class RestrictionsResolver(
    private val restrictionsListener: RestrictionsListener,
    private val refreshPeriod: Long,
    private val restrictionsRepository: RestrictionsRepository?,
    private val geoInfo: GeoInfo
) : CoroutineScope {

    companion object {
        /**
         * Initial value of `streamTimeStamp` until `setStreamTimeStamp` is called.
         */
        private const val NOT_VALID_TIMESTAMP = -1L

        /**
         * Milliseconds between apply checks, so a data change reaches the player roughly half a
         * second later at most.
         */
        private const val APPLY_PERIOD = 500L
    }

    internal enum class StreamType {
        /**
         * Обычный основной видео-ролик
         */
        MAIN_VIDEO,

        /**
         * Технический ролик с заглушкой о запрете трансляции
         */
        REPLACEMENT
    }

    private val job = SupervisorJob()

    /**
     * Makes start and stop idempotent, so a repeated start never launches duplicate loops.
     */
    private var isRestrictionUpdateStarted = false
    private var restrictionUpdateSchedule: Job? = null
    private var restrictionApplySchedule: Job? = null

    private var streamTimeStamp = NOT_VALID_TIMESTAMP
    /**
     * Written by the update loop and read by the apply loop, and replaced whole on each fetch.
     * While empty, no restriction window matches, so the apply loop keeps the main video.
     */
    private var restrictionData: RestrictionData = RestrictionData.createEmptyRestrictionData()

    fun setStreamTimeStamp(currentTimestamp: Long) {
        streamTimeStamp = currentTimestamp
    }

    fun startObserveRestrictions() {
        Loggi.w("Try to start restrictions observe.")
        if (!isRestrictionUpdateStarted) {
            launchRestrictionUpdateSchedule()
            launchRestrictionApplySchedule()
            isRestrictionUpdateStarted = true
        }
    }

    fun stopObserveRestrictions() {
        Loggi.w("Try to stop restrictions observe.")
        if (isRestrictionUpdateStarted) {
            restrictionUpdateSchedule?.cancel()
            restrictionApplySchedule?.cancel()
            isRestrictionUpdateStarted = false
        }
    }

    private fun launchRestrictionUpdateSchedule() {
        restrictionUpdateSchedule?.cancel()
        restrictionUpdateSchedule = launch(Dispatchers.IO) {
            while (isActive) {
                // The delay comes before the fetch. With `refreshPeriod` = 60000, the first minute
                // runs on empty data.
                delay(refreshPeriod)
                restrictionsRepository?.let {
                    val apiResult = it.restrictionsResult()
                    restrictionData = RestrictionDataMapper.mapApiResultToRestriction(apiResult)
                    Loggi.d(restrictionData.toString())

                }
            }
        }
    }

    private fun findCurrentRestriction(restrictionData: RestrictionData): Restriction? {
        restrictionData.restrictions.forEach {
            // Both bounds are strict: with `beginTs` 100 and `endTs` 200, timestamps 100 and 200
            // do not match. The first matching entry in list order wins, and the check uses the
            // timestamp carried inside `restrictionData`.
            if (it.beginTs < restrictionData.currentTimestamp && restrictionData.currentTimestamp < it.endTs) {
                return it
            }
        }
        return null
    }

    private fun launchRestrictionApplySchedule() {
        restrictionApplySchedule?.cancel()
        restrictionApplySchedule = launch(Dispatchers.IO) {
            while (isActive) {
                delay(APPLY_PERIOD)
                restrictionsRepository?.let {
                    when (streamOrReplacement(restrictionData)) {
                        StreamType.MAIN_VIDEO -> stopRestrictionIfNeed()
                        StreamType.REPLACEMENT -> {
                            // Even when the rules say REPLACEMENT, empty data falls back to the
                            // main video.
                            if (!restrictionData.isEmptyRestriction()) {
                                startRestrictionIfNeed()
                            } else {
                                stopRestrictionIfNeed()
                            }
                        }
                    }
                }
            }
        }
    }

    private suspend fun startRestrictionIfNeed() {
        withContext(Dispatchers.Main) {
            // Switches to the replacement only while the player is started, so a paused or stopped
            // player is left alone.
            if (restrictionsListener.playerState == VideoPlayer.State.STARTED) {
                restrictionsListener.startRestriction()
            }
        }
    }

    private suspend fun stopRestrictionIfNeed() {
        withContext(Dispatchers.Main) {
            // Acts only while restriction content is shown, so repeated checks every 500 ms do not
            // restart the main video.
            if (restrictionsListener.playerContentType == VideoPlayer.ContentType.RESTRICTION) {
                restrictionsListener.startMainVideo()
            }
        }
    }

    /**
     * Метод вычисляет какие ролики нужно показывать пользователю: основной или технический.
     *
     * Если текущий таймстап не попадает ни в одно окно запрета,
     * то возвращается MAIN_VIDEO
     *
     * @return StreamType - тип потока, который должен быть показан
     */
    private fun streamOrReplacement(restrictionData: RestrictionData): StreamType {
        // No active window means MAIN_VIDEO. Otherwise each country and geo flag is computed
        // against the viewer's `geoInfo` before the decision below.
        return findCurrentRestriction(restrictionData)?.let { currentRestriction ->
            val isAllCountriesEmpty =
                    currentRestriction.allowedCountries.isEmpty() && currentRestriction.forbiddenCountries.isEmpty()
            val isAllowedCountriesEmpty =
                    currentRestriction.allowedCountries.isEmpty()
                            && !currentRestriction.forbiddenCountries.contains(geoInfo.country)
            val isForbiddenCountries = currentRestriction.forbiddenCountries.contains(geoInfo.country)
            val isAllowedCountriesContainsAndNoForbidden =
                    currentRestriction.allowedCountries.contains(geoInfo.country)
                            && !currentRestriction.forbiddenCountries.contains(geoInfo.country)

            val isAllGeoEmpty =
                    currentRestriction.allowedGeo.isEmpty() && currentRestriction.forbiddenGeo.isEmpty()
            val isAllowedGeoEmpty =
                    currentRestriction.allowedGeo.isEmpty()
                            && !currentRestriction.forbiddenGeo.contains(geoInfo.geo)
            val isForbiddenGeo = currentRestriction.forbiddenGeo.contains(geoInfo.geo)
            val isAllowedGeoContainsAndNoForbidden =
                    currentRestriction.allowedGeo.contains(geoInfo.geo)
                            && !currentRestriction.forbiddenGeo.contains(geoInfo.geo)

            // Branch order matters: a disallowed broadcast wins over every list. Example: allowed
            // countries ["RU"], all other lists empty, broadcasting allowed. For country "RU", the
            // allowed check in the inner `when` gives MAIN_VIDEO. For "DE", nothing forbids it and
            // nothing allows it, so the inner `else` gives REPLACEMENT.
            when {
                !currentRestriction.broadcastingAllowed -> StreamType.REPLACEMENT
                isAllCountriesEmpty && isAllGeoEmpty -> StreamType.MAIN_VIDEO
                // Empty allowed lists with the viewer absent from both forbidden lists mean no
                // restriction applies to this viewer.
                isAllowedCountriesEmpty && isAllowedGeoEmpty -> StreamType.MAIN_VIDEO
                !isForbiddenCountries && !isForbiddenGeo -> {
                    when {
                        isAllowedCountriesContainsAndNoForbidden -> StreamType.MAIN_VIDEO
                        isAllowedGeoContainsAndNoForbidden -> StreamType.MAIN_VIDEO
                        else -> StreamType.REPLACEMENT
                    }
                }
                else -> StreamType.REPLACEMENT
            }
        } ?: StreamType.MAIN_VIDEO
    }

    /**
     * Main is the default dispatcher here. Both loops override it with IO and hop back to Main
     * only to call the listener.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
}
