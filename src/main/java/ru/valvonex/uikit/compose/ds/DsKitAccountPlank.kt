/*
 * Draws one account row as a clickable, focusable box whose parts are all optional.
 * DsKitAccountPlank reduces its many alternative parameter names to one value per slot. It then
 * picks a data set by screen width and lays the parts out left to right in a single Row. Each part
 * is its own composable and emits nothing unless its required data is present, so an absent part
 * takes no space. A single touch-and-focus state, built from the focus requester, drives the fill,
 * the outline, the text colors, the press scale and the switcher, so all of them change together.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.focus.onFocusChanged as onFocusChangedModifier
import androidx.compose.ui.unit.Dp

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsAccountPlank
import ru.valvonex.dskt.generated.organism.DsBankCard
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.drawOutline
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Draws the account icon image at the size set's width and height, with an end padding from the
 * same set; a null item emits nothing. Unlike NavigationIcon, it draws the item untinted.
 */
@Composable
fun AccountIcon(
    size: DsAccountPlank.Size.BaseSize,
    item: SoleaItem?,
) {
    // Returning early on null keeps the icon container Row in DsKitAccountPlank free of an empty
    // slot when only the right icon is given.
    if (item != null) {
        val painter = item.rememberSoleaPainter(1f)
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .padding(end = size.accountIconOffsetRight)
                .width(size.accountIconWidth)
                .height(size.accountIconHeight),
        )
    }
}

/**
 * Shows the avatar only when both a profile and the size set's avatarSizeData exist; if either is
 * null, nothing is emitted and no padding is added. The start padding comes from the size set and
 * the end padding from the width-dependent set.
 */
@Composable
fun Avatar(
    narrow: DsAccountPlank.Narrow,
    size: DsAccountPlank.Size.BaseSize,
    screenWidth: Dp,
    profile: DsKitAvatarProfile?,
    modifier: Modifier = Modifier,
) {
    if (profile != null) {
        val avatarSizeData = size.avatarSizeData
        if (avatarSizeData != null) {
            // The caller's modifier comes first, so the alignment set by DsKitAccountPlank wraps
            // the paddings and the fixed width and height.
            DsKitAvatar(
                screenWidth = screenWidth,
                parameters = DsKitAvatarParameters(
                    profile = profile,
                    settings = DsKitAvatarSettings()
                ),
                testTag = "",
                modifier = modifier
                    .padding(
                        start = size.avatarOffsetLeft,
                        end = narrow.avatarOffsetRight
                    )
                    .width(size.avatarWidth)
                    .height(size.avatarHeight),
                avatarSize = avatarSizeData,
            )
        }
    }
}

/**
 * Draws the trailing badge at the row's right end. It needs both a style and a non-blank text, so
 * a badge with text "  " or with no style is skipped entirely.
 */
@Composable
fun Badge(
    narrow: DsAccountPlank.Narrow,
    size: DsAccountPlank.Size.BaseSize,
    style: DsTextBadge.Style.BaseStyle?,
    text: String?,
    modifier: Modifier = Modifier,
) {
    // isNullOrBlank also rejects whitespace-only text, so text " " draws no badge even when a
    // style is set.
    if (style != null && !text.isNullOrBlank()) {
        DsKitTextBadge(
            text = text,
            sizeData = narrow.badgeSizeData,
            styleData = style,
            aTestTag = "",
            modifier = modifier
                .padding(end = size.badgeOffsetRight)
                .height(narrow.badgeHeight),
        )
    }
}

/**
 * Draws a small bank card after the graphic plate. Its width, height and end padding come from the
 * width-dependent set, and its start padding is the size set's padLeft.
 */
@Composable
fun BankCard(
    narrow: DsAccountPlank.Narrow,
    size: DsAccountPlank.Size.BaseSize,
    bank: DsBankCard.Bank.BaseBank?,
    number: String?,
    modifier: Modifier = Modifier,
    cardSystem: String? = null,
) {
    // The bank and the width's card variant are required; a null number is passed through.
    val variant = narrow.bankCardVariantData
    // The card is skipped when the width-dependent set has no card variant, even if a bank is
    // given. For example, bank set but bankCardVariantData null draws nothing.
    if (bank != null && variant != null) {
        DsKitBankCardNew(
            bankIn = bank,
            variantIn = variant,
            testTag = "",
            modifier = modifier
                .padding(
                    start = size.padLeft,
                    end = narrow.bankCardOffsetRight,
                )
                .width(narrow.bankCardWidth)
                .height(narrow.bankCardHeight),
            cardNumberIn = number,
            cardSystemIn = cardSystem,
        )
    }
}

/**
 * Entry point for the whole row. Each slot has a primary parameter plus alternative names,
 * resolved by elvis chains in which the first non-null value wins. Parts without data are left
 * out, and needWaitForClick, focusable and enabled are passed straight to combinedClickable.
 */
@Composable
fun DsKitAccountPlank(
    size: DsAccountPlank.Size.BaseSize? = null,
    style: DsAccountPlank.Style.BaseStyle? = null,
    aTestTag: String? = null,
    modifier: Modifier = Modifier,
    enabled: Boolean? = null,
    focusable: Boolean? = null,
    selected: Boolean? = null,
    //Avatar
    avatarProfile: DsKitAvatarProfile? = null,
    //Plate
    plateComposition: DsGraphicPlate.Composition.BaseComposition? = null,
    plateSize: DsGraphicPlate.Size.BaseSize? = null,
    plateStyle: DsGraphicPlate.Style.BaseStyle? = null,
    plateItem: SoleaItem? = null,
    //Card
    bank: DsBankCard.Bank.BaseBank? = null,
    bankNumber: String? = null,
    // The card system's name, e.g. "mir", drawn as its logo on the card.
    bankCardCardSystem: String? = null,
    //Title
    titleIcon: SoleaItem? = null,
    title: String? = null,
    titleBadgeStyle: DsTextBadge.Style.BaseStyle? = null,
    titleBadgeText: String? = null,
    //Extra
    extra: String? = null,
    //Switcher
    switcherState: MutableState<Boolean>? = null,
    //Account icon
    icon: SoleaItem? = null,
    //Right
    rightIcon: SoleaItem? = null,
    //Badge
    badgeStyle: DsTextBadge.Style.BaseStyle? = null,
    badgeText: String? = null,
    index: Int = 0,
    focusRequester: (() -> DpadFocusRequester)? = null,
    onClick: (() -> Unit)? = null,
    onLongClick: ((ComposeViewProperties) -> Unit)? = null,
    onKeyEvent: (key: Key) -> Unit = {},
    screenWidth: Dp? = null,
    // The names below are the ones callers give the parameters above; each, when given, stands
    // for the parameter of its group (the first given wins).
    size1: DsAccountPlank.Size.BaseSize? = null,
    testTag: String? = null,
    tag: String? = null,
    testTags: String? = null,
    refName: String? = null,
    elementKey: String? = null,
    secondaryTag: String? = null,
    isEnabled: Boolean? = null,
    clickable: Boolean? = null,
    isClickable: Boolean? = null,
    isSelectable: Boolean? = null,
    withOutline: Boolean? = null,
    isStrokeVisible: Boolean? = null,
    dsKitAvatarProfile: DsKitAvatarProfile? = null,
    slotAvatarProfile: DsKitAvatarProfile? = null,
    graphicComposition: DsGraphicPlate.Composition.BaseComposition? = null,
    graphicPlateComposition: DsGraphicPlate.Composition.BaseComposition? = null,
    composition: DsGraphicPlate.Composition.BaseComposition? = null,
    leadingGraphicPlateComposition: DsGraphicPlate.Composition.BaseComposition? = null,
    indicatorComposition: DsGraphicPlate.Composition.BaseComposition? = null,
    compositionType: DsGraphicPlate.Composition.BaseComposition? = null,
    graphicPlateType: DsGraphicPlate.Composition.BaseComposition? = null,
    graphicPlateColorStrategy: DsGraphicPlate.Composition.BaseComposition? = null,
    graphicSize: DsGraphicPlate.Size.BaseSize? = null,
    graphicPlateSize: DsGraphicPlate.Size.BaseSize? = null,
    leadingGraphicPlateSize: DsGraphicPlate.Size.BaseSize? = null,
    compositionSize: DsGraphicPlate.Size.BaseSize? = null,
    indicatorSize: DsGraphicPlate.Size.BaseSize? = null,
    rightGraphicPlateType: DsGraphicPlate.Size.BaseSize? = null,
    graphicStyle: DsGraphicPlate.Style.BaseStyle? = null,
    graphicPlateStyle: DsGraphicPlate.Style.BaseStyle? = null,
    leadingGraphicPlateStyle: DsGraphicPlate.Style.BaseStyle? = null,
    compositionStyle: DsGraphicPlate.Style.BaseStyle? = null,
    indicatorStyle: DsGraphicPlate.Style.BaseStyle? = null,
    style1: DsGraphicPlate.Style.BaseStyle? = null,
    graphicIcon: SoleaItem? = null,
    graphicPlateIcon: SoleaItem? = null,
    leadingGraphicPlateGlyph: SoleaItem? = null,
    compositionProvider: SoleaItem? = null,
    leadingItem: SoleaItem? = null,
    precontentThumbnail: SoleaItem? = null,
    startCustomSlot: SoleaItem? = null,
    soleaItemBefore: SoleaItem? = null,
    bankCardBank: DsBankCard.Bank.BaseBank? = null,
    dsBankCardBank: DsBankCard.Bank.BaseBank? = null,
    bankProvider: DsBankCard.Bank.BaseBank? = null,
    leadingGraphicPlateImage: DsBankCard.Bank.BaseBank? = null,
    leadingGraphicPlateInitials: String? = null,
    titleSecondText: String? = null,
    label: String? = null,
    description: String? = null,
    trailingTitle: String? = null,
    titleStart: String? = null,
    header: String? = null,
    titleText: String? = null,
    name: String? = null,
    primaryText: String? = null,
    headline: String? = null,
    text: String? = null,
    textBeforeTitle: String? = null,
    subtitle: String? = null,
    body: String? = null,
    secondaryText: String? = null,
    trailingSubtitle: String? = null,
    extraText: String? = null,
    extraTitle: String? = null,
    marker: SoleaItem? = null,
    statusIconImage: SoleaItem? = null,
    leftPart: SoleaItem? = null,
    accountIconImage: SoleaItem? = null,
    rightSolea: SoleaItem? = null,
    trailing: SoleaItem? = null,
    trailingIcon: SoleaItem? = null,
    soleaItemAfter: SoleaItem? = null,
    trailingItem: SoleaItem? = null,
    rightSoleaItem: SoleaItem? = null,
    arrowIcon: SoleaItem? = null,
    bodyIconItem: SoleaItem? = null,
    navigationIconImage: SoleaItem? = null,
    trailingBadgeStyle: DsTextBadge.Style.BaseStyle? = null,
    badge: DsTextBadge.Style.BaseStyle? = null,
    trailingBadgeText: String? = null,
    switcherIsChecked: MutableState<Boolean>? = null,
    focusRequesterProvider: (() -> DpadFocusRequester)? = null,
    dpadFocusRequester: (() -> DpadFocusRequester)? = null,
    onPlankClick: (() -> Unit)? = null,
    onCardItemClick: (() -> Unit)? = null,
    action: (() -> Unit)? = null,
    // Called with the plank's index each time it gains focus.
    onFocus: ((index: Int) -> Unit)? = null,
    onFocusChanged: ((Boolean) -> Unit)? = null,
    screenWidthDp: Dp? = null,
    needWaitForClick: Boolean = true,
) {
    // With size and size1 both null, the default size set is used. With size null and size1 given,
    // size1 is used.
    val size = size ?: size1 ?: DsAccountPlank.Size.Erica
    val style = style ?: DsAccountPlank.Style.Anii
    // The first non-null name wins. For example, testTag null and tag "row" give "row", and all
    // null gives "".
    val aTestTag = aTestTag ?: testTag ?: tag ?: testTags ?: refName ?: elementKey ?: secondaryTag ?: ""
    // This picks the first non-null value and does not OR the values together. For example,
    // enabled null, isEnabled false and clickable true give false. A plank is enabled only when
    // nothing says otherwise.
    val enabled = enabled ?: isEnabled ?: clickable ?: isClickable ?: true
    val focusable = focusable ?: isSelectable ?: true
    // selected only controls whether the outline is drawn, through isNeed in drawOutline.
    val selected = selected ?: withOutline ?: isStrokeVisible ?: false
    val avatarProfile = avatarProfile ?: dsKitAvatarProfile ?: slotAvatarProfile
    // The plate composition has no default. If every name is null, GraphicPlate emits nothing, and
    // the same holds when plateSize or plateStyle ends up null.
    val plateComposition = plateComposition ?: graphicComposition ?: graphicPlateComposition ?: composition
        ?: leadingGraphicPlateComposition ?: indicatorComposition ?: compositionType ?: graphicPlateType
        ?: graphicPlateColorStrategy
    val plateSize = plateSize ?: graphicSize ?: graphicPlateSize ?: leadingGraphicPlateSize ?: compositionSize
        ?: indicatorSize ?: rightGraphicPlateType
    val plateStyle = plateStyle ?: graphicStyle ?: graphicPlateStyle ?: leadingGraphicPlateStyle
        ?: compositionStyle ?: indicatorStyle ?: style1
    val plateItem = plateItem ?: graphicIcon ?: graphicPlateIcon ?: leadingGraphicPlateGlyph ?: compositionProvider
        ?: leadingItem ?: precontentThumbnail ?: startCustomSlot ?: soleaItemBefore
    // A bank value given under any of these names places the card. The card system and number are
    // resolved separately on the next lines.
    val bank = bank ?: bankCardBank ?: dsBankCardBank ?: bankProvider ?: leadingGraphicPlateImage
    val bankCardCardSystem = bankCardCardSystem ?: leadingGraphicPlateInitials
    val bankNumber = bankNumber ?: titleSecondText
    val titleIcon = titleIcon ?: marker ?: statusIconImage ?: leftPart
    // A blank value still wins over later names. For example, title "" and label "Card" give "",
    // and Title then draws nothing because blank text is skipped.
    val title = title ?: label ?: description ?: trailingTitle ?: titleStart ?: header ?: titleText ?: name
        ?: primaryText ?: headline ?: text ?: textBeforeTitle
    val extra = extra ?: subtitle ?: body ?: secondaryText ?: trailingSubtitle ?: extraText ?: extraTitle
    val switcherState = switcherState ?: switcherIsChecked
    val icon = icon ?: accountIconImage ?: rightSolea ?: trailing
    val rightIcon = rightIcon ?: trailingIcon ?: soleaItemAfter ?: trailingItem ?: rightSoleaItem ?: arrowIcon
        ?: bodyIconItem ?: navigationIconImage
    val badgeStyle = badgeStyle ?: trailingBadgeStyle ?: badge
    val badgeText = badgeText ?: trailingBadgeText
    // When no provider is given, a remembered lambda from rememberFocusRequesterLambda is used, so
    // a requester always exists.
    val focusRequester = focusRequester ?: focusRequesterProvider ?: dpadFocusRequester
        ?: rememberFocusRequesterLambda()
    // With no click handler given, a no-op lambda is passed, so combinedClickable always receives
    // a non-null onClick.
    val onClick = onClick ?: onPlankClick ?: onCardItemClick ?: action ?: {}
    // The qualified call keeps the function apart from the parameter screenWidthDp that has the
    // same name. That function is reached only when neither width parameter is given.
    val screenWidth = screenWidth ?: screenWidthDp ?: ru.valvonex.uikit.compose.screenWidthDp()
    // The focus observer is attached only when a callback exists; otherwise the plain Modifier
    // leaves the chain unchanged.
    val focusModifier = if (onFocus != null || onFocusChanged != null) {
        Modifier.onFocusChangedModifier { focusState ->
            onFocusChanged?.invoke(focusState.isFocused)
            // onFocusChanged receives every change, including loss of focus, while onFocus runs
            // only on gaining it.
            if (focusState.isFocused) onFocus?.invoke(index)
        }
    } else {
        Modifier
    }
    // The requester is fetched on every composition and given the resolved test tag, so the same
    // object goes to combinedClickable below.
    val focusRequesterValue = focusRequester()
    focusRequesterValue.aTestTag = aTestTag
    // This one state object is read by the fill and outline colors, the scale animation, Title,
    // Extra and Switcher, so every part reacts to the same press or focus.
    val touchState = rememberTouchAndFocusState(focusRequester)
    // Most dimensions, colors, typography and vertical alignments below come from this
    // width-dependent set rather than from size.
    val narrow = DsAccountPlank.byWidth(screenWidth)
    // The fill colors come from the style set, while the outline colors come from the
    // width-dependent set. Both use the same per-state durations.
    val fillColor = animateTouchFocusColor(
        state = touchState,
        label = "fillColor",
        transitionSpecByState = narrow.transitionDurationByState,
        byState = style.fillColorByState,
    )
    val outlineColor = animateTouchFocusColor(
        state = touchState,
        label = "outlineColor",
        transitionSpecByState = narrow.transitionDurationByState,
        byState = narrow.outlineColorByState,
    )
    // Modifier order matters here. The focus observer sits before combinedClickable because
    // Compose's onFocusChanged reports focus targets placed after it. The fill and alpha lambdas
    // are remembered per fillColor and narrow, so they are rebuilt only when these change.
    Box(
        modifier = modifier
            .then(focusModifier)
            // Key presses reach the caller's handler and go on to the clickable below.
            .onKeyEvent { event ->
                if (event.type == KeyEventType.KeyDown) onKeyEvent(event.key)
                // Only KeyDown events reach the caller. Every event, including KeyUp, is left
                // unconsumed.
                false
            }
            .combinedClickable(
                needWaitForClick = needWaitForClick,
                focusRequesterValue = focusRequesterValue,
                onClick = onClick,
                onLongClick = onLongClick,
                onTouchStateChangeListener = touchState,
                enabled = enabled,
                focusable = focusable,
                scaleTransitionSpec = ClickAnimation.scaleByTouchState(
                    touchState = touchState,
                    durationByState = narrow.transitionDurationByState,
                    scaleSelector = size.scaleRatioByState,
                )
            )
            .drawBehind(remember(fillColor, narrow) { DrawFill(fillColor, narrow) })
            .conditional(
                condition = enabled,
                ifTrue = remember(narrow) { EnabledAlpha(narrow) },
                ifFalse = remember(narrow) { DisabledAlpha(narrow) },
            )
            .drawOutline(
                color = outlineColor,
                offsetIn = narrow.outlineOffset,
                roundingIn = narrow.outlineRounding,
                thicknessIn = narrow.outlineThickness,
                isNeed = selected,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Only vertical padding is set here. Horizontal spacing comes from each child's own
        // paddings, such as the card's start padLeft and the switcher's end padRight.
        Row(
            modifier = Modifier.padding(
                top = size.padTop,
                bottom = size.padBottom,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Every child is aligned on its own through gravityYToAlignment, so parts in the same
            // row can sit at different heights.
            Avatar(
                narrow = narrow,
                size = size,
                screenWidth = screenWidth,
                profile = avatarProfile,
                modifier = Modifier
                    .align(gravityYToAlignment(narrow.avatarGravityY))
            )
            GraphicPlate(
                narrow = narrow,
                size = size,
                composition = plateComposition,
                plateSize = plateSize,
                plateStyle = plateStyle,
                item = plateItem,
                modifier = Modifier
                    .align(gravityYToAlignment(narrow.graphicPlateGravityY))
            )
            // The card system is passed next to the number, and both reach DsKitBankCardNew even
            // when null.
            BankCard(
                narrow = narrow,
                size = size,
                bank = bank,
                number = bankNumber,
                modifier = Modifier
                    .align(gravityYToAlignment(narrow.bankCardGravityY)),
                cardSystem = bankCardCardSystem,
            )
            // weight(1f) gives the text block all width left after the fixed-size parts, which
            // pushes the switcher, icons and badge to the right end. IntrinsicSize.Min bounds its
            // height by its children's minimum intrinsic height.
            Column(
                modifier = Modifier
                    .align(gravityYToAlignment(narrow.textBlockGravityY))
                    .height(IntrinsicSize.Min)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title line takes the column height left after Extra; the icon, title and
                // badge share the titleGravityY or titleBadgeGravityY alignment within it.
                Row(
                    modifier = Modifier
                        .weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    StatusIcon(
                        narrow = narrow,
                        item = titleIcon,
                        modifier = Modifier
                            .align(gravityYToAlignment(narrow.titleGravityY))
                    )
                    // Title gets the shared touch state so its color follows the plank's press and
                    // focus.
                    Title(
                        narrow = narrow,
                        state = touchState,
                        title = title,
                        modifier = Modifier
                            .align(gravityYToAlignment(narrow.titleGravityY))
                    )
                    TitleBadge(
                        narrow = narrow,
                        style = titleBadgeStyle,
                        text = titleBadgeText,
                        modifier = Modifier
                            .align(gravityYToAlignment(narrow.titleBadgeGravityY))
                    )
                }
                // Extra is placed below the title line and is aligned by the Column's Top
                // arrangement only.
                Extra(
                    narrow = narrow,
                    size = size,
                    state = touchState,
                    text = extra,
                )
            }
            // The switcher appears only when a checked state is given, and it shares the plank's
            // touch state.
            Switcher(
                narrow = narrow,
                size = size,
                touchState = touchState,
                switcherState = switcherState,
                modifier = Modifier
                    .align(gravityYToAlignment(narrow.switcherGravityY)),
            )
            // The container is created only when at least one icon exists, so its start and end
            // paddings do not leave a gap when both are absent.
            if (icon != null || rightIcon != null) {
                Row(
                    modifier = Modifier
                        .align(gravityYToAlignment(narrow.iconsContainerGravityY))
                        .padding(
                            start = narrow.iconsContainerOffsetLeft,
                            end = size.iconsContainerOffsetRight,
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The account icon comes first and carries its own end padding, which
                    // separates it from the navigation icon.
                    AccountIcon(
                        size = size,
                        item = icon,
                    )
                    NavigationIcon(
                        narrow = narrow,
                        item = rightIcon,
                    )
                }
            }
            // The badge is the last child, so it sits after the icons at the row's right end.
            Badge(
                narrow = narrow,
                size = size,
                style = badgeStyle,
                text = badgeText,
                modifier = Modifier
                    .align(gravityYToAlignment(narrow.badgeGravityY))
            )
        }
    }
}

/**
 * Shows the secondary text line under the title. Its color is animated from the shared touch
 * state, and its line limit comes from the size set while its typography, height and top offset
 * come from the width-dependent set.
 */
@Composable
fun Extra(
    narrow: DsAccountPlank.Narrow,
    size: DsAccountPlank.Size.BaseSize,
    state: MutableState<TouchState>,
    text: String?,
) {
    // The color animation is created only when text is present, so a blank extra emits nothing at
    // all.
    if (!text.isNullOrBlank()) {
        val color = animateTouchFocusColor(
            state = state,
            label = "extraColor",
            transitionSpecByState = narrow.transitionDurationByState,
            byState = narrow.extraTextColorByState
        )
        // color.value is read here, so the text recomposes as the animation advances.
        DsKitTextView(
            typo = narrow.extraTypo,
            textColor = color.value,
            aTestTag = "",
            modifier = Modifier
                .padding(
                    top = narrow.extraOffsetTop,
                )
                .height(narrow.extraHeight),
            text = text,
            maxLines = size.extraLineCountMax,
        )
    }
}

/**
 * Draws the graphic plate. The composition, size and style are all required, and a null in any of
 * them skips the plate. The icon item may be null and is passed through as is.
 */
@Composable
fun GraphicPlate(
    narrow: DsAccountPlank.Narrow,
    size: DsAccountPlank.Size.BaseSize,
    composition: DsGraphicPlate.Composition.BaseComposition?,
    plateSize: DsGraphicPlate.Size.BaseSize?,
    plateStyle: DsGraphicPlate.Style.BaseStyle?,
    item: SoleaItem?,
    modifier: Modifier = Modifier,
) {
    if (composition != null && plateSize != null && plateStyle != null) {
        DsKitGraphicPlate(
            compositionIn = composition,
            sizeIn = plateSize,
            styleIn = plateStyle,
            testTag = "",
            modifier = modifier
                .padding(
                    start = size.graphicPlateOffsetLeft,
                    end = narrow.graphicPlateOffsetRight,
                )
                .width(size.graphicPlateWidth)
                .height(size.graphicPlateHeight),
            iconIn = item,
        )
    }
}

/**
 * Draws the right-hand navigation icon at a fixed size from the width-dependent set. It takes no
 * modifier, so its position depends on the container Row's Top alignment.
 */
@Composable
fun NavigationIcon(
    narrow: DsAccountPlank.Narrow,
    item: SoleaItem?,
) {
    if (item != null) {
        // The item is tinted with the width-dependent set's color key before painting, unlike the
        // account and status icons, which draw their items as given.
        val painter = item.withColor(narrow.navigationIconColorKey).rememberSoleaPainter(1f)
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .width(narrow.navigationIconWidth)
                .height(narrow.navigationIconHeight),
        )
    }
}

/**
 * Draws the small icon before the title, at the width-dependent set's size with an end padding
 * that separates it from the title text.
 */
@Composable
fun StatusIcon(
    narrow: DsAccountPlank.Narrow,
    item: SoleaItem?,
    modifier: Modifier = Modifier,
) {
    if (item != null) {
        val painter = item.rememberSoleaPainter(1f)
        Image(
            painter = painter,
            contentDescription = null,
            modifier = modifier
                .padding(end = narrow.statusIconOffsetRight)
                .width(narrow.statusIconWidth)
                .height(narrow.statusIconHeight),
        )
    }
}

/**
 * Shows the switcher with the caller's MutableState as its checked value, so the caller and the
 * switcher read and write the same state. It reuses the plank's touch state, so pressing the row
 * affects the switcher's look.
 */
@Composable
fun Switcher(
    narrow: DsAccountPlank.Narrow,
    size: DsAccountPlank.Size.BaseSize,
    touchState: MutableState<TouchState>,
    switcherState: MutableState<Boolean>?,
    modifier: Modifier = Modifier,
) {
    if (switcherState != null) {
        // offset only moves the drawn switcher by switcherShiftY; its measured size and the row's
        // layout stay unchanged.
        DsKitSwitcher(
            checked = switcherState,
            touchState = touchState,
            testTag = "",
            modifier = modifier
                .padding(
                    end = size.padRight,
                )
                .width(narrow.switcherWidth)
                .height(narrow.switcherHeight)
                .offset(y = narrow.switcherShiftY)
            ,
            size = narrow.switcherSizeData,
            style = narrow.switcherStyleData,
        )
    }
}

/**
 * Draws the title text in the width-dependent set's typography, at a fixed height and with a line
 * limit. A null or blank title emits nothing.
 */
@Composable
fun Title(
    narrow: DsAccountPlank.Narrow,
    state: MutableState<TouchState>,
    title: String?,
    modifier: Modifier = Modifier,
) {
    if (!title.isNullOrBlank()) {
        // The color is animated between the width-dependent set's title colors over the same
        // per-state durations as the plank's fill.
        val color = animateTouchFocusColor(
            state = state,
            label = "titleColor",
            transitionSpecByState = narrow.transitionDurationByState,
            byState = narrow.titleTextColorByState
        )
        DsKitTextView(
            typo = narrow.titleTypo,
            textColor = color.value,
            aTestTag = "",
            modifier = modifier
                .height(narrow.titleHeight),
            text = title,
            maxLines = narrow.titleLineCount,
        )
    }
}

/**
 * Draws the badge beside the title. It uses the width-dependent set's title badge size and a start
 * padding that separates it from the title.
 */
@Composable
fun TitleBadge(
    narrow: DsAccountPlank.Narrow,
    style: DsTextBadge.Style.BaseStyle?,
    text: String?,
    modifier: Modifier = Modifier,
) {
    // The badge needs both a style and a non-blank text, the same rule as the trailing Badge.
    if (style != null && !text.isNullOrBlank()) {
        DsKitTextBadge(
            text = text,
            sizeData = narrow.titleBadgeSizeData,
            styleData = style,
            aTestTag = "",
            modifier = modifier
                .padding(
                    start = narrow.titleBadgeOffsetLeft,
                )
                .height(narrow.titleBadgeHeight),
        )
    }
}
