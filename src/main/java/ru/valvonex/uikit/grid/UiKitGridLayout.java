/*
 * Builds an equal-width column grid on top of androidx GridLayout. One row of zero-height Space
 * cells fixes the column widths: a fixed margin cell at each side, stretching columns between
 * them, and fixed gap cells between those columns. The grid type, from the constructor, the layout
 * attribute or setGridType, picks these counts and sizes through GridHelper. Each of these paths
 * calls initLayout, which strips the spacer cells, rebuilds them and puts the user's children back
 * after them. A child whose column spec does not fit is reported through Assert and re-added with
 * default params.
 */
package ru.valvonex.uikit.grid;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.legacy.widget.Space;

import java.util.ArrayList;

import ru.valvonex.uikit.GridHelper;
import ru.valvonex.uikit.R;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ReflectUtils;

/**
 * Grid layout on top of {@link androidx.gridlayout.widget.GridLayout}
 */
public final class UiKitGridLayout extends GridLayout {
    /**
     * Grid type passed to GridHelper; 1 is the default here and when the attribute is absent.
     */
    public int mGridType = 1;
    public UiKitGridLayout(Context context) {
        super(context);
        initLayout();
    }

    public UiKitGridLayout(final Context context, final int gridType) {
        super(context, null);
        mGridType = gridType;
        initLayout();
    }

    public UiKitGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithAttributes(attrs);
    }

    public UiKitGridLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithAttributes(attrs);
    }

    @Override
    public final boolean checkLayoutParams(final ViewGroup.LayoutParams lp) {
        // Only this GridLayout's LayoutParams type is accepted; other params are rejected before
        // the parent check runs.
        if (!(lp instanceof LayoutParams)) {
            return false;
        }
        // The parent check runs inside Assert.safe, and a null result counts as rejection, so this
        // method gives false rather than throwing.
        Boolean result = (Boolean) Assert.safe("wrong column count",
                () -> super.checkLayoutParams(lp));
        return result != null && result;
    }

    public int getGridType() {
        return mGridType;
    }

    /**
     * Changing the type rebuilds the whole spacer row at once.
     */
    public void setGridType(final int gridType) {
        mGridType = gridType;
        initLayout();
    }

    private View getDebugView() {
        View view = new View(getContext());
        view.setBackgroundResource(R.color.fuchsia);
        view.setAlpha(0.3f);
        return view;
    }

    /**
     * Rebuilds the grid: spacer cells are dropped first so that only the user's views are stashed,
     * and all children are removed because the spacers must take the first row's cells.
     */
    public final void initLayout() {
        final int childCount = getChildCount();
        final ArrayList<View> ourChildren = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof SpaceView) {
                ourChildren.add(child);
            }
        }

        for (View view : ourChildren) {
            removeView(view);
        }

        final int count = getChildCount();
        final View[] children = new View[count];

        for (int i = 0; i < children.length; i++) {
            children[i] = getChildAt(i);
        }

        for (final View child : children) {
            removeView(child);
        }

        // Horizontal orientation makes the spacers added next fill the first row left to right.
        setOrientation(HORIZONTAL);
        int columnCount = GridHelper.Companion.getAllColumnsCount(mGridType, getContext());
        setColumnCount(columnCount);

        LayoutParams lpSide = new LayoutParams();
        lpSide.width = GridHelper.Companion.getStartEndColumnMargin(mGridType, getContext());
        lpSide.height = 0;
        addView(new SpaceView(getContext()), lpSide);
        // The count is read back from the grid after setting it, and this value drives the loop
        // below.
        int realColumnCount = getColumnCount();
        // Odd cells hold stretching columns and even cells hold gaps. With 9 cells, i takes 1, 3,
        // 5 and 7, giving 4 columns and 3 gaps; with the two side cells that fills all 9.
        for (int i = 1; i < realColumnCount - 1; i += 2) {
            LayoutParams column = new LayoutParams();
            // FILL with weight 1 makes every column share the leftover width equally, so its width
            // is 0 rather than a fixed size.
            column.columnSpec = spec(UNDEFINED, 1, FILL, 1);
            column.width = 0;
            column.height = 0;
            addView(new SpaceView(getContext()), column);
            // No gap follows the last column, whose neighbour is the end margin cell.
            if (i < realColumnCount - 2) {
                LayoutParams bLp = new LayoutParams();
                bLp.width = GridHelper.Companion.getMarginBetweenColumns(mGridType, getContext());
                bLp.height = 0;
                addView(new SpaceView(getContext()), bLp);
            }
        }
        LayoutParams sideLp = new LayoutParams();
        sideLp.width = GridHelper.Companion.getStartEndColumnMargin(mGridType, getContext());
        sideLp.height = 0;
        addView(new SpaceView(getContext()), sideLp);

        // Stashed children return in their old order, after the spacers, so they flow into the
        // rows below the spacer row.
        for (View child : children) {
            final LayoutParams oldLp = (LayoutParams) child.getLayoutParams();
            try {
                // The parent check throws on a spec that the new column count cannot hold; its
                // return value is ignored.
                super.checkLayoutParams(oldLp);
                addView(child);
            } catch (Exception e) {
                final LayoutParams lp = (LayoutParams) child.getLayoutParams();
                String spec = ReflectUtils.describeFields(lp.columnSpec);
                final StringBuilder sb = new StringBuilder();
                sb.append("GridType = ");
                sb.append(mGridType);
                sb.append(",\n");
                sb.append(" max column count = ");
                sb.append(GridHelper.Companion.getColumnsCount(mGridType, getContext()));
                sb.append(",\n");
                sb.append(" spec = ");
                sb.append(spec);
                sb.append(",\n");
                sb.append(" old_lp==new_lp: ");
                sb.append(oldLp == lp);
                sb.append(",\n");
                sb.append(" oldSpec= ");
                sb.append(oldLp == lp ? "same" : ReflectUtils.describeFields(oldLp.columnSpec));
                sb.append(",\n");
                sb.append(" columnsCount= ");
                sb.append(realColumnCount);
                sb.append(",\n");
                sb.append(" allColumnsCount= ");
                sb.append(columnCount);

                // After the diagnostic is reported, the child still comes back, with default
                // params, so no view is lost.
                Assert.fail(sb.toString(), e);
                child.setLayoutParams(new LayoutParams());
                addView(child);
            }
        }
    }

    public final void initWithAttributes(final AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.UiKitGridLayout);
            try {
                // Index 0 is the single grid type attribute of this styleable; recycle in finally
                // frees the array even if reading fails.
                mGridType = attributes.getInt(0, 1);
            } finally {
                attributes.recycle();
            }
        }
        // Rebuilds the spacers whether or not attributes were given.
        initLayout();
    }

    public static class SpaceView extends Space {
        public SpaceView(Context context) {
            super(context);
        }
    }
}
