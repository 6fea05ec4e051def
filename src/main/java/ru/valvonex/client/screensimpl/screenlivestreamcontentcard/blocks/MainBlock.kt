/*
 * Builds the live stream card's main block as a single lazy-list item keyed by recomposeKey. While
 * loading it shows a stub of fixed-size boxes; otherwise it shows a column of title, shields,
 * texts and homer buttons. The title, the shields row and each button put a LiveStreamRocketItem
 * into the shared keyToRocketItem map when onVisibilityChanged reports them visible, and take it
 * out when they are reported hidden. Title clicks go through LocalScreen, while button clicks go
 * through the onEvent callback that is passed in, and each click sends a new event instance.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.HomerFirstBtnClickEvent
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.HomerMainBtnClickEvent
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.HomerSecondBtnClickEvent
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamBlockType
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamButtonType
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamRocketItem
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.TitleClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.livestream.HomerButtonState
import ru.valvonex.models.screen.state.livestream.LiveStreamMainBlockState
import ru.valvonex.uikit.compose.LoadableImage
import ru.valvonex.uikit.compose.onVisibilityChanged

/**
 * The same id goes into the title rocket item and into the title click event, so both report one
 * id.
 */
private const val TITLE_UI_ID = "title"

/**
 * Both styles share one color and differ only in size: 14sp for texts, badges and buttons, and
 * 24sp for the text title.
 */
private val mainTextStyle = TextStyle(color = DsColor.sofia.color, fontSize = 14.sp)
private val mainTitleStyle = TextStyle(color = DsColor.sofia.color, fontSize = 24.sp)

/**
 * Adds the main block of the live stream card to the list: while loading a stub, then the title,
 * the shields, the series, translator and description, and the homer buttons. The title, the
 * shields and each button are registered for the rocket while they are on screen.
 */
fun LazyListScope.mainBlock(
    state: State<LiveStreamMainBlockState>,
    keyToRocketItem: SnapshotStateMap<Any, LiveStreamRocketItem>,
    onEvent: (ScreenEvent) -> Unit,
    modifier: Modifier,
) {
    // The key is the recomposeKey at the time the list is built. A new key makes the lazy list
    // treat the block as a new item, so state remembered inside it is dropped.
    item(key = state.value.recomposeKey) {
        // Reading state.value inside the item content means the item recomposes when the state
        // changes, even if the key stays the same.
        val mainBlockState = state.value
        if (mainBlockState.isLoading) {
            // The stub sizes are fixed (320dp text and 200dp button) and do not depend on the
            // loaded content.
            LoadingMainBlock(width = 320.dp, buttonWidth = 200.dp, modifier = modifier)
        } else {
            Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
                TextInfo(state, 560.dp, keyToRocketItem)
                val mainButton = mainBlockState.mainButton
                // The main button needs both canShowMainButton and a non-null state. The first and
                // second buttons below need only a non-null state.
                if (mainBlockState.canShowMainButton && mainButton != null) {
                    HomerButton(
                        button = mainButton,
                        buttonType = LiveStreamButtonType.MAIN_BUTTON,
                        keyToRocketItem = keyToRocketItem,
                        onClick = { onEvent(HomerMainBtnClickEvent()) },
                    )
                }
                // Buttons is called even when both states are null. It then draws an empty Row,
                // which still gets a 16dp gap in the column.
                Buttons(
                    mainBlockState.firstButton,
                    mainBlockState.secondButton,
                    mainBlockState.recomposeKey,
                    keyToRocketItem,
                    onEvent,
                )
            }
        }
    }
}

/**
 * The title (its image when there is one), the shields and the texts of the main block.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun TextInfo(
    mainBlockState: State<LiveStreamMainBlockState>,
    width: Dp,
    keyToRocketItem: SnapshotStateMap<Any, LiveStreamRocketItem>,
    modifier: Modifier = Modifier,
) {
    val state = mainBlockState.value
    val screen = LocalScreen.current
    // The item is remembered on key and text, so recompositions put the same rocket item instance
    // into the map until one of them changes.
    val titleRocketItem = remember(state.titleKey, state.titleText) {
        LiveStreamRocketItem.TitleRocketItem(state.titleKey, LiveStreamBlockType.MAIN_BLOCK, "", TITLE_UI_ID, state.titleText)
    }
    // The shields item is remembered the same way, keyed on the shields key and list.
    val shieldsRocketItem = remember(state.shieldsKey, state.shields) {
        LiveStreamRocketItem.ShieldsRocketItem(state.shieldsKey, LiveStreamBlockType.MAIN_BLOCK, "", state.shields)
    }
    // widthIn caps the column at width (560dp from mainBlock) but lets it be narrower.
    Column(modifier = modifier.widthIn(max = width), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The click goes straight to LocalScreen rather than through onEvent. The visibility
        // callback adds or removes the title item under titleKey.
        Title(
            maxWidth = width,
            modifier = Modifier
                .clickable { screen.event(TitleClickEvent(TITLE_UI_ID, state.titleText)) }
                .onVisibilityChanged { isVisible ->
                    if (isVisible) keyToRocketItem[state.titleKey] = titleRocketItem else keyToRocketItem.remove(state.titleKey)
                },
            titleText = state.titleText,
            titleImageUrl = state.titleImageUrl,
        )
        // With no shields there is no FlowRow, so a shields rocket item is never put into the map.
        if (state.shields.isNotEmpty()) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.onVisibilityChanged { isVisible ->
                    if (isVisible) keyToRocketItem[state.shieldsKey] = shieldsRocketItem else keyToRocketItem.remove(state.shieldsKey)
                },
            ) {
                // FlowRow wraps badges onto new lines when they would go past the available width,
                // with 8dp between badges in a row.
                state.shields.forEach { Badge(it) }
            }
        }
        // Empty parts are dropped before joining. For example, series "2" with translator "Dub"
        // gives "2 · Dub", and with an empty translator it gives just "2".
        Text(
            modifier = Modifier,
            seriesAndTranslator = listOf(state.series, state.translator).filter { it.isNotEmpty() }.joinToString(" · "),
            description = state.description,
        )
    }
}

@Composable
internal fun Title(maxWidth: Dp, modifier: Modifier, titleText: String?, titleImageUrl: String?) {
    // A non-empty image URL takes precedence over the text; a null or empty URL falls back to
    // text.
    if (!titleImageUrl.isNullOrEmpty()) {
        // The image is half of maxWidth, so 280dp for the 560dp that mainBlock passes; titleText
        // becomes its content description.
        LoadableImage(
            url = titleImageUrl,
            ratio = 4f,
            contentDescription = titleText,
            modifier = modifier.width(maxWidth / 2),
        )
    } else {
        // A null title still draws an empty text, so the modifier with its click and visibility
        // tracking stays attached.
        TitleText(titleText.orEmpty(), modifier)
    }
}

@Composable
internal fun TitleText(title: String, modifier: Modifier = Modifier) {
    BasicText(text = title, style = mainTitleStyle, modifier = modifier)
}

/**
 * A shield of the broadcast: its text on a backing.
 */
@Composable
internal fun Badge(badge: TextBadge) {
    // background comes before padding, so the backing also covers the 6dp by 2dp padding around
    // the text.
    BasicText(
        text = badge.text.orEmpty(),
        style = mainTextStyle,
        modifier = Modifier
            .background(DsColor.ibiza.color)
            .padding(horizontal = 6.dp, vertical = 2.dp),
    )
}

@Composable
internal fun Text(modifier: Modifier, seriesAndTranslator: String?, description: String?) {
    // A line is left out when it is null or empty; if both are left out, the column is empty.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (!seriesAndTranslator.isNullOrEmpty()) BasicText(text = seriesAndTranslator, style = mainTextStyle)
        if (!description.isNullOrEmpty()) BasicText(text = description, style = mainTextStyle)
    }
}

/**
 * The first and the second homer buttons, side by side, each shown when it has a state.
 */
@Composable
internal fun Buttons(
    firstButton: HomerButtonState?,
    secondButton: HomerButtonState?,
    recomposeKey: String,
    keyToRocketItem: SnapshotStateMap<Any, LiveStreamRocketItem>,
    fireEvent: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A button whose state is null is skipped, so a single remaining button sits at the start with
    // no gap.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        firstButton?.let {
            HomerButton(it, LiveStreamButtonType.FIRST_BUTTON, keyToRocketItem) { fireEvent(HomerFirstBtnClickEvent()) }
        }
        secondButton?.let {
            HomerButton(it, LiveStreamButtonType.SECOND_BUTTON, keyToRocketItem) { fireEvent(HomerSecondBtnClickEvent()) }
        }
    }
}

/**
 * One homer button with its title and, under it, its description; registered for the rocket
 * under its own key while it is on screen.
 */
@Composable
private fun HomerButton(
    button: HomerButtonState,
    buttonType: LiveStreamButtonType,
    keyToRocketItem: SnapshotStateMap<Any, LiveStreamRocketItem>,
    onClick: () -> Unit,
) {
    // Without btnState, nothing is drawn, the description is not drawn either, and no rocket item
    // is registered.
    val itemState = button.btnState ?: return
    // Without its own recomposeKey, the key is the type name, for example MAIN_BUTTON.
    val key = itemState.recomposeKey ?: buttonType.name
    // The item is remembered on the key only, so the same object goes into the map across
    // recompositions.
    val rocketItem = remember(key) {
        LiveStreamRocketItem.ButtonRocketItem(key, LiveStreamBlockType.MAIN_BLOCK, "", buttonType)
    }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // padding comes last, so the backing, the click area and the visibility tracking all cover
        // the padded button and not just the text.
        BasicText(
            text = itemState.title.orEmpty(),
            style = mainTextStyle,
            modifier = Modifier
                .background(DsColor.ibiza.color)
                .clickable(onClick = onClick)
                .onVisibilityChanged { isVisible ->
                    if (isVisible) keyToRocketItem[key] = rocketItem else keyToRocketItem.remove(key)
                }
                .padding(horizontal = 16.dp, vertical = 10.dp),
        )
        // Only a null description is hidden; an empty one still gets a BasicText.
        button.description?.let { BasicText(text = it, style = mainTextStyle) }
    }
}

/**
 * The main block's stub while it loads: the texts' and the buttons' places.
 */
@Composable
internal fun LoadingMainBlock(width: Dp, buttonWidth: Dp, modifier: Modifier = Modifier) {
    // The 16dp gap matches the one between the text info and the buttons in the loaded layout.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        LoadingTextInfo(width)
        Box(modifier = Modifier.width(buttonWidth).height(40.dp).background(DsColor.ibiza.color))
    }
}

@Composable
internal fun LoadingTextInfo(width: Dp) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The title stub is 28dp tall at the given width, followed by a 16dp line at full width.
        Box(modifier = Modifier.width(width).height(28.dp).background(DsColor.ibiza.color))
        Box(modifier = Modifier.fillMaxWidth().height(16.dp).background(DsColor.ibiza.color))
    }
}
