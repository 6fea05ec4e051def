/*
 * Turns one FlowSingleData into the single horizontal item of a favourites block on the infinity
 * screen, and handles the two kinds of clicks on that block. favouritesFlow stores the block's
 * data with saveContent, builds the item and writes it, its image URL and its colour back into the
 * block state. The click subscribers later read that stored content by block id through
 * getContent, and they read the block itself from screenStateProvider. So favouritesFlow must have
 * run for a block before a FavouritesClick on it can open a content card. Each click reports a
 * click through rocketInteractor.rocket before it navigates.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import ru.valvonex.client.R

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.infinity.FavouritesClick
import ru.valvonex.client.screensimpl.infinity.GoToFavouritesClick
import ru.valvonex.client.screensimpl.infinity.InfinityBlocksProvider
import ru.valvonex.client.screensimpl.infinity.InfinityNavigationInteractor
import ru.valvonex.client.screensimpl.infinity.InfinityScreenRocketInteractor
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.papirus.infinity.FlowSingleData
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityFlowContentHorizontalBlockItemState
import ru.valvonex.modelutils.CategoriesGenresHolder
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.ScreenUtils

@BasePresenterScope
class InfinityFavouritesBlockInteractor @Inject constructor(
    val resourcesWrapper: ResourcesWrapper,
    val prefetcher: Prefetcher,
    val navigationInteractor: InfinityNavigationInteractor,
    val rocketInteractor: InfinityScreenRocketInteractor,
    val screenStateProvider: InfinityBlocksProvider,
) : BaseBlockInteractor<FlowSingleData>() {
    /**
     * Returns one flow per click type. Both do their work in onEach, so they act only while the
     * caller collects them.
     */
    override fun constructScreenEventSubscribers(collector: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        // A click does nothing at all when no content was saved for its block id. The content card
        // still opens when the block or its first item is missing, because the report is nested
        // separately.
        val flow = collector.ofType(FavouritesClick::class.java)
            .onEach { click ->
                getContent(click.blockId)?.let { blockContent ->
                    screenStateProvider.getBlockById(click.blockId)?.let { block ->
                        val firstItem = (block.items?.firstOrNull() as? InfinityFlowContentHorizontalBlockItemState)
                        // The report needs the ids of the first item, so it is skipped when the
                        // block has no items or its first item is of another type.
                        firstItem?.let {
                            rocketInteractor.rocket.click(
                                RocketUiFactory.createFlowMiniPlayerItem(
                                    firstItem.contentId,
                                    firstItem.compilationId,
                                    firstItem.markId,
                                    firstItem.title
                                ),
                                RocketBaseEvent.Details.EMPTY,
                                rocketInteractor.provideRocketPage(),
                                InfinityScreenRocketInteractor.favouritesInitiator(
                                    block = block,
                                    rowPos = click.rowPos,
                                    blockTitle = firstItem.title ?: ""
                                )
                            )
                        }
                    }
                    // When catalogueData is null, openContentCard is called with a null id and a
                    // null kind.
                    blockContent.catalogueData.let {
                        navigationInteractor.openContentCard(it?.id, it?.kind?.kind)
                    }
                }
            }

        // Unlike FavouritesClick, this needs no saved content. The report falls back to an empty
        // title, and showWatchLater runs even when the block is not found.
        val flow1 = collector.ofType(GoToFavouritesClick::class.java)
            .onEach { click ->
                screenStateProvider.getBlockById(click.blockId)?.let { block ->
                    val firstItem = (block.items?.firstOrNull() as? InfinityFlowContentHorizontalBlockItemState)
                    rocketInteractor.rocket.click(
                        RocketUiFactory.otherButton("go_to_favourites"),
                        rocketInteractor.provideRocketPage(),
                        InfinityScreenRocketInteractor.favouritesInitiator(
                            block = block,
                            rowPos = click.rowPos,
                            blockTitle = firstItem?.title ?: ""
                        )
                    )
                }
                navigationInteractor.navigator.showWatchLater()
            }

        return arrayOf(
            flow,
            flow1
        )
    }

    /**
     * This must run before clicks on the block are handled, because it stores the content they
     * read. It emits exactly one value: the given state object, changed in place.
     */
    fun favouritesFlow(state: InfinityBlockState): Flow<InfinityBlockState> {
        saveContent(state.id, state.flowSingleData)
        return (state.flowSingleData?.let { data ->
            val tabletSize = data.catalogueData?.posters?.firstOrNull { it.contentFormat == "Posters-3840x2160" }
            val itemState = InfinityFlowContentHorizontalBlockItemState(
                objectId = data.catalogueData?.id,
                kind = data.catalogueData?.kind?.kind,
                title = data.catalogueData?.title,
                rating = data.catalogueData?.rating?.takeIf { it > .0f },
                restrict = data.catalogueData?.restrict,
                previewUrl = tabletSize?.let {
                    // Poster sizes are halved when the smallest side of the screen is at least
                    // 600dp, and quartered otherwise. For example, a 3840x2160 poster becomes
                    // 1920x1080 or 960x540. A missing width or height becomes 0 before the
                    // division.
                    val compressRate = if (ScreenUtils.smallestSide600dp(resourcesWrapper.configuration)) 2 else 4
                    PosterUtils.getImageWithSize((it.width ?: 0) / compressRate, (it.height ?: 0) / compressRate, it.url)
                } ?: data.flowData?.preview?.url?.let {
                    it + PosterUtils.getImageCompressionLevel(true)
                },
                // The poster's own id is used whenever the poster exists, even if that id is missing
                previewId = (if (tabletSize != null) tabletSize.id else data.flowData?.preview?.id) ?: 0,
                genres = ArrayList<String>().apply {
                    // Only the first genre id is looked up. The genre title, the age restriction
                    // and the season count are joined with the default ", " separator, and any
                    // part that is absent is left out.
                    val genresList = data.catalogueData?.genres?.firstOrNull()?.let { CategoriesGenresHolder.getGenre(it.toLong()) }
                    genresList?.title?.let(::add)
                    data.catalogueData?.restrict?.let {
                        add(resourcesWrapper.getString(R.string.restrict_age, it))
                    }
                    // A season count of zero or less is left out of the joined text.
                    data.catalogueData?.seasonsCount?.takeIf { it > 0 }?.let {
                        add(String.format(resourcesWrapper.getQuantityString(R.plurals.seasons, it.toInt()), it))
                    }
                }.joinToString(),
                shortDescription = data.catalogueData?.shortDescription,
                synopsis = data.catalogueData?.synopsis,
                shareLink = data.catalogueData?.shareLink,
                markId = data.flowData?.markId?.takeIf { it >= 1 } ?: -1,
                contentId = data.flowData?.contentId?.takeIf { it >= 1 } ?: -1,
                compilationId = data.flowData?.compilationId?.takeIf { it >= 1 } ?: -1,
                buttonTitle = resourcesWrapper.getString(R.string.resume),
                dominantColor = tabletSize?.dominantColor ?: data.flowData?.preview?.dominantColor,
            )
            // The prefetch is queued when the item is emitted, not when it is built, and
            // previewUrl may be null here.
            flowOf(itemState).onEach {
                prefetcher.enqueue(it.previewUrl)
            }
        } ?: flowOf(
            InfinityFlowContentHorizontalBlockItemState()
        )
                )
            .map { squareItemPoster ->
                state.also {
                    // The same state instance is returned, so these assignments are seen by anyone
                    // who holds it. Without flowSingleData, the items become a single empty item.
                    it.items = arrayOf(squareItemPoster)
                    if (it.flowSingleData != null) {
                        // The key changes only when there is data. For example, id 7 with markId
                        // 42 gives "7 42". Without data, the previous key is kept.
                        it.recomposeKey = "${it.id} ${it.flowSingleData?.flowData?.markId}"
                    }
                    // The block's image and colour mirror the item's, so they become null whenever
                    // the item has no preview.
                    it.imageUrl = squareItemPoster.previewUrl
                    it.imageDominantColor = squareItemPoster.dominantColor
                }
            }
    }
}
