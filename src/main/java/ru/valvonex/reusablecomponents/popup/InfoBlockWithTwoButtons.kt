/*
 * Builds a full-size popup layout from an optional close button, a design-system info block and up
 * to two action buttons. A single isWideScreen() check picks between two arrangements. On wide
 * screens, the info block and a horizontal button row sit between two equal spacers, so the group
 * is centred vertically. On narrow screens, the info block is centred in the space above a
 * vertical button stack that sits at the bottom. Buttons emits its buttons as plain siblings, so
 * it must be called inside a Row or Column, which supplies the spacing. Each Buttons call site
 * keeps its own remembered minimum widths.
 */
package ru.valvonex.reusablecomponents.popup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.fillMaxWidthIfNeed
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.popupPaddingStartEnd
import ru.valvonex.uikit.compose.statusBarHeightDp
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.compose.toDp

/**
 * Комбинированный компонент попапа: инфо-блок, две кнопки и необязательная кнопка закрытия.
 *
 * Для настройки стиля необходимо менять параметры.
 *
 * Внутри DsInfoBlock может отображаться иконка SoleaItem в иконоконтейнере DsIconContainer.
 *
 * @property infoBlockTitle
 * @property infoBlockSubtitle основные тексты
 * @property infoBlockBadgeText
 * @property infoBlockBadgeStyle
 * @property infoBlockBadgeSize
 * @property infoBlockTexts дополнительные тексты
 * @property infoBlockLinkText текст ссылки в инфо-блоке
 * @property onInfoBlockClick
 * @property defaultInfoBlockAlign выравнивание в зависимости от размера экрана
 * @property wideInfoBlockAlign
 * @property defaultPrimaryButtonSize размеры кнопок в зависимости от размера экрана
 * @property widePrimaryButtonSize
 * @property defaultOtherButtonSize
 * @property wideOtherButtonSize
 * @property primaryButtonText строка для главной кнопки
 * @property primaryButtonOnClick
 * @property otherButtonText строка для второстепенной кнопки
 * @property otherButtonOnClick
 * @property withCloseButton признак отображения кнопки закрытия
 * @property closeButtonOnClick
 * @property infoBlockIcon основная картинка, отображаемая внутри иконоконтенера
 * @property iconContainerStyle стиль иконоконтейнера
 * @property isPrimaryButtonLoading Должен ли отображаться лоадер на кнопке.
 * @property isOtherButtonLoading Должен ли отображаться лоадер на кнопке.
 * @property emptyAspectRatio Соотношение сторон для DsKitInfoBlock.
 */
@Composable
fun InfoBlockWithTwoButtons(
    infoBlockTitle: String,
    infoBlockSubtitle: String,
    iconContainerStyle: DsIconContainer.Style.BaseStyle,
    primaryButtonText: String,
    otherButtonText: String,
    primaryButtonOnClick: () -> Unit,
    otherButtonOnClick: () -> Unit,
    modifier: Modifier = Modifier,
    infoBlockBadgeText: String? = null,
    infoBlockBadgeStyle: DsTextBadge.Style.BaseStyle? = null,
    infoBlockBadgeSize: DsTextBadge.Size.BaseSize? = null,
    infoBlockTexts: Array<String>? = null,
    infoBlockLinkText: String? = null,
    onInfoBlockClick: () -> Unit = {},
    defaultInfoBlockAlign: DsInfoBlock.Align.BaseAlign = DsInfoBlock.Align.Twin,
    wideInfoBlockAlign: DsInfoBlock.Align.BaseAlign = DsInfoBlock.Align.Mad,
    defaultPrimaryButtonSize: DsButton.Size.BaseSize = DsButton.Size.Sybre,
    widePrimaryButtonSize: DsButton.Size.BaseSize = DsButton.Size.Pest,
    defaultOtherButtonSize: DsButton.Size.BaseSize = DsButton.Size.Sybre,
    wideOtherButtonSize: DsButton.Size.BaseSize = DsButton.Size.Pest,
    withCloseButton: Boolean = true,
    closeButtonOnClick: () -> Unit = {},
    infoBlockIcon: SoleaItem? = null,
    isPrimaryButtonLoading: Boolean = false,
    isOtherButtonLoading: Boolean = false,
    emptyAspectRatio: Float = 1F
) {
    // This one flag drives the close-button size and icon, the bottom padding, the info-block
    // alignment and the button sizes, so they all switch together.
    val isWideScreen = isWideScreen()
    // Горизонтальный отступ содержимого попапа
    val horizontalSpacing = popupPaddingStartEnd().dp
    // The Box fills the whole popup, with the top inset by the status bar height. The close button
    // and the Column are both its children, and the Column comes later, so it is drawn above the
    // button.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(
                top = statusBarHeightDp().dp,
                // нижний отступ только для узких экранов
                bottom = if (isWideScreen) 0.dp else 20.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // When withCloseButton is false, no close control is emitted at all and closeButtonOnClick
        // is never used.
        if (withCloseButton) {
            DsKitSimpleControlButton(
                testTag = LocalScreen.current.format("CloseButton"),
                modifier = Modifier.align(Alignment.TopEnd),
                sizeIn = if (isWideScreen) DsSimpleControlButton.Size.Acor else DsSimpleControlButton.Size.Quill,
                styleIn = DsSimpleControlButton.Style.Mox,
                icon = SoleaItem(if (isWideScreen) SoleaTypedItem.close_20 else SoleaTypedItem.close_16),
                onClick = closeButtonOnClick,
            )
        }

        // контейнер для основного инфо-блока и кнопок
        Column(
            modifier = Modifier
                .padding(horizontal = horizontalSpacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The wide and narrow branches are separate call sites. Crossing between them discards
            // the button widths that Buttons has remembered, and they are measured again.
            if (isWideScreen) {
                // This spacer and the one after the button row take equal weight, so leftover
                // height is split evenly and the info block and buttons stay centred as a group.
                Spacer(modifier = Modifier.weight(0.5f))
                InfoBlock(
                    title = infoBlockTitle,
                    subtitle = infoBlockSubtitle,
                    badgeText = infoBlockBadgeText,
                    badgeStyle = infoBlockBadgeStyle,
                    badgeSize = infoBlockBadgeSize,
                    texts = infoBlockTexts,
                    linkText = infoBlockLinkText,
                    alignIn = wideInfoBlockAlign,
                    iconContainerStyle = iconContainerStyle,
                    icon = infoBlockIcon,
                    emptyAspectRatio = emptyAspectRatio,
                    onClick = onInfoBlockClick
                )
                // The Row is centred horizontally inside the Column and puts 12dp between the
                // buttons. A missing button leaves no gap, because a blank text emits nothing.
                Row(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The wide-screen sizes are passed in this branch, while the default sizes are
                    // used in the narrow branch.
                    Buttons(
                        primaryButtonText = primaryButtonText,
                        otherButtonText = otherButtonText,
                        primaryButtonSizeIn = widePrimaryButtonSize,
                        otherButtonSizeIn = wideOtherButtonSize,
                        primaryButtonOnClick = primaryButtonOnClick,
                        otherButtonOnClick = otherButtonOnClick,
                        isPrimaryButtonLoading = isPrimaryButtonLoading,
                        isOtherButtonLoading = isOtherButtonLoading,
                    )
                }
                Spacer(modifier = Modifier.weight(0.5f))
            } else {
                // In the narrow layout, the two half-weight spacers surround only the info block.
                // It is therefore centred in the height left above the buttons, and the buttons
                // end up at the bottom edge above the 20dp padding.
                Spacer(modifier = Modifier.weight(0.5f))
                InfoBlock(
                    title = infoBlockTitle,
                    subtitle = infoBlockSubtitle,
                    linkText = infoBlockLinkText,
                    badgeText = infoBlockBadgeText,
                    badgeStyle = infoBlockBadgeStyle,
                    badgeSize = infoBlockBadgeSize,
                    texts = infoBlockTexts,
                    alignIn = defaultInfoBlockAlign,
                    iconContainerStyle = iconContainerStyle,
                    icon = infoBlockIcon,
                    onClick = onInfoBlockClick,
                    emptyAspectRatio = emptyAspectRatio,
                )
                Spacer(modifier = Modifier.weight(0.5f))

                // Buttons are stacked vertically 12dp apart, left-aligned to match the info block.
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Buttons(
                        primaryButtonText = primaryButtonText,
                        otherButtonText = otherButtonText,
                        primaryButtonSizeIn = defaultPrimaryButtonSize,
                        otherButtonSizeIn = defaultOtherButtonSize,
                        primaryButtonOnClick = primaryButtonOnClick,
                        otherButtonOnClick = otherButtonOnClick,
                        isPrimaryButtonLoading = isPrimaryButtonLoading,
                        isOtherButtonLoading = isOtherButtonLoading,
                    )
                }
            }
        }
    }
}

/**
 * Renders the primary button and then the secondary button, each only if its text is not blank.
 * Each button records its first measured width and from then on is given that width as a minimum.
 */
@Composable
fun Buttons(
    primaryButtonText: String,
    otherButtonText: String,
    primaryButtonSizeIn: DsButton.Size.BaseSize,
    otherButtonSizeIn: DsButton.Size.BaseSize,
    primaryButtonOnClick: () -> Unit,
    otherButtonOnClick: () -> Unit,
    isPrimaryButtonLoading: Boolean,
    isOtherButtonLoading: Boolean
) {
    // ширина каждой кнопки запоминается по первому измерению и далее служит её минимальной шириной
    val isWideScreen = isWideScreen()
    // Density is captured here so that stored pixel widths can be turned into the dp values that
    // widthIn expects.
    val density = LocalDensity.current
    // A blank or whitespace-only text skips the button and its remembered state. If the text later
    // becomes non-blank, the state starts again at -1 and the width is measured afresh.
    if (primaryButtonText.isNotBlank()) {
        // A value of -1 means no width has been recorded yet. A first measured width of 0 is
        // stored as well, but it never enables the minimum and it is never replaced.
        val minWidthPx1 = remember { mutableIntStateOf(-1) }
        DsKitButton(
            text = AnnotatedString(primaryButtonText),
            modifier = Modifier
                .fillMaxWidthIfNeed(!isWideScreen)
                .onSizeChanged { size ->
                    if (minWidthPx1.intValue < 0) {
                        // The width is stored only once, because of the < 0 check. Writing this
                        // state triggers a recomposition, and that recomposition adds the
                        // minimum-width modifier.
                        minWidthPx1.intValue = size.width
                    }
                }
                .conditional(minWidthPx1.intValue > 0) {
                    // Example: a first width of 300px at density 2 gives a minimum of 150dp.
                    // Later, while the loader replaces the icon mode, the button keeps at least
                    // that width.
                    widthIn(min = density.toDp(minWidthPx1.intValue))
                },
            size = primaryButtonSizeIn,
            style = DsButton.Style.Kioshi,
            onClick = primaryButtonOnClick,
            enabled = !isPrimaryButtonLoading,
            iconMode = if (isPrimaryButtonLoading) DsButton.IconMode.OnlyLoader else DsButton.IconMode.NoIcon,
            textAlign = DsButton.TextAlign.Center,
            tid = LocalScreen.current.format("PrimaryButton"),
        )
    }
    // The secondary button follows the same rules as the primary one, with its own separate
    // remembered width.
    if (otherButtonText.isNotBlank()) {
        // This state is separate from minWidthPx1, so the two buttons can keep different minimum
        // widths.
        val minWidthPx2 = remember { mutableIntStateOf(-1) }
        DsKitButton(
            text = AnnotatedString(otherButtonText),
            modifier = Modifier
                .fillMaxWidthIfNeed(!isWideScreen)
                .onSizeChanged { size ->
                    if (minWidthPx2.intValue < 0) {
                        // As with the primary button, only the first reported width is kept, and
                        // later size changes are ignored.
                        minWidthPx2.intValue = size.width
                    }
                }
                .then(
                    if (minWidthPx2.intValue > 0) {
                        // The minimum width is added only after a positive width has been stored.
                        // Before that, the button is measured without a lower bound.
                        Modifier.widthIn(min = density.toDp(minWidthPx2.intValue))
                    } else {
                        // The plain Modifier adds nothing, so the chain stays unchanged until a
                        // width is known.
                        Modifier
                    }
                ),
            size = otherButtonSizeIn,
            style = DsButton.Style.Makoto,
            onClick = otherButtonOnClick,
            enabled = !isOtherButtonLoading,
            iconMode = if (isOtherButtonLoading) DsButton.IconMode.OnlyLoader else DsButton.IconMode.NoIcon,
            textAlign = DsButton.TextAlign.Center,
            tid = LocalScreen.current.format("OtherButton"),
        )
    }
}

/**
 * Wraps DsKitInfoBlock with a size chosen from the current screen width and fixed full-width
 * layout, passing the remaining arguments through unchanged.
 */
@Composable
fun InfoBlock(
    title: String,
    subtitle: String,
    badgeText: String?,
    badgeStyle: DsTextBadge.Style.BaseStyle?,
    badgeSize: DsTextBadge.Size.BaseSize?,
    texts: Array<String>?,
    linkText: String?,
    alignIn: DsInfoBlock.Align.BaseAlign,
    iconContainerStyle: DsIconContainer.Style.BaseStyle?,
    icon: SoleaItem?,
    emptyAspectRatio: Float = 1F,
    onClick: () -> Unit,
) {
    // The screen check is repeated here rather than passed in, so the block size follows the same
    // flag that the caller uses.
    val isWideScreen = isWideScreen()
    // The texts array is copied into an Array<String?>, because Kotlin arrays are invariant and an
    // Array<String> cannot be passed where Array<String?> is expected. A null texts stays null.
    DsKitInfoBlock(
        title = title,
        subtitle = subtitle,
        badgeText = badgeText,
        badgeStyle = badgeStyle,
        badgeSize = badgeSize,
        texts = texts?.let { arrayOf<String?>(*it) },
        linkText = linkText,
        soleaItem = icon,
        iconContainerStyle = iconContainerStyle,
        size = if (isWideScreen) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost,
        align = alignIn,
        onClick = onClick,
        emptyAspectRatio = emptyAspectRatio,
        modifier = Modifier.fillMaxWidth(fraction = 1f),
        tid = LocalScreen.current.format("InfoBlock"),
    )
}
