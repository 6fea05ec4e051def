/*
 * Builds the state of one horizontal post-block item from a FlowSingleData. The catalogue data is
 * the main source, and the flow data supplies the fallback preview and the link ids.
 * createItemState fills the text, image, shield and link fields. It then calls createPostMeta for
 * the rating, tones and duration summary. Any missing source field leaves the matching state field
 * null, or sets it to -1 for ids.
 */
package ru.valvonex.client.screensimpl.infinity.factory

import ru.valvonex.client.R

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.shields.DateShieldFactory
import ru.valvonex.client.utils.BeerkaShieldUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.beerka.response.BeerkaShield
import ru.valvonex.models.beerka.response.BeerkaTone
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.papirus.infinity.FlowSingleData
import ru.valvonex.models.papirus.infinity.InfinityCatalogueData
import ru.valvonex.models.papirus.infinity.InfinityPostMeta
import ru.valvonex.models.screen.state.infinity.InfinityFlowContentHorizontalBlockItemState
import ru.valvonex.modelutils.CategoriesGenresHolder
import ru.valvonex.pages.interactor.businesslogic.ModernPromoShieldRules
import ru.valvonex.utils.ScreenUtils

/**
 * Poster format searched for in the catalogue posters. When no poster has this contentFormat, the
 * preview falls back to the flow preview URL.
 */
private const val THREE_FOURTH_WIDTH = "Posters-3840x2160"
/**
 * Poster dimensions are divided by this on screens whose smallest side is under 600dp.
 */
private const val FOUR_DIVISION = 4
/**
 * Poster dimensions are divided by this on screens whose smallest side is at least 600dp.
 */
private const val TWO_DIVISION = 2

object InfinityPostBlockItemStateFactory {

    val promoRules = ModernPromoShieldRules(1)

    fun createItemState(
            data: FlowSingleData,
            resourcesWrapper: ResourcesWrapper
    ): InfinityFlowContentHorizontalBlockItemState {
        val itemState = InfinityFlowContentHorizontalBlockItemState()

        val catalogueData = data.catalogueData
        val flowData = data.flowData
        val poster = catalogueData?.posters?.firstOrNull { it.contentFormat == THREE_FOURTH_WIDTH }

        itemState.objectId = catalogueData?.id
        itemState.kind = catalogueData?.kind?.kind
        itemState.title = catalogueData?.title
        // A rating of zero or below is treated as absent.
        itemState.rating = catalogueData?.rating?.takeIf { rating -> rating > 0 }
        itemState.restrict = catalogueData?.restrict
        // Takes at most the first two genre ids, maps them to lowercase titles, and drops unknown
        // ids. A positive season count is then appended. If genres is null, the list is null, the
        // season count is skipped and metaText stays null.
        itemState.metaText = catalogueData?.genres?.take(2)?.mapNotNull { id ->
            CategoriesGenresHolder.getGenre(id.toLong())?.title?.lowercase()
        }?.toMutableList().apply {
            catalogueData?.seasonsCount?.takeIf { it > 0 }?.let {
                this?.add(String.format(resourcesWrapper.getQuantityString(R.plurals.seasons_genre_count_tablet, it), it))
            }
        }?.toTypedArray()
        // The first genre title keeps its case, then the age label and the season count follow.
        // They are joined with ", ", and an empty list gives an empty string.
        itemState.metaForContextMenu = mutableListOf<String>().apply {
            catalogueData?.genres?.firstOrNull()?.let { id -> CategoriesGenresHolder.getGenre(id.toLong())?.title?.let { add(it) } }
            catalogueData?.restrict?.let { add(resourcesWrapper.getString(R.string.age_plus_format, it)) }
            catalogueData?.seasonsCount?.takeIf { it > 0 }?.let { add(String.format(resourcesWrapper.getQuantityString(R.plurals.seasons_genre_count_tablet, it), it)) }
        }.joinToString()
        itemState.shortDescription = catalogueData?.shortDescription
        itemState.synopsis = catalogueData?.synopsis
        itemState.shareLink = catalogueData?.shareLink
        itemState.previewUrl = poster?.let {
            val windowScale =
                    if (ScreenUtils.smallestSide600dp(resourcesWrapper.configuration)) TWO_DIVISION
                    else FOUR_DIVISION
            // Example: a 3840x2160 poster becomes 960x540 on a small screen or 1920x1080 on a
            // 600dp screen. A missing width or height counts as 0.
            PosterUtils.getImageWithSize((it.width ?: 0) / windowScale, (it.height ?: 0) / windowScale, it.url)
        } ?: flowData?.preview?.url?.let { it + PosterUtils.getImageCompressionLevel(true) }
        // The poster id wins over the flow preview id, and -1 means neither exists.
        itemState.previewId = poster?.id ?: flowData?.preview?.id ?: -1
        // Uses the first catalogue shield if there is one. Otherwise it builds a shield named by
        // the lowercased date text for the item's kind.
        itemState.shield = catalogueData?.shields?.firstOrNull()
                ?: catalogueData?.let { getBeerkaShieldName(itemState.kind, it, resourcesWrapper) }?.let { shieldName ->
                    ContentShield().apply { name = shieldName.lowercase() }
                }
        // Ids below 1 are normalized to -1, as are contentId and compilationId below.
        itemState.markId = flowData?.markId?.takeIf { it >= 1 } ?: -1
        // This flag later switches createPostMeta to the season-based duration.
        itemState.isCompilation = itemState.kind == 2
        itemState.contentId = flowData?.contentId?.takeIf { it >= 1 } ?: -1
        itemState.compilationId = flowData?.compilationId?.takeIf { it >= 1 } ?: -1
        itemState.dominantColor = poster?.dominantColor ?: flowData?.preview?.dominantColor


        // The rating is filtered again, so a rating of zero or below never produces a rating
        // caption.
        itemState.meta = createPostMeta(
                catalogueData?.rating?.takeIf { rating -> rating > 0 },
                catalogueData?.tones,
                catalogueData?.beerkaShields,
                catalogueData?.duration,
                catalogueData?.seasonsCount,
                itemState.isCompilation,
                resourcesWrapper
        )

        itemState.isInFavourite = catalogueData?.isFavourite == true
        itemState.overlayTitle = resourcesWrapper.getString(R.string.infinity_post_block_promo_overlay_title)

        return itemState
    }

    // Kind 1 is a movie, kind 2 is a compilation
    private fun getBeerkaShieldName(
            kind: Int?,
            content: InfinityCatalogueData,
            resourcesWrapper: ResourcesWrapper): String? {
        // A null kind, or any kind other than 1 or 2, gives null, so no fallback shield is
        // created.
        return when (kind) {
            1 ->
                DateShieldFactory.getMovieDateShield(content, resourcesWrapper)
            2 ->
                DateShieldFactory.getCompilationDateShield(content, resourcesWrapper)
            else -> null
        }
    }

    /**
     * The first Beerka shield takes precedence. Its badge carries the rating caption, and
     * meta.rating is set only when there is no shield but a caption exists. Tones without a title
     * are dropped, and null tones give an empty array.
     */
    fun createPostMeta(
            rating: Float?,
            tones: Array<BeerkaTone>?,
            shields: Array<BeerkaShield>?,
            contentDuration: Int?,
            seasonsCount: Int?,
            isCompilation: Boolean,
            resourcesWrapper: ResourcesWrapper): InfinityPostMeta {
        val meta = InfinityPostMeta()
        val mainShield = shields?.firstOrNull()
        val ratingCaption = BeerkaShieldUtils.getRatingCaption(rating)
        if (mainShield != null) {
            meta.mainShield = BeerkaShieldUtils.createBeerkaShield(mainShield, resourcesWrapper, ratingCaption)
        } else if (ratingCaption != null) {
             meta.rating = ratingCaption
        }
        meta.tones = tones?.mapNotNull { it.title }?.toTypedArray() ?: arrayOf()
        // Compilations describe their length through the season count. Other items format
        // contentDuration in hours, treating null as 0.
        meta.duration = if (isCompilation) {
            DateShieldFactory.getReadableDurationForCompilation(seasonsCount, resourcesWrapper)
        } else {
            DateShieldFactory.getReadableDurationWithHours(resourcesWrapper, contentDuration ?: 0, false)
        }

        return meta
    }
}
