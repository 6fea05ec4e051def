/*
 * Collects the data for the details tab: genre and country filter arrays, category, language and
 * subtitle values, and the nested rating, additional-meta, quality and synopsis states. Each of
 * these is null or empty until filled.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.contentcard.main.MetaAdditionalItemState
import ru.valvonex.models.screen.state.contentcard.main.MetaQualitiesItemState
import ru.valvonex.models.screen.state.contentcard.main.MetaRatingItemState
import ru.valvonex.processor.Value

@Immutable
class DetailsBlockState : PapirusTabBlockState() {

    @Value var genres: Array<GenreFilterItemState> = emptyArray()
    @Value var countries: Array<CountryFilterItemState> = emptyArray()
    @Value var category: Int? = null
    @Value var languages: LanguagesItemState? = null
    @Value var subtitles: String? = null
    @Value var ratingState: MetaRatingItemState? = null
    @Value var metaAdditionalState: MetaAdditionalItemState? = null
    @Value var qualitiesState: MetaQualitiesItemState? = null
    /**
     * Starts at -1, while category, the other number here, starts null.
     */
    @Value var userRating = -1
    @Value var synopsisState: SynopsisBlockState? = null

}
