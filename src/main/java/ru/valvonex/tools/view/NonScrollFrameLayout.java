/*
 * Keeps a FrameLayout from asking its ancestors to scroll a rectangle into view:
 * requestRectangleOnScreen always returns false and never calls the parent implementation.
 */
package ru.valvonex.tools.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Кастомный {@link FrameLayout}, запрещающий вызов метода {@link #requestRectangleOnScreen}.
 */
public final class NonScrollFrameLayout extends FrameLayout {
    public NonScrollFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
        return false;
    }
}
