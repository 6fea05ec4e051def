/*
 * Draws one attribute of a content card, either as a single line of text or as a single row of
 * badges. When the state carries tip text, tapping the attribute shows a popup tip above it.
 * AttributeContent keeps a remembered flag for whether the tip is shown. A tap on the attribute
 * flips that flag, and every dismiss path of TipGuide clears it. The popup's lift is built from
 * the caller's offset plus the badge height. The other composables are small single-line text and
 * badge helpers.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import ru.valvonex.client.arch.LocalGrid
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.organism.DsTipGuide
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.newcontentcard.attribute.AttributeItemState
import ru.valvonex.models.screen.state.newcontentcard.attribute.TextAttributeItemState
import ru.valvonex.models.screen.state.newcontentcard.attribute.TextBadgesAttributeItemState
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditionalComposable
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitTextBadge
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.DsKitTipGuide
import ru.valvonex.uikit.utils.SoleaItem

/**
 *  Содержимое атрибута с настройкой отображения подсказки
 *
 * @param state стейт компонента
 * @param settings настройки элемента
 * @param tipGuideOffsetY отступ от края компонента до подсказки
 * @param modifier отображение кастомных модификаторов
 * */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AttributeContent(
    state: AttributeItemState,
    settings: AttributeSettings,
    tipGuideOffsetY: Dp,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    val screenLocals = LocalScreen.current
    val grid = LocalGrid.current

    val isTabletMode = isTabletMode()
    val screenWidth = screenWidthDp()
    val isShowTipGuide = state.tipGuideText != null
    // Starts false for each new composition. A tap on the Box flips it, and onDismiss sets it back
    // to false.
    val isTipGuideVisible = remember { mutableStateOf(false) }
    // On a phone the tip spans the screen minus the grid offset on both sides, so a 360dp screen
    // with a 16dp offset gives a 328dp tip. On a tablet it takes the width the grid gives for 3
    // columns.
    val tipGuideWidth = if (isTabletMode) {
        grid.widthFor(3)
    } else {
        screenWidth - grid.offset * 2
    }

    // Checking isShowTipGuide too keeps a flag that was left true from showing a popup once the
    // tip text becomes null.
    if (isShowTipGuide && isTipGuideVisible.value) {
        // The offset is negative so the popup moves up by the caller's offset, the badge height
        // and a 4dp gap. With tipGuideOffsetY of 8dp, it sits 12dp plus one badge height above the
        // bottom edge.
        TipGuide(
            text = state.tipGuideText.orEmpty(),
            offsetY = -(tipGuideOffsetY + DsTextBadge.Size.Nokro.height + 4.dp),
            hasTail = state.hasTail,
            onDismiss = { isTipGuideVisible.value = false },
            modifier = Modifier
                .recomposeTrafficLight()
                .width(tipGuideWidth),
        )
    }
    // The Box is clickable only when there is tip text, so attributes without a tip get no click
    // handling. Each tap toggles the flag, so a second tap closes the tip.
    Box(
        modifier = modifier
            .testTag(screenLocals.format(state.testTag))
            .conditionalComposable(
                isShowTipGuide,
                whenTrue = {
                    val onClick: () -> Unit = { isTipGuideVisible.value = !isTipGuideVisible.value }
                    val interactionSource = describedInteractionHandler(action = onClick)
                    this.combinedClickable(
                        describedInteractionHandler = interactionSource,
                        // Отключаем ripple эффект
                        withRipple = false,
                    )
                },
            ),
    ) {
        // Text states use the typography and color from settings. Badge states ignore settings.
        when (state) {
            is TextAttributeItemState -> AttributeTextValue(
                text = state.text,
                style = settings.typo,
                color = settings.color,
            )
            is TextBadgesAttributeItemState -> {
                // With maxLines set to 1, badges that do not fit on the first line are left out
                // instead of wrapping. Badges sit 8dp apart.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    maxLines = 1,
                    content = {
                        state.badges.forEach { badge ->
                            Badge(badge = badge)
                        }
                    }
                )
            }
        }
    }
}

/**
 * Текстовое значение для [AttributeContent] с нужным стилем
 *
 * @param text текст компонента
 * @param style стиль текста
 * @param color цвет текста
 * @param modifier отображение кастомных модификаторов
 * */
@Composable
fun AttributeTextValue(
    text: String,
    style: DsTypo,
    color: Color,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    // Limited to one line and aligned to the start, so longer values do not push the row taller.
    DsKitTextView(
        typo = style,
        color = color,
        modifier = modifier,
        text = text,
        maxLines = 1,
        textAlign = TextAlign.Start,
    )
}

/**
 * Same single-line text as AttributeTextValue, but the color is fixed to DsColor.sofiaZeton
 * instead of being passed in.
 */
@Composable
fun TitleTextValue(
    text: String,
    typo: DsTypo,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    DsKitTextView(
        typo = typo,
        color = DsColor.sofiaZeton.color,
        modifier = modifier,
        maxLines = 1,
        text = text,
        textAlign = TextAlign.Start,
    )
}

@Composable
fun Badge(
    badge: TextBadge,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    // Null, empty or whitespace-only text draws nothing, even when the badge has an icon. The icon
    // is wrapped in SoleaItem only when it is non-null.
    badge.text?.ifBlank { null }?.let { badgeText ->
        DsKitTextBadge(
            text = badgeText,
            style = DsTextBadge.Style.Rolin,
            size = DsTextBadge.Size.Nokro,
            modifier = modifier,
            soleaIcon = badge.icon?.let(::SoleaItem),
        )
    }
}

/**
 * Подсказка для [AttributeContent]
 *
 * @param text текст компонента
 * @param offsetY вертикальное смещение подсказки
 * @param hasTail наличие хвоста подсказки
 * @param onDismiss слушатель на закрытие подсказки
 * @param modifier отображение кастомных модификаторов
 * */
@Composable
fun TipGuide(
    text: String,
    offsetY: Dp,
    hasTail: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // IntOffset takes pixels, so the Dp offset is converted with the current density. toInt drops
    // the fraction: -12dp at density 2.75 gives -33px.
    val density = LocalDensity.current

    // Both a back press and a tap outside the popup call onDismiss, which hides the tip.
    val popupProperties = PopupProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
    )

    // The popup is aligned to the bottom end of the layout it is called from, then shifted
    // vertically by the pixel offset.
    Popup(
        alignment = Alignment.BottomEnd,
        offset = IntOffset(
            x = 0,
            y = with(density) { offsetY.toPx() }.toInt(),
        ),
        onDismissRequest = onDismiss,
        properties = popupProperties,
    ) {
        // A true hasTail picks the bottom-right tail, which matches the BottomEnd alignment.
        // Otherwise BaseTailPosition() is used.
        val tail = if (hasTail) {
            DsTipGuide.TailPosition.BottomRight
        } else {
            DsTipGuide.TailPosition.BaseTailPosition()
        }
        // A tap on the tip itself also dismisses it through the same callback.
        DsKitTipGuide(
            title = text,
            typeIn = DsTipGuide.Type.Asa,
            roundingIn = DsTipGuide.RoundingMode.Bavlian,
            tailIn = tail,
            styleIn = DsTipGuide.Style.Runi,
            modifier = modifier,
            testTag = "ContentCardTooltip",
            onClick = { onDismiss() },
        )
    }
}
