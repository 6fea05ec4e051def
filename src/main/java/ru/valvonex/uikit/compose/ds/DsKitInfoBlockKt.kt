/*
 * Renders a vertical info block from many optional inputs. It draws at most one top visual, then a
 * badge, title, subtitle, bullet rows, extra texts and a link, and each part appears only when its
 * input is present and non-empty. Many inputs arrive under several alternative names, so the
 * function first collapses each group into one value. It then picks wide or narrow layout metrics
 * from the screen width and reads typography and horizontal gravity from sizeIn and alignIn.
 * Spacing and colours for every section come from that shared metrics object. Three previews
 * render the block for every size and alignment pair, each with a different top visual.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.DsGravity
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsBankCard
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsLink
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.gravityToTextAlignment
import ru.valvonex.uikit.compose.gravityXToAlignment
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The resolved onClick is shared by the avatar and the link. needToLimitNumLines caps the
 * subtitle, bullet texts and extra texts at three lines, but leaves the title unbounded. sizeIn
 * and alignIn default to the first entry of their all maps.
 */
@ExperimentalComposeUiApi
@Composable
fun DsKitInfoBlock(
    testTag: String? = null,
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    badgeText: String? = null,
    badgeSoleaItem: SoleaItem? = null,
    badgeStyle: DsTextBadge.Style.BaseStyle? = null,
    badgeSize: DsTextBadge.Size.BaseSize? = null,
    bullets: Array<Pair<String, String>>? = null,
    texts: Array<String?>? = null,
    linkText: String? = null,
    iconContainerSoleaItem: SoleaItem? = null,
    iconContainerStyle: DsIconContainer.Style.BaseStyle? = null,
    soleaItem: SoleaItem? = null,
    avatar: DsKitAvatarParameters? = null,
    hasScroll: Boolean = true,
    needToLimitNumLines: Boolean = false,
    sizeIn: DsInfoBlock.Size.BaseSize = DsInfoBlock.Size.all.values.first(),
    alignIn: DsInfoBlock.Align.BaseAlign = DsInfoBlock.Align.all.values.first(),
    bankCardBank: DsBankCard.Bank.BaseBank? = null,
    bankCardSystem: String? = null,
    graphicPlateComposition: DsGraphicPlate.Composition.BaseComposition? = null,
    graphicPlateSize: DsGraphicPlate.Size.BaseSize? = null,
    graphicPlateStyle: DsGraphicPlate.Style.BaseStyle? = null,
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
    emptyAspectRatio: Float = 1f,
    // The names below are the ones callers give the parameters above; each, when given, stands
    // for the parameter of its group (the first given wins).
    baseTestTag: String? = null,
    testingName: String? = null,
    tid: String? = null,
    id: String? = null,
    size: DsInfoBlock.Size.BaseSize? = null,
    align: DsInfoBlock.Align.BaseAlign? = null,
    alignment: DsInfoBlock.Align.BaseAlign? = null,
    header: String? = null,
    primaryTitle: String? = null,
    captionBlock: String? = null,
    data: String? = null,
    description: String? = null,
    text: String? = null,
    subTitle: String? = null,
    descriptionText: String? = null,
    infoText: String? = null,
    primaryDescription: String? = null,
    subtext: String? = null,
    badgeTitle: String? = null,
    textBadgeText: String? = null,
    info: String? = null,
    badgeIcon: SoleaItem? = null,
    textBadgeStyle: DsTextBadge.Style.BaseStyle? = null,
    icon: SoleaItem? = null,
    iconItem: SoleaItem? = null,
    iconStyle: DsIconContainer.Style.BaseStyle? = null,
    style: DsIconContainer.Style.BaseStyle? = null,
    used: Array<String?>? = null,
    bottomText: String? = null,
    link: String? = null,
    onLinkClicked: (() -> Unit)? = null,
    iconContainerOpaqueEmptyAspectRatio: Float? = null,
    bankCard: DsBankCard.Bank.BaseBank? = null,
    bankCardPaymentServiceAppearance: DsBankCard.Bank.BaseBank? = null,
    bankCardNumbers: String? = null,
    composition: DsGraphicPlate.Composition.BaseComposition? = null,
) {
    val testTag = testTag ?: baseTestTag ?: testingName ?: tid ?: id ?: ""
    // For size and alignment the alias is checked before the main parameter. A given size
    // overrides sizeIn, and align beats alignment, which beats alignIn.
    val sizeIn = size ?: sizeIn
    val alignIn = align ?: alignment ?: alignIn
    // The main parameter wins here, so title set together with header ignores header. data is
    // still the String parameter at this point and serves as the last title fallback; a local data
    // declared below shadows it with the layout metrics.
    val title = title ?: header ?: primaryTitle ?: captionBlock ?: data
    // Eight candidates are tried in order. text is the String parameter here, not the lambda names
    // used further down.
    val subtitle = subtitle ?: description ?: text ?: subTitle ?: descriptionText ?: infoText ?: primaryDescription
        ?: subtext
    val badgeText = badgeText ?: badgeTitle ?: textBadgeText ?: info
    val badgeSoleaItem = badgeSoleaItem ?: badgeIcon
    val badgeStyle = badgeStyle ?: textBadgeStyle
    val iconContainerSoleaItem = iconContainerSoleaItem ?: icon ?: iconItem
    val iconContainerStyle = iconContainerStyle ?: iconStyle ?: style
    val texts = texts ?: used
    val linkText = linkText ?: bottomText ?: link
    // The alias goes first here too: a non-null onLinkClicked replaces onClick. The result drives
    // both the avatar tap and the link.
    val onClick = onLinkClicked ?: onClick
    // Only the icon container branch reads this ratio. The top image and the bullet icons always
    // pass 1f.
    val emptyAspectRatio = iconContainerOpaqueEmptyAspectRatio ?: emptyAspectRatio
    val bankCardBank = bankCardBank ?: bankCard ?: bankCardPaymentServiceAppearance
    val bankCardSystem = bankCardSystem ?: bankCardNumbers
    val graphicPlateComposition = graphicPlateComposition ?: composition
    val screenWidth = screenWidthDp()
    // A width of 600dp or more selects the wide metrics and 599dp selects narrow. From here on,
    // data is the object that supplies offsets, colours, icon sizes and card widths.
    val data = if (screenWidth >= 600.dp) DsInfoBlock.wide else DsInfoBlock.narrow
    val scrollState = rememberScrollState()
    // The scroll state is remembered even when hasScroll is false. verticalScroll wraps the
    // caller's modifier before the test tag is added.
    val columnModifier = if (hasScroll) {
        modifier.verticalScroll(scrollState)
    } else {
        modifier
    }
    Column(
        modifier = columnModifier.testTag(testTag),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Branches are tried in order and only the first match draws. A soleaItem therefore hides
        // an avatar, icon container, bank card or graphic plate given in the same call. If nothing
        // matches, the block starts with the badge.
        when {
            soleaItem != null -> {
                // The image is a square of data.iconHeight, placed horizontally by
                // alignIn.imageBlockGravityX, and its aspect ratio is fixed at 1f.
                val painter = rememberSoleaPainter(item = soleaItem, emptyAspectRatio = 1f)
                Image(
                    modifier = Modifier
                        .padding(bottom = data.imageBlockOffsetBottom)
                        .size(data.iconHeight)
                        .align(DsGravity.parseAlignmentX(alignIn.imageBlockGravityX)),
                    painter = painter,
                    contentDescription = "top_image",
                    contentScale = ContentScale.Fit,
                )
                // When the painter reports a failure, a 32dp spacer is added below the image slot,
                // which keeps its own size.
                if (painter.isFailed) {
                    // Keep some room for the image when it could not be loaded
                    Spacer(Modifier.height(32.dp))
                }
            }

            // The avatar gets the screen width and its size from data.avatarSizeData. Its tap uses
            // the same callback as the link.
            avatar != null -> {
                DsKitAvatar(
                    screenWidth = screenWidth,
                    parameters = avatar,
                    testTag = "InfoBlock-Avatar",
                    modifier = Modifier
                        .padding(bottom = data.imageBlockOffsetBottom)
                        .align(DsGravity.parseAlignmentX(alignIn.imageBlockGravityX)),
                    avatarSize = data.avatarSizeData,
                    onClick = onClick,
                )
            }

            // This branch is reached only when a container style is set, so an icon item given
            // without a style draws nothing here. Without an item, one is built from the style's
            // iconData and iconColorKey.
            iconContainerStyle != null -> {
                val soleaItem = iconContainerSoleaItem
                    ?: SoleaItem(iconContainerStyle.iconData, iconContainerStyle.iconColorKey)
                DsKitIconContainer(
                    testTag = "",
                    modifier = Modifier
                        .padding(bottom = data.imageBlockOffsetBottom)
                        .align(DsGravity.parseAlignmentX(alignIn.imageBlockGravityX)),
                    soleaItem = soleaItem,
                    styleIn = iconContainerStyle,
                    screenWidth = screenWidth,
                    emptyAspectRatio = emptyAspectRatio,
                )
            }

            // bankCardSystem may still be null and is passed unchanged. The card width comes from
            // the metrics, not from the caller's modifier.
            bankCardBank != null -> {
                DsKitBankCardNew(
                    modifier = Modifier
                        .width(data.bankCardWidth)
                        .padding(bottom = data.imageBlockOffsetBottom)
                        .align(DsGravity.parseAlignmentX(alignIn.imageBlockGravityX)),
                    testTag = "InfoBlok-BankCard",
                    bankIn = bankCardBank,
                    variantIn = data.bankCardVariantData,
                    cardSystemIn = bankCardSystem,
                )
            }

            (graphicPlateComposition != null && graphicPlateSize != null && graphicPlateStyle != null) -> {
                // The plate needs composition, size and style all non-null, and any one missing
                // skips it. Only composition has an alias; graphicPlateSize and graphicPlateStyle
                // must be given under their own names.
                DsKitGraphicPlate(
                    testTag = "",
                    modifier = Modifier
                        .width(data.graphicPlateWidth)
                        .padding(bottom = data.imageBlockOffsetBottom)
                        .align(DsGravity.parseAlignmentX(alignIn.imageBlockGravityX)),
                    compositionIn = graphicPlateComposition,
                    sizeIn = graphicPlateSize,
                    styleIn = graphicPlateStyle,
                )
            }
        }

        // Null and empty badge texts are both skipped. Size falls back in two steps: with no
        // badgeSize and a null sizeIn.textBadgeSizeData, the badge uses Pogok. Style defaults to
        // Dur, and badgeSoleaItem may stay null.
        badgeText
            ?.takeIf { it.isNotEmpty() }
            ?.let { text ->
                val size = badgeSize
                    ?: sizeIn.textBadgeSizeData
                    ?: DsTextBadge.Size.Pogok

                val style = badgeStyle ?: DsTextBadge.Style.Dur

                DsKitTextBadge(
                    modifier = Modifier
                        .padding(bottom = data.textBadgeOffsetBottom)
                        .align(gravityXToAlignment(alignIn.textBadgeGravityX)),
                    testTag = "InfoBlock-Badge",
                    text = text,
                    size = size,
                    style = style,
                    soleaItem = badgeSoleaItem,
                )
            }

        // Title typography falls back to crephusa when the size supplies none. No maxLines is
        // passed, so the title wraps freely whatever needToLimitNumLines says.
        title
            ?.takeIf { it.isNotEmpty() }
            ?.let { text ->
                DsKitTextView(
                    modifier = Modifier.align(gravityXToAlignment(alignIn.titleTextGravityX)),
                    testTag = "InfoBlock-Title",
                    text = text,
                    textTypo = sizeIn.titleTypo ?: DsTypo.crephusa,
                    colorData = data.titleTextColor,
                    textAlign = gravityToTextAlignment(alignIn.titleTextGravityX),
                    includeFontPadding = true,
                )
            }
        // The subtitle's top offset comes from the metrics and is applied after alignment. Its
        // text alignment follows the same gravity as its placement.
        subtitle
            ?.takeIf { it.isNotEmpty() }
            ?.let { text ->
                DsKitTextView(
                    modifier = Modifier
                        .align(gravityXToAlignment(alignIn.subtitleTextGravityX))
                        .padding(top = data.subtitleOffsetTop),
                    testTag = "InfoBlock-Subtitle",
                    text = text,
                    textTypo = sizeIn.subtitleTypo ?: DsTypo.crephusa,
                    colorData = data.subtitleTextColor,
                    textAlign = gravityToTextAlignment(alignIn.subtitleTextGravityX),
                    maxLines = if (needToLimitNumLines) 3 else Int.MAX_VALUE,
                    includeFontPadding = true,
                )
            }

        // Each pair is an icon name and a text. A row is emitted for every pair, even when both
        // parts are empty, so it still adds captionRowOffsetTop. The index goes into the tag, so
        // the second bullet is tagged InfoBlock-BulletText_1.
        bullets?.forEachIndexed { indx, (iconName, bulletText) ->
            Row(
                modifier = Modifier
                    .align(gravityXToAlignment(alignIn.captionListGravityX))
                    .padding(top = data.captionRowOffsetTop),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The icon is drawn only for a non-empty name and takes its colour from
                // data.captionIconColorKey. The key "16" is passed to appendSizeIfNeeded before
                // painting.
                if (iconName.isNotEmpty()) {
                    val item = SoleaItem.iconOf(
                        iconName,
                        data.captionIconColorKey
                    )

                    val painter = rememberSoleaPainter(
                        item = SoleaItem.appendSizeIfNeeded(
                            key = "16", item = item
                        ),
                        emptyAspectRatio = 1f,
                    )
                    // Inside the row, the icon is placed vertically by captionIconGravityY and
                    // sized by captionIconWidth and captionIconHeight. captionIconOffsetRight sets
                    // the gap before the text.
                    Image(
                        modifier = Modifier
                            .padding(end = data.captionIconOffsetRight)
                            .align(gravityYToAlignment(data.captionIconGravityY))
                            .width(data.captionIconWidth)
                            .height(data.captionIconHeight),
                        painter = painter,
                        contentDescription = null,
                    )
                }
                // An empty text with a non-empty icon name leaves a row holding only the icon.
                if (bulletText.isNotEmpty()) {
                    // Bullet text falls back to amphiris typography, whereas the other texts fall
                    // back to crephusa. It sets no alignment of its own; the row's gravity places
                    // it.
                    DsKitTextView(
                        testTag = "InfoBlock-BulletText_" + indx,
                        text = bulletText,
                        textTypo = sizeIn.captionTypo ?: DsTypo.amphiris,
                        colorData = data.captionTextColor,
                        maxLines = if (needToLimitNumLines) 3 else Int.MAX_VALUE,
                        includeFontPadding = true,
                    )
                }
            }
        }

        // Null and empty entries are skipped and leave no space behind.
        texts?.forEach { text ->
            text
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    // The spacer and the top padding both use captionListPadTop, so the gap above
                    // each text is twice that value: 8dp gives 16dp, plus captionListPadBottom
                    // below. Every text shares the tag InfoBlock-Text.
                    Spacer(Modifier.height(data.captionListPadTop))
                    DsKitTextView(
                        modifier = Modifier
                            .padding(
                                top = data.captionListPadTop,
                                bottom = data.captionListPadBottom,
                            )
                            .align(gravityXToAlignment(alignIn.captionListGravityX)),
                        testTag = "InfoBlock-Text",
                        text = it,
                        textTypo = sizeIn.captionTypo ?: DsTypo.crephusa,
                        colorData = data.captionTextColor,
                        maxLines = if (needToLimitNumLines) 3 else Int.MAX_VALUE,
                        includeFontPadding = true,
                    )
                }
        }

        // The link size is fixed to Ibol, while its style and colour come from the metrics. The
        // focus requester provider given to the block reaches only this link, and clicks go to the
        // resolved onClick.
        linkText
            ?.takeIf { it.isNotEmpty() }
            ?.let { text ->

                DsKitLink(
                    modifier = Modifier
                        .padding(top = data.linkOffsetTop)
                        .align(gravityXToAlignment(alignIn.linkGravityX)),
                    testTag = "InfoBlock-LinkText",
                    text = text,
                    typo = sizeIn.linkTypo ?: DsTypo.crephusa,
                    onClick = onClick,
                    size = DsLink.Size.Ibol,
                    style = data.linkStyleData,
                    // The link's underline comes from its style; DsKitLink takes no flag for it.
                    textColor = data.linkTextColor,
                    enabled = true,
                    focusable = true,
                    focusRequesterProvider = focusRequester,
                )
            }
    }
}

/**
 * Builds a grid with one row per size and one block per alignment in each row. A soleaItem is
 * given, so the top visual is always the image branch.
 */
@ExperimentalComposeUiApi
@Preview
@Composable
fun DsKitInfoBlockPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DsInfoBlock.Size.all.forEach { (_, size) ->
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                DsInfoBlock.Align.all.forEach { (_, align) ->
                    DsKitInfoBlock(
                        modifier = Modifier.padding(8.dp),
                        testTag = "",
                        title = "Title",
                        subtitle = "Subtitle",
                        badgeText = "badge text",
                        bullets = arrayOf(
                            "success" to "bullet text 1",
                            "success" to "bullet text 2",
                        ),
                        texts = arrayOf(
                            "text 1",
                            "text 2",
                        ),
                        linkText = "link text",
                        soleaItem = SoleaItem(
                            item = SoleaTypedItem.success_16,
                            color = SoleaColors.bypass,
                        ),
                        sizeIn = size,
                        alignIn = align,
                    )
                }
            }
        }
    }
}

/**
 * Same grid, but with no soleaItem, avatar or container style, so the bank card branch draws the
 * top visual with a mastercard system string.
 */
@ExperimentalComposeUiApi
@Preview
@Composable
fun DsKitInfoBlockBankCardPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DsInfoBlock.Size.all.forEach { (_, size) ->
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                DsInfoBlock.Align.all.forEach { (_, align) ->
                    DsKitInfoBlock(
                        modifier = Modifier.padding(8.dp),
                        testTag = "",
                        title = "Title",
                        subtitle = "Subtitle",
                        badgeText = "badge text",
                        bullets = arrayOf(
                            "success" to "bullet text 1",
                            "success" to "bullet text 2",
                        ),
                        texts = arrayOf(
                            "text 1",
                            "text 2",
                        ),
                        linkText = "link text",
                        sizeIn = size,
                        alignIn = align,
                        bankCardBank = DsBankCard.Bank.Sberbank,
                        bankCardSystem = "mastercard",
                    )
                }
            }
        }
    }
}

/**
 * Same grid with all three graphic plate inputs set and no earlier branch input, so the plate is
 * the top visual.
 */
@ExperimentalComposeUiApi
@Preview
@Composable
fun DsKitInfoBlockGraphicPlatePreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DsInfoBlock.Size.all.forEach { (_, size) ->
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                DsInfoBlock.Align.all.forEach { (_, align) ->
                    DsKitInfoBlock(
                        modifier = Modifier.padding(8.dp),
                        testTag = "",
                        title = "Title",
                        subtitle = "Subtitle",
                        badgeText = "badge text",
                        bullets = arrayOf(
                            "success" to "bullet text 1",
                            "success" to "bullet text 2",
                        ),
                        texts = arrayOf(
                            "text 1",
                            "text 2",
                        ),
                        linkText = "link text",
                        sizeIn = size,
                        alignIn = align,
                        graphicPlateComposition = DsGraphicPlate.Composition.Sbp,
                        graphicPlateSize = DsGraphicPlate.Size.Oplia,
                        graphicPlateStyle = DsGraphicPlate.Style.Kairat,
                    )
                }
            }
        }
    }
}
