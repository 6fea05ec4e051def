/*
 * A text view that paints its own bubble background with an arrow behind its text. The constructor
 * reads sizes and colors from a style and applies the arrow direction. setArrowDirection sets
 * padding so the text clears the arrow strip. onLayout rebuilds a background path and a separate
 * arrow path for the current size and direction, and onDraw fills both before drawing the text.
 */
package ru.valvonex.uikit.tooltip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import ru.valvonex.uikit.R;
import ru.valvonex.uikit.UiKitTextView;

/**
 * Text view drawn as a tooltip bubble with an arrow.
 */

public class UiKitToolTipView extends UiKitTextView {

    /**
     * Enum for tooltips arrow directions.
     * Used in {@link UiKitToolTipView#setArrowDirection}.
     */
    public enum ArrowDirection {
        BOTTOM,
        TOP,
        LEFT,
        RIGHT,
        TOP_CENTER,
        BOTTOM_CENTER
    }

    public final int mWidthMax;
    public final int mPaddingsX;
    public final int mPaddingsY;
    public final float mArrowWidth;
    public final int mArrowHeight;
    public final float mRounding;
    @SuppressWarnings("NullableProblems")
    @NonNull
    public final Paint mBackgroundBrush = new Paint();
    @SuppressWarnings("NullableProblems")
    @NonNull
    public final Paint mArrowBackgroundBrush = new Paint();
    @NonNull
    public ArrowDirection mArrowDirection = ArrowDirection.BOTTOM;
    @SuppressWarnings("NullableProblems")
    @NonNull
    public final Path mBackgroundPath = new Path();
    @SuppressWarnings("NullableProblems")
    @NonNull
    public final Path mArrowBackgroundPath = new Path();
    /**
     * This is the left x of the arrow base in the TOP and BOTTOM shapes. setArrowDirection
     * overwrites it for TOP_CENTER.
     */
    public float mArrowOffset;
    /**
     * This is the x of the arrow tip in the TOP_CENTER and BOTTOM_CENTER shapes, and only onLayout
     * reads it.
     */
    public float mExtraArrowOffset = 0;

    public UiKitToolTipView(

            @NonNull
                    Context context,
            @StyleRes
                    int toastStyle,
            @Nullable
            String text,
            @NonNull
                    ArrowDirection arrowDirection
    ) {
        super(context);

        // Each attribute is read by its index in the styleable. Absent colors fall back to fully
        // transparent and absent sizes to zero.
        final TypedArray a = context.obtainStyledAttributes(toastStyle, R.styleable.UiKitToolTipView);
        try {
            final int backgroundColor = a.getColor(4, 0x00000000);
            mWidthMax = a.getDimensionPixelSize(10, 0);
            final int textColor = a.getColor(7, 0x00000000);
            mPaddingsX = a.getDimensionPixelSize(5, 0);
            mPaddingsY = a.getDimensionPixelSize(6, 0);

            final int textStyle = a.getResourceId(9, 0);

            mArrowWidth = a.getDimensionPixelSize(1, 0);
            mArrowHeight = a.getDimensionPixelSize(0, 0);
            mArrowOffset = a.getDimensionPixelSize(3, 0);
            mRounding = a.getDimensionPixelSize(8, 0);
            setArrowDirection(arrowDirection);
            setMaxWidth(mWidthMax);
            setText(text);
            setStyle(textStyle);

            mBackgroundBrush.setColor(backgroundColor);
            mArrowBackgroundBrush.setColor(backgroundColor);

            // Only the background brush rounds corners. The arrows of the TOP and BOTTOM shapes
            // are part of the background path, so their tips are rounded, while the separate
            // center arrows keep sharp corners.
            mBackgroundBrush.setPathEffect(new CornerPathEffect(mRounding));

            setTextColor(textColor);
            mArrowDirection = arrowDirection;
        } finally {
            // Recycling in finally releases the TypedArray even if a setter throws.
            a.recycle();
        }
    }

    public int getWidthMax() {
        return mWidthMax;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Both paths are filled before super.onDraw so the text appears on top of the bubble.
        canvas.drawPath(mBackgroundPath, mBackgroundBrush);
        canvas.drawPath(mArrowBackgroundPath, mArrowBackgroundBrush);
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The paths are rebuilt from scratch on every layout, so size, direction and offset
        // changes show only after the next layout.
        mBackgroundPath.reset();
        mArrowBackgroundPath.reset();
        switch (mArrowDirection) {
            // The body spans the full width above a strip of arrow height. For example, width 200,
            // height 60, arrow height 10, offset 20 and arrow width 16 give a body down to y 50
            // and an arrow with its base from x 20 to 36 and its tip at (28, 60).
            case BOTTOM:
                mBackgroundPath.moveTo(0, 0);
                mBackgroundPath.lineTo(getWidth(), 0);
                mBackgroundPath.lineTo(getWidth(), getHeight() - mArrowHeight);
                mBackgroundPath.lineTo(mArrowOffset + mArrowWidth, getHeight() - mArrowHeight);
                mBackgroundPath.lineTo(mArrowOffset + mArrowWidth / 2, getHeight());
                mBackgroundPath.lineTo(mArrowOffset, getHeight() - mArrowHeight);
                mBackgroundPath.lineTo(0, getHeight() - mArrowHeight);
                break;
            // This mirrors BOTTOM: the body starts at y equal to the arrow height, and the arrow
            // tip touches y 0.
            case TOP:
                mBackgroundPath.moveTo(0, getHeight());
                mBackgroundPath.lineTo(0, mArrowHeight);
                mBackgroundPath.lineTo(mArrowOffset, mArrowHeight);
                mBackgroundPath.lineTo(mArrowOffset + mArrowWidth / 2, 0);
                mBackgroundPath.lineTo(mArrowOffset + mArrowWidth, mArrowHeight);
                mBackgroundPath.lineTo(getWidth(), mArrowHeight);
                mBackgroundPath.lineTo(getWidth(), getHeight());
                break;
            case TOP_CENTER:
                // The arrow triangle is centred on the extra offset, with its tip at the top edge
                // and its base on the body's top edge.
                mBackgroundPath.addRect(new RectF(0, mArrowHeight, getWidth(), getHeight()), Path.Direction.CW);
                mArrowBackgroundPath.moveTo(mExtraArrowOffset, 0);
                mArrowBackgroundPath.lineTo(mExtraArrowOffset + mArrowWidth / 2, mArrowHeight);
                mArrowBackgroundPath.lineTo(mExtraArrowOffset - mArrowWidth / 2, mArrowHeight);
                break;
            case BOTTOM_CENTER:
                mBackgroundPath.moveTo(0, 0);
                mBackgroundPath.lineTo(getWidth(), 0);
                mBackgroundPath.lineTo(getWidth(), getHeight() - mArrowHeight);
                mBackgroundPath.lineTo(0, getHeight() - mArrowHeight);

                // The arrow base lies on the body's bottom edge, and the tip lies on the view's
                // bottom edge.
                float centerTopArrowYPoint = getHeight() - mArrowHeight;
                mArrowBackgroundPath.moveTo(mExtraArrowOffset - mArrowWidth / 2, centerTopArrowYPoint);
                mArrowBackgroundPath.lineTo(mExtraArrowOffset + mArrowWidth / 2, centerTopArrowYPoint);
                mArrowBackgroundPath.lineTo(mExtraArrowOffset, getHeight());
                mArrowBackgroundPath.lineTo(mExtraArrowOffset - mArrowWidth / 2, centerTopArrowYPoint);
                break;
            case LEFT:
                break;
            case RIGHT:
                break;
        }
        mBackgroundPath.close();
    }

    /**
     * Set tooltip pointer direction.
     */
    public void setArrowDirection(@Nullable ArrowDirection arrowDirection) {
        // Paddings start from the styled base values, so repeated calls do not add the arrow
        // height twice. A null direction keeps the old direction and restores the plain base
        // padding.
        int paddingTop = mPaddingsY;
        int paddingBottom = mPaddingsY;
        int paddingLeft = mPaddingsX;
        int paddingRight = mPaddingsX;
        if (arrowDirection != null) {
            mArrowDirection = arrowDirection;
            switch (arrowDirection) {
                case TOP:
                    // For example, base vertical padding 12 and arrow height 10 give top padding
                    // 22 and bottom padding 12.
                    paddingTop += mArrowHeight;
                    break;
                case TOP_CENTER:
                    paddingTop += mArrowHeight;
                    mArrowOffset = mWidthMax / 2;
                    break;
                case BOTTOM:
                case BOTTOM_CENTER:
                    paddingBottom += mArrowHeight;
                    break;
                default:
                    break;
            }
        }
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Set additional offset for pointer position.
     */
    public void setExtraArrowOffset(float offset) {
        // The new offset takes effect when onLayout next rebuilds the arrow path.
        mExtraArrowOffset = offset;
    }
}
