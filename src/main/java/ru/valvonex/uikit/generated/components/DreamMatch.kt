/*
 * Draws a clickable row whose height, rounded background and caption look come from VarMatch by
 * size and style. The row holds a badge box, then a caption text. A single touch-and-focus state
 * both handles clicks on the whole row and animates the caption color. The focus requester is
 * tagged with testTag before the row uses it.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberTouchAndFocusState

@Composable
fun DreamMatch(

    captionStr: String,

    size: VarMatch.Size,
    style: VarMatch.Style,
    testTag: String,
    modifier: Modifier = Modifier,

    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},

) {
	// This state is passed both to combinedClickable and to animateTouchFocusColor, so pressing or
	// focusing anywhere on the row changes the caption color.
	val interactionState = rememberTouchAndFocusState(focusRequesterProvider)
	// The provider is called on every recomposition, and the tag is set again each time.
	val focusRequester = focusRequesterProvider().also { it.aTestTag = testTag }
	// Layout direction is fixed once, on first composition
	val isRtl = remember { false }
			// The row has a fixed height per size. Because the badge is weighted, the caption is
			// measured first and the badge takes what width remains.
			Row(modifier
							.height(VarMatch.ROOT.height.invoke(size))
							.drawBehind {
									// The corner size is converted to pixels inside the draw
									// scope, so it uses the current density. The same radius is
									// used for x and y.
									val roundingPx = VarMatch.ROOT.rounding.invoke(style).toPx()
									drawRoundRect(
											color = VarMatch.ROOT.fillColor.invoke(style),
											cornerRadius = CornerRadius(roundingPx, roundingPx),
									)
							}
							.combinedClickable(
									focusRequester = focusRequester,
									onClick = onClick,
									states = interactionState,
							)
	) {
	// This empty box draws only the badge; its width fills the row width left by the caption and
	// its corners and color do not depend on size or style.
	Box(
			modifier = Modifier
					.reversablePadding(isRtl, VarMatch.badge.offsetLeft.invoke(size), VarMatch.badge.offsetTop.invoke(size), VarMatch.badge.offsetRight.invoke(size), VarMatch.badge.offsetBottom.invoke(size))
					.height(VarMatch.badge.height.invoke(size))
					.weight(1f)
					.fillMaxWidth()
					.drawBehind {
							val roundingPx = VarMatch.badge.rounding.toPx()
							drawRoundRect(
									color = VarMatch.badge.fillColor,
									cornerRadius = CornerRadius(roundingPx, roundingPx),
							)
					},
	) {

	}
	// The "textColor" label names this animation.
	val captionTextColor = animateTouchFocusColor(
			interactionState,
			"textColor",
			{
					// It receives the current interaction state and returns the transition time
					// for it.
					VarMatch.ROOT.transitionDuration.invoke(it)
			},
			{
					// The target color depends on both style and the current interaction state.
					VarMatch.caption.textColor.invoke(style, it)
			},
	)
	// The third argument is the test tag: for example, testTag "match" gives "match-CaptionText".
	DsKitTextView(
			typo =
					VarMatch.caption.typo.invoke(size),
			textColor =
					captionTextColor.value,
			"$testTag-CaptionText",
			// The caption keeps no start padding
			modifier = Modifier
					.reversablePadding(isRtl, top = VarMatch.caption.offsetTop.invoke(size), end = VarMatch.caption.offsetRight.invoke(size), bottom = VarMatch.caption.offsetBottom.invoke(size)),
			text =
					captionStr,
			maxLines =
					VarMatch.caption.lineCount,
	)
	}
}
