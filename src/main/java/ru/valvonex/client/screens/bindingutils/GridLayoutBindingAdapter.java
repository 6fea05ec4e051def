/*
 * Data binding adapters for placing views in a GridLayout and for padding views to an even column
 * grid. The grid adapters rewrite the column or row spec of a view whose layout params are
 * GridLayout ones, using FILL alignment and zero weight, and leave any other view untouched. The
 * padding adapters take the start or end padding from EvenColumnHelper's column position and keep
 * the other three paddings.
 */
package ru.valvonex.client.screens.bindingutils;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;
import androidx.gridlayout.widget.GridLayout;

import ru.valvonex.uikit.EvenColumnHelper;

public class GridLayoutBindingAdapter {

    @BindingAdapter(value = {"android:layout_columnSpec", "android:layout_columnSpan"}, requireAll = false)
    public static void setLayoutColumnSpec(View view, int start, int size) {
        GridLayout.Alignment alignment;
        // Values of zero or below become 1, including the 0 that data binding passes for an
        // attribute left unset (requireAll is false). For example, start 0 and size 0 give spec(1,
        // 1), one cell at column index 1, so index 0 cannot be chosen here.
        if (start <= 0) {
            start = 1;
        }
        if (size <= 0) {
            size = 1;
        }
        alignment = GridLayout.FILL;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof GridLayout.LayoutParams) {
            final GridLayout.LayoutParams llayoutParams = (GridLayout.LayoutParams) layoutParams;
            // The view spans size columns from index start and fills them, with weight 0.
            llayoutParams.columnSpec = GridLayout.spec(start, size, alignment, 0);
            // Setting the params again makes the view request a new layout with the changed spec.
            view.setLayoutParams(llayoutParams);
            view.invalidate();
        }
    }

    /** The row counterpart of setLayoutColumnSpec, with the same rules for start and size. */
    @BindingAdapter(value = {"android:layout_rowSpec", "android:layout_rowSpan"}, requireAll = false)
    public static void setLayoutRowSpec(View view, int start, int size) {
        if (start <= 0) {
            start = 1;
        }
        if (size <= 0) {
            size = 1;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof GridLayout.LayoutParams) {
            final GridLayout.LayoutParams gridLayoutParams = (GridLayout.LayoutParams) layoutParams;
            gridLayoutParams.rowSpec = GridLayout.spec(start, size, GridLayout.FILL, 0);
            view.setLayoutParams(gridLayoutParams);
            view.invalidate();
        }
    }

    /** Start padding up to where the even column grid's column starts (columns count from 1). */
    @BindingAdapter("startPaddingLikeEvenColumn")
    public static void setStartPaddingLikeEvenColumn(final View view, final int column) {
        // Relative padding follows layout direction, so in a right-to-left layout this start
        // padding lands on the right.
        view.setPaddingRelative(EvenColumnHelper.getColumnPosition(column, view.getResources()),
                view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
    }

    /** End padding as wide as the start one: the content stays centred in the same columns. */
    @BindingAdapter("endPaddingLikeEvenColumn")
    public static void setEndPaddingLikeEvenColumn(final View view, final int column) {
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(),
                EvenColumnHelper.getColumnPosition(column, view.getResources()), view.getPaddingBottom());
    }
}
