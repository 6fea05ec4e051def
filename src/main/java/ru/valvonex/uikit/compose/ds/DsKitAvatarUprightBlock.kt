/*
 * Builds one upright block for the design-system kit: a fixed-size banner area holding an avatar,
 * tile, add-more or stub, with an optional badge over it, then an optional filled text block with
 * title and a subtitle. The screen width picks the wide or narrow size data, and the variant
 * supplies the block's dimensions, outline geometry and per-state colors. One touch-and-focus
 * state, fed by the focus requester and updated by the clickable on the outer column, drives all
 * the animated colors. The outline color follows the same touch state, but it is drawn only when
 * withOutLine is set.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import java.util.Locale

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsAddMore
import ru.valvonex.dskt.generated.organism.DsAvatar
import ru.valvonex.dskt.generated.organism.DsAvatarUprightBlock
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.organism.DsTile
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.drawOutline
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.ds.addmore.DsKitAddMore
import ru.valvonex.uikit.compose.ds.addmore.DsKitAddMoreParameters
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The type parameter decides which content parameters are read: avatarParameters only for AVATAR,
 * addMoreTitle for ADD_MORE, and tileTitle and tileIcon for TILE. Null title and subtitle hide
 * those texts; a null badgeText hides the badge.
 */
@Composable
fun DsKitAvatarUprightBlock(// Параметры для отладки в prod-требования
    /** Ширина текущего окна */
    screenWidth: Dp,
    /** Тестовый тэг */
    testTag: String,

    // Параметры для верстки в prod
    modifier: Modifier = Modifier,
    // Если не задается - блок с заголованком не рисуется вообще (как и иконка заголовка)
    title: String? = null,
    titleIcon: SoleaItem? = null,
    subTitle: String? = null, // Если не задается - блок с подзаголованком не рисуется вообще
    variantIn: DsAvatarUprightBlock.Variant.BaseVariant = DsAvatarUprightBlock.Variant.all.values.first(),
    avatarParameters: DsKitAvatarParameters? = null, // если  type == AVATAR
    addMoreTitle: String? = null, // если  type == ADD_MORE
    tileTitle: String? = null, // если  type == TILE
    tileIcon: SoleaItem? = null, // если  type == TILE
    badgeStyle: DsTextBadge.Style.BaseStyle? = null,
    badgeSize: DsTextBadge.Size.BaseSize? = null,
    badgeText: String? = null,

    // Параметры для верстки в prod - параметры видимости | формы отрисовки
    withOutLine: Boolean = false,
    needToOverrideTextColorForSubtitle: Boolean = false, // флаг для переопределения цвета сабтайтл в тайл-банере
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(), // если не задается - создаем новый

    // Параметры для верстки в prod -  события
    type: DsKitAvatarUprightBlockType = DsKitAvatarUprightBlockType.AVATAR, // для какого варианта рисуем - AVATAR, ADD_MORE, TILE, STUB.
    onClick: () -> Unit = {}
) {
    // The test tag is written onto the focus requester on every recomposition, so a changed
    // testTag takes effect on the next pass.
    focusRequester().aTestTag = testTag
    // The threshold is inclusive: a 600dp window gets the wide size data and a 599dp window gets
    // the narrow one. Typography, icon sizes, line counts, tile type key, stub and add-more styles
    // and transition durations all come from this choice.
    val sizeData = if (screenWidth >= 600.dp) DsAvatarUprightBlock.wide else DsAvatarUprightBlock.narrow
    val variant = variantIn

    // The wrapping lambda is remembered per focusRequester, so the touch state receives the same
    // function instance until the requester lambda itself changes.
    val touchAndFocusState = rememberTouchAndFocusState(remember(focusRequester) { { focusRequester() } })

    // The mapping is rebuilt only when the variant changes. Focused, Hovered and Idle have their
    // own colors, and every other touch state uses the touched color.
    val tileOutlineColorByState: (TouchState) -> Color = remember(variant) {
        { state ->
            when (state) {
                TouchState.Focused -> variant.focusedTileOutlineColor
                TouchState.Hovered -> variant.hoveredTileOutlineColor
                TouchState.Idle -> variant.idleTileOutlineColor
                else -> variant.touchedTileOutlineColor
            }
        }
    }

    // Цвет обводки зависит от того, какой вариант рисуется
    val outlineColor: (TouchState) -> Color = remember(type, variant, tileOutlineColorByState) {
        { state ->
            when (type) {
                // STUB also falls into the add-more branch below, but the stub content never draws
                // an outline, so that color goes unused for it.
                DsKitAvatarUprightBlockType.AVATAR -> variant.avatarOutlineColorByState(state)
                DsKitAvatarUprightBlockType.TILE -> tileOutlineColorByState(state)
                else -> variant.addMoreOutlineColorByState(state)
            }
        }
    }

    // Each color below animates between per-state targets with durations taken from the size data,
    // so wide and narrow layouts can transition at different speeds. The outline state is handed
    // to drawOutline of whichever content is shown.
    val outlineColorState = touchAndFocusState.animateTouchFocusColor(
        key = "outlineColor",
        transitionDurationByState = sizeData.transitionDurationByState,
        outlineColor
    )

    val titleColorState = touchAndFocusState.animateTouchFocusColor(
        key = "titleColor",
        transitionDurationByState = sizeData.transitionDurationByState,
        variant.titleTextColorByState
    )

    val subtextColorState = touchAndFocusState.animateTouchFocusColor(
        key = "titleColor",
        transitionDurationByState = sizeData.transitionDurationByState,
        variant.subtextTextColorByState
    )

    val textBlockFillColorState = touchAndFocusState.animateTouchFocusColor(
        key = "textBlockFillColor",
        transitionDurationByState = sizeData.transitionDurationByState,
        variant.textBlockFillColorByState
    )

    // The whole column is the click and focus target, with the ripple disabled. Because it shares
    // touchAndFocusState, hovering or focusing anywhere on the block recolors the outline, title,
    // subtitle and text fill together.
    Column(
        modifier = modifier
            .width(variant.width)
            .background(color = Color.Transparent, shape = RectangleShape)
            .combinedClickable(
                focusRequester = focusRequester(),
                onClick = onClick,
                disableRipple = true,
                touchAndFocusState = touchAndFocusState,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Верстка баннера
        Box(
            modifier = Modifier.size(width = variant.avatarBlockWidth, height = variant.avatarBlockHeight),
            contentAlignment = Alignment.TopStart,
        ) {
            // The content area keeps the variant's avatar block size even when the content is
            // smaller or absent, so blocks line up in a row.
            when (type) {
                DsKitAvatarUprightBlockType.AVATAR -> {
                    // With null avatarParameters the area stays empty but still takes its size,
                    // and a badge can still show. A null avatarSizeData falls back to the first
                    // avatar size.
                    if (avatarParameters != null) DsKitAvatar(
                        screenWidth = screenWidth,
                        parameters = avatarParameters,
                        testTag = "",
                        modifier =
                            Modifier
                                .size(width = variant.avatarWidth, height = variant.avatarHeight)
                                .drawOutline(
                                    color = outlineColorState,
                                    offsetIn = variant.avatarOutlineOffset,
                                    roundingIn = variant.avatarOutlineRounding,
                                    thicknessIn = variant.avatarOutlineThickness,
                                    isNeed = withOutLine
                                )
                                .align(Alignment.TopCenter),
                        avatarSize = variant.avatarSizeData ?: DsAvatar.Size.all.values.first(),
                        onClick = onClick,
                    )
                }

                DsKitAvatarUprightBlockType.TILE -> {
                    // This local shadows the block's type parameter inside this branch. The key is
                    // lowercased with Locale.ROOT, so the lookup does not depend on the device
                    // locale. An unknown key falls back to the first tile type.
                    // The tile types are a list of each family's Narrow and Wide objects; the key
                    // names the family (the object's enclosing class), and its first object is taken.
                    val type = DsTile.Type.all.firstOrNull {
                        it::class.java.enclosingClass?.simpleName?.lowercase(Locale.ROOT) == sizeData.tileTypeKey.lowercase(Locale.ROOT)
                    } ?: DsTile.Type.all.first()
                    // A missing tileTitle becomes an empty string. Here align comes before
                    // drawOutline, while the avatar applies the outline first and then aligns.
                    DsKitTile(
                        typeIn = type,
                        title = tileTitle ?: "",
                        testTag = "AvatarUprightBlock",
                        modifier =
                            Modifier.size(width = variant.tileWidth, height = variant.tileHeight)
                                .align(Alignment.TopCenter)
                                .drawOutline(
                                    color = outlineColorState,
                                    offsetIn = variant.tileOutlineOffset,
                                    roundingIn = variant.tileOutlineRounding,
                                    thicknessIn = variant.tileOutlineThickness,
                                    isNeed = withOutLine
                               ),
                        iconSoleaItem = tileIcon,
                        onClick = onClick,
                        screenWidth = screenWidth
                    )
                }

                // The stub gets no outline and no click handler of its own; clicks still reach the
                // outer column. Its style depends on the screen width and its rounding on the
                // variant.
                DsKitAvatarUprightBlockType.STUB -> {
                    DsKitStub(
                        testTag = "",
                        modifier = Modifier.size(width = variant.stubWidth, height = variant.stubHeight),
                        styleData = sizeData.stubStyleData,
                        roundingModeData = variant.stubRoundingModeData,
                    )
                }

                // A null addMoreVariationData falls back to the first add-more variation, and a
                // null addMoreTitle to an empty title.
                DsKitAvatarUprightBlockType.ADD_MORE -> {
                        DsKitAddMore(
                            params = DsKitAddMoreParameters(
                                // DsKitAddMoreParameters holds no background or auto-scroll flags;
                                // the title is what it takes from here.
                                title = addMoreTitle ?: "",
                            ),
                            variationIn = variant.addMoreVariationData ?: DsAddMore.Variation.all.first(),
                            styleIn = sizeData.addMoreStyleData,
                            testTag = "",
                            modifier =
                                Modifier.size(
                                    width = variant.addMoreWidth,
                                    height = variant.addMoreHeight
                                ).align(Alignment.TopCenter).drawOutline(
                                    color = outlineColorState,
                                    offsetIn = variant.addMoreOutlineOffset,
                                    roundingIn = variant.addMoreOutlineRounding,
                                    thicknessIn = variant.addMoreOutlineThickness,
                                    isNeed = withOutLine
                               ),
                            screenWidth =  screenWidth
                        )
                }
            }

            // The badge is placed in the same Box after the content, so it draws on top of it. It
            // sits at the bottom center, lifted 8dp. Missing size or style fall back to the first
            // defined entries.
            if (badgeText != null) {
                DsKitTextBadge(
                    text = badgeText,
                    size = badgeSize ?: DsTextBadge.Size.all.first(),
                    style = badgeStyle ?: DsTextBadge.Style.all.values.first(),
                    testTag = "Badge",
                    modifier = Modifier.padding(bottom = 8.dp).align(Alignment.BottomCenter),
                )
            }
        }

        // A stub block is banner-only: no gap, text block or subtitle is laid out, so its height
        // is just the banner area.
        if (type != DsKitAvatarUprightBlockType.STUB) {
            // Заполнитель баннера тайтлом
            Spacer(
                modifier = Modifier.height(variant.textBlockOffsetTop)
            )

            // This block is laid out whenever the type is not STUB, even with no title, so its
            // padding and animated fill still take space. The subtitle sits outside it and gets
            // none of this fill.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .background(color = textBlockFillColorState.value, shape = RectangleShape)
                    .padding(
                        start = variant.textBlockPadLeft,
                        end = variant.textBlockPadRight,
                        top = variant.textBlockPadTop,
                        bottom = variant.textBlockPadBottom,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With an icon the title is centered as a row capped at titleBlockWidthMax and
                // sized to its content. Without an icon it gets the fixed titleHeight and centered
                // text, so iconless titles keep a constant block height.
                if (title != null) {
                    if (titleIcon != null) /* Блок иконка + заголовок*/ {
                        Row(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .widthIn(max = variant.titleBlockWidthMax),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Для иконки
                            Image(
                                painter = rememberSoleaPainter(item = titleIcon, emptyAspectRatio = 1f),
                                modifier = Modifier
                                    .padding(end = sizeData.iconOffsetRight)
                                    .width(sizeData.iconWidth)
                                    .height(sizeData.iconHeight),
                                contentDescription = null
                            )
                            // Заголовок без высоты и c размером по контенту
                            DsKitTextView(
                                textStyle = sizeData.titleTypo,
                                textColor = titleColorState.value,
                                testTag = "",
                                modifier = Modifier,
                                maxLines = sizeData.titleLineCount,
                                text = title,
                                multiline = true
                            )
                        }
                    } else  /* заголовок без иконки*/ {
                        // Заголовок без иконки
                        DsKitTextView(
                            textStyle = sizeData.titleTypo,
                            textColor = titleColorState.value,
                            testTag = "",
                            textAlign = TextAlign.Center,
                            maxLines = sizeData.titleLineCount,
                            text = title,
                            multiline = true,
                            modifier = Modifier.align(Alignment.CenterHorizontally).height(sizeData.titleHeight)
                        )
                    }
                }
            }

            // With the override flag the subtitle uses the variant's focused subtext color in
            // every touch state and stops following the animation. Otherwise it uses the animated
            // color. Its line count is capped by the size data.
            if (subTitle != null) {
                val textColor = if (needToOverrideTextColorForSubtitle) variant.focusedSubtextTextColor else subtextColorState.value

                // Сабтайтл
                DsKitTextView(
                    textStyle = sizeData.subtextTypo,
                    textColor = textColor,
                    testTag = "",
                    text = subTitle,
                    textAlign = TextAlign.Center,
                    maxLines = sizeData.subtextLineCountMax,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = sizeData.subtextOffsetTop)
                )
            }
        }
    }
}
