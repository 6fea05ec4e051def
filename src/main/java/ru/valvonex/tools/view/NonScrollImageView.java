/*
 * Makes an AppCompatImageView ignore requests to bring a rectangle on screen: the override returns
 * false and skips the superclass, so no ancestor scrolls because of this view.
 */
package ru.valvonex.tools.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Кастомный {@link AppCompatImageView}, запрещающий вызов метода {@link #requestRectangleOnScreen}.
 */
public final class NonScrollImageView extends AppCompatImageView {
    public NonScrollImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
        return false;
    }
}
