/*
 * Converts a Filter into query parameters, adding only fields that are set. A -1 sentinel, an
 * empty value, a false flag or a non-positive rating is skipped. Paid-type tokens are stored as
 * arrays, and the entries getter flattens every array into repeated entries with the same key, so
 * anyone iterating entries sees one pair per element. Genre and category are never both present.
 */
package ru.valvonex.mapi.retrofit.params

import java.util.AbstractMap

import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.Filter

class FilterParams(
    filter: Filter?,
    checkGenreOnly: Boolean = false,
) : LinkedHashMap<String, Any>() {
    init {
        if (filter != null) {
            val paidTypes = filter.paid_types
            // An Array rather than a List is used because the entries getter flattens only Array
            // and IntArray values.
            val paid_type =
                if (!paidTypes.isNullOrEmpty()) paidTypes.map { it.Token }.toTypedArray()
                else null

            if (paid_type?.isNotEmpty() == true) {
                put("paid_type", paid_type)
            }

            val excluded = filter.excluded_paid_types
            val exclude_paid_type =
                if (!excluded.isNullOrEmpty()) excluded.map { it.Token }.toTypedArray()
                else null

            if (exclude_paid_type?.isNotEmpty() == true) {
                put("exclude_paid_type", exclude_paid_type)
            }

            // Only -1 means "not set" here, so a gender or year of 0 is still sent.
            if (filter.gender != -1) {
                put("gender", filter.gender.toString())
            }

            filter.localization?.takeIf { it.isNotEmpty() }?.let {
                put("localization", it)
            }

            if (!filter.sort.isNullOrEmpty()) {
                put("sort", filter.sort)
            }

            filter.country?.takeIf { it.isNotEmpty() }?.let {
                put("country", it)
            }

            if (filter.year_from != -1) {
                put("year_from", filter.year_from.toString())
            }

            if (filter.year_to != -1) {
                put("year_to", filter.year_to.toString())
            }

            if (filter.allow_download) {
                put("allow_download", "1")
            }

            if (filter.has_localization) {
                put("has_localization", "1")
            }

            if (filter.has_subtitles) {
                put("has_subtitles", "1")
            }

            filter.languages?.takeIf { it.isNotEmpty() }?.let {
                put("language", it)
            }

            val genre = filter.genre
            val hasGenre = genre != null && genre.isNotEmpty()
            val categoryId = filter.category

            // Cases: a genre is set gives only genre; no genre and category 5 gives category=5
            // unless checkGenreOnly; no genre with category -1 or with checkGenreOnly gives
            // neither key.
            if (checkGenreOnly || hasGenre || categoryId == -1) {
                if (hasGenre) {
                    put("genre", genre!!)
                }
            } else {
                put("category", categoryId.toString())
            }

            if (filter.has_5_1) {
                put("has_5_1", "1")
            }

            if (filter.uhd_available) {
                put("uhd_available", "1")
            }
            // Only a positive rating is sent, so 0 or below means no rating filter.
            if (filter.ivi_rating_10_gte > 0) {
                put("ivi_rating_10_gte", filter.ivi_rating_10_gte.toString())
            }
        }
    }

    // Значения-массивы разворачиваются в отдельные энтри с тем же ключом,
    // чтобы каждый элемент ушёл как параметр с одним и тем же именем.
    @Suppress("UNCHECKED_CAST")
    override val entries: MutableSet<MutableMap.MutableEntry<String, Any>>
        get() {
            // Each call builds a new set of new SimpleEntry objects, so edits to the result never
            // reach the map. SimpleEntry compares both key and value, so pairs with the same key
            // stay separate. Example: paid_type [A, B] yields paid_type=A and paid_type=B.
            val entries = super.entries
            val flattenedSet = mutableSetOf<MutableMap.MutableEntry<String, Any?>>()

            entries.forEach { entry ->
                val key = entry.key
                when (val value = entry.value) {
                    is Array<*> -> value.forEach { flattenedSet.add(AbstractMap.SimpleEntry(key, it)) }
                    is IntArray -> value.forEach { flattenedSet.add(AbstractMap.SimpleEntry(key, it)) }
                    else -> flattenedSet.add(AbstractMap.SimpleEntry(key, value))
                }
            }

            // The unchecked cast changes only the static type; no element is checked at runtime.
            return flattenedSet as MutableSet<MutableMap.MutableEntry<String, Any>>
        }
}
