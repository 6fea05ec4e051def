/*
 * Describes a layout grid for the current screen and hands it to Compose code. GridConfig keeps
 * one grid type's column width, gap, side margin and column count in pixels, and converts them to
 * dp with the screen density held in its ScreenConfig. The companion's WithGridCompositionLocal
 * reads the screen size, density and wide-screen flag, builds one GridConfig per supported grid
 * type through gridConfig, and provides each one under its own composition local. It also provides
 * the screen-active flag and a shared FocusOutline before running the content. Code below it reads
 * a grid either from a local directly or through localGridByType.
 */
package ru.valvonex.uikit.compose

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.Stable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.uikit.GridHelper
import ru.valvonex.utils.Tracer

/**
 * Equality and hashing use only the six constructor values, because the dp values are derived from
 * them and from the screen density.
 */
@Stable
@Immutable
class GridConfig(
    val screenConfig: ScreenConfig,
    val gridType: Int,
    val columnWidthPx: Int,
    val marginBetweenColumnsPx: Int,
    val startEndColumnMarginPx: Int,
    val columnsCount: Int,
) {

    /**
     * Lazy, so each pixel value is converted to dp at most once per instance, on first read.
     */
    private val columnWidthDpDelegate = lazy { columnWidthPx.toDp() }

    val columnWidthDp: Dp get() = columnWidthDpDelegate.value

    private val marginBetweenColumnsDpDelegate = lazy { marginBetweenColumnsPx.toDp() }

    val marginBetweenColumnsDp: Dp get() = marginBetweenColumnsDpDelegate.value

    private val startEndColumnMarginDpDelegate = lazy { startEndColumnMarginPx.toDp() }

    val startEndColumnMarginDp: Dp get() = startEndColumnMarginDpDelegate.value

    /**
     * Computed eagerly at construction. For example, a wide screen 1000dp across picks column 2,
     * so the padding is the side margin plus one column plus one gap. On other screens it is just
     * the side margin.
     */
    val paddingStartAndEnd: Dp = if (screenConfig.isWideScreen) {
        // on wide screens content starts at a column chosen by screen width
        val col = when {
            screenConfig.screenWidthDp < 880.dp -> 1
            screenConfig.screenWidthDp < 1160.dp -> 2
            else -> 3
        }
        columnStartPositionDp(col)
    } else startEndColumnMarginDp

    /**
     * Columns are counted from 1. With a 16px margin, 60px columns and 8px gaps, column 3 starts
     * at 16 + 120 + 16 = 152px. Column 1 gives just the margin.
     */
    fun columnStartPositionDp(columnNumber: Int): Dp =
        getInDp(startEndColumnMarginPx + (columnWidthPx * (columnNumber - 1)) + (marginBetweenColumnsPx * (columnNumber - 1)))

    /**
     * Reads the metrics again from GridHelper through the given context instead of using the
     * stored pixel fields. The result is spanLength columns plus the gaps between them; for
     * example, 60px columns and 8px gaps with a span of 3 give 180 + 16 = 196px.
     */
    fun getViewWidthDp(spanLength: Int, context: Context): Dp =
        getInDp(
            GridHelper.getColumnWidth(gridType, context) * spanLength +
                GridHelper.getMarginBetweenColumns(gridType, context) * (spanLength - 1)
        )

    /**
     * The start and end padding of a view on this grid: the grid's side column margin, read through
     * GridHelper with the given context as getViewWidthDp does.
     */
    fun getViewPadding(context: Context): Dp =
        getInDp(GridHelper.getStartEndColumnMargin(gridType, context))

    /**
     * Inside getInDp, the call runs within with(density), which is the innermost receiver. So
     * Density's own Int-to-dp conversion is resolved there and this extension does not call
     * itself.
     */
    private fun Int.toDp(): Dp =
        getInDp(this)

    /**
     * Divides by the density of the stored ScreenConfig. For example, 152px at density 2.0 becomes
     * 76dp.
     */
    fun getInDp(value: Int): Dp {
        val density: Density = this.screenConfig.density
        return with(density) { value.toDp() }
    }


    /**
     * Unlike getViewWidthDp, this passes the screen width in pixels and this grid's stored metrics
     * to GridHelper.spanWidth, then converts the pixel result to dp.
     */
    fun spanWidthDp(spanLength: Int): Dp = getInDp(
        GridHelper.spanWidth(
            screenConfig.screenWidthPxInt,
            startEndColumnMarginPx,
            columnsCount,
            marginBetweenColumnsPx,
            spanLength
        )
    )

    /**
     * Compares screenConfig with its own equals, then each integer field. The lazy dp values and
     * paddingStartAndEnd are skipped since they follow from these.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GridConfig) return false

        if (screenConfig != other.screenConfig) return false
        if (gridType != other.gridType) return false
        if (columnWidthPx != other.columnWidthPx) return false
        if (marginBetweenColumnsPx != other.marginBetweenColumnsPx) return false
        if (startEndColumnMarginPx != other.startEndColumnMarginPx) return false
        if (columnsCount != other.columnsCount) return false

        return true
    }

    /**
     * Uses the same six values as equals with the usual 31 multiplier, so equal configs hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = screenConfig.hashCode()
        result = 31 * result + gridType
        result = 31 * result + columnWidthPx
        result = 31 * result + marginBetweenColumnsPx
        result = 31 * result + startEndColumnMarginPx
        result = 31 * result + columnsCount
        return result
    }

    override fun toString(): String {
        return "GridConfig(screenConfig=$screenConfig, gridType=$gridType, columnWidthPx=$columnWidthPx, marginBetweenColumnsPx=$marginBetweenColumnsPx, startEndColumnMarginPx=$startEndColumnMarginPx, columnsCount=$columnsCount)"
    }

    /**
     * Every local has a default that throws. Reading one outside a WithGridCompositionLocal block
     * therefore fails with "No GridConfig provided".
     */
    companion object {
        val LocalUneven = compositionLocalOf<GridConfig> {
            error("No GridConfig provided")
        }
        val LocalEven = compositionLocalOf<GridConfig> {
            error("No GridConfig provided")
        }
        val LocalNarrowUneven = compositionLocalOf<GridConfig> {
            error("No GridConfig provided")
        }
        val LocalNarrowEven = compositionLocalOf<GridConfig> {
            error("No GridConfig provided")
        }
        val LocalModernPages = compositionLocalOf<GridConfig> {
            error("No GridConfig provided")
        }
        val LocalModernUnfinishedPages = compositionLocalOf<GridConfig> {
            error("No GridConfig provided")
        }
        val LocalEvenGridAlt = compositionLocalOf<GridConfig> {
            error("No GridConfig provided")
        }
        val LocalStbGridAlt = compositionLocalOf<GridConfig> {
            error("No GridConfig provided")
        }

        /**
         * On each recomposition, ScreenConfig and all eight GridConfig objects are built anew from
         * the current size and density. Only the focus outline is kept across recompositions.
         */
        @Composable
        fun WithGridCompositionLocal(
            screenActive: MutableState<Boolean>,
            vararg values: ProvidedValue<*>,
            content: @Composable () -> Unit
        ) {
            val context = LocalContext.current
            val width = screenWidthDp()
            val height = screenHeightDp()
            val isWide = isWideScreen()
            val density = LocalDensity.current

            val screenConfig = ScreenConfig(
                screenWidthDp = width,
                screenHeightDp = height,
                density = density,
                context = context,
                isWideScreen = isWide
            )

            // remember has no keys, so the same FocusOutline and its mutable states live for as
            // long as this call stays in the composition. The listed values are only the starting
            // state.
            val focusOutline = remember {
                FocusOutline(
                    color = mutableStateOf(Color.Red),
                    alpha = mutableFloatStateOf(1.0f),
                    offset = mutableStateOf(Offset.Zero),
                    size = mutableStateOf(Size(20.0f, 20.0f)),
                    cornerRadius = mutableStateOf(CornerRadius(5.0f, 5.0f)),
                    strokeWidth = mutableFloatStateOf(1.0f),
                    idState = mutableStateOf(FocusIdEnabledState("",false)),
                    activeId = mutableStateOf(""),
                )
            }
            Tracer.logCallStack("composition local", screenActive.value)
            // Extra values passed by the caller are added after the fixed ones, in the same
            // provider call.
            CompositionLocalProvider(
                LocalScreenActive provides screenActive.value,
                LocalScreenConfig provides screenConfig,
                LocalUneven provides gridConfig(1, context, screenConfig),
                LocalEven provides gridConfig(2, context, screenConfig),
                LocalNarrowUneven provides gridConfig(3, context, screenConfig),
                LocalNarrowEven provides gridConfig(4, context, screenConfig),
                LocalModernPages provides gridConfig(5, context, screenConfig),
                LocalModernUnfinishedPages provides gridConfig(6, context, screenConfig),
                LocalEvenGridAlt provides gridConfig(10, context, screenConfig),
                LocalStbGridAlt provides gridConfig(11, context, screenConfig),
                LocalFocusOutline provides focusOutline,
                * values
            ) {
                // content is recreated when the configuration locales change
                val localeKey = remember(Locale.current.platformLocale, java.util.Locale.getDefault()) {
                    // Re-read only when the Compose locale or the JVM default locale changes.
                    context.resources.configuration.locales
                }
                // When the key changes, everything remembered inside content is thrown away and
                // built again.
                key(localeKey) {
                    content()
                }
            }
        }

        /**
         * Builds one grid type's config from GridHelper metrics. columnsCount is half of
         * GridHelper's total column count, truncated; for example, 13 gives 6.
         */
        fun gridConfig(
            gridType: Int,
            context: Context,
            screenConfig: ScreenConfig
        ): GridConfig {
            return GridConfig(
                screenConfig = screenConfig,
                gridType = gridType,
                columnWidthPx = GridHelper.getColumnWidth(gridType, context),
                marginBetweenColumnsPx = GridHelper.getMarginBetweenColumns(gridType, context),
                startEndColumnMarginPx = GridHelper.getStartEndColumnMargin(gridType, context),
                columnsCount = (GridHelper.getAllColumnsCount(gridType, context) / 2f).toInt()
            )
        }

        /**
         * The mapping matches the type numbers provided in WithGridCompositionLocal. Any other
         * type, such as 7, falls back to LocalUneven.
         */
        fun localGridByType(gridType: Int): androidx.compose.runtime.ProvidableCompositionLocal<GridConfig> =
            when (gridType) {
                1 -> LocalUneven
                2 -> LocalEven
                3 -> LocalNarrowUneven
                4 -> LocalNarrowEven
                5 -> LocalModernPages
                6 -> LocalModernUnfinishedPages
                10 -> LocalEvenGridAlt
                11 -> LocalStbGridAlt
                else -> LocalUneven
            }
    }

}
