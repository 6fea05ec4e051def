/*
 * Sets a view's bottom padding or top margin from a pixel size passed as a float, leaving the
 * other padding sides as they are.
 */
package ru.valvonex.client.screens.bindingutils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Padding and margin setters the data-binding layouts call with sizes in pixels.
 */
public final class SpacingBindingAdapter {

    private SpacingBindingAdapter() {
    }

    public static void setPaddingBottom(View view, float paddingBottom) {
        // The int cast truncates toward zero, so 12.9f becomes 12 pixels.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), (int) paddingBottom);
    }

    public static void setLayoutMarginTop(View view, float marginTop) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        // Views with no layout params, or params without margins, are left unchanged.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = (int) marginTop;
            // Setting the params again asks for a new layout, so the new margin is applied.
            view.setLayoutParams(params);
        }
    }
}
