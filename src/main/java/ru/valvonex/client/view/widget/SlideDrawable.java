/*
 * The single wrapped drawable is drawn shifted sideways by the product of offset, position and the
 * drawable's own width. Each setter invalidates the drawable so the new shift is drawn, and the
 * direction flips for right-to-left layouts.
 */
package ru.valvonex.client.view.widget;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * A drawable that shifts its wrapped drawable horizontally
 * according to the current position and offset.
 */
public class SlideDrawable extends LevelListDrawable implements Drawable.Callback {
    private Activity mActivity;
    private float mOffset;
    private float mPosition;

    private final Rect mTmpRect = new Rect();

    public SlideDrawable(Activity activity, Drawable wrapped) {
        this.mActivity = activity;
        // Level range 0 to 0 holds the wrapped drawable as the only child at the default level.
        addLevel(0, 0, wrapped);
    }

    public void setPosition(float position) {
        this.mPosition = position;
        invalidateSelf();
    }

    public float getPosition() {
        return mPosition;
    }

    public void setOffset(float offset) {
        this.mOffset = offset;
        invalidateSelf();
    }

    @Override public void draw(Canvas canvas) {
        // Copies the bounds so the width is read without allocating.
        copyBounds(mTmpRect);
        canvas.save();

        boolean isRtl = ViewCompat.getLayoutDirection(mActivity.getWindow().getDecorView()) == View.LAYOUT_DIRECTION_RTL;
        // Example: width 100, offset 0.3, position 1 moves the drawing 30px left in left-to-right
        // layouts and 30px right in right-to-left ones. Position 0 leaves it in place.
        canvas.translate(-mOffset * mTmpRect.width() * mPosition * (isRtl ? -1 : 1), 0);
        super.draw(canvas);
        // Restoring undoes the translation so it does not leak into whatever draws next on the
        // canvas.
        canvas.restore();
    }

}
