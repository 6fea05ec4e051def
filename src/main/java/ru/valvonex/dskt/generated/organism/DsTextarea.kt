/*
 * Holds the design tokens for a textarea component: placeholder metrics per size, colours per
 * style and box metrics per size, each grouped into classes whose open properties carry the
 * values. The size classes Narrow and Wide expose lambdas that turn a placeholder state string
 * into a height, top offset or typography, and turn an error flag into a caption colour. The style
 * classes map an error flag plus a TouchState to four colours. Style.all and Size.all let callers
 * pick a variant by a string key. Every value is fixed when its object is built and is read
 * through these properties or lambdas.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsTextarea {
    /**
     * Created on first read and then shared, so every caller of narrow gets the same Narrow
     * instance; Wide is already a singleton object, so wide returns that object.
     */
    val narrow by lazy { Narrow() }
    val wide by lazy { Wide }

    /**
     * Class of template params for size Narrow
     */
    @Immutable
    open class Narrow {
        /**
         * Each value is open so a subclass such as Wide can replace it, and the lambdas below read
         * these through this, so they return the overriding value.
         */
        open val errorCaptionTextColor: Color = DsColor.hanoi.color
        open val initialPlaceholderHeight: Dp = 20.dp
        open val initialPlaceholderOffsetTop: Dp = 12.dp
        open val initialPlaceholderTypo: DsTypo = DsTypo.amphiris
        open val normalCaptionTextColor: Color = DsColor.dublin.color
        open val rearrangedPlaceholderHeight: Dp = 16.dp
        open val rearrangedPlaceholderOffsetTop: Dp = 6.dp
        open val rearrangedPlaceholderTypo: DsTypo = DsTypo.marynae

        /**
         * The property is read only when the lambda is invoked, not while the object is being
         * built. Narrow's constructor runs before a subclass stores its overrides, so an eager
         * read here would see the subclass fields still uninitialised. State "initial" gives
         * 20.dp, while "rearranged" and any other string give 16.dp.
         */
        val placeholderHeightByState: (String) -> Dp = { state ->
            when (state) {
                "initial" -> this.initialPlaceholderHeight
                "rearranged" -> this.rearrangedPlaceholderHeight
                else -> this.rearrangedPlaceholderHeight
            }
        }
        /**
         * Matches the state string the same way as the height lambda: "initial" gives 12.dp and
         * anything else gives 6.dp, so an unrecognised state is placed at the rearranged offset.
         */
        val placeholderOffsetTopByState: (String) -> Dp = { state ->
            when (state) {
                "initial" -> this.initialPlaceholderOffsetTop
                "rearranged" -> this.rearrangedPlaceholderOffsetTop
                else -> this.rearrangedPlaceholderOffsetTop
            }
        }
        /**
         * Maps the error flag directly to one of the two caption colours: true gives
         * errorCaptionTextColor and false gives normalCaptionTextColor.
         */
        val captionTextColorByState: (Boolean) -> Color = { isError ->
            when {
                isError -> this.errorCaptionTextColor
                !isError -> this.normalCaptionTextColor
                else -> this.normalCaptionTextColor
            }
        }
        /**
         * Picks amphiris for "initial" and marynae for "rearranged" or any other string; when
         * compares strings exactly, so a differently cased state such as "Initial" also falls to
         * marynae.
         */
        val placeholderTypoByState: (String) -> DsTypo = { state ->
            when (state) {
                "initial" -> this.initialPlaceholderTypo
                "rearranged" -> this.rearrangedPlaceholderTypo
                else -> this.rearrangedPlaceholderTypo
            }
        }
    }

    /**
     * Class of template params for size Wide
     */
    @Immutable
    object Wide : Narrow() {
        /**
         * Wide overrides every size value with the same value Narrow declares, so both sizes
         * currently resolve to identical metrics; Wide diverges from Narrow only when one of these
         * lines is changed.
         */
        override val errorCaptionTextColor: Color = DsColor.hanoi.color
        override val initialPlaceholderHeight: Dp = 20.dp
        override val initialPlaceholderOffsetTop: Dp = 12.dp
        override val initialPlaceholderTypo: DsTypo = DsTypo.amphiris
        override val normalCaptionTextColor: Color = DsColor.dublin.color
        override val rearrangedPlaceholderHeight: Dp = 16.dp
        override val rearrangedPlaceholderOffsetTop: Dp = 6.dp
        override val rearrangedPlaceholderTypo: DsTypo = DsTypo.marynae
    }

    /**
     * Class of template params for style
     */
    @Immutable
    object Style {
        /**
         * Every colour defaults to Color.Transparent, so any field a style does not override is
         * drawn invisibly rather than causing an error. Field names combine error or normal, then
         * Default or Focused, then the painted part, and the four lambdas choose among them.
         */
        @Immutable
        open class BaseStyle {
            open val errorDefaultEditboxFillColor: Color = Color.Transparent
            open val errorDefaultEditboxTextColor: Color = Color.Transparent
            open val errorDefaultPlaceholderTextColor: Color = Color.Transparent
            open val errorDefaultStripeFillColor: Color = Color.Transparent
            open val errorFocusedEditboxFillColor: Color = Color.Transparent
            open val errorFocusedEditboxTextColor: Color = Color.Transparent
            open val errorFocusedPlaceholderTextColor: Color = Color.Transparent
            open val errorFocusedStripeFillColor: Color = Color.Transparent
            open val normalDefaultEditboxFillColor: Color = Color.Transparent
            open val normalDefaultEditboxTextColor: Color = Color.Transparent
            open val normalDefaultPlaceholderTextColor: Color = Color.Transparent
            open val normalDefaultStripeFillColor: Color = Color.Transparent
            open val normalFocusedEditboxFillColor: Color = Color.Transparent
            open val normalFocusedEditboxTextColor: Color = Color.Transparent
            open val normalFocusedPlaceholderTextColor: Color = Color.Transparent
            open val normalFocusedStripeFillColor: Color = Color.Transparent

            /**
             * Tests the four combinations of isError and TouchState in order; for example, isError
             * = true with TouchState.Focused yields errorFocusedStripeFillColor. Any TouchState
             * other than Idle or Focused reaches the last branch and yields the normal focused
             * colour whatever isError is.
             */
            val stripeFillColorByState: (Boolean, TouchState) -> Color = { isError, focused ->
                when {
                    isError && TouchState.Idle == focused -> this.errorDefaultStripeFillColor
                    isError && TouchState.Focused == focused -> this.errorFocusedStripeFillColor
                    !isError && TouchState.Idle == focused -> this.normalDefaultStripeFillColor
                    !isError && TouchState.Focused == focused -> this.normalFocusedStripeFillColor
                    else -> this.normalFocusedStripeFillColor
                }
            }
            /**
             * Uses the same decision table as the stripe lambda, applied to the editbox text
             * colours, including the fallback to the normal focused colour.
             */
            val editboxTextColorByState: (Boolean, TouchState) -> Color = { isError, focused ->
                when {
                    isError && TouchState.Idle == focused -> this.errorDefaultEditboxTextColor
                    isError && TouchState.Focused == focused -> this.errorFocusedEditboxTextColor
                    !isError && TouchState.Idle == focused -> this.normalDefaultEditboxTextColor
                    !isError && TouchState.Focused == focused -> this.normalFocusedEditboxTextColor
                    else -> this.normalFocusedEditboxTextColor
                }
            }
            /**
             * Uses the same decision table for the placeholder text colours; a TouchState other
             * than Idle or Focused again gives normalFocusedPlaceholderTextColor.
             */
            val placeholderTextColorByState: (Boolean, TouchState) -> Color = { isError, focused ->
                when {
                    isError && TouchState.Idle == focused -> this.errorDefaultPlaceholderTextColor
                    isError && TouchState.Focused == focused -> this.errorFocusedPlaceholderTextColor
                    !isError && TouchState.Idle == focused -> this.normalDefaultPlaceholderTextColor
                    !isError && TouchState.Focused == focused -> this.normalFocusedPlaceholderTextColor
                    else -> this.normalFocusedPlaceholderTextColor
                }
            }
            /**
             * Uses the same decision table for the editbox fill colours, so all four lambdas agree
             * on which state wins for a given input pair.
             */
            val editboxFillColorByState: (Boolean, TouchState) -> Color = { isError, focused ->
                when {
                    isError && TouchState.Idle == focused -> this.errorDefaultEditboxFillColor
                    isError && TouchState.Focused == focused -> this.errorFocusedEditboxFillColor
                    !isError && TouchState.Idle == focused -> this.normalDefaultEditboxFillColor
                    !isError && TouchState.Focused == focused -> this.normalFocusedEditboxFillColor
                    else -> this.normalFocusedEditboxFillColor
                }
            }
        }

        /**
         * Class of template params for style Niaz
         */
        @Immutable
        object Niaz : BaseStyle() {
            /**
             * Within each of error and normal, Niaz uses the same fill, text and placeholder
             * colours for Default and Focused; only the stripe colour changes with focus.
             */
            override val errorDefaultEditboxFillColor: Color = DsColor.moroni.color
            override val errorDefaultEditboxTextColor: Color = DsColor.hanoi.color
            override val errorDefaultPlaceholderTextColor: Color = DsColor.muar.color
            override val errorDefaultStripeFillColor: Color = Color(0x28FF542E)
            override val errorFocusedEditboxFillColor: Color = DsColor.moroni.color
            override val errorFocusedEditboxTextColor: Color = DsColor.hanoi.color
            override val errorFocusedPlaceholderTextColor: Color = DsColor.muar.color
            override val errorFocusedStripeFillColor: Color = Color(0x66FF542E)
            override val normalDefaultEditboxFillColor: Color = DsColor.havana.color
            override val normalDefaultEditboxTextColor: Color = DsColor.varna.color
            override val normalDefaultPlaceholderTextColor: Color = DsColor.axum.color
            override val normalDefaultStripeFillColor: Color = Color(0x281F1B2E)
            override val normalFocusedEditboxFillColor: Color = DsColor.havana.color
            override val normalFocusedEditboxTextColor: Color = DsColor.varna.color
            override val normalFocusedPlaceholderTextColor: Color = DsColor.axum.color
            override val normalFocusedStripeFillColor: Color = Color(0x661F1B2E)
        }

        /**
         * Class of template params for style Sher
         */
        @Immutable
        object Sher : BaseStyle() {
            /**
             * As in Niaz, only the stripe colours differ between Default and Focused; the error
             * stripe values equal Niaz's, while the fills and the normal text and placeholder
             * colours differ from Niaz.
             */
            override val errorDefaultEditboxFillColor: Color = Color(0x14FFFFFF)
            override val errorDefaultEditboxTextColor: Color = DsColor.hanoi.color
            override val errorDefaultPlaceholderTextColor: Color = DsColor.muar.color
            override val errorDefaultStripeFillColor: Color = Color(0x28FF542E)
            override val errorFocusedEditboxFillColor: Color = Color(0x14FFFFFF)
            override val errorFocusedEditboxTextColor: Color = DsColor.hanoi.color
            override val errorFocusedPlaceholderTextColor: Color = DsColor.muar.color
            override val errorFocusedStripeFillColor: Color = Color(0x66FF542E)
            override val normalDefaultEditboxFillColor: Color = Color(0x14FFFFFF)
            override val normalDefaultEditboxTextColor: Color = DsColor.sofia.color
            override val normalDefaultPlaceholderTextColor: Color = Color(0x66FFFFFF)
            override val normalDefaultStripeFillColor: Color = Color(0x287E798F)
            override val normalFocusedEditboxFillColor: Color = Color(0x14FFFFFF)
            override val normalFocusedEditboxTextColor: Color = DsColor.sofia.color
            override val normalFocusedPlaceholderTextColor: Color = Color(0x66FFFFFF)
            override val normalFocusedStripeFillColor: Color = Color(0x667E798F)
        }

        /** Placeholder values, as Sher's (light text on a dark fill). */
        @Immutable
        object Sayed : BaseStyle() {
            /**
             * Because Sayed is a separate object holding its own copies of these values, editing
             * Sher does not change Sayed, and the reverse is also true.
             */
            override val errorDefaultEditboxFillColor: Color = Color(0x14FFFFFF)
            override val errorDefaultEditboxTextColor: Color = DsColor.hanoi.color
            override val errorDefaultPlaceholderTextColor: Color = DsColor.muar.color
            override val errorDefaultStripeFillColor: Color = Color(0x28FF542E)
            override val errorFocusedEditboxFillColor: Color = Color(0x14FFFFFF)
            override val errorFocusedEditboxTextColor: Color = DsColor.hanoi.color
            override val errorFocusedPlaceholderTextColor: Color = DsColor.muar.color
            override val errorFocusedStripeFillColor: Color = Color(0x66FF542E)
            override val normalDefaultEditboxFillColor: Color = Color(0x14FFFFFF)
            override val normalDefaultEditboxTextColor: Color = DsColor.sofia.color
            override val normalDefaultPlaceholderTextColor: Color = Color(0x66FFFFFF)
            override val normalDefaultStripeFillColor: Color = Color(0x287E798F)
            override val normalFocusedEditboxFillColor: Color = Color(0x14FFFFFF)
            override val normalFocusedEditboxTextColor: Color = DsColor.sofia.color
            override val normalFocusedPlaceholderTextColor: Color = Color(0x66FFFFFF)
            override val normalFocusedStripeFillColor: Color = Color(0x667E798F)
        }

        /**
         * Built on first access and keyed by the lowercase style names; Map.get with any other
         * key, including a differently cased one, returns null, so a caller has to handle the
         * missing case.
         */
        val all by lazy {
            mapOf(
                "niaz" to Niaz,
                "sher" to Sher,
                "sayed" to Sayed,
            )
        }
    }

    /**
     * Class of template params for size (placeholder metrics: one size, Glacia).
     */
    @Immutable
    object Size {
        /**
         * Holds the box metrics of the textarea; because Glacia overrides none of these, the
         * defaults here are the values actually used.
         */
        @Immutable
        open class BaseSize {
            open val height: Dp = 120.dp
            open val padX: Dp = 16.dp
            open val padY: Dp = 12.dp
            open val rounding: Dp = 8.dp
            open val stripeHeight: Dp = 2.dp
            /**
             * The editbox and caption reuse the same two typographies that Narrow uses for the
             * initial and rearranged placeholder states.
             */
            open val editboxTypo: DsTypo = DsTypo.amphiris
            open val captionTypo: DsTypo = DsTypo.marynae
            open val captionOffsetTop: Dp = 8.dp
        }

        /**
         * Inherits every BaseSize default unchanged: 120.dp high, 16.dp horizontal and 12.dp
         * vertical padding, 8.dp rounding, a 2.dp stripe and an 8.dp caption offset.
         */
        @Immutable
        object Glacia : BaseSize()

        /**
         * Keys are lowercase and must match exactly.
         */
        val all by lazy {
            /**
             * Holds a single entry, so Glacia is the only size a key lookup here can return.
             */
            mapOf(
                "glacia" to Glacia,
            )
        }
    }
}
