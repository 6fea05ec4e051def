package ru.valvonex.uikit

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.google.android.material.appbar.AppBarLayout
import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.grid.GridDeviceFormat
import ru.valvonex.uikit.grid.UiKitGridLayout
import ru.valvonex.uikit.toolbar.UiKitToolbar
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ParseUtils
import ru.valvonex.utils.ViewUtils

@Deprecated("Никогда не используйте в реальном коде! Надо постараться избавиться как можно быстрее.")
object UiKitUtils {
    /** Marks a member of a kit view that other classes call, and so is public. */
    annotation class MakeItPublic

    /**
     * The title shown on a clicked view, as the TV screens report it with the click: a kit
     * button's or iconed text's title, a text view's text, else an empty string.
     */
    fun getTitle(view: View?): String = when (view) {
        is UiKitButton -> view.getTitle()?.toString().orEmpty()
        is UiKitIconedText -> view.getTitle().toString()
        is TextView -> view.text?.toString().orEmpty()
        else -> ""
    }

    /**
     * The app bar offset listener of a feed screen: the toolbar over the app bar's inner view,
     * hidden with it once collapsed (UiKitToolbarOffsetListener; the rects are reused buffers).
     */
    @JvmStatic
    fun getFeedOffsetChangedListener(
        toolbar: UiKitToolbar,
        toolbarRect: Rect,
        parentView: ViewGroup,
        parentRect: Rect,
        backgroundColor: Int,
    ): AppBarLayout.OnOffsetChangedListener =
        UiKitToolbarOffsetListener(toolbar, toolbarRect, parentView, parentRect, backgroundColor)

    @JvmStatic
    fun isTouchUi(context: Context): Boolean {
        return context.resources.getBoolean(R.bool.ui_kit_is_touch_ui)
    }

    fun applyGridGravity(view: View) {
        val context = view.context
        val layoutParams = view.layoutParams
        val parent = view.parent
        // The condition is repeated below, so a view outside a UiKitGridLayout is left untouched
        // even when this check fails.
        Assert.assertTrue(
            "You want to apply gravity, but you're not adding it to the grid and without respect",
            layoutParams is GridLayout.LayoutParams && parent is UiKitGridLayout
        )
        if (layoutParams is GridLayout.LayoutParams && parent is UiKitGridLayout) {
            val gridLayout = parent
            val gridType = gridLayout.gridType
            val columnsCount = GridHelper.getColumnsCount(gridType, context)
            // Narrow grids hold up to 4 elements and others up to 3, never more than the column
            // count.
            val maxElementsCount = if (GridHelper.getGridDeviceFormat(gridType, context) == GridDeviceFormat.NARROW) Math.min(
                4,
                columnsCount
            ) else Math.min(3, columnsCount)
            // Element columns plus the gaps between them. For example, 4 elements give span 7, and
            // with 12 total columns start = 12 - 7 - 1 = 4.
            val span = maxElementsCount * 2 - 1
            val allColumnsCount = GridHelper.getAllColumnsCount(gridType, context)
            val start = allColumnsCount - span - 1
            Assert.assertTrue("Parameters must be >= 0, span=$span, start=$start", span >= 0 && start >= 0)
            ViewUtils.applyColumnSpec(view, start, span)
        }
    }

    @Suppress("UNCHECKED_CAST") fun getMarginStart(view: View?) : Int {
        view ?: return 0
        // Throws ClassCastException if the params are not MarginLayoutParams.
        return (view.layoutParams as ViewGroup.MarginLayoutParams).marginStart
    }

    fun getWidth(view: View?): Int {
        view ?: return 0
        return view.width
    }

    @JvmStatic
    fun setTextMaxLines(view: TextView, lines: Int) {
        // Single-line mode is on only for exactly one line.
        view.isSingleLine = lines == 1
        view.maxLines = lines
    }

    fun setOffsetY(gravity: Int, offsetY: Int, layoutParams: ViewGroup.MarginLayoutParams) {
        // Only exact TOP, CENTER_VERTICAL or BOTTOM values match; combined flags or other
        // gravities leave the params unchanged. A positive offset goes to the margin on the
        // gravity side. Zero or a negative offset is written unchanged to the opposite margin.
        when (gravity) {
            Gravity.TOP, Gravity.CENTER_VERTICAL -> if (offsetY > 0) {
                layoutParams.topMargin = offsetY
            } else {
                layoutParams.bottomMargin = offsetY
            }
            Gravity.BOTTOM -> if (offsetY > 0) {
                layoutParams.bottomMargin = offsetY
            } else {
                layoutParams.topMargin = offsetY
            }
        }
    }

    /**
     * Используйте [DsGravity.parseGravityX]
     */
    fun parseGravityX(align: String): Int {
        return DsGravity.parseGravityX(align)
    }

    /**
     * Используйте [DsGravity.parseGravityY]
     */
    fun parseGravityY(align: String): Int {
        return DsGravity.parseGravityY(align)
    }

    /**
     * The horizontal and the vertical gravity together, as [DsGravity.parseGravity].
     */
    @JvmStatic
    fun parseGravity(alignX: String, alignY: String): Int {
        return parseGravityX(alignX) or parseGravityY(alignY)
    }

    @JvmStatic
    fun getBiasFromGravity(gravity: String): Float {
        // Any value other than "start" or "end", including null-like strings, centers with 0.5.
        return when (gravity) {
            "start" -> 0f
            "end" -> 1f
            else -> 0.5f
        }
    }

    /** Разбирает строку вида "[x,y]" в точку, иначе возвращает null */
    fun parsePoint(point: String?): PointF? {
        if (point != null) {
            // Both groups are greedy, so "[1,2,3]" splits at the last comma into x "1,2" and y
            // "3". A successful whole-string match always yields three groups.
            val match = Regex("\\[(.*)\\,(.*)\\]").matchEntire(point)
            val values = match?.groupValues
            if (values != null && values.size == 3) {
                val x = ParseUtils.tryParseFloat(values[1])
                val y = ParseUtils.tryParseFloat(values[2])
                return PointF(x, y)
            }
        }
        return null
    }

    fun readFontStyle(styleId: Int, context: Context): IviFontStyle {
        return IviFontStyle().apply {
            val typeArray = context.obtainStyledAttributes(styleId, R.styleable.IviTextAppearance)
            try {
                textSize = typeArray.getDimensionPixelSize(0, 0)
                // The leading is the style's line height; the input animates its placeholder
                // between the two styles' line heights.
                lineHeight = typeArray.getDimensionPixelSize(2, 0)
            } finally {
                // Recycled in finally so the TypedArray is released even if reading throws.
                typeArray.recycle()
            }
        }
    }
}
