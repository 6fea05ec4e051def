/*
 * Renders the start state of a vibe search screen as a title and subtitle header that fills most
 * of the height, above a horizontally scrolling row of suggestion tiles. Paddings, typography,
 * alignment and weights branch on isLandscape() and isWideScreen(). The suggestion row appears
 * only when there are items and, in landscape, the keyboard is hidden, and it fades in and out
 * through AnimatedContent. One lazy list state is shared by the visible-range reporting and the
 * row. Both the visible-range reports and tile taps are sent as events to the screen taken from
 * LocalScreen.
 */
package ru.valvonex.client.screensimpl.vibesearch.blocks

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsBrickTile
import ru.valvonex.models.screen.state.vibesearch.VibeStartState
import ru.valvonex.uikit.compose.ApplyItemsVisibleChangedLogic
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isLandscape
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.statusBarHeightDp
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.bricktile.DsKitBrickTile
import ru.valvonex.uikit.compose.ds.bricktile.DsKitBrickTileParameters
import ru.valvonex.uikit.compose.ds.bricktile.ShelfElement
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Lays out the start block; isImeVisible only affects landscape, where an open keyboard hides the
 * suggestions, and heightOffsetY is used only as the key for visible-item reporting.
 */
@Composable
internal fun StartBlock(
    state: VibeStartState,
    isImeVisible: Boolean,
    heightOffsetY: Int,
    modifier: Modifier
) {
    // The screen receives every event from this block and also formats the tiles' test tag.
    val screen = LocalScreen.current
    val focusManager = LocalFocusManager.current

    // Created outside AnimatedContent, so the same state object outlives the row leaving and
    // re-entering composition, and the visibility logic observes the same list the row scrolls.
    val scrollState = rememberLazyListState()

    val isSubtitleVisible = state.subTitle.isNotEmpty()
    // Null or empty items always hide the row; for example a portrait phone with the keyboard open
    // still shows suggestions, while landscape with the keyboard open does not.
    val showSuggestions = !state.items.isNullOrEmpty() && (!isLandscape() || !isImeVisible)
    val statusBarHeightDp = statusBarHeightDp().dp

    // The first and last visible indices are forwarded unchanged as SuggestVisibleEvent;
    // heightOffsetY is passed as the key of this logic.
    ApplyItemsVisibleChangedLogic(
        listState = scrollState,
        key = heightOffsetY
    ) { first, last ->
        screen.event(VibeSearchScreenEvents.SuggestVisibleEvent(first, last))
    }

    // Taps on the background clear focus, which dismisses the keyboard of a focused text field.
    Box(
        modifier = modifier
            .fillMaxSize()
            .combinedClickable(onClick = { focusManager.clearFocus() }),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the header all height left over after the suggestion row's natural
            // height; in landscape it also starts below the status bar.
            Column(
                modifier = Modifier
                    .conditional(
                        condition = isLandscape(),
                        ifTrue = {
                            Modifier.padding(
                                top = statusBarHeightDp
                            )
                        }
                    )
                    .weight(1f)
                    .padding(bottom = if (isWideScreen()) 0.dp else 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // In wide portrait this box shares height with the spacer below: 8 to 2 with
                // suggestions (80%), 7 to 3 without (70%). In every other case it is the only
                // weighted child and fills the column.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(if (showSuggestions) 8f else 7f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Alignment is centered in landscape, bottom-center on wide portrait and
                    // bottom-start otherwise, so in portrait the text sits just above the
                    // suggestions.
                    Column(
                        modifier = Modifier
                            .padding(
                                horizontal = if (isWideScreen()) 32.dp else 16.dp
                            )
                            .conditional(isWideScreen()) {
                                Modifier.fillMaxWidth()
                            }
                            .align(
                                alignment = if (isLandscape()) Alignment.Center
                                else {
                                    if (isWideScreen()) Alignment.BottomCenter
                                    else Alignment.BottomStart
                                }
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // An empty title emits no text view at all, so it takes no space.
                        state.title
                            .takeIf { it.isNotEmpty() }
                            ?.let { title ->
                                DsKitTextView(
                                    typo = if (isWideScreen()) DsTypo.nomira else DsTypo.thebe,
                                    color = DsColor.sofia.color,
                                    "",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            bottom = when {
                                                // The bottom padding only separates the title from
                                                // the subtitle, so it collapses to zero when the
                                                // subtitle is absent.
                                                !isSubtitleVisible -> 0.dp
                                                isWideScreen() -> 12.dp
                                                else -> 8.dp
                                            }
                                        ),
                                    text = title,
                                    textAlign = if (isWideScreen()) TextAlign.Center else TextAlign.Start
                                )
                            }

                        // Uses the same flag as the title's padding, so the gap and the subtitle
                        // always appear together.
                        if (isSubtitleVisible) {
                            DsKitTextView(
                                typo = if (isWideScreen()) DsTypo.samilea else DsTypo.clonia,
                                color = DsColor.sofiaZeton.color,
                                "",
                                modifier = Modifier.fillMaxWidth(),
                                text = state.subTitle,
                                textAlign = if (isWideScreen()) TextAlign.Center else TextAlign.Start
                            )
                        }
                    }
                }

                // The spacer exists only for portrait wide screens; it pushes the header text up
                // from the suggestions by the weight shares noted above.
                val needWeight = isLandscape().not() && isWideScreen()

                if (needWeight)
                    Spacer(
                        modifier = Modifier.weight(
                            if (showSuggestions) 2f else 3f
                        )
                    )
            }

            // The boolean is the animation target, so flipping showSuggestions cross-fades between
            // the row and nothing.
            AnimatedContent(
                targetState = showSuggestions,
                transitionSpec = { fadeIn() togetherWith fadeOut() }
            ) { show ->
                if (show) {
                    val items = state.items
                    // items is copied to a local so Kotlin can smart-cast it to non-null inside
                    // the row builder.
                    if (items != null) {
                        LazyRow(
                            modifier = Modifier
                                .padding(bottom = if (isWideScreen()) 20.dp else 16.dp)
                                .fillMaxWidth(),
                            state = scrollState,
                            contentPadding = PaddingValues(horizontal = if (isWideScreen()) 32.dp else 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // Each tile is keyed by its title, so titles must be unique within the
                            // list, because LazyRow rejects duplicate keys.
                            itemsIndexed(
                                items = items,
                                key = { _, suggest -> suggest.title }
                            ) { _, item ->
                                DsKitBrickTile(
                                    parameters = DsKitBrickTileParameters(
                                        title = item.title,
                                        shelfElement = if (item.icon.isNullOrEmpty()) ShelfElement.None
                                        else {
                                            // A non-empty icon is drawn as a 16 by 16 dp image
                                            // built from the icon and its style. Tapping the tile
                                            // starts a vibe search using the tile's title as the
                                            // query.
                                            ShelfElement.Image(
                                                soleaItem = SoleaItem.itemOf(
                                                    item.icon ?: "",
                                                    item.iconStyle
                                                ),
                                                width = 16.dp,
                                                height = 16.dp
                                            )
                                        }
                                    ),
                                    size = DsBrickTile.Size.Amlofe,
                                    style = DsBrickTile.Style.Dive,
                                    screenWidth = screenWidthDp(),
                                    testTag = screen.format(""),
                                    modifier = Modifier.size(208.dp, 108.dp),
                                    false,
                                    onClick = {
                                        screen.event(
                                            VibeSearchScreenEvents.GoToVibeSearch(
                                                customQuery = item.title
                                            )
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
