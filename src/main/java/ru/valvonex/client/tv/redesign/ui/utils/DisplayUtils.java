/*
 * Computes the pixel width of a span of grid columns from either the even-column or the regular
 * column width and margin.
 */
package ru.valvonex.client.tv.redesign.ui.utils;

import android.content.Context;
import android.content.res.Resources;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.ColumnHelper;
import ru.valvonex.uikit.EvenColumnHelper;

public final class DisplayUtils {
    /**
     * The width is colonCount columns plus the colonCount − 1 gaps between them, truncated to int.
     * For example, 100px columns with 20px margins give 3·100 + 2·20 = 340 for three columns.
     */
    public static int getViewWidth(final Context context, final boolean even, final int colonCount) {
        final Resources resources = context.getResources();
        final float columnMargin = resources.getDimension(even ? R.dimen.even_column_margin : R.dimen.column_margin);
        final int columnWidth = getCallowWidth(context, even);
        return (int) (columnWidth * colonCount + (colonCount - 1) * columnMargin);
    }

    private static int getCallowWidth(final Context context, final boolean even) {
        return even ? EvenColumnHelper.getColumnWidth(context.getResources()) : ColumnHelper.getColumnWidth(context.getResources());
    }
}
