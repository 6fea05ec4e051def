/*
 * Renders a tab strip from an array of item data, laid out as a vertical column or a horizontal
 * row depending on the variation, with a gutter drawn behind the items. DsKitTabsV2 picks the
 * layout and wraps each item's click and focus callbacks so they report the item's array position.
 * Item resolves the per-item style and variation data and hands everything to DsKitTabsItemV2. The
 * same MutableIntState selectedIndex is passed unchanged to every item.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag

import ru.valvonex.dskt.generated.organism.DsTabs

@Composable
fun DsKitTabsV2(
	style: DsTabs.Style.BaseStyle,
	variation: DsTabs.Variation.BaseVariation,
	selectedIndex: MutableIntState,
	items: Array<TabsItemDataV2>,
	modifier: Modifier = Modifier,
	testTag: String = "",
	onClick: (Int) -> Unit = {},
	onFocus: (Int) -> Unit = {},
) {
	Box(
		modifier = modifier.testTag(testTag),
		contentAlignment = Alignment.TopStart,
	) {
		// A null isVertical falls into the horizontal branch.
		if (variation.isVertical == true) {
			// Emitted before the column, so the Box draws the gutter underneath the items.
			VerticalGutter(style, variation)

			Column(
				verticalArrangement = Arrangement.spacedBy(variation.itemGap),
				horizontalAlignment = Alignment.Start,
			) {
				// Each wrapper ignores the Int the item passes back and reports i, the position in
				// items. For the third entry, onClick receives 2 whatever that entry's data.index
				// is.
				items.forEachIndexed { i, it ->
					Item(style, variation, it, testTag, selectedIndex,
						onClick = { onClick(i) },
						onFocus = { onFocus(i) },
					)
				}
			}
		} else {
			// Aligned to the Box's bottom edge, so in the row layout the gutter runs along the
			// tabs' lower side.
			HorizontalGutter(style, variation, modifier = Modifier.align(Alignment.BottomCenter))

			Row(
				horizontalArrangement = Arrangement.spacedBy(variation.itemGap),
				verticalAlignment = Alignment.Top,
			) {
				items.forEachIndexed { i, it ->
					Item(style, variation, it, testTag, selectedIndex,
						onClick = { onClick(i) },
						onFocus = { onFocus(i) },
					)
				}
			}
		}
	}
}

@Composable
internal fun Item(
	style: DsTabs.Style.BaseStyle,
	variation: DsTabs.Variation.BaseVariation,
	data: TabsItemDataV2,
	testTag: String,
	selectedIndex: MutableIntState,
	onClick: (Int) -> Unit,
	onFocus: (Int) -> Unit = {},
) {
	// A hidden item, or one without style or variation data, renders nothing; the gutter still
	// shows.
	if (!data.isVisible) return
	val itemStyleData = style.itemStyleData ?: return
	val itemVariationData = variation.itemVariationData ?: return

	// The item's own index, not its array position, is what goes into the test tag and is passed
	// to the item next to selectedIndex.
	val index = data.index

	// For example, testTag "tabs" with index 2 gives "tabs_item_2".
	val itemTestTag = "${testTag}_item_${index}"

	DsKitTabsItemV2(
		style = itemStyleData,
		variation = itemVariationData,
		index = index,
		aTestTag = itemTestTag,
		modifier = data.modifier,
		isEnabled = data.isEnabled,
		selectedIndex = selectedIndex,
		leftIcon = data.leftIconImage,
		caption = data.captionText,
		superscript = data.superscriptText,
		superscriptStyle = data.superscriptStyleIn,
		icon = data.iconImage,
		bulbStyle = data.bulbStyle,
		extra = data.extraText,
		textBadge = data.textBadgeText,
		textBadgeStyle = data.textBadgeStyle,
		focusRequester = { data.focusRequester },
		onTouchSelectedCallback = onClick,
		onFocusedCallback = onFocus,
	)
}

