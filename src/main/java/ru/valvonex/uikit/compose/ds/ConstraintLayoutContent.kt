/*
 * Builds a navigation-bar control block inside a ConstraintLayout scope: an optional back button
 * at the top start, an info block stretched between its neighbours, and an optional extra block at
 * the end. Each run resets the scope, recreates the references and emits children with
 * constraints. After the composition is applied, a SideEffect hands the scope's constraint set to
 * ConstraintLayoutChannelEffect, which seeds start and end or forwards the set to the channel. The
 * info block's measured width is kept in remembered state and passed to the slider indicator on a
 * later recomposition.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.R
import android.content.Context
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Everything the content needs arrives through the constructor, so invoke can be called as a
 * composable without parameters.
 */
class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val hasBackButton: Boolean,
	private val dirty: Int,
    private val composer1: Composer,
    private val context: Context,
    private val style: DsNavbarControlBlock.Style.BaseStyle,
    private val narrow: DsNavbarControlBlock.Narrow,
    private val testTag: String,
    private val backButtonSettings: NavBarControlBlockButtonSettings?,
    private val composition: DsNavbarControlBlock.Composition.BaseComposition,
    private val density: Density,
    private val extraButtonSettings: NavBarControlBlockButtonSettings?,
    private val screenWidth: Float,
    private val infoBlockAlpha: Float,
    private val infoBlock :  NavBarControlBlockInfoBlock
) {

	/**
	 * Order matters. The scope is reset before createRefs so this run starts from fresh
	 * references, and the SideEffect is registered last so it sees the constraints of every child
	 * emitted above.
	 */
	@Composable
	operator fun invoke() {
		contentTracker.value = Unit
		// Only the first source to run claims compositionSource; a value already set is left
		// alone.
		if (compositionSource.value == CompositionSource.Unknown) compositionSource.value = CompositionSource.Content
		scope.reset()

		with(scope) {
		// All three references are created on every run, even when the back button or extra block
		// is not emitted, so the constraint lambdas below can name them.
		val (refBackButton, refInfoBlock, extraBlock) = scope.createRefs()

		if (hasBackButton) {
			val backButtonSettings = backButtonSettings

			DsKitSimpleControlButton(
				callback = remember(backButtonSettings, context) {
					describedInteractionHandler(
						backButtonSettings?.caption ?: context.getString(R.string.back_button),
						null,
						backButtonSettings?.onClick
					)
				},
				testTag = "${testTag}_back_buton",
				modifier = Modifier
					.constrainAs(refBackButton) {
						top.linkTo(parent.top)
						start.linkTo(parent.start)
					}
					.alpha(style.backButtonOpacity),
				size = narrow.backButtonSizeData,
				style = narrow.backButtonStyleData,
				icon = SoleaItem(icon = narrow.backButtonIconData),
				focusRequester = backButtonSettings?.focusRequester
					?: rememberFocusRequesterLambda(),
			)
		}

		// Starts at screenWidth in dp and has no keys, so later screenWidth changes do not reset
		// it. Only a measured info block width replaces it.
		val headerWidth: MutableState<Dp> = remember { mutableStateOf(screenWidth.dp) }

		/**
		 * Блок информации
		 */
		Box(
			modifier = Modifier
				.constrainAs(refInfoBlock) {
					// Without a back button the info block starts at the parent's start; otherwise it
					// starts 8dp after the button.
					if (!hasBackButton) {
						start.linkTo(parent.start)
					} else {
						start.linkTo(refBackButton.end, margin = 8.dp)
					}

					// With extra settings present, the end is tied to the extra block's start with
					// a -16dp margin. The fillToConstraints width then spans only the gap between
					// the two anchors.
					if (extraButtonSettings == null) {
						end.linkTo(parent.end)
					} else {
						end.linkTo(extraBlock.start, margin = (-16).dp)
					}
					width = Dimension.fillToConstraints
				}
				.padding(end = composition.infoBlockOffsetRight)
				.onGloballyPositioned { coordinates ->
					val contentWidth: Dp = with(density) {
						// Placed after padding, so the size excludes infoBlockOffsetRight. For
						// example, 840px at density 3 gives 280dp.
						coordinates.size.width.toDp()
					}
					// Writes only on change, because each write invalidates the slider indicator
					// that reads headerWidth.
					if (contentWidth != headerWidth.value) {
						headerWidth.value = contentWidth
					}
				}
				.graphicsLayer {
					// Alpha set in the graphics layer affects drawing only, not measurement or
					// constraints.
					alpha = infoBlockAlpha
				},
			contentAlignment = Alignment.TopStart
		) {

			// Only four info block types render; any other subtype leaves the box empty. The
			// slider indicator is always centred horizontally and receives the last measured
			// width.
			when (val infoBlock = infoBlock) {
				is NavbarHeaderBlock -> HeaderBlock(
					narrow = narrow,
					composition = composition,
					headerBlock = infoBlock,
					testTag = testTag,
					modifier = Modifier.align(
						gravityToAlignment(
							composition.headerGravityX,
							narrow.headerGravityY
						)
					)
				)
				is NavbarPersonInfoBlock -> PersonInfoBlock(
					narrow = narrow,
					personInfoBlock = infoBlock,
					testTag = testTag,
					modifier = Modifier.align(
						gravityToAlignment(
							narrow.personInfoBlockGravityX,
							narrow.personInfoBlockGravityY
						)
					)
				)
				is NavbarBadgeBlock -> TextBadgeBlock(
					narrow = narrow,
					badgeBlock = infoBlock,
					testTag = testTag,
					modifier = Modifier.align(gravityToAlignment(narrow.badgeGravityX, narrow.badgeGravityY))
				)
				is NavbarSliderIndicatorBlock -> SliderIndicatorBlock(
					narrow = narrow,
					indicatorBlock = infoBlock,
					testTag = testTag,
					windowWidth = headerWidth.value,
					modifier = Modifier.align(
						gravityToAlignment("center", narrow.sliderIndicatorGravityY)
					)
				)
				else -> {}
			}
		}

		/**
		 * Extra блок
		 */
		if (extraButtonSettings?.icon != null) {

			// Emitted only when the extra settings carry an icon.
			Box(
				modifier = Modifier
					.constrainAs(extraBlock) {
						end.linkTo(parent.end)
					}
					.padding(start = composition.extraButtonOffsetLeft)
					.alpha(style.extraButtonOpacity),
			) {
				// Only one of the two children is visible at a time: a true isCaptionVisible shows
				// the captioned card, and false shows the icon button. Both slide and resize
				// toward the end and fade from or to 0.3 alpha, so flipping the flag swaps them
				// with animation.
				AnimatedVisibilityIfSupported(
					visible = extraButtonSettings.isCaptionVisible,
					enter = slideInHorizontally() + expandHorizontally(
						expandFrom = Alignment.End) + fadeIn(initialAlpha = 0.3f),
					exit = slideOutHorizontally() + shrinkHorizontally(
						shrinkTowards = Alignment.End) + fadeOut(targetAlpha = 0.3f)
				) {
					Card(
						style = composition.leadButtonCardStyleData,
						onClick = extraButtonSettings.onClick
					) {
						DsKitRowButton(
							modifier = Modifier.testTag("${testTag}_lead_button"),
							style = style.leadButtonStyleData,
							label = extraButtonSettings.caption,
						)
					}
				}
				AnimatedVisibilityIfSupported(
					visible = !extraButtonSettings.isCaptionVisible,
					enter = slideInHorizontally() + expandHorizontally(
						expandFrom = Alignment.End) + fadeIn(initialAlpha = 0.3f),
					exit = slideOutHorizontally() + shrinkHorizontally(
						shrinkTowards = Alignment.End) + fadeOut(targetAlpha = 0.3f)
				) {
					DsKitSimpleControlButton(
						callback = DescribedInteractionHandler(
							caption = extraButtonSettings.caption,
							onClick = extraButtonSettings.onClick,
						),
						testTag = "${testTag}_simple_button",
						size = composition.extraButtonSizeData,
						style = style.extraButtonStyleData,
						icon = SoleaItem(icon = extraButtonSettings.icon),
					)
				}
			}
		}
		}

		val callback = ConstraintLayoutChannelEffect(
			scope = scope,
			start = start,
			end = end,
			channel = channel,
		)
		// SideEffect runs after each applied composition, so the captured container reflects the
		// constraints set above on every recomposition.
		SideEffect(callback)
	}
}
