/*
 * Reads a roll from JSON in one of two shapes: an object of named url strings with an optional
 * promo_url, or a single url string. Each url becomes a RollURLItem of type com, and any other
 * JSON gives an empty roll.
 */
package ru.valvoro.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class RollDeserializer : JsonDeserializer<Roll> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Roll {
        json.let {
            if (it.isJsonObject) {
                val jsonObject = it.asJsonObject
                val sortedEntries = jsonObject.entrySet().asSequence()
                    .map { entry ->
                        Pair(entry.key, entry.value.asString)
                    }
                    .toMap()
                    .let { map ->
                        val promoUrl = jsonObject["promo_url"]?.asString
                        // promo_url is removed before sorting, because its last segment "url" is
                        // not a number and toInt would throw on it.
                        map.minus("promo_url") to promoUrl
                    }.let {
                        // Urls are ordered by the numeric suffix of their keys, then by the key itself
                        val sorted = it.first.toSortedMap(compareBy<String> {
                            // For example, url_2 sorts before url_10. Without
                            // then(naturalOrder()), keys with equal suffixes would compare as
                            // equal and the sorted map would keep only one of them.
                            it.splitToSequence("_")
                                .last()
                                .toInt()
                        }.then(naturalOrder()))
                        Roll(sorted.values.map { url ->
                            RollURLItem(url, RollItemType.com)
                        }, it.second)
                    }
                return sortedEntries
            } else if (it.isJsonPrimitive) {
                return Roll(listOf(RollURLItem(it.asString, RollItemType.com)), null)
            }
        }
        return Roll(emptyList())
    }

}
