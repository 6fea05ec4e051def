/*
 * Turns autocomplete results into suggestion row states, one for each source item and in the same
 * order. Each state gets an id, the shared query, and a title, subtitle and icon name chosen by
 * the item's object type. Depending on that type, the subtitle is built from year, country and
 * genres, or taken from a string resource. Items of an unknown type get only the id and the query.
 */
package ru.valvonex.client.screensimpl.search.factory

import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.models.AutoCompleteObjectType
import ru.valvonex.models.LightAutoComplete
import ru.valvonex.models.screen.state.SuggestItemState
import ru.valvonex.screensearch.R
import ru.valvonex.tools.StringResourceWrapper

object SuggestItemStateFactory {
    fun create(source: Array<LightAutoComplete>, query: String?, stringResources: StringResourceWrapper):
            Array<SuggestItemState> {
        // The output array has the same size as the source, so an empty source yields an empty
        // array.
        return Array(source.size) { i ->
            val item = source[i]
            SuggestItemState().apply {
                // The id comes from the item's hash code, so two items with equal hash codes get
                // the same id.
                id = item.hashCode()
                this.query = query
                // The when yields the icon name as its value, while each branch also sets the
                // title and subtitle on the state being built.
                this.iconName = when (item.object_type) {
                    AutoCompleteObjectType.PERSON -> {
                        title = item.name
                        subtitle = item.person_types?.firstOrNull()?.title
                        "ui_kit_person_20"
                    }
                    AutoCompleteObjectType.VIDEO -> {
                        title = item.title
                        val subtitleBuilder = StringBuilder()
                        // A year of 0 or below is left out, so the subtitle then starts with
                        // whatever the country and genre helpers append.
                        if (item.year > 0) {
                            subtitleBuilder.append(item.year)
                        }
                        ContentUtils.appendCountry(subtitleBuilder, item.country.toLong())
                        ContentUtils.appendGenres(subtitleBuilder, item.genres, null, true, 1)
                        subtitle = subtitleBuilder.toString()
                        "ui_kit_films_20"
                    }
                    AutoCompleteObjectType.COMPILATION -> {
                        title = item.title
                        val subtitleBuilder = StringBuilder()
                        ContentUtils.appendYears(subtitleBuilder, item.years)
                        ContentUtils.appendCountry(subtitleBuilder, item.country.toLong())
                        val videoCompilationGenre = stringResources.getString(R.string.kind_compilation_genre)
                        // Unlike the video branch, this one passes the localized compilation genre
                        // string where the video branch passes null.
                        ContentUtils.appendGenres(subtitleBuilder, item.genres, videoCompilationGenre, true, 1)
                        subtitle = subtitleBuilder.toString()
                        "ui_kit_films_20"
                    }
                    AutoCompleteObjectType.COLLECTION -> {
                        title = item.title
                        subtitle = stringResources.getString(R.string.collection)
                        "ui_kit_collection_20"
                    }
                    AutoCompleteObjectType.SEMANTIC_QUERY -> {
                        title = item.title
                        subtitle = stringResources.getString(R.string.collection)
                        "ui_kit_catalog_20"
                    }
                    // unknown or missing type keeps the state's default icon
                    else -> iconName
                }
            }
        }
    }
}
