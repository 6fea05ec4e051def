/*
 * Renders a chat message card as a Compose Row with an optional left icon, a content column of
 * optional sections stacked top to bottom, and at most one right-side control. The entry
 * composable picks a DsChatMessage size set by screen width. It passes that set, the style and the
 * line-limit settings down to every section. Almost every section draws nothing when its input is
 * null, blank or empty, so the card shrinks to whatever was supplied. Focus requesters come from
 * the params when given, and are otherwise remembered locally.
 */
package ru.valvonex.uikit.compose.ds.chatmessage

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsChatMessage
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.drawStrikeout
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.counter.DsKitCounter
import ru.valvonex.uikit.compose.ds.DsKitAvatar
import ru.valvonex.uikit.compose.ds.DsKitAvatarParameters
import ru.valvonex.uikit.compose.ds.DsKitAvatarSettings
import ru.valvonex.uikit.compose.ds.DsKitBankCardNew
import ru.valvonex.uikit.compose.ds.DsKitIconedText
import ru.valvonex.uikit.compose.ds.DsKitSwitcher
import ru.valvonex.uikit.compose.ds.DsKitTextBadge
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The title parameter is used only as the row's test tag. The text shown as a title is title_, and
 * it is drawn only when avatarBlock is null. customFillColor is read only when style is
 * DsChatMessage.Style.Custom; for any other style it is ignored. The content column uses
 * weight(1f, fill = false), so it gets the width left after the left and right slots but may be
 * narrower than that.
 */
@Composable
fun DsKitChatMessage(
    style: DsChatMessage.Style.BaseStyle,
    origin: DsChatMessage.Origin.BaseOrigin,
    blocks: DsChatMessage.TruncateTextBlocks.BaseTruncateTextBlocks,
    title: String,
    modifier: Modifier = Modifier,
    //fill color for the custom style
    customFillColor: Color = Color.Transparent,
    //left side section
    leftIcon: SoleaItem? = null,
    needLeftIcon: Boolean = true,
    //title
    title_: String? = null,
    //title tail
    title_tail: String? = null,
    //subtitle
    subtitle_strikeout: String? = null,
    subtitle_main: String? = null,
    //bank card
    bankCard: ChatMessageBankCardParams? = null,
    notice: ChatMessageNoticeParams? = null,
    //extra items
    extraItems: ImmutableArray<String> = ImmutableArray<String>(),
    //link items
    linkItems: ImmutableArray<ChatMessageIconedTextParams> = ImmutableArray<ChatMessageIconedTextParams>(),
    //text badge
    textBadge: ChatMessageTextBadgeParams? = null,
    //avatar block
    avatarBlock: ChatMessageAvatarBlockParams? = null,
    //security system block
    securitySystemMarks: SecuritySystemBlockParams? = null,
    //right side section
    rightIcon: SoleaItem? = null,
    needRightCounter: Boolean = false,
    rightSwitcher: ChatMessageSwitcherParams? = null
) {
    // The value named narrow holds either set. A screen width of exactly 600dp or more selects
    // DsChatMessage.wide, and 599dp selects DsChatMessage.narrow. Every section reads its sizes,
    // offsets and typography from this one value.
    val narrow =
        if (screenWidthDp() >= 600.dp)
            DsChatMessage.wide
        else
            DsChatMessage.narrow

    // выбор заливки
    val fillColor = if (style is DsChatMessage.Style.Custom) customFillColor else style.fillColor

    // The background is applied before the padding, so the rounded fill covers the padded area.
    // RoundedCornerShape takes topStart, topEnd, bottomEnd, bottomStart, so origin's left and
    // right corners map to start and end and swap places in right-to-left layouts.
    Row(
        modifier = modifier
            .background(
                fillColor,
                RoundedCornerShape(
                    origin.roundingTopLeft,
                    origin.roundingTopRight,
                    origin.roundingBottomRight,
                    origin.roundingBottomLeft
                )
            )
            .padding(
                horizontal = narrow.padX,
                vertical = narrow.padY,
            )
            .testTag(title),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        //region LeftIcon
        LeftIcon(
            icon = leftIcon,
            inflate = needLeftIcon,
            narrow = narrow
        )
        //endregion
        //region ContentArea
        Column (
            modifier = Modifier.weight(1f, fill = false)
        ) {
            // When an avatar block is present, the avatar row takes the title's place at the top
            // of the column.
            if (avatarBlock == null) {
                Title(
                    narrow = narrow,
                    style = style,
                    blocks = blocks,
                    text = title_
                )
            }
            // The title tail ignores avatarBlock and is drawn whenever its text is non-blank.
            TitleTail(
                narrow = narrow,
                style = style,
                blocks = blocks,
                text = title_tail,
            )
            // Unlike the other sections, Subtitle always emits its padded Column. Even with both
            // texts blank, it adds subtitleOffsetTop of empty height.
            Subtitle(
                narrow = narrow,
                style = style,
                blocks = blocks,
                text_strikeout = subtitle_strikeout,
                text_main = subtitle_main
            )
            // From here on, each section is drawn only when its params are non-null or its list is
            // non-empty, and each adds its own top offset.
            BankCard(
                narrow = narrow,
                params = bankCard
            )
            Notice(
                params = notice,
                narrow = narrow,
                blocks = blocks
            )
            Extra(
                narrow = narrow,
                style = style,
                items = extraItems
            )
            Link(
                narrow = narrow,
                linkItems = linkItems
            )
            TextBadge(
                narrow = narrow,
                params = textBadge
            )
            AvatarBlock(
                narrow = narrow,
                params = avatarBlock
            )
            SecuritySystemBlock(
                narrow = narrow,
                params = securitySystemMarks
            )
        }
        //endregion
        //region RightContent
        RightBlock(
            rightIcon = rightIcon,
            rightCounter = needRightCounter,
            rightSwitcher = rightSwitcher,
            narrow = narrow
        )
        //endregion
    }
}

/**
 * The slot is leftIconSpaceX wide. The end offset is taken out of that width, and size() is
 * limited by what remains. So an icon larger than spaceX minus the offset is shrunk to fit. The
 * same 1f is passed here where the security logos pass their aspect ratios.
 */
@Composable
fun LeftIcon(
    icon: SoleaItem?,
    inflate: Boolean,
    narrow: DsChatMessage.Narrow,
    modifier: Modifier = Modifier
) {
    if (icon != null && inflate) {
        Image(
            painter = rememberSoleaPainter(icon, 1f),
            contentDescription = null,
            modifier = modifier
                .width(narrow.leftIconSpaceX)
                .padding(
                    end = narrow.leftIconOffsetRight,

                )
                .size(narrow.leftIconSize)
        )
    }
}

/**
 * Only one right-side control is shown, chosen in the order icon, counter, switcher. For example,
 * a rightIcon together with a rightSwitcher shows only the icon. With none of them set, the row
 * has no right slot.
 */
@Composable
fun RightBlock(
    rightIcon: SoleaItem?,
    rightCounter: Boolean,
    rightSwitcher: ChatMessageSwitcherParams?,
    narrow: DsChatMessage.Narrow
) {
    when {
        rightIcon != null -> RightIcon(rightIcon, narrow)
        rightCounter -> Counter(narrow)
        rightSwitcher != null -> Switcher(narrow, rightSwitcher)
    }
}

/**
 * Mirrors LeftIcon: a fixed rightIconSpaceX slot, with the start offset taken out of it and the
 * icon sized within the rest.
 */
@Composable
fun RightIcon(
    icon: SoleaItem,
    narrow: DsChatMessage.Narrow,
    modifier: Modifier = Modifier
) {
    Image(
        painter = rememberSoleaPainter(icon, 1f),
        contentDescription = null,
        modifier = modifier
            .width(narrow.rightIconSpaceX)
            .padding(
                start = narrow.rightIconOffsetLeft,

                )
            .size(narrow.rightIconSize)
    )
}

/**
 * The counter gets only a modifier, laid out with the same slot, offset and size pattern as the
 * icons.
 */
@Composable
fun Counter(
    narrow: DsChatMessage.Narrow,
    modifier: Modifier = Modifier
) {
    DsKitCounter(
        modifier = modifier
            .width(narrow.counterSpaceX)
            .padding(
                start = narrow.counterOffsetLeft,

                )
            .size(narrow.counterSize)
    )
}

/**
 * The switcher holds no checked state of its own. It shows params.checked and forwards clicks to
 * params.onClick, so the caller must update checked for the switch to move.
 */
@Composable
fun Switcher(
    narrow: DsChatMessage.Narrow,
    params: ChatMessageSwitcherParams,
    modifier: Modifier = Modifier
) {
    // The requester here is a lambda. The raw lambda goes to the touch and focus state, while its
    // invoked result goes to combinedClickable, so both refer to the same requester.
    val switcherFocusRequester = params.focusRequester ?: rememberFocusRequesterLambda()
    val focusState = rememberTouchAndFocusState(switcherFocusRequester)
    DsKitSwitcher(
        checked = params.checked,
        touchState = focusState,
        testTag = "",
        modifier = modifier
            .padding(
                start = narrow.switcherOffsetLeft,

                )
            .combinedClickable(
                state = focusState,
                requester = switcherFocusRequester(),
                onClick = params.onClick
            ),
        size = narrow.switcherSizeData,
        style = narrow.switcherStyleData
    )
}

/**
 * A null or blank text draws nothing. singleLine is switched on only when the line limit is
 * exactly 1. For example, a titleLineCount of 2 allows wrapping up to two lines.
 */
@Composable
fun Title(
    narrow: DsChatMessage.Narrow,
    style: DsChatMessage.Style.BaseStyle,
    blocks: DsChatMessage.TruncateTextBlocks.BaseTruncateTextBlocks,
    text: String?,
    modifier: Modifier = Modifier
) {
    if (!text.isNullOrBlank()) {
        DsKitTextView(
            typo = narrow.titleTypo,
            color = style.titleColor,
            testTag = "",
            text = text,
            lineCountMax = blocks.titleLineCount,
            singleLine = blocks.titleLineCount == 1,
            modifier = modifier
        )
    }
}

/**
 * Same rules as Title, with titleTail typography, colour and line count, plus a top offset from
 * the title.
 */
@Composable
fun TitleTail(
    narrow: DsChatMessage.Narrow,
    style: DsChatMessage.Style.BaseStyle,
    blocks: DsChatMessage.TruncateTextBlocks.BaseTruncateTextBlocks,
    text: String?,
    modifier: Modifier = Modifier
) {
    if (!text.isNullOrBlank()) {
        DsKitTextView(
            typo = narrow.titleTailTypo,
            color = style.titleTailColor,
            testTag = "",
            text = text,
            lineCountMax = blocks.titleTailLineCount,
            singleLine = blocks.titleTailLineCount == 1,
            modifier = modifier
                .padding(
                    top = narrow.titleTailOffsetTop
                ),
        )
    }
}

@Composable
fun Subtitle(
    narrow: DsChatMessage.Narrow,
    style: DsChatMessage.Style.BaseStyle,
    blocks: DsChatMessage.TruncateTextBlocks.BaseTruncateTextBlocks,
    text_strikeout: String?,
    text_main: String?,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .padding(
                top = narrow.subtitleOffsetTop
            ),
    ) {
        //перечеркнутая часть
        if (!text_strikeout.isNullOrBlank()) {
            // The struck-out text has no line limit. Its strike line takes its colour from the
            // style and its offsets and thickness from the size set. The bottom padding separates
            // it from the main text below.
            DsKitTextView(
                typo = narrow.subtitleStrikeoutTypo,
                color = style.subtitleStrikeoutTextColor,
                testTag = "",
                text = text_strikeout,
                modifier = Modifier
                    .padding(bottom = narrow.subtitleStrikeoutOffsetBottom)
                    .drawStrikeout(
                        color = style.subtitleStrikeoutLineColor,
                        startOffset = narrow.subtitleStrikeoutLineOffsetLeft,
                        endOffset = narrow.subtitleStrikeoutLineOffsetRight,
                        topOffset = narrow.subtitleStrikeoutLineOffsetTop,
                        thickness = narrow.subtitleStrikeoutLineThickness,
                    )
            )
        }
        //неперечеркнутая часть
        if (!text_main.isNullOrBlank()) {
            // Only the main subtitle text is limited by subtitleMainLineCount.
            DsKitTextView(
                typo = narrow.subtitleMainTypo,
                color = style.subtitleMainTextColor,
                testTag = "",
                text = text_main,
                lineCountMax = blocks.subtitleMainLineCount,
                singleLine = blocks.subtitleMainLineCount == 1
            )
        }
    }
}

@Composable
fun BankCard(
    narrow: DsChatMessage.Narrow,
    params: ChatMessageBankCardParams?,
    modifier: Modifier = Modifier
) {
    // The card is given a fixed width and height from the size set after its top offset.
    // isHeightFirst, state, number, expiry date and card system all come straight from params.
    params?.let {
        // The bank card variant depends on the wide or narrow set, not on the style.
        val bkv = narrow.bankCardVariant
        val mod = modifier
            .padding(
                top = narrow.bankCardOffsetTop
            )
            .size(
                narrow.bankCardWidth,
                narrow.bankCardHeight
            )
        DsKitBankCardNew(
            bankIn = params.bankCardCommon,
            variantIn = bkv,
            testTag = "",
            modifier = mod,
            isHeightFirst = params.isHeightFirst,
            cardState = params.bankCardState,
            cardNumberIn = params.bankCardNumber,
            expiryDate = params.bankCardExpiryDate,
            cardSystemIn = params.bankCardCardSystem
        )
    }
}

@Composable
fun Notice(
    params: ChatMessageNoticeParams?,
    narrow: DsChatMessage.Narrow,
    blocks: DsChatMessage.TruncateTextBlocks.BaseTruncateTextBlocks,
    modifier: Modifier = Modifier
) {
    params?.let {
        // The notice colour comes from the params' noticeColor, not from the style. Its line limit
        // follows the same rule of 1 meaning single line.
        DsKitTextView(
            typo = narrow.noticeTypo,
            color = it.noticeColor.color,
            testTag = "",
            text = it.notice,
            modifier = modifier
                .padding(
                    top = narrow.noticeOffsetTop
                ),
            lineCountMax = blocks.noticeLineCount,
            singleLine = blocks.noticeLineCount == 1
        )
    }
}

@Composable
fun Extra(
    narrow: DsChatMessage.Narrow,
    style: DsChatMessage.Style.BaseStyle,
    items: ImmutableArray<String>, // strings here
    modifier: Modifier = Modifier
) {
    // An empty list draws nothing, including the top offset.
    if (items.size != 0) {
        // The top offset is read from DsChatMessage.Size.Udon rather than from the chosen set, so
        // it is the same on wide and narrow screens. spacedBy places extraItemGapY only between
        // items. For example, three items get two gaps.
        Column(
            modifier = modifier
                .padding(
                    top = DsChatMessage.Size.Udon.extraOffsetTop,
                ),
            verticalArrangement = Arrangement.spacedBy(narrow.extraItemGapY),
            horizontalAlignment = Alignment.Start
        ) {
            // Items are drawn in array order with no line limit, all in one typography and colour.
            items.array.forEach {
                DsKitTextView(
                    typo = narrow.extraItemTypo,
                    color = style.extraItemTextColor,
                    testTag = "",
                    text = it
                )
            }
        }
    }
}

@Composable
fun Link(
    narrow: DsChatMessage.Narrow,
    linkItems: ImmutableArray<ChatMessageIconedTextParams>,
    modifier: Modifier = Modifier
) {
    // An empty list draws nothing. Otherwise the links stack with linkBlockItemGapY between them.
    if (linkItems.size != 0) {
        Column(
            modifier = modifier
                .padding(
                    top = narrow.linkBlockOffsetTop,
                ),
            verticalArrangement = Arrangement.spacedBy(narrow.linkBlockItemGapY),
            horizontalAlignment = Alignment.Start
        ) {

            linkItems.array.forEach {
                // Each link uses its own requester when supplied. Otherwise it gets one remembered
                // at its position in this loop.
                val itemRequester = it.focusRequester ?: rememberFocusRequester()
                DsKitIconedText(
                    title = it.title,
                    soleaItem = it.soleaItem,
                    testTag = "",
                    extra = it.extra,
                    sizeIn = narrow.linkBlockItemSizeData,
                    styleIn = narrow.linkBlockItemStyleData,
                    onClick = it.onClick,
                    focusRequester = itemRequester
                )
            }
        }
    }
}

@Composable
fun TextBadge(
    narrow: DsChatMessage.Narrow,
    params: ChatMessageTextBadgeParams?,
    modifier: Modifier = Modifier
) {
    // The badge text and optional icon come from params. Size and style data come from the size
    // set.
    params?.let {
        DsKitTextBadge(
            badgeText = it.badgeText,
            badgeSizeIn = narrow.textBadgeSizeData,
            badgeStyleIn = narrow.textBadgeStyleData,
            testTag = "",
            modifier = modifier
                .padding(top = narrow.textBadgeOffsetTop),
            soleaItem = it.soleaItem
        )
    }
}

@Composable
fun AvatarBlock(
    narrow: DsChatMessage.Narrow,
    params: ChatMessageAvatarBlockParams?,
    modifier: Modifier = Modifier
) {
    // The row is capped at avatarBlockHeightMax. The avatar and the caption are each aligned
    // vertically by their own gravity value, converted with gravityYToAlignment.
    params?.let { p ->
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = modifier
                .heightIn(max = narrow.avatarBlockHeightMax),
        ) {
            // The avatar focus requester comes from params when given, and is otherwise remembered
            // locally.
            val avatarFocusRequester = p.avatarFocusRequester ?: rememberFocusRequester()
            // The avatar receives the screen width again, separately from the wide or narrow
            // choice above, and its rounding comes from the size set.
            DsKitAvatar(
                screenWidth = screenWidthDp(),
                parameters = DsKitAvatarParameters(
                    profile = p.avatarProfile,
                    settings = DsKitAvatarSettings(
                        isFullyRounded = narrow.avatarIsFullyRounded
                    )
                ),
                testTag = "",
                modifier = Modifier
                    .size(narrow.avatarWidth, narrow.avatarHeight)
                    .align(gravityYToAlignment(narrow.avatarGravityY)),
                avatarSize = narrow.avatarSizeData,
                onClick = p.onAvatarClick,
                focusRequester = avatarFocusRequester
            )

            // The caption is optional. Its line limit comes from the size set, not from the
            // truncation blocks, and its height is also capped.
            if (!p.avatarCaption.isNullOrBlank()) {
                DsKitTextView(
                    typo = narrow.avatarCaptionTypo,
                    color = narrow.avatarCaptionTextColor,
                    testTag = "",
                    text = p.avatarCaption,
                    lineCountMax = narrow.avatarCaptionLineCountMax,
                    modifier = Modifier
                        .padding(
                            start = narrow.avatarCaptionOffsetLeft
                        )
                        .heightIn(max = narrow.avatarCaptionHeightMax)
                        .align(gravityYToAlignment(narrow.avatarCaptionGravityY))
                )
            }
        }
    }
}

@Composable
fun SecuritySystemBlock(
    narrow: DsChatMessage.Narrow,
    params: SecuritySystemBlockParams?,
    modifier: Modifier = Modifier
) {
    // When params are set, all three logos are drawn in the fixed order Visa, Mastercard, Mir,
    // separated by securitySystemsLogoGapX.
    params?.let {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(narrow.securitySystemsLogoGapX),
            modifier = modifier
                .padding(top = narrow.securitySystemsBlockOffsetTop),
        ) {
            // Each logo is recoloured with the same colour key and drawn at a shared height, with
            // its own ratio value from the size set.
            Image(
                painter = rememberSoleaPainter(
                    it.visaLogo.withColor(narrow.securitySystemsLogoColorKey),
                    narrow.securitySystemsLogoVisaAspectRatio
                ),
                contentDescription = null,
                modifier = Modifier.height(narrow.securitySystemsLogoHeight)
            )
            Image(
                painter = rememberSoleaPainter(
                    it.mastercardLogo.withColor(narrow.securitySystemsLogoColorKey),
                    narrow.securitySystemsLogoMastercardAspectRatio
                ),
                contentDescription = null,
                modifier = Modifier.height(narrow.securitySystemsLogoHeight)
            )
            Image(
                painter = rememberSoleaPainter(
                    it.mirLogo.withColor(narrow.securitySystemsLogoColorKey),
                    narrow.securitySystemsLogoMirAspectRatio
                ),
                contentDescription = null,
                modifier = Modifier.height(narrow.securitySystemsLogoHeight)
            )
        }
    }
}
