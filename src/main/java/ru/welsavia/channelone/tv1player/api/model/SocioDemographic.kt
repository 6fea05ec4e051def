/*
 * Holds socio-demographic settings: whether to recheck on channel change, an expiry date string,
 * and raw key;value entries. getExpiryDateTimestamp turns the date into milliseconds,
 * getSocdemProperties turns the entries into a map, and toString joins the fields with | and the
 * entries with /.
 */
package ru.welsavia.channelone.tv1player.api.model

import java.util.Date

import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.TimeUtils

class SocioDemographic(
    val recheckOnChannelChange: Boolean,
    val expiryDate: String,
    val rawSocdemProperties: List<String>?,
) {
    companion object {
        private const val TAG_SOCIO_DEMOGRAPHICS = "SOCIO_DEMOGRAPHICS"
        const val DELIMITER_PARAM = "|"
        const val DELIMITER_LIST_ELEMENT = "/"
        const val DELIMITER_MACROS = ";"
        private const val COUNT_PARAMS = 2
        /**
         * Positions of fields in the |-separated layout that toString writes: the recheck flag at
         * 0, the expiry at 1, then the /-joined entries at 2.
         */
        const val PLACE_IS_RECHECK_ON_CHANNEL_CHANGE = 0
        const val PLACE_EXPIRY_TIME = 1
        private const val PLACE_PARAM_KEY = 0
        private const val PLACE_PARAM_VALUE = 1
        const val PLACE_SOCDEM_PARAMS = 2
        const val DELIMITER_USERS = ":"

        /**
         * The default uses the current moment as its expiry date, in the same pattern
         * getExpiryDateTimestamp parses, and carries no properties.
         */
        fun getDefaultSocioDemographic(): SocioDemographic {
            return SocioDemographic(
                recheckOnChannelChange = true,
                expiryDate = TimeUtils.dateToStringNotNullable(
                    date = Date(),
                    format = "yyyy-MM-dd'T'HH:mm:ssZ",
                ),
                rawSocdemProperties = null,
            )
        }
    }

    // An unparsable expiry date is treated as never expiring
    fun getExpiryDateTimestamp(): Long {
        return TimeUtils.stringToDate(
            date = expiryDate,
            format = "yyyy-MM-dd'T'HH:mm:ssZ",
            true,
        )?.time ?: Long.MAX_VALUE
    }

    fun getSocdemProperties(): Map<String, String> {
        if (rawSocdemProperties.isNullOrEmpty()) {
            return emptyMap()
        }
        try {
            val socdemParamsMap = HashMap<String, String>()
            for (rawSocdemParam in rawSocdemProperties) {
                val socdemParam = rawSocdemParam
                    .split(DELIMITER_MACROS)

                // Entries that do not split into exactly two parts are skipped. For example,
                // "age;25" gives age→25, but "age;25;x" and "age" are dropped. A repeated key
                // keeps its last value.
                if (socdemParam.size == COUNT_PARAMS) {
                    val socdemParamKey = socdemParam[PLACE_PARAM_KEY]
                    val socdemParamValue = socdemParam[PLACE_PARAM_VALUE]
                    socdemParamsMap[socdemParamKey] = socdemParamValue
                }
            }
            return socdemParamsMap
        } catch (e: Exception) {
            // Any exception logs a warning and returns an empty map, which discards entries
            // already parsed.
            Loggi.w(TAG_SOCIO_DEMOGRAPHICS, "socio demographics parse error: " + e.message)
            return emptyMap()
        }
    }

    override fun toString(): String {
        val socdemString = StringBuilder()
        socdemString
            .append(recheckOnChannelChange)
            .append(DELIMITER_PARAM)
            .append(expiryDate)
            .append(DELIMITER_PARAM)

        // With null or empty properties, the string still ends with the trailing delimiter, as in
        // "true|<expiry>|".
        if (rawSocdemProperties != null && rawSocdemProperties.isNotEmpty()) {
            socdemString.append(rawSocdemProperties.joinToString(separator = DELIMITER_LIST_ELEMENT))
        }

        return socdemString.toString()
    }
}
