/*
 * Counts downloaded bytes per source in three atomic counters and reports them as Base64-encoded
 * JSON. onCdnTraffic and onTeleportTraffic add to the counters, while getAndResetTrafficData
 * drains them, so each counted byte appears in one snapshot only.
 */
package ru.welsavia.channelone.tv1player.tracker.internal

import android.util.Base64
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONObject
import ru.welsavia.channelone.tv1player.util.Loggi

internal object TrafficMonitor {
    private const val TAG = "TRAFFIC_MONITOR"

    private val cdnBytes = AtomicLong(0)
    private val p2pBytes = AtomicLong(0)
    private val nodrBytes = AtomicLong(0)

    fun getAndResetTrafficData(): String {
        val json = JSONObject()

        // Each counter is read and zeroed in one atomic step, so bytes added afterwards go into
        // the next snapshot.
        val cdn = cdnBytes.getAndSet(0)
        val p2p = p2pBytes.getAndSet(0)
        val nodr = nodrBytes.getAndSet(0)
        try {
            json.put("cdn", cdn)
            json.put("p2p", p2p)
            json.put("nodr", nodr)
            Loggi.d(TAG, "Traffic JSON = $json")
            return Base64.encodeToString(json.toString().toByteArray(), Base64.NO_WRAP)
        } catch (e: Exception) {
            Loggi.e(TAG, "Error encoding traffic data", e)
        }

        return ""
    }

    fun onCdnTraffic(bytes: Long) {
        if (bytes <= 0) return
        cdnBytes.addAndGet(bytes)
    }

    fun onTeleportTraffic(sourceId: String, bytes: Long) {
        if (bytes <= 0) return

        // Source ids are matched case-insensitively; any id other than CDN or NDR, including PDN,
        // counts as p2p.
        when (sourceId.uppercase()) {
            "CDN" -> cdnBytes.addAndGet(bytes)
            "NDR" -> nodrBytes.addAndGet(bytes)
            "PDN" -> p2pBytes.addAndGet(bytes)
            else -> p2pBytes.addAndGet(bytes)
        }
    }
}
