/*
 * Holds a single process-wide Teleport API and data source factory, built on the first request and
 * reused until release clears them. The configuration wires callbacks into the builder: buffered
 * duration from the caller's lambda, segment acceptance by substring, CDN-or-peer source choice, a
 * numeric timeslot from the file name, quality and segment type from path markers, and a path-only
 * URL key. release cancels the API's dispatcher scope and frees its web view handler before
 * dropping both references.
 */
package ru.welsavia.channelone.tv1player.p2p

import android.content.Context
import android.net.Uri
import com.dorsaren.core.SegmentQuality
import com.dorsaren.core.SegmentSource
import com.dorsaren.core.SegmentType
import com.dorsaren.core.TeleportApi
import com.dorsaren.core.TeleportConfiguration
import com.dorsaren.sdk.TeleportDataSourceFactory
import kotlinx.coroutines.cancel
import ru.welsavia.channelone.tv1player.p2p.model.ValvoroTeleportConfiguration
import ru.welsavia.channelone.tv1player.util.Loggi

object TeleportInstanceHolder {
    private var teleportApi: TeleportApi? = null
    private var teleportDataSourceFactory: TeleportDataSourceFactory? = null

    fun getTeleportDataSourceFactory(
        valvoroTeleportConfiguration: ValvoroTeleportConfiguration,
        totalBufferedDuration: () -> Long,
        context: Context,
    ): TeleportDataSourceFactory {
        // Once built, later calls return the same factory and ignore their arguments, including a
        // different configuration or context.
        if (teleportDataSourceFactory == null) {
            teleportDataSourceFactory = TeleportDataSourceFactory(
                TeleportApi(
                    context,
                    TeleportConfiguration.Builder(valvoroTeleportConfiguration.apiKey ?: "").apply {
                        bufferSizeGetter = { bufferedDuration(totalBufferedDuration) }
                        // A segment is accepted when any configured marker appears anywhere in the
                        // full URI string; an empty list accepts nothing.
                        segmentAcceptor = { uri ->
                            valvoroTeleportConfiguration.segmentTypes.any { uri.toString().contains(it) }
                        }
                        // The timeslot parser below takes the last digit run, so "seg_720_1234.ts"
                        // gives 1234, and a name without digits gives 0.
                        segmentResolver = { uri, type, quality -> segmentSource(uri, type, quality) }
                        // The timeslot is the last number in the segment file name
                        timeslotParser = { uri ->
                            uri.lastPathSegment
                                ?.substringBeforeLast(".")
                                ?.let { segmentName ->
                                    Regex("\\d+")
                                        .findAll(segmentName)
                                        .map { it.value }
                                        .toList()
                                        .lastOrNull()
                                        .orEmpty()
                                        .toLongOrNull()
                                }
                                ?: 0L
                        }
                        // Checks run top to bottom and stop at the first match; a missing path
                        // gives UNKNOWN.
                        qualityGetter = { uri ->
                            uri.path?.let { path ->
                                when {
                                    path.contains("tracks-v1") -> SegmentQuality.Q240P
                                    path.contains("tracks-v2") -> SegmentQuality.Q360P
                                    path.contains("tracks-v3") -> SegmentQuality.Q480P
                                    path.contains("tracks-v4") -> SegmentQuality.Q720P
                                    path.contains("tracks-v5") -> SegmentQuality.Q1080P
                                    else -> SegmentQuality.UNKNOWN
                                }
                            } ?: SegmentQuality.UNKNOWN
                        }
                        // Returns the first map entry with a marker found in the path, so entry
                        // order decides overlapping markers; no match gives UNKNOWN.
                        segmentTypeGetter = { uri ->
                            uri.path?.let { path ->
                                valvoroTeleportConfiguration.segmentTypesV2.entries.firstNotNullOfOrNull { (segmentType, segments) ->
                                    segmentType.takeIf { segments.any { path.contains(it) } }
                                }
                            } ?: SegmentType.UNKNOWN
                        }
                        // Only the path is kept, so two URLs that differ only in host or query map
                        // to the same key.
                        urlCleaner = { uri -> uri.path ?: "" }
                        // Set only for a non-empty URL, leaving the builder's own value in place
                        // otherwise.
                        if (!valvoroTeleportConfiguration.scriptUrl.isNullOrEmpty()) scriptUri = valvoroTeleportConfiguration.scriptUrl
                    }.build(),
                ).also {
                    // Kept so release can reach the API's dispatcher.
                    teleportApi = it
                },
            )
        }
        // Non-null here, since it either existed or was just assigned.
        return teleportDataSourceFactory!!
    }

    private fun bufferedDuration(totalBufferedDuration: () -> Long): Long {
        val buffDur = totalBufferedDuration.invoke()
        // Logged on every buffer size query.
        Loggi.w("P2P_2", "$buffDur")
        return buffDur
    }

    // Init segments are always loaded from the CDN
    private fun segmentSource(uri: Uri, type: SegmentType, quality: SegmentQuality): SegmentSource {
        // For ".../tracks-v3/init-a1.mp4" the last segment contains "init" ignoring case, so it
        // returns CDN; type and quality are not consulted.
        uri.path?.substringAfterLast("/")?.apply {
            if (contains("init", true)) {
                return SegmentSource.CDN
            }
        }

        // All other segments, including those with no path, go to TELEPORT.
        return SegmentSource.TELEPORT
    }

    fun release() {
        teleportApi?.apply {
            // Cancelling the scope stops the API's running coroutines.
            dispatcher.scope.cancel()
            dispatcher.webViewRequestHandler.release()
        }
        // Clearing both references makes the next getTeleportDataSourceFactory call build a new
        // API and factory.
        teleportDataSourceFactory = null
        teleportApi = null
    }
}
