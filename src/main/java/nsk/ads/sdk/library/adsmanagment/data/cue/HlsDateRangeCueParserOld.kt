/*
 * Turns the tag lines of an HLS playlist into Cue objects for EXT-X-DATERANGE tags that carry
 * SCTE35-OUT or SCTE35-IN data, each timed as a delay from the player's current absolute time.
 * parse anchors that time on the first parseable program date-time plus the player's manifest
 * position. It then walks the lines once, summing EXTINF durations and passing each date-range tag
 * to handlePendingDateRange, which drops tags whose time has passed. processDateRangeTag then
 * decodes the SCTE-35 payload, picks the timestamp and appends a Cue to the shared list. With at
 * most one program date-time, a date-range tag is held until the next EXTINF or the end of the
 * lines.
 */
package nsk.ads.sdk.library.adsmanagment.data.cue

import android.util.Log

import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.LinkedList

import kotlin.math.abs

import nsk.ads.sdk.library.configurator.NskConfiguration

internal class HlsDateRangeCueParserOld {

    companion object {
        private const val TAG = "HlsDateRange_nsk_"

        private const val EXT_X_PROGRAM_DATE_TIME_PREFIX = "#EXT-X-PROGRAM-DATE-TIME:"
        private const val EXT_X_DATERANGE_PREFIX = "#EXT-X-DATERANGE:"
        private const val EXTINF_PREFIX = "#EXTINF:"

        private const val START_DATE_ATTR_PREFIX = "START-DATE="
        private const val END_DATE_ATTR_PREFIX = "END-DATE="
        private const val PLANNED_DURATION_ATTR_PREFIX = "PLANNED-DURATION="

        private const val SCTE35_OUT_PREFIX = "SCTE35-OUT="
        private const val SCTE35_IN_PREFIX = "SCTE35-IN="

        private const val OUT_OF_NETWORK = 1
        private const val IN_NETWORK = 0

        private const val INCORRECT_VALUE = -1

        private const val START_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }

    enum class ManifestType { SINGLE_POINT, SEGMENTED }

    fun parse(
        tagsListManifest: List<String>,
        playerManifestPosition: Long,
        cueParsingTimestamp: Long
    ): LinkedList<Cue> {
        val cues = LinkedList<Cue>()
        // More than one program date-time tag marks the playlist as SEGMENTED; zero or one gives
        // SINGLE_POINT, which changes when date-range tags are handled below.
        val manifestType = if (tagsListManifest.count { it.startsWith(EXT_X_PROGRAM_DATE_TIME_PREFIX) } > 1) {
            ManifestType.SEGMENTED
        } else {
            ManifestType.SINGLE_POINT
        }
        Log.d(TAG, "Manifest type determined: $manifestType")

        // Takes the first program date-time that parses, in line order, not the smallest one;
        // lines that fail to parse are passed over.
        var earliestPdtEpochMs: Long? = null
        for (line in tagsListManifest) {
            if (line.startsWith(EXT_X_PROGRAM_DATE_TIME_PREFIX)) {
                val pdtString = line.substringAfter(EXT_X_PROGRAM_DATE_TIME_PREFIX)
                earliestPdtEpochMs = HlsParserUtils.parsePdtToEpochMsInternal(pdtString, TAG)
                if (earliestPdtEpochMs != null) {
                    Log.d(TAG, "Earliest PDT found: $pdtString -> $earliestPdtEpochMs ms (Epoch)")
                    break
                }
            }
        }

        // Without a time anchor no absolute time can be formed, so an empty list is returned.
        if (earliestPdtEpochMs == null) {
            Log.e(TAG, "No valid #EXT-X-PROGRAM-DATE-TIME found in manifest. Cannot calculate cue points.")
            return cues
        }

        // Example: a date-time of 1,000,000 ms and a position of 4,000 ms give 1,004,000 ms; every
        // cue delay is measured from this value.
        val playerCurrentAbsoluteTime = earliestPdtEpochMs + playerManifestPosition

        var cumulativeExtInfDurationMs: Long = 0
        var currentDateRangeTag: String? = null
        for (line in tagsListManifest) {
            when {
                line.startsWith(EXT_X_DATERANGE_PREFIX) -> {
                    // In a SEGMENTED playlist the tag is handled at once with the duration summed
                    // so far; handlePendingDateRange always returns null, so nothing stays
                    // pending.
                    if (manifestType == ManifestType.SEGMENTED) {
                        currentDateRangeTag = handlePendingDateRange(
                            line,
                            earliestPdtEpochMs,
                            cumulativeExtInfDurationMs,
                            playerCurrentAbsoluteTime,
                            cueParsingTimestamp,
                            tagsListManifest,
                            cues
                        )
                    } else {
                        Log.d(TAG, "SAVED: $line")
                        // Only the latest unhandled tag is kept; a second date-range tag before
                        // the next EXTINF replaces the first, which is then never handled.
                        currentDateRangeTag = line
                    }
                }

                line.startsWith(EXTINF_PREFIX) -> {
                    // The number before the first comma is seconds scaled to milliseconds, so
                    // "#EXTINF:6.5," adds 6,500; an unparsable value adds 0.
                    val durationMs: Long = try {
                        val durationStr = line.substringAfter(EXTINF_PREFIX).split(",")[0].trim()
                        (durationStr.toDouble() * 1000).toLong()
                    } catch (e: Exception) {
                        Log.w(TAG, "Failed to parse #EXTINF duration from tag: $line", e)
                        0L
                    }
                    cumulativeExtInfDurationMs += durationMs
                    Log.d(TAG, "CumulativeDuration: $cumulativeExtInfDurationMs")
                    // A held tag is handled after the segment that follows it has been added, so
                    // the summed duration includes that segment; the returned null clears it.
                    if (currentDateRangeTag != null) {
                        Log.i(TAG, "Processing last DateRangeLine")
                        currentDateRangeTag = handlePendingDateRange(
                            currentDateRangeTag,
                            earliestPdtEpochMs,
                            cumulativeExtInfDurationMs,
                            playerCurrentAbsoluteTime,
                            cueParsingTimestamp,
                            tagsListManifest,
                            cues
                        )
                    }
                }
            }
        }

        // A tag after the last EXTINF in a SINGLE_POINT playlist is still handled, but goes
        // straight to processDateRangeTag without the delay check in handlePendingDateRange.
        if (manifestType == ManifestType.SINGLE_POINT && currentDateRangeTag != null) {
            processDateRangeTag(
                currentDateRangeTag,
                earliestPdtEpochMs,
                cumulativeExtInfDurationMs,
                playerCurrentAbsoluteTime,
                cueParsingTimestamp,
                tagsListManifest,
                cues
            )
        }

        if (cues.isEmpty()) {
            Log.i(TAG, "No #EXT-X-DATERANGE tags were successfully processed or found meeting SCTE35 criteria.")
        }
        return cues
    }

    /**
     * The ad time is the START-DATE when it has a fractional part and parses; otherwise it is the
     * first program date-time plus the summed duration. A tag whose time is before the player's
     * time is dropped. The result is always null, which callers store as their pending tag, and
     * any exception is logged and swallowed.
     */
    private fun handlePendingDateRange(
        line: String,
        earliestPdtEpochMs: Long,
        cumulativeExtInfDurationMs: Long,
        playerCurrentAbsoluteTime: Long,
        cueParsingTimestamp: Long,
        tagsList: List<String>,
        cues: LinkedList<Cue>
    ): String? {
        try {
            // If the prefix is absent the whole line is kept rather than an empty string.
            val fragmentLineAfterTag = line.substringAfter(EXT_X_DATERANGE_PREFIX, line)
            // Splits on commas followed by an even number of double quotes, that is commas outside
            // quoted values, so a quoted value holding a comma stays one attribute.
            val attributes = fragmentLineAfterTag.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)".toRegex()).map { it.trim() }
            val dateRangeStartDateStr = attributes.firstOrNull { it.startsWith(START_DATE_ATTR_PREFIX) }
                ?.substringAfter(START_DATE_ATTR_PREFIX)?.removeSurrounding("\"")

            val adAbsoluteTimeEpochMs: Long
            // A START-DATE without a dot is ignored in favour of the summed duration; a missing
            // START-DATE gives null here and takes the same path.
            if (dateRangeStartDateStr?.contains(".") == true) {
                val preciseEpochMs = parseStartDateToEpochMs(dateRangeStartDateStr)
                if (preciseEpochMs != null) {
                    adAbsoluteTimeEpochMs = preciseEpochMs
                    Log.d(TAG, "Using high-precision START-DATE for ad absolute time: $adAbsoluteTimeEpochMs")
                } else {
                    adAbsoluteTimeEpochMs = earliestPdtEpochMs + cumulativeExtInfDurationMs
                    Log.w(TAG, "Failed to parse high-precision START-DATE '$dateRangeStartDateStr', falling back to cumulative duration.")
                }
            } else {
                adAbsoluteTimeEpochMs = earliestPdtEpochMs + cumulativeExtInfDurationMs
            }

            // Example: ad time 1,010,000 ms and player time 1,004,000 ms give 6,000 ms; a negative
            // result means the ad point has already passed.
            val cueActualDelayMs = adAbsoluteTimeEpochMs - playerCurrentAbsoluteTime
            if (cueActualDelayMs < 0) {
                Log.w(TAG, "Negative actual cue delay for DATERANGE: $cueActualDelayMs ms. Skipping.")
                return null
            }

            processDateRangeTag(
                line,
                earliestPdtEpochMs,
                cumulativeExtInfDurationMs,
                playerCurrentAbsoluteTime,
                cueParsingTimestamp,
                tagsList,
                cues,
            )
            return null
        } catch (e: Exception) {
            Log.e(TAG, "Failed to parse DATERANGE tag: $line", e)
            return null
        }
    }

    /**
     * Also used for END-DATE; a value that Instant.parse rejects, such as one without a zone
     * designator, yields null, while other exception types propagate.
     */
    private fun parseStartDateToEpochMs(startDateString: String): Long? {
        return try {
            Instant.parse(startDateString).toEpochMilli()
        } catch (e: DateTimeParseException) {
            Log.e(TAG, "Failed to parse START-DATE string '$startDateString' with Instant.parse: ${e.message}")
            null
        }
    }

    private fun processDateRangeTag(
        line: String,
        earliestPdtEpochMs: Long,
        lastCalculatedAbsoluteTimeMs: Long,
        playerCurrentAbsoluteTime: Long,
        cueParsingTimestamp: Long,
        tagsList: List<String>,
        cues: LinkedList<Cue>
    ) {
        var currentScteType: ScteType? = null

        val hasScteOutPrefix = line.contains(SCTE35_OUT_PREFIX)
        val hasScteInPrefix = line.contains(SCTE35_IN_PREFIX)
        val isUsageCueIn = NskConfiguration.shouldUseCueIn()
        var scteInfo: SpliceInfoData? = null

        // SCTE35-IN is taken only when NskConfiguration enables cue-in, and it must decode with an
        // allowed UPID and out-of-network flag 0. Otherwise a tag needs SCTE35-OUT with flag 1. A
        // tag holding both prefixes with cue-in enabled is judged only as IN, and is dropped if
        // the IN data fails even when the OUT data would pass.
        when {
            (hasScteInPrefix && isUsageCueIn) -> {
                Log.d(TAG, "Processing #EXT-X-DATERANGE SCTE_IN tag: $line")
                scteInfo = HlsParserUtils.processScte35Data(line, SCTE35_IN_PREFIX)

                if (scteInfo == null || !HlsParserUtils.upidAllowed(scteInfo.uniqueProgramId) || scteInfo.outOfNetworkIndicator != IN_NETWORK) {
                    Log.w(
                        TAG,
                        "SCTE_IN data invalid or not allowed for: $line. UPID: ${scteInfo?.uniqueProgramId}, OON: ${scteInfo?.outOfNetworkIndicator}"
                    )
                } else {
                    currentScteType = ScteType.DATERANGE_CLOSURE
                }
            }

            !hasScteOutPrefix -> {
                Log.d(TAG, "Skipping DATERANGE tag due to SCTE35 prefix conditions not met: $line")
            }

            else -> {
                scteInfo = HlsParserUtils.processScte35Data(line, SCTE35_OUT_PREFIX)
                if (scteInfo == null || !HlsParserUtils.upidAllowed(scteInfo.uniqueProgramId) || scteInfo.outOfNetworkIndicator != OUT_OF_NETWORK) {
                    Log.w(TAG, "SCTE_OUT data invalid or not allowed for: $line. UPID: ${scteInfo?.uniqueProgramId}, OON: ${scteInfo?.outOfNetworkIndicator}")
                } else {
                    currentScteType = ScteType.DATERANGE
                }
            }
        }

        if (currentScteType == null) {
            Log.d(TAG, "Final skip of DATERANGE tag (currentScteType is null): $line")
            return
        }

        // Timestamp from the summed EXTINF durations; it is only compared with the date attribute
        // for logging and does not set the cue's delay.
        val adAbsoluteTimeEpochMs = earliestPdtEpochMs + lastCalculatedAbsoluteTimeMs
        Log.d(TAG, "Ad start time for '$currentScteType' DATERANGE (Method 1 - via #EXTINF): $adAbsoluteTimeEpochMs ms (Epoch)")

        val rawAttributesLine = line.substringAfter(EXT_X_DATERANGE_PREFIX)
        val attributes =
            rawAttributesLine.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)".toRegex()).map { it.trim() }
        val startDateStr = attributes.firstOrNull { it.startsWith(START_DATE_ATTR_PREFIX) }
            ?.substringAfter(START_DATE_ATTR_PREFIX)?.removeSurrounding("\"")

        val endDateStr = attributes.firstOrNull { it.startsWith(END_DATE_ATTR_PREFIX) }
            ?.substringAfter(END_DATE_ATTR_PREFIX)?.removeSurrounding("\"")

        val plannedDurationStr = attributes.firstOrNull { it.startsWith(PLANNED_DURATION_ATTR_PREFIX) }
            ?.substringAfter(PLANNED_DURATION_ATTR_PREFIX)

        // START-DATE is required even for a closure that has an END-DATE.
        if (startDateStr == null) {
            Log.e(TAG, "No START-DATE in DATERANGE ('$currentScteType'): $line. Skipping.")
            return
        }

        // END-DATE is used only when it is present and the tag is handled as SCTE35-IN; otherwise
        // START-DATE is used.
        val dateRangeAbsoluteTimeEpochMs = if (currentScteType == ScteType.DATERANGE_CLOSURE && endDateStr != null) {
            parseStartDateToEpochMs(endDateStr)
        } else {
            parseStartDateToEpochMs(startDateStr)
        }

        if (dateRangeAbsoluteTimeEpochMs == null) {
            Log.e(TAG, "Failed to parse START-DATE '$startDateStr' for DATERANGE ('$currentScteType'). Skipping.")
            return
        }
        Log.d(TAG, "Ad start time for DATERANGE ('$currentScteType') (Method 2 - START-DATE): $dateRangeAbsoluteTimeEpochMs ms (Epoch)")

        val timeDifference = abs(adAbsoluteTimeEpochMs - dateRangeAbsoluteTimeEpochMs)
        Log.d(TAG, "Time difference for DATERANGE ('$currentScteType'): $timeDifference ms")
        Log.d(TAG, "cumulativeExtInfDurationMs = $lastCalculatedAbsoluteTimeMs ms")

        // The delay comes from the date attribute, not from the summed durations, so a tag that
        // passed handlePendingDateRange can still be dropped here when the two times differ.
        val cueActualDelayMs = dateRangeAbsoluteTimeEpochMs - playerCurrentAbsoluteTime

        if (cueActualDelayMs < 0) {
            Log.w(TAG, "Negative actual cue delay for ('$currentScteType'): $cueActualDelayMs ms. Skipping.")
            return
        }

        // PLANNED-DURATION is seconds, so "30.5" gives 30,500 ms; missing or unparsable gives 0.
        val plannedDurationMs: Long = plannedDurationStr?.toDoubleOrNull()?.let { (it * 1000).toLong() }
            ?: run {
                plannedDurationStr?.also { Log.w(TAG, "Could not parse PLANNED-DURATION for '$it', using 0L") }
                    ?: Log.d(TAG, "PLANNED-DURATION not found, using 0L")
                0L
            }

        // scteInfo is non-null whenever currentScteType is set, so the fallback values apply only
        // to its fields; listTags gets a copy of the playlist lines.
        val cue = Cue(
            id = scteInfo?.eventId ?: "unknown-splice-id",
            cueParsingTimestamp = cueParsingTimestamp,
            cueDelayMs = cueActualDelayMs,
            duration = scteInfo?.duration ?: plannedDurationMs,
            mediaId = scteInfo?.uniqueProgramId?.toString().orEmpty(),
            availIndex = scteInfo?.availNumber ?: INCORRECT_VALUE,
            type = currentScteType,
            listTags = tagsList.toList()
        )
        cues.add(cue)
        Log.i(TAG, "Successfully created Cue for DATERANGE: $cue")
    }
}
