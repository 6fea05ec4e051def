/*
 * Turns the #EXT-X-DATERANGE lines of an HLS playlist that carry qualifying SCTE35 data into Cue
 * objects. parse reads the cue-in setting and calls the manifest SEGMENTED when it has more than
 * one program-date-time tag. It then finds the first parseable program date time. Next it walks
 * the lines, adding up EXTINF durations so each DATERANGE gets a delay measured from the player
 * position. simpleProcessDateRangeTag checks the SCTE35 payload, reads the date and duration
 * attributes, and appends to the cue list it is given; it relies on parse having set
 * shouldUseCueIn first.
 */
package nsk.ads.sdk.library.adsmanagment.data.cue

import android.util.Log
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException
import java.util.LinkedList
import nsk.ads.sdk.library.configurator.NskConfiguration

internal class HlsDateRangeCueParser {

    companion object {
        private const val TAG = "HlsDateRange_nsk_"
        private const val EXT_X_PROGRAM_DATE_TIME_PREFIX = "#EXT-X-PROGRAM-DATE-TIME:"
        private const val EXTINF_PREFIX = "#EXTINF:"
        private const val OUT_OF_NETWORK = 1
        private const val IN_NETWORK = 0
        private const val INCORRECT_VALUE = -1
        private const val SCTE35_OUT_PREFIX = "SCTE35-OUT="
        private const val SCTE35_IN_PREFIX = "SCTE35-IN="
        private const val EXT_X_DATERANGE_PREFIX = "#EXT-X-DATERANGE:"
        private const val START_DATE_ATTR_PREFIX = "START-DATE="
        private const val END_DATE_ATTR_PREFIX = "END-DATE="
        private const val PLANNED_DURATION_ATTR_PREFIX = "PLANNED-DURATION="
        private const val EVENT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }

    /**
     * Reset from NskConfiguration at the start of every parse call; while false, lines with
     * SCTE35-IN data never produce a cue, and such a line is handled as OUT if it also contains
     * SCTE35-OUT.
     */
    private var shouldUseCueIn = false

    enum class ManifestType {
        SINGLE_POINT,
        SEGMENTED
    }

    /**
     * OffsetDateTime.parse needs an ISO-8601 value with an offset or Z; anything else returns null
     * instead of throwing, so the caller drops the tag.
     */
    private fun parseEventDateToEpochMs(eventDateString: String): Long? {
        return try {
            val offsetDateTime = OffsetDateTime.parse(eventDateString)
            offsetDateTime.toInstant().toEpochMilli()
        } catch (e: DateTimeParseException) {
            Log.e(TAG, "Failed to parse START-DATE string '$eventDateString' with OffsetDateTime.parse: ${e.message}")
            null
        }
    }

    /**
     * Adds at most one Cue per call and adds nothing when the SCTE35 check fails, START-DATE is
     * missing or the chosen date does not parse.
     */
    private fun simpleProcessDateRangeTag(
        dateRangeTagLine: String,
        manifestType: ManifestType,
        earliestPdtEpochMs: Long,
        cueDelay: Long,
        cueParsingTimestamp: Long,
        tagsListManifest: List<String>,
        cues: LinkedList<Cue>,
        playerManifestPosition: Long
    ) {
        val isScte35OutDateRange = dateRangeTagLine.contains(SCTE35_OUT_PREFIX)
        val isScte35InDateRange = dateRangeTagLine.contains(SCTE35_IN_PREFIX)

        var cueScteData: SpliceInfoData? = null
        var currentScteType: ScteType? = null

        // IN needs outOfNetworkIndicator 0, OUT needs 1, and both need an allowed UPID;
        // currentScteType stays null otherwise, which ends processing below.
        if (isScte35InDateRange && shouldUseCueIn) {
            Log.d(TAG, "Processing #EXT-X-DATERANGE SCTE_IN tag: $dateRangeTagLine")
            cueScteData = HlsParserUtils.processScte35Data(dateRangeTagLine, SCTE35_IN_PREFIX)
            if (cueScteData != null &&
                HlsParserUtils.upidAllowed(cueScteData.uniqueProgramId) &&
                cueScteData.outOfNetworkIndicator == IN_NETWORK
            ) {
                currentScteType = ScteType.DATERANGE_CLOSURE
            } else {
                 Log.w(TAG, "SCTE_IN data invalid or not allowed for: $dateRangeTagLine. " +
                        "UPID: ${cueScteData?.uniqueProgramId}, OON: ${cueScteData?.outOfNetworkIndicator}")
            }
        } else if (isScte35OutDateRange) {
            cueScteData = HlsParserUtils.processScte35Data(dateRangeTagLine, SCTE35_OUT_PREFIX)
            if (cueScteData != null &&
                HlsParserUtils.upidAllowed(cueScteData.uniqueProgramId) &&
                cueScteData.outOfNetworkIndicator == OUT_OF_NETWORK
            ) {
                currentScteType = ScteType.DATERANGE
            } else {
                Log.w(TAG, "SCTE_OUT data invalid or not allowed for: $dateRangeTagLine. " +
                        "UPID: ${cueScteData?.uniqueProgramId}, OON: ${cueScteData?.outOfNetworkIndicator}")
            }
        } else {
            Log.d(TAG, "Skipping DATERANGE tag due to SCTE35 prefix conditions not met: $dateRangeTagLine")
        }

        if (currentScteType == null) {
            Log.d(TAG, "Final skip of DATERANGE tag (currentScteType is null): $dateRangeTagLine")
            return
        }

        // If the prefix is absent, the whole line is used as the attribute text.
        val attributesPart = dateRangeTagLine.substringAfter(EXT_X_DATERANGE_PREFIX, dateRangeTagLine)
        // Matches only commas followed by an even number of quotes, that is, commas outside quoted
        // values. For example, A="x,y",B=1 splits into A="x,y" and B=1.
        val regex = ",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)".toRegex()
        val attributes = attributesPart.split(regex).map { it.trim() }

        // Quotes around the value are stripped so the date can go straight to
        // OffsetDateTime.parse.
        val startDateString = attributes.firstOrNull { it.startsWith(START_DATE_ATTR_PREFIX) }
            ?.substringAfter(START_DATE_ATTR_PREFIX)?.removeSurrounding("\"")
        val endDateString = attributes.firstOrNull { it.startsWith(END_DATE_ATTR_PREFIX) }
            ?.substringAfter(END_DATE_ATTR_PREFIX)?.removeSurrounding("\"")
        val plannedDurationSeconds = attributes.firstOrNull { it.startsWith(PLANNED_DURATION_ATTR_PREFIX) }
            ?.substringAfter(PLANNED_DURATION_ATTR_PREFIX)

        if (startDateString == null) {
            Log.e(TAG, "No START-DATE in DATERANGE ('$currentScteType'): $dateRangeTagLine. Skipping.")
            return
        }

        var dateForParsing = startDateString
        // A closure cue marks the end of the break, so it uses END-DATE when present; every other
        // case uses START-DATE.
        if (currentScteType == ScteType.DATERANGE_CLOSURE && endDateString != null) {
            dateForParsing = endDateString
        }

        val boundaryEventTimeEpochMs = parseEventDateToEpochMs(dateForParsing)

        if (boundaryEventTimeEpochMs == null) {
            Log.e(TAG, "Failed to parse START-DATE or END-DATE '$startDateString' for DATERANGE ('$currentScteType'). Skipping.")
            return
        }

        // Seconds become milliseconds, truncated: 30.5 gives 30500, while a missing or non-numeric
        // value gives 0.
        val durationMillis = plannedDurationSeconds?.toDoubleOrNull()?.let { (it * 1000).toLong() } ?: run {
            if (plannedDurationSeconds != null) {
                Log.w(TAG, "Could not parse PLANNED-DURATION for '$plannedDurationSeconds', using 0L")
            } else {
                 Log.d(TAG, "PLANNED-DURATION not found, using 0L")
            }
            0L
        }

        val cueDelayToUse: Long

        // Only date strings with a fractional part take this branch. For example, an event 20000
        // ms after the first program date time, with the player at 5000, gives a delay of 15000.
        // Unlike the check in parse, this result can be zero or negative.
        if (manifestType == ManifestType.SEGMENTED && dateForParsing.contains(".")) {
            // Recalculate cueDelay for segmented manifests based on the event time
            cueDelayToUse = boundaryEventTimeEpochMs - earliestPdtEpochMs - playerManifestPosition
        } else {
            cueDelayToUse = cueDelay
        }

        val cueId = cueScteData?.eventId ?: "unknown-splice-id"

        // The id joins the event id and the type, for example 42_DATERANGE. A non-null SCTE35
        // duration takes priority over PLANNED-DURATION, and every cue stores its own copy of the
        // full tag list.
        val cue = Cue(
            id = "${cueId}_${currentScteType.name}",
            startTimeStamp = cueParsingTimestamp,
            delay = cueDelayToUse,
            duration = cueScteData?.duration ?: durationMillis,
            assetsProviderId = cueScteData?.uniqueProgramId?.toString() ?: "",
            availNumber = cueScteData?.availNumber ?: INCORRECT_VALUE,
            type = currentScteType,
            tagsList = tagsListManifest.toList()
        )
        cues.add(cue)
        Log.i(TAG, "Successfully created Cue for DATERANGE: $cue")
    }

    /**
     * Builds a new list on each call. The list is empty when no program date time parses.
     * playerManifestPosition is in the same milliseconds as the summed EXTINF durations.
     */
    fun parse(
        tagsListManifest: List<String>,
        playerManifestPosition: Long,
        cueParsingTimestamp: Long
    ):LinkedList<Cue> {
        val cues = LinkedList<Cue>()
        shouldUseCueIn = NskConfiguration.shouldUseCueIn()

        // Zero or one program-date-time line gives SINGLE_POINT.
        val extXProgramDateTimeCount = tagsListManifest.count { it.startsWith(EXT_X_PROGRAM_DATE_TIME_PREFIX) }
        val manifestType = if (extXProgramDateTimeCount > 1) ManifestType.SEGMENTED else ManifestType.SINGLE_POINT
        Log.d(TAG, "Manifest type determined: $manifestType")

        var earliestPdtEpochMs: Long? = null
        // Keeps the first program date time that parses, in list order, and skips earlier lines
        // that fail to parse; it does not compare values to find the smallest.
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

        if (earliestPdtEpochMs == null) {
            Log.e(TAG, "No valid #EXT-X-PROGRAM-DATE-TIME found in manifest. Cannot calculate cue points.")
            return cues
        }

        var cumulativeDuration = 0L
        // Second pass. cumulativeDuration counts only the EXTINF lines that come before the
        // current line, so a DATERANGE placed before any segment starts at 0 and is dropped.
        for (currentLine in tagsListManifest) {
            when {
                currentLine.startsWith(EXTINF_PREFIX) -> {
                    val durationPartString = currentLine.substringAfter(EXTINF_PREFIX)
                    // Reads only the number before the first comma, so "6.006,title" gives 6006; a
                    // malformed value adds 0 and leaves the running total unchanged.
                    val segmentDuration = try {
                        (durationPartString.split(",")[0].trim().toDouble() * 1000).toLong()
                    } catch (e: Exception) {
                        Log.w(TAG, "Failed to parse #EXTINF duration from tag: $currentLine", e)
                        0L
                    }
                    cumulativeDuration += segmentDuration
                    Log.d(TAG, "CumulativeDuration: $cumulativeDuration")
                }
                currentLine.startsWith(EXT_X_DATERANGE_PREFIX) -> {
                        // Delay is the sum of EXTINF durations before this tag minus the player
                        // position. For example, three 6 s segments give 18000, and at position
                        // 5000 the delay is 13000 ms. A delay of zero or less drops the tag.
                        val cueDelay = cumulativeDuration - playerManifestPosition
                        if (cueDelay <= 0){
                            Log.w(TAG, "Negative actual cue delay for DATERANGE: ${cueDelay} ms. Skipping.")
                        } else {
                            simpleProcessDateRangeTag(
                                currentLine,
                                manifestType,
                                earliestPdtEpochMs!!,
                                cueDelay,
                                cueParsingTimestamp,
                                tagsListManifest,
                                cues,
                                playerManifestPosition
                            )
                        }
                }
            }
        }

        // An empty result is only logged; the caller still gets the empty list.
        if (cues.isEmpty()) {
            Log.i(TAG, "No #EXT-X-DATERANGE tags were successfully processed or found meeting SCTE35 criteria.")
        }
        return cues
    }
}
