/*
 * Shared helpers for the HLS cue parsers. They turn an EXT-X-PROGRAM-DATE-TIME value into epoch
 * milliseconds, pull a base64 SCTE-35 payload out of a tag line and decode it into SpliceInfoData,
 * and check a UPID against NskConfiguration. The helpers keep no state of their own and report bad
 * input by logging and returning null or false.
 */
package nsk.ads.sdk.library.adsmanagment.data.cue

import android.util.Log
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException
import nsk.ads.sdk.library.configurator.NskConfiguration
import nsk.ads.sdk.library.sctedecoder.Scte35DecoderSimplified

object HlsParserUtils {

    private const val TAG = "HlsParserUtils_nsk_"
    /**
     * HlsXScte35CueParser compares these values with SpliceInfoData.outOfNetworkIndicator and
     * accepts a cue only when it equals OUT_OF_NETWORK.
     */
    const val IN_NETWORK = 0
    const val OUT_OF_NETWORK = 1
    const val INCORRECT_VALUE = -1

    fun parsePdtToEpochMsInternal(
        pdtString: String,
        logTag: String = TAG
    ): Long? {
        // OffsetDateTime.parse needs a colon in the offset. An offset written without one is
        // rebuilt from the matcher's three groups, replacing the last five characters, but only
        // when the match ends at the end of the string and the string does not end in Z.
        val matcher = OFFSET_WITHOUT_COLON_PATTERN.matcher(pdtString)

        // Корректируем строку, если она не заканчивается на 'Z' и соответствует паттерну
        val correctedPdtString = if (!pdtString.endsWith("Z", ignoreCase = true) && matcher.find() && matcher.end() == pdtString.length) {
            // Важно: эту корректировку лучше делать, только если pdtString точно соответствует паттерну в конце
            pdtString.substring(0, pdtString.length - 5) +
                    matcher.group(1) +
                    matcher.group(2) +
                    ":" +              // Добавляем двоеточие
                    matcher.group(3)
        } else {
            pdtString
        }

        return try {
            val offsetDateTime = OffsetDateTime.parse(correctedPdtString)
            offsetDateTime.toInstant().toEpochMilli()
        } catch (e: DateTimeParseException) {
            Log.e(logTag, "Failed to parse PDT string '$correctedPdtString' (original: '$pdtString') with OffsetDateTime.parse: ${e.message}")
            null
        }
    }

    /**
     * Извлекает и декодирует данные SCTE-35 из строки тега HLS,
     * используя переданный префикс SCTE (например, "CUE=").
     */
    fun processScte35Data(tagLine: String, sctePrefix: String): SpliceInfoData? {
        // With an empty default, a missing prefix and a prefix with nothing after it both give an
        // empty string, so one check covers both.
        var scteBase64String = tagLine.substringAfter(sctePrefix, "")

        if (scteBase64String.isEmpty()) {
            Log.w(TAG, "SCTE prefix '$sctePrefix' not found or no data after it in tag: $tagLine")
            return null
        }

        // Only the text up to the first comma is decoded, so any attributes after the payload are
        // dropped.
        val commaIndex = scteBase64String.indexOf(",")
        if (commaIndex != -1) {
            scteBase64String = scteBase64String.substring(0, commaIndex)
        }

        if (scteBase64String.isBlank()) {
            Log.w(TAG, "Extracted SCTE35 string is blank for prefix '$sctePrefix': $tagLine")
            return null
        }

        return try {

            val spliceInfoSection = Scte35DecoderSimplified.base64Decode(scteBase64String)

            val spliceInfoData = SpliceInfoData()
            spliceInfoData.populateFromSpliceInfoSection(spliceInfoSection)
            spliceInfoData
        } catch (e: Exception) {
            Log.e(TAG, "Error decoding or populating SCTE35 data: $scteBase64String from line: $tagLine", e)
            null
        }
    }

    /**
     * True when the UPID equals upidFed with isMidrollFed set, or upidReg with isMidrollReg set;
     * otherwise an error is logged.
     */
    fun upidAllowed(upid: Int): Boolean {
        val allowed = (upid == NskConfiguration.upidFed && NskConfiguration.isMidrollFed) ||
                (upid == NskConfiguration.upidReg && NskConfiguration.isMidrollReg)

        if(!allowed){
            Log.e(TAG, ">>> upid NOT Allowed !!!")
        }

        return allowed
    }

}
