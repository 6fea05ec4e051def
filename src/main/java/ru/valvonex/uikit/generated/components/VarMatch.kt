/*
 * Holds the sizing, colour, typography and timing values for a component with three Size and three
 * Style variants, plus per-TouchState values. The nested objects ROOT, badge and caption expose
 * lookup lambdas that read the private maps declared below. A missing key falls back to a default
 * entry: sasha for sizes, lady for styles, lady with Idle for caption colour, and 80 for
 * durations. Single-value properties copy their private constant directly.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Every member is a read-only val, so values stay fixed once the object is initialised.
 */
@Immutable
object VarMatch {

    // Enums
    enum class Size { angel, polly, sasha }
    enum class Style { myst, bandit, lady }

    // ========== TOP-LEVEL ==========

    object ROOT {
        /**
         * Each Size has an entry in ROOT_height_map, so the sasha fallback is not reached with the
         * current map. For example, polly resolves to 20.dp.
         */
        val height: (Size) -> Dp = { s -> ROOT_height_map[s] ?: ROOT_height_map[Size.sasha]!! }
        /**
         * myst and bandit give square corners (0.dp), and only lady gives 8.dp.
         */
        val rounding: (Style) -> Dp = { s -> ROOT_rounding_map[s] ?: ROOT_rounding_map[Style.lady]!! }
        // No blur for the myst and bandit styles
        private val bgBlurRadius: (Style) -> Dp? = { s -> ROOT_bgBlurRadius_map[s] }
        /**
         * myst and bandit are transparent, while lady uses berbera at 40% alpha.
         */
        val fillColor: (Style) -> Color = { s -> ROOT_fillColor_map[s] ?: ROOT_fillColor_map[Style.lady]!! }
        /**
         * Only Idle has an entry (400), so any other state takes the 80 default. For example,
         * Hovered gives 80.
         */
        val transitionDuration: (TouchState) -> Int = { s -> TOUCH_STATE_CHANGE_DURATION[s] ?: 80 }
    }

    // ========== badge ==========

    object badge {
        /**
         * Badge height is 20.dp for angel and polly and 16.dp for sasha.
         */
        val height: (Size) -> Dp = { s -> badge_height_map[s] ?: badge_height_map[Size.sasha]!! }
        private val typo: (Size) -> DsTypo = { s -> badge_typo_map[s] ?: badge_typo_map[Size.sasha]!! }
        /**
         * polly has zero bottom, left and top offsets but keeps the 8.dp right offset that every
         * size shares.
         */
        val offsetBottom: (Size) -> Dp = { s -> badge_offsetBottom_map[s] ?: badge_offsetBottom_map[Size.sasha]!! }
        val offsetLeft: (Size) -> Dp = { s -> badge_offsetLeft_map[s] ?: badge_offsetLeft_map[Size.sasha]!! }
        val offsetRight: (Size) -> Dp = { s -> badge_offsetRight_map[s] ?: badge_offsetRight_map[Size.sasha]!! }
        val offsetTop: (Size) -> Dp = { s -> badge_offsetTop_map[s] ?: badge_offsetTop_map[Size.sasha]!! }
        /**
         * Read once from the private constant when badge is first used, not on each call.
         */
        val fillColor: Color = badge_fillColor_value
        private val strokeColor: Color = badge_strokeColor_value
        val rounding: Dp = badge_rounding_value
    }

    // ========== caption ==========

    object caption {
        /**
         * The caption is limited to one line for every variant.
         */
        val lineCount: Int = caption_lineCount_value
        private val height: (Size) -> Dp = { s -> caption_height_map[s] ?: caption_height_map[Size.sasha]!! }
        /**
         * angel and polly share metioche, and sasha uses kleodora.
         */
        val typo: (Size) -> DsTypo = { s -> caption_typo_map[s] ?: caption_typo_map[Size.sasha]!! }
        val offsetBottom: (Size) -> Dp = { s -> caption_offsetBottom_map[s] ?: caption_offsetBottom_map[Size.sasha]!! }
        val offsetTop: (Size) -> Dp = { s -> caption_offsetTop_map[s] ?: caption_offsetTop_map[Size.sasha]!! }
        val offsetRight: (Size) -> Dp = { s -> caption_offsetRight_map[s] ?: caption_offsetRight_map[Size.sasha]!! }
        /**
         * The colour is looked up by the (style, touchState) pair. For bandit, Idle and Touched
         * give axum, while Hovered and Focused give sofia. A pair missing from the map resolves to
         * the lady/Idle colour, sofia.
         */
        val textColor: (style: Style, touchState: TouchState) -> Color = { s, t -> CAPTION_textColor_map[s to t] ?: CAPTION_textColor_map[Style.lady to TouchState.Idle]!! }
    }

    // ========== values per variant ==========

    private val ROOT_height_map: Map<Size, Dp> = mapOf(
        Size.angel to 32.dp,
        Size.polly to 20.dp,
        Size.sasha to 28.dp,
    )

    private val ROOT_rounding_map: Map<Style, Dp> = mapOf(
        Style.myst to 0.dp,
        Style.bandit to 0.dp,
        Style.lady to 8.dp,
    )

    /**
     * Only lady has an entry, so the lookup in ROOT returns null for myst and bandit.
     */
    private val ROOT_bgBlurRadius_map: Map<Style, Dp> = mapOf(
        Style.lady to 16.dp,
    )

    private val ROOT_fillColor_map: Map<Style, Color> = mapOf(
        Style.myst to Color.Transparent,
        Style.bandit to Color.Transparent,
        Style.lady to DsColor.berbera.color.copy(alpha = 0.4f),
    )

    /**
     * Only Idle is listed, and every other state relies on the 80 fallback in
     * ROOT.transitionDuration.
     */
    private val TOUCH_STATE_CHANGE_DURATION: Map<TouchState, Int> = mapOf(
        TouchState.Idle to 400,
    )

    private val badge_height_map: Map<Size, Dp> = mapOf(
        Size.angel to 20.dp,
        Size.polly to 20.dp,
        Size.sasha to 16.dp,
    )

    private val badge_typo_map: Map<Size, DsTypo> = mapOf(
        Size.angel to DsTypo.marynae,
        Size.polly to DsTypo.marynae,
        Size.sasha to DsTypo.maira,
    )

    private val badge_offsetBottom_map: Map<Size, Dp> = mapOf(
        Size.angel to 6.dp,
        Size.polly to 0.dp,
        Size.sasha to 6.dp,
    )

    private val badge_offsetLeft_map: Map<Size, Dp> = mapOf(
        Size.angel to 6.dp,
        Size.polly to 0.dp,
        Size.sasha to 6.dp,
    )

    private val badge_offsetRight_map: Map<Size, Dp> = mapOf(
        Size.angel to 8.dp,
        Size.polly to 8.dp,
        Size.sasha to 8.dp,
    )

    private val badge_offsetTop_map: Map<Size, Dp> = mapOf(
        Size.angel to 6.dp,
        Size.polly to 0.dp,
        Size.sasha to 6.dp,
    )

    /**
     * copy(alpha = 1.0f) makes the colour fully opaque, whatever alpha the token had.
     */
    private val badge_fillColor_value: Color = DsColor.sofia.color.copy(alpha = 1.0f)

    private val badge_strokeColor_value: Color = DsColor.metz.color.copy(alpha = 1.0f)

    private val badge_rounding_value: Dp = 4.dp

    private val caption_lineCount_value: Int = 1

    private val caption_height_map: Map<Size, Dp> = mapOf(
        Size.angel to 20.dp,
        Size.polly to 20.dp,
        Size.sasha to 16.dp,
    )

    private val caption_typo_map: Map<Size, DsTypo> = mapOf(
        Size.angel to DsTypo.metioche,
        Size.polly to DsTypo.metioche,
        Size.sasha to DsTypo.kleodora,
    )

    private val caption_offsetBottom_map: Map<Size, Dp> = mapOf(
        Size.angel to 6.dp,
        Size.polly to 0.dp,
        Size.sasha to 6.dp,
    )

    private val caption_offsetTop_map: Map<Size, Dp> = mapOf(
        Size.angel to 6.dp,
        Size.polly to 0.dp,
        Size.sasha to 6.dp,
    )

    /**
     * angel and sasha share 12.dp, and polly has no right offset.
     */
    private val caption_offsetRight_map: Map<Size, Dp> = mapOf(
        Size.angel to 12.dp,
        Size.polly to 0.dp,
        Size.sasha to 12.dp,
    )

    /**
     * Keys are Pairs, which match by value equality, so `Style.lady to TouchState.Idle` built at
     * lookup time finds the entry listed here.
     */
    private val CAPTION_textColor_map: Map<Pair<Style, TouchState>, Color> = mapOf(
        (Style.myst to TouchState.Idle) to DsColor.sofia.color.copy(alpha = 1.0f),
        (Style.myst to TouchState.Hovered) to DsColor.sofia.color.copy(alpha = 1.0f),
        (Style.myst to TouchState.Focused) to DsColor.sofia.color.copy(alpha = 1.0f),
        (Style.myst to TouchState.Touched) to DsColor.sofia.color.copy(alpha = 1.0f),
        (Style.bandit to TouchState.Idle) to DsColor.axum.color.copy(alpha = 1.0f),
        (Style.bandit to TouchState.Hovered) to DsColor.sofia.color.copy(alpha = 1.0f),
        (Style.bandit to TouchState.Focused) to DsColor.sofia.color.copy(alpha = 1.0f),
        (Style.bandit to TouchState.Touched) to DsColor.axum.color.copy(alpha = 1.0f),
        (Style.lady to TouchState.Idle) to DsColor.sofia.color.copy(alpha = 1.0f),
        (Style.lady to TouchState.Hovered) to DsColor.sofia.color.copy(alpha = 1.0f),
        (Style.lady to TouchState.Focused) to DsColor.sofia.color.copy(alpha = 1.0f),
        (Style.lady to TouchState.Touched) to DsColor.sofia.color.copy(alpha = 1.0f),
    )
}
