/*
 * Fills a visible details block from prepared item states, the content card, the user's rating and
 * the active filters. The rating, synopsis, qualities, meta and languages states are stored as
 * given, while subtitles, countries and genres are derived from the card. Each country or genre is
 * marked enabled when an active filter has the same title. The block passed in is changed in place
 * and Unit is returned.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.details

import ru.valvonex.client.R

import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.screen.FilterModel
import ru.valvonex.models.screen.state.contentcard.CountryFilterItemState
import ru.valvonex.models.screen.state.contentcard.DetailsBlockState
import ru.valvonex.models.screen.state.contentcard.GenreFilterItemState
import ru.valvonex.models.screen.state.contentcard.LanguagesItemState
import ru.valvonex.models.screen.state.contentcard.SynopsisBlockState
import ru.valvonex.models.screen.state.contentcard.main.MetaAdditionalItemState
import ru.valvonex.models.screen.state.contentcard.main.MetaQualitiesItemState
import ru.valvonex.models.screen.state.contentcard.main.MetaRatingItemState
import ru.valvonex.modelutils.CategoriesGenresHolder
import ru.valvonex.modelutils.CountriesHolder

internal class DetailsStateBlockLambda(
    private val rating: MetaRatingItemState,
    private val synopsis: SynopsisBlockState,
    private val qualities: MetaQualitiesItemState,
    private val metaAdditional: MetaAdditionalItemState,
    private val languages: LanguagesItemState,
    private val interactor: DetailsStateInteractor,
    private val content: ContentCardModel,
    private val userRating: Int,
    private val filterModel: FilterModel
): (Any?) -> Any? {
    override fun invoke(blockState: Any?): Any? {
        with(blockState as DetailsBlockState) {
            ratingState = rating
            synopsisState = synopsis
            qualitiesState = qualities
            metaAdditionalState = metaAdditional
            // The qualified name is needed: inside with, a bare languages is the block's own
            // property, so the line would assign that property to itself.
            languages = this@DetailsStateBlockLambda.languages

            // Repeated language ids collapse to one entry, so subtitles in languages with ids 1, 1
            // and 2 give two titles joined by a comma. A null subtitle list sets subtitles to
            // null.
            subtitles = content.subtitles
                ?.mapNotNull { it.subtitle_type?.lang }
                ?.distinctBy { it.id }
                ?.joinToString(", ", transform = SubTitleTitleSelector)

            filterModel.run {

                // When the card has no origin countries, the block's countries keep their previous
                // value. Ids that CountriesHolder does not know are dropped after the enabled
                // check.
                content.origin_countries?.let { countries ->
                    val countryFilters = countriesFilters
                    interactor.run {
                        this@with.countries = countries.map {
                            CountryFilterItemState().apply {
                                country = CountriesHolder.getCountry(it.id.toLong())
                                isEnabled = countryFilters.any { filter ->
                                    filter.title == country?.title
                                }
                            }
                        }.filter { it.country != null }.toTypedArray()
                    }
                }

                // Genres follow the same rules as countries, looked up by numeric id in
                // CategoriesGenresHolder.
                content.genres?.let {genres ->
                    val genreFilters = genresFilters
                    interactor.run {
                        this@with.genres = genres.map {
                            GenreFilterItemState().apply {
                                genre = CategoriesGenresHolder.getGenre(it.toLong())
                                enabled = genreFilters.any { filter ->
                                    filter.title == genre?.title
                                }
                            }
                        }.filter { it.genre != null }.toTypedArray()
                    }
                }
            }
            // Qualified for the same shadowing reason as languages.
            userRating = this@DetailsStateBlockLambda.userRating
            tabName = interactor.mStrings.getString(R.string.about)
            category = content.categories?.firstOrNull()
        }
        return Unit
    }
}
