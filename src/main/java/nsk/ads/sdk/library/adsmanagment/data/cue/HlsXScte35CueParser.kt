/*
 * Turns EXT-X-SCTE35 tags in an HLS playlist into Cue objects in a single pass. EXTINF durations
 * are summed as the lines go by, so each tag's delay is the playlist time before it minus the
 * player's position. A tag becomes a cue only if its CUE payload decodes through
 * HlsParserUtils.processScte35Data, its UPID passes the configuration check and it is marked out
 * of network. Every other tag is logged and skipped.
 */
package nsk.ads.sdk.library.adsmanagment.data.cue

import android.util.Log
import java.util.LinkedList
import nsk.ads.sdk.library.configurator.NskConfiguration

class HlsXScte35CueParser {

    companion object {
        private const val TAG = "XScteParser_nsk_"
        private const val EXTINF_PREFIX = "#EXTINF:"
        private const val EXT_X_SCTE35_PREFIX = "#EXT-X-SCTE35"
        private const val CUE_ATTR = "CUE="
        private const val OUT_OF_NETWORK = HlsParserUtils.OUT_OF_NETWORK
    }

    /**
     * Same test as HlsParserUtils.upidAllowed, but without the error log.
     */
    private fun upidAllowed(upid: Int): Boolean {
        return (upid == NskConfiguration.upidFed && NskConfiguration.isMidrollFed) ||
                (upid == NskConfiguration.upidReg && NskConfiguration.isMidrollReg)
    }

    fun parse(
        manifestAsList: List<String>,
        playerManifestPosition: Long,
        cueParsingTimestamp: Long
    ): LinkedList<Cue> {
        val cues = LinkedList<Cue>()
        var accumulatedSegmentsMs = 0.0

        for (line in manifestAsList) {
            if (line.startsWith(EXTINF_PREFIX)) {
                // A line whose duration fails to parse adds nothing to the running total, which
                // leaves later delays shorter.
                try {
                    val durationContent = line.substringAfter(EXTINF_PREFIX, line)
                    val segmentDurationSeconds = durationContent
                        .split(",")[0]
                        .toDouble()
                    accumulatedSegmentsMs += segmentDurationSeconds * 1000
                } catch (e: Exception) {
                    Log.w(TAG, "Failed to parse #EXTINF duration from tag: 16842961", e)
                }
            } else if (line.startsWith(EXT_X_SCTE35_PREFIX)) {

                val tagContent = line.substringAfter(EXT_X_SCTE35_PREFIX, line)
                // Splits on commas outside double quotes: the lookahead accepts a comma only when
                // an even number of quotes follows it, so a quoted value that contains commas
                // stays whole.
                val attributes = tagContent.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)".toRegex())
                    .map { it.trim() }

                // Извлекаем значение Base64 строки, находящееся в CUE=
                val base64String = attributes.find { it.startsWith(CUE_ATTR) }
                    ?.substringAfter(CUE_ATTR, "")
                    ?.removeSurrounding("\"", "\"")

                // A tag with no CUE= attribute is skipped before any decoding.
                if (base64String == null) {
                    Log.w(TAG, "X-SCTE35 tag missing CUE attribute: $line. Skipping")
                    continue
                }

                // Decoding reparses the whole line, taking the text after the first CUE= up to the
                // next comma.
                val spliceInfoData = HlsParserUtils.processScte35Data(line, CUE_ATTR)

                if (spliceInfoData != null &&
                    upidAllowed(spliceInfoData.uniqueProgramId) &&
                    spliceInfoData.outOfNetworkIndicator == OUT_OF_NETWORK
                ) {

                    // For example, three 6.006 s segments before the tag sum to 18018 ms, and with
                    // position 12000 the delay is 6018 ms; the Double sum is truncated only here.
                    val cueDelay = accumulatedSegmentsMs.toLong() - playerManifestPosition

                    if (cueDelay < 0) {
                        Log.w(TAG, "Negative actual cue delay: $cueDelay ms. Skipping.")
                        continue
                    }

                    // Each cue carries a copy of the full playlist as its tags, where the CUE-OUT
                    // parser keeps only the tag line; played keeps its default.
                    val cue = Cue(
                        cueId = spliceInfoData.eventId,
                        creationTime = cueParsingTimestamp,
                        cueDelay = cueDelay,
                        duration = spliceInfoData.duration,
                        upid = spliceInfoData.uniqueProgramId.toString(),
                        availNum = spliceInfoData.availNumber,
                        cueType = ScteType.EXT_X_SCTE35,
                        cueTags = manifestAsList.toList(),
                    )
                    cues.add(cue)
                    Log.i(TAG, "Successfully created Cue for X-SCTE35: $cue")

                } else {
                    val upid = spliceInfoData?.uniqueProgramId
                    val oon = spliceInfoData?.outOfNetworkIndicator
                    Log.w(TAG, "'CUE=' data invalid or not allowed for: $line. UPID: $upid, OON: $oon")
                }
            }
        }

        Log.d(TAG, "Finished parsing. Found ${cues.size} X-SCTE35 cues.")
        return cues
    }
}
