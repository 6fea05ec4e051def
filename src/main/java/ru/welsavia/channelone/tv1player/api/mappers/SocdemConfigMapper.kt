/*
 * Converts a nullable SocdemEntry into a Socdem, copying its URL and token and turning each
 * "key:value" string of its map list into a map entry.
 */
package ru.welsavia.channelone.tv1player.api.mappers

import ru.welsavia.channelone.tv1player.api.entries.SocdemEntry
import ru.welsavia.channelone.tv1player.api.model.Socdem
import ru.welsavia.channelone.tv1player.util.Loggi

object SocdemConfigMapper {

    private const val MAP_ELEMENT_DELIMITER = ":"

    private const val SOCDEM_TAG="SOCDEM"

    private fun mapParams(rawElements: List<String>?): Map<String, String> {
        return if (rawElements.isNullOrEmpty()) {
            mapOf()
        } else {
            val params = HashMap<String, String>()
            rawElements.forEach {
                // Splitting on every colon means an element like "a:b:c" gives three parts and one
                // with no colon gives one part; both are skipped with a warning.
                val rawEntry = it.split(MAP_ELEMENT_DELIMITER)

                when (val size = rawEntry.size) {
                    // A later element with the same key overwrites the earlier value.
                    2 -> params[rawEntry[0]] = rawEntry[1]
                    else -> {
                        Loggi.w(SOCDEM_TAG, "Incorrect element, size is $size")
                    }
                }
            }
            params
        }
    }


    /**
     * A null entry still yields a Socdem, with a null URL and token and an empty params map.
     */
    fun map(socdemEntry: SocdemEntry?): Socdem {
        return Socdem(
            apiUrl = socdemEntry?.apiUrl,
            token = socdemEntry?.token,
            socdemParamsMap = mapParams(socdemEntry?.map)
        )
    }

}
