/*
 * Draws a rounded card at a fixed aspect ratio, with a title, a subtitle and a row of subscription
 * badges, all styled from VarCertificateCard. The text block and the badge row are two full-size
 * layers inside one Box, each with its own padding, so they share the card area instead of being
 * placed one after the other. Badges are emitted in array order and measured by a row policy,
 * which is wrapped in ReversedMeasurePolicy only when isReversed is true. The file-level
 * suppression lets this code reference declarations that are otherwise not visible to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.tooling.preview.Preview
import ru.valvonex.uikit.compose.ReversedMeasurePolicy
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding

@Composable
fun DreamCertificateCard(
	titleStr: String,
	subtitleStr: String,
	subscriptionBadgeArray: Array<SubscriptionBadgeDreamData>,
	testTag: String,
	modifier: Modifier = Modifier
	) {
	Box(
		modifier = modifier
			.aspectRatio(VarCertificateCard.ROOT.aspectRatio, matchHeightConstraintsFirst = false)
			.drawBehind {
				// Rounding is a Dp value converted to pixels inside the draw scope; using the same
				// value on both axes gives circular corners.
				val r = VarCertificateCard.ROOT.rounding.toPx()
				drawRoundRect(VarCertificateCard.ROOT.fillColor, cornerRadius = CornerRadius(r, r))
			},
		contentAlignment = Alignment.TopStart,
	) {
		Box(
			modifier = Modifier
				.reversablePadding(false, VarCertificateCard.textWrapper.offsetX, VarCertificateCard.textWrapper.offsetY, VarCertificateCard.textWrapper.offsetX, VarCertificateCard.textWrapper.offsetY)
				.fillMaxHeight(1f)
				.fillMaxWidth(1f),
			contentAlignment = Alignment.TopStart,
		) {
			// Title and subtitle sit in a Box, not a Column, so both start at the top-left corner;
			// only the subtitle's top padding moves it below the title.
			DsKitTextView(
				typo = VarCertificateCard.title.typo,
				textColor = VarCertificateCard.title.textColor,
				textStr = titleStr,
				maxLines = VarCertificateCard.title.lineCountMax,
				testTag = "$testTag-TitleText",
				modifier = Modifier
			)
			DsKitTextView(
				typo = VarCertificateCard.subtitle.typo,
				textColor = VarCertificateCard.subtitle.textColor,
				textStr = subtitleStr,
				testTag = "$testTag-SubtitleText",
				modifier = Modifier
					.reversablePadding(false, top = VarCertificateCard.subtitle.offsetTop)
			)
		}
		// Remembered as a constant false, so measurePolicy below resolves to the plain row policy.
		val isReversed = remember { false }
		val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top)
		// Lays the badges out in mirrored order when the row is reversed
		val measurePolicy = remember(rowPolicy) { if (isReversed) ReversedMeasurePolicy(rowPolicy) else rowPolicy }
		Layout(
			content = {
				for (i in 0 until subscriptionBadgeArray.size) {
					val item = subscriptionBadgeArray[i]
					// All badges share one size from VarCertificateCard; only brand and style vary
					// per item, and each badge receives the same derived test tag.
					DreamSubscriptionBadge(
						brand = item.brand,
						style = item.style,
						msize = VarCertificateCard.subscriptionBadge.msize,
						testTag = "$testTag-DreamSubscriptionBadge",
						modifier = Modifier
					)
				}
			},
			modifier = Modifier
				.reversablePadding(false, VarCertificateCard.subscriptionBadgesWrapper.offsetX, VarCertificateCard.subscriptionBadgesWrapper.offsetY, VarCertificateCard.subscriptionBadgesWrapper.offsetX, VarCertificateCard.subscriptionBadgesWrapper.offsetY)
				.fillMaxHeight(1f)
				.fillMaxWidth(1f),
			measurePolicy = measurePolicy,
		)
	}
}

@Preview
@Composable
@Suppress("UNUSED")
private fun DreamCertificateCardPreview0() {
	// Preview with a single badge.
	DreamCertificateCard(titleStr = "Подписка Иви", subtitleStr = "14 дней подписки",
	subscriptionBadgeArray = arrayOf(SubscriptionBadgeDreamData(VarSubscriptionBadge.Brand.reposition_ivi, VarSubscriptionBadge.Style.danika)),
	testTag = "testTag")
}

@Preview
@Composable
@Suppress("UNUSED")
private fun DreamCertificateCardPreview1() {
	// Preview with two badges, showing how the row places several children side by side from the
	// start edge.
	DreamCertificateCard(titleStr = "Иви + Amediateka", subtitleStr = "14 дней подписки",
	subscriptionBadgeArray = arrayOf(SubscriptionBadgeDreamData(VarSubscriptionBadge.Brand.ivi, VarSubscriptionBadge.Style.linus), SubscriptionBadgeDreamData(VarSubscriptionBadge.Brand.amediateka, VarSubscriptionBadge.Style.erwin)),
	testTag = "testTag")
}
