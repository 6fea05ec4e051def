/*
 * Fetches an EPG response through Retrofit, maps it into programs, and keeps the program airing
 * now, with its ads, tracking and TVIS URL, in fields that callers read through the getters.
 * firstOnceRequest does one fetch followed by one refresh. startEpgApiRequestLoop launches a job
 * that waits, fetches, and hands the response to startAsyncRefreshEpgDataLoop, which starts
 * refreshJob to re-evaluate that same response on a timer. getEpgResponseData records a clock
 * offset from the server date header, and refreshEpgData adds it to local time. Listeners hear of
 * program and TVIS URL changes, and HTTP and parse errors go to epgApiListener.
 */
package ru.welsavia.channelone.tv1player.epg

import com.google.gson.stream.MalformedJsonException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import ru.welsavia.channelone.tv1player.api.EpgApi
import ru.welsavia.channelone.tv1player.api.entries.AdPositionEntry
import ru.welsavia.channelone.tv1player.api.model.Tracking
import ru.welsavia.channelone.tv1player.api.entries.TvisEntry
import ru.welsavia.channelone.tv1player.entities.EpgProgramData
import ru.welsavia.channelone.tv1player.epg.mapper.EpgMapper
import ru.welsavia.channelone.tv1player.epg.model.ClientProgram
import ru.welsavia.channelone.tv1player.epg.model.Epg
import ru.welsavia.channelone.tv1player.epg.model.EpgInitialData
import ru.welsavia.channelone.tv1player.epg.model.EpgResponse
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.util.HttpRequestException
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.TimeUtils
import ru.welsavia.channelone.tv1player.util.awaitResponse
import java.util.Date

class EpgProvider(
    private val epgInitialData: EpgInitialData,
    private var epgListener: InternalEpgListener,
    private val epgApiListener: EpgApiListener,
    private val retrofit: Retrofit
) {

    // Difference between the local clock and the server "date" header, in ms
    private var timestampShift: Long = 0
    private var currentProgram: Program? = null
    private var currentTracking: Tracking? = null
    private var currentAds: List<AdPositionEntry>? = null
    private var currentTvisEntry: String? = null
    private var refreshEpgConfigJob: Job? = null
    private var refreshJob: Job? = null

    /**
     * Until a refresh has matched a program, this returns Program.emptyProgram() rather than null.
     */
    fun getCurrentProgram(): Program = currentProgram ?: Program.emptyProgram()
    fun getCurrentTracking(): Tracking? = currentTracking
    fun getCurrentAd(): List<AdPositionEntry>? = currentAds
    fun getCurrentTvisUrl(): String? = currentTvisEntry
    fun getCurrentClientProgram(): ClientProgram = getCurrentProgram().toClientProgram()

    suspend fun firstOnceRequest() = withContext(Dispatchers.IO) {
        // An empty URL turns the call into a no-op, so no request is made and no state changes.
        if (epgInitialData.url.isEmpty()) return@withContext

        val epgData = getEpgResponseData()
        refreshEpgData(epgData)
    }

    fun releaseEpgProvider() {
        Loggi.d("Release epg provider")
        refreshEpgConfigJob?.cancel()
        refreshJob?.cancel()
    }

    suspend fun startEpgApiRequestLoop() = coroutineScope {
        if (epgInitialData.url.isEmpty()) return@coroutineScope

        // Cancelling the previous job first keeps a second call from leaving two fetch loops
        // running.
        refreshEpgConfigJob?.cancel()
        refreshEpgConfigJob = launch(Dispatchers.IO) {
            while (isActive) {
                // The loop waits one period before its first fetch.
                delay(epgInitialData.epgApiRequestRepeatSec)
                val epgData = getEpgResponseData()
                startAsyncRefreshEpgDataLoop(epgData)
            }
        }
    }


    private suspend fun startAsyncRefreshEpgDataLoop(epgData: EpgResponse?) = coroutineScope {
        // A failed fetch yields null; returning here leaves any earlier refreshJob running on the
        // older response.
        if (epgData == null) return@coroutineScope
        refreshJob?.cancel()
        refreshJob = launch(Dispatchers.IO) {
            while (isActive) {
                refreshEpgData(epgData)
                delay(epgInitialData.epgRefreshRepeatSec)
            }
        }
    }

    private suspend fun refreshEpgData(epgData: EpgResponse?) = withContext(Dispatchers.IO) {
        if (epgData == null || epgData.programmes == null) {
            Loggi.w("Epg response is empty")
            return@withContext
        }

        val epgProgramsData: List<EpgProgramData> =
            epgData.programmes.map { EpgMapper.mapProgram(it, epgData.id) }

        val epg = EpgMapper.map(
            epgResponse = epgData,
            programs = epgProgramsData.map { it.program }
        )

        // For example, with local time 1000 ms and a server date of 900 ms, timestampShift is 100
        // and this gives 1100.
        val currentTimestamp = Date().time + timestampShift
        Loggi.d("EPG_TIMESTAMP $currentTimestamp")

        val newProgram = findCurrentProgram(epg.epg, currentTimestamp)

        // An empty match never replaces currentProgram, so a gap in the schedule keeps the last
        // program. The listener fires only when the match differs by equality from the stored
        // program.
        if (currentProgram != newProgram && !newProgram.isEmptyProgram()) {
            currentProgram = newProgram
            epgListener.newProgramStarted(newProgram)
        }

        // Ads come from the matched program's entry when it has them, otherwise from the
        // channel-wide list.
        currentAds = findActualAds(epg.adPositions, epgProgramsData, newProgram)

        // Only the first TVIS entry's URL is kept. An empty or null list gives null.
        val tvisEntry = findActualTvisServer(epg.tvisEntries, epgProgramsData, newProgram)
            ?.firstOrNull()
            ?.tvisUrl

        // The callback fires only on a real change, so a null URL followed by another null URL
        // stays silent.
        if (tvisEntry != currentTvisEntry) {
            currentTvisEntry = tvisEntry
            epgListener.onTvisUrlChanged()
        }

        currentTracking = findActualTracking(epg.tracking, epgProgramsData, newProgram)

        Loggi.d("EPG_REFRESH task completed")
    }

    private suspend fun getEpgResponseData(): EpgResponse? {
        try {
            val epgUrl = epgInitialData.url
            val response = retrofit.create(EpgApi::class.java)
                .getEpg(epgUrl).awaitResponse()

            Loggi.d("EPG_GET task completed")

            // If the date header is missing, a fresh Date() stands in for it and the shift comes
            // out near zero.
            timestampShift = (Date().time - (response.headers().getDate(DATE_HEADER_NAME)
                ?: Date()).time)

            // The body can be null, and refreshEpgData treats that the same as a failed fetch.
            return response.body()
        } catch (e: HttpRequestException) {
            // MalformedJsonException is caught before the generic Exception so parse errors reach
            // their own callback.
            Loggi.w("Epg response has http error")
            epgApiListener.onEpgApiRequestHttpErrorCode(e.code, epgInitialData.url, e)
        } catch (e: MalformedJsonException) {
            Loggi.w("Epg response parse error. ${e.message}")
            epgApiListener.onEpgApiParseResponseError(epgInitialData.url, e)
        } catch (e: Exception) {
            // Any other failure is only logged. No listener is told, and the method returns null.
            Loggi.w("Epg is unavailable", e.message)
        }

        return null
    }

    /**
     * Both bounds are strict and compared after msToSeconds conversion. With a period of 100 to
     * 200, a converted time of 150 matches, while exactly 100 or 200 does not. When no program
     * matches, the empty program is returned.
     */
    private fun findCurrentProgram(epg: Epg, timestamp: Long): Program {
        return epg.programs.firstOrNull {
            it.period.startTime < TimeUtils.msToSeconds(timestamp) && it.period.engTime > TimeUtils.msToSeconds(
                timestamp
            )
        } ?: Program.emptyProgram()
    }

    /**
     * This falls back to the channel-level list when there is no program or when the program has
     * no ads of its own.
     */
    private fun findActualAds(
        epgAd: List<AdPositionEntry>?,
        epgProgramsData: List<EpgProgramData>,
        currentProgram: Program?
    ): List<AdPositionEntry>? {
        if (currentProgram == null) return epgAd
        // Matching uses Program equality, so the empty program finds no entry and the fallback
        // applies.
        val currentEpgProgramData = epgProgramsData.firstOrNull { it.program == currentProgram }
        return currentEpgProgramData?.adPositions ?: epgAd
    }

    private fun findActualTracking(
        tracking: Tracking?,
        epgProgramsData: List<EpgProgramData>,
        currentProgram: Program?
    ): Tracking? {
        // This works like findActualAds, but for the tracking config.
        if (currentProgram == null) return tracking

        val currentEpgProgramData = epgProgramsData.firstOrNull { it.program == currentProgram }
        return currentEpgProgramData?.tracking ?: tracking
    }

    private fun findActualTvisServer(
        tvisEntries: List<TvisEntry>?,
        epgProgramsData: List<EpgProgramData>,
        currentProgram: Program?
    ): List<TvisEntry>? {
        // This works like findActualAds, but for TVIS entries.
        if (currentProgram == null) return tvisEntries

        val currentEpgProgramData = epgProgramsData.firstOrNull { it.program == currentProgram }
        return currentEpgProgramData?.tvisEntries ?: tvisEntries
    }

    companion object {

        /**
         * Both values are in milliseconds: 5 * 60 * 1000 = 300000 (five minutes) and 10 * 1000 =
         * 10000 (ten seconds).
         */
        const val DEFAULT_API_REFRESH_PERIOD = 5 * 60L * 1000
        const val DEFAULT_EPG_REFRESH_PERIOD = 10L * 1000

        /**
         * OkHttp matches header names without regard to case, so this lowercase name also finds
         * "Date".
         */
        private const val DATE_HEADER_NAME = "date"
    }

}
