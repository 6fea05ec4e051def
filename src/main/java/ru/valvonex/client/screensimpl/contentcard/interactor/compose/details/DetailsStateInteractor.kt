/*
 * Builds the details block states for the Details block type by handing the base interactor a
 * builder that applies one of two lambdas to the block state. The loading state gets only the tab
 * name. The visible state gets everything the caller prepared, plus data derived from the card and
 * the filters. mStrings is public so that both lambdas can read the tab title through this
 * interactor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.details

import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.screen.FilterModel
import ru.valvonex.models.screen.state.contentcard.LanguagesItemState
import ru.valvonex.models.screen.state.contentcard.SynopsisBlockState
import ru.valvonex.models.screen.state.contentcard.main.MetaAdditionalItemState
import ru.valvonex.models.screen.state.contentcard.main.MetaQualitiesItemState
import ru.valvonex.models.screen.state.contentcard.main.MetaRatingItemState
import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.models.screen.state.contentcard.DetailsBlockState
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class DetailsStateInteractor @Inject constructor(
    val mStrings: StringResourceWrapper,
    contentParamsHolder: ContentParamsHolder,
) : BaseStateInteractor<DetailsBlockState>(
    PapirusBlockType.Details,
    contentParamsHolder,
) {

    /** The loading block only names its tab. */
    fun createLoadingBlockState(): DetailsBlockState =
        createLoadingState { DetailsLoadingStateLambda(this@DetailsStateInteractor)(this) }

    /** The details block: rating, synopsis, qualities, meta, languages, genres and countries. */
    fun createBlockState(
        rating: MetaRatingItemState,
        synopsis: SynopsisBlockState,
        qualities: MetaQualitiesItemState,
        metaAdditional: MetaAdditionalItemState,
        languages: LanguagesItemState,
        content: ContentCardModel,
        userRating: Int,
        filterModel: FilterModel,
    ): DetailsBlockState = createVisibleState {
        // A new lambda is built on every call with the arguments captured, then applied at once to
        // the receiver that createVisibleState provides; that receiver must be a
        // DetailsBlockState.
        DetailsStateBlockLambda(
            rating, synopsis, qualities, metaAdditional, languages, this@DetailsStateInteractor, content, userRating, filterModel
        )(this)
    }
}
