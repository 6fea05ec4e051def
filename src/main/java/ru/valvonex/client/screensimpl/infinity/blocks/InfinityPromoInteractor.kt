/*
 * Builds the display state for one promo block of the infinity screen by combining the promo's own
 * data with a match score fetched for its content. doBusinessLogic takes the content or
 * compilation id and subscribes to the match repository's flow for it. It reduces each response to
 * its first match and maps that into a fresh ModernPromoItemState. So each repository emission
 * yields a new state, and one ModernPromoShieldRules instance is shared by every emission.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.interactor.FlowInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.filteredForPromo
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.ContentMatch
import ru.valvonex.models.infinity.InfinityPromoData
import ru.valvonex.models.screen.state.ModernPromoItemState
import ru.valvonex.pages.interactor.businesslogic.ModernPromoShieldRules

@StabilityInferred(parameters = 1)
@BasePresenterScope
class InfinityPromoInteractor @Inject constructor(
    private val matchRepository: InfinityMatchRepository,
    private val resourcesWrapper: ResourcesWrapper,
) : FlowInteractor<InfinityPromoInteractor.Parameters, ModernPromoItemState>{
    private val promoRules = ModernPromoShieldRules(2)

    data class Parameters(val promoData: InfinityPromoData?)

    /**
     * When promoData is null the id is null too, but the repository is still queried, and each
     * emission yields a default ModernPromoItemState.
     */
    override fun doBusinessLogic(parameters: Parameters): Flow<ModernPromoItemState> {
        val id = parameters.promoData?.content?.id ?: parameters.promoData?.compilation?.id

        return matchRepository.flow(MatchesParams(forContentId = id))
            .map<RequestResult<Array<ContentMatch>>, ContentMatch?> { result ->
                // only the first match of the response is shown
                result.get()?.firstOrNull()
            }.map { match ->
                val gridPromoData = parameters.promoData

                val itemState = ModernPromoItemState()

                if (gridPromoData != null) {
                    // The shared rules object keeps its shield count between emissions, so it is
                    // reset before each state is built.
                    promoRules.shieldsCount = 0

                    itemState.title = gridPromoData.title
                    // A blank synopsis falls back to the short description of the content, or of
                    // the compilation when there is no content.
                    itemState.subtitle = if (!gridPromoData.synopsis.isNullOrBlank()) {
                        gridPromoData.synopsis
                    } else {
                        val content = gridPromoData.content ?: gridPromoData.compilation
                        content?.short_description
                    }
                    itemState.type = gridPromoData.type
                    itemState.imageUrl = (gridPromoData.mobilePoster?.url
                            ?: "") + PosterUtils.getImageCompressionLevel(true)
                    itemState.landImageUrl = (gridPromoData.tabletPoster?.url
                            ?: "") + PosterUtils.getImageCompressionLevel(true)
                    itemState.textColor = gridPromoData.textColor
                    itemState.mobilePoster = gridPromoData.mobilePoster
                    itemState.tabletPoster = gridPromoData.tabletPoster
                    itemState.promoId = gridPromoData.promoId

                    val content = gridPromoData.content ?: gridPromoData.compilation
                    if (content != null) {
                        itemState.ageRatingString = content.restrict?.toString()
                            itemState.titleImageUrl = content.title_image?.getOrNull(0)

                        // Scores below 91 are dropped: a match of 90 gives null here and a null
                        // match, while 95 is passed on and stored.
                        val matchStringInteractor = if (match != null
                            && match.match >= 91)
                            match
                        else
                            null
                        itemState.matchShieldText =
                            promoRules.getMatchDesc(matchStringInteractor, resourcesWrapper)

                            itemState.match = match?.match?.takeIf { it >= 91 }

                        itemState.dateShieldText =
                            promoRules.getDateDesc(content, resourcesWrapper, true)

                        // The first and second promo-filtered shields fill the main and second
                        // shield texts, and the style is taken from the first.
                        itemState.shieldText = content.shields.filteredForPromo()
                            ?.firstOrNull()?.short_name?.let {
                                ModernPromoShieldRules.capitalizeShieldName(it)
                            }

                        itemState.shieldStyle = content.shields
                            ?.filteredForPromo()
                            ?.firstOrNull()?.ds_style

                        itemState.secondShieldText = content.shields.filteredForPromo()
                            ?.getOrNull(1)?.short_name?.let {
                                ModernPromoShieldRules.capitalizeShieldName(it)
                            }

                    }

                    // Uses the raw score, not the filtered one, so a promo with id 7 gets "7null"
                    // before any match and "790" once a score of 90 arrives, even though 90 is not
                    // shown.
                    itemState.recomposeKey = "${gridPromoData.id}${match?.match}"

                }

                itemState
            }
    }
}
