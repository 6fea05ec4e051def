/*
 * Draws a subscription bundle teaser as one horizontal row: `itemNumber` identical item blocks
 * (badge plus text block), then `operatorNumber` identical operator cells, then one result block.
 * Every height, width, offset, typography, color, gravity and line limit is looked up in
 * `VarSubscriptionBundleTeaser` and most are keyed by `size`. Each nested `Layout` builds its own
 * row or column measure policy and wraps it in `ReversedMeasurePolicy` only when that level's flag
 * is true. Each child's test tag is `testTag` plus a fixed suffix. The file-level suppression lets
 * the code reach members not otherwise visible from this module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import ru.valvonex.uikit.compose.ReversedMeasurePolicy
import androidx.compose.runtime.currentComposer
import ru.valvonex.uikit.compose.RowOverlay
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.gravityToTextAlign
import ru.valvonex.uikit.compose.gravityXToAlignment
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.modifier.reversablePadding

/**
 * Тизер бандла
 *
 * @param itemNumber количество элементов
 * @param itemBadgeBrand бренд бейджа элемента
 * @param itemBadgeStyle стиль бейджа элемента
 * @param itemPrimaryTextStr основной текст элемента
 * @param itemSecondaryTextStr дополнительный текст элемента
 * @param operatorNumber количество операторов
 * @param operatorTextStr текст оператора
 * @param resultItemStrikeoutTextStr зачёркнутый текст итога
 * @param resultItemPrimaryTextStr основной текст итога
 * @param resultItemSecondaryTextStr дополнительный текст итога
 * @param size размер
 * @param testTag тег теста
 */
@Composable
public fun DreamSubscriptionBundleTeaser(
	itemNumber: Int,
	itemBadgeBrand: VarSubscriptionBadge.Brand,
	itemBadgeStyle: VarSubscriptionBadge.Style,
	itemPrimaryTextStr: String,
	itemSecondaryTextStr: String,
	operatorNumber: Int,
	operatorTextStr: String,
	resultItemStrikeoutTextStr: String,
	resultItemPrimaryTextStr: String,
	resultItemSecondaryTextStr: String,
	size: VarSubscriptionBundleTeaser.Size,
	testTag: String,
	modifier: Modifier = Modifier
) {
	// Remembered once as false and never reassigned, so the root row uses `rootRowPolicy`
	// unwrapped. The operator cells' padding reads this same flag.
	val isRootReversed = remember { false }
	// The start arrangement and top alignment place the children left to right from the top edge.
	// The composer and a zero flag are passed explicitly rather than supplied by the compiler.
	val rootRowPolicy = RowOverlay.getRowMeasurePolicy(Arrangement.Start, Alignment.Top, currentComposer, 0)
	// при развороте строка измеряется через ReversedMeasurePolicy
	val rootPolicy: MeasurePolicy = remember(rootRowPolicy) {
		// Keying `remember` on `rootRowPolicy` rebuilds the wrapped policy only when a different
		// policy instance arrives.
		if (isRootReversed) ReversedMeasurePolicy(rootRowPolicy) else rootRowPolicy
	}
	// Children are emitted in a fixed order (items, operators, result), and the row places them in
	// that order.
	Layout(
		content = {
			with(RowOverlay.getRowScopeInstance()) {
				// One flag is read by every item row created in the loop below, so all items share
				// the same orientation.
				val isItemReversed = remember { false }
				// An empty range when `itemNumber` is zero or negative, so no item is drawn.
				// `index` is unused, so `itemNumber` = 3 draws three identical items with the same
				// badge and texts.
				for (index in 1..itemNumber) {
					// Each loop pass is a separate call site in composition, so each item gets its
					// own policy lookup and remembered slot.
					val itemRowPolicy = RowOverlay.getRowMeasurePolicy(Arrangement.Start, Alignment.Top, currentComposer, 0)
					val itemPolicy: MeasurePolicy = remember(itemRowPolicy) {
						if (isItemReversed) ReversedMeasurePolicy(itemRowPolicy) else itemRowPolicy
					}
					Layout(
						content = {
							with(RowOverlay.getRowScopeInstance()) {
								// The badge size is derived from the teaser size through `msize`.
								// Its start and end offsets swap sides when `isItemReversed` is
								// true.
								DreamSubscriptionBadge(brand = itemBadgeBrand, size = VarSubscriptionBundleTeaser.itemBadge.msize(size), style = itemBadgeStyle, testTag = "$testTag-DreamSubscriptionBadge",
										modifier = Modifier
												.reversablePadding(isItemReversed, start = VarSubscriptionBundleTeaser.itemBadge.offsetLeft(size), end = VarSubscriptionBundleTeaser.itemBadge.offsetRight(size))
												.align(gravityYToAlignment(VarSubscriptionBundleTeaser.itemBadge.gravityY)))
								// The text block has a fixed height from `size` and takes the full
								// width offered to it.
								Box(modifier = Modifier
										.height(VarSubscriptionBundleTeaser.itemTextBlock.height(size))
										.fillMaxWidth(fraction = 1F)) {
									// This flag controls only the primary text row inside this
									// block and stays false.
									val isItemPrimaryRowReversed = remember { false }
									val itemPrimaryRowPolicy = RowOverlay.getRowMeasurePolicy(Arrangement.Start, Alignment.Top, currentComposer, 0)
									val itemPrimaryPolicy: MeasurePolicy = remember(itemPrimaryRowPolicy) {
										if (isItemPrimaryRowReversed) ReversedMeasurePolicy(itemPrimaryRowPolicy) else itemPrimaryRowPolicy
									}
									Layout(
										content = {
											with(RowOverlay.getRowScopeInstance()) {
												// The same `offsetY` is applied above and below, so
												// the text gets equal vertical padding inside the
												// row's fixed height.
												DsKitTextView(text = itemPrimaryTextStr,
														typo = VarSubscriptionBundleTeaser.itemPrimaryText.typo(size),
														color = VarSubscriptionBundleTeaser.itemPrimaryText.textColor,
														testTag = "$testTag-ItemPrimaryText",
														modifier = Modifier
																.reversablePadding(isItemPrimaryRowReversed, top = VarSubscriptionBundleTeaser.itemPrimaryText.offsetY(size), bottom = VarSubscriptionBundleTeaser.itemPrimaryText.offsetY(size))
																.align(gravityYToAlignment(VarSubscriptionBundleTeaser.itemPrimaryText.gravityY)),
														maxLines = VarSubscriptionBundleTeaser.itemPrimaryText.lineCount(size))
											}
										},
										modifier = Modifier
												.reversablePadding(false, bottom = VarSubscriptionBundleTeaser.itemPrimaryRow.offsetBottom(size))
												.height(VarSubscriptionBundleTeaser.itemPrimaryRow.height(size))
												.fillMaxWidth(fraction = 1F),
										measurePolicy = itemPrimaryPolicy
									)
									// With no modifier, `Box` places this text at its top-start
									// corner, the same origin as the primary row above. Its line
									// limit comes from `size`.
									DsKitTextView(text = itemSecondaryTextStr, typo = VarSubscriptionBundleTeaser.itemSecondaryText.typo(size), color = VarSubscriptionBundleTeaser.itemSecondaryText.textColor, testTag = "$testTag-ItemSecondaryText", modifier = Modifier, maxLines = VarSubscriptionBundleTeaser.itemSecondaryText.lineCount(size))
								}
							}
						},
						modifier = Modifier.height(VarSubscriptionBundleTeaser.item.height(size))
								.fillMaxWidth(fraction = 1F),
						measurePolicy = itemPolicy
					)
				}
				// Shared by all operator cells, but only their measure policy reads it. Their
				// padding uses `isRootReversed` instead.
				val isOperatorReversed = remember { false }
				// No operator cells are drawn when `operatorNumber` is zero or negative. Every
				// cell shows the same `operatorTextStr`.
				for (index in 1..operatorNumber) {
					// A top-to-bottom column policy with start alignment, used for a cell whose
					// height and width are both fixed by `size`.
					val operatorColumnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
					val operatorPolicy: MeasurePolicy = remember(operatorColumnPolicy) {
						if (isOperatorReversed) ReversedMeasurePolicy(operatorColumnPolicy) else operatorColumnPolicy
					}
					Layout(
						content = {
							with(ColumnScopeInstance) {
								// Read once so the text's horizontal placement in the column and
								// its line alignment come from the same gravity value.
								val gravityX = VarSubscriptionBundleTeaser.operatorText.gravityX
								// The start and end offsets of the cell come without `size`,
								// unlike its height and width, and swap sides with the root row's
								// flag.
								DsKitTextView(text = operatorTextStr, typo = VarSubscriptionBundleTeaser.operatorText.typo(size), color = VarSubscriptionBundleTeaser.operatorText.textColor, testTag = "$testTag-OperatorText",
										modifier = Modifier.align(gravityXToAlignment(gravityX)),
										textAlign = gravityToTextAlign(gravityX))
							}
						},
						modifier = Modifier
								.reversablePadding(isRootReversed, start = VarSubscriptionBundleTeaser.operator.offsetLeft, end = VarSubscriptionBundleTeaser.operator.offsetRight)
								.height(VarSubscriptionBundleTeaser.operator.height(size))
								.width(VarSubscriptionBundleTeaser.operator.width(size)),
						measurePolicy = operatorPolicy
					)
				}
				// There is exactly one result block, regardless of `itemNumber` or
				// `operatorNumber`.
				val isResultItemReversed = remember { false }
				// Built the same way as the root and item rows: start arrangement, top alignment.
				val resultItemRowPolicy = RowOverlay.getRowMeasurePolicy(Arrangement.Start, Alignment.Top, currentComposer, 0)
				val resultItemPolicy: MeasurePolicy = remember(resultItemRowPolicy) {
					if (isResultItemReversed) ReversedMeasurePolicy(resultItemRowPolicy) else resultItemRowPolicy
				}
				// The result block has a fixed height from `size` and spans the full offered
				// width.
				Layout(
					content = {
						with(RowOverlay.getRowScopeInstance()) {
							// Mirrors the item text block: a fixed-height box holding a primary
							// row and a secondary text.
							Box(modifier = Modifier
									.height(VarSubscriptionBundleTeaser.resultItemTextBlock.height(size))
									.fillMaxWidth()) {
								// Governs the strikeout and primary result texts together, since
								// both sit in the same row.
								val isResultItemPrimaryRowReversed = remember { false }
								val resultItemPrimaryRowPolicy = RowOverlay.getRowMeasurePolicy(Arrangement.Start, Alignment.Top, currentComposer, 0)
								val resultItemPrimaryPolicy: MeasurePolicy = remember(resultItemPrimaryRowPolicy) {
									if (isResultItemPrimaryRowReversed) ReversedMeasurePolicy(resultItemPrimaryRowPolicy) else resultItemPrimaryRowPolicy
								}
								Layout(
									content = {
										with(RowOverlay.getRowScopeInstance()) {
											// Besides the symmetric vertical offset, the strikeout
											// text has an end offset that sets the gap before the
											// primary text next to it. That gap moves to the other
											// side if the row flag flips.
											DsKitTextView(text = resultItemStrikeoutTextStr,
													typo = VarSubscriptionBundleTeaser.resultItemStrikeoutText.typo(size),
													color = VarSubscriptionBundleTeaser.resultItemStrikeoutText.textColor,
													testTag = "$testTag-ResultItemStrikeoutText",
													modifier = Modifier
															.reversablePadding(isResultItemPrimaryRowReversed, top = VarSubscriptionBundleTeaser.resultItemStrikeoutText.offsetY(size), end = VarSubscriptionBundleTeaser.resultItemStrikeoutText.offsetRight(size), bottom = VarSubscriptionBundleTeaser.resultItemStrikeoutText.offsetY(size))
															.align(gravityYToAlignment(VarSubscriptionBundleTeaser.resultItemStrikeoutText.gravityY)),
													maxLines = VarSubscriptionBundleTeaser.resultItemStrikeoutText.lineCount(size))
											// It follows the strikeout text in the same row and
											// uses only symmetric vertical padding.
											DsKitTextView(text = resultItemPrimaryTextStr,
													typo = VarSubscriptionBundleTeaser.resultItemPrimaryText.typo(size),
													color = VarSubscriptionBundleTeaser.resultItemPrimaryText.textColor,
													testTag = "$testTag-ResultItemPrimaryText",
													modifier = Modifier
															.reversablePadding(isResultItemPrimaryRowReversed, top = VarSubscriptionBundleTeaser.resultItemPrimaryText.offsetY(size), bottom = VarSubscriptionBundleTeaser.resultItemPrimaryText.offsetY(size))
															.align(gravityYToAlignment(VarSubscriptionBundleTeaser.resultItemPrimaryText.gravityY)),
													maxLines = VarSubscriptionBundleTeaser.resultItemPrimaryText.lineCount(size))
										}
									},
									modifier = Modifier
											.reversablePadding(false, bottom = VarSubscriptionBundleTeaser.resultItemPrimaryRow.offsetBottom(size))
											.height(VarSubscriptionBundleTeaser.resultItemPrimaryRow.height(size))
											.fillMaxWidth(),
									measurePolicy = resultItemPrimaryPolicy
								)
								// Placed at the box's top-start corner like the item secondary
								// text, with its own typography, color and line limit from `size`.
								DsKitTextView(text = resultItemSecondaryTextStr, typo = VarSubscriptionBundleTeaser.resultItemSecondaryText.typo(size), color = VarSubscriptionBundleTeaser.resultItemSecondaryText.textColor, testTag = "$testTag-ResultItemSecondaryText", modifier = Modifier, maxLines = VarSubscriptionBundleTeaser.resultItemSecondaryText.lineCount(size))
							}
						}
					},
					modifier = Modifier.height(VarSubscriptionBundleTeaser.resultItem.height(size))
							.fillMaxWidth(),
					measurePolicy = resultItemPolicy
				)
			}
		},
		modifier = modifier,
		measurePolicy = rootPolicy
	)
}
