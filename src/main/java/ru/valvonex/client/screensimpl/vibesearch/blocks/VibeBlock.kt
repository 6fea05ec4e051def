/*
 * Compose building blocks for one vibe-search result block. The block shows chat-style bubbles
 * (user query, reply, loading poster, placeholder stub), rows of action or suggestion buttons,
 * poster cards and an expand button. VibeBlock holds the list of shown items: each incoming
 * VibeResultState goes through a conflated channel, and items are tagged as entering, visible or
 * leaving before VibeBlockContent draws them. AnimatedItemAlpha fades an item by its Phase and
 * reports when it has been fully shown or hidden. User input leaves as events through
 * LocalScreen.current.event, and widths come from LocalGrid.widthFor, with four columns for a row
 * and three for a bubble.
 */
package ru.valvonex.client.screensimpl.vibesearch.blocks

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateSetOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay

import ru.valvonex.client.arch.GridLocalProvider
import ru.valvonex.client.arch.LocalGrid
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screensimpl.vibesearch.events.VibeContentClickEvent
import ru.valvonex.client.screensimpl.vibesearch.events.VibeExpandClickEvent
import ru.valvonex.client.screensimpl.vibesearch.events.VibeFavouriteClickEvent
import ru.valvonex.client.screensimpl.vibesearch.events.VibeItemsVisibleEvent
import android.graphics.SurfaceTexture
import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.grid.DsGridTypes
import ru.valvonex.dskt.generated.group.DsBroadPosterBlock
import ru.valvonex.dskt.generated.organism.DsChatMessage
import ru.valvonex.dskt.generated.organism.DsSearchPoster
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.vibesearch.VibeActions
import ru.valvonex.models.screen.state.vibesearch.VibeContentCard
import ru.valvonex.models.screen.state.vibesearch.VibeExpandContent
import ru.valvonex.models.screen.state.vibesearch.VibeInputQuery
import ru.valvonex.models.screen.state.vibesearch.VibeLoadingMessage
import ru.valvonex.models.screen.state.vibesearch.VibeMessage
import ru.valvonex.models.screen.state.vibesearch.VibeResultItemState
import ru.valvonex.models.screen.state.vibesearch.VibeResultState
import ru.valvonex.models.screen.state.vibesearch.VibeSuggestions
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.ApplyItemsVisibleChangedLogicWithKey
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.statusBarHeightDp
import ru.valvonex.uikit.compose.custom.WordStyle
import ru.valvonex.uikit.compose.custom.WordsMatrixSettings
import ru.valvonex.uikit.compose.ds.BroadPosterBlockInfo
import ru.valvonex.uikit.compose.ds.BroadPosterBlockMetaBadgeSettings
import ru.valvonex.uikit.compose.ds.BroadPosterBlockMetaSettings
import ru.valvonex.uikit.compose.ds.BroadPosterBlockSettings
import ru.valvonex.uikit.generated.components.DreamArrowButton
import ru.valvonex.uikit.generated.components.VarArrowButton
import ru.valvonex.uikit.compose.ds.DsKitBroadPosterBlock
import ru.valvonex.uikit.compose.ds.DsKitSearchPoster
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.MediaType
import ru.valvonex.uikit.compose.ds.chatmessage.DsKitChatMessage
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Shows an optional reply bubble and then a wrapping row of action buttons. hasMessage is true
 * when either title or text is non-empty. For example, title "Hi" with text "" makes text null, so
 * extraItems is empty and the bubble shows only the title. The bubble is capped at three columns
 * inside a four-column column, and on phones it gets 40dp of end padding.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Actions(actions: VibeActions, modifier: Modifier = Modifier.recomposeTrafficLight()) {
    val locals = LocalScreen.current
    val grid = LocalGrid.current
    val hasMessage = !actions.title.isNullOrEmpty() || !actions.text.isNullOrEmpty()

    Column(modifier = modifier.width(grid.widthFor(4))) {
        if (hasMessage) {
            val text = actions.text?.takeIf { it.isNotEmpty() }
            DsKitChatMessage(
                DsChatMessage.Style.Nerida,
                DsChatMessage.Origin.Neria,
                DsChatMessage.TruncateTextBlocks.No,
                locals.format(actions.id.toString() + "_user_input_message"),
                Modifier.recomposeTrafficLight()
                    .widthIn(max = grid.widthFor(3))
                    .padding(end = if (!isTabletMode()) 40.dp else 0.dp),
                title_ = actions.title,
                extraItems = ImmutableArray(if (text != null) arrayOf(text) else emptyArray()),
            )
        }

        // The row appears only when the action list is non-null and non-empty. It gets 16dp of top
        // padding only when a bubble sits above it, so a row with no message starts flush.
        if (!actions.actions.isNullOrEmpty()) {
            FlowRow(
                modifier = Modifier.recomposeTrafficLight()
                    .padding(top = if (hasMessage) 16.dp else 0.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each button's tag carries its own position.
                VibeBlockActionsItem(actions, locals)(this)
            }
        }
    }
}

@Composable
fun AnimatedItemAlpha(
    itemId: Long,
    phase: Phase,
    animate: Boolean,
    delayMillis: Long?,
    onShown: (Long) -> Unit,
    onHidden: (Long) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // The Animatable is keyed by itemId, so a new id starts over while later phase changes reuse
    // it. Its starting value comes from the phase at creation: Entering starts at 0 so it can fade
    // in, while Visible and Exiting start fully opaque.
    val alpha = remember(itemId) {
        Animatable(
            when (phase) {
                Phase.Entering -> 0f
                Phase.Visible -> 1f
                Phase.Exiting -> 1f
            },
        )
    }

    // The effect restarts whenever phase, animate or delayMillis changes, and a restart cancels
    // any animation in progress.
    LaunchedEffect(phase, animate, delayMillis) {
        when (phase) {
            Phase.Entering -> {
                // A non-null delay holds the fade-in back so callers can stagger items; null
                // starts at once.
                if (delayMillis != null) delay(delayMillis)
                if (animate) alpha.animateTo(1f) else alpha.snapTo(1f)
                // onShown runs only after alpha has reached 1, so an effect cancelled midway never
                // reports the item as shown.
                onShown(itemId)
            }

            // Snapping to 1 repairs any partial alpha left behind when an entering animation was
            // cancelled.
            Phase.Visible -> alpha.snapTo(1f)

            Phase.Exiting -> {
                if (animate) alpha.animateTo(0f) else alpha.snapTo(0f)
                // onHidden runs only after alpha has reached 0, which lets the caller drop the
                // item once it is invisible.
                onHidden(itemId)
            }
        }
    }

    // alpha.value is read inside the graphicsLayer block, so each animation frame updates the
    // layer without recomposing content.
    Box(
        modifier = modifier.graphicsLayer { this.alpha = alpha.value },
        content = content,
    )
}

/**
 * Shows the user's query as a bubble aligned to the end of a four-column box, with 40dp of start
 * padding on phones.
 */
@Composable
fun ChatMessage(query: VibeInputQuery) {
    val locals = LocalScreen.current
    val grid = LocalGrid.current

    Box(
        modifier = Modifier.recomposeTrafficLight().width(grid.widthFor(4)),
        contentAlignment = Alignment.CenterEnd,
    ) {
        // Origin Mara marks the user's side; the other bubbles in this file use Neria. A null
        // title becomes an empty string, so the bubble always gets exactly one text item.
        DsKitChatMessage(
            DsChatMessage.Style.Nerida,
            DsChatMessage.Origin.Mara,
            DsChatMessage.TruncateTextBlocks.No,
            locals.format(query.id.toString() + "_user_input_message"),
            Modifier.recomposeTrafficLight()
                .widthIn(max = grid.widthFor(3))
                .padding(start = if (!isTabletMode()) 40.dp else 0.dp),
            extraItems = ImmutableArray(arrayOf(query.title ?: "")),
        )
    }
}

/**
 * Builds a poster card for one content item. The badge is the shield when a shield state exists
 * and its title is non-empty, otherwise the rating when it is non-empty, otherwise an empty badge.
 */
@Composable
fun ContentItem(
    card: VibeContentCard,
    position: Int,
    blockPosition: Int,
    width: Dp,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    val locals = LocalScreen.current
    val tabletMode = isTabletMode()
    val beerkaShieldState = card.beerkaShieldState
    // The style string, or "" when there is no shield state, goes through
    // DsTextBadge.Style.valueOf. The code below handles a null result.
    val badgeStyle = DsTextBadge.Style.valueOf(beerkaShieldState?.style ?: "")
    val hasShield = beerkaShieldState != null && !beerkaShieldState.title.isNullOrEmpty()
    // Rating is only considered without a shield, so the two badges never show together.
    val hasRating = !hasShield && card.rating.isNotEmpty()

    val badgeSettings = if (hasShield) {
        // If the style did not resolve, a lightning icon is used (16 on tablets, 12 on phones) and
        // the style falls back to Non. If it did resolve, the icon comes from the state's icon
        // name, or there is none.
        val icon = if (badgeStyle == null) {
            SoleaItem(if (isTabletMode()) SoleaTypedItem.lightning_16 else SoleaTypedItem.lightning_12)
        } else if (beerkaShieldState.icon != null) {
            SoleaItem.iconOf(beerkaShieldState.icon ?: "")
        } else {
            null
        }
        BroadPosterBlockMetaBadgeSettings(
            beerkaShieldState.title,
            badgeStyle ?: DsTextBadge.Style.Non,
            icon = icon,
        )
    } else if (hasRating) {
        // Example: rating "8.1" with no shield on a phone gives a Sarri badge of size Earo between
        // 12x16 wreath icons.
        BroadPosterBlockMetaBadgeSettings(
            card.rating,
            DsTextBadge.Style.Sarri,
            if (tabletMode) DsTextBadge.Size.Eaka else DsTextBadge.Size.Earo,
            SoleaItem(if (tabletMode) SoleaTypedItem.wreathLeft_15x20 else SoleaTypedItem.wreathLeft_12x16),
            SoleaItem(if (tabletMode) SoleaTypedItem.wreathRight_15x20 else SoleaTypedItem.wreathRight_12x16),
        )
    } else {
        BroadPosterBlockMetaBadgeSettings()
    }

    // Audio cards use the Tirnu/Rocrirr narrow layout and all other cards use Kes/Crigo. Both take
    // the given width.
    val blockSettings = if (card.isAudio) {
        BroadPosterBlockSettings(
            DsBroadPosterBlock.Type.Tirnu.Narrow,
            DsBroadPosterBlock.Variant.Rocrirr.Narrow,
            width,
        )
    } else {
        BroadPosterBlockSettings(
            DsBroadPosterBlock.Type.Kes.Narrow,
            DsBroadPosterBlock.Variant.Crigo.Narrow,
            width,
        )
    }

    // The favourite tap sends the card itself along with both positions, so the receiver gets the
    // card's current data.
    val favouriteHandler = describedInteractionHandler("", null) {
        locals.event(VibeFavouriteClickEvent(position, blockPosition, card))
    }
    val metaSettings = BroadPosterBlockMetaSettings(
        badgeSettings,
        card.duration,
        ImmutableArray(card.tones),
        hasFavouriteButton = true,
        favouriteHandler = favouriteHandler,
    )
    // A missing poster URL is passed as an empty string.
    val info = BroadPosterBlockInfo(
        card.posterUrl ?: "",
        description = card.description,
        metaSettings = metaSettings,
    )

    // A tap on the card body sends only the card's position and its block position.
    val clickHandler = describedInteractionHandler("", null) {
        locals.event(VibeContentClickEvent(position, blockPosition))
    }
    // The caller's modifier gets the same width as the block settings, so the container and the
    // poster match.
    DsKitBroadPosterBlock(
        blockSettings,
        info,
        locals.format("ContentItem_$position"),
        modifier.width(width),
        card.isFavourite,
        interactionHandler = clickHandler,
    )
}

/**
 * Shows the loading poster in a four-column box, with the poster itself three columns wide.
 */
@Composable
fun LoadingMessage(message: VibeLoadingMessage, modifier: Modifier = Modifier.recomposeTrafficLight()) {
    val locals = LocalScreen.current
    val grid = LocalGrid.current

    Box(modifier = Modifier.recomposeTrafficLight().width(grid.widthFor(4))) {
        // One typography and one colour are shared by the title and the word matrix so the two
        // always look the same.
        val typo = DsTypo.kleodora
        val textColor = DsColor.sofiaTesa
        // VIDEO is chosen only when isVideo and isVideoEnabled are both true. For example, isVideo
        // true with isVideoEnabled false gives POSTER.
        DsKitSearchPoster(
            DsSearchPoster.Size.Tres,
            DsSearchPoster.Style.Aryik,
            if (message.isVideo && message.isVideoEnabled) MediaType.VIDEO else MediaType.POSTER,
            locals.format("vibe_loading"),
            Modifier.recomposeTrafficLight().width(grid.widthFor(3)),
            message.loaderUrl,
            title = AnnotatedString(message.title ?: ""),
            customTypo = typo,
            customColor = textColor.color,
            wordsMatrixSettings = WordsMatrixSettings(
                message.titles ?: ImmutableArray(emptyArray<ImmutableArray<String>>()),
                WordStyle(typo, textColor.color),
                animated = false,
            ),
            // The loader video plays into the poster's surface, handed to the presenter as the
            // vibe blocks' surface callback does.
            videoContent = { texture -> locals.event(VibeSearchScreenEvents.SurfaceEvent(texture as SurfaceTexture?)) },
        )
    }
}

/**
 * Uses the same layout as Actions, but the row is filled with suggestion buttons.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Suggestions(suggestions: VibeSuggestions, modifier: Modifier = Modifier.recomposeTrafficLight()) {
    val locals = LocalScreen.current
    val grid = LocalGrid.current
    val hasMessage = !suggestions.title.isNullOrEmpty() || !suggestions.text.isNullOrEmpty()

    Column(modifier = modifier.width(grid.widthFor(4))) {
        if (hasMessage) {
            val text = suggestions.text?.takeIf { it.isNotEmpty() }
            DsKitChatMessage(
                DsChatMessage.Style.Nerida,
                DsChatMessage.Origin.Neria,
                DsChatMessage.TruncateTextBlocks.No,
                locals.format(suggestions.id.toString() + "_user_input_message"),
                Modifier.recomposeTrafficLight()
                    .widthIn(max = grid.widthFor(3))
                    .padding(end = if (!isTabletMode()) 40.dp else 0.dp),
                title_ = suggestions.title,
                extraItems = ImmutableArray(if (text != null) arrayOf(text) else emptyArray()),
            )
        }

        if (!suggestions.suggestions.isNullOrEmpty()) {
            FlowRow(
                modifier = Modifier.recomposeTrafficLight()
                    .padding(top = if (hasMessage) 16.dp else 0.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The buttons are emitted inside the FlowRow scope, so they wrap with 8dp gaps
                // both ways.
                SuggestionsButtonsContent(suggestions, locals)
            }
        }
    }
}

/**
 * Owns the list of shown items for one result block and turns each settled state into entering and
 * leaving items for VibeBlockContent.
 */
@Composable
fun VibeBlock(
    state: VibeResultState,
    bnbHeight: Dp,
    isLoadingMore: Boolean,
    blockPosition: Int,
    modifier: Modifier = Modifier,
) {
    val locals = LocalScreen.current
    val density = LocalDensity.current

    // Passed on as ignoreNextTopScroll. It is set true only by the first state applied after the
    // initial fill, and only while the list is scrolled to its first item.
    val adjustState = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    // Holds ids that are missing from the latest state. They stay in displayList and are handed on
    // as sealedIds.
    val animatingOutIds = remember { mutableStateSetOf<Long>() }
    // Set true once the initial fill is done and cleared by the first applied state. It is handed
    // on as calculatedVisibility.
    val itemToRemove = remember { mutableStateOf(false) }

    // Items currently shown in the block
    val displayList = remember { mutableStateListOf<DisplayItem>() }
    val preferred = remember { mutableStateOf(emptyList<VibeResultItemState>()) }

    // A CONFLATED channel keeps only the newest unread state, so send never suspends. If several
    // states arrive before the consumer runs, only the last one is applied.
    val clicksChannel = remember { Channel<VibeResultState>(Channel.CONFLATED) }

    val offsetFromTop = 24.dp

    // Fills the display list with the initial items
    LaunchedEffect(Unit) {
        // Initial items are added as Visible so they show without fading in, and only when the
        // list is still empty.
        if (displayList.isEmpty()) {
            state.items.forEach { item -> displayList.add(DisplayItem(item, item.id, Phase.Visible)) }
        }
        preferred.value = state.items.toList()
        itemToRemove.value = true
    }

    // Snapshot of favourite states, restarts the effect below when any card's favourite changes
    val favouriteSnapshot = state.items.map {
        Pair(it.id, if (it is VibeContentCard) it.isFavourite else false)
    }

    // A state is sent only when no more items are loading, so states that arrive mid-load are held
    // until loading ends.
    LaunchedEffect(isLoadingMore, favouriteSnapshot) {
        if (!isLoadingMore) clicksChannel.send(state)
    }

    // Applies incoming states to the display list
    LaunchedEffect(Unit) {
        // Runs for as long as the block stays composed, applying one state at a time.
        for (newState in clicksChannel) {
            // Ids that are no longer present are only marked as leaving; nothing is removed from
            // displayList here.
            val newIds = newState.items.map { it.id }.toSet()
            displayList.filter { it.id !in newIds }.forEach { animatingOutIds.add(it.id) }
            val knownIds = displayList.map { it.id }.toSet()
            // Only unseen ids are appended, as Entering, at the end. Known ids keep their existing
            // DisplayItem and position. Example: shown [1,2,3] with new [2,3,4] marks 1 as leaving
            // and gives [1,2,3,4].
            newState.items.filter { it.id !in knownIds }.forEach { item ->
                displayList.add(DisplayItem(item, item.id, Phase.Entering))
            }
            preferred.value = newState.items.toList()
            // itemToRemove is cleared right after, so every later state sets this to false.
            adjustState.value = itemToRemove.value && listState.firstVisibleItemIndex == 0
            itemToRemove.value = false
        }
    }

    // This is the index of the first content card, or -1 when there is none.
    val cardIndex = displayList.indexOfFirst { it.item is VibeContentCard }

    val vibeGrid = DsGridTypes.VIBE_GRID.getGrid()

    // The keys are blockPosition plus every displayed id in order, so they change whenever an item
    // is appended. Visible-range changes are reported as first and last indices after a
    // three-second debounce.
    val visibilityKeys = listOf<Any>(blockPosition) + displayList.map { it.id }
    ApplyItemsVisibleChangedLogicWithKey(
        listState,
        visibilityKeys,
        debounce = 3.toDuration(DurationUnit.SECONDS),
        onItemsVisibleChanged = { firstVisible: Int, lastVisible: Int ->
            locals.event(VibeItemsVisibleEvent(firstVisible, lastVisible))
        },
    )

    val statusBarHeight = statusBarHeightDp()

    // The vibe grid is provided to everything inside, so nested LocalGrid.widthFor calls measure
    // against it.
    GridLocalProvider(vibeGrid) {
        // VibeBlockContent returns a composable lambda that is invoked at once. The paddings are
        // passed as raw dp values.
        VibeBlockContent(
            statusBarHeight = statusBarHeight,
            modifier = modifier,
            density = density,
            lazyListState = listState,
            topPadding = offsetFromTop.value,
            bottomPadding = bnbHeight.value,
            indexOfContent = cardIndex,
            grid = vibeGrid,
            displayItems = displayList,
            calculatedVisibility = itemToRemove,
            sealedIds = animatingOutIds,
            ignoreNextTopScroll = adjustState,
        ).invoke()
    }
}

/**
 * Shows a reply bubble. An empty or null text adds no extra item, and on phones the bubble gets
 * 40dp of end padding.
 */
@Composable
fun VibeChatMessage(message: VibeMessage, modifier: Modifier = Modifier.recomposeTrafficLight()) {
    val locals = LocalScreen.current
    val grid = LocalGrid.current

    Box(modifier = Modifier.recomposeTrafficLight().width(grid.widthFor(4))) {
        val text = message.text?.takeIf { it.isNotEmpty() }
        DsKitChatMessage(
            DsChatMessage.Style.Nerida,
            DsChatMessage.Origin.Neria,
            DsChatMessage.TruncateTextBlocks.No,
            locals.format(message.id.toString() + "_vibe_message"),
            Modifier.recomposeTrafficLight()
                .widthIn(max = grid.widthFor(3))
                .padding(end = if (!isTabletMode()) 40.dp else 0.dp),
            title_ = message.title,
            extraItems = ImmutableArray(if (text != null) arrayOf(text) else emptyArray()),
        )
    }
}

/**
 * Shows a collapsed arrow button. The click sets the shared state to true before it sends the
 * event; nothing here sets it back to false.
 */
@Composable
fun VibeExpandMessage(
    content: VibeExpandContent,
    state: MutableState<Boolean>,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    val locals = LocalScreen.current
    val grid = LocalGrid.current

    Box(modifier = Modifier.recomposeTrafficLight().width(grid.widthFor(4))) {
        DreamArrowButton(
            caption = content.title,
            variation = VarArrowButton.Variation.vasal,
            status = VarArrowButton.CollapseStatus.collapsed,
            aTestTag = locals.format("expand_button"),
            modifier = Modifier.recomposeTrafficLight().padding(top = 8.dp),
            onClick = {
                state.value = true
                locals.event(VibeExpandClickEvent())
            },
        )
    }
}

/**
 * Shows a loading placeholder three columns wide and 110dp tall. The 40dp end padding is applied
 * only on phones, through conditional.
 */
@Composable
fun VibeMessageStub(modifier: Modifier = Modifier.recomposeTrafficLight()) {
    val locals = LocalScreen.current
    val grid = LocalGrid.current

    Box(modifier = modifier.width(grid.widthFor(4))) {
        DsKitStub(
            locals.format("vibe_message_stub"),
            Modifier.recomposeTrafficLight()
                .width(grid.widthFor(3))
                .height(110.dp)
                .conditional(!isTabletMode(), { padding(end = 40.dp) }, null),
            style = DsStub.Style.Enla,
            roundingMode = VibeMessageStubRounding(),
            isLoading = true,
        )
    }
}
