/*
 * A text view capped at a resource-defined line count and ellipsized at the end. Its look comes
 * from two kinds of style resource: a size style that names a text style, and a color style that
 * holds one color. Assigning size or superscriptStyle applies the matching resource at once. init
 * assigns both from XML attributes, so a view built in code still gets SHEICU and the default
 * color. setStylesRes swaps the single color for a per-state color list built from several color
 * styles.
 */
package ru.valvonex.uikit

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import androidx.annotation.StyleRes
import ru.valvonex.dskt.generated.organism.DsSuperscript
import ru.valvonex.utils.Assert

class UiKitSuperscript @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : UiKitTextView(context, attrs, defStyleAttr) {

    /**
     * The initializer does not run the setter, so the size style is first applied when init
     * assigns size.
     */
    var size = DEFAULT_SIZE
        set(value) {
            field = value
            setSizeRes(value.styleRes)
        }
    /**
     * Holds a style resource id rather than a Style entry, so any color style resource can be
     * given.
     */
    var superscriptStyle = DEFAULT_STYLE
        set(value) {
            field = value
            setStyleRes(value)
        }

    init {
        setTextMaxLines(this, resources.getInteger(R.integer.uikit_superscript_max_lines))
        ellipsize = TextUtils.TruncateAt.END

        context.obtainStyledAttributes(attrs, R.styleable.UiKitSuperscript, defStyleAttr, defStyleRes).apply {
            // The attribute holds a Size ordinal, so it must be 0, 1 or 2; any other number makes
            // the array lookup throw.
            size = Size.values()[getInt(R.styleable.UiKitSuperscript_ui_kit_superscript_size, DEFAULT_SIZE.ordinal)]
            superscriptStyle = getResourceId(R.styleable.UiKitSuperscript_ui_kit_superscript_style, DEFAULT_STYLE)

            recycle()
        }
    }

    /**
     * Hands the text style named inside the size style to setStyle, or 0 if the size style lacks
     * that attribute.
     */
    @SuppressLint("CustomViewStyleable")
    fun setSizeRes(@StyleRes sizeRes: Int) {
        context.obtainStyledAttributes(sizeRes, R.styleable.UiKitSuperscriptSize).apply {
            setStyle(getResourceId(R.styleable.UiKitSuperscriptSize_ui_kit_superscript_size_style_style, 0))

            recycle()
        }
    }

    /**
     * Maps a design-system size onto the same styles as the Size enum; null or any other size
     * passes 0 to setSizeRes.
     */
    fun setSizeResDs(size: DsSuperscript.Size.BaseSize?) {
        @StyleRes val style = when (size) {
            DsSuperscript.Size.Kisa -> R.style.UiKitSuperscriptSize_UiKit_Superscript_Size_Kisa
            DsSuperscript.Size.Fuka -> R.style.UiKitSuperscriptSize_UiKit_Superscript_Size_Fuka
            DsSuperscript.Size.Sheicu -> R.style.UiKitSuperscriptSize_UiKit_Superscript_Size_Sheicu
            else -> 0
        }
        return setSizeRes(style)
    }

    /**
     * Sets one text color for every state; a style without the color attribute gives color 0.
     */
    @SuppressLint("CustomViewStyleable")
    fun setStyleRes(@StyleRes styleRes: Int) {
        context.obtainStyledAttributes(styleRes, R.styleable.UiKitSuperscriptStyle).apply {
            setTextColor(getColor(R.styleable.UiKitSuperscriptStyle_ui_kit_superscript_style_color, 0))

            recycle()
        }
    }

    /**
     * Pairs styleRes[i] with states[i] and drops each pair whose style is 0, so both arrays stay
     * aligned. For example, styles [A, 0, B] with states [focused, pressed, empty] give A's color
     * when focused and B's otherwise.
     */
    fun setStylesRes(styleRes: IntArray, states: Array<IntArray>) {
        Assert.assertEquals(states.size, styleRes.size)
        val colors = styleRes.filter { it != 0 }.map { style ->
            context.obtainStyledAttributes(style, R.styleable.UiKitSuperscriptStyle).run {
                getColor(R.styleable.UiKitSuperscriptStyle_ui_kit_superscript_style_color, 0).also {
                    recycle()
                }
            }
        }.toIntArray()
        setTextColor(ColorStateList(states.filterIndexed { i, _ -> styleRes[i] != 0 }.toTypedArray(), colors))
    }

    /**
     * Declaration order is the ordinal read from XML in init, so reordering changes what existing
     * attribute values mean.
     */
    enum class Size(@StyleRes val styleRes: Int) {
        SHEICU(R.style.UiKitSuperscriptSize_UiKit_Superscript_Size_Sheicu),
        KISA(R.style.UiKitSuperscriptSize_UiKit_Superscript_Size_Kisa),
        FUKA(R.style.UiKitSuperscriptSize_UiKit_Superscript_Size_Fuka)
    }

    @Suppress("unused")
    enum class Style(@StyleRes val styleRes: Int) {
        DEFAULT(R.style.UiKitSuperscriptStyle_UiKit_Superscript_Style_Default),
        NEW(R.style.UiKitSuperscriptStyle_UiKit_Superscript_Style_New),
        BRIGHT(R.style.UiKitSuperscriptStyle_UiKit_Superscript_Style_Bright),
        CASHBACK(R.style.UiKitSuperscriptStyle_UiKit_Superscript_Style_Cashback),
        BRIGHTPALE(R.style.UiKitSuperscriptStyle_UiKit_Superscript_Style_BrightPale),
        VIGOR(R.style.UiKitSuperscriptStyle_UiKit_Superscript_Style_Vigor)
    }

    companion object {
        private val DEFAULT_SIZE = Size.SHEICU
        private val DEFAULT_STYLE =
            R.style.UiKitSuperscriptStyle_UiKit_Superscript_Style_Default
    }
}
