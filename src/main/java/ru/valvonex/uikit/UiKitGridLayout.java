/*
 * Builds a horizontal grid whose columns come from invisible Space views in row 0: a fixed-width
 * edge column on each side, weighted content columns that share the remaining width equally, and
 * fixed-width gaps between them. Every constructor ends in initLayout, which picks the column
 * count for the grid type and adds those spacers, so later children are placed against the same
 * columns; addDebugFills paints the content columns.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import androidx.gridlayout.widget.GridLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import ru.valvonex.utils.Assert;

/**
 * Контейнер "сетки" - layout коллекции. Число колонок, ширина крайних колонок и промежутков между колонками
 * берутся из ресурсов (отдельные значения для чётного типа сетки).
 */
public class UiKitGridLayout extends GridLayout {
    /**
     * Selects the resource set: 1 uses the even_* resources, and any other value uses the default
     * ones. initLayout and the param builders read it, so it must be set before initLayout runs.
     */
    private int mGridType = 0;

    public UiKitGridLayout(Context context) {
        super(context);
        initLayout();
    }

    public UiKitGridLayout(Context context, int gridType) {
        super(context, null);
        // Assigned after super returns, because the field initializer to 0 runs only then, and
        // before initLayout, which reads it.
        mGridType = gridType;
        initLayout();
    }

    public UiKitGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithAttributes(attrs);
    }

    public UiKitGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWithAttributes(attrs);
    }

    /**
     * Takes gridType from the XML attributes, keeping 0 when attrs is null or the attribute is
     * absent, and recycles the TypedArray even if reading throws.
     */
    private void initWithAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.UiKitGridLayout);

            try {
                mGridType = a.getInt(R.styleable.UiKitGridLayout_gridType, 0);
            } finally {
                a.recycle();
            }
        }
        initLayout();
    }

    private void initLayout() {
        final Resources res = getResources();
        // For example, type 1 reads even_column_count, while type 0 or 2 both fall back to
        // column_count.
        final int columnsCount = mGridType == 1 ? res.getInteger(R.integer.even_column_count) : res.getInteger(R.integer.column_count);
        setColumnCount(columnsCount);
        // With a column count set, horizontal order fills row 0 left to right, one child per cell,
        // and addTemplateColumns relies on this.
        setOrientation(HORIZONTAL);
        addTemplateColumns();
    }

    /**
     * Rejects params of any class other than GridLayout.LayoutParams. Otherwise it runs the
     * superclass check through Assert.safe under the message shown, and a null result counts as
     * false.
     */
    @Override
    public boolean checkLayoutParams(final android.view.ViewGroup.LayoutParams p) {
        if (!(p instanceof LayoutParams)) {
            return false;
        }
        final Boolean result = Assert.safe("wrong column count", () -> UiKitGridLayout.super.checkLayoutParams(p));
        return (result == null) ? false : result;
    }

    /**
     * Emits an edge, then a content column plus a gap for each odd index below n, with no gap
     * after the last column, then the closing edge. Example with 7 columns: n is 6 and i takes 1,
     * 3 and 5, giving edge, col, gap, col, gap, col, edge, which is seven views for seven columns.
     */
    private void addTemplateColumns() {
        addView(new Space(getContext()), getStartEndColumnLayoutParams());
        for (int i = 1, n = getColumnCount() - 1; i < n; i += 2) {
            addView(new Space(getContext()), getColumnLayoutParams());
            if (i < (n - 1)) {
                addView(new Space(getContext()), getBetweenColumnLayoutParams());
            }
        }
        addView(new Space(getContext()), getStartEndColumnLayoutParams());
    }

    private LayoutParams getStartEndColumnLayoutParams() {
        Resources res = getResources();
        LayoutParams params = new LayoutParams();
        params.width = mGridType == 1 ? res.getDimensionPixelSize(R.dimen.even_column_margin_start_end) : res.getDimensionPixelSize(R.dimen.column_margin_start_end);
        // Zero height keeps the template row from taking vertical space.
        params.height = 0;
        return params;
    }

    private static LayoutParams getColumnLayoutParams() {
        LayoutParams params = new LayoutParams();
        // Weight 1 with FILL and zero width gives every content column an equal share of the width
        // left after the edges and gaps.
        params.columnSpec = spec(UNDEFINED, 1, FILL, 1f);
        params.width = 0;
        params.height = 0;
        return params;
    }

    private LayoutParams getBetweenColumnLayoutParams() {
        Resources res = getResources();
        LayoutParams params = new LayoutParams();
        params.width = mGridType == 1 ? res.getDimensionPixelSize(R.dimen.even_column_margin) : res.getDimensionPixelSize(R.dimen.column_margin);
        params.height = 0;
        return params;
    }

    /**
     * Adds filler views in the grid columns and a label with the screen width in dp, for debugging.
     */
    public final void addDebugFills() {
        // The loop body's extra i++ plus the header's make a step of 2, so only odd indices get
        // fills. With 7 columns that is 1, 3 and 5, the content columns from addTemplateColumns.
        // Row 1 keeps the fills below the template row.
        final int columnCount = getColumnCount();
        for (int i = 1; i < columnCount - 1; i++) {
            final LayoutParams params = getColumnLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.columnSpec = spec(i, 1, FILL, 0.0f);
            params.rowSpec = spec(1);
            final View view = getDebugView();
            addView(view, params);
            i++;
        }

        final TextView textView = new TextView(getContext());
        final LayoutParams textViewParams = new LayoutParams();
        textViewParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        textViewParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        textViewParams.columnSpec = spec(1, 1, FILL, 0.0f);
        textViewParams.rowSpec = spec(1);
        // Shows the screen width in dp, so 600 gives "w600". The label sits in column 1, row 1, on
        // top of the first fill.
        textView.setText("w" + getContext().getResources().getConfiguration().screenWidthDp);
        textView.setLayoutParams(textViewParams);
        addView(textView, textViewParams);
    }

    private View getDebugView() {
        View view = new View(getContext());
        // The 0.3 alpha lets content under the fill show through.
        view.setBackgroundResource(R.color.hanoi);
        view.setAlpha(0.3f);
        return view;
    }
}
