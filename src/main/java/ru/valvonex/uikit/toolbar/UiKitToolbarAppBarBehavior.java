package ru.valvonex.uikit.toolbar;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Applies for each {@link UiKitToolbar}, which is in {@link AppBarLayout}
 * <br/><br/>
 * Switches <code>UiKitToolbar</code> to the {@link UiKitToolbar.State#COMPACT} state,
 * when Toolbar reach Header's bottom;
 * <br/><br/>
 * If there is no header, switches <code>UiKitToolbar</code> to the {@link UiKitToolbar.State#COMPACT} state,
 * when it's height is reached
 */
public class UiKitToolbarAppBarBehavior extends CoordinatorLayout.Behavior<UiKitToolbar> {
    public int mThreshold = -1;

    public UiKitToolbarAppBarBehavior() {
    }

    public UiKitToolbarAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, UiKitToolbar child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, UiKitToolbar child, View dependency) {
        boolean handled = false;
        // -1 and 0 both mean "not measured yet". A zero-height toolbar or zero overlap gives 0, so
        // measuring repeats on each change, and those passes return false.
        if (mThreshold == -1 || mThreshold == 0) {
            final View headerView = dependency.findViewWithTag("header");
            if (headerView == null) {
                mThreshold = child.getHeight();
            } else {
                Rect toolbarRect = new Rect();
                child.getGlobalVisibleRect(toolbarRect);

                Rect headerRect = new Rect();
                headerView.getGlobalVisibleRect(headerRect);
                int headerToolbarOverlap = headerRect.bottom - toolbarRect.bottom;
                // The header's bottom sits above the toolbar's bottom, so start compact and keep
                // -1 so the next change measures again.
                if (headerToolbarOverlap < 0) {
                    mThreshold = -1;
                    child.setCurrentState(UiKitToolbar.State.COMPACT);
                } else {
                    mThreshold = headerToolbarOverlap;
                    child.setCurrentState(UiKitToolbar.State.DEFAULT);
                }
            }
        } else {
            final float translationY = Math.abs(dependency.getY());
            // The dependency's y is the negative scrolled distance. Reaching the full scroll range
            // also compacts: with a threshold of 120, a range of 100 and y -100, the toolbar turns
            // compact.
            if (translationY >= mThreshold || translationY == ((AppBarLayout) dependency).getTotalScrollRange()) {
                child.setCurrentState(UiKitToolbar.State.COMPACT);
            } else {
                child.setCurrentState(UiKitToolbar.State.DEFAULT);
            }
            handled = true;
        }
        return handled;
    }
}
