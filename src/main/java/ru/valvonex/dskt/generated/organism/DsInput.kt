package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
object DsInput {

    /**
     * Built on first read rather than when DsInput loads; the default lazy mode is synchronized,
     * so concurrent first reads compute it once.
     */
    val narrow by lazy { initializeNarrow() }
    val wide by lazy { initializeWide() }

    @Immutable
    object IconType {
        @Immutable
        open class BaseIconType {
            open val hasButton: Boolean = false
            open val hasIcon: Boolean = false
            open val hasReveal: Boolean = false
            /**
             * Each default copies the one above, starting from 0.dp, so a subtype overriding
             * nothing gets 0.dp everywhere.
             */
            open val buttonIconOffsetLeft: Dp = 0.dp
            open val buttonIconOffsetRight: Dp = buttonIconOffsetLeft
            open val buttonWidth: Dp = buttonIconOffsetRight
            open val editboxPadLeft: Dp = buttonWidth
            open val iconOffsetLeft: Dp = editboxPadLeft
            open val iconOffsetRight: Dp = iconOffsetLeft
            open val initialEditboxPadRight: Dp = iconOffsetRight
            open val placeholderOffsetLeft: Dp = initialEditboxPadRight
            open val placeholderOffsetRight: Dp = placeholderOffsetLeft
            /**
             * The state lambda below calls these overridable getters each time it runs, so it
             * returns the subtype's values.
             */
            open val rearrangedEditboxPadRight: Dp = placeholderOffsetRight

            // Right padding of the edit box for a state name; unknown states use the rearranged value.
            val editboxPadRightByState: (String) -> Dp = { state: String ->
                when (state) {
                    "initial" -> initialEditboxPadRight
                    "rearranged" -> rearrangedEditboxPadRight
                    else -> rearrangedEditboxPadRight
                }
            }
        }

        @Immutable
        object None : BaseIconType() {
            override val hasButton: Boolean = false
            override val hasIcon: Boolean = false
            override val hasReveal: Boolean = false
            /**
             * Subtype fields initialize top to bottom, so an override that reads one declared
             * further down would get its unset 0.dp. Every reference here points upward; keep it
             * that way when reordering. Apart from iconOffsetRight and buttonWidth, all values
             * here resolve to 12.dp.
             */
            override val buttonIconOffsetLeft: Dp = 12.dp
            override val buttonIconOffsetRight: Dp = buttonIconOffsetLeft
            override val iconOffsetRight: Dp = 8.dp
            override val buttonWidth: Dp = 40.dp
            override val editboxPadLeft: Dp = buttonIconOffsetRight
            override val iconOffsetLeft: Dp = editboxPadLeft
            override val initialEditboxPadRight: Dp = iconOffsetLeft
            override val placeholderOffsetLeft: Dp = initialEditboxPadRight
            override val placeholderOffsetRight: Dp = placeholderOffsetLeft
            override val rearrangedEditboxPadRight: Dp = placeholderOffsetRight
        }

        @Immutable
        object Icon : BaseIconType() {
            override val hasButton: Boolean = false
            override val hasIcon: Boolean = true
            override val hasReveal: Boolean = false
            override val buttonIconOffsetLeft: Dp = 12.dp
            override val buttonIconOffsetRight: Dp = buttonIconOffsetLeft
            override val iconOffsetRight: Dp = 8.dp
            override val buttonWidth: Dp = 40.dp
            /**
             * placeholderOffsetLeft follows this 36.dp, while both right pads resolve to
             * buttonIconOffsetLeft, 12.dp.
             */
            override val editboxPadLeft: Dp = 36.dp
            override val iconOffsetLeft: Dp = buttonIconOffsetRight
            override val initialEditboxPadRight: Dp = iconOffsetLeft
            override val placeholderOffsetLeft: Dp = editboxPadLeft
            override val placeholderOffsetRight: Dp = initialEditboxPadRight
            override val rearrangedEditboxPadRight: Dp = placeholderOffsetRight
        }

        @Immutable
        object IconWithButton : BaseIconType() {
            override val hasButton: Boolean = true
            override val hasIcon: Boolean = true
            override val hasReveal: Boolean = false
            override val buttonIconOffsetLeft: Dp = 16.dp
            override val buttonIconOffsetRight: Dp = buttonIconOffsetLeft
            override val iconOffsetRight: Dp = 12.dp
            override val buttonWidth: Dp = 48.dp
            override val editboxPadLeft: Dp = 44.dp
            override val iconOffsetLeft: Dp = buttonIconOffsetRight
            override val initialEditboxPadRight: Dp = iconOffsetLeft
            override val placeholderOffsetLeft: Dp = editboxPadLeft
            /**
             * Taking buttonWidth makes the rearranged right pad 48.dp while the initial one is
             * 16.dp.
             */
            override val placeholderOffsetRight: Dp = buttonWidth
            override val rearrangedEditboxPadRight: Dp = placeholderOffsetRight
        }

        @Immutable
        object Button : BaseIconType() {
            override val hasButton: Boolean = true
            override val hasIcon: Boolean = false
            override val hasReveal: Boolean = false
            override val buttonIconOffsetLeft: Dp = 12.dp
            override val buttonIconOffsetRight: Dp = buttonIconOffsetLeft
            override val iconOffsetRight: Dp = 8.dp
            override val buttonWidth: Dp = 40.dp
            override val editboxPadLeft: Dp = buttonIconOffsetRight
            override val iconOffsetLeft: Dp = editboxPadLeft
            /**
             * Both right pads equal buttonWidth, 40.dp; the left pad and placeholderOffsetLeft
             * stay 12.dp.
             */
            override val initialEditboxPadRight: Dp = buttonWidth
            override val placeholderOffsetLeft: Dp = iconOffsetLeft
            override val placeholderOffsetRight: Dp = initialEditboxPadRight
            override val rearrangedEditboxPadRight: Dp = placeholderOffsetRight
        }

        @Immutable
        object ButtonLarge : BaseIconType() {
            override val hasButton: Boolean = true
            override val hasIcon: Boolean = false
            override val hasReveal: Boolean = false
            override val buttonIconOffsetLeft: Dp = 16.dp
            override val buttonIconOffsetRight: Dp = buttonIconOffsetLeft
            override val iconOffsetRight: Dp = 12.dp
            override val buttonWidth: Dp = 48.dp
            override val editboxPadLeft: Dp = buttonIconOffsetRight
            override val iconOffsetLeft: Dp = editboxPadLeft
            /**
             * Set directly rather than from buttonWidth (48.dp), so both right pads are 40.dp.
             */
            override val initialEditboxPadRight: Dp = 40.dp
            override val placeholderOffsetLeft: Dp = iconOffsetLeft
            override val placeholderOffsetRight: Dp = initialEditboxPadRight
            override val rearrangedEditboxPadRight: Dp = placeholderOffsetRight
        }

        @Immutable
        object IconLarge : BaseIconType() {
            override val hasButton: Boolean = false
            override val hasIcon: Boolean = true
            override val hasReveal: Boolean = false
            override val buttonIconOffsetLeft: Dp = 16.dp
            override val buttonIconOffsetRight: Dp = buttonIconOffsetLeft
            override val iconOffsetRight: Dp = 12.dp
            override val buttonWidth: Dp = 48.dp
            /**
             * placeholderOffsetLeft follows this 40.dp; both right pads resolve to 16.dp.
             */
            override val editboxPadLeft: Dp = 40.dp
            override val iconOffsetLeft: Dp = buttonIconOffsetRight
            override val initialEditboxPadRight: Dp = iconOffsetLeft
            override val placeholderOffsetLeft: Dp = editboxPadLeft
            override val placeholderOffsetRight: Dp = initialEditboxPadRight
            override val rearrangedEditboxPadRight: Dp = placeholderOffsetRight
        }

        /**
         * Built on first read, like narrow and wide.
         */
        val all by lazy { initializeAll() }
    }
}
