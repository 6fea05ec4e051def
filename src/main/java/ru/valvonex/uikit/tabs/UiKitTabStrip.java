/*
 * Draws tab decorations under or over the tab views of a horizontal LinearLayout. These are a
 * bottom border line and a rounded or square indicator under the selected tab, plus a second
 * indicator in the focused colour when mFocusedPosition is set. Styling comes from UiKitTabLayout
 * attributes and from a variation style, both read in the constructor. The owner reports pager
 * progress through onViewPagerPageChanged. Each draw then slides and resizes the indicator between
 * the selected tab and the next one, using the chosen UiKitInterpolator.
 */
package ru.valvonex.uikit.tabs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;

import ru.valvonex.uikit.R;
import ru.valvonex.utils.ResourceUtils;

@SuppressLint("ViewConstructor")
public final class UiKitTabStrip extends LinearLayout {

    public final RectF mIndicatorRectF = new RectF();

    public final int mIndicatorColor;
    public final int mIndicatorFocusedColor;
    public final int mBottomBorderColor;
    public int mIndicatorThickness;
    public final float mIndicatorCornerRadius;
    public final int mIndicatorWidth;
    public final int mIndicatorGravity;
    public final Paint mIndicatorPaint;
    public final Paint mBorderPaint;

    public UiKitInterpolator mUiKitInterpolator;
    public final boolean mIndicatorAlwaysInCenter;
    public final boolean mIndicatorWithoutPadding;
    public final boolean mIndicatorInFront;

    public final boolean mDrawDecorationAfterTab;

    public int mSelectedPosition;
    public int mLastPosition;
    public float mSelectionOffset;

    public int mBottomBorderThickness;

    /**
     * -1 means no tab is focused, and no focused indicator is drawn.
     */
    public int mFocusedPosition = -1;

    @SuppressLint("ResourceAsColor")
    public UiKitTabStrip(final Context context, final AttributeSet attrs) {
        super(context);

        // LinearLayout skips onDraw by default; clearing this flag makes onDraw run, which the
        // under-tab drawing mode needs.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        final TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UiKitTabLayout);
        mIndicatorAlwaysInCenter = a.getBoolean(R.styleable.UiKitTabLayout_tlIndicatorAlwaysInCenter, false);
        mIndicatorWithoutPadding = a.getBoolean(R.styleable.UiKitTabLayout_tlIndicatorWithoutPadding, false);
        mIndicatorInFront = a.getBoolean(R.styleable.UiKitTabLayout_tlIndicatorInFront, true);

        final int interpolatorId = a.getInt(R.styleable.UiKitTabLayout_tlInterpolator, 0);
        // Attribute value 0 (also the default) selects SMART and 1 selects LINEAR; any other value
        // throws during inflation.
        switch (interpolatorId) {
            case 0:
                mUiKitInterpolator = UiKitInterpolator.SMART;
                break;
            case 1:
                mUiKitInterpolator = UiKitInterpolator.LINEAR;
                break;
            default:
                throw new IllegalArgumentException("Unknown id: " + interpolatorId);
        }

        mIndicatorGravity = a.getInt(R.styleable.UiKitTabLayout_tlIndicatorGravity, 0);
        mIndicatorColor = a.getColor(R.styleable.UiKitTabLayout_tlIndicatorColor, getResources().getColor(R.color.tabIndicatorColor));
        mIndicatorFocusedColor = a.getColor(R.styleable.UiKitTabLayout_tlIndicatorFocusedColor, getResources().getColor(R.color.fbValid));
        mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // MATCH_PARENT means the indicator spans the tab's text; any other value is a fixed width
        // centred within that span.
        mIndicatorWidth = a.getLayoutDimension(R.styleable.UiKitTabLayout_tlIndicatorWidth, LayoutParams.MATCH_PARENT);
        mIndicatorCornerRadius = a.getDimension(R.styleable.UiKitTabLayout_tlIndicatorCornerRadius, 0 * density);

        mBottomBorderColor = a.getColor(R.styleable.UiKitTabLayout_tlBorderColor, getResources().getColor(R.color.tabTitleColor));
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        final int tabVariation = a.getResourceId(R.styleable.UiKitTabLayout_tlVariation, 0);
        setVariation(tabVariation);

        mDrawDecorationAfterTab = a.getBoolean(R.styleable.UiKitTabLayout_tlDrawDecorationAfterTab, false);

        a.recycle();
    }

    @Override
    public final void dispatchDraw(final Canvas canvas) {
        super.dispatchDraw(canvas);

        // Drawing after super.dispatchDraw puts the decorations over the tab views; otherwise
        // onDraw paints them before the children, so they sit underneath.
        if (mDrawDecorationAfterTab) {
            drawDecoration(canvas);
        }
    }

    public final void drawDecoration(Canvas canvas) {
        final int height = getHeight();
        final int width = getWidth();
        final int tabCount = getChildCount();

        // When the indicator is in front, the underline is drawn first so the indicators paint
        // over it; otherwise the underline is drawn last, over them.
        if (mIndicatorInFront) {
            drawUnderline(canvas, width, height);
        }

        if (tabCount > 0) {
            final int indicatorColor = mIndicatorColor;

            drawIndicator(canvas, mSelectedPosition, height, indicatorColor);

            // The focused indicator is drawn after the selected one, so it covers it when both are
            // on the same tab.
            if (mFocusedPosition != -1) {
                final int indicatorFocusedColor = mIndicatorFocusedColor;
                drawIndicator(canvas, mFocusedPosition, height, indicatorFocusedColor);
            }
        }

        if (!mIndicatorInFront) {
            drawUnderline(canvas, getWidth(), height);
        }
    }

    public final void drawIndicator(final Canvas canvas, int position, final int height, final int color) {
        final View fromView = getChildAt(position);
        final int thickness = mIndicatorThickness;

        if (fromView == null) {
            return;
        }
        final Pair<Integer, Integer> startEnd = getIndicatorStartEnd(fromView);
        int startPos = startEnd.first;
        int endPos = startEnd.second;
        float indicatorThickness = thickness;

        // Проверяем, есть ли у нашего таб лейаута анимация скролла.
        if (mSelectionOffset > 0f && position < (getChildCount() - 1)) {
            final float offset = mSelectionOffset;

            final float nextLeftEdge = mUiKitInterpolator.getLeftEdge(offset);
            final float nextRightEdge = mUiKitInterpolator.getRightEdge(offset);
            final float nextThickness = mUiKitInterpolator.getThickness(offset);

            final View toView = getChildAt(position + 1);
            final Pair<Integer, Integer> toStartEnd = getIndicatorStartEnd(toView);
            final int toStart = toStartEnd.first;
            final int toEnd = toStartEnd.second;

            startPos = (int) ((1f - nextLeftEdge) * startPos + nextLeftEdge * toStart);
            endPos = (int) ((1f - nextRightEdge) * endPos + nextRightEdge * toEnd);
            indicatorThickness = thickness * nextThickness;
        }

        // Checked after interpolation, so a base thickness of zero or less, or a fixed width of
        // zero, draws nothing at any offset.
        if (mIndicatorThickness <= 0 || mIndicatorWidth == 0) {
            return;
        }

        float top;
        float bottom;
        // Gravity 1 centres the stroke in a top band of base thickness, 2 centres it vertically,
        // and any other value centres it in the bottom band. With height 48, base 4 and animated
        // thickness 2, the default case gives top 45 and bottom 47, so the stroke shrinks around
        // the same centre line.
        switch (mIndicatorGravity) {
            case 1:
                top = mIndicatorThickness / 2f - indicatorThickness / 2f;
                bottom = mIndicatorThickness / 2f + indicatorThickness / 2f;
                break;
            case 2:
                top = height / 2f - indicatorThickness / 2f;
                bottom = height / 2f + indicatorThickness / 2f;
                break;
            default:
                top = height - mIndicatorThickness / 2f - indicatorThickness / 2f;
                bottom = height - mIndicatorThickness / 2f + indicatorThickness / 2f;
        }

        final Paint indicatorPaint = mIndicatorPaint;
        indicatorPaint.setColor(color);
        final RectF indicatorRectF = mIndicatorRectF;

        if (mIndicatorWidth == LayoutParams.MATCH_PARENT) {
            indicatorRectF.set(startPos, top, endPos, bottom);
        } else {
            // For a fixed width the span shrinks equally on both sides: for example, start 100,
            // end 220 and width 40 give offset (120 - 40) / 2 = 40, so the indicator runs from 140
            // to 180.
            final float offset = (Math.abs(startPos - endPos) - mIndicatorWidth) / 2f;
            indicatorRectF.set(startPos + offset, top, endPos - offset, bottom);
        }

        // Draw the selection partway between the tabs
        if (mIndicatorCornerRadius > 0) {
            canvas.drawRoundRect(indicatorRectF, mIndicatorCornerRadius, mIndicatorCornerRadius, indicatorPaint);
        } else {
            canvas.drawRect(indicatorRectF, indicatorPaint);
        }
    }

    public final void drawUnderline(final Canvas canvas, final int width, final int height) {

        // A border thickness of zero or less draws no underline.
        if (mBottomBorderThickness <= 0) {
            return;
        }

        final Paint borderPaint = mBorderPaint;

        borderPaint.setColor(mBottomBorderColor);
        // The border runs along the bottom edge, from the left padding to the full width.
        canvas.drawRect(getPaddingLeft(), height - mBottomBorderThickness, width, height, borderPaint);
    }

    /**
     * Получить позицию в данный момент активного таба.
     * @return индекс активной вкладки.
     */
    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        if (!mDrawDecorationAfterTab) {
            drawDecoration(canvas);
        }
    }

    public final Pair<Integer, Integer> getIndicatorStartEnd(final View view) {
        if (view == null) {
            return new Pair<>(0, 0);
        }

        final TextView titleView = view.findViewById(R.id.iv_tla_title);
        final TextView subView = view.findViewById(R.id.iv_tla_subtitle);

        // Both ends start at the tab's left edge, so a tab with neither a title nor a subtitle
        // view gives a zero-width span.
        int start = view.getLeft();
        int end = view.getLeft();

        if (titleView != null) {
            // A child's left and right are relative to the tab, so the tab's own left is added to
            // get strip coordinates.
            start = view.getLeft() + titleView.getLeft();
            end = view.getLeft() + titleView.getRight();
        }

        if (subView != null) {
            // With a subtitle, the span covers both text views, from the leftmost left edge to the
            // rightmost right edge.
            start = view.getLeft() + Math.min(titleView.getLeft(), subView.getLeft());
            end = view.getLeft() + Math.max(titleView.getRight(), subView.getRight());
        }

        // This flag pulls the span inward by the tab's start and end padding.
        if (mIndicatorWithoutPadding) {
            start = start + view.getPaddingStart();
            end = end - view.getPaddingEnd();
        }
        return new Pair<>(start, end);
    }

    public final void onViewPagerPageChanged(final float positionOffset, final int position) {
        mSelectedPosition = position;
        mSelectionOffset = positionOffset;

        // mLastPosition follows the selection only once the scroll has settled at offset 0, not
        // during a drag.
        if (mSelectionOffset == 0f && mLastPosition != mSelectedPosition) {
            mLastPosition = mSelectedPosition;
        }

        invalidate();
    }

    public void setUiKitInterpolator(UiKitInterpolator uiKitInterpolator) {
        mUiKitInterpolator = uiKitInterpolator;
        invalidate();
    }

    @SuppressLint("CustomViewStyleable")
    public void setVariation(final int variation) {
        // The variation is a style resource; if it lacks a value, indicator thickness falls back
        // to 4 dp and border thickness to 2 dp.
        final TypedArray a = getContext().obtainStyledAttributes(variation, R.styleable.UiKitTabLayoutVariation);
        try {
            mIndicatorThickness = a.getDimensionPixelSize(R.styleable.UiKitTabLayoutVariation_tlVariationTabIndicatorThickness, ResourceUtils.dipToPx(getContext(), 4f));
            mBottomBorderThickness = a.getDimensionPixelSize(R.styleable.UiKitTabLayoutVariation_tlVariationBottomBorderThickness, ResourceUtils.dipToPx(this.getContext(), 2f));
            refreshDrawableState();
        } finally {
            a.recycle();
        }
    }
}
