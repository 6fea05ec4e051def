/*
 * Draws the content block of a navigation bar in Compose. The entry composable picks the narrow or
 * wide layout values by screen width, builds a full-width ConstraintLayout and hands off to one of
 * four block renderers, chosen by the info block's runtime type. Each renderer places its child
 * with paddingByGravity from layout or composition values and looks up design-system entries,
 * falling back to the first entry. It then calls a DsKit component, passing a string made of text
 * plus a suffix for that block.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsSliderIndicator
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.uikit.compose.ds.personinfoblock.DsKitPersonInfoBlock
import ru.valvonex.uikit.compose.paddingByGravity
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.screenWidthDp

@Composable
public fun DsKitNavbarControlBlock(
    style: DsNavbarControlBlock.Style.BaseStyle,
    composition: DsNavbarControlBlock.Composition.BaseComposition,
    text: String,
    modifier: Modifier = Modifier,
    darkStyleConstant: Boolean = false,
    buttonLeft: NavBarControlBlockButtonSettings? = null,
    buttonRight: NavBarControlBlockButtonSettings? = null,
    infoBlock: NavBarControlBlockInfoBlock? = null,
    alpha: Float = 1f,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val width = screenWidthDp()
    // Screens of 600dp and wider use the wide layout values
    val layout: DsNavbarControlBlock.Narrow =
        if (width >= 600.dp) DsNavbarControlBlock.wide else DsNavbarControlBlock.narrow
    // The minimum height keeps the bar composition.heightMin tall even when no block is drawn. The
    // root tag is the raw text, so two bars with equal text share a tag.
    val resolvedModifier = modifier
        .fillMaxWidth()
        .heightIn(min = composition.heightMin)
        .testTag(text)

    ConstraintLayout(resolvedModifier) {
        // Only one info block is drawn, picked by its runtime type. A null infoBlock, or one of
        // any other type, leaves the bar with only its minimum height and no content.
        // The info block is drawn at the navbar's alpha (0 while the navbar's rows below show their
        // own header, 1 once they are scrolled away).
        val infoModifier = Modifier.graphicsLayer { this.alpha = alpha }
        when (infoBlock) {
            is NavbarHeaderBlock -> HeaderBlock(layout, composition, infoBlock, text, infoModifier)
            is NavbarPersonInfoBlock -> PersonInfoBlock(layout, infoBlock, text, infoModifier)
            is NavbarSliderIndicatorBlock -> SliderIndicatorBlock(layout, infoBlock, text, width, infoModifier)
            is NavbarBadgeBlock -> TextBadgeBlock(layout, infoBlock, text, infoModifier)
            else -> {}
        }
    }
}

@Composable
fun HeaderBlock(
    layout: DsNavbarControlBlock.Narrow,
    composition: DsNavbarControlBlock.Composition.BaseComposition,
    block: NavbarHeaderBlock,
    text: String,
    modifier: Modifier = Modifier,
) {
    // Null composition values fall back to the first entry of each map's values. An empty map
    // would make first() throw NoSuchElementException.
    val headerSize = composition.headerSizeData ?: DsHeader.Size.all.values.first()
    val headerTextAlignMode = composition.headerTextAlignModeData ?: DsHeader.TextAlignMode.all.values.first()
    // The top padding is applied inside the gravity padding, so the two add up. For example, an
    // 8dp gravity offset at the top plus a 4dp headerOffsetTop gives 12dp.
    val resolvedModifier = modifier
        .paddingByGravity(
            layout.headerOffsetX,
            layout.headerOffsetY,
            composition.headerGravityX,
            layout.headerGravityY,
        )
        .padding(top = composition.headerOffsetTop)

    DsKitHeader(
        headerSize,
        layout.headerStyleData,
        layout.headerTextTruncateModeData,
        headerTextAlignMode,
        text + "_header_block",
        resolvedModifier,
        block.title,
        block.subtitle,
        block.hasSubtitle,
    )
}

@Composable
fun PersonInfoBlock(
    layout: DsNavbarControlBlock.Narrow,
    block: NavbarPersonInfoBlock,
    text: String,
    modifier: Modifier = Modifier,
) {
    val resolvedModifier = modifier.paddingByGravity(
        layout.personInfoBlockOffsetX,
        layout.personInfoBlockOffsetY,
        layout.personInfoBlockGravityX,
        layout.personInfoBlockGravityY,
    )
    // A focus requester from the caller is used when given, so the caller can move focus into the
    // block. Otherwise a locally remembered one is used.
    val focusRequester = block.focusRequester ?: rememberFocusRequesterLambda()

    DsKitPersonInfoBlock(
        layout.personInfoBlockTypeData,
        text + "_person_info_block",
        resolvedModifier,
        block.posterImageUrl,
        block.avatarSettings,
        block.headerTitle,
        block.headerSubTitle,
        focusRequester,
    )
}

@Composable
fun SliderIndicatorBlock(
    layout: DsNavbarControlBlock.Narrow,
    block: NavbarSliderIndicatorBlock,
    text: String,
    maxWidth: Dp,
    modifier: Modifier = Modifier,
) {
    // Keys are looked up in the maps by layout key. A missing or unknown key silently yields the
    // first item mode or variant.
    val itemMode = DsSliderIndicator.ItemMode.all[layout.sliderIndicatorItemModeKey]
        ?: DsSliderIndicator.ItemMode.all.values.first()
    val variant = DsSliderIndicator.Variant.all[layout.sliderIndicatorVariantKey]
        ?: DsSliderIndicator.Variant.all.values.first()
    // A caller-supplied LazyListState lets the caller read or drive the indicator's scroll.
    // Without one, rememberLazyListState keeps the position across recompositions, but only inside
    // this block.
    val state = block.state ?: rememberLazyListState()

    // The slider gets no gravity padding, unlike the other blocks. Its maxWidth is the full screen
    // width passed down from the navbar.
    DsKitSliderIndicator(
        itemMode,
        variant,
        block.items,
        text + "_slider_indicator_block",
        modifier,
        block.progress,
        maxWidth,
        state,
    )
}

@Composable
fun TextBadgeBlock(
    layout: DsNavbarControlBlock.Narrow,
    block: NavbarBadgeBlock,
    text: String,
    modifier: Modifier = Modifier,
) {
    // Missing badge keys fall back to the first size and style entries; sizes are found by their
    // object's name.
    val size = DsTextBadge.Size.all.firstOrNull { it.javaClass.simpleName.equals(layout.badgeSizeKey, ignoreCase = true) }
        ?: DsTextBadge.Size.all.first()
    // The style is found by map key, unlike the size above, which is matched by class name. An
    // absent key gives the first style.
    val style = DsTextBadge.Style.all[layout.badgeStyleKey] ?: DsTextBadge.Style.all.values.first()
    val resolvedModifier = modifier.paddingByGravity(
        layout.badgeOffsetX,
        layout.badgeOffsetY,
        layout.badgeGravityX,
        layout.badgeGravityY,
    )

    // The shadow flag comes from the layout values, so narrow and wide screens may differ. The
    // text and icon come from the block.
    DsKitTextBadge(
        block.badgeText,
        size,
        style,
        text + "_badge_block",
        resolvedModifier,
        isShadowEnabled = layout.badgeIsShadowEnabled,
        icon = block.icon,
    )
}
