/*
 * Builds Cue objects from EXT-OATCLS-SCTE35 tags in an HLS playlist, each timed by the EXTINF
 * durations that come before it. parse first requires one parseable program date-time and returns
 * an empty list without it, though that value plays no part in the timing. It then walks the lines
 * once, adding each segment's duration. At each SCTE-35 tag it decodes the payload through
 * HlsParserUtils and appends an OATCLS cue when the tag passes the checks and lies ahead of the
 * player. Each qualifying tag yields its own cue, in line order.
 */
package nsk.ads.sdk.library.adsmanagment.data.cue

import android.util.Log

import java.util.LinkedList

internal class HlsOatclsScte35CueParser {

    companion object {
        private const val TAG = "HlsOatclsScte35_nsk_"

        private const val EXT_X_PROGRAM_DATE_TIME_PREFIX = "#EXT-X-PROGRAM-DATE-TIME:"
        private const val EXT_OATCLS_SCTE35_PREFIX = "#EXT-OATCLS-SCTE35:"
        private const val EXT_INF_PREFIX = "#EXTINF:"
        private const val OUT_OF_NETWORK_START_INDICATOR = 1
    }

    fun parse(
        tagsListManifest: List<String>,
        playerManifestPosition: Long,
        cueParsingTimestamp: Long
    ): LinkedList<Cue> {
        val cues = LinkedList<Cue>()
        var earliestPdtEpochMs: Long? = null

        // A valid PDT is required before any cue is calculated
        for (line in tagsListManifest) {
            if (line.startsWith(EXT_X_PROGRAM_DATE_TIME_PREFIX)) {
                val pdtString = line.substringAfter(EXT_X_PROGRAM_DATE_TIME_PREFIX)
                earliestPdtEpochMs = HlsParserUtils.parsePdtToEpochMsInternal(pdtString, TAG)
                if (earliestPdtEpochMs != null) {
                    break
                }
            }
        }
        if (earliestPdtEpochMs == null) {
            Log.e(TAG, "No valid #EXT-X-PROGRAM-DATE-TIME found in manifest. Cannot calculate cue points.")
            return cues
        }

        var cumulativeExtInfDurationMs: Long = 0
        for (line in tagsListManifest) {
            when {
                line.startsWith(EXT_INF_PREFIX) -> {
                    try {
                        val durationStr =
                            line.substringAfter(EXT_INF_PREFIX).split(",")[0].trim()
                        // Seconds are scaled to milliseconds; a line that fails to parse adds
                        // nothing to the total.
                        cumulativeExtInfDurationMs += (durationStr.toDouble() * 1000).toLong()
                    } catch (e: Exception) {
                        Log.w(TAG, "Failed to parse #EXTINF duration from tag: $line", e)
                    }
                }

                line.startsWith(EXT_OATCLS_SCTE35_PREFIX) -> {
                    Log.d(TAG, "Found EXT-OATCLS-SCTE35 tag: $line")
                    val scteInfo = HlsParserUtils.processScte35Data(line, EXT_OATCLS_SCTE35_PREFIX)
                    // Only tags that decode with an allowed UPID and out-of-network flag 1 become
                    // cues; failing tags are skipped and later lines are still read.
                    if (scteInfo == null || !HlsParserUtils.upidAllowed(scteInfo.uniqueProgramId) || scteInfo.outOfNetworkIndicator != OUT_OF_NETWORK_START_INDICATOR) {
                        Log.e(
                            TAG,
                            "EXT-OATCLS-SCTE35 data invalid or not allowed for: $line. UPID: ${scteInfo?.uniqueProgramId}, OON: ${scteInfo?.outOfNetworkIndicator}"
                        )
                        continue
                    }

                    // After EXTINF 6.0 and 6.0 the tag's offset is 12,000 ms, and with the player
                    // at 5,000 ms the delay is 7,000; a tag already passed is skipped.
                    val cueActualDelayMs = cumulativeExtInfDurationMs - playerManifestPosition
                    if (cueActualDelayMs < 0) {
                        Log.w(TAG, "Negative actual cue delay: $cueActualDelayMs ms. Skipping.")
                        continue
                    }

                    // listTags receives the input list itself rather than a copy, unlike the
                    // date-range parser.
                    val cue = Cue(
                        id = scteInfo.eventId,
                        cueParsingTimestamp = cueParsingTimestamp,
                        cueDelayMs = cueActualDelayMs,
                        duration = scteInfo.duration,
                        mediaId = scteInfo.uniqueProgramId.toString(),
                        availIndex = scteInfo.availNumber,
                        type = ScteType.OATCLS,
                        listTags = tagsListManifest,
                        false,
                    )
                    cues.add(cue)
                    Log.i(TAG, "Added EXT-OATCLS-SCTE35 Cue: $cue")
                }
            }
        }

        if (cues.isEmpty()) {
            Log.i(TAG, "No #EXT-OATCLS-SCTE35 tags were successfully processed or found meeting criteria.")
        }
        return cues
    }
}
