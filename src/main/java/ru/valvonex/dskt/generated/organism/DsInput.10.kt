package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColor
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object DsInput {

	//region Style
	@Immutable
	class Style {

		//region StyleXenon
		@Immutable
		object Xenon : BaseStyle() {

			/** icon **/

			override val normalFocusedIconOpacity: Float = 1f
			/**
			 * The Color and its SoleaColors key name the same token and must be changed together.
			 */
			override val normalFocusedIconColor: Color = SoleaColor.text_tertiary
			override val normalFocusedIconColorKey: SoleaColors = SoleaColors.text_tertiary

			/** placeholder **/

			override val normalFocusedPlaceholderTextColor: Color = SoleaColor.text_secondary

			/** reveal button **/

			override val normalRevealEnabledColorKey: SoleaColors = SoleaColors.button_enabled_default
			override val normalRevealDisabledColorKey: SoleaColors = SoleaColors.button_disabled_default
			override val normalRevealDisabledIconOpacity: Float = 0.5f
			override val revealEnabledIconOpacity: Float = 1f
			override val revealDisabledIconOpacity: Float = 1f
			override val normalFocusedButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.button_enabled_default
			override val normalFocusedButtonEnabledFocusedOpacity: Float = 0.16f
			override val normalFocusedButtonEnabledFocusedColor: Color = SoleaColor.button_enabled_on_default


			/** rearranged-error **/

			override val rearrangedErrorDefaultPlaceholderTextColor: Color = SoleaColor.semantic_error
			override val rearrangedErrorFocusedPlaceholderTextColor: Color = SoleaColor.semantic_error
			override val normalFocusedEditboxFillColor: Color = SoleaColor.form_fill_focused
			override val normalFocusedEditboxTextColor: Color = SoleaColor.text_primary
			override val normalFocusedStripeFillColor: Color = SoleaColor.form_stroke_hovered

			override val rearrangedNormalDefaultPlaceholderTextColor: Color = SoleaColor.text_tertiary
			override val rearrangedNormalFocusedPlaceholderTextColor: Color = SoleaColor.text_tertiary
		}
		//endregion
	}
	//endregion

	//region Type
	@Immutable
	object Type {

		/**
		 * Every dimension defaults to 0.dp, so a type that leaves one out gets zero rather than an
		 * error.
		 */
		@Immutable
		open class BaseType {

			open val bodyHeight: Dp = 0.dp

			open val bodyRounding: Dp = 0.dp

			// region Button

			open val buttonHeight: Dp = 0.dp

			open val buttonIconOffsetTop: Dp = 0.dp

			open val buttonOffsetBottom: Dp = 0.dp

			open val buttonOffsetTop: Dp = 0.dp

			// endregion

			// region EditBox

			open val editboxHeight: Dp = 0.dp

			open val editboxPadBottom: Dp = 0.dp

			open val editboxPadTop: Dp = 0.dp

			// endregion

			// region Icon

			open val iconOffsetBottom: Dp = 0.dp

			open val iconOffsetTop: Dp = 0.dp

			// endregion

			// region Placeholder

			open val initialPlaceholderHeight: Dp = 0.dp

			open val initialPlaceholderOffsetTop: Dp = 0.dp

			open val rearrangedPlaceholderHeight: Dp = 0.dp

			open val rearrangedPlaceholderOffsetTop: Dp = 0.dp

			// endregion

			// region Reveal

			open val revealOffsetLeft: Dp = 0.dp

			open val revealOffsetRight: Dp = 0.dp

			open val revealOffsetTop: Dp = 0.dp

			// endregion

			val placeholderHeightByState: (String) -> Dp = { state ->
				when(state) {
					"initial" -> initialPlaceholderHeight
					"rearranged" -> rearrangedPlaceholderHeight
					else -> rearrangedPlaceholderHeight
				}
			}

			/**
			 * Any state other than "initial" falls back to the rearranged offset, the same as the
			 * height lambda above. Both lambdas read the open properties when called, not when
			 * created, so they return each subclass's overridden values.
			 */
			val placeholderOffsetTopByState: (offsetTop: String) -> Dp = { offsetTop ->
				when(offsetTop) {
					"initial" -> initialPlaceholderOffsetTop
					"rearranged" -> rearrangedPlaceholderOffsetTop
					else -> rearrangedPlaceholderOffsetTop
				}
			}

			/**
			 * Null unless a type overrides it. All three types shown do.
			 */
			open val rearrangedPlaceholderTypo: DsTypo?
				get() = null
		}

		//region TypeDavid
		@Immutable
		object David: BaseType() {

			override val bodyHeight: Dp = 48.dp
			override val bodyRounding: Dp = 16.dp

			// region Button

			override val buttonHeight: Dp = bodyHeight
			/**
			 * Overrides run top to bottom, so each one may only refer to a property declared above
			 * it. Moving one below its reference would make it read the still-unset backing field
			 * and silently become 0.dp. Here 16.dp flows on into iconOffsetBottom, iconOffsetTop
			 * and rearrangedPlaceholderHeight.
			 */
			override val buttonIconOffsetTop: Dp = bodyRounding
			override val buttonOffsetBottom: Dp = 0.dp
			override val buttonOffsetTop: Dp = buttonOffsetBottom

			// endregion

			// region EditBox

			override val editboxHeight: Dp = buttonHeight
			override val editboxPadBottom: Dp = 6.dp
			override val editboxPadTop: Dp = 22.dp

			// endregion

			// region Icon

			override val iconOffsetBottom: Dp = buttonIconOffsetTop
			override val iconOffsetTop: Dp = iconOffsetBottom

			// endregion

			// region Placeholder

			override val initialPlaceholderHeight: Dp = 20.dp
			override val initialPlaceholderOffsetTop: Dp = 14.dp
			/**
			 * Resolves through the chain to bodyRounding, so 16.dp.
			 */
			override val rearrangedPlaceholderHeight: Dp = iconOffsetTop
			/**
			 * Resolves to 6.dp, so the rearranged placeholder sits 8.dp higher than the initial
			 * 14.dp.
			 */
			override val rearrangedPlaceholderOffsetTop: Dp = editboxPadBottom
			override val rearrangedPlaceholderTypo = DsTypo.marynae

			// endregion

			// region Reveal

			override val revealOffsetLeft: Dp = 4.dp
			override val revealOffsetRight: Dp = revealOffsetLeft
			/**
			 * All three reveal offsets are 4.dp.
			 */
			override val revealOffsetTop: Dp = revealOffsetRight

			// endregion
		}
		//endregion

		//region TypeLeblanc
		@Immutable
		object Leblanc: BaseType() {

			override val bodyHeight: Dp = 48.dp
			override val bodyRounding: Dp = 16.dp

			// region Button

			override val buttonHeight: Dp = bodyHeight
			override val buttonIconOffsetTop: Dp = bodyRounding
			override val buttonOffsetBottom: Dp = 0.dp
			override val buttonOffsetTop: Dp = buttonOffsetBottom

			// endregion

			// region EditBox

			override val editboxHeight: Dp = buttonHeight
			override val editboxPadBottom: Dp = 14.dp
			override val editboxPadTop: Dp = editboxPadBottom

			// endregion

			// region Icon

			override val iconOffsetBottom: Dp = buttonIconOffsetTop
			override val iconOffsetTop: Dp = iconOffsetBottom

			// endregion

			// region Placeholder

			override val initialPlaceholderHeight: Dp = 20.dp
			/**
			 * Resolves to 14.dp.
			 */
			override val initialPlaceholderOffsetTop: Dp = editboxPadTop
			override val rearrangedPlaceholderHeight: Dp = initialPlaceholderHeight
			/**
			 * Both rearranged values equal the initial ones (height 20.dp, offset 14.dp), so the
			 * placeholder does not move between states. Only the typography changes.
			 */
			override val rearrangedPlaceholderOffsetTop: Dp = initialPlaceholderOffsetTop
			override val rearrangedPlaceholderTypo = DsTypo.amphiris

			// endregion

			// region Reveal

			override val revealOffsetLeft: Dp = buttonOffsetTop
			override val revealOffsetRight: Dp = revealOffsetLeft
			override val revealOffsetTop: Dp = revealOffsetRight

			// endregion
		}
		//endregion

		//region TypePascal
		@Immutable
		object Pascal: BaseType() {

			override val bodyHeight: Dp = 40.dp
			override val bodyRounding: Dp = 12.dp

			// region Button

			override val buttonHeight: Dp = bodyHeight
			override val buttonIconOffsetTop: Dp = bodyRounding
			override val buttonOffsetBottom: Dp = 0.dp
			override val buttonOffsetTop: Dp = buttonOffsetBottom

			// endregion

			// region EditBox

			override val editboxHeight: Dp = buttonHeight
			override val editboxPadBottom: Dp = 2.dp
			override val editboxPadTop: Dp = 18.dp

			// endregion

			// region Icon

			override val iconOffsetBottom: Dp = buttonIconOffsetTop
			override val iconOffsetTop: Dp = iconOffsetBottom

			// endregion

			// region Placeholder

			override val initialPlaceholderHeight: Dp = 20.dp
			override val initialPlaceholderOffsetTop: Dp = 10.dp
			override val rearrangedPlaceholderHeight: Dp = 16.dp
			/**
			 * Resolves to 2.dp, against 10.dp in the initial state.
			 */
			override val rearrangedPlaceholderOffsetTop: Dp = editboxPadBottom
			override val rearrangedPlaceholderTypo = DsTypo.marynae

			// endregion

			// region Reveal

			override val revealOffsetLeft: Dp = buttonOffsetTop
			override val revealOffsetRight: Dp = revealOffsetLeft
			override val revealOffsetTop: Dp = revealOffsetRight

			// endregion
		}
		//endregion

		//region TypeHelper

		/** All types by name. **/
		val all by lazy {
			// Keys are lowercase. Looking up any other name returns null. The map is built on
			// first access.
			mapOf(
				"david" to David,
				"leblanc" to Leblanc,
				"pascal" to Pascal,
			)
		}

		//endregion
	}
	//endregion
}
