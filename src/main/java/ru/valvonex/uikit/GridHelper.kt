package ru.valvonex.uikit

import android.content.Context
import kotlin.math.roundToInt
import ru.valvonex.uikit.grid.GridDeviceFormat
import ru.valvonex.uikit.grid.GridType
import ru.valvonex.utils.ResourceUtils

class GridHelper  {
    companion object {
        /**
         * Modes 3 and 4 depend on the screen: if its smaller side is 600dp or less, both become
         * NARROW, so a phone stays NARROW in landscape. On a wider screen, 4 gives EVEN and 3
         * gives UNEVEN. Unknown modes fall back to UNEVEN.
         */
        fun getCurrentGridType(gridMode: Int, context: Context): GridType {
            return when (gridMode) {
                3, 4 -> {
                    val configuration = context.resources.configuration
                    val screenWidthDp = configuration.screenWidthDp
                    val screenHeightDp = configuration.screenHeightDp

                    // На узких устройствах для этих режимов используется узкая сетка
                    if (Math.min(screenWidthDp, screenHeightDp) <= 600) {
                        GridType.NARROW
                    } else if (gridMode == 4) {
                        GridType.EVEN
                    } else {
                        GridType.UNEVEN
                    }
                }

                5 -> GridType.MODERN_PAGES
                6 -> GridType.MODERN_UNFINISHED_PAGES_BLOCK
                2 -> GridType.EVEN
                10 -> GridType.EVEN_GRID_ALT
                11 -> GridType.STB_GRID_ALT
                else -> GridType.UNEVEN
            }
        }

        /**
         * @param gridMode нужно предавать из GridConstants
         */

        fun getColumnsCount(gridMode: Int, context: Context): Int {
            // getItemWidth and getColumnWidth use this halved count, not getAllColumnsCount, as
            // the number of columns.
            val columnCount = getAllColumnsCount(gridMode, context)
            //половина, но только целая часть после запятой
            return (columnCount / 2f).toInt()
        }

        /**
         * Width is measured across the configuration screen width, not the width of any view, with
         * the mode's outer margins and gaps.
         */
        fun getItemWidth(context: Context, gridMode: Int, span: Int): Int {
            val screenWidth = getScreenWidth(context)
            val startEndColumnMargin = getStartEndColumnMargin(gridMode, context)
            val marginBetweenColumns = getMarginBetweenColumns(gridMode, context)
            val columnCount = getColumnsCount(gridMode, context)
            return spanWidth(screenWidth, startEndColumnMargin, columnCount, marginBetweenColumns, span)
        }

        /**
         * Converts configuration.screenWidthDp to pixels, so the value follows the current
         * orientation.
         */
        fun getScreenWidth(context: Context): Int {
            val configuration = context.resources.configuration
            return ResourceUtils.dipToPx(context, configuration.screenWidthDp.toFloat())
        }

        /**
         * @param gridMode
         * нужно предавать из GridConstants
         *
         * @param context
         *
         * @return геттер для кастомного layoutManager
         * отдает размер формата
         */
        fun getGridDeviceFormat(gridMode: Int, context: Context): GridDeviceFormat {
            val configuration = context.resources.configuration
            val screenWidthDp = configuration.screenWidthDp
            val screenHeightDp = configuration.screenHeightDp

            // Modes 3 and 4 test the smaller side, as getCurrentGridType does. Other modes test
            // width only, so a 700dp-wide landscape phone is WIDE and a 600dp-wide portrait tablet
            // is NARROW. Keep the 600dp threshold in sync with getCurrentGridType.
            if ((gridMode == 3 || gridMode == 4)
                && Math.min(screenWidthDp, screenHeightDp) <= 600
            ) {
                return GridDeviceFormat.NARROW
            }

            return if (screenWidthDp <= 600) {
                GridDeviceFormat.NARROW
            } else {
                GridDeviceFormat.WIDE
            }
        }

        /**
         * Возвращает минимальное количество колонок, необходимое для [GridConstants].
         *
         * @param gridMode Числовой идентификатор сетки, используемый в [GridConstants]
         * @param context  Контекст, используемый для получения ресурсов
         *
         * @return Количество колонок, доступное для указанного режима сетки
         */
        fun getAllColumnsCount(gridMode: Int, context: Context): Int {
            // The result follows getCurrentGridType, so for modes 3 and 4 it changes with screen
            // size and orientation.
            return when (getCurrentGridType(gridMode, context)) {
                GridType.NARROW -> {
                    context.resources.getInteger(R.integer.delta_narrow_min_grid_column_count)
                }

                GridType.EVEN_GRID_ALT -> {
                    context.resources.getInteger(R.integer.even_grid_alt_min_grid_column_count)
                }

                // для STB_GRID_ALT количество колонок задано явно
                GridType.STB_GRID_ALT -> 15

                GridType.EVEN -> {
                    context.resources.getInteger(R.integer.even_min_grid_column_count)
                }

                GridType.MODERN_PAGES -> {
                    context.resources
                        .getInteger(R.integer.modern_pages_min_grid_column_count)
                }

                GridType.MODERN_UNFINISHED_PAGES_BLOCK -> {
                    context.resources.getInteger(R.integer.modern_unfinished_blocks_min_grid_column_count)
                }

                else -> {
                    context.resources.getInteger(R.integer.uneven_min_grid_column_count)
                }
            }
        }

        /**
         * Возвращает базовый отступ между колонками для данного [GridConstants].
         *
         * @param gridMode Числовой идентификатор сетки, используемый в [GridConstants]
         * @param context  Контекст, используемый для получения ресурсов
         *
         * @return Базовый отступ между колонками для указанного режима сетки
         *
         * @see [GridConstants]
         */
        fun getMarginBetweenColumns(gridMode: Int, context: Context): Int {
            // EVEN_GRID_ALT and STB_GRID_ALT share one gap resource, as do both MODERN types,
            // although getAllColumnsCount gives them separate column counts.
            return when (getCurrentGridType(gridMode, context)) {
                GridType.NARROW -> {
                    context.resources.getDimensionPixelSize(R.dimen.delta_narrow_grid_margin_between_columns)
                }

                GridType.EVEN_GRID_ALT, GridType.STB_GRID_ALT -> {
                    context.resources.getDimensionPixelSize(R.dimen.even_grid_alt_margin_between_columns)
                }

                GridType.MODERN_PAGES, GridType.MODERN_UNFINISHED_PAGES_BLOCK -> {
                    context.resources.getDimensionPixelSize(R.dimen.modern_pages_grid_margin_between_columns)
                }

                GridType.EVEN -> {
                    context.resources.getDimensionPixelSize(R.dimen.even_grid_margin_between_columns)
                }

                else -> {
                    context.resources.getDimensionPixelSize(R.dimen.uneven_grid_margin_between_columns)
                }
            }
        }

        /**
         * Возвращает базовый отступ начала и конца колонки для данного [GridConstants].
         *
         * @param gridMode Числовой идентификатор сетки, используемый в [GridConstants]
         * @param context  Контекст, используемый для получения ресурсов
         *
         * @return Базовый отступ начала и конца колонки для указанного режима сетки
         *
         * @see [GridConstants]
         */

        fun getStartEndColumnMargin(gridMode: Int, context: Context): Int {
            // Pairs the same grid types as getMarginBetweenColumns. The value is the margin on
            // each side, so it is subtracted twice from the screen width.
            return when (getCurrentGridType(gridMode, context)) {
                GridType.NARROW -> {
                    context.resources
                        .getDimensionPixelSize(R.dimen.delta_narrow_grid_start_end_column_margin)
                }

                GridType.EVEN_GRID_ALT, GridType.STB_GRID_ALT -> {
                    context.resources
                        .getDimensionPixelSize(R.dimen.even_grid_alt_start_end_column_margin)
                }

                GridType.MODERN_UNFINISHED_PAGES_BLOCK, GridType.MODERN_PAGES -> {
                    context.resources
                        .getDimensionPixelSize(R.dimen.modern_grid_start_end_column_margin)
                }

                GridType.EVEN -> {
                    context.resources
                        .getDimensionPixelSize(R.dimen.even_grid_start_end_column_margin)
                }

                else -> {
                    context.resources
                        .getDimensionPixelSize(R.dimen.uneven_grid_start_end_column_margin)
                }
            }
        }

        /**
         * @param screenWidth
         * ширина экрана в pixels
         *
         * @param start_end_column_margin
         * margin в pixels, левый начала экрана и правый конца экрана
         *
         * @param countColumns
         * имходное количество колонок в сетке
         *
         * @param marginBetweenColumns
         * margin между колонками в pixels
         *
         * @param itemSpan
         * количество колонок занимаемых итемом
         *
         * @return ширина итема в pixels с учетом его количества колонок
         */
        fun spanWidth(
            screenWidth: Int,
            start_end_column_margin: Int,
            countColumns: Int,
            marginBetweenColumns: Int, itemSpan: Int,
        ): Int {
            // Example: screen 1080, side margin 40, 6 columns, gap 20. Then header 1000, gaps 100,
            // free width 900, and a span of 2 is 20 + 900 / 6 * 2 = 320. A full span returns 5 *
            // 20 + 900 = 1000, exactly the header width, with no rounding. countColumns must be
            // above zero unless it equals itemSpan.
            val headerWidth = screenWidth - 2 * start_end_column_margin
            val totalMargins = (countColumns - 1) * marginBetweenColumns
            val freeWidth = headerWidth - totalMargins

            //проверка нужна для того, чтобы при кейсе с разъезжающимися полями не потерялось несколько пикселов
            return if (countColumns == itemSpan) {
                (itemSpan - 1) * marginBetweenColumns + freeWidth
            } else {
                (itemSpan - 1) * marginBetweenColumns + (freeWidth.toFloat() / countColumns * itemSpan).roundToInt()
            }
        }

        /**
         * Возвращает количество заполняемых колонок для режима сетки
         */
        fun getFillColumnsCount(gridMode: Int, context: Context): Int {
            // Like getAllColumnsCount, this follows getCurrentGridType, so modes 3 and 4 vary with
            // screen size.
            return when (getCurrentGridType(gridMode, context)) {
                GridType.NARROW -> {
                    context.resources.getInteger(R.integer.delta_narrow_fill_grid_column_count)
                }

                GridType.EVEN_GRID_ALT -> {
                    context.resources.getInteger(R.integer.even_grid_alt_fill_grid_column_count)
                }

                // для STB_GRID_ALT количество колонок задано явно
                GridType.STB_GRID_ALT -> 13

                GridType.EVEN -> {
                    context.resources.getInteger(R.integer.even_fill_grid_column_count)
                }

                GridType.MODERN_PAGES -> {
                    context.resources.getInteger(R.integer.fill_gridmodern_column_count)
                }

                GridType.MODERN_UNFINISHED_PAGES_BLOCK -> {
                    context.resources.getInteger(R.integer.fill_grid_modern_unfinished_blocks_column_count)
                }

                else -> {
                    context.resources.getInteger(R.integer.uneven_fill_grid_column_count)
                }
            }
        }

        /**
         * @param gridMode
         * нужно предавать из GridConstants
         *
         * @param columnPosition
         * первая колонка имеет позицию 1, вторая позицию 2 и тд
         *
         * @param context
         *
         * @return геттер для получения стартовой точки колонки в pixel
         */
        fun getColumnStartPosition(context: Context, gridMode: Int, columnPosition: Int): Int {
            val columnWidth = getColumnWidth(gridMode, context)
            val startEndColumnMargin = getStartEndColumnMargin(gridMode, context)
            val marginBetweenColumns = getMarginBetweenColumns(gridMode, context)

            // Positions start at 1. Example: margin 40, column 150, gap 20 gives column 3 at 40 +
            // 2 * 170 = 380. The column width is truncated, so later columns can sit up to a pixel
            // per column left of where spanWidth places them.
            return startEndColumnMargin + (columnWidth + marginBetweenColumns) * (columnPosition - 1)
        }

        /**
         * @param gridMode
         * нужно предавать из GridConstants
         * @param context
         * геттер для получения ширины колонки с учетом сетки и настроек дополнительных отступов
         * @return ширина колонки в pixels
         */
        fun getColumnWidth(gridMode: Int, context: Context): Int {
            val screenWidth = getScreenWidth(context)
            val startEndColumnMargin = getStartEndColumnMargin(gridMode, context)
            val marginBetweenColumns = getMarginBetweenColumns(gridMode, context)
            val columnCount = getColumnsCount(gridMode, context)

            // Same formula as a one-column spanWidth, but truncated instead of rounded. A free
            // width of 905 over 6 columns gives 150 here and 151 from spanWidth.
            return (((screenWidth - 2 * startEndColumnMargin - (columnCount - 1) * marginBetweenColumns).toFloat()) / columnCount).toInt()
        }

    }
}
