/*
 * Builds a SocioDemographic from a raw JSON socdem response, reading the recheck flag, the expiry
 * date and the socio_demographics array, each with its own fallback. Each params map entry becomes
 * one string: the entry's value, a semicolon, then the colon-joined values found under the entry's
 * key across the array's objects. Any failure outside the per-field guards returns the default
 * SocioDemographic.
 */
package ru.welsavia.channelone.tv1player.api.mappers

import com.google.gson.JsonObject

import java.util.Date

import ru.welsavia.channelone.tv1player.api.model.SocioDemographic
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.TimeUtils

object SocdemDataMapper {

    private const val RECHECK_ON_CHANNEL_CHANGE = "recheck_on_channel_change"
    private const val EXPIRY_DATE = "expiry_date"
    private const val SOCIO_DEMOGRAPHICS = "socio_demographics"

    private const val TAG="SOCDEM_DATA_MAPPER"

    fun map(rawSocdemData: JsonObject?, paramsMap: Map<String, String>): SocioDemographic {
        try {
            val recheckOnChannelChange = try {
                // A missing key or null object gives true, and a value that can't be read as a
                // Boolean is caught and also gives true.
                rawSocdemData?.get(RECHECK_ON_CHANNEL_CHANGE)?.asBoolean ?: true
            } catch (e: Exception) {
                Loggi.w(TAG,"recheckOnChannelChange is not a Boolean: ${e.message}")
                true
            }

            // Falls back to the current time when no expiry date is given
            val dateNow = TimeUtils.dateToStringNotNullable(Date(), "yyyy-MM-dd'T'HH:mm:ssZ")

            val expiryDate = try {
                rawSocdemData?.get(EXPIRY_DATE)?.asString ?: dateNow
            } catch (e: Exception) {
                Loggi.w(TAG,"expiryDate is not a String: ${e.message}")
                dateNow
            }

            val socioDemographics = try {
                // A present key that isn't an array throws, is caught as null, and leaves the
                // property list empty.
                rawSocdemData?.getAsJsonArray(SOCIO_DEMOGRAPHICS)
            } catch (e: Exception) {
                Loggi.w(TAG,"socioDemographics is not an Array: ${e.message}")
                null
            }

            val mappedSocioDemographics = mutableListOf<String>().apply {
                if (socioDemographics != null) {
                    // For example, params {"g":"gender"} with array [{"g":"m"},{"g":"f"},{}] gives
                    // "gender;m:f"; objects lacking the key are filtered out, and a non-object
                    // element throws into the outer catch.
                    paramsMap.entries.forEach { mapEntry ->
                        add("${mapEntry.value};${
                            socioDemographics.asList()
                                .filter { it.asJsonObject.get(mapEntry.key) != null }
                                .joinToString(":") { it.asJsonObject.get(mapEntry.key).asString }
                        }"
                        )
                    }
                }
            }

            return SocioDemographic(
                recheckOnChannelChange = recheckOnChannelChange,
                expiryDate = expiryDate,
                rawSocdemProperties = mappedSocioDemographics
            )
        } catch (e: Exception) {
            Loggi.w(TAG,"socdem data processing error: ${e.message}")
            return SocioDemographic.getDefaultSocioDemographic()
        }


    }

}
