/*
 * An AppBarLayout behavior that blocks dragging the bar by touching it, stops fling (non-touch)
 * nested scrolls once the bar is fully expanded or fully collapsed, and saves its own offset when
 * the base behavior does not return its own saved state. onNestedScroll and onNestedPreScroll
 * share one edge test on getTopAndBottomOffset, where 0 is fully expanded and
 * -getTotalScrollRange() is fully collapsed. SavedState carries a single int offset through a
 * Parcel: onSaveInstanceState writes it and onRestoreInstanceState applies it after the base has
 * restored its own part.
 */
package ru.valvonex.uikit.toolbar;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.ViewCompat;
import androidx.customview.view.AbsSavedState;

import com.google.android.material.appbar.AppBarLayout;

public final class FixedAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixedAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bar is not dragged by touches on itself; it moves with its scrolling child only.
        setDragCallback(new DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return false;
            }
        });
    }

    /**
     * Wraps the parent's saved state and adds the bar offset; the parcel constructor must read in
     * the same order writeToParcel writes, super fields first and then mOffset.
     */
    public static final class SavedState extends AbsSavedState {
        public int mOffset;

        private SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            mOffset = source.readInt();
        }

        private SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(mOffset);
        }

        /**
         * A ClassLoaderCreator, so the nested super state can be read with the caller's class
         * loader; the plain overload passes null.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source, ClassLoader loader) {
                return new SavedState(source, loader);
            }

            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source, null);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl,
                               View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Only flings (non-touch scrolls) are stopped; touch scrolls pass through untouched.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            final int offset = getTopAndBottomOffset();
            // Example: with a scroll range of 200, leftover scroll toward collapse (dyUnconsumed >
            // 0) at offset -200 stops the fling, as does leftover scroll toward expansion at
            // offset 0.
            if ((dyUnconsumed < 0 && offset == 0) || (dyUnconsumed > 0 && offset == -abl.getTotalScrollRange())) {
                if (target instanceof NestedScrollingChild2) {
                    ((NestedScrollingChild2) target).stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
                }
            }
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl,
                                  View target, int dx, int dy, int[] consumed, int type) {
        // The base behavior consumes its share first, so the offset read below already reflects
        // this step.
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            final int offset = getTopAndBottomOffset();
            // The same edge test as in onNestedScroll, applied to the requested dy before the
            // child scrolls.
            if ((dy < 0 && offset == 0) || (dy > 0 && offset == -abl.getTotalScrollRange())) {
                if (target instanceof NestedScrollingChild2) {
                    ((NestedScrollingChild2) target).stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
                }
            }
        }
    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, AppBarLayout abl) {
        final Parcelable superState = super.onSaveInstanceState(parent, abl);

        // When the base returns its own state type, it is passed on unchanged and no offset is
        // added.
        if (superState instanceof AppBarLayout.Behavior.SavedState) {
            return superState; // the base behavior already saved the toolbar state
        }

        final int offset = getTopAndBottomOffset();
        // True when the first child's bottom shifted by the offset is still at or below the bar's
        // top: bottom 150 with offset -100 gives 50 >= 0, while offset -200 gives -50 and nothing
        // extra is saved.
        final boolean expandedAtEnd = abl.getChildAt(0).getBottom() + offset >= 0;
        if (expandedAtEnd) {
            final SavedState ss = new SavedState(superState);
            ss.mOffset = offset;
            return ss;
        }
        return superState;
    }

    @Override
    public void onRestoreInstanceState(CoordinatorLayout parent, AppBarLayout abl, Parcelable state) {
        // Only the state written above carries an offset; any other state goes to the base
        // unchanged.
        if (state instanceof FixedAppBarLayoutBehavior.SavedState) {
            final FixedAppBarLayoutBehavior.SavedState ss = (FixedAppBarLayoutBehavior.SavedState) state;
            super.onRestoreInstanceState(parent, abl, ss.getSuperState());

            final int offset = ss.mOffset;
            // Set after the base restore, so this offset is the one that takes effect.
            setTopAndBottomOffset(offset);
        } else {
            super.onRestoreInstanceState(parent, abl, state);
        }
    }

}
