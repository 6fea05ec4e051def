/*
 * Renders one section of a content card screen, picked by block type, from a map that holds a
 * state object for each type. Each branch looks up its state and casts it to the class its block
 * expects. It draws the block only when the cast succeeds and the state is visible, inside a Box
 * that adds the shared bottom gap. The caller supplies the paddings, the list scroll state and the
 * start/stop state, and this function routes them to the blocks, choosing per block which padding
 * to use. Nothing is kept between calls, so the output depends only on the arguments and the
 * current screen.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.PersistentMap
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.screencontentcardnew.blocks.AboutBlock
import ru.valvonex.client.screensimpl.screencontentcardnew.blocks.AdditionalMaterials
import ru.valvonex.client.screensimpl.screencontentcardnew.blocks.BannerBlock
import ru.valvonex.client.screensimpl.screencontentcardnew.blocks.BroadcastsBlock
import ru.valvonex.client.screensimpl.screencontentcardnew.blocks.CollectionsBlock
import ru.valvonex.client.screensimpl.screencontentcardnew.blocks.CreatorsBlock
import ru.valvonex.client.screensimpl.screencontentcardnew.blocks.EpisodesBlock
import ru.valvonex.client.screensimpl.screencontentcardnew.blocks.RatingInfoBlock
import ru.valvonex.client.screensimpl.screencontentcardnew.blocks.SimilarBlock
import ru.valvonex.client.screensimpl.screencontentcardnew.blocks.WatchAlsoBlock
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.screen.state.newcontentcard.ContentCardBlockType
import ru.valvonex.models.screen.state.newcontentcard.about.AboutBlockState
import ru.valvonex.models.screen.state.newcontentcard.additionalmaterials.NewAdditionalMaterialsBlockState
import ru.valvonex.models.screen.state.newcontentcard.banner.NewBannerBlockState
import ru.valvonex.models.screen.state.newcontentcard.broadcasts.NewBroadcastsBlockState
import ru.valvonex.models.screen.state.newcontentcard.collections.CollectionsBlockState
import ru.valvonex.models.screen.state.newcontentcard.creators.NewCreatorsBlockState
import ru.valvonex.models.screen.state.newcontentcard.episodes.NewEpisodesBlockState
import ru.valvonex.models.screen.state.newcontentcard.ratinginfo.NewRatingInfoBlockState
import ru.valvonex.models.screen.state.newcontentcard.similar.SimilarBlockState
import ru.valvonex.models.screen.state.newcontentcard.watchalso.NewWatchAlsoBlockState

/**
 * The blocks map may hold fewer entries than there are types, and a type with no entry renders
 * nothing. horizontalPadding is used as modifier padding for About, RatingInfo and Banner, and is
 * passed as an argument to WatchAlso. sideSpacing is the modifier padding for the blocks that also
 * receive contentSpacing.
 */
@Composable
fun ContentCardBlock(
    type: ContentCardBlockType,
    blocks: PersistentMap<ContentCardBlockType, Any>,
    startState: State<OnStartStopScreenState>,
    listState: LazyListState,
    bottomPadding: Dp,
    horizontalPadding: Dp,
    sideSpacing: Dp,
    contentSpacing: PaddingValues,
) {
    // Read once per composition and used only in the format calls that build the test tag strings
    // for the tagged blocks.
    val screen = LocalScreen.current

    // The start/stop state is passed on as a State and never read here, so a start or stop
    // recomposes only the blocks that read it and not this dispatcher.
    when (type) {
        ContentCardBlockType.ABOUT -> {
            // The safe cast gives null both when the map has no entry for the type and when the
            // entry is of another class, so a mismatched state renders nothing instead of
            // throwing.
            val aboutState = blocks[type] as? AboutBlockState

            // A hidden block emits no Box at all, so it adds no bottom gap either. With
            // bottomPadding at 24.dp, three visible blocks and one hidden one give three 24.dp
            // gaps, not four.
            aboutState?.takeIf { it.isVisible }?.let {
                // The outer Box supplies only the vertical gap below the block, while the inner
                // modifier handles the horizontal inset.
                Box(
                    modifier = Modifier.recomposeTrafficLight().padding(bottom = bottomPadding),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The start/stop State goes in under the name contentVisibilityState. The
                    // block is inset by horizontalPadding, so 16.dp on a 360.dp wide list leaves
                    // 328.dp for its content.
                    AboutBlock(
                        state = it,
                        contentVisibilityState = startState,
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .fillMaxWidth()
                            .padding(horizontal = horizontalPadding)
                            .testTag(screen.format("AboutBlock")),
                    )
                }
            }
        }

        ContentCardBlockType.EPISODES -> {
            val episodesState = blocks[type] as? NewEpisodesBlockState

            // Same lookup, visibility gate and bottom gap as About. Only the state class and the
            // inner block differ.
            episodesState?.takeIf { it.isVisible }?.let {
                Box(
                    modifier = Modifier.recomposeTrafficLight().padding(bottom = bottomPadding),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Episodes is inset by sideSpacing and also gets contentSpacing as its own
                    // content padding. No test tag is set on it here.
                    EpisodesBlock(
                        episodesBlockState = it,
                        contentPadding = contentSpacing,
                        startState = startState,
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .padding(horizontal = sideSpacing)
                            .fillMaxWidth(),
                    )
                }
            }
        }

        ContentCardBlockType.BROADCAST -> {
            val broadcastsState = blocks[type] as? NewBroadcastsBlockState

            // The visibility check runs on every recomposition of this branch, so a state whose
            // isVisible turns false removes the block and its gap together.
            broadcastsState?.takeIf { it.isVisible }?.let {
                Box(
                    modifier = Modifier.recomposeTrafficLight().padding(bottom = bottomPadding),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Uses the same spacing scheme as Episodes, plus a test tag built from the
                    // block name.
                    BroadcastsBlock(
                        state = it,
                        startState = startState,
                        contentPadding = contentSpacing,
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .padding(horizontal = sideSpacing)
                            .fillMaxWidth()
                            .testTag(screen.format("BroadcastsBlock")),
                    )
                }
            }
        }

        ContentCardBlockType.ADDITIONAL_MATERIALS -> {
            val materialsState = blocks[type] as? NewAdditionalMaterialsBlockState

            materialsState?.takeIf { it.isVisible }?.let {
                Box(
                    modifier = Modifier.recomposeTrafficLight().padding(bottom = bottomPadding),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // contentSpacing goes into a parameter that happens to be named
                    // horizontalPadding. That is a different value from this function's own
                    // horizontalPadding, which Additional materials does not receive.
                    AdditionalMaterials(
                        block = it,
                        horizontalPadding = contentSpacing,
                        startState = startState,
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .fillMaxWidth()
                            .padding(horizontal = sideSpacing),
                    )
                }
            }
        }

        ContentCardBlockType.CREATORS -> {
            val creatorsState = blocks[type] as? NewCreatorsBlockState

            // Again, a null or hidden state leaves this slot empty.
            creatorsState?.takeIf { it.isVisible }?.let {
                Box(
                    modifier = Modifier.recomposeTrafficLight().padding(bottom = bottomPadding),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Spacing matches Episodes and Broadcasts: sideSpacing on the modifier and
                    // contentSpacing for the inner content.
                    CreatorsBlock(
                        creatorsBlockState = it,
                        contentPadding = contentSpacing,
                        startState = startState,
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .fillMaxWidth()
                            .padding(horizontal = sideSpacing)
                            .testTag(screen.format("CreatorsBlock")),
                    )
                }
            }
        }

        ContentCardBlockType.RATING_INFO -> {
            val ratingState = blocks[type] as? NewRatingInfoBlockState

            ratingState?.takeIf { it.isVisible }?.let {
                Box(
                    modifier = Modifier.recomposeTrafficLight().padding(bottom = bottomPadding),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Like About, Rating info is inset by horizontalPadding rather than
                    // sideSpacing, and it takes no contentSpacing.
                    RatingInfoBlock(
                        ratingInfoBlockState = it,
                        startState = startState,
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .padding(horizontal = horizontalPadding)
                            .fillMaxWidth()
                            .testTag(screen.format("RatingInfoBlock")),
                    )
                }
            }
        }

        ContentCardBlockType.BANNER -> {
            val bannerState = blocks[type] as? NewBannerBlockState

            bannerState?.takeIf { it.isVisible }?.let {
                Box(
                    modifier = Modifier.recomposeTrafficLight().padding(bottom = bottomPadding),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The start/stop State is handed over here as isScreenVisible.
                    BannerBlock(
                        state = it,
                        isScreenVisible = startState,
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .fillMaxWidth()
                            .padding(horizontal = horizontalPadding)
                            .testTag(screen.format("BannerBlock")),
                    )
                }
            }
        }

        ContentCardBlockType.WATCH_ALSO -> {
            val watchAlsoState = blocks[type] as? NewWatchAlsoBlockState

            // Watch also follows the same visibility gate but differs in how it receives spacing
            // and scrolling.
            watchAlsoState?.takeIf { it.isVisible }?.let {
                Box(
                    modifier = Modifier.recomposeTrafficLight().padding(bottom = bottomPadding),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Watch also is the only block that gets the caller's LazyListState. Its
                    // modifier applies no horizontal padding, and it receives horizontalPadding as
                    // a parameter instead.
                    WatchAlsoBlock(
                        state = it,
                        onStartStopState = startState,
                        listState = listState,
                        horizontalPadding = horizontalPadding,
                        modifier = Modifier.recomposeTrafficLight().fillMaxWidth(),
                    )
                }
            }
        }

        ContentCardBlockType.COLLECTIONS -> {
            val collectionsState = blocks[type] as? CollectionsBlockState

            // Collections uses the same cast and visibility gate as the other branches.
            collectionsState?.takeIf { it.isVisible }?.let {
                Box(
                    modifier = Modifier.recomposeTrafficLight().padding(bottom = bottomPadding),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // contentSpacing is passed in as paddingValues, and sideSpacing insets the
                    // block through its modifier.
                    CollectionsBlock(
                        state = it,
                        paddingValues = contentSpacing,
                        startState = startState,
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .fillMaxWidth()
                            .padding(horizontal = sideSpacing)
                            .testTag(screen.format("CollectionsBlock")),
                    )
                }
            }
        }

        ContentCardBlockType.SIMILAR -> {
            val similarState = blocks[type] as? SimilarBlockState

            // This is the last handled type. Anything else falls to the empty else branch below.
            similarState?.takeIf { it.isVisible }?.let {
                Box(
                    modifier = Modifier.recomposeTrafficLight().padding(bottom = bottomPadding),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Similar receives no padding or spacing value, and its modifier only fills
                    // the width. The start/stop State is passed in under the name
                    // nestedScrollParentState.
                    SimilarBlock(
                        state = it,
                        nestedScrollParentState = startState,
                        modifier = Modifier.recomposeTrafficLight().fillMaxWidth(),
                    )
                }
            }
        }

        // Other block types are not rendered here
        else -> {}
    }
}
