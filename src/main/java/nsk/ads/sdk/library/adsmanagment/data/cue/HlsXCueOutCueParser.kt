/*
 * Turns EXT-X-CUE-OUT tags in an HLS playlist into Cue objects, each with a delay relative to the
 * player's position. parse makes two passes over the lines. The first finds the first parseable
 * EXT-X-PROGRAM-DATE-TIME and returns an empty list if there is none. The second sums EXTINF
 * durations and pairs each CUE-OUT with the next EXTINF, which fixes where the cue starts. The
 * first-pass timestamp only anchors the arithmetic and cancels out of the delay.
 */
package nsk.ads.sdk.library.adsmanagment.data.cue

import android.util.Log
import java.util.LinkedList

class HlsXCueOutCueParser {

    companion object {
        private const val TAG = "HlsXCueOutCue_nsk_"
        private const val EXTINF_PREFIX = "#EXTINF:"
        private const val EXT_X_CUE_OUT_PREFIX = "#EXT-X-CUE-OUT:"
        private const val EXT_X_PROGRAM_DATE_TIME_PREFIX = "#EXT-X-PROGRAM-DATE-TIME:"
    }

    private fun generateCueId(cueStartMs: Long): String {
        return "cue-out-$cueStartMs"
    }

    /**
     * playerManifestPosition is in milliseconds on the same scale as the summed segment offsets;
     * cueParsingTimestamp is stored unchanged as each cue's creationTime.
     */
    fun parse(
        manifestAsList: List<String>,
        playerManifestPosition: Long,
        cueParsingTimestamp: Long
    ): LinkedList<Cue> {
        val cueList = LinkedList<Cue>()
        var hlsStreamStartMsUtc: Long? = null

        for (line in manifestAsList) {
            if (line.startsWith(EXT_X_PROGRAM_DATE_TIME_PREFIX)) {
                val pdtContent = line.substringAfter(EXT_X_PROGRAM_DATE_TIME_PREFIX, line)
                hlsStreamStartMsUtc = HlsParserUtils.parsePdtToEpochMsInternal(pdtContent,  TAG)
                if (hlsStreamStartMsUtc != null) break
            }
        }

        if (hlsStreamStartMsUtc == null) {
            Log.e(TAG, "No valid #EXT-X-PROGRAM-DATE-TIME found in manifest. Cannot calculate cue points.")
            return cueList
        }

        val actualPlaybackStartTimeUtcMs = hlsStreamStartMsUtc + playerManifestPosition

        var pendingCueOut: String? = null
        var accumulatedSegmentOffsetMs = 0L

        for (line in manifestAsList) {
            when {
                line.startsWith(EXT_X_CUE_OUT_PREFIX) -> {
                    // A later CUE-OUT that comes before the next EXTINF replaces the pending one,
                    // so only the last of them can yield a cue.
                    pendingCueOut = line
                }
                line.startsWith(EXTINF_PREFIX) -> {
                    val segmentDurationMs = try {
                        val durationStr = line.substringAfter(EXTINF_PREFIX, line).split(",")[0].trim()
                        (durationStr.toDouble() * 1000.0).toLong()
                    } catch (e: Exception) {
                        Log.w(TAG, "Failed to parse #EXTINF duration from tag: $line", e)
                        0L
                    }

                    if (pendingCueOut != null) {
                        try {
                            // This reduces to offset minus player position, measured to the start of
                            // the segment that follows the tag. For example, two 6 s segments before
                            // the tag with position 10000 give a delay of 2000 ms.
                            val actualDelay = (hlsStreamStartMsUtc + accumulatedSegmentOffsetMs) - actualPlaybackStartTimeUtcMs

                            if (actualDelay < 0) {
                                Log.w(TAG, "Negative actual cue delay for CUE-OUT: $actualDelay ms. Skipping.")
                            } else {
                                // DURATION must be whole seconds: DURATION=30 gives 30000 ms. A
                                // fractional value, or a missing DURATION= (which leaves the whole
                                // line), makes toLong throw, and the cue is dropped in the catch.
                                val durationStr = pendingCueOut.substringAfter("DURATION=", pendingCueOut)
                                val duration = durationStr.trim().toLong()
                                val durationMs = duration * 1000L

                                // The id is built from the duration in milliseconds, for example
                                // cue-out-30000.
                                val cueId = generateCueId(durationMs)

                                cueList.add(
                                    Cue(
                                        cueId = cueId,
                                        creationTime = cueParsingTimestamp,
                                        cueDelay = actualDelay,
                                        duration = durationMs,
                                        upid = "0",
                                        availNum = 0,
                                        cueType = ScteType.EXT_X_CUE_OUT,
                                        cueTags = arrayListOf(pendingCueOut),
                                        played = false
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, "Failed to parse CUE-OUT tag: $pendingCueOut", e)
                        } finally {
                            // Clearing the pending tag in finally means each CUE-OUT is tried only
                            // once, whether it was added, skipped for a negative delay or failed.
                            pendingCueOut = null
                        }
                    }
                    // This is added after the cue check, so the delay points to the start of the
                    // segment that follows the tag.
                    accumulatedSegmentOffsetMs += segmentDurationMs
                }
            }
        }
        return cueList
    }

}
