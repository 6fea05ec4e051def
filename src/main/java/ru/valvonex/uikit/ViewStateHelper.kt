/*
 * Builds StateListDrawable backgrounds that show one drawable per view state. The colour overloads
 * make a rounded, optionally stroked LayerDrawable per state through getBorderRoundCornerDrawable
 * and hand them to an overload that adds each state with the drawable at the same index and sets
 * the fade durations. Parallel arrays are matched by index, and order matters: a StateListDrawable
 * shows the first entry whose states match, so the empty set goes last as the fallback.
 */
package ru.valvonex.uikit

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable

object ViewStateHelper {
    /**
     * The empty set matches any state, so it stays last; a view that is both focused and pressed
     * shows the focused entry.
     */
    @JvmField
    public val DEFAULT_STATES: Array<IntArray>  = arrayOf(
        intArrayOf(android.R.attr.state_focused),
        intArrayOf(android.R.attr.state_selected),
        intArrayOf(android.R.attr.state_pressed),
        intArrayOf(),
    )
    /**
     * Checked combinations come before their unchecked forms, so a checked, pressed view matches
     * the checked-pressed entry, not the plain pressed one.
     */
    @JvmField
    public val DEFAULT_CHECKED_STATES: Array<IntArray>  = arrayOf(
        intArrayOf(android.R.attr.state_checked, android.R.attr.state_focused),
        intArrayOf(android.R.attr.state_checked, android.R.attr.state_selected),
        intArrayOf(android.R.attr.state_checked, android.R.attr.state_pressed),
        intArrayOf(android.R.attr.state_checked),
        intArrayOf(android.R.attr.state_focused),
        intArrayOf(android.R.attr.state_selected),
        intArrayOf(android.R.attr.state_pressed),
        intArrayOf(),
    )
    @JvmField
    public val DEFAULT_CHECKED_STATES_LIST: List<IntArray> = DEFAULT_CHECKED_STATES.toList()

    @JvmStatic
    fun createDrawable(shape: Int, fillColor: Int, cornerRadius: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = shape
        gradientDrawable.cornerRadius = cornerRadius.toFloat()
        gradientDrawable.setColor(fillColor)
        return gradientDrawable
    }

    /**
     * fillColors, and strokeColors when given, need at least drawableStates.size entries or the
     * loop throws. A null strokeColors gives border colour 0 and so no stroke; a stroke also needs
     * strokeWidth above 0 and insetWidth of 0 or more, which the default -1 is not.
     */
    @JvmStatic
    fun generateStateList(
        shape: Int = GradientDrawable.RECTANGLE,
        enterFadeDuration: Int,
        exitFadeDuration: Int,
        drawableStates: Array<IntArray>,
        fillColors: IntArray,
        cornerRadius: Int,
        strokeColors: IntArray? = null,
        strokeWidth: Int = 0,
        strokeCornerRadius: Int = 0,
        insetWidth: Int = -1,
        ): StateListDrawable {
        val drawables = arrayListOf<Drawable>()
        repeat(drawableStates.size){
            val colorDrawable = getBorderRoundCornerDrawable(
                shape = shape,
                fillColor = fillColors[it],
                borderColor = strokeColors?.get(it) ?: 0,
                cornerRadius = cornerRadius,
                borderCornerRadius = strokeCornerRadius,
                borderStroke = strokeWidth,
                insetWidth = insetWidth)
            drawables.add(colorDrawable)
        }
        return generateStateList(enterFadeDuration, exitFadeDuration, drawableStates, drawables.toTypedArray())
    }

    /**
     * Each drawable under the state at its index, drawn with the alpha (0..255) at that index; a
     * null drawable leaves its state out.
     */
    @JvmStatic
    fun generateStateList(
        drawableStates: Array<IntArray>,
        drawables: Array<Drawable?>,
        alphas: IntArray,
    ): StateListDrawable {
        val stateListDrawable = StateListDrawable()
        drawableStates.forEachIndexed { index, state ->
            val drawable = drawables.getOrNull(index)?.mutate() ?: return@forEachIndexed
            drawable.alpha = alphas[index]
            stateListDrawable.addState(state, drawable)
        }
        return stateListDrawable
    }

    @JvmStatic
    fun generateStateList(
        enterFadeDuration: Int,
        exitFadeDuration: Int,
        drawableStates: Array<IntArray>,
        drawables: Array<Drawable>
    ): StateListDrawable {
        val stateListDrawable = StateListDrawable()
        val count = drawableStates.size
        repeat(count) {
            // A failing addState, such as an index past the end of drawables, is printed and
            // skipped, and the loop goes on.
            try {
                stateListDrawable.addState(drawableStates[it], drawables[it])
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Durations are in milliseconds; 0 switches at once.
        stateListDrawable.setEnterFadeDuration(enterFadeDuration)
        stateListDrawable.setExitFadeDuration(exitFadeDuration)
        return stateListDrawable
    }

    /**
     * List counterpart of the array form, taking drawables before states; failures are printed and
     * skipped the same way.
     */
    @JvmStatic
    fun generateStateList(
        enterFadeDuration: Int,
        exitFadeDuration: Int,
        drawables: ArrayList<Drawable>,
        drawableStates: List<IntArray>
    ): StateListDrawable {
        val stateListDrawable = StateListDrawable()
        val count = drawableStates.size
        repeat(count) {
            try {
                stateListDrawable.addState(drawableStates[it], drawables[it])
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        stateListDrawable.setEnterFadeDuration(enterFadeDuration)
        stateListDrawable.setExitFadeDuration(exitFadeDuration)
        return stateListDrawable
    }

    /**
     * Colours may be any Number and are narrowed with toInt(), so a Long such as 0xFF112233 keeps
     * its low 32 bits, the ARGB value; the shape is always a rectangle.
     */
    @JvmStatic
    fun generateStateList(
        enterFadeDuration: Int,
        exitFadeDuration: Int,
        drawableStates: List<IntArray>,
        fillColors: List<Number>,
        cornerRadius: Int,
        strokeColors: List<Number>?,
        strokeWidth: Int
    ): StateListDrawable {
        val drawables = arrayListOf<Drawable>()
        repeat(drawableStates.size) {
            val colorDrawable = getBorderRoundCornerDrawable(
                shape = GradientDrawable.RECTANGLE,
                fillColor = fillColors[it].toInt(),
                borderColor = strokeColors?.get(it)?.toInt() ?: 0,
                cornerRadius = cornerRadius,
                borderCornerRadius = 0,
                borderStroke = strokeWidth,
                insetWidth = -1
            )
            drawables.add(colorDrawable)
        }

        return generateStateList(enterFadeDuration, exitFadeDuration, drawables, drawableStates)
    }

    /**
     * Fill-only form with no stroke; with the DEFAULT_STATES default, fillColors is read as
     * focused, selected, pressed, then normal.
     */
    @JvmStatic
    fun generateStateList(
        enterFadeDuration: Int,
        exitFadeDuration: Int,
        drawableStates: Array<IntArray> = DEFAULT_STATES,
        fillColors: IntArray,
        cornerRadius: Int
    ): StateListDrawable {
       return generateStateList(
           enterFadeDuration = enterFadeDuration,
           exitFadeDuration = exitFadeDuration,
           drawableStates = drawableStates,
           fillColors = fillColors,
           shape = GradientDrawable.RECTANGLE,
           cornerRadius = cornerRadius,
           strokeColors = null,
           strokeWidth = 0,
           strokeCornerRadius = 0,
           insetWidth = -1
       )
    }

    /**
     * The old button's border background: for the states pressed, disabled, focused and normal (in
     * that order, as the fill form in tools.view.ViewStateHelper), a rounded rectangle filled with
     * the fill colour and stroked with the border colour at the same index.
     */
    @JvmStatic
    fun generateBorderButtonStateListOld(
        fillColors: IntArray,
        borderColors: IntArray,
        cornerRadius: Int,
        borderWidth: Int
    ): StateListDrawable {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf()
        )
        // fillColors and borderColors need at least four entries, one per state.
        val drawables = Array<Drawable>(states.size) {
            createDrawable(GradientDrawable.RECTANGLE, fillColors[it], cornerRadius).apply { setStroke(borderWidth, borderColors[it]) }
        }
        // Enters a state at once and fades out of the old one over 50 ms.
        return generateStateList(0, 50, states, drawables)
    }

    /**
     * Layer 0 is the filled shape; layer 1, a stroked rounded rectangle, is added only for a
     * non-zero border colour, a positive stroke and an insetWidth of 0 or more.
     */
    @JvmStatic
    fun getBorderRoundCornerDrawable(
        shape: Int,
        fillColor: Int,
        borderColor: Int,
        cornerRadius: Int,
        borderCornerRadius: Int,
        borderStroke: Int,
        insetWidth: Int): LayerDrawable {
        val roundDrawable = createDrawable(shape, fillColor, cornerRadius)
        val borderDrawable = LayerDrawable(arrayOf<Drawable>(roundDrawable))
        if (borderColor != 0 && borderStroke > 0 && insetWidth >= 0) {
            val strokeDrawable = GradientDrawable()
            strokeDrawable.setStroke(borderStroke, borderColor)
            strokeDrawable.cornerRadius = borderCornerRadius.toFloat()
            borderDrawable.addLayer(strokeDrawable)
            // Negative insets grow the stroke layer past the bounds: an insetWidth of 2 on a
            // 100x40 drawable strokes a 104x44 box around the fill, while 0 keeps the stroke on
            // the edge.
            borderDrawable.setLayerInset(
                1,
                -insetWidth,
                -insetWidth,
                -insetWidth,
                -insetWidth
            )
        }

        return borderDrawable
    }
}
