/*
 * Builds the display state for a promo block on the infinity screen and reports taps on it.
 * promoFlow stores the block's promo data in contentHolder and asks the match repository for a
 * score when an object id exists. It turns that result into one ModernPromoItemState, queues the
 * item's images for prefetching, then writes the item and a recompose key back into the incoming
 * block state. Separately, the click subscriber looks up the block's content with getContent,
 * fires its main action through the navigation graph and sends a click through the rocket
 * interactor.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.promo

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.infinity.InfinityBlocksProvider
import ru.valvonex.client.screensimpl.infinity.InfinityNavigationInteractor
import ru.valvonex.client.screensimpl.infinity.InfinityScreenRocketInteractor
import ru.valvonex.client.screensimpl.infinity.PromoClickEvent
import ru.valvonex.client.screensimpl.infinity.blocks.BaseBlockInteractor
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.filteredForPromo
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.papirus.infinity.InfinityPromoData
import ru.valvonex.models.screen.state.ModernPromoItemState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.pages.interactor.businesslogic.ModernPromoShieldRules
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.ScreenUtils

@BasePresenterScope
class InfinityPromoInteractor @Inject constructor(
    val matchRepository: InfinityMatchRepository,
    val resourcesWrapper: ResourcesWrapper,
    val navigationInteractor: InfinityNavigationInteractor,
    val rocketInteractor: InfinityScreenRocketInteractor,
    val screenStateProvider: InfinityBlocksProvider,
    val prefetcher: Prefetcher
) : BaseBlockInteractor<InfinityPromoData>() {
    /**
     * One rules object is shared by every emission of every promoFlow call, so its shieldsCount is
     * reset before each item is built.
     */
    val promoRules= ModernPromoShieldRules(2)

    override fun constructScreenEventSubscribers(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
        session.ofType(PromoClickEvent::class.java).onEach { event ->
            getContent(event.blockId)?.let { content ->
                val mainAction = content.mainAction
                // The action and its params are passed on even when null, so a promo without a
                // main action still produces an event.
                navigationInteractor.appStatesGraph.notifyEvent(
                    MapiActionEvent(MapiActionEventData(mainAction?.action?.action, mainAction?.action?.params))
                )
                val block = screenStateProvider.getBlockById(event.blockId)
                // A null promoId is reported as 0. The tablet poster id is sent when the window is
                // at least 600dp wide, otherwise the mobile poster id.
                val promoElement = RocketUiFactory.promoElement(
                    content.promoId ?: 0,
                    1,
                    content.title,
                    if (ScreenUtils.isWindowWidth600dp(rocketInteractor.resources)) content.tabletPoster?.id else content.mobilePoster?.id
                )
                val page = rocketInteractor.provideRocketPage()
                // The section element stays null when the block is not found or has no
                // grootParams, and the click is still sent without it.
                val sectionElement = block?.grootParams?.let { grootParams ->
                    val uiId = if (block.promoData?.type == "collection") {
                        "collection"
                    } else {
                        // A blank ui_id becomes null rather than an empty string, while collection
                        // promos always use "collection".
                        grootParams.ui_id?.takeIf { it.isNotBlank() }
                    }
                    // The position is rowPos plus one, so a tap in row 0 is reported as position
                    // 1.
                    RocketUiFactory.create(event.rowPos + 1, grootParams.ui_type, uiId, block.title)
                }
                rocketInteractor.rocket.click(promoElement, page, sectionElement)
            }
        }
    )

    fun promoFlow(state: InfinityBlockState): Flow<InfinityBlockState> {
        val id = state.id
        contentHolder[id] = state.promoData
        val promoData = state.promoData
        val objectId = promoData?.objectId
        return when {
            // Without promo data or an object id, a single null is emitted instead, so the mapping
            // below still yields exactly one item. The first argument is true only when the
            // content, or the compilation if there is no content, has kind 2.
            promoData != null && objectId != null -> {
                val kind = promoData.content?: promoData.compilation
                matchRepository.request(kind?.kind == 2, intArrayOf(objectId))
            }
            else -> {
                flowOf(null)
            }
        }.map { contentMatch ->

            state.promoData?.let {
                // the match shield is shown only for a match of 91 and above
                val shownMatch = if (contentMatch != null && contentMatch.match >= 91) contentMatch else null
                // Without this reset, shield counts from the previous emission would carry into
                // this item.
                promoRules . shieldsCount = 0
                ModernPromoItemState().apply {
                    title = it.title
                    subtitle = it.shortDescription()
                    type = it.type
                    // A missing poster gives an empty string, never null.
                    imageUrl = it.mobilePoster?.url?.let { url -> "$url/960x1072/?q=60" } ?: ""
                    landImageUrl = it.tabletPoster?.url?.let { url -> "$url/1920x830/?q=60" } ?: ""
                    textColor = it.textColor
                    mobilePoster = it.mobilePoster
                    tabletPoster = it.tabletPoster
                    promoId = it.promoId

                    (it.content?: it.compilation)?.let { content ->
                        ageRatingString = content.restrict?.toString()
                        titleImageUrl = PosterUtils.getTitleImage(content.title_image?.firstOrNull()?.url, ScreenUtils.isWindowWidth600dp(resourcesWrapper))
                        matchShieldText = promoRules.getMatchDesc(shownMatch, resourcesWrapper)
                        match = shownMatch?.match?.takeIf { it >= 91 }
                        dateShieldText = promoRules.getDateDesc(content, resourcesWrapper, true)
                        // Only shields that pass the promo filter are used: the first supplies
                        // text and style, the second the second text.
                        shieldText = content.shields.filteredForPromo()?.firstOrNull()?.short_name
                            ?.let { name -> ModernPromoShieldRules.capitalizeShieldName(name) }
                        shieldStyle = content.shields?.filteredForPromo()?.firstOrNull()?.ds_style
                        secondShieldText =
                            content.shields.filteredForPromo()?.getOrNull(1)?.short_name
                                ?.let { name -> ModernPromoShieldRules.capitalizeShieldName(name) }
                    }
                    // This uses the raw match, not the filtered one, so id 7 with match 85 gives
                    // "785" and no match gives "7null".
                    recomposeKey = "${it.id}${contentMatch?.match}"
                }
            } ?: ModernPromoItemState()
        }.onEach { promoItemState ->
            prefetcher.enque(promoItemState.titleImageUrl)
            // Version 1 blocks prefetch the landscape or portrait poster by window width. Other
            // versions prefetch previewUrl, which depends on the smallest screen side.
            prefetcher.enque(
                if (state.version == 1) {
                    when (ScreenUtils.isWindowWidth600dp(resourcesWrapper)) {
                        true -> promoItemState.landImageUrl
                        else -> promoItemState.imageUrl
                    }
                } else {
                    state.promoData?.previewUrl(
                        ScreenUtils.smallestSide600dp(resourcesWrapper.getConfiguration())
                    )
                }
            )
        }.map { promoItemState ->
            state.items = arrayOf(promoItemState)
            // The match text becomes a shield only when the promo has none. Because this changes
            // the stored promoData, later emissions find a shield and skip this step.
            if (state.promoData?.shield == null && promoItemState.matchShieldText?.isNotEmpty() == true) {
                state.promoData?.let { promoData ->
                    promoData.shield= ContentShield().apply {
                        name = promoItemState.matchShieldText
                        ds_style = "mul"
                    }
                }
            }
            // For example, block id "a" with item key "785" gives "a_785".
            state.recomposeKey = "${state.id}_${promoItemState.recomposeKey}"
            // The same state object is mutated and emitted, not a copy.
            state
        }
    }
}
