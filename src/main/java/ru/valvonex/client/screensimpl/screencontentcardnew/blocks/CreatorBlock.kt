/*
 * Renders the content card's creators block, a horizontal row of person posters that crossfades
 * between a loading placeholder and the loaded list. CreatorsBlock reads isLoading from the block
 * state to pick LoadingCreatorsBlock or VisibleCreatorsBlock. The loaded variant draws a title and
 * then a LazyRow of CreatorItem entries, each of which fires a click event carrying the creator
 * and its position. The row's visibility, kept in a remembered flag, and its LazyListState are
 * both handed to SubscribeToVisibleItems, whose onItemsVisible callback turns visible ranges into
 * CreatorsItemsVisibleEvent. Each composable reads the current screen from LocalScreen to build
 * test tags and to fire events.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import ru.valvonex.client.R
import androidx.compose.ui.unit.IntSize

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils.SubscribeToVisibleItems
import ru.valvonex.client.screensimpl.contentcard.event.visibility.CreatorsItemsVisibleEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.event.NewCreatorItemClickEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.STUBS_ANIMATION_EASING
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsBlankPosterUprightBlock
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.newcontentcard.creators.NewCreatorsBlockItemState
import ru.valvonex.models.screen.state.newcontentcard.creators.NewCreatorsBlockState
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.animateContentSizeIfSupported
import ru.valvonex.uikit.compose.drawRowGradient
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.springIfSupported
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.compose.ds.DsKitBlankPosterUprightBlock
import ru.valvonex.uikit.compose.ds.DsKitPosterUprightBlock
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.ExtraData
import ru.valvonex.uikit.compose.ds.PosterType
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Draws one creator as a person poster that fills the width given by the caller's modifier, which
 * is 72 dp in the row. A missing image URL switches posterType to the no-photo person variant. A
 * missing title, second title or subtitle is shown as empty text rather than being left out.
 */
@Composable
internal fun CreatorItem(
    creator: NewCreatorsBlockItemState,
    index: Int,
    modifier: Modifier,
) {
    val screen = LocalScreen.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val imageUrl = creator.imageUrl
        // One lambda serves as both the click handler and the accessibility action, so a tap and
        // an accessibility activation send the same NewCreatorItemClickEvent with the creator and
        // its index in the list.
        val onCreatorClick = { screen.fireEvent(NewCreatorItemClickEvent(creator, index)) }
        DsKitPosterUprightBlock(
            type = DsPosterUprightBlock.Type.Person,
            status = DsPosterUprightBlock.Status.Default,
            aTestTag = screen.format("uprightblock"),
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidth(),
            poster = rememberImageFetcherPainter(imageUrl = imageUrl ?: ""),
            plateStyle = DsGraphicPlate.Style.Azamat,
            plateComposition = DsGraphicPlate.Composition.NoPhotoPerson,
            plateIcon = if (imageUrl != null) SoleaItem(SoleaTypedItem.person_56) else null,
            title = creator.title ?: "",
            subtitle = creator.secondTitle ?: "",
            extras = ImmutableArray(arrayOf(ExtraData(creator.subtitle ?: ""))),
            posterType = if (imageUrl != null) PosterType.POSTER else PosterType.NO_PHOTO_PERSON_POSTER,
            onClick = onCreatorClick,
            accessibilityHandler = describedInteractionHandler(null, Role.Button, onCreatorClick),
        )
    }
}

/**
 * Chooses between the placeholder and the loaded row by creatorsBlockState.isLoading and
 * crossfades over 200 ms with the shared stub easing. The outer size animation (150 ms, EaseInOut)
 * lets the block's height change smoothly when the two variants differ in size. Both animation
 * specs are built through the IfSupported helpers.
 */
@Composable
internal fun CreatorsBlock(
    creatorsBlockState: NewCreatorsBlockState,
    contentPadding: PaddingValues,
    startState: State<OnStartStopScreenState>,
    modifier: Modifier,
) {
    CrossfadeIfSupported(
        targetState = creatorsBlockState.isLoading,
        modifier = modifier
            .fillMaxWidth()
            .animateContentSizeIfSupported(
                animationSpec = tweenIfSupported<IntSize>(
                    durationMillis = 150,
                    easing = EaseInOut,
                ),
            ),
        animationSpec = tweenIfSupported(
            durationMillis = 200,
            easing = STUBS_ANIMATION_EASING,
        ),
    ) { isLoading ->
        Column(
            modifier = Modifier.recomposeTrafficLight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (isLoading) {
                LoadingCreatorsBlock(contentPadding)
            } else {
                VisibleCreatorsBlock(
                    creatorBlock = creatorsBlockState,
                    startStopScreenState = startState,
                    contentPadding = contentPadding,
                )
            }
        }
    }
}

/**
 * Placeholder shown while creators load: a stub header sized like the title, 244x28 dp on tablets
 * and 204x24 dp otherwise, above a row the user cannot scroll. Item spacing uses the same values
 * as the loaded row, 24 dp on tablets and 8 dp otherwise.
 */
@Composable
internal fun LoadingCreatorsBlock(
    contentPadding: PaddingValues,
) {
    val screen = LocalScreen.current
    val isTablet = isTabletMode()

    val loadingCreatorsHeaderWidth = if(isTablet) 244.dp else 204.dp
    val loadingCreatorsHeaderHeight = if(isTablet) 28.dp else 24.dp

    val loadingCreatorsHeaderContentTestTag = screen.format("LoadingCreatorsHeader")
    // Content padding and then a 16 dp bottom gap, in the same order as the BlockTitle modifier in
    // the loaded variant, so the stub sits where the real title will appear.
    DsKitStub(
        modifier = Modifier
            .recomposeTrafficLight()
            .padding(contentPadding)
            .padding(bottom = 16.dp)
            .size(width = loadingCreatorsHeaderWidth, height = loadingCreatorsHeaderHeight),
        testTag = loadingCreatorsHeaderContentTestTag,
        style = DsStub.Style.Rodi,
        roundingMode = DsStub.RoundingMode.Iros,
    )

    val itemsCount = 0
    LazyRow(
        modifier = Modifier.recomposeTrafficLight(),
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(if (isTablet) 24.dp else 8.dp),
        userScrollEnabled = false,
    ) {
        items(itemsCount) { index ->
            DsKitBlankPosterUprightBlock(
                type = DsBlankPosterUprightBlock.Type.Person,
                itemWidth = 72.dp,
                testTag = screen.format("LoadingCreator_$index"),
                modifier = Modifier.recomposeTrafficLight(),
            )
        }
    }
}

/**
 * Loaded creators row. A single listState drives scrolling, snapping, the edge gradients and
 * visible-item reporting, so all four work from the same scroll position.
 */
@OptIn(ExperimentalSnapperApi::class)
@Composable
internal fun VisibleCreatorsBlock(
    creatorBlock: NewCreatorsBlockState,
    startStopScreenState: State<OnStartStopScreenState>,
    contentPadding: PaddingValues,
) {
    val screen = LocalScreen.current
    val density = LocalDensity.current
    // Edge gradients are drawn only when the screen is at least 880 dp wide. Below that, both
    // gradient flags are false whatever the scroll position. For example, a 600 dp screen never
    // shows the fade, while a 1024 dp screen shows it at each edge that still has content beyond
    // it.
    val canScroll = screenWidthDp() >= 880.dp

    val listState = rememberLazyListState()

    BlockTitle(
        modifier = Modifier
            .recomposeTrafficLight()
            .fillMaxWidth()
            .padding(contentPadding)
            .padding(bottom = 16.dp),
        title = stringResource(id = R.string.about_film_creators_caption),
        contentDescription = screen.format("CreatorBlockTitle"),
    )

    // Starts false and is set by onVisibilityChanged on the row. It is remembered so the value
    // survives recomposition, and it is passed to SubscribeToVisibleItems as isVisible.
    var blockIsVisible by remember { mutableStateOf(false) }

    LazyRow(
        modifier = Modifier
            .recomposeTrafficLight()
            .onVisibilityChanged {
                blockIsVisible = it
            }
            .drawRowGradient(
                offsetPx = with(density) { 48.dp.toPx() },
                withBackward = canScroll && listState.canScrollBackward,
                withForward = canScroll && listState.canScrollForward,
            ),
        state = listState,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(if (isTabletMode()) 24.dp else 8.dp),
        flingBehavior = rememberSnapperFlingBehavior(
            lazyListState = listState,
            snapOffsetForItem = { layoutInfo, _ -> layoutInfo.startScrollOffset },
            endContentPadding = 0.dp,
            decayAnimationSpec = exponentialDecay(),
            springAnimationSpec = springIfSupported(),
            snapIndex = { _, _, targetIndex -> targetIndex },
        ),
    ) {
        // index is the creator's position in creatorBlock.states. It is reused both for the click
        // event and for the per-item test tag CreatorItem_<index>.
        itemsIndexed(creatorBlock.states) { index, creator ->
            CreatorItem(
                creator = creator,
                index = index,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .width(72.dp)
                    .testTag(screen.format("CreatorItem_$index")),
            )
        }
    }

    // Visible-item tracking is scoped by the block's recompose key and by screen start/stop state,
    // and it reads positions from the same list state that the row scrolls.
    // rowPos only keys the subscription; this block has one list.
    SubscribeToVisibleItems(
        isVisible = blockIsVisible,
        lazyListState = listState,
        rowPos = 0,
        startState = startStopScreenState,
        rocketRecomposeKey = creatorBlock.recomposeKey,
        onItemsVisible = { range -> screen.fireEvent(CreatorsItemsVisibleEvent(range)) },
    )
}
