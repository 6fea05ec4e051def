package ru.valvonex.uikit;

import android.content.res.Resources;

/**
 * The screen's even column grid: even_column_count columns across the display width,
 * even_column_margin apart, with even_column_margin_start_end at both edges.
 */
@Deprecated
public class EvenColumnHelper {

    private static int getColumnsCount(final Resources resources) {
        return resources.getInteger(R.integer.even_column_count);
    }

    /** Width of one column in pixels; the remainder of the division is dropped. */
    public static int getColumnWidth(final Resources resources) {
        final int count = getColumnsCount(resources);
        final int startEndMargin =
                resources.getDimensionPixelSize(R.dimen.even_column_margin_start_end);
        final int margin = resources.getDimensionPixelSize(R.dimen.even_column_margin);
        final int width = resources.getDisplayMetrics().widthPixels;
        return (width - 2 * startEndMargin - (count - 1) * margin) / count;
    }

    /** Start of the column in pixels from the left edge; the first column has position 1. */
    public static int getColumnPosition(final int column, final Resources resources) {
        final int startEndMargin =
                resources.getDimensionPixelSize(R.dimen.even_column_margin_start_end);
        final int margin = resources.getDimensionPixelSize(R.dimen.even_column_margin);
        return startEndMargin + (getColumnWidth(resources) + margin) * (column - 1);
    }
}
