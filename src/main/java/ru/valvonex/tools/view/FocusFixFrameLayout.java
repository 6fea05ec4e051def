/*
 * A FrameLayout whose only change is the clearFocus override; the three constructors pass straight
 * through.
 */
package ru.valvonex.tools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Frame layout that ignores clearFocus() while it has no parent.
 */
public class FocusFixFrameLayout extends FrameLayout {


    public FocusFixFrameLayout(@NonNull Context context) {
        super(context);
    }

    public FocusFixFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusFixFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void clearFocus() {
        // With no parent, the call returns and leaves focus untouched. Once the layout has a
        // parent, calls clear focus normally again.
        if (getParent() != null) {
            super.clearFocus();
        }
    }
}
