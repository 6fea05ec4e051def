/*
 * Limits how focus enters the tab row to the selected tab. While the layout has no focus, only the
 * strip's selected tab is offered as focusable, and a focus request into the layout goes to that
 * tab. Once a tab holds focus, the normal focus search among all tabs applies.
 */
package ru.valvonex.uikit.tabs;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class UiKitTvTabLayout extends UiKitTabLayout {

    public UiKitTvTabLayout(final Context context) {
        super(context);
    }

    public UiKitTvTabLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public UiKitTvTabLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void addFocusables(final ArrayList<View> views, final int direction, final int focusableMode) {
        if (hasFocus()) {
            super.addFocusables(views, direction, focusableMode);
        } else {
            final View selectedView = mTabStrip.getChildAt(mTabStrip.getSelectedPosition());
            // If the selected tab is missing or not focusable, nothing is added, so the layout
            // offers no view to the focus search.
            if (selectedView != null && selectedView.isFocusable()) {
                views.add(selectedView);
            }
        }
    }

    @Override
    public final boolean onRequestFocusInDescendants(final int direction, final Rect previouslyFocusedRect) {
        final View selectedView = mTabStrip.getChildAt(mTabStrip.getSelectedPosition());
        if (selectedView != null && selectedView.isFocusable()) {
            return selectedView.requestFocus(direction);
        }
        // Without a focusable selected tab, the default descendant search decides where focus
        // goes.
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }
}
