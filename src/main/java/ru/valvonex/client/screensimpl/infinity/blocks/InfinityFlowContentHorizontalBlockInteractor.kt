/*
 * Turns one FlowSingleData item into the display state for a horizontal content block, adding a
 * promo shield when one applies. doBusinessLogic picks the shield. It uses the catalogue's own
 * first shield if there is one. Otherwise it tries a date shield by kind, and failing that it asks
 * InfinityMatchRepository for a match score. It then hands the chosen shield to createItemState,
 * which reads catalogue and flow data into text, URLs and ids. Every emitted state has its preview
 * URL passed to the Prefetcher.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import ru.valvonex.client.R

import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.interactor.FlowInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.infinity.blocks.promo.InfinityMatchRepository
import ru.valvonex.client.shields.DateShieldFactory
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.papirus.infinity.FlowSingleData
import ru.valvonex.models.papirus.infinity.InfinityCatalogueKind
import ru.valvonex.models.screen.state.infinity.InfinityFlowContentHorizontalBlockItemState
import ru.valvonex.modelutils.CategoriesGenresHolder
import ru.valvonex.pages.interactor.businesslogic.ModernPromoShieldRules
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.ScreenUtils

/**
 * Provided through injection and scoped by BasePresenterScope, so the instance lives as long as
 * that scope.
 */
@BasePresenterScope
class InfinityFlowContentHorizontalBlockInteractor @Inject constructor(
    private val matchRepository: InfinityMatchRepository,
    private val resourcesWrapper: ResourcesWrapper,
    private val prefetcher: Prefetcher
) : FlowInteractor<FlowSingleData, InfinityFlowContentHorizontalBlockItemState> {

    private val promoRules = ModernPromoShieldRules(1)


    /**
     * Pure mapping from FlowSingleData plus an already chosen shield to item state. Any missing
     * catalogueData or flowData leaves the matching fields null, or -1 for the ids.
     */
    fun createItemState(
        flowSingleData: FlowSingleData,
        shield: ContentShield?
    ): InfinityFlowContentHorizontalBlockItemState {
        val data = flowSingleData.catalogueData
        val flowData = flowSingleData.flowData
        val id: Int? = data?.id
        val kind = data?.kind?.kind
        val title = data?.title
        // A rating of zero or below becomes null, so it is treated the same as a missing rating.
        val rating = data?.rating?.takeIf { it > 0f }
        val restrict = data?.restrict
        // Only the first title image URL is used, and the 600dp window width flag is passed along
        // with it.
        val titleImage: String? = PosterUtils.getTitleImage(
            data?.titleImage
                ?.firstOrNull()
                ?.url,
            ScreenUtils.isWindowWidth600dp(resourcesWrapper)
        )

        // description stays null when data or its genres list is null. In that case the seasons
        // text is left out here even if seasonsCount is positive.
        var description: Array<String>? = null
        val descriptionTempList: MutableList<String> = ArrayList()
        val genresIds = data?.genres
        if (data != null && genresIds != null) {
            val genres: MutableList<String?> = ArrayList()
            // only the first two genres go into the description
            for (i in genresIds.indices) {
                if (i <= 1) {
                    genres.add(
                        CategoriesGenresHolder
                            .getGenre(
                                genresIds[i].toLong()
                            )
                            ?.title
                            ?.lowercase(Locale.ROOT)
                    )
                } else {
                    // The null placeholders, together with genres the holder cannot resolve, are
                    // dropped by the next loop.
                    genres.add(null)
                }
            }
            for (genre in genres) {
                if (genre != null) {
                    descriptionTempList.add(genre)
                }
            }
            val seasonsCount = data.seasonsCount
            if ((seasonsCount ?: 0) > 0) {
                val strTemplate = resourcesWrapper.getQuantityString(
                    R.plurals.seasons_count,
                    seasonsCount ?: 0
                )
                // seasonsCount is known to be positive here. For example, 3 picks the plural
                // template for 3 and formats 3 into it.
                descriptionTempList.add(java.lang.String.format(strTemplate, seasonsCount ?: 0))
            }
            description = descriptionTempList.toTypedArray()
        }

        // The context menu text can hold the first genre title (not lowercased), the restriction
        // and the seasons text. joinToString separates them with ", " and gives an empty string
        // when none are present.
        val additionalInfoList: MutableList<String> = ArrayList()
        data?.genres
            ?.firstOrNull()
            ?.let { CategoriesGenresHolder.getGenre(it.toLong()) }
            ?.title
            ?.let { additionalInfoList.add(it) }
        restrict?.let { additionalInfoList.add(resourcesWrapper.getString(R.string.restrict, it)) }

        data?.seasonsCount?.takeIf { it > 0 }?.let {
            val str = resourcesWrapper.getQuantityString(R.plurals.seasons_count, it)
            additionalInfoList.add(java.lang.String.format(str, it))
        }
        val genreOrRestrictOrSeasons = additionalInfoList.joinToString()

        val shortDescription = data?.shortDescription
        val synopsis = data?.synopsis
        val shareLink = data?.shareLink
        // Uses the first poster whose format is "Posters-3840x2160". Its size is divided by 2 on a
        // device whose smallest side is 600dp, and by 4 otherwise. For example, 3840x2160 divided
        // by 4 gives "url/960x540/" plus the compression level. A missing width or height becomes
        // 0.
        val previewUrl: String? = if (data?.posters?.any { it.contentFormat == "Posters-3840x2160" } == true) {
            val posterThumbnail = data.posters?.first { it.contentFormat == "Posters-3840x2160" }
            val isSmallTablet = ScreenUtils.smallestSide600dp(resourcesWrapper.configuration)
            val coefficient = if (isSmallTablet) 2 else 4
            val url = posterThumbnail?.url
            val width = posterThumbnail?.width?.div(coefficient) ?: 0
            val height = posterThumbnail?.height?.div(coefficient) ?: 0
            val posterPreviewPostfix =
                url?.let {
                    "$it/${width}x$height/${PosterUtils.getImageCompressionLevel(true)}"
                }
            // When that poster has no URL, this falls back to the flow preview URL with the
            // compression suffix appended directly.
            posterPreviewPostfix
                ?: flowData?.preview?.url?.let { it + PosterUtils.getImageCompressionLevel(true) }

        } else {
            flowData?.preview?.url?.let { it + PosterUtils.getImageCompressionLevel(true) }
        }
        // A null id, or one below 1, is stored as -1.
        val bwm = flowData?.markId?.takeIf { it >= 1 } ?: -1
        val bwi = flowData?.contentId?.takeIf { it >= 1 } ?: -1
        val bwc = flowData?.compilationId?.takeIf { it >= 1 } ?: -1

        return InfinityFlowContentHorizontalBlockItemState(
            objectId = id,
            kind = kind,
            title = title,
            rating = rating,
            restrict = restrict,
            titleImageUrl = titleImage,
            metaText = description,
            metaForContextMenu = genreOrRestrictOrSeasons,
            shortDescription = shortDescription,
            synopsis = synopsis,
            shareLink = shareLink,
            markId = bwm,
            contentId = bwi,
            compilationId = bwc,
            previewUrl = previewUrl,
            shield = shield
        )
    }

    override fun doBusinessLogic(data: FlowSingleData): Flow<InfinityFlowContentHorizontalBlockItemState> {
        val flow: Flow<InfinityFlowContentHorizontalBlockItemState>
        if (data == null) {
            flow = flowOf(InfinityFlowContentHorizontalBlockItemState())
        } else {
            val catalogueData = data.catalogueData
            // A shield already on the catalogue entry takes priority over both the date shield and
            // the match lookup.
            var shield = catalogueData?.shields?.firstOrNull()
            if (shield == null) {
                val dateShield = when (catalogueData?.getKind()) {
                    1 -> DateShieldFactory.getMovieDateShield(catalogueData!!, resourcesWrapper)
                    2 -> DateShieldFactory.getCompilationDateShield(catalogueData!!, resourcesWrapper)
                    else -> null
                }
                if (dateShield != null) {
                    shield = ContentShield()
                    // A date shield is wrapped in a new ContentShield with only its lowercased
                    // name set.
                    shield.name = dateShield.lowercase()
                }
            }
            val id = catalogueData?.id
            // With a shield, exactly one state is emitted. With an id and no shield, one state is
            // emitted per repository emission. Anything else gives one state with no shield.
            flow = when {
                shield != null -> {
                    flowOf(createItemState(data, shield))
                }

                catalogueData != null && id != null -> {
                    val isCompilation = catalogueData.kind == InfinityCatalogueKind.COMPILATION
                    // The id is sent as a one-element array, and the compilation flag tells the
                    // repository which kind of entry it is.
                    matchRepository.request(isCompilation, intArrayOf(id)).map {
                        createItemState(
                            data, if (it != null && it.match > 91) {
                                ContentShield().apply {
                                    name = resourcesWrapper.getString(R.string.suggested_items_header, it.match)
                                    ds_style = "mul"
                                    match = it.match
                                }
                            } else {
                                null
                            }
                        )
                    }
                }

                else -> flowOf(createItemState(data, null))

            }
        }
        // onEach runs before downstream collectors see each state. The preview URL can be null.
        return flow.onEach { prefetcher.enque(it.previewUrl) }
    }
}
