/*
 * Turns autocomplete results into suggestion-list state. Each LightAutoComplete becomes one
 * SuggestItemState at the same position, with the search query copied in. Its title, subtitle and
 * icon name are chosen by the item's object type. Video and compilation subtitles are built in a
 * StringBuilder through ContentUtils, while the other kinds use a name or title field and a fixed
 * localized string from StringResourceWrapper.
 */
package ru.valvonex.client.screensimpl.searchcatalog.factory

import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.models.AutoCompleteObjectType
import ru.valvonex.models.LightAutoComplete
import ru.valvonex.models.screen.state.SearchSuggestsState
import ru.valvonex.models.screen.state.SuggestItemState
import ru.valvonex.screen.R
import ru.valvonex.tools.StringResourceWrapper

object SuggestItemStateFactory {

    fun create(items: Array<LightAutoComplete>, query: String?, strings: StringResourceWrapper): SearchSuggestsState {
        return SearchSuggestsState().apply {
            // The output index matches the input index, so a position taken from the suggestion
            // list maps straight back to the source array; an empty input gives an empty array.
            this.items = Array(items.size) {
                val item = items[it]
                SuggestItemState().apply {
                    id = item.hashCode()
                    this.query = query
                    // Types outside the five listed fall to else and keep whatever title, subtitle
                    // and icon SuggestItemState starts with.
                    when (item.object_type) {
                        AutoCompleteObjectType.PERSON -> {
                            title = item.name
                            // Null when person_types is null or empty.
                            subtitle = item.person_types?.firstOrNull()?.title
                            iconName = "ui_kit_person_20"

                        }
                        AutoCompleteObjectType.VIDEO -> {
                            title = item.title
                            val genres = item.genres
                            val year = item.year
                            val country = item.country
                            // A year of zero or below is skipped, so the subtitle then begins with
                            // what appendCountry adds; a year of 2010 is written first as 2010.
                            val hasYear = year > 0
                            subtitle = StringBuilder().apply {
                                if (hasYear) {
                                    append(year)
                                }
                                ContentUtils.appendCountry(this, country.toLong())
                                ContentUtils.appendGenres(this, genres, null, true, 1)
                            }.toString()
                            iconName = "ui_kit_films_20"
                        }
                        AutoCompleteObjectType.COMPILATION -> {
                            title = item.title
                            val genres = item.genres
                            val years = item.years
                            val country = item.country
                            subtitle = StringBuilder().apply {
                                ContentUtils.appendYears(this, years)
                                ContentUtils.appendCountry(this, country.toLong())
                                // Unlike the video case, the localized compilation-genre string is
                                // passed to appendGenres here.
                                ContentUtils.appendGenres(this, genres,
                                    strings.getString(ru.valvonex.appivicore.R.string.kind_compilation_genre), true, 1)
                            }.toString()
                            iconName = "ui_kit_films_20"
                        }
                        AutoCompleteObjectType.COLLECTION -> {
                            title = item.title
                            subtitle = strings.getString(R.string.collection)
                            iconName = "ui_kit_collection_20"
                        }
                        AutoCompleteObjectType.SEMANTIC_QUERY -> {
                            title = item.title
                            // Shares the collection subtitle with COLLECTION and differs from it
                            // only by icon name.
                            subtitle = strings.getString(R.string.collection)
                            iconName = "ui_kit_catalog_20"
                        }
                        else -> Unit
                    }
                }
            }
        }
    }
}
