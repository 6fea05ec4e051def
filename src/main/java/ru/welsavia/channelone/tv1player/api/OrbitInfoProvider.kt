/*
 * Picks a broadcast orbit for the viewer and passes its stream data to streamDataCallback, or
 * passes the configured default data instead. setUpCurrentOrbit takes one of three routes. It can
 * ask the timezone API and match the reply against the configured orbits. It can match a timezone
 * the client selected. Or it goes straight to the default. activeCalls holds in-flight requests so
 * they can be cancelled. Each route sends orbit info before stream data, apart from a cancelled
 * request, which sends nothing.
 */
package ru.welsavia.channelone.tv1player.api

import com.google.gson.stream.MalformedJsonException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import ru.welsavia.channelone.tv1player.api.model.TimezoneApiResult
import ru.welsavia.channelone.tv1player.api.model.Timezone
import ru.welsavia.channelone.tv1player.api.mappers.OrbitTrackingInfoMapper
import ru.welsavia.channelone.tv1player.api.model.LiveStreamApiDataSource
import ru.welsavia.channelone.tv1player.api.model.Orbit
import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData
import ru.welsavia.channelone.tv1player.player.LiveStreamApiDataSourceMapper
import ru.welsavia.channelone.tv1player.player.PlayerConfiguration
import ru.welsavia.channelone.tv1player.player.model.OrbitInfo
import ru.welsavia.channelone.tv1player.player.model.mapper.OrbitInfoMapper
import ru.welsavia.channelone.tv1player.util.HttpRequestException
import ru.welsavia.channelone.tv1player.util.Loggi

/*
 this class compose 2 api in single one.
 if api request is success - we return stream data based on orbit + default
 otherwise we return default stream data
 */
class OrbitInfoProvider(
    private val retrofit: Retrofit,
    private val playerConfiguration: PlayerConfiguration,
    private val streamDataCallback: StreamDataCallback,
    private val secondaryApiErrorListener: SecondaryApiErrorListener
) {

    /**
     * Only in-flight calls stay here, because both callbacks remove their call.
     */
    private val activeCalls = mutableListOf<Call<TimezoneApiResult>>()

    /**
     * Null input gives null. Matching goes by priority: a geo name id match beats a region ISO
     * code match, which beats a timezone match. Within each step the first orbit in configuration
     * order wins. For example, if orbit A matches the region code and orbit B matches the geo name
     * id, B is chosen.
     */
    private fun findCurrentOrbit(timezoneResponse: Timezone?): Orbit? {
        if (timezoneResponse == null) return null

        val orbits = playerConfiguration.orbits
        return orbits.firstOrNull { it.geoNameIds.contains(timezoneResponse.geoNameId) }
            ?: orbits.firstOrNull { it.regionIsoCode.contains(timezoneResponse.regionIsoCode) }
            ?: orbits.firstOrNull { it.timezones.contains(timezoneResponse.timezone) }
    }

    private fun getTimezone() {
        val validGeoData = isOrbitConfigurationValid()
        // A timezone chosen by the client always suppresses the API request. That choice is used
        // only when abilityToChangeTargetRegionInPartnerApp is true. If the client has chosen a
        // timezone but that flag is false, the else branch sends default data.
        val shouldMakeApiRequest = validGeoData && playerConfiguration.clientSelectedTimezone == null
        val shouldSelectOrbitBasedOnClientTimezone = playerConfiguration.clientSelectedTimezone != null && playerConfiguration.abilityToChangeTargetRegionInPartnerApp
        when {
            shouldMakeApiRequest -> {
                val timezoneApi = retrofit.create(TimezoneApi::class.java)

                // A null URL here sends default data and returns from getTimezone without a
                // request.
                val apiUrl = playerConfiguration.timezoneApiUrl ?: run {
                    sendDefaultStreamData()
                    return
                }
                // Registered before enqueueing, so cancelActiveCall can reach the call while it is
                // pending.
                val call = timezoneApi.getTimezone(apiUrl).also { activeCalls.add(it) }
                call.enqueue(object : Callback<TimezoneApiResult> {
                    override fun onResponse(call: Call<TimezoneApiResult>, response: Response<TimezoneApiResult>) {
                        activeCalls.remove(call)

                        // A non-success HTTP code is reported to secondaryApiErrorListener, then
                        // the default is used.
                        if (!response.isSuccessful) {
                            Loggi.w("TIMEZONE_API_ERROR response is not valid", apiUrl)
                            secondaryApiErrorListener.onRequestHttpErrorCode(response.code(), apiUrl, HttpRequestException(response.code()))
                            sendDefaultStreamData()
                            return
                        }

                        val timezoneResponse = response.body()?.result
                        if (timezoneResponse == null) {
                            sendDefaultStreamData()
                            return
                        }

                        // A reply without usable data and an orbit search that finds no match both
                        // end in default data.
                        if (timezoneResponse.hasData()) {
                            val currentOrbit = findCurrentOrbit(timezoneResponse)
                            sendOrbit(currentOrbit)
                            return
                        }

                        sendDefaultStreamData()
                    }

                    override fun onFailure(call: Call<TimezoneApiResult>, t: Throwable) {
                        activeCalls.remove(call)

                        // Only malformed JSON is reported to the listener. Other failures, such as
                        // network errors, fall back to default data without a report.
                        when (t) {
                            is MalformedJsonException -> {
                                Loggi.e("TIMEZONE_API_ERROR data parse error", t)
                                secondaryApiErrorListener.onParseResponseError(apiUrl, t)
                            }
                        }

                        // A cancelled call returns before sending, so a cancelled request delivers
                        // no stream data.
                        if (call.isCanceled) {
                            Loggi.w("Timezone call is cancelled.")
                            return
                        }

                        sendDefaultStreamData()
                    }
                })
            }
            shouldSelectOrbitBasedOnClientTimezone -> {
                // The client's timezone is matched against orbit timezones only, not geo name ids
                // or region codes. No match gives the default.
                val currentOrbit = playerConfiguration.orbits.firstOrNull { it.timezones.contains(playerConfiguration.clientSelectedTimezone) }
                sendOrbit(currentOrbit)
            }
            else -> {
                sendDefaultStreamData()
            }
        }
    }

    private fun isOrbitConfigurationValid(): Boolean {
        // An empty URL counts the same as a missing one.
        return !playerConfiguration.timezoneApiUrl.isNullOrEmpty() && playerConfiguration.orbits.isNotEmpty()
    }

    private fun sendCustomStreamData(currentOrbit: Orbit) {
        val streamApiDataSource: LiveStreamApiDataSource = LiveStreamApiDataSourceMapper.mapFromOrbit(playerConfiguration, currentOrbit)
        val orbitTrackingData = OrbitTrackingInfoMapper.map(currentOrbit)
        val orbitInfo = OrbitInfoMapper.map(currentOrbit)
        // The orbit info is sent before the stream data, in the same order as in
        // sendDefaultStreamData.
        streamDataCallback.sendSelectedOrbit(orbitInfo)
        streamDataCallback.collectStreamData(streamApiDataSource, orbitTrackingData)
    }

    private fun sendDefaultStreamData() {
        val streamApiDataSource: LiveStreamApiDataSource = LiveStreamApiDataSourceMapper.mapFromPlayerConfig(playerConfiguration)
        // The default carries the configured default timezone and empty tracking data.
        val orbitInfo = OrbitInfo.createOrbitInfoFromTimeZone(playerConfiguration.defaultTimezone)
        val orbitTrackingData = OrbitTrackingData.createEmptyOrbitTrackingData()
        streamDataCallback.sendSelectedOrbit(orbitInfo)
        streamDataCallback.collectStreamData(streamApiDataSource, orbitTrackingData)
    }

    private fun sendOrbit(currentOrbit: Orbit?) {
        when (currentOrbit == null) {
            true -> sendDefaultStreamData()
            false -> sendCustomStreamData(currentOrbit)
        }
    }

    /**
     * The list is not cleared here. Entries leave it only through the remove in each callback.
     */
    fun cancelActiveCall() {
        for (call in activeCalls) {
            call.cancel()
        }
    }

    fun setUpCurrentOrbit() {
        getTimezone()
    }
}
